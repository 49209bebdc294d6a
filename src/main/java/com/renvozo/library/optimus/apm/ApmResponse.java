/*
 * Models a server reply as a status code, an extended code, the raw body, an optional error text
 * and optional per-file result and error lists. parse turns a JSON body into an instance;
 * ApmResponses and the upload task build instances directly through the setters. Callers then use
 * isSuccess, which needs both codes to be 0, or getErrorMessage, which picks text from errorInfo
 * first and then from the codes. Every accessor brackets its work with an ANRTrace enter/exit pair
 * carrying one id per method, and it calls exit before each return.
 */
package com.renvozo.library.optimus.apm;

import android.text.TextUtils;

import com.renvozo.library.optimus.apm.util.ApmLogger;
import com.res.ANRTrace;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApmResponse {
    /**
     * Both codes start at -1, so a response that was never parsed or filled in reads as failed
     * rather than successful.
     */
    private int statusCode = -1;
    private int extCode = -1;
    private String response = null;
    private String errorInfo;
    private List<ApmErrorDetail> exceptionsList;
    /**
     * Success status used by the upload task for a completed file upload; it is distinct from the
     * 0/0 pair that isSuccess checks.
     */
    public static final  int UPLOAD_SUCCESS_CODE = 1000;
    private static final String CODE_KEY = "code";
    private static final String EXT_CODE_KEY = "extCode";
    /**
     * Fixed messages chosen by getErrorMessage for extCode values 1 through 5.
     */
    private static final String extCodeOneMessage = "获取requestbody发生不可预知的异常";
    private static final String extCodeTwoMessage = "协议解析失败 ";
    private static final String extCodeThreeMessage = "协议可能被篡改 ";
    private static final String extCodeFourMessage = "协议后续处理失败 ";
    private static final String extCodeFiveMessage = "其它原因";
    private static final String requestFailedMessage = "请求失败";
    private List<JSONObject> fileUploadResult;

    /**
     * An empty or null body returns a fresh response with both codes at -1 and no raw body. For a
     * body that does not parse as JSON, the error is logged and the same defaults come back,
     * because setResponse runs only after the JSONObject is built.
     */
    public static ApmResponse parse(String body) {
        ANRTrace.enter(55364);
        ApmResponse response = new ApmResponse();
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                response.setResponse(body);
                // The literal 0xffffffff is the int -1, so a missing "code" or "extCode" key keeps
                // the failed marker; for example {"code":0} gives statusCode 0 and extCode -1,
                // which isSuccess rejects.
                response.setStatusCode(jsonObject.optInt(CODE_KEY, 0xffffffff));
                response.setExtCode(jsonObject.optInt(EXT_CODE_KEY, 0xffffffff));
            } catch (JSONException e) {
                ApmLogger.error("decode errors.", e);
            }
        }
        ANRTrace.exit(55364);
        return response;
    }

    public int getStatusCode() {
        ANRTrace.enter(55354);
        int i = statusCode;
        ANRTrace.exit(55354);
        return i;
    }

    /**
     * Precedence: an explicit errorInfo wins, then status 0 means no message, then status -1 gives
     * the generic failure text, and any other status falls through to the extCode table.
     */
    public String getErrorMessage() {
        String errorMessage;
        ANRTrace.enter(55352);
        if (!TextUtils.isEmpty(errorInfo)) {
            errorMessage = errorInfo;
        } else if (statusCode == 0) {
            errorMessage = null;
        } else if (statusCode == 0xffffffff) {
            errorMessage = requestFailedMessage;
        } else {
            // For example status 7 with extCode 3 returns the third message; any extCode outside 1
            // to 5, including -1, gets the generic failure text.
            switch (extCode) {
                case 1:
                    errorMessage = extCodeOneMessage;
                    break;

                case 2:
                    errorMessage = extCodeTwoMessage;
                    break;

                case 3:
                    errorMessage = extCodeThreeMessage;
                    break;

                case 4:
                    errorMessage = extCodeFourMessage;
                    break;

                case 5:
                    errorMessage = extCodeFiveMessage;
                    break;

                default:
                    errorMessage = requestFailedMessage;
                    break;
            }
        }
        ANRTrace.exit(55352);
        return errorMessage;
    }

    public List<ApmErrorDetail> getExceptionsList() {
        ANRTrace.enter(55360);
        List<ApmErrorDetail> list = exceptionsList;
        ANRTrace.exit(55360);
        return list;
    }

    public int getExtCode() {
        ANRTrace.enter(55356);
        int i = extCode;
        ANRTrace.exit(55356);
        return i;
    }

    public List<JSONObject> getFileUploadResult() {
        ANRTrace.enter(55362);
        List<JSONObject> list = fileUploadResult;
        ANRTrace.exit(55362);
        return list;
    }

    public String getResponse() {
        ANRTrace.enter(55358);
        String str = response;
        ANRTrace.exit(55358);
        return str;
    }

    /**
     * True only when both codes are exactly 0; a response built with status 1000 and an untouched
     * extCode of -1 returns false here.
     */
    public boolean isSuccess() {
        ANRTrace.enter(55351);
        boolean z;
        if (statusCode == 0 && extCode == 0) {
            z = true;
        } else {
            z = false;
        }
        ANRTrace.exit(55351);
        return z;
    }

    public void setStatusCode(int statusCode2) {
        ANRTrace.enter(55355);
        statusCode = statusCode2;
        ANRTrace.exit(55355);
    }

    public void setErrorInfo(String errorInfo2) {
        ANRTrace.enter(55353);
        errorInfo = errorInfo2;
        ANRTrace.exit(55353);
    }

    public void setExceptionsList(List<ApmErrorDetail> exceptionsList2) {
        ANRTrace.enter(55361);
        exceptionsList = exceptionsList2;
        ANRTrace.exit(55361);
    }

    public void setExtCode(int extCode2) {
        ANRTrace.enter(55357);
        extCode = extCode2;
        ANRTrace.exit(55357);
    }

    public void setFileUploadResult(List<JSONObject> fileUploadResult2) {
        ANRTrace.enter(55363);
        fileUploadResult = fileUploadResult2;
        ANRTrace.exit(55363);
    }

    public void setResponse(String response2) {
        ANRTrace.enter(55359);
        response = response2;
        ANRTrace.exit(55359);
    }

    @Override
    public String toString() {
        // Fields are appended directly, so null strings and lists appear as the text null.
        ANRTrace.enter(55365);
        StringBuilder sb = new StringBuilder();
        sb.append("ApmResponse{");
        sb.append("code=").append(statusCode);
        sb.append(", extCode=").append(extCode);
        sb.append(", response='").append(response).append('\'');
        sb.append(", errorInfo='").append(errorInfo).append('\'');
        sb.append(", exceptionsList=").append(exceptionsList);
        sb.append(", fileUploadResult=").append(fileUploadResult);
        sb.append('}');
        String sb2 = sb.toString();
        ANRTrace.exit(55365);
        return sb2;
    }
}
