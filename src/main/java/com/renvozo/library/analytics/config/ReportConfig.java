/*
 * Holds the settings for one analytics reporter, fixed when it is constructed, and reads the
 * stored user id and last upload time from a PrefsFacade cache built on this config. Callers read
 * identity, channel, version and the HttpClient through getters and get the test or production
 * endpoint from getUploadUrl. upload starts a MigrateDbUploader for this config, while the static
 * checkPolicy asks a new StorageManager whether that migrated upload is complete.
 */
package com.renvozo.library.analytics.config;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.renvozo.library.analytics.net.HttpClient;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.storage.prefs.PrefsFacade;
import com.renvozo.library.analytics.storage.upload.MigrateDbUploader;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

public class ReportConfig {
    private static final String UID_KEY = "uid";
    public static final String LAST_UPLOAD_TIME_KEY = "last_upload_data_time";
    public static final String STATIC_IMEI_KEY = "static_imei";
    public static final String STATIC_ICCID_KEY = "static_iccid";
    public static final String STATIC_ANDROID_ID_KEY = "static_android_id";
    public static final String STATIC_ADVERTISING_ID_KEY = "static_advertising_id";
    private final PrefsFacade cache;
    private final Context appContext;
    private final String appKey;
    private final int platform;
    private final String version;
    private final String channel;
    private final boolean enabled;
    private final boolean testEnv;
    private final int type;
    /**
     * Holds the HttpClient passed in as httpClient; getSettings returns this same instance.
     */
    private final HttpClient settings;
    private final String secret;

    public ReportConfig(Context context, String appKey, String channel, String version, int platform, boolean enabled, boolean testEnv, HttpClient httpClient, String secret, int type) {
        this.appContext = context;
        this.appKey = appKey;
        this.channel = channel;
        this.version = version;
        this.platform = platform;
        this.enabled = enabled;
        this.testEnv = testEnv;
        this.settings = httpClient;
        this.secret = secret;
        this.type = type;
        // Assigned last so that every other field is already set when this object is handed to
        // PrefsFacade.
        this.cache = new PrefsFacade(this);
    }

    /**
     * True only once the migrated database upload has finished, as reported by MigrateDbUploader
     * for a fresh StorageManager on this context.
     */
    public static boolean checkPolicy(TeemoContext context) {
        return MigrateDbUploader.isUploadComplete(new StorageManager(context));
    }

    public Context getContext() {
        return appContext;
    }

    public HttpClient getSettings() {
        return settings;
    }

    public boolean isAllowed() {
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getType() {
        return type;
    }

    public int getPlatform() {
        return platform;
    }

    public String getSecret() {
        return secret;
    }

    public long getLastUploadTime() {
        // Yields SdkConstants.DEFAULT_TIME, which is 0, when no upload time is stored under the
        // key.
        return cache.getLong(LAST_UPLOAD_TIME_KEY, SdkConstants.DEFAULT_TIME);
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public String getUid() {
        // SdkConstants.UNKNOWN_VALUE is null, so this returns null when no uid has been stored.
        return cache.getString(UID_KEY, SdkConstants.UNKNOWN_VALUE);
    }

    public String getUploadUrl() {
        // A true testEnv selects the test host over plain HTTP; otherwise the production host is
        // used over HTTPS.
        return testEnv ? "http://test.analytics-host.example/plain" : "https://analytics-host.example/plain";
    }

    /**
     * Marked for worker threads only; each call builds a new MigrateDbUploader for this config.
     */
    @WorkerThread
    public void upload() {
        new MigrateDbUploader(this).upload();
    }
}
