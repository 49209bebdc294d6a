/*
 * Builds the encrypted, signed request for a gid lookup and decodes the server's reply into a
 * GidInfo. The constructor fixes all inputs: a fresh random AES key, the app key, the RSA public
 * key, the protocol version, a device-info snapshot and the two GidInfo records. buildRequestData
 * turns them into JSON, AES-encrypts it, signs the ciphertext together with a timestamp, and
 * frames it behind a header that carries the AES key under RSA. parseResponse must run on the same
 * instance, because the reply body is decrypted with that instance's AES key and the returned
 * object is the currentInfo passed in, updated in place.
 */
package com.renvozo.library.gid.cache;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.renvozo.library.gid.base.DeviceInfoUtil;
import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.analytics.app.util.HexUtil;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.gid.base.Md5Util;
import com.renvozo.library.gid.base.StringUtil;
import com.renvozo.library.analytics.crypto.AesCipher;
import com.renvozo.library.analytics.crypto.RsaCipher;
import com.renvozo.library.gid.base.storage.StorageKey;
import com.res.ANRTrace;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * Gid request and parse response authentication logic package class.
 * Gid 网络请求和响应解析鉴权逻辑封包类。
 */
class GidNetWrapper {
    private static final String TAG = "GidNetWrapper";

    private static final String GID_KEY = "gid";
    private static final String SDK_VERSION_KEY = "sdk_version";
    private static final String ANDROID_UPDATE_COUNT_KEY = "android_update_count";
    private static final String DEVICE_MODEL_KEY = "device_model";
    private static final String BRAND_KEY = "brand";
    private static final String OS_TYPE_KEY = "os_type";
    private static final String OS_VERSION_KEY = "os_version";
    private static final String CARRIER_KEY = "carrier";
    private static final String NETWORK_KEY = "network";
    private static final String CPU_PROCESSOR_KEY = "cpu_processor";
    private static final String CPU_ABIS_KEY = "cpu_abis";
    private static final String DEVICE_INFO_KEY = "device_info";
    private static final String OLD_INFO_KEY = "old_info";
    private static final String CURRENT_INFO_KEY = "current_info";
    private static final String IMEI_KEY = "imei";
    private static final String ICCID_KEY = "iccid";
    private static final String ANDROID_ID_KEY = "android_id";
    private static final String MAC_ADDR_KEY = "mac_addr";
    private static final String ADVERTISING_ID_KEY = "advertising_id";
    private static final String GUUID_KEY = "g_uuid";
    private static final String VAID_KEY = "vaid";
    private static final String OAID_KEY = "oaid";
    private static final String AAID_KEY = "aaid";

    /**
     * Collected once in the constructor, so every request from this instance carries the same
     * device snapshot.
     */
    private final JSONObject deviceInfo;
    private final GidInfo currentInfo;
    /**
     * Per-instance session key: it is sent RSA-encrypted in the request header, encrypts the
     * request body and decrypts the response body.
     */
    private final byte[] aesKey;

    private final String appKey;
    private final String publicKey;
    private final short protocolVersion;

    /**
     * Must be non-null, because buildRequestJson calls getId on it.
     */
    private final GidInfo oldInfo;
    private final String androidUpdateCount;

    // Test-only status override; 0 disables it.
    private final short statusOverride;

    public GidNetWrapper(GidContext gidContext, GidInfo currentGidInfo, GidInfo oldGidInfo) {
        this.currentInfo = currentGidInfo;
        this.oldInfo = oldGidInfo;
        this.aesKey = HexUtil.hexToBytes(AesCipher.generateKeyHex());

        this.appKey = gidContext.getAppKey();
        this.publicKey = gidContext.getRsaKey();
        this.deviceInfo = buildDeviceInfo(gidContext.getContext());
        this.protocolVersion = gidContext.getEtVersion();

        this.androidUpdateCount = gidContext.getDataCollector().get(StorageKey.androidUpdateCount);

        // Always 0 here, so the status override in parseResponse never applies to instances built
        // by this constructor.
        this.statusOverride = 0;
    }


