/*
 * Builds the binary body of the A/B request. It gathers the gid, the account id and a device id
 * into a JSON object, then encrypts its UTF-8 bytes with AesUtils under the server key from
 * TeemoContext. It then prefixes a version byte, a length field, the app key bytes and the channel
 * id. AbTestingApi posts the result, and AbTestingResponse decrypts replies with the same server
 * key.
 */
package com.renvozo.library.abtesting;

import android.os.Build;
import android.text.TextUtils;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.SensitiveData;
import com.renvozo.library.analytics.sdk.content.SensitiveDataControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventDeviceInfoHelper;
import com.renvozo.library.abtesting.util.AesUtils;
import com.renvozo.library.abtesting.util.ByteUtils;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 构建AB请求数据:
 * 版本(1字节) + packet长度 + appKey + channelId(1字节) + AES密文
 * AES原文为包含 gid、账号与 imei 的 JSON，使用 ServerKey 加密
 */
class AbTestingRequestBuilder {

    private static final String logTag = "ABTestingRequest";

    private static final String GID_KEY = "gid";
    private static final String IMEI_KEY = "imei";
    private final static String METATAG_ACCOUNT_KEY = "meitu_account";


    public static byte[] buildPayload() {
        ANRTrace.e(51851);
        byte[] content;
        try {
            TeemoContext teemoContext = TeemoContext.getInstance();

            Map<String, String> rawData = new HashMap<>();

            // The gid and account entries are added only when non-empty, so either may be absent
            // from the JSON.
            String gid = AnalyticsSdk.getGid();
            if (!TextUtils.isEmpty(gid)) {
                if (teemoContext.getSensitiveDataControl(SensitiveData.GID) == SensitiveDataControl.MD5) {
                    rawData.put(GID_KEY, gid);
                } else {
                    rawData.put(GID_KEY, gid);
                }
            }

            String account = EventDeviceInfoHelper.getUid();
            if (!TextUtils.isEmpty(account)) {
                rawData.put(METATAG_ACCOUNT_KEY, account);
            }

            // On Android 10 (Q) and later the first Android ID is sent under the imei key, and
            // earlier versions send the first IMEI, so the server always gets exactly one
            // device-id field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                rawData.put(IMEI_KEY, EventDeviceInfoHelper.getAndroidIds(teemoContext)[0]);
            } else {
                rawData.put(IMEI_KEY, EventDeviceInfoHelper.getImeis(teemoContext)[0]);
            }

            // A JSONObject built over a HashMap gives no fixed key order.
            String jsonStrRawData = new JSONObject(rawData).toString();

            AnalyticsLog.debug(logTag, jsonStrRawData);

            byte[] serverKeyBytes = ByteUtils.hexToBytes(teemoContext.getServerKey());
            byte[] aesContent = AesUtils.encrypt(jsonStrRawData.getBytes("utf-8"), serverKeyBytes);

            // packet长度: 密文长度加上14字节的包头
            byte[] abTestingLen = ByteUtils.intToBytes(aesContent.length + 14, true);
            byte[] gzipAppKey = ByteUtils.hexToBytes(teemoContext.getAppKey());
            byte channelId = teemoContext.getChannelId();

            //组装数据
            //版本号
            byte[] version = new byte[]{0x03};

            // The order is version, length, app key, channel id, then ciphertext; for example, a
            // 48-byte ciphertext gives a length field of 62.
            content = ByteUtils.concatBytes(version, abTestingLen, gzipAppKey, new byte[]{channelId}, aesContent);

        } catch (Exception e) {
            // Any failure, from reading a key to encryption, yields null, which buildRequest logs
            // and treats as no request.
            AnalyticsLog.error(logTag, e.toString());
            ANRTrace.a(51851);
            return null;
        }

        ANRTrace.a(51851);
        return content;
    }


}
