/*
 * Holds a device's gid with its status, update time and format version, plus the device
 * identifiers kept alongside it. One constructor gathers the identifiers from storage and device
 * utilities. Another restores an instance from the Base64-encoded JSON that getBinaryString
 * writes, and the KEY_ constants name the fields in both directions. update replaces the id and
 * status and stamps the time, and each non-constructor method is wrapped in an ANRTrace enter/exit
 * pair.
 */
package com.renvozo.library.analytics.gid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import com.renvozo.library.analytics.core.id.IdProvider;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import org.json.JSONObject;

/**
 * Gid 的存储体
 *
 */
@Keep
public class GidInfo implements IdProvider.IdInfo {
    /**
     * These names are shared by getBinaryString and the string constructor; changing one breaks
     * the reading of content that is already stored.
     */
    static final String KEY_VERSION = "Ver";
    static final String KEY_ID = "Id";
    static final String KEY_STATUS = "Status";
    static final String KEY_UPDATE_AT = "UpdateAt";
    static final String KEY_IMEI = "Imei";
    static final String KEY_ICC_ID = "IccId";
    static final String KEY_MAC = "Mac";
    static final String KEY_ANDROID_ID = "AndroidId";
    static final String KEY_DEVICE_MODEL = "DeviceModel";
    static final String KEY_ADS_ID = "AdsId";
    static final String KEY_G_UUID = "GuuId";
    static final String KEY_MSA_OAID = "OAID";
    static final String KEY_MSA_VAID = "VAID";
    static final String KEY_MSA_AAID = "AAID";
    public static final int GID_VERSION = 1;
    private String mId;
    private int mStatus;
    private long mUpdateAt;
    /**
     * Fresh and empty-content instances keep GID_VERSION, while non-empty content overwrites it
     * with the stored value, or 0 when Ver is absent.
     */
    private int mVersion = GID_VERSION;
    final String mImei;
    final String mIccId;
    final String mMac;
    final String mAndroidId;
    final String mAdsId;
    final String mGuuId;
    final String mDeviceModel;
    final String mOaid;
    final String mVaid;
    final String mAaid;

    GidInfo(TeemoContext context) {
        StorageManager sm = context.getStorage();
        Context appContext = context.getContext();
        // With GDPR enabled, IMEI and ICCID come only from stored values; otherwise DeviceUtil is
        // queried, with the stored value passed as its second argument.
        if (context.isGdprEnabled()) {
            mImei = sm.getValue(StorageKey.KEY_D_IMEI);
            mIccId = sm.getValue(StorageKey.KEY_D_ICC_ID);
        } else {
            mImei = DeviceUtil.DeviceIds.getImei(appContext, sm.getValue(StorageKey.KEY_D_IMEI));
            mIccId = DeviceUtil.DeviceIds.getIccid(appContext, sm.getValue(StorageKey.KEY_D_ICC_ID));
        }
        // The MAC address always goes through DeviceUtil, whatever the GDPR setting.
        mMac = DeviceUtil.NetworkUtil.getMacAddress2(appContext, sm.getValue(StorageKey.KEY_D_MAC));
        mAndroidId = sm.getValue(StorageKey.KEY_D_ANDROID_ID);
        mAdsId = GidHelper.getAds();
        mDeviceModel = DeviceUtil.BuildInfo.getModel();
        mGuuId = sm.getValue(StorageKey.KEY_D_G_UUID);
        mOaid = sm.getValue(StorageKey.KEY_DEVICE_ID_OAID);
        mVaid = sm.getValue(StorageKey.KEY_DEVICE_ID_VAID);
        mAaid = sm.getValue(StorageKey.KEY_DEVICE_ID_AAID);
    }

    /**
     * Restores every stored field, the same as passing isPre false.
     */
    public GidInfo(String content) {
        this(content, false);
    }

