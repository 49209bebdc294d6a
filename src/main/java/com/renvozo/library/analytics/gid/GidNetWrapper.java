/*
 * Builds the binary GID request packet and decodes the reply. The constructor takes a snapshot of
 * everything the packet needs, including a fresh AES key per instance. buildRequestData turns the
 * old and current GidInfo plus device details into JSON and AES-encrypts it. It then MD5-signs the
 * ciphertext with a timestamp and prefixes a header carrying that signature and the AES key
 * encrypted with the RSA key. parseResponseData must run on the same instance, because it verifies
 * with the same RSA key and decrypts with the same AES key, then writes the new gid and status
 * into currentInfo.
 */
package com.renvozo.library.analytics.gid;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.library.analytics.crypto.AesCipher;
import com.renvozo.library.analytics.crypto.RsaCipher;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.HexUtil;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.app.util.StringUtil;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * <p>
 * 包裹请求 GID 信息所需要的数据
 * </p>
 *
 */

class GidNetWrapper {
    private static final String TAG = "GidNetWrapper";

    private static final String GID_KEY = "gid";
    private static final String SDK_VERSION_KEY = "sdk_version";
    private static final String ANDROID_UPDATE_COUNT_KEY = "android_update_count";
    private static final String DEVICE_INFO_KEY = "device_info";
    private static final String OLD_INFO_KEY = "old_info";
    private static final String CURRENT_INFO_KEY = "current_info";
    private static final String IMEI_KEY = "imei";
    private static final String ICCID_KEY = "iccid";
    private static final String MAC_ADDR_KEY = "mac_addr";
    private static final String ANDROID_ID_KEY = "android_id";
    private static final String ADVERTISING_ID_KEY = "advertising_id";
    private static final String G_UUID_KEY = "g_uuid";
    private static final String MODEL_KEY = "model";
    private static final String DEVICE_MODEL_KEY = "device_model";
    private static final String OS_TYPE_KEY = "os_type";
    private static final String OS_VERSION_KEY = "os_version";
    private static final String BRAND_KEY = "brand";
    private static final String CARRIER_KEY = "carrier";
    private static final String NETWORK_KEY = "network";
    private static final String VAID_KEY = "vaid";
    private static final String OAID_KEY = "oaid";
    private static final String AAID_KEY = "aaid";
    private static final String CPU_PROCESSOR_KEY = "cpu_processor";
    private static final String CPU_ABIS_KEY = "cpu_abis";

    /**
     * Set to 0 in the constructor; a non-zero value would replace status 1 or 2 in
     * parseResponseData.
     */
    private final short overrideStatus;
    /**
     * Taken from the app version code and written as the first two bytes of the header.
     */
    private final short protocolVersion;
    private final String appKey;
    /**
     * Holds the context's app id, which is used as the RSA public key both for encrypting the AES
     * key and for verifying replies.
     */
    private final String rsaPublicKey;
    /**
     * Random per instance: the request body is encrypted with it and the reply decrypted with it,
     * and it is only sent to the server inside the RSA-encrypted header.
     */
    private final byte[] aesKey;
    private final GidInfo currentInfo;
    /**
     * Its id becomes the request's gid, so it must be non-null even when there is no previous
     * record.
     */
    private final GidInfo oldInfo;
    private final String androidUpdateCount;

    /**
     * Built once in the constructor, so carrier and network type reflect the moment the wrapper
     * was created.
     */
    private final JSONObject deviceInfo;

    GidNetWrapper(TeemoContext context, GidInfo currentInfo, GidInfo oldInfo) {
        this.currentInfo = currentInfo;
        this.oldInfo = oldInfo;
        aesKey = HexUtil.hexToBytes(AesCipher.generateKeyHex());
        appKey = context.getAppKey();
        rsaPublicKey = context.getAppId();
        deviceInfo = buildDeviceInfo(context.getContext());
        protocolVersion = context.getAppVersionCode();
        androidUpdateCount = context.getStorage().getValue(StorageKey.KEY_N_ANDROID_UPDATE_COUNT);
        overrideStatus = 0;
    }