    /**
     * Determine whether the current Info is a more valuable Info, and whether to save it.
     * <p>
     * 判断当前 Info 是否是较有价值的 Info，是否需要保存。
     */
    static boolean isInfoChanged(GidInfo origin, GidInfo other) {
        // Returns true when any of imei, iccId, mac, androidId, adsId or guuId differs according
        // to StringUtil.isSame; vaid, oaid and aaid are not compared. Both arguments must be
        // non-null, since their fields are read directly.
        ANRTrace.enter(49771);
        //IMEI IccId MAC address Android ID Ads ID GUU ID

        boolean changed = !(StringUtil.isSame(origin.imei, other.imei) && StringUtil.isSame(origin.iccId, other.iccId)
                && StringUtil.isSame(origin.mac, other.mac) && StringUtil.isSame(origin.androidId, other.androidId)
                && StringUtil.isSame(origin.adsId, other.adsId) && StringUtil.isSame(origin.guuId, other.guuId));
        ANRTrace.exit(49771);
        return changed;
    }


    /**
     * Encrypted request body
     * <p>
     * 加密请求体
     */
    @Nullable
    private byte[] encryptBody(String jsonData) {
        ANRTrace.enter(49765);
        byte[] content;
        try {
            // UTF-8 is a standard Java charset, so the catch is not reached in practice. A null
            // result from AesCipher.encrypt is passed on and checked by buildRequestData.
            content = jsonData.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "Failed call encryptWithAes, UnsupportedEncodingException.");
            ANRTrace.exit(49765);
            return null;
        }

