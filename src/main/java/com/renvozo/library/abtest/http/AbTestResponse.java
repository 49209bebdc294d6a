/*
 * Decodes the server's reply to the allotment request. The first four bytes give the package
 * length and the next two give a status code. On success, the remaining bytes are AES ciphertext,
 * which is decrypted with the app key into the content string. All parsing happens in the
 * constructor and the getters only expose the results; content stays null on every failure path.
 */
package com.renvozo.library.abtest.http;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.AesCipher;
import com.renvozo.library.abtest.util.ByteUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AbTestResponse {

    private static final String TAG = "ABTestingResponse";

    /**
     * Both ints stay 0 when the input is null or shorter than six bytes.
     */
    private int packageLength;
    private int statusCode;
    private String content;

    /**
     * 正常返回
     */
    public static final int STATUS_SUCCESS = 1;
    /**
     * 服务器内部错误
     */
    public static final int STATUS_INTERNAL_ERROR = 100;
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

    AbTestResponse(byte[] responseContent) {
        // Six bytes is the minimum needed to hold the length field and the status field.
        if (responseContent == null || responseContent.length < 6) {
            Logger.error(TAG, "ABTesting response is illegal");
            return;
        }

        packageLength = ByteUtils.toInt(new byte[]{responseContent[0], responseContent[1], responseContent[2], responseContent[3]}, true);
        statusCode = ByteUtils.toInt(new byte[]{responseContent[4], responseContent[5]}, true);

        ABTestCore core = ABTestCore.getInstance();
        // The hex dump and the header values are logged only in the test environment.
        if (core != null && core.isTestEnv()) {
            String hexStr = ByteUtils.toHex(responseContent, true);
            Logger.debug(TAG, hexStr);
            Logger.debug(TAG, "packageLen=" + packageLength + ", statusCode=" + statusCode);
        }

        switch (statusCode) {
            case STATUS_SUCCESS: {
                // Subtract the four length bytes and the two status bytes; e.g. a packageLength of
                // 38 leaves 32 bytes of ciphertext starting at offset 6.
                int contentLen = packageLength - 4 - 2;
                // The declared length must equal the received length exactly, otherwise content is
                // left null.
                if(packageLength != responseContent.length) {
                    Logger.debug(TAG, "ABTesting data is null");
                    break;
                }
                byte[] attributeJsonBytes = new byte[contentLen];
                System.arraycopy(responseContent, 6, attributeJsonBytes, 0, contentLen);
                try {
                    byte[] appKeys = ByteUtils.hexToBytes(ABTestCore.getInstance().getAppKey());
                    String ret = AesCipher.decrypt(attributeJsonBytes, appKeys);
                    content = ret;
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
                break;
            }
            default: {
                // Status codes not listed below are logged with an empty message.
                String msg = "";
                switch (statusCode) {
                    case STATUS_INTERNAL_ERROR:
                        msg = "服务器内部错误";
                        break;
                    case STATUS_PROTOCOL_ERROR:
                        msg = "协议解析错误";
                        break;
                    case STATUS_VERSION_ERROR:
                        msg = "上报协议版本号不正常";
                        break;
                    case STATUS_KEY_VERSION_ERROR:
                        msg = "上报AES秘钥版本号错误";
                        break;
                    case STATUS_BODY_PARSE_ERROR:
                        msg = "上报数据body解析失败";
                        break;

                }
                Logger.error(TAG, "status error:" + statusCode + " message:" + msg);
                break;
            }
        }
    }



    public String getContent() {
        return content;
    }

    public int getPackageLength() {
        return packageLength;
    }

    public int getStatusCode() {
        return statusCode;
    }

}
