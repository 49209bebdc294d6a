/*
 * Builds the binary POST body for the allotment request. Device identifiers are collected into a
 * JSON object, AES-encrypted with the app key, and prefixed by a short header. createRequest posts
 * that body to the URL from ABTestCore, and isAvailable gates the whole process on
 * ABTestingManager.isConfigValid().
 */
package com.renvozo.library.abtest.http;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.ABTestingManager;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.AbTestDebugLog;
import com.renvozo.library.abtest.util.AesCipher;
import com.renvozo.library.abtest.util.ByteUtils;
import com.renvozo.library.abtest.util.DeviceInfoHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class AbTestRequest implements RequestSource {
    private static final String TAG = "ABTestingRequest";
    private static final String GID_KEY = "gid";
    private static final String ACCOUNT_KEY = "meitu_account";
    private static final String ANDROID_ID_KEY = "android_id";
    private static final String ADVERTISING_ID_KEY = "advertising_id";
    private static final String FIREBASE_ID_KEY = "firebase_id";

    private byte[] buildBody() {
        byte[] content;
        try {
            ABTestCore core = ABTestCore.getInstance();
            // The account entry is added only when it is non-empty, while the gid, Android id,
            // advertising id and serial entries are put unconditionally.
            Map<String, String> paramsMap = new HashMap<>();
            String gid = DeviceInfoHelper.getGid(core);
            paramsMap.put(GID_KEY, gid);
            String account = core.getDeviceId();
            if (!TextUtils.isEmpty(account)) {
                paramsMap.put(ACCOUNT_KEY, account);
            }
            paramsMap.put(ANDROID_ID_KEY, DeviceInfoHelper.getAndroidId(core));
            paramsMap.put(ADVERTISING_ID_KEY, DeviceInfoHelper.getAdvertisingId(core));
            paramsMap.put(FIREBASE_ID_KEY, DeviceInfoHelper.getSerial(core));
            String jsonStr = new JSONObject(paramsMap).toString();
            Logger.debug(TAG, jsonStr);
            AbTestDebugLog.logDeviceInfo(jsonStr);
            byte[] dataBodyBytes = jsonStr.getBytes("utf-8");
            // The app key is stored as hex and converted to raw bytes to serve as the AES key;
            // AbTestResponse does the same conversion when it decrypts the reply.
            byte[] appKeys = ByteUtils.hexToBytes(core.getAppKey());
            byte[] encryptBody = AesCipher.encrypt(dataBodyBytes, appKeys);
            // fixed header size added to the encrypted body length
            byte headerLength = 14;
            // The length covers the header plus the ciphertext, e.g. a 32-byte encrypted body
            // gives 14 + 32 = 46.
            int length = headerLength + encryptBody.length;
            // The header is laid out in this order: one version byte, the total length, the app id
            // bytes and one region byte, followed by the ciphertext.
            byte[] versionBlock = {3};
            byte[] lenBlock = ByteUtils.intToBytes(length, true);
            byte[] appIdBlock = ByteUtils.hexToBytes(core.getAppId());
            byte[] typeKeyBlock = {core.getRegion()};
            content = ByteUtils.concat(versionBlock, lenBlock, appIdBlock, typeKeyBlock, encryptBody);
        } catch (Exception e) {
            // Any exception leaves the body null, and createRequest turns that into a null
            // Request.
            content = null;
            Logger.error(TAG, e.toString());
        }
        return content;
    }

    @Override
    public Request createRequest() {
        byte[] requestBytes = buildBody();
        // A null or empty body produces no request, and executeRequest reports that to the
        // callback as a NullPointerException.
        if (requestBytes == null || requestBytes.length == 0) {
            Logger.error(TAG, "ABTesting requestContent=null");
            return null;
        }
        String url = ABTestCore.getInstance().getAllotUrl();
        Logger.debug(TAG, "requestABTestingCode url=" + url);

        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(OkHttpClientImpl.BINARY_MEDIA_TYPE, requestBytes))
                .build();
        return request;
    }

    @Override
    public boolean isAvailable() {
        return ABTestingManager.isConfigValid();
    }
}