        byte[] encryptContent = AesCipher.encrypt(aesKey, content);
        ANRTrace.exit(49765);
        return encryptContent;
    }

    /**
     * Generate Http header data.
     * <p>
     * 生成 Http 头数据。
     */
    @Nullable
    private static byte[] buildHeader(short version, String appKey, String rsaKey, byte[] aesKey, long timestamp, byte[] bodySign) {
        ANRTrace.enter(49767);
        byte[] encryptKey;
        try {
            // The AES key travels RSA-encrypted with the public key; any exception from the RSA
            // step returns null.
            encryptKey = RsaCipher.encryptLargeWithPublicKey(rsaKey, aesKey);
        } catch (Exception e) {
            Logger.error(TAG, "Failed call generateHeader, RsaCipher.encryptByPublicKey:" + e.getMessage());
            ANRTrace.exit(49767);
            return null;
        }

        // The 34 fixed bytes are the 2-byte version, 8 app-key bytes, the 8-byte timestamp and a
        // 16-byte body signature, which is the size of an MD5 digest. With a 256-byte encrypted
        // key, the header is 290 bytes.
        byte[] headerData = new byte[34 + encryptKey.length];
        ByteBuffer buffer = ByteBuffer.wrap(headerData);
        buffer.putShort(version);
        byte[] appTokenBytes = HexUtil.hexToBytes(appKey);
        int appTokenByteLen = appTokenBytes.length;
        // The app key must be hex for exactly 8 bytes, that is 16 hex digits; any other length
        // returns null.
        if (appTokenByteLen != 8) {
            Logger.error(TAG, "Failed call generateHeader, appKey hex byte len:" + appTokenByteLen);
            ANRTrace.exit(49767);
            return null;
        }
        buffer.put(appTokenBytes);
        // This is the same timestamp that signBody mixed into the signature, so the header and
        // signature match.
        buffer.putLong(timestamp);
        buffer.put(bodySign);
        buffer.put(encryptKey);

        ANRTrace.exit(49767);
        return headerData;
    }

    /**
     * Generate HTTP frame header
     * <p>
     * 生成 HTTP 框架头
     */
    private static byte[] buildFrameHeader(int totalLength, short headerLength) {
        ANRTrace.enter(49768);
        // Seven bytes, big-endian as ByteBuffer writes by default: a version byte of 1, the int
        // total frame length including these 7 bytes, then the short header length.
        byte[] headerInfoBytes = new byte[7];
        ByteBuffer headInfoByteWarp = ByteBuffer.wrap(headerInfoBytes);

        byte headInfoByteVersion = 0x01;
        headInfoByteWarp.put(headInfoByteVersion);
        headInfoByteWarp.putInt(totalLength);
        headInfoByteWarp.putShort(headerLength);

        ANRTrace.exit(49768);
        return headerInfoBytes;
    }

    /**
     * Generate a signature for request content.
     * <p>
     * 对请求内容生成签名。
     */
    @Nullable
    private byte[] signBody(byte[] bodyData, long timestamp) {
        ANRTrace.enter(49766);
        byte[] bodySign;
        // The digest covers the 8-byte big-endian timestamp followed by the encrypted body, so it
        // signs the ciphertext, not the JSON.
        ByteBuffer buffer = ByteBuffer.allocate(8 + bodyData.length);
        buffer.putLong(timestamp);
        buffer.put(bodyData);
        bodySign = Md5Util.md5Digest(buffer.array());
        ANRTrace.exit(49766);
        return bodySign;
    }

    /**
     * Collect device information.
     * <p>
     * 收集设备信息。
     */
    private JSONObject buildDeviceInfo(Context context) {
        ANRTrace.enter(49764);
        JSONObject deviceInfoJsonObj = JsonStore.wrap(new JSONObject())
                .putString(DEVICE_MODEL_KEY, Build.MODEL)
                .putString(BRAND_KEY, Build.BRAND)
                .putString(OS_TYPE_KEY, "Android")
                .putString(OS_VERSION_KEY, Build.VERSION.RELEASE)
                .putString(CARRIER_KEY, DeviceInfoUtil.NetworkUtil.getOperatorName(context, null))
                .putString(NETWORK_KEY, DeviceInfoUtil.NetworkUtil.getNetworkType(context, null))
                .putString(CPU_PROCESSOR_KEY, DeviceInfoUtil.CpuUtil.getModel(context))
                .putString(CPU_ABIS_KEY, DeviceInfoUtil.CpuUtil.getAbis())
                .get();

        ANRTrace.exit(49764);
        return deviceInfoJsonObj;
    }

    /**
     * Generate Gid key request content.
     * <p>
     * 生成 Gid 秘钥请求内容。
     */
    @Nullable
    private String buildRequestJson() {
        ANRTrace.enter(49762);
        GidInfo oldGidInfo = oldInfo;
        GidInfo newGidInfo = currentInfo;
        // Whether oldInfo holds an id decides whether old identifiers are sent at all. The id
        // itself, possibly empty, goes into the gid field unchanged.
        String gidStr = oldGidInfo.getId();

        JSONObject oldInfoJsonObject;
        if (TextUtils.isEmpty(gidStr)) {
            // Without a prior gid, old_info is still sent, as an empty JSON object rather than
            // being left out.
            oldInfoJsonObject = new JSONObject();
        } else {
            // Previously stored information, only sent when a gid already exists.
            oldInfoJsonObject = JsonStore.wrap(new JSONObject())
                    .putString(IMEI_KEY, oldGidInfo.imei)
                    .putString(ICCID_KEY, oldGidInfo.iccId)
                    .putString(ANDROID_ID_KEY, oldGidInfo.androidId)
                    // The MAC address is always sent empty.
                    .putString(MAC_ADDR_KEY, "")
                    .putString(ADVERTISING_ID_KEY, oldGidInfo.adsId)
                    .putString(GUUID_KEY, oldGidInfo.guuId)
                    .putString(VAID_KEY, oldGidInfo.vaid)
                    .putString(OAID_KEY, oldGidInfo.oaid)
                    .putString(AAID_KEY, oldGidInfo.aaid)
                    .get();
        }

        JSONObject newInfoJsonObject;
        newInfoJsonObject = JsonStore.wrap(new JSONObject())
                .putString(IMEI_KEY, newGidInfo.imei)
                .putString(ICCID_KEY, newGidInfo.iccId)
                .putString(ANDROID_ID_KEY, newGidInfo.androidId)
                .putString(MAC_ADDR_KEY, "")
                .putString(ADVERTISING_ID_KEY, newGidInfo.adsId)
                .putString(GUUID_KEY, newGidInfo.guuId)
                .putString(VAID_KEY, newGidInfo.vaid)
                .putString(OAID_KEY, newGidInfo.oaid)
                .putString(AAID_KEY, newGidInfo.aaid)
                .get();
        Logger.debug(TAG, "KEY_INFO_OLD " + oldInfoJsonObject.toString());
        Logger.debug(TAG, "KEY_INFO_CUR " + newInfoJsonObject.toString());

        JsonStore.Editor editor = JsonStore.wrap(new JSONObject());
        // The body holds the old gid, a fixed SDK version string, the old and current identifier
        // objects, the device snapshot and the stored Android update count.
        JSONObject body = editor.putString(GID_KEY, gidStr)
                .putString(SDK_VERSION_KEY, "1.0.0-beta-2")
                .putJson(OLD_INFO_KEY, oldInfoJsonObject)
                .putJson(CURRENT_INFO_KEY, newInfoJsonObject)
                .putJson(DEVICE_INFO_KEY, deviceInfo)
                .putString(ANDROID_UPDATE_COUNT_KEY, androidUpdateCount)
                .get();

        String result = body.toString();
        ANRTrace.exit(49762);
        return result;
    }

    /**
     * Builds a one-line text with the current time, the app key, the GUUID and the Android ID. The
     * last two are read through the GidContext singleton rather than from instance fields.
     */
    private String buildDebugInfo() {
        ANRTrace.enter(49763);
        GidContext context = GidContext.getInstance();

        StringBuilder builder = new StringBuilder();
        builder.append("{").append("Time：").append(System.currentTimeMillis())
                .append(" mAppKey：").append(appKey)
                .append(" A_GUUID :").append(DeviceInfoUtil.DeviceUtil.getGuuid(context.getContext(), null))
                .append(" A_ANDROID_ID：").append(DeviceInfoUtil.DeviceUtil.getAndroidId(context.getContext(), null)).append('}');
        String result = builder.toString();
        ANRTrace.exit(49763);
        return result;
    }

    @Nullable
    byte[] buildRequestData() {
        ANRTrace.enter(49769);
        // Steps run in a fixed order: JSON, encryption, then one timestamp shared by the signature
        // and the header. The first step that yields null ends the method with null.
        String jsonData = buildRequestJson();
        Logger.debug(TAG, "Gid info jsonData ->" + jsonData);
        if (TextUtils.isEmpty(jsonData)) {
            Logger.error(TAG, "Failed call buildRequestData, jsonData isnull.");
            ANRTrace.exit(49769);
            return null;
        }

        byte[] bodyData = encryptBody(jsonData);
        if (bodyData == null) {
            Logger.error(TAG, "Failed call buildRequestData, bodyData isnull.");
            ANRTrace.exit(49769);
            return null;
        }

        long timestamp = System.currentTimeMillis();
        byte[] bodySign = signBody(bodyData, timestamp);
        if (bodySign == null) {
            Logger.error(TAG, "Failed call buildRequestData, bodySign isnull.");
            ANRTrace.exit(49769);
            return null;
        }
        byte[] headerData = buildHeader(protocolVersion, appKey, publicKey, aesKey, timestamp, bodySign);
        if (headerData == null) {
            Logger.error(TAG, "Failed call buildRequestData, header isnull.");
            ANRTrace.exit(49769);
            return null;
        }
        // The short cast holds header lengths up to 32767 bytes. Example: a 290-byte header and a
        // 160-byte body give a total of 290 + 7 + 160 = 457.
        short headerDataLen = (short) headerData.length;
        // The 7-byte frame header precedes header and body.
        int total = headerDataLen + 7 + bodyData.length;
        byte[] headData = buildFrameHeader(total, headerDataLen);

        // Final layout is frame header, header and encrypted body, back to back with no padding.
        byte[] resultBytes = new byte[total];
        ByteBuffer buffer = ByteBuffer.wrap(resultBytes);
        buffer.put(headData);
        buffer.put(headerData);
        buffer.put(bodyData);

        ANRTrace.exit(49769);
        return resultBytes;
    }

    /**
     * Parse response data
     * <p>
     * 解析响应数据
     * <p>
     * Response data format: frame header | header | body. see the parsing logic.
     */
    @Nullable
    GidInfo parseResponse(byte[] responseData) {
        ANRTrace.enter(49770);
        final GidInfo newGidInfo = this.currentInfo;

        // The reply layout differs from the request frame: there is no version byte, just an int
        // frame length, a short header length, then a short status that counts inside the header
        // length.
        ByteBuffer buffer = ByteBuffer.wrap(responseData);
        int frameLen = buffer.getInt();
        short headerDataLen = buffer.getShort();
        short gidStatus = buffer.getShort();

        // Only statuses 1 and 2 carry a signed and encrypted gid body.
        if (gidStatus == 1 || gidStatus == 2) {
            // The signature is the rest of the header after the 2-byte status, and the body is
            // what remains of frameLen after the 4-byte length, the 2-byte header length and the
            // header. Example: frameLen 300 and headerDataLen 130 give a 128-byte signature and a
            // 164-byte body. No length is checked first, so a shorter buffer throws
            // BufferUnderflowException rather than returning null.
            byte[] signature = new byte[headerDataLen - 2];
            buffer.get(signature);
            byte[] encryptedGidJsonDataBytes = new byte[frameLen - headerDataLen - 6];
            buffer.get(encryptedGidJsonDataBytes);
            // The signature is checked over the ciphertext, with the same RSA public key, before
            // any decryption.
            if (!RsaCipher.verify(encryptedGidJsonDataBytes, signature, publicKey)) {
                Logger.error(TAG, "ParseResponseData check body sign error.");
                ANRTrace.exit(49770);
                return null;
            }
            byte[] gidJsoData = AesCipher.decrypt(aesKey, encryptedGidJsonDataBytes);
            if (gidJsoData == null) {
                Logger.error(TAG, "ParseResponseData decrypt body error.");
                ANRTrace.exit(49770);
                return null;
            }
            // The decrypted body must be JSON with a non-empty gid field; otherwise null is
            // returned and currentInfo is left untouched.
            String gid = JsonStore.parse(new String(gidJsoData)).getString(GID_KEY, null);
            if (TextUtils.isEmpty(gid)) {
                Logger.error(TAG, "ParseResponseData get gid from json error.");
                ANRTrace.exit(49770);
                return null;
            }
            newGidInfo.updateInfo(gid, gidStatus);
        } else {
            //only update status
            newGidInfo.updateInfo(null, gidStatus);
        }

        // Only replies with status 1 or 2 are overridden; the id just stored is kept and only the
        // status is replaced.
        boolean testOverrideStatus = (statusOverride != 0) && (gidStatus == 1 || gidStatus == 2);
        if (testOverrideStatus) {
            newGidInfo.updateInfo(newGidInfo.getId(), statusOverride);
            Logger.infoFormat(TAG, "ParseResponseData override gid status; real:%s, test:%s.", gidStatus, (int) statusOverride);
        }
        ANRTrace.exit(49770);
        // Returns the currentInfo object itself, now mutated, not a copy.
        return newGidInfo;
    }
}
