/*
 * Copies settings left by an older storage layout into the current StorageManager. migrateParams
 * first checks two migration flags. It then reads the XOR-encoded JSON files static.data and
 * <appKey>.data from the external storage root through readJsonFile and decodeXor. From these it
 * copies four device identifiers and carries over the last upload time, taking the old
 * SharedPreferences first and the .data file second. It marks the app as not first launched when
 * the old preferences exist, and records the migration last. A missing directory, missing file or
 * unreadable content only skips that source.
 */
package com.renvozo.library.analytics.migration;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.TeemoConstants;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.app.util.StreamUtil;
import com.res.ANRTrace;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONObject;

/**
 * 参数迁移
 * 【参数】则会迁移 static.data 里的参数 存储到 StorageManager 里
 * 【时间】则会迁移旧 SP 或旧 .data 里的上次上报时间
 */
final class ParamsMigrationHelper {

    private static final String TAG = "ParamsMigrationHelper";
    private static final String APK_FIRST_LAUNCH_KEY = "ApkFirstLaunch";

    /**
     * 加密 decode解密 XOR的key
     */
    static byte[] decodeXor(byte[] data) {
        ANRTrace.begin(54100);
        // Example: a 10-byte array gives modNum 2 and left 2, so bytes 0–7 are handled as two
        // 4-byte words and bytes 8–9 as one 16-bit value.
        int len = data.length, modNum = len / 4, left = len % 4;
        int key = 0x3ab9347c;

        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[4]);
        // Words are read and written little-endian, so each 4-byte group is XORed with the key
        // bytes in little-endian order.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The array is changed in place and the same array is returned; because XOR undoes itself,
        // running the method twice restores the input.
        for (int i = 0; i < modNum; i++) {
            // Marking at position 0 lets reset rewind the buffer, so getInt reads the four bytes
            // just put and putInt overwrites them.
            byteBuffer.mark();
            int base = i * 4;
            byteBuffer.put(data, base, 4);
            byteBuffer.reset();
            int temp = byteBuffer.getInt();
            byteBuffer.reset();
            byteBuffer.putInt(key ^ temp);
            // Copies the XORed word back over the same four bytes of data.
            System.arraycopy(byteBuffer.array(), 0, data, base, 4);
            byteBuffer.clear();
        }

        // An empty array, or one whose length is a multiple of 4, is finished here.
        if (left <= 0) {
            ANRTrace.end(54100);
            return data;
        }

