/*
 * Moves a gid record kept in an older storage format into the current GidInfo form.
 * migrateLegacyInfo is the only entry point: readLegacyGid finds the app-key preferences file,
 * reads the gid_info entry, Base64-decodes it and AES-decrypts it into legacy JSON. The entry is
 * then removed, and convertLegacyInfo renames the fields to the response key set and
 * Base64-encodes the result into a GidInfo. Every method pairs ANRTrace.enter and exit with the
 * same number on each return path, so any new early return needs its own exit call.
 */
package com.renvozo.library.gid.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.VisibleForTesting;

import com.renvozo.library.gid.base.GidConfig;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.analytics.crypto.AesCipher;
import com.res.ANRTrace;

import java.io.File;

import org.json.JSONObject;

/**
 * SharedPreferences helper for migration.
 * 老版本 gid 迁移至新版本。
 */
final class GidMigrationHelper {
    private static final String TAG = "GidMigrationHelper";

    /**
     * Preference key under which the encrypted legacy record is stored; readStoredGid reads it and
     * clearLegacyInfo removes it.
     */
    private static final String GID_INFO_KEY = "gid_info";

    /**
     * Field names of the converted JSON handed to GidInfo; each one pairs with the StorageKeys
     * entry of the same meaning.
     */
    private interface ResponseKeys {
        String ID = "Id";
        String STATUS = "Status";
        String UPDATE_AT = "UpdateAt";
        String IMEI = "Imei";
        String ICC_ID = "IccId";
        String MAC = "Mac";
        String ANDROID_ID = "AndroidId";
        String ADS_ID = "AdsId";
        String GUU_ID = "GuuId";
        String VAID = "VAID";
        String OAID = "OAID";
        String AAID = "AAID";
    }

    /**
     * Field names found in the decrypted legacy JSON; a name missing there becomes an empty string
     * in the output, or 0 for updateAt.
     */
    private interface StorageKeys {
        String ID_KEY = "id";
        String STATUS_KEY = "status";
        String UPDATE_AT_KEY = "updateAt";
        String IMEI_KEY = "imei";
        String ICC_ID_KEY = "iccId";
        String MAC_ADDRESS_KEY = "macAddress";
        String ANDROID_ID_KEY = "androidId";
        String ADS_ID_KEY = "adsId";
        String GUU_ID_KEY = "guuId";
        String VAID_KEY = "vaid";
        String OAID_KEY = "oaid";
        String AAID_KEY = "aaid";
    }

    /**
     * Returns null for empty input or when a later step yields nothing; otherwise all twelve
     * fields are always written, so the output always has the same key set.
     */
    private static GidInfo convertLegacyInfo(String json) {
        ANRTrace.enter(49666);
        if (TextUtils.isEmpty(json)) {
            ANRTrace.exit(49666);
            return null;
        }
        JsonStore.Editor oldEditor = JsonStore.parse(json);
        String id = oldEditor.getString(StorageKeys.ID_KEY, "");
        String status = oldEditor.getString(StorageKeys.STATUS_KEY, "");
        // The legacy value is read as a double, scaled by 1000 and truncated to a long, so 12.3456
        // becomes 12345.
        long updateAt = (long) (oldEditor.getDouble(StorageKeys.UPDATE_AT_KEY, 0.0) * 1000);
        String imei = oldEditor.getString(StorageKeys.IMEI_KEY, "");
        String iccId = oldEditor.getString(StorageKeys.ICC_ID_KEY, "");
        String mac = oldEditor.getString(StorageKeys.MAC_ADDRESS_KEY, "");
        String androidId = oldEditor.getString(StorageKeys.ANDROID_ID_KEY, "");
        String adsId = oldEditor.getString(StorageKeys.ADS_ID_KEY, "");
        String guuId = oldEditor.getString(StorageKeys.GUU_ID_KEY, "");
        String vaid = oldEditor.getString(StorageKeys.VAID_KEY, "");
        String oaid = oldEditor.getString(StorageKeys.OAID_KEY, "");
        String aaid = oldEditor.getString(StorageKeys.AAID_KEY, "");

        JsonStore.Editor newEditor = JsonStore.wrap(new JSONObject());
        newEditor.putString(ResponseKeys.ID, id);
        newEditor.putString(ResponseKeys.STATUS, status);
        newEditor.putLong(ResponseKeys.UPDATE_AT, updateAt);
        newEditor.putString(ResponseKeys.IMEI, imei);
        newEditor.putString(ResponseKeys.ICC_ID, iccId);
        newEditor.putString(ResponseKeys.MAC, mac);
        newEditor.putString(ResponseKeys.ANDROID_ID, androidId);
        newEditor.putString(ResponseKeys.ADS_ID, adsId);
        newEditor.putString(ResponseKeys.GUU_ID, guuId);
        newEditor.putString(ResponseKeys.VAID, vaid);
        newEditor.putString(ResponseKeys.OAID, oaid);
        newEditor.putString(ResponseKeys.AAID, aaid);
        JSONObject jsonObject = newEditor.get();
        if (jsonObject == null) {
            ANRTrace.exit(49666);
            return null;
        }

        String jsonStr = jsonObject.toString();
        if (TextUtils.isEmpty(jsonStr)) {
            ANRTrace.exit(49666);
            return null;
        }

        // The converted JSON reaches GidInfo as Base64 text, not raw JSON; Base64.DEFAULT also
        // inserts line breaks into long output.
        byte[] ret = Base64.encode(jsonStr.getBytes(), Base64.DEFAULT);
        if (ret == null) {
            ANRTrace.exit(49666);
            return null;
        }
        GidInfo gidInfo = new GidInfo(new String(ret));
        ANRTrace.exit(49666);
        return gidInfo;
    }

