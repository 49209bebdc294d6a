/*
 * Uploads analytics data left in an old AnalyticsSdk.db file and then deletes that file. upload
 * opens the old database, deleting it if its t_session table is empty. It builds a payload from
 * the sessions only when the INTERNET permission is held, the SDK is enabled and the network is
 * connected. The payload is then serialized, encrypted and posted. Progress lives in
 * StorageManager preferences as a completion flag and a counter of rejected replies. The flag is
 * set after a "T" reply, when the database is missing or empty, or after three rejected replies,
 * and isUploadComplete reads it.
 */
package com.renvozo.library.analytics.storage.upload;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.net.HttpClient;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.SystemUtils;
import com.renvozo.library.analytics.config.ReportConfig;
import com.renvozo.library.analytics.report.payload.AnalyticsPayload;
import com.renvozo.library.analytics.database.DatabaseHelper;
import com.renvozo.library.analytics.database.SessionTable;
import com.renvozo.library.analytics.security.DataSecurity;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 检测是否存在旧的离线统计数据，主动上传这部分数据。
 */
public class MigrateDbUploader {
    public static final String TAG = "MigrateDBUploader";

    /**
     * These keys are shared by isUploadComplete, markUploadComplete and recordUploadError;
     * renaming one loses the stored progress.
     */
    private static final String KEY_UPLOAD_COMPLETE = "OldDbUploadComplete";
    private static final String KEY_ERROR_COUNT = "OldDbUploadErrorCount";
    /**
     * With 3, the counter goes 0→1 and 1→2 and the database is kept both times; 2→3 gives up and
     * sets the completion flag.
     */
    private static final int MAX_ERROR_COUNT = 3;
    private ReportConfig sdkConfig;

    public MigrateDbUploader(ReportConfig config) {
        sdkConfig = config;
    }

    /**
     * If any gate fails, returns null without querying the database; upload then stops without
     * setting the flag, so a later call tries again. The synchronized block serializes the checks
     * and the query for this instance.
     */
    private AnalyticsPayload buildEntity(DatabaseHelper dbHelper) {
        synchronized (this) {
            ANRTrace.enter(54103);
            if (!SystemUtils.hasPermission(sdkConfig.getContext(), Manifest.permission.INTERNET)) {
                ANRTrace.exit(54103);
                return null;
            }
            if (!sdkConfig.isEnabled()) {
                ANRTrace.exit(54103);
                return null;
            }
            if (!DeviceUtil.NetworkUtil.isNetworkConnected(sdkConfig.getContext())) {
                ANRTrace.exit(54103);
                return null;
            }
            AnalyticsPayload payload = dbHelper.querySessions(sdkConfig);
            ANRTrace.exit(54103);
            return payload;
        }
    }