        // 剩余不足 4 字节时使用 key 的高位字节
        int base = modNum * 4;
        byteBuffer.clear();
        byteBuffer.mark();
        byteBuffer.put(data, base, left);
        byteBuffer.reset();
        // Tail bytes use the key's high end: one byte is XORed with the top byte, two with the top
        // 16 bits, three with the top 16 bits followed by the top byte again.
        if (1 == left) {
            int temp = byteBuffer.get();
            byteBuffer.reset();
            byteBuffer.put((byte) (0x3a ^ temp));
        } else if (2 == left) {
            int temp = byteBuffer.getShort();
            byteBuffer.reset();
            byteBuffer.putShort((short) (0x3ab9 ^ temp));
        } else if (3 == left) {
            // For three leftover bytes, the first two are read as a little-endian short and the
            // third as a single byte.
            int temp = byteBuffer.getShort();
            byte temp2 = byteBuffer.get();
            byteBuffer.reset();
            byteBuffer.putShort((short) (0x3ab9 ^ temp));
            byteBuffer.put((byte) (0x3a ^ temp2));
        }
        // Only the left tail bytes are copied back, so unused buffer bytes never reach data.
        System.arraycopy(byteBuffer.array(), 0, data, base, left);
        byteBuffer.clear();
        ANRTrace.end(54100);
        return data;
    }

    /**
     * TeemoContext.getStorage() = latestStorage
     */
    static void migrateParams(TeemoContext teemoContext) {
        ANRTrace.begin(54094);
        StorageManager latestStorage = teemoContext.getStorage();
        // Checked first; once this flag is true, every later call returns at once.
        Boolean isMigrated = latestStorage.getValue(StorageKey.KEY_IS_MIGRATED_BEFORE_3);

        if (isMigrated) {
            //已迁移
            ANRTrace.end(54094);
            return;
        }

        SharedPreferences latestSP = latestStorage.getPreferences();

        // The preferences may also hold an "IsMigrated" boolean; if it is true, only the new flag
        // is set and nothing else is copied.
        boolean migrateStatusInPrivateSP = latestSP.getBoolean("IsMigrated", false);
        if (migrateStatusInPrivateSP) {
            //兜底SP已迁移
            latestStorage.setValue(StorageKey.KEY_IS_MIGRATED_BEFORE_3, true);
            ANRTrace.end(54094);
            return;
        }

        //开始迁移
        AnalyticsLog.debug(TAG, "Migrated SP Start");


        SharedPreferences.Editor latestSPEditor = latestSP.edit();

        //暂支持迁移4个参数
        //static.data里的参数保留在 .analytics/static.data
        JsonStore.JsonStoreEditor staticData = loadStaticData();
        // Static params are restored only when static.data exists and parses as JSON.
        if (null != staticData) {
            restoreStaticParams(staticData, latestStorage);
        }

        // The old preferences and the old .data file may each be null; migrateLastUploadTime
        // accepts both as null.
        SharedPreferences oldSP = TeemoConstants.StoragePaths
                .getSharedPreferencesIfExists(teemoContext.getContext(), teemoContext.getAppKey());

        JsonStore.JsonStoreEditor oldSdkData = loadSdkDataFile(teemoContext.getAppKey());

        //迁移上次上报时间，优先取旧 SP，其次取旧 .data
        migrateLastUploadTime(oldSP, oldSdkData, latestStorage);

        if (null != oldSP) {
            // 旧 SP 存在时，标记应用非首次启动
            latestSPEditor.putBoolean(APK_FIRST_LAUNCH_KEY, Boolean.FALSE).apply();
            AnalyticsLog.debug(TAG, "Migrated SP STORE_LAUNCH_APK_FIRST is False[OldSP is Exists]");
        }

        //写入迁移状态
        latestStorage.setValue(StorageKey.KEY_IS_MIGRATED_BEFORE_3, true);
        ANRTrace.end(54094);
    }

    /**
     * static.data里的参数迁移
     */
    @Nullable
    private static JsonStore.JsonStoreEditor loadStaticData() {
        ANRTrace.begin(54095);
        // Without an external root path the method returns null and no static params are restored.
        String dataDir = TeemoConstants.StoragePaths.getExternalStorageRootPath();
        if (TextUtils.isEmpty(dataDir)) {
            ANRTrace.end(54095);
            return null;
        }

        //此处写死 路径+文件名
        File file = new File(dataDir, ".analytics/static.data");
        if (!file.exists()) {
            ANRTrace.end(54095);
            return null;
        }

        // Null when the file is empty or cannot be read, decoded or parsed.
        JSONObject json = readJsonFile(file);
        if (json == null) {
            ANRTrace.end(54095);
            return null;
        }

        JsonStore.JsonStoreEditor editor = JsonStore.fromJson(json);
        ANRTrace.end(54095);
        return editor;
    }

    /**
     * 恢复参数
     *
     * @param editor  old static.data 中的参数
     * @param storage new StorageManager
     */
    private static void restoreStaticParams(JsonStore.JsonStoreEditor editor, StorageManager storage) {
        ANRTrace.begin(54098);
        // Returns without writing anything when editor is null.
        if (null == editor) {
            ANRTrace.end(54098);
            return;
        }

        //Static Data 常量参数
        String imei = editor.getString("static_imei", null);
        storage.setValue(StorageKey.KEY_O_IMEI, imei);

        String iccId = editor.getString("static_iccid", null);
        storage.setValue(StorageKey.KEY_O_ICC_ID, iccId);
        String android = editor.getString("static_android_id", null);
        storage.setValue(StorageKey.KEY_O_ANDROID_ID, android);
        String ads = editor.getString("static_advertising_id", null);
        storage.setValue(StorageKey.KEY_O_ADS, ads);


        AnalyticsLog.debugFormat(TAG, "Migrated Params imei[%s] iccid[%s] androidId[%s] ads[%s]", imei, iccId, android, ads);
        ANRTrace.end(54098);
    }

    /**
     * 迁移上次上报时间
     *
     * @param oldSP     以前的SP 取 Key last_upload_data_time
     * @param plainText 以前的.data 取 Key last_upload_data_time
     * @param storage   TeemoContext.getStorage() 写入迁移到的时间
     */
    private static void migrateLastUploadTime(
            @Nullable SharedPreferences oldSP,
            @Nullable JsonStore.JsonStoreEditor plainText,
            StorageManager storage
    ) {
        ANRTrace.begin(54097);
        // -1 means "no value" throughout, so a stored value of -1 is treated the same as an absent
        // one.
        long lastUploadTimeWithOldSP = -1;
        if (null != oldSP) {
            lastUploadTimeWithOldSP = oldSP.getLong("last_upload_data_time", -1);
        }

        long done = -1;
        // Example: old SP lacks the key and .data holds 1000, so done becomes 1000 and is stored;
        // if SP holds 500, .data is never read and 500 is stored.
        if (lastUploadTimeWithOldSP == -1) {
            //SP 没有，检查 .data
            long lastUploadTimeWithOldSD = -1;
            if (null != plainText) {
                lastUploadTimeWithOldSD = plainText
                        .getLong("last_upload_data_time", -1);
                done = lastUploadTimeWithOldSD;

                if (lastUploadTimeWithOldSD != -1) {
                    AnalyticsLog.debugFormat(TAG, "Migrated SP lastUploadTimeWithOldSD[%s]", lastUploadTimeWithOldSD);
                }
            }
        } else {
            done = lastUploadTimeWithOldSP;
            AnalyticsLog.debugFormat(TAG, "Migrated SP lastUploadTimeWithOldSP[%s]", lastUploadTimeWithOldSP);
        }

        // When neither source has a value, storage is left untouched.
        if (done != -1) {
            storage.setValue(StorageKey.KEY_LAST_TIME_LAUNCH_STARTED, done);
        }
        ANRTrace.end(54097);
    }

    /**
     * 此处写死 路径+文件名
     */
    @Nullable
    private static JsonStore.JsonStoreEditor loadSdkDataFile(String appKey) {
        ANRTrace.begin(54096);
        String dataDir = TeemoConstants.StoragePaths.getExternalStorageRootPath();
        if (TextUtils.isEmpty(dataDir)) {
            ANRTrace.end(54096);
            return null;
        }

        // The file name is the app key plus ".data" under the .analytics folder.
        File file = new File(dataDir, ".analytics/" + appKey + ".data");
        if (!file.exists()) {
            ANRTrace.end(54096);
            return null;
        }

        JSONObject json = readJsonFile(file);
        if (json == null) {
            ANRTrace.end(54096);
            return null;
        }

        JsonStore.JsonStoreEditor editor = JsonStore.fromJson(json);

        ANRTrace.end(54096);
        return editor;
    }

    private static JSONObject readJsonFile(File file) {
        ANRTrace.begin(54099);
        JSONObject json = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // available() sets the buffer size and a single read call fills it.
            int size = fis.available();
            byte[] buffer = new byte[size];

            // An empty file skips decoding and the method returns null.
            if (size > 0) {
                if (fis.read(buffer) != -1) {
                    // decodeXor overwrites buffer in place, and the result is then decoded as
                    // UTF-8 text.
                    byte[] decoded = decodeXor(buffer);
                    if (decoded != null) {
                        String jsonText = new String(decoded, "UTF-8");
                        json = new JSONObject(jsonText);
                    }
                }
            }
        } catch (Exception e) {
            // Any read, decode or JSON error is printed, and json stays null.
            e.printStackTrace();
        } finally {
            // Closing and the trace end run in finally, so every exit path pairs with the begin
            // call.
            StreamUtil.closeQuietly(fis);
            ANRTrace.end(54099);
        }

        return json;
    }
}
