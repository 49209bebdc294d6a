/*
 * Moves a GID record out of a legacy SharedPreferences file into a GidInfo. migrateGidInfo reads
 * the gid_info string only if the file exists on disk, Base64-decodes and AES-decrypts it, and
 * removes the key from the old file. It then rewrites the decrypted JSON under capitalised key
 * names and Base64-encodes that for the GidInfo constructor. Every step returns null on failure,
 * so migrateGidInfo returns null whenever nothing usable was found. InKeys and OutKeys hold the
 * key names on each side of that rewrite.
 */
package com.renvozo.library.analytics.gid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.VisibleForTesting;

import com.renvozo.library.analytics.crypto.AesCipher;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.sdk.content.TeemoConstants;
import com.res.ANRTrace;

import java.io.File;

import org.json.JSONObject;

final class GidMigrationHelper {
    private static final String TAG = "GidMigrationHelper";

    private static final String GID_INFO_KEY = "gid_info";

    /**
     * Input is the decrypted legacy JSON; any missing field falls back to "" (or 0 for updateAt),
     * so every output key is given a value.
     */
    private static GidInfo parseGidInfo(String gidInfoJson) {
        ANRTrace.begin(52504);
        if (TextUtils.isEmpty(gidInfoJson)) {
            ANRTrace.end(52504);
            return null;
        }
        JsonStore.JsonStoreEditor inJson = JsonStore.parse(gidInfoJson);
        String id = inJson.getString(InKeys.IN_ID, "");
        String status = inJson.getString(InKeys.IN_STATUS, "");
        // The legacy timestamp is in seconds, possibly fractional, and is stored in milliseconds:
        // 1.5 becomes 1500, and the cast truncates any fraction of a millisecond.
        long updateAt = (long) (inJson.getDouble(InKeys.IN_UPDATE_AT, 0d) * 1000);
        String imei = inJson.getString(InKeys.IN_IMEI, "");
        String iccId = inJson.getString(InKeys.IN_ICC_ID, "");
        String macAddress = inJson.getString(InKeys.IN_MAC, "");
        String androidId = inJson.getString(InKeys.IN_ANDROID_ID, "");
        String adsId = inJson.getString(InKeys.IN_ADS_ID, "");
        String guuId = inJson.getString(InKeys.IN_GUU_ID, "");
        String vaid = inJson.getString(InKeys.IN_VAID, "");
        String oaid = inJson.getString(InKeys.IN_OAID, "");
        String aaid = inJson.getString(InKeys.IN_AAID, "");

        JsonStore.JsonStoreEditor outJson = JsonStore.wrap(new JSONObject());
        outJson.putString(OutKeys.OUT_ID, id);
        outJson.putString(OutKeys.OUT_STATUS, status);
        outJson.putLong(OutKeys.OUT_UPDATE_AT, updateAt);
        outJson.putString(OutKeys.OUT_IMEI, imei);
        outJson.putString(OutKeys.OUT_ICC_ID, iccId);
        outJson.putString(OutKeys.OUT_MAC, macAddress);
        outJson.putString(OutKeys.OUT_ANDROID_ID, androidId);
        outJson.putString(OutKeys.OUT_ADS_ID, adsId);
        outJson.putString(OutKeys.OUT_GUU_ID, guuId);
        outJson.putString(OutKeys.OUT_VAID, vaid);
        outJson.putString(OutKeys.OUT_OAID, oaid);
        outJson.putString(OutKeys.OUT_AAID, aaid);

        JSONObject finalJson = outJson.get();
        if (finalJson == null) {
            ANRTrace.end(52504);
            return null;
        }

        String finalGidInfo = finalJson.toString();
        if (TextUtils.isEmpty(finalGidInfo)) {
            ANRTrace.end(52504);
            return null;
        }

        // getBytes() uses the platform default charset. With Base64.DEFAULT the encoded text
        // contains a newline every 76 characters and ends with one.
        byte[] encodeBase64NoCRLF = Base64.encode(finalGidInfo.getBytes(), Base64.DEFAULT);
        if (encodeBase64NoCRLF == null) {
            ANRTrace.end(52504);
            return null;
        }
        GidInfo gidInfo = new GidInfo(new String(encodeBase64NoCRLF));
        ANRTrace.end(52504);
        return gidInfo;
    }

    private static String decryptGidInfo(String rawGidInfo) {
        ANRTrace.begin(52501);
        byte[] decodeBase64 = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input; that is turned
            // into a null return like the other failures.
            decodeBase64 = Base64.decode(rawGidInfo, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            ANRTrace.end(52501);
            return null;
        }
        if (decodeBase64 == null) {
            ANRTrace.end(52501);
            return null;
        }

        // placeholder for the legacy AES key
        byte[] key = new byte[16];

        // A null result from AesCipher.decrypt ends the migration with no GidInfo, the same as a
        // missing record.
        byte[] decipher = AesCipher.decrypt(key, decodeBase64);
        if (decipher == null) {
            ANRTrace.end(52501);
            return null;
        }
        String result = new String(decipher);
        ANRTrace.end(52501);
        return result;
    }

