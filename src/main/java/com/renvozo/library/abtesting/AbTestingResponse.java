/*
 * Decodes the server's A/B reply: a 4-byte package length, a 2-byte status code and, on success,
 * an AES-encrypted body that is decrypted with the server key from TeemoContext. The constructor
 * does all the parsing once. getData() then returns the decrypted text, or null when the reply was
 * too short, reported an error status, had a length mismatch or failed to decrypt. The status
 * constants are protocol codes read from bytes 4 and 5, separate from the HTTP status in
 * AbTestingCallback.ResponseData.
 */
package com.renvozo.library.abtesting;

import com.renvozo.library.abtesting.util.AesUtils;
import com.renvozo.library.abtesting.util.ByteUtils;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

class AbTestingResponse {
    private final static String logTag = "ABTestingResponse";
    /**
     * 成功
     */
    public static final int STATUS_OK = 1;

    /**
     * 服务器内部错误
     */
    public static final int STATUS_SERVER_ERROR = 100;
    /**
     * 协议解析错误
     */
    public static final int STATUS_PROTOCOL_ERROR = 200;
    /**
     * 上报协议版本号不正常
     */
    public static final int STATUS_VERSION_ERROR = 201;
    /**
     * 上报AES秘钥版本号错误
     */
    public static final int STATUS_KEY_VERSION_ERROR = 202;
    /**
     * 上报数据body解析失败
     */
    public static final int STATUS_BODY_PARSE_ERROR = 203;

    /**
     * The fields keep their defaults (0, 0, null) when parsing stops early, so a status of 0
     * matches none of the constants.
     */
    private int packageLength;
    private int statusCode;
    private String data;

    /**
     * 响应数据格式
     * 4字节包长 + 2字节状态码 + AES加密的ABTesting数据
     *
     * @param content 响应数据
     */
    AbTestingResponse(byte[] content) {
        // Six bytes is the minimum that holds the length and status headers.
        if (content == null || content.length < 6) {
            AnalyticsLog.error(logTag, "ABTesting response is illegal");
            return;
        }

        //解析包长
        byte[] packageLengthBytes = new byte[4];
        packageLengthBytes[0] = content[0];
        packageLengthBytes[1] = content[1];
        packageLengthBytes[2] = content[2];
        packageLengthBytes[3] = content[3];
        packageLength = ByteUtils.bytesToInt(packageLengthBytes, true);

        //解析状态码
        byte[] statusCodeBytes = new byte[2];
        statusCodeBytes[0] = content[4];
        statusCodeBytes[1] = content[5];
        statusCode = ByteUtils.bytesToInt(statusCodeBytes, true);

        TeemoContext teemoContext = TeemoContext.getInstance();
        // The full hex dump is written only in legacy or test mode.
        if (teemoContext != null && (teemoContext.isLegacyMode() || teemoContext.isTestMode())) {
            AnalyticsLog.debug(logTag, ByteUtils.toHexString(content, true));
            AnalyticsLog.debug(logTag, "packageLen=" + packageLength + ", statusCode=" + statusCode);
        }

        String errorMessage = "";
        if (statusCode == STATUS_OK) {
            // jsonLen excludes the 6 header bytes: a 38-byte reply whose length field says 38
            // gives 32 bytes, copied from offset 6.
            int jsonLen = packageLength - 4 - 2;
            // The declared length must equal the number of bytes received; otherwise data stays
            // null.
            if (packageLength != content.length) {
                AnalyticsLog.debug(logTag, "ABTesting data is null");
                return;
            }
            byte[] originContent = new byte[jsonLen];
            System.arraycopy(content, 6, originContent, 0, jsonLen);

            try {
                data = AesUtils.decrypt(originContent,
                        ByteUtils.hexToBytes(TeemoContext.getInstance().getServerKey()));
            } catch (Exception e) {
                // A decryption error is only logged, and data stays null.
                AnalyticsLog.error(logTag, e.toString());
            }

        } else {
            if (statusCode == STATUS_PROTOCOL_ERROR) {
                errorMessage = "协议解析错误";
            } else if (statusCode == STATUS_VERSION_ERROR) {
                errorMessage = "上报协议版本号不正常";
            } else if (statusCode == STATUS_KEY_VERSION_ERROR) {
                errorMessage = "上报AES秘钥版本号错误";
            } else if (statusCode == STATUS_BODY_PARSE_ERROR) {
                errorMessage = "上报数据body解析失败";
            } else if (statusCode == STATUS_SERVER_ERROR) {
                errorMessage = "服务器内部错误";
            }

            // Any status without a matching constant, other than 1, is logged with an empty
            // message.
            AnalyticsLog.error(logTag, "status error:" + statusCode + " message:" + errorMessage);
        }
    }

    public String getData() {
        ANRTrace.e(51846);
        String result = data;
        ANRTrace.a(51846);
        return result;
    }

    public int getPackageLength() {
        ANRTrace.e(51844);
        int result = packageLength;
        ANRTrace.a(51844);
        return result;
    }

    public int getStatusCode() {
        ANRTrace.e(51845);
        int result = statusCode;
        ANRTrace.a(51845);
        return result;
    }
}