    /**
     * Returns true when any of seven identifiers differs under StringUtil.equalsIgnoreEmpty. VAID,
     * OAID and AAID are not compared, so a change in those alone gives false. Both arguments must
     * be non-null.
     */
    static boolean isInfoChanged(GidInfo oldInfo, GidInfo newInfo) {
        ANRTrace.begin(52436);
        boolean result = !(StringUtil.equalsIgnoreEmpty(oldInfo.mImei, newInfo.mImei)
                && StringUtil.equalsIgnoreEmpty(oldInfo.mIccId, newInfo.mIccId)
                && StringUtil.equalsIgnoreEmpty(oldInfo.mMac, newInfo.mMac)
                && StringUtil.equalsIgnoreEmpty(oldInfo.mAndroidId, newInfo.mAndroidId)
                && StringUtil.equalsIgnoreEmpty(oldInfo.mAdsId, newInfo.mAdsId)
                && StringUtil.equalsIgnoreEmpty(oldInfo.mGuuId, newInfo.mGuuId)
                && StringUtil.equalsIgnoreEmpty(oldInfo.mDeviceModel, newInfo.mDeviceModel)
        );
        ANRTrace.end(52436);
        return result;
    }

    @Nullable
    private byte[] encryptBody(String jsonData) {
        ANRTrace.begin(52430);
        byte[] bytes;
        try {
            // Explicit UTF-8 keeps the encrypted bytes independent of the device's default
            // charset.
            bytes = jsonData.getBytes("UTF-8");
        } catch (UnsupportedEncodingException unused) {
            AnalyticsLog.error(TAG, "Failed call encryptWithAes, UnsupportedEncodingException.");
            ANRTrace.end(52430);
            return null;
        }
        byte[] encryptWithAES = AesCipher.encrypt(aesKey, bytes);
        ANRTrace.end(52430);
        return encryptWithAES;
    }

    @Nullable
    private static byte[] buildHeader(short protocolVersion, String appKey, String rsaPublicKey, byte[] aesKey, long time, byte[] bodySign) {
        ANRTrace.begin(52432);
        byte[] publicKeyEncryptedAes;
        try {
            publicKeyEncryptedAes = RsaCipher.encryptLargeWithPublicKey(rsaPublicKey, aesKey);
        } catch (Exception e) {
            AnalyticsLog.error(TAG, "Failed call generateHeader, RsaCipher.encryptByPublicKey:" + e.getMessage());
            ANRTrace.end(52432);
            return null;
        }

        // Header layout: 2-byte protocol version, 8-byte app key, 8-byte time, 16-byte MD5
        // signature, then the RSA-encrypted AES key. A 128-byte RSA output gives 2 + 8 + 8 + 16 +
        // 128 = 162 bytes.
        final byte[] headBytes = new byte[2 + 8 + 8 + 16 + publicKeyEncryptedAes.length];

        ByteBuffer headerBuffer = ByteBuffer.wrap(headBytes);
        headerBuffer.putShort(protocolVersion);
        byte[] appKeyBytes = HexUtil.hexToBytes(appKey);
        // The app key must be 16 hex characters so that it decodes to exactly 8 bytes; any other
        // length aborts the request.
        if (appKeyBytes.length != 8) {
            AnalyticsLog.error(TAG, "Failed call generateHeader, appKey hex byte len:" + appKeyBytes.length);
            ANRTrace.end(52432);
            return null;
        }

        headerBuffer.put(appKeyBytes);
        headerBuffer.putLong(time);
        // An MD5 digest is 16 bytes, which exactly fills the slot reserved for it.
        headerBuffer.put(bodySign);
        headerBuffer.put(publicKeyEncryptedAes);
        ANRTrace.end(52432);
        return headBytes;
    }

    private static byte[] buildPacketPrefix(int totalLen, short headerLen) {
        ANRTrace.begin(52433);
        // Seven bytes: a leading byte of value 1, the 4-byte total length and the 2-byte header
        // length, written big-endian as ByteBuffer does by default.
        final byte[] prefixBytes = new byte[4 + 2 + 1];
        ByteBuffer buffer = ByteBuffer.wrap(prefixBytes);
        buffer.put((byte) 1);
        buffer.putInt(totalLen);
        buffer.putShort(headerLen);
        ANRTrace.end(52433);
        return prefixBytes;
    }

    @Nullable
    private byte[] signBody(byte[] bodyData, long time) {
        ANRTrace.begin(52431);
        // The signed bytes are the 8-byte timestamp followed by the ciphertext, so the same time
        // must also go into the header for the digest to be recomputed.
        ByteBuffer signBuffer = ByteBuffer.allocate(8 + bodyData.length);
        signBuffer.putLong(time);
        signBuffer.put(bodyData);
        byte[] bodySign = Md5Util.md5Digest(signBuffer.array());
        ANRTrace.end(52431);
        return bodySign;
    }