    private static String readRawGid(Context context, String sharedName) {
        ANRTrace.begin(52502);
        // Checking the xml file first means a name that was never written returns null instead of
        // the "" default; the caller treats both as absent.
        if (!getLegacyPrefsFile(context, sharedName).exists()) {
            ANRTrace.end(52502);
            return null;
        }
        String gid = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE).getString(GID_INFO_KEY, "");
        ANRTrace.end(52502);
        return gid;
    }

    private static String readGidJson(Context context, String sharedName) {
        ANRTrace.begin(52500);
        String rawGid = readRawGid(context, sharedName);
        if (TextUtils.isEmpty(rawGid)) {
            ANRTrace.end(52500);
            return null;
        }
        String gidJson = decryptGidInfo(rawGid);
        ANRTrace.end(52500);
        return gidJson;
    }

    private static File getLegacyPrefsFile(Context context, String name) {
        ANRTrace.begin(52503);
        // The file is name + ".xml" at the path TeemoConstants.StoragePaths resolves; both the
        // existence check and the older-API delete rely on it.
        File sharedPrefsFile = TeemoConstants.StoragePaths.getSharedPrefsFile(context, name + ".xml");
        ANRTrace.end(52503);
        return sharedPrefsFile;
    }

    static GidInfo migrateGidInfo(Context context, String oldSharedName) {
        ANRTrace.begin(52498);
        // A null context or empty name returns null without touching storage.
        if (context == null || TextUtils.isEmpty(oldSharedName)) {
            ANRTrace.end(52498);
            return null;
        }
        String gidJson = readGidJson(context, oldSharedName);
        if (TextUtils.isEmpty(gidJson)) {
            ANRTrace.end(52498);
            return null;
        }
        // The key is removed before parsing. If parseGidInfo then returns null, the legacy record
        // is already gone and a second call finds nothing.
        clearGidInfo(context, oldSharedName);
        GidInfo gidInfo = parseGidInfo(gidJson);
        ANRTrace.end(52498);
        return gidInfo;
    }

    /**
     * Writes a fixed encrypted gid_info value into the named prefs so migrateGidInfo has input to
     * work on. It uses the literal key rather than GID_INFO_KEY, so the two must stay equal.
     */
    @VisibleForTesting
    private static void writeTestGid(Context context, String oldSharedName) {
        ANRTrace.begin(52499);
        SharedPreferences.Editor editor = context.getSharedPreferences(oldSharedName, Context.MODE_PRIVATE).edit();
        editor.putString("gid_info", "uM2b8HSgCJIyQF5qbqGGZYouT6AMIvgVZ1beJ0tyQGftToa3bOMPFRG8ITrJ" +
                "F6pjDjvCKb80lPjs\n+9ImmXauwCbr7Ovf/c8iHcnhb28sKEGIQ51iKGkdTen9IfwhjxgEiInxGqUaKpQmZQP" +
                "xZN/qsNk5\npLYOfXVux3oOVM/Y81MI6fowPg7GMM6inZZXQexlO6V0IMJ5UpUSbxp2kixuURaUfF4s6jx6UR1" +
                "c\no11iWZvuwk2pEpkQqkYByJjLS5w8");
        editor.apply();
        ANRTrace.end(52499);
    }

    /**
     * Only the gid_info entry is removed; other values and the file itself remain. apply() writes
     * asynchronously, so the removal may not be on disk yet when this returns.
     */
    private static void clearGidInfo(Context context, String oldSharedName) {
        ANRTrace.begin(52505);
        SharedPreferences.Editor editor = context.getSharedPreferences(oldSharedName, Context.MODE_PRIVATE).edit();
        editor.remove(GID_INFO_KEY);
        editor.apply();
        ANRTrace.end(52505);
    }

    private static void deleteLegacyPrefs(Context context, String name) {
        ANRTrace.begin(52506);
        // From API 24 the platform call removes the preferences. Older versions delete the xml
        // file and its .bak sibling by hand, and any exception there is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences(name);
        } else {
            try {
                File prefsFile = getLegacyPrefsFile(context, name);
                File backupFile = new File(prefsFile.getPath() + ".bak");
                prefsFile.delete();
                backupFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
                AnalyticsLog.info(TAG, e.getMessage());
            }
        }
        ANRTrace.end(52506);
    }

    /**
     * Field names as they appear in the decrypted legacy JSON.
     */
    private interface InKeys {
        String IN_ID = "id";
        String IN_STATUS = "status";
        String IN_UPDATE_AT = "updateAt";
        String IN_IMEI = "imei";
        String IN_ICC_ID = "iccId";
        String IN_MAC = "macAddress";
        String IN_ANDROID_ID = "androidId";
        String IN_ADS_ID = "adsId";
        String IN_GUU_ID = "guuId";
        String IN_VAID = "vaid";
        String IN_OAID = "oaid";
        String IN_AAID = "aaid";
    }

    /**
     * Names written into the migrated JSON. parseGidInfo copies each InKeys field to the OutKeys
     * entry on the same line, for example macAddress to Mac.
     */
    private interface OutKeys {
        String OUT_ID = "Id";
        String OUT_STATUS = "Status";
        String OUT_UPDATE_AT = "UpdateAt";
        String OUT_IMEI = "Imei";
        String OUT_ICC_ID = "IccId";
        String OUT_MAC = "Mac";
        String OUT_ANDROID_ID = "AndroidId";
        String OUT_ADS_ID = "AdsId";
        String OUT_GUU_ID = "GuuId";
        String OUT_VAID = "VAID";
        String OUT_OAID = "OAID";
        String OUT_AAID = "AAID";
    }
}
