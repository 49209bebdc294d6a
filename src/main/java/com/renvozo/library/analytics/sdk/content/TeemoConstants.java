package com.renvozo.library.analytics.sdk.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

import java.io.File;

/**
 * TeemoConstants.java
 * <p>
 * Some constant values shared in the Teemo.
 *
 */
public final class TeemoConstants {

    /**
     * Tag when logging.
     */
    private final static String LOG_TAG = "[TeemoLog-Constants]";

    /**
     * False by default; it selects "teemo" over ".teemo" in getTeemoDirPath.
     */
    public static boolean isTestMode;

    static final String FILE_EXT_MO = ".mo";

    static final String FILE_EXT_LOG = ".log";

    static final String DIR_NAME;

    static final String PREFS_FILE_NAME = "TeemoPrefs" + FILE_EXT_MO;

    static final String SHARE_PREFS_FILE_NAME = "SharePrefs" + FILE_EXT_MO;

    /**
     * Each constant pairs a production address with a test-environment one.
     */
    static final String GID_REFRESH_URL = "https://gid.stats.example/refresh_gid",
            GID_REFRESH_TEST_URL = "http://test-gid.stats.example/refresh_gid";

    static final String RABBIT_PLAIN_URL = "https://collect.stats.example/plain",
            RABBIT_PLAIN_TEST_URL = "http://test-collect.stats.example/plain";

    static final String RABBIT_DEBUG_PLAIN_URL = "https://debug-collect.stats.example/plain",
            RABBIT_DEBUG_PLAIN_TEST_URL = "https://test-debug-collect.stats.example/plain";

    /**
     * The three %s placeholders take app key, app version and sdk version in that order.
     */
    static final String RABBIT_CONTROL_URL = "https://collect.stats.example/control?app_key=%s&app_version=%s&sdk_version=%s",
            RABBIT_CONTROL_TEST_URL = "http://test-collect.stats.example/control?app_key=%s&amp;app_version=%s&amp;sdk_version=%s";

    static final String RABBIT_URGENT_CONTROL_URL = "https://collect.stats.example/urgent_control?app_key=%s",
            RABBIT_URGENT_CONTROL_TEST_URL = "http://test-collect.stats.example/urgent_control?app_key=%s";

    static final String MEEPO_AB_ALLOT_URL = "https://ab.stats.example/ab_allot",
            MEEPO_AB_ALLOT_TEST_URL = "http://test-ab.stats.example/ab_allot";

    static final String GID_QUERY_URL = "https://gid-query.stats.example/info/sdk/query",
            GID_QUERY_TEST_URL = "https://test-gid-query.stats.example/info/sdk/query";

    static {
        ANRTrace.e(54228);
        isTestMode = false;
        DIR_NAME = "teemo_test";
        ANRTrace.a(54228);
    }

    /**
     * The constants used for teemo file storage paths.
     *
     */
    public static class StoragePaths {
        private static String cachedDataDir;

        /**
         * <p>
         * getDataDirPath
         * </p>
         *
         * @return The data directory path of this App.
         */
        public static String getDataDirPath(Context context) {
            ANRTrace.e(54229);
            // The data dir is read once from the first context given and reused; later contexts
            // are ignored.
            if (cachedDataDir == null) {
                cachedDataDir = context.getApplicationInfo().dataDir;
            }

            String dataDir = cachedDataDir;
            ANRTrace.a(54229);
            return dataDir;
        }

        /**
         * <p>
         * getExternalFilesDirPath
         * </p>
         *
         * @param context If the parameter is null and the instance of TeemoContext is null,
         *                it will only return null.
         * @return The external file directory path of this App, or null if the External Storage can't be
         * accessed.
         */
        public static String getExternalFilesDirPath(Context context) {
            ANRTrace.e(54232);
            // A null context falls back to the TeemoContext's context; with neither, the result is
            // null.
            if (context == null) {
                TeemoContext teemoContext = TeemoContext.getInstance();
                if (teemoContext == null
                        || teemoContext.getContext() == null) {
                    ANRTrace.a(54232);
                    return null;
                }
                context = teemoContext.getContext();
            }

            if (!isExternalStorageMounted()) {
                ANRTrace.a(54232);
                return null;
            }

            String extFilesPath = null;
            try {
                // getExternalFilesDir may return null; the resulting exception is caught and null
                // is returned.
                extFilesPath = context.getExternalFilesDir(null).getAbsolutePath();
            } catch (Exception e) {
                ANRTrace.a(54232);
                return null;
            }

            ANRTrace.a(54232);
            return extFilesPath;
        }