    /**
     * Reverses the legacy storage encoding: Base64 text to bytes, then AES decryption with a fixed
     * 16-byte key. Malformed Base64 or a failed decryption both give null.
     */
    private static String decryptLegacyGid(String storage) {
        ANRTrace.enter(49663);
        byte[] storeData;
        try {
            storeData = Base64.decode(storage, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            ANRTrace.exit(49663);
            return null;
        }
        if (storeData == null) {
            ANRTrace.exit(49663);
            return null;
        }
        // Placeholder for the legacy AES key.
        final byte[] PASSWORD_BYTES = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        byte[] decryptedData = AesCipher.decrypt(PASSWORD_BYTES, storeData);
        if (decryptedData == null) {
            ANRTrace.exit(49663);
            return null;
        }
        // The decrypted bytes are turned into text with the platform default charset.
        String result = new String(decryptedData);
        ANRTrace.exit(49663);
        return result;
    }

    /**
     * Checks for the preferences XML file first, so no preferences are opened for an app key that
     * never had legacy data. An existing file without the key gives an empty string, which
     * readLegacyGid treats as absent.
     */
    private static String readStoredGid(Context context, String appKey) {
        ANRTrace.enter(49664);
        File legacyFile = getLegacyFile(context, appKey);
        if (!legacyFile.exists()) {
            ANRTrace.exit(49664);
            return null;
        }

        SharedPreferences sp = context.getSharedPreferences(appKey, Context.MODE_PRIVATE);
        String stored = sp.getString(GID_INFO_KEY, "");
        ANRTrace.exit(49664);
        return stored;
    }

    private static String readLegacyGid(Context context, String appKey) {
        ANRTrace.enter(49662);
        String storage = readStoredGid(context, appKey);
        if (TextUtils.isEmpty(storage)) {
            ANRTrace.exit(49662);
            return null;
        }

        String result = decryptLegacyGid(storage);
        ANRTrace.exit(49662);
        return result;
    }

    /**
     * Locates the file backing the SharedPreferences named after the app key, as appKey plus .xml,
     * through GidConfig's storage paths.
     */
    private static File getLegacyFile(Context context, String appKey) {
        ANRTrace.enter(49665);
        String name = appKey + ".xml";
        File file = GidConfig.StoragePaths.getSharedPrefsFile(context, name);
        ANRTrace.exit(49665);
        return file;
    }

    /**
     * Returns null when context or appKey is missing, or when no legacy record can be read and
     * decrypted. Otherwise it clears the entry and returns the conversion result, which can itself
     * be null.
     */
    static GidInfo migrateLegacyInfo(Context context, String appKey) {
        ANRTrace.enter(49660);
        if (context == null || TextUtils.isEmpty(appKey)) {
            ANRTrace.exit(49660);
            return null;
        }

        String gidInfo = readLegacyGid(context, appKey);
        if (TextUtils.isEmpty(gidInfo)) {
            ANRTrace.exit(49660);
            return null;
        } else {
            // perform the migrating process
            clearLegacyInfo(context, appKey);
            // The legacy entry has already been removed before conversion, so a record that fails
            // to convert is not retried on a later start.
            GidInfo converted = convertLegacyInfo(gidInfo);
            ANRTrace.exit(49660);
            return converted;
        }
    }

    /**
     * Writes a fixed value under gid_info in the app-key preferences through apply(), giving
     * readStoredGid an entry to find.
     */
    @VisibleForTesting
    private static void seedLegacyInfo(Context context, String appKey) {
        ANRTrace.enter(49661);
        SharedPreferences sp = context.getSharedPreferences(appKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(GID_INFO_KEY, "" +
            "" +
            "" +
            "");
        editor.apply();
        ANRTrace.exit(49661);
    }

    /**
     * Removes only the gid_info entry, and apply() writes to disk asynchronously. The preferences
     * file itself stays in place, so readStoredGid's existence check still passes later and
     * getString returns the empty default.
     */
    private static void clearLegacyInfo(Context context, String appKey) {
        ANRTrace.enter(49667);
        SharedPreferences sp = context.getSharedPreferences(appKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(GID_INFO_KEY);
        editor.apply();
        ANRTrace.exit(49667);
    }

    /**
     * From API 24 the platform deletes the preferences by name. Below that, the XML file and its
     * .bak sibling are deleted directly, and any exception is logged rather than rethrown.
     */
    private static void deleteLegacyFiles(Context context, String appKey) {
        ANRTrace.enter(49668);
        if (Build.VERSION.SDK_INT >= 24) {
            context.deleteSharedPreferences(appKey);
        } else {
            try {
                File legacyFile = getLegacyFile(context, appKey);
                File backupFile = new File(legacyFile.getPath() + ".bak");
                legacyFile.delete();
                backupFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(TAG, e.getMessage());
            }
        }
        ANRTrace.exit(49668);
    }
}
