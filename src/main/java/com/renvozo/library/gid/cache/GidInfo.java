/*
 * Holds one GID record: the server-assigned id, its status, update time and format version, plus
 * the device identifiers it was issued for. One constructor snapshots the current identifiers from
 * storage and GidHelper's ads id. The other rebuilds a stored record from the Base64 JSON that
 * toEncodedString produces, so the two make a round trip through storage. updateInfo stamps a new
 * id and status with the current time, which GidHelper.needsUpdate later compares against its
 * timeout.
 */
package com.renvozo.library.gid.cache;

import android.text.TextUtils;
import android.util.Base64;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.gid.base.api.provider.StatusInfo;
import com.renvozo.library.gid.base.storage.StorageKey;
import com.renvozo.library.gid.base.storage.StorageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/** GID 信息类，记录从服务器获取的 GID 信息 */
public class GidInfo implements StatusInfo {
    /**
     * JSON keys shared by toEncodedString and the string constructor. Renaming one leaves already
     * stored records unread under that key.
     */
    static final String STATUS_KEY = "Status";
    static final String UPDATE_AT_KEY = "UpdateAt";
    static final String IMEI_KEY = "Imei";
    static final String ICC_ID_KEY = "IccId";
    static final String MAC_KEY = "Mac";
    static final String ANDROID_ID_KEY = "AndroidId";
    static final String ADS_ID_KEY = "AdsId";
    static final String VER_KEY = "Ver";
    static final String GUU_ID_KEY = "GuuId";
    static final String OAID_KEY = "OAID";
    static final String VAID_KEY = "VAID";
    static final String AAID_KEY = "AAID";
    static final String ID_KEY = "Id";

    /**
     * Format version written by updateInfo. GidHelper.refresh skips refreshing when a stored
     * record's version is above 1.
     */
    public static final int VERSION = 1;
    /**
     * Status codes read by GidHelper.post: 1 and 2 are saved, 100 is retried, and 202 clears
     * storage and restarts the update.
     */
    public static final short STATUS_SUCCESS = 1;
    public static final short STATUS_CACHED = 2;
    public static final short STATUS_CLEAR_REQUIRED = 202;
    public static final short STATUS_SERVER_ERROR = 100;

    private final String TAG = "GidInfo";
    private String id;
    private int status;
    private long updateAt;
    /**
     * Default for new records. The string constructor overwrites it with 0 when the stored JSON
     * has no version key.
     */
    private int version = VERSION;
    /**
     * Always empty. It is written under MAC_KEY, but the string constructor never reads it back.
     */
    final String mac = "";
    final String imei;
    final String iccId;
    final String androidId;
    final String guuId;
    final String adsId;
    final String oaid;
    final String vaid;
    final String aaid;

    /**
     * id, status and updateAt keep their defaults of null, 0 and 0; only the identifiers are
     * filled.
     */
    GidInfo(GidContext context) {
        StorageManager storage = context.getDataCollector();
        imei = storage.get(StorageKey.imei);
        iccId = storage.get(StorageKey.iccId);
        androidId = storage.get(StorageKey.androidId);
        guuId = storage.get(StorageKey.gUuid);
        adsId = GidHelper.getAdsId();
        oaid = storage.get(StorageKey.deviceIdOaid);
        vaid = storage.get(StorageKey.deviceIdVaid);
        aaid = storage.get(StorageKey.deviceIdAaid);
    }

    GidInfo(String data) {
        // Null or empty data leaves id null and version at VERSION, so GidHelper.needsUpdate sees
        // no local GID.
        if (TextUtils.isEmpty(data)) {
            imei = null;
            iccId = null;
            androidId = null;
            adsId = null;
            guuId = null;
            oaid = null;
            vaid = null;
            aaid = null;
            return;
        }

        // 从本地数据解析 GID 信息
        JsonStore.Editor editor = JsonStore.parse(new String(Base64.decode(data, Base64.DEFAULT)));
        this.id = editor.getString(ID_KEY, null);
        this.status = editor.getInt(STATUS_KEY, 0);
        this.updateAt = editor.getLong(UPDATE_AT_KEY, 0);
        this.imei = editor.getString(IMEI_KEY, null);
        this.iccId = editor.getString(ICC_ID_KEY, null);
        this.androidId = editor.getString(ANDROID_ID_KEY, null);
        this.adsId = editor.getString(ADS_ID_KEY, null);
        this.version = editor.getInt(VER_KEY, 0);
        this.guuId = editor.getString(GUU_ID_KEY, null);
        this.oaid = editor.getString(OAID_KEY, null);
        this.vaid = editor.getString(VAID_KEY, null);
        this.aaid = editor.getString(AAID_KEY, null);
    }

    /**
     * Returns an empty string for 0, meaning the record was never updated, and also on formatting
     * failures. It formats in the device's default time zone.
     */
    private String formatTime(long timestamp) {
        if (timestamp == 0) {
            return "";
        }
        try {
            Date date = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(date);
        } catch (Exception e) {
            Logger.debug(TAG, "convertTime time: " + timestamp + "," + e.toString());
            return "";
        }
    }

    /**
     * 将信息编码为 Base64 字符串
     */
    public String toEncodedString() {
        byte[] encodeData = JsonStore.edit(new JSONObject()).putString(ID_KEY, id).putInt(STATUS_KEY, status).putLong(UPDATE_AT_KEY,
                updateAt).putString(IMEI_KEY, imei).putString(ICC_ID_KEY, iccId).putString(MAC_KEY,
                mac).putString(ANDROID_ID_KEY, androidId).putString(ADS_ID_KEY, adsId).putString(GUU_ID_KEY,
                guuId).putInt(VER_KEY, version).putString(VAID_KEY, vaid).putString(OAID_KEY, oaid).putString(AAID_KEY,
                aaid).get().toString().getBytes();
        // Uses the same Base64.DEFAULT flag that the string constructor decodes with.
        return Base64.encodeToString(encodeData, Base64.DEFAULT);
    }

    /**
     * 更新信息
     */
    public void updateInfo(String id, int status) {
        // Resets version to VERSION and stamps updateAt with the current time, which starts the
        // 24-hour window checked in GidHelper.needsUpdate.
        this.id = id;
        this.status = status;
        this.updateAt = System.currentTimeMillis();
        this.version = VERSION;
    }

    /**
     * 获取更新时间
     */
    public long getUpdateAt() {
        return updateAt;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Multi-line form for debug logs. updateAt is shown as a date, or as empty when it is 0.
        return "GidInfo{" +
                "\nmId='" + id + '\'' +
                "\nmStatus=" + status +
                "\nmUpdateAt=" + formatTime(updateAt) +
                "\nmVersion=" + version +
                "\nmImei='" + imei + '\'' +
                "\nmIccId='" + iccId + '\'' +
                "\nmAndroidId='" + androidId + '\'' +
                "\nmAdsId='" + adsId + '\'' +
                "\nmGuuId='" + guuId + '\'' +
                "\nmOaid='" + oaid + '\'' +
                "\nmVaid='" + vaid + '\'' +
                "\nmAaid='" + aaid + '\'' +
                "\n" +
                '}';
    }
}