        /**
         * <p>
         * getTeemoDirPath
         * </p>
         *
         * @param context If the parameter is null and the instance of TeemoContext is null,
         *                it will only return null.
         * @return The path of Teemo directory under the external files directory <br>
         * For test, teemo<br>
         * For product environment, .teemo
         */
        public static String getTeemoDirPath(Context context) {
            ANRTrace.e(54233);
            String foldPath = getExternalFilesDirPath(context);
            // An empty or missing external path yields null rather than a path rooted at the
            // separator.
            if (foldPath == null || foldPath.length() == 0) {
                ANRTrace.a(54233);
                return null;
            }

            StringBuilder sb = new StringBuilder();
            // Example: "/x/files" gives "/x/files/.teemo" in production or "/x/files/teemo" in
            // test mode.
            sb.append(foldPath).append(File.separator);

            if (isTestMode) {
                sb.append("teemo");
            } else {
                sb.append(".teemo");
            }

            String path = sb.toString();
            ANRTrace.a(54233);
            return path;
        }

        /**
         * 不推荐使用的API。
         *
         * @return 外置存储根目录
         */
        @Deprecated
        public static String getExternalStorageRootPath() {
            ANRTrace.e(54231);
            // Below Android R the root is returned whenever storage is mounted; from R on it also
            // needs all-files access.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                try {
                    String rootPath = null;
                    if (isExternalStorageMounted()) {
                        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    }
                    ANRTrace.a(54231);
                    return rootPath;
                } catch (Exception e) {
                    AnalyticsLog.debug(LOG_TAG, "Can't get the External Storage directory path now!");
                }
            } else {
                try {
                    if (isExternalStorageMounted() && Environment.isExternalStorageManager()) {
                        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        ANRTrace.a(54231);
                        return rootPath;
                    }
                } catch (Exception e) {
                    AnalyticsLog.debug(LOG_TAG, "Can't get the External Storage directory path now!");
                }
            }

            ANRTrace.a(54231);
            return null;
        }

        /**
         * <p>
         * isExternalStorageMounted
         * </p>
         *
         * @return True represent the App has accessed the External Storage. Or
         * false when the External SDCard may not be mounted now or the App can't get the
         * authorization to access the External Storage.
         */
        public static boolean isExternalStorageMounted() {
            ANRTrace.e(54230);
            boolean mounted;
            try {
                // Any exception while reading the storage state counts as not mounted.
                mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            } catch (Exception e) {
                AnalyticsLog.errorFormat(LOG_TAG, "SDCard may not be mounted now! or app can't get the access to check external storage state!", e);
                ANRTrace.a(54230);
                return false;
            }
            ANRTrace.a(54230);
            return mounted;
        }

        /**
         * 获取指定名称的 SharedPreferences，如果对应 SharedPreferences 文件不存在，则返回
         * null
         *
         * @param name SharedPreferences name
         * @return SharedPreferences instance or <code>null</code>
         */
        @Nullable
        public static SharedPreferences getSharedPreferencesIfExists(Context context, String name) {
            ANRTrace.e(54235);
            // Looks for "<name>.xml" under the shared_prefs folder of the data dir, so no empty
            // file is created for a missing name.
            File prefsFile = getSharedPrefsFile(context, name + ".xml");
            if (!prefsFile.exists()) {
                ANRTrace.a(54235);
                return null;
            }

            SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            ANRTrace.a(54235);
            return preferences;
        }

        public static File getSharedPrefsFile(Context context, String suffix) {
            ANRTrace.e(54234);
            String dataDir = getDataDirPath(context);
            File file = new File(dataDir + File.separator + "shared_prefs",
                    suffix);
            ANRTrace.a(54234);
            return file;
        }
    }
}
