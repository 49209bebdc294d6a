/*
 * Builds paths under the shared external storage root, mainly the hidden .teemo directory, and
 * holds directory and file-name constants. It returns null whenever storage is not mounted or the
 * lookup throws.
 */
package com.renvozo.library.abtest.util;

import android.os.Environment;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.io.File;

/**
 * 外部存储目录
 * └── .teemo/
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TeemoDirs {
    public static final String INTERNAL_TEST_DIR = "internal_test";
    public static final String TEEMO_TEST_DIR = "teemo_test";
    public static final String IMMEDIATE_DEBUG_DIR = "immediate_debug";

    public static final String MO_SUFFIX = ".mo";
    /**
     * These names are composed from MO_SUFFIX, giving "TeemoPrefs.mo" and "SharePrefs.mo".
     */
    public static final String TEEMO_PREFS_FILE = "TeemoPrefs" + MO_SUFFIX;
    public static final String SHARE_PREFS_FILE = "SharePrefs" + MO_SUFFIX;

    public static final String LOG_SUFFIX = ".log";

    public static String getTeemoDir() {
        ANRTrace.e(50605);
        String mountPath = getExternalStorageDir();
        if (mountPath == null || mountPath.length() == 0) {
            ANRTrace.a(50605);
            return null;
        }

        // For example, a root of /storage/emulated/0 gives /storage/emulated/0/.teemo. The
        // directory is only named here, not created.
        String result = mountPath + File.separator + ".teemo";
        ANRTrace.a(50605);
        return result;
    }

    public static String getExternalStorageDir() {
        ANRTrace.e(50606);
        String dir = null;
        try {
            if (isExternalStorageMounted()) {
                // Checking the mount state first makes unmounted storage return null rather than a
                // path that cannot be used.
                dir = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ANRTrace.a(50606);
        return dir;
    }

    /**
     * Gets the state of external storage.
     *
     * @return true if external storage is mounted; false otherwise.
     */
    public static boolean isExternalStorageMounted() {
        ANRTrace.e(50607);
        boolean exist = false;
        try {
            // Only the exact MEDIA_MOUNTED state counts, so read-only storage
            // (MEDIA_MOUNTED_READ_ONLY) reports false.
            exist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.a(50607);
        return exist;
    }
}