    /**
     * Returns null when the file is missing. If t_session has no rows, it closes the helper,
     * deletes the file and returns null. Otherwise it returns an open helper, which the caller
     * then owns.
     */
    private DatabaseHelper openOldDatabase() {
        ANRTrace.enter(54102);
        Context context = sdkConfig.getContext();
        File oldDatabaseFile = context.getDatabasePath("AnalyticsSdk.db");
        if (!oldDatabaseFile.exists()) {
            ANRTrace.exit(54102);
            return null;
        }
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // queryNumEntries counts the rows in t_session; a count of 0 counts as empty.
        boolean empty = DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), SessionTable.TABLE_NAME) <= 0;
        if (empty) {
            dbHelper.close();
            context.deleteDatabase("AnalyticsSdk.db");
            ANRTrace.exit(54102);
            return null;
        }
        ANRTrace.exit(54102);
        return dbHelper;
    }

    /**
     * 判断旧数据的上传流程是否已结束。
     */
    public static boolean isUploadComplete(StorageManager sessionPrefs) {
        // Returns false when the flag was never written.
        ANRTrace.enter(54108);
        SharedPreferences prefs = sessionPrefs.getPreferences();
        boolean uploaded = prefs.getBoolean(KEY_UPLOAD_COMPLETE, false);
        ANRTrace.exit(54108);
        return uploaded;
    }

    private StorageManager sessionPrefs() {
        ANRTrace.enter(54105);
        // Each call builds a new StorageManager over TeemoContext's singleton, and all flag and
        // counter access goes through its getPreferences().
        StorageManager preferenceUtil = new StorageManager(TeemoContext.getInstance());
        ANRTrace.exit(54105);
        return preferenceUtil;
    }

    private static void log(String msg) {
        ANRTrace.enter(54109);
        AnalyticsLog.debug(TAG, msg);
        ANRTrace.exit(54109);
    }

    /**
     * Every early return before the HTTP reply leaves the flag, the counter and the database file
     * unchanged, so the next upload call retries.
     */
    private void uploadEntity(@NonNull AnalyticsPayload bean, DatabaseHelper dbHelper) {
        ANRTrace.enter(54104);
        ReportConfig sdkConfig = this.sdkConfig;
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null) {
            ANRTrace.exit(54104);
            return;
        }
        String appKey = sdkConfig.getAppKey();
        String udc = sdkConfig.getChannel();
        // The cast keeps only the low 16 bits, so a platform of 65536 becomes 0 and fails the
        // check below.
        short pid = (short) sdkConfig.getPlatform();
        String sdkVersion = sdkConfig.getVersion();
        if (TextUtils.isEmpty(appKey)
                || TextUtils.isEmpty(udc)
                || TextUtils.isEmpty(sdkVersion)
                || pid == 0) {
            ANRTrace.exit(54104);
            return;
        }
        byte[] avroSerializeBytes = null;
        // An IOException leaves the bytes null, so it and a null result both end at the same
        // check.
        try {
            avroSerializeBytes = bean.toBytes();
        } catch (IOException e) {
            log("Failed to process avro data.");
        }
        if (avroSerializeBytes == null) {
            log("Failed to process avro data.");
            ANRTrace.exit(54104);
            return;
        }
        final int gid = 9;
        // The app key, channel, SDK version, platform id and the fixed gid all go into
        // DataSecurity.encrypt; a null result ends the upload.
        byte[] finalBytes = DataSecurity.encrypt(appKey, udc, sdkVersion, pid, gid, avroSerializeBytes);
        if (finalBytes == null) {
            log("Failed to process final data.");
            ANRTrace.exit(54104);
            return;
        }
        String detailUrl = sdkConfig.getUploadUrl();
        HttpClient networkClient = sdkConfig.getSettings();
        if (networkClient == null) {
            log("The networkClient is null please init the param");
            ANRTrace.exit(54104);
            return;
        }
        // The value from getMaxBufferSize is compared with HTTP_OK (200). Any other value skips
        // all bookkeeping.
        HttpClient.HttpResponse response = networkClient.post3(detailUrl, finalBytes);
        int result = response.getMaxBufferSize();
        if (result == HttpURLConnection.HTTP_OK) {
            byte[] respondbytes = response.getBody();
            if (respondbytes == null) {
                StringBuilder debugInfo = new StringBuilder();
                debugInfo.append("Post: http response data is null. code:");
                debugInfo.append(result);
                log(debugInfo.toString());
                ANRTrace.exit(54104);
                return;
            }
            // Decodes with the platform default charset; only a body exactly equal to "T" counts
            // as accepted.
            final String respondStr = new String(respondbytes);
            StringBuilder debugInfo = new StringBuilder();
            debugInfo.append("Post: http response code:");
            debugInfo.append(result);
            debugInfo.append(" result:");
            debugInfo.append(respondStr);
            log(debugInfo.toString());
            boolean remove = false;
            StorageManager prefsHelper = sessionPrefs();
            if (TextUtils.equals("T", respondStr)) {
                remove = true;
                markUploadComplete(prefsHelper);
            } else {
                remove = recordUploadError(prefsHelper);
            }
            // The helper is closed before deleteDatabase removes the file it has open. The delete
            // uses TeemoContext's context rather than sdkConfig's.
            if (remove) {
                dbHelper.close();
                Context context = teemoContext.getContext();
                boolean deleteResult = context.deleteDatabase("AnalyticsSdk.db");
                if (deleteResult) {
                    debugInfo = new StringBuilder();
                    debugInfo.append("Delete database:");
                    debugInfo.append("AnalyticsSdk.db");
                    log(debugInfo.toString());
                }
            }
        }
        ANRTrace.exit(54104);
    }

    private void markUploadComplete(StorageManager prefsHelper) {
        ANRTrace.enter(54107);
        SharedPreferences.Editor editor = prefsHelper.getPreferences().edit();
        editor.putBoolean(KEY_UPLOAD_COMPLETE, true);
        editor.apply();
        ANRTrace.exit(54107);
    }

    /**
     * Reads the counter (default 0) and adds one. It stores the new count and returns true,
     * setting the flag, only when the count reaches MAX_ERROR_COUNT; for example, a stored 2
     * becomes 3 and aborts.
     */
    private boolean recordUploadError(StorageManager prefsHelper) {
        ANRTrace.enter(54106);
        SharedPreferences preferences = prefsHelper.getPreferences();
        int uploadAttempt = preferences.getInt(KEY_ERROR_COUNT, 0);
        uploadAttempt++;
        boolean abort = false;
        SharedPreferences.Editor editor = preferences.edit();
        if (uploadAttempt >= MAX_ERROR_COUNT) {
            abort = true;
            editor.putInt(KEY_ERROR_COUNT, uploadAttempt);
            editor.putBoolean(KEY_UPLOAD_COMPLETE, true);
        } else {
            editor.putInt(KEY_ERROR_COUNT, uploadAttempt);
            editor.putBoolean(KEY_UPLOAD_COMPLETE, false);
        }
        editor.apply();
        ANRTrace.exit(54106);
        return abort;
    }

    /**
     * 检测是否存在旧的离线统计数据，主动上传这部分数据。
     */
    public void upload() {
        // A missing or empty database sets the completion flag at once; a null payload returns
        // without touching it.
        ANRTrace.enter(54101);
        DatabaseHelper dbHelper = openOldDatabase();

        if (dbHelper == null) {
            log("Don't upload old data, db is null.");
            markUploadComplete(sessionPrefs());
            ANRTrace.exit(54101);
            return;
        }

        AnalyticsPayload bean = buildEntity(dbHelper);
        if (bean == null) {
            log("Build DataEntity is null");
            ANRTrace.exit(54101);
            return;
        }
        log("Upload start");
        uploadEntity(bean, dbHelper);
        log("Upload end");
        ANRTrace.exit(54101);
    }
}