    public GidInfo(String content, boolean isPre) {
        // Null or empty content leaves all identifiers and mId null, status and update time 0, and
        // the version at GID_VERSION.
        if (TextUtils.isEmpty(content)) {
            mImei = null;
            mIccId = null;
            mMac = null;
            mAndroidId = null;
            mAdsId = null;
            mGuuId = null;
            mOaid = null;
            mVaid = null;
            mAaid = null;
            mDeviceModel = null;
            return;
        }
        // Decodes Base64, then parses the JSON; a missing key takes the default given in each
        // read.
        final JsonStore.JsonStoreEditor editor = JsonStore.parse(new String(Base64.decode(content, Base64.DEFAULT)));
        mId = editor.getString(KEY_ID, null);
        mStatus = editor.getInt(KEY_STATUS, 0);
        mUpdateAt = editor.getLong(KEY_UPDATE_AT, 0);
        mVersion = editor.getInt(KEY_VERSION, 0);
        mGuuId = editor.getString(KEY_G_UUID, null);
        mDeviceModel = editor.getString(KEY_DEVICE_MODEL, null);
        // With isPre, only the id, status, update time, version, GuuId and device model are kept,
        // and the other identifiers are null.
        if (!isPre) {
            mImei = editor.getString(KEY_IMEI, null);
            mIccId = editor.getString(KEY_ICC_ID, null);
            mMac = editor.getString(KEY_MAC, null);
            mAndroidId = editor.getString(KEY_ANDROID_ID, null);
            mAdsId = editor.getString(KEY_ADS_ID, null);
            mOaid = editor.getString(KEY_MSA_OAID, null);
            mVaid = editor.getString(KEY_MSA_VAID, null);
            mAaid = editor.getString(KEY_MSA_AAID, null);
        } else {
            mImei = null;
            mIccId = null;
            mMac = null;
            mAndroidId = null;
            mAdsId = null;
            mOaid = null;
            mVaid = null;
            mAaid = null;
        }
    }

    /**
     * 生成二进制内容
     *
     * @return 二进制字符串
     */
    public String getBinaryString() {
        ANRTrace.enter(52481);
        // Writes every field, identifiers included, so content read back with isPre false restores
        // the whole instance.
        final String content = JsonStore
                .edit(new JSONObject())
                .putString(KEY_ID, mId)
                .putInt(KEY_STATUS, mStatus)
                .putLong(KEY_UPDATE_AT, mUpdateAt)
                .putString(KEY_IMEI, mImei)
                .putString(KEY_ICC_ID, mIccId)
                .putString(KEY_MAC, mMac)
                .putString(KEY_ANDROID_ID, mAndroidId)
                .putString(KEY_DEVICE_MODEL, mDeviceModel)
                .putString(KEY_ADS_ID, mAdsId)
                .putString(KEY_G_UUID, mGuuId)
                .putInt(KEY_VERSION, mVersion)
                .putString(KEY_MSA_VAID, mVaid)
                .putString(KEY_MSA_OAID, mOaid)
                .putString(KEY_MSA_AAID, mAaid)
                .get().toString();
        // Uses the platform default charset, while the string constructor decodes with new String,
        // also the default.
        String result = Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
        ANRTrace.exit(52481);
        return result;
    }

    @Override
    public String getId() {
        ANRTrace.enter(52477);
        String id = mId;
        ANRTrace.exit(52477);
        return id;
    }

    @Override
    public int getStatus() {
        ANRTrace.enter(52478);
        int status = mStatus;
        ANRTrace.exit(52478);
        return status;
    }

    public long getUpdateAt() {
        ANRTrace.enter(52479);
        long updateAt = mUpdateAt;
        ANRTrace.exit(52479);
        return updateAt;
    }

    public int getVersion() {
        ANRTrace.enter(52480);
        int version = mVersion;
        ANRTrace.exit(52480);
        return version;
    }

    /**
     * Stamps the current time in milliseconds and resets the version, so a record restored with
     * another version is written back as GID_VERSION.
     */
    public void update(String id, int status) {
        ANRTrace.enter(52476);
        mId = id;
        mStatus = status;
        mUpdateAt = System.currentTimeMillis();
        mVersion = GID_VERSION;
        ANRTrace.exit(52476);
    }

    @Override
    public String toString() {
        ANRTrace.enter(52482);
        String result = "GidInfo{" +
                "mId='" + mId + '\'' +
                ", mStatus=" + mStatus +
                ", mUpdateAt=" + mUpdateAt +
                ", mVersion=" + mVersion +
                ", mImei='" + mImei + '\'' +
                ", mIccId='" + mIccId + '\'' +
                ", mMac='" + mMac + '\'' +
                ", mAndroidId='" + mAndroidId + '\'' +
                ", mDeviceModel='" + mDeviceModel + '\'' +
                ", mAdsId='" + mAdsId + '\'' +
                ", mGuuId='" + mGuuId + '\'' +
                ", mOaid='" + mOaid + '\'' +
                ", mVaid='" + mVaid + '\'' +
                ", mAaid='" + mAaid + '\'' +
                '}';
        ANRTrace.exit(52482);
        return result;
    }
}