    private JSONObject buildDeviceInfo(Context context) {
        ANRTrace.begin(52429);
        final JSONObject info = JsonStore.wrap(new JSONObject())
                .putString(DEVICE_MODEL_KEY, DeviceUtil.BuildInfo.getModel())
                .putString(BRAND_KEY, DeviceUtil.BuildInfo.getBrand())
                .putString(OS_TYPE_KEY, "Android")
                .putString(OS_VERSION_KEY, DeviceUtil.BuildInfo.getOsVersion())
                .putString(CARRIER_KEY, DeviceUtil.NetworkUtil.getNetworkOperatorName(context, null))
                .putString(NETWORK_KEY, DeviceUtil.NetworkUtil.getNetworkType(context, null))
                .putString(CPU_PROCESSOR_KEY, DeviceUtil.CpuInfo.getHardware(context))
                .putString(CPU_ABIS_KEY, DeviceUtil.CpuInfo.getAbis())
                .get();
        ANRTrace.end(52429);
        return info;
    }

    @Nullable
    private String buildGidJson() {
        ANRTrace.begin(52427);
        final GidInfo oldInfo = this.oldInfo;
        final GidInfo currentInfo = this.currentInfo;
        // An empty id marks a first request: old_info is then sent as an empty object instead of
        // the old identifiers.
        final String gid = oldInfo.getId();

        JSONObject oldInfoJson;
        if (TextUtils.isEmpty(gid)) {
            oldInfoJson = new JSONObject();
        } else {
            oldInfoJson = JsonStore.wrap(new JSONObject())
                    .putString(IMEI_KEY, oldInfo.mImei)
                    .putString(ICCID_KEY, oldInfo.mIccId)
                    .putString(ANDROID_ID_KEY, oldInfo.mAndroidId)
                    .putString(MAC_ADDR_KEY, oldInfo.mMac)
                    .putString(ADVERTISING_ID_KEY, oldInfo.mAdsId)
                    .putString(G_UUID_KEY, oldInfo.mGuuId)
                    .putString(VAID_KEY, oldInfo.mVaid)
                    .putString(OAID_KEY, oldInfo.mOaid)
                    .putString(AAID_KEY, oldInfo.mAaid)
                    .putString(MODEL_KEY, oldInfo.mDeviceModel)
                    .get();
        }

        JSONObject currentInfoJson = JsonStore.wrap(new JSONObject())
                .putString(IMEI_KEY, currentInfo.mImei)
                .putString(ICCID_KEY, currentInfo.mIccId)
                .putString(ANDROID_ID_KEY, currentInfo.mAndroidId)
                .putString(MAC_ADDR_KEY, currentInfo.mMac)
                .putString(ADVERTISING_ID_KEY, currentInfo.mAdsId)
                .putString(G_UUID_KEY, currentInfo.mGuuId)
                .putString(VAID_KEY, currentInfo.mVaid)
                .putString(OAID_KEY, currentInfo.mOaid)
                .putString(AAID_KEY, currentInfo.mAaid)
                .putString(MODEL_KEY, currentInfo.mDeviceModel)
                .get();


        // Nests the two identifier sets and the device info as objects beside the gid and the
        // stored update count.
        JSONObject json = JsonStore.wrap(new JSONObject())
                .putString(GID_KEY, gid)
                .putString(SDK_VERSION_KEY, "5.3.0-beta-1")
                .putJson(OLD_INFO_KEY, oldInfoJson)
                .putJson(CURRENT_INFO_KEY, currentInfoJson)
                .putJson(DEVICE_INFO_KEY, deviceInfo)
                .putString(ANDROID_UPDATE_COUNT_KEY, androidUpdateCount)
                .get();
        String result = json.toString();
        ANRTrace.end(52427);
        return result;
    }


    /**
     * Reads GUUID and Android ID through the global TeemoContext instance, not through the context
     * passed to the constructor.
     */
    private String buildDebugInfo() {
        ANRTrace.begin(52428);
        TeemoContext instance = TeemoContext.getInstance();
        final String debugInfo = "{" +
                "Time：" + System.currentTimeMillis() +
                " mAppKey：" + this.appKey +
                " A_GUUID :" + DeviceUtil.DeviceIds.getGuuid(instance.getContext(), null) +
                " A_ANDROID_ID：" + DeviceUtil.DeviceIds.getAndroidId(instance.getContext(), null) +
                "}";
        ANRTrace.end(52428);
        return debugInfo;
    }

