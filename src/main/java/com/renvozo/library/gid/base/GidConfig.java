/*
 * Holds GID configuration constants and storage-path helpers. StoragePaths resolves the app data
 * directory once and caches it, locates the GID folder under external storage, and opens
 * SharedPreferences only when their XML file already exists under the data directory's
 * shared_prefs folder. debugEnabled is a mutable static flag that switches the external folder
 * between a visible and a hidden name.
 */
package com.renvozo.library.gid.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.io.File;

/**
 * 配置项
 */
public final class GidConfig {

    /**
     * 是否开启调试
     */
    public static boolean debugEnabled;

    static final String IMMEDIATE_DEBUG_KEY = "immediate_debug";

    static final String INTERNAL_TEST_KEY = "internal_test";

    static final String MO_SUFFIX = ".mo";

    static final String LOG_SUFFIX = ".log";

    /**
     * Assigned "gid" in the static initializer below.
     */
    static final String DIR_NAME;

    static final String REFRESH_URL = "https://stat-server.example/refresh_gid";

    static {
        ANRTrace.e(50015);
        debugEnabled = false;
        DIR_NAME = "gid";
        ANRTrace.a(50015);
    }

    /**
     * 存储路径相关
     */
    public static class StoragePaths {

        private static String dataDirCache;

        public static String getDataDir(Context context) {
            ANRTrace.e(50006);
            // The first context's dataDir is kept for the life of the process, and later calls
            // ignore their context argument.
            if (dataDirCache == null) {
                ApplicationInfo appInfo = context.getApplicationInfo();
                dataDirCache = appInfo.dataDir;
            }
            String result = dataDirCache;
            ANRTrace.a(50006);
            return result;
        }

        /**
         * 返回 GID 在外部存储中的目录。
         */
        public static String getGidDir() {
            ANRTrace.e(50009);
            String externalRoot = getExternalRoot();
            // A null or empty root, which occurs when storage is not mounted or the lookup threw,
            // yields null.
            if (externalRoot == null || externalRoot.length() == 0) {
                ANRTrace.a(50009);
                return null;
            }
            // With debug off, the leading dot hides the folder: root "<root>" gives "<root>/.gid",
            // while debug on gives "<root>/gid".
            String result = externalRoot + File.separator + (debugEnabled ? "gid" : ".gid");
            ANRTrace.a(50009);
            return result;
        }

        /**
         * 返回外部存储的根目录
         */
        public static String getExternalRoot() {
            ANRTrace.e(50008);
            String result = null;
            try {
                // Only a mounted state yields a path; any exception is printed and reported as
                // null.
                if (isExternalStorageMounted()) {
                    result = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ANRTrace.a(50008);
                return null;
            }
            ANRTrace.a(50008);
            return result;
        }

        @Nullable
        public static SharedPreferences getSharedPrefs(Context context, String name) {
            ANRTrace.e(50011);
            // Checks <dataDir>/shared_prefs/<name>.xml first, so a missing preferences file
            // returns null instead of being opened as a new, empty one.
            File file = getSharedPrefsFile(context, name + ".xml");
            if (!file.exists()) {
                ANRTrace.a(50011);
                return null;
            }
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences prefs = context.getSharedPreferences(name, 0);
            ANRTrace.a(50011);
            return prefs;
        }

        public static File getSharedPrefsFile(Context context, String name) {
            ANRTrace.e(50010);
            String dataDir = getDataDir(context);
            File file = new File(dataDir + File.separator + "shared_prefs", name);
            ANRTrace.a(50010);
            return file;
        }

        public static boolean isExternalStorageMounted() {
            ANRTrace.e(50007);
            boolean mounted;
            try {
                // Compares the state string to MEDIA_MOUNTED, so read-only media counts as not
                // mounted; a throwing lookup returns false.
                mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            } catch (Exception e) {
                e.printStackTrace();
                ANRTrace.a(50007);
                return false;
            }
            ANRTrace.a(50007);
            return mounted;
        }
    }
}
