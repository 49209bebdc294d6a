/*
 * Turns the statistics an upload collected into a JSON string for reporting, and measures file
 * sizes. toJson reads the StatisticUploadBean held by an MtUploadBean and copies twelve of its
 * fields under fixed snake_case keys. getFileLength returns a file's length, or 0 when the file is
 * missing.
 */
package com.renvozo.mtuploader.statistic;

import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;
import com.res.ANRTrace;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticUploadUtil {
    private static final String TAG = "MtStatisticUploadUtil";

    /**
     * JSON key names; changing any of them changes the reported format.
     */
    public static final String KEY_FILE_SIZE = "file_size";
    public static final String KEY_CHUNK_SIZE = "chunk_size";
    public static final String KEY_MODE = "mode";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_END_TIME = "end_time";
    public static final String KEY_UPLOAD_TIME = "upload_time";
    public static final String KEY_RESULT = "result";
    public static final String KEY_DOMAIN = "domain";
    public static final String KEY_TOKEN_APP = "token_app";
    public static final String KEY_TOKEN_TIME = "token_time";
    public static final String KEY_PROGRESS = "progress";
    public static final String KEY_ERROR_CODE = "error_code";

    /**
     * 将Bean中打点信息转换为json
     */
    public static String toJson(MtUploadBean bean) {
        ANRTrace.e(55938);
        JSONObject json = new JSONObject();
        // The upload bean must already hold a statistic bean. The statistic bean's url and chunked
        // fields are not written.
        StatisticUploadBean statisticUploadBean = bean.getStatisticUploadBean();
        try {
            json.put(KEY_FILE_SIZE, statisticUploadBean.getFileSize());
            json.put(KEY_CHUNK_SIZE, statisticUploadBean.getChunkSize());
            json.put(KEY_MODE, statisticUploadBean.getMode());
            json.put(KEY_START_TIME, statisticUploadBean.getStartTime());
            json.put(KEY_END_TIME, statisticUploadBean.getEndTime());
            json.put(KEY_UPLOAD_TIME, statisticUploadBean.getUploadTime());
            json.put(KEY_RESULT, statisticUploadBean.getResult());
            // JSONObject.put with a null value removes the key, so an unset domain, token app or
            // error code is simply absent from the result.
            json.put(KEY_DOMAIN, statisticUploadBean.getDomain());
            json.put(KEY_TOKEN_APP, statisticUploadBean.getTokenApp());
            json.put(KEY_TOKEN_TIME, statisticUploadBean.getTokenTime());
            json.put(KEY_PROGRESS, statisticUploadBean.getProgress());
            json.put(KEY_ERROR_CODE, statisticUploadBean.getErrorCode());
        } catch (JSONException e) {
            // A JSONException is logged, and null is returned instead of a partial JSON string.
            UploadLog.debug(TAG, e.getMessage());
            ANRTrace.a(55938);
            return null;
        }
        String result = json.toString();
        ANRTrace.a(55938);
        return result;
    }

    /**
     * 获取文件长度
     */
    public static long getFileLength(File file) {
        ANRTrace.e(55937);
        // File.length gives bytes. A missing file yields 0, the same as an empty file, so the
        // result alone cannot tell the two apart.
        if (file.exists()) {
            long length = file.length();
            ANRTrace.a(55937);
            return length;
        } else {
            UploadLog.debug(TAG, "The file does not exist");
            ANRTrace.a(55937);
            return 0L;
        }
    }
}