    @Nullable
    byte[] buildRequestData() {
        ANRTrace.begin(52434);
        String gidJson = buildGidJson();
        AnalyticsLog.debug(TAG, "Gid info jsonData ->" + gidJson);
        if (TextUtils.isEmpty(gidJson)) {
            AnalyticsLog.error(TAG, "Failed call buildRequestData, jsonData isnull.");
            ANRTrace.end(52434);
            return null;
        }

        byte[] bodyData = encryptBody(gidJson);
        if (bodyData == null) {
            AnalyticsLog.error(TAG, "Failed call buildRequestData, bodyData isnull.");
            ANRTrace.end(52434);
            return null;
        }


        // Read once because the same timestamp must feed both the signature and the header.
        long time = System.currentTimeMillis();
        byte[] bodySign = signBody(bodyData, time);
        if (bodySign == null) {
            AnalyticsLog.error(TAG, "Failed call buildRequestData, bodySign isnull.");
            ANRTrace.end(52434);
            return null;
        }

        byte[] headBytes = buildHeader(protocolVersion, appKey, rsaPublicKey, aesKey, time, bodySign);
        if (headBytes == null) {
            AnalyticsLog.error(TAG, "Failed call buildRequestData, header isnull.");
            ANRTrace.end(52434);
            return null;
        }

        // Example: a 162-byte header and a 48-byte body give totalLen 162 + 7 + 48 = 217, exactly
        // the size of the array filled below in prefix, header, body order.
        short headerLen = (short) headBytes.length;
        int totalLen = headerLen + 4 + 2 + 1 + bodyData.length;
        byte[] prefixBytes = buildPacketPrefix(totalLen, headerLen);

        byte[] data = new byte[totalLen];
        ByteBuffer dataBuffer = ByteBuffer.wrap(data);
        dataBuffer.put(prefixBytes);
        dataBuffer.put(headBytes);
        dataBuffer.put(bodyData);
        ANRTrace.end(52434);
        return data;
    }

    @Nullable
    GidInfo parseResponseData(byte[] data) {
        ANRTrace.begin(52435);
        // This is the currentInfo reference itself, so the update calls below change the object
        // the constructor received.
        GidInfo defaultGidInfo = currentInfo;
        // Null data makes ByteBuffer.wrap throw NullPointerException. The reply layout matches the
        // local parser: total length, header length, status, headerLen - 2 signature bytes, then
        // the body; totalLen 300 and headerLen 130 give a 128-byte signature and a 164-byte body.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);

        int totalLen = byteBuffer.getInt();
        short headerLen = byteBuffer.getShort();
        short status = byteBuffer.getShort();
        if (status == 1 || status == 2) {
            byte[] bodySign = new byte[headerLen - 2];
            byteBuffer.get(bodySign);

            byte[] bodyData = new byte[totalLen - headerLen - 4 - 2];
            byteBuffer.get(bodyData);

            if (!RsaCipher.verify(bodyData, bodySign, rsaPublicKey)) {
                AnalyticsLog.error(TAG, "ParseResponseData check body sign error.");
                ANRTrace.end(52435);
                return null;
            }

            byte[] decipher = AesCipher.decrypt(aesKey, bodyData);
            if (decipher == null) {
                AnalyticsLog.error(TAG, "ParseResponseData decrypt body error.");
                ANRTrace.end(52435);
                return null;
            }
            JsonStore.JsonStoreEditor bodyJson = JsonStore.parse(new String(decipher));
            final String gid = bodyJson.getString(GID_KEY, null);
            // A verified, decrypted body without a gid counts as failure and leaves currentInfo
            // unchanged.
            if (TextUtils.isEmpty(gid)) {
                AnalyticsLog.error(TAG, "ParseResponseData get gid from json error.");
                ANRTrace.end(52435);
                return null;
            }
            defaultGidInfo.update(gid, status);
        } else {
            // Other statuses have no body to read, so the status is stored with a null id.
            defaultGidInfo.update(null, status);
        }

        // Only successful statuses are overridden, keeping the id just written.
        if (overrideStatus != 0 && (status == 1 || status == 2)) {
            defaultGidInfo.update(defaultGidInfo.getId(), overrideStatus);
            AnalyticsLog.infoFormat(TAG, "ParseResponseData override gid status; real:%s, test:%s.", status, overrideStatus);
        }
        ANRTrace.end(52435);
        return defaultGidInfo;
    }

}
