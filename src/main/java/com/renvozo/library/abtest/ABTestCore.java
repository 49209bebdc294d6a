/*
 * Sets up and holds the process-wide A/B testing state. A Builder collects the application,
 * identifiers, privacy and sensitive-data controls, mode flags and traffic rules, and build()
 * copies them into a new core. Applying the builder picks app id, key, region and allot URL from
 * test or production resources, creates the StorageManager and publishes the instance. It then
 * broadcasts code requests, starts loading on a background thread, and configures ABTestingManager
 * last. Identifier getters fall back lazily to AdvertisePrefs when their field is null, and file
 * getters build paths in the Teemo directory, returning null when it is unavailable.
 */
package com.renvozo.library.abtest;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.SensitiveData;
import com.renvozo.library.analytics.sdk.content.SensitiveDataControl;
import com.renvozo.library.abtest.cache.AbTrafficRule;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.storage.StorageManager;
import com.renvozo.library.abtest.util.AdvertisePrefs;
import com.renvozo.library.abtest.util.FileHelper;
import com.renvozo.library.abtest.util.StatusCache;
import com.renvozo.library.abtest.util.TeemoDirs;
import com.renvozo.library.abtest.util.ThreadUtils;
import com.renvozo.library.gdprsdk.GDPRManager;

import java.io.File;
import java.util.Arrays;
import com.elrovio.beautyplus.R;

public class ABTestCore {

    /**
     * Set by applyBuilder once every field is filled, or by getInstance as a bare core if nothing
     * has been built yet.
     */
    private static ABTestCore instance;
    private final String tag = ABTestCore.class.getSimpleName();

    private String allotUrl;
    private Application application;
    private boolean autoInit;
    private String advertisingId;
    private boolean debug;
    private String clientId;
    private String deviceId;
    private StorageManager handler;
    private byte region;
    private String appKey;
    private String appId;
    private String serverId;
    private ABTestingManager.INIT_MODES initMode;
    private AbTrafficRule[] modules;
    private boolean testEnv;
    private boolean gdprAllowed;
    private boolean[] privacyControls;
    private int[] sensitiveControls;

    /**
     * Static entry point used by Builder.build; all the work happens in applyBuilder.
     */
    static void init(ABTestCore abTest, Builder builder) {
        abTest.applyBuilder(builder);
    }

    private void applyBuilder(Builder builder) {
        // Checked first so that a missing application throws before any field or preference is
        // touched.
        if (builder.application == null) {
            throw new RuntimeException("Application must not null");
        }

        this.testEnv = builder.testMode;
        this.application = builder.application;
        this.initMode = builder.initMode;
        this.modules = builder.modules;
        this.debug = builder.debug;
        this.privacyControls = builder.privacyControls;
        this.sensitiveControls = builder.sensitiveControls;
        // Passing false only caches the builder's id; it neither writes preferences nor notifies
        // ABTestingManager during setup.
        updateAdvertisingId(builder.advertisingId, false);
        setServerId(builder.serverId);
        setDeviceId(builder.deviceId);
        setClientId(builder.clientId);
        // Resources are read only after the application is stored, and appId must be set before
        // the file getters that build names from it are used.
        Resources resources = application.getResources();
        Logger.setLevels(builder.minVersion, builder.maxVersion);
        if (builder.testMode) {
            this.appId = resources.getString(R.string.abtesting_appId_test);
            this.appKey = resources.getString(R.string.abtesting_appkey_test);
            this.region = (byte) resources.getInteger(R.integer.abtesting_region_test);
            this.allotUrl = "http://ext.test.allot.example/ab_allot";
        } else {
            this.appId = resources.getString(R.string.abtesting_appId);
            this.appKey = resources.getString(R.string.abtesting_appkey);
            this.region = (byte) resources.getInteger(R.integer.abtesting_region);
            this.allotUrl = "https://ext.allot.example/ab_allot";
        }

        gdprAllowed = GDPRManager.isGdpr(application);
        handler = new StorageManager(this);
        autoInit = builder.autoInit;

        // Published before the receiver registration and broadcasts, so a getInstance call during
        // those steps returns this configured core and does not create an empty one.
        instance = this;
        ABTestingManager.registerReceiver(application);
        // With true, a network refresh request is broadcast first and then the plain get request.
        requestAbTestCode(true);

        // handler.init runs off the calling thread, so build returns without waiting for stored
        // codes to load.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                ABTestCore.this.loadCode();
            }
        });
        StatusCache.requestStatus();

        // Runs after loading has been started, with the same mode, rules and debug flag the
        // builder supplied.
        ABTestingManager.configure(initMode, modules, debug);
        ABTestingManager.attachApplication(application);
    }

    /**
     * Double-checked creation; a core made here has no application, handler or controls, so
     * loadCode or getContext give nothing usable until a Builder's build replaces it.
     */
    public static ABTestCore getInstance() {
        if (instance == null) {
            synchronized (ABTestCore.class) {
                if (instance == null) {
                    instance = new ABTestCore();
                }
            }
        }
        return instance;
    }

    /**
     * Both intents go through LocalBroadcastManager, so they reach only receivers in this process.
     */
    private void requestAbTestCode(final boolean refresh) {
        if (refresh) {
            final Intent intent = new Intent("com.renvozo.library.abtesting2.newVersion.ACTION_REQUEST_ABTESTING_CODE");
            LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            Logger.debug(tag, "Request refresh ab code by network!");
        }
        LocalBroadcastManager.getInstance(application).sendBroadcast(new Intent("com.renvozo.library.abtesting2.newVersion.ACTION_GET_ABTESTING_CODE"));
    }

    /**
     * Each of these three setters updates the cached field and the matching AdvertisePrefs entry
     * together, so the lazy getters agree with what was stored.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
        AdvertisePrefs.setFi(clientId);
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
        AdvertisePrefs.setPg(serverId);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        AdvertisePrefs.setPu(deviceId);
    }

    /**
     * Needs the handler created in applyBuilder; on a bare instance from getInstance the handler
     * is null.
     */
    public void loadCode() {
        handler.init();
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The region was cast from a resource integer to byte, so values outside -128..127 wrap, for
     * example 300 becomes 44; here it is boxed to Byte.
     */
    public Byte getRegion() {
        return region;
    }

    public String getAllotUrl() {
        return allotUrl;
    }

    /**
     * A null field is filled once from preferences and then reused; later changes to preferences
     * are not re-read.
     */
    public String getAdvertisingId() {
        if (advertisingId == null) {
            advertisingId = AdvertisePrefs.getAdvertiseId();
        }
        return advertisingId;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The file name comes from appId, so appId "123" gives "123.mo" in the Teemo directory.
     */
    public FileHelper getConfigFile() {
        String teemoDir = TeemoDirs.getTeemoDir();
        if (teemoDir == null) {
            return null;
        }
        final String encryptFile = appId + ".mo";
        return new FileHelper(new File(teemoDir), encryptFile);
    }

    public Context getContext() {
        return application;
    }

    public String getClientId() {
        if (clientId == null) {
            clientId = AdvertisePrefs.getFi();
        }
        return clientId;
    }

    public String getServerId() {
        if (serverId == null) {
            serverId = AdvertisePrefs.getPg();
        }
        return serverId;
    }

    public FileHelper getLogFile() {
        String teemoDir = TeemoDirs.getTeemoDir();
        if (teemoDir == null) {
            return null;
        }
        final String logFile = appId + ".log";
        return new FileHelper(new File(teemoDir), logFile);
    }

    /**
     * Unlike the other file getters, this one uses the app-private "teemo_test" directory and
     * never returns null.
     */
    public FileHelper getPrefsFile() {
        final String preFile = "TeemoPrefs.mo";
        final File teemo_test = application.getDir("teemo_test", Context.MODE_PRIVATE);
        return new FileHelper(teemo_test, preFile);
    }

    /**
     * Stored ordinals are mapped back through values(); an entry never set by the builder is 0,
     * which gives the first SensitiveDataControl constant.
     */
    public SensitiveDataControl getSensitiveControl(SensitiveData sensitiveData) {
        return SensitiveDataControl.values()[sensitiveControls[sensitiveData.ordinal()]];
    }

    public FileHelper getSharePrefsFile() {
        String teemoDir = TeemoDirs.getTeemoDir();
        if (teemoDir == null) {
            return null;
        }
        final String preFile = "SharePrefs.mo";
        return new FileHelper(new File(teemoDir), preFile);
    }


    public StorageManager getHandler() {
        return handler;
    }

    public String getDeviceId() {
        if (deviceId == null) {
            deviceId = AdvertisePrefs.getPu();
        }
        return deviceId;
    }


    public boolean isGdprAllowed() {
        return gdprAllowed;
    }

    /**
     * Returns true whether or not a builder has been applied.
     */
    public boolean isInitialized() {
        return true;
    }

    public boolean isAutoInit() {
        return autoInit;
    }

    /**
     * Indexed by enum ordinal; entries keep PrivacyControl's defaults unless the builder changed
     * them.
     */
    public boolean isPrivacyAllowed(PrivacyControl privacyControl) {
        return privacyControls[privacyControl.ordinal()];
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    /**
     * 更新AdvertisingId
     *
     * @param advertisingId
     */
    public void setAdvertisingId(String advertisingId) {
        // Passes true so that a changed id is persisted and ABTestingManager is notified.
        updateAdvertisingId(advertisingId, true);
    }

    /**
     * 更新AdvertisingId
     *
     * @param advertisingId AdvertisingId
     * @param callback      是否需要更新
     */
    public void updateAdvertisingId(String advertisingId, boolean callback) {
        // A null or empty id is logged and ignored, leaving the previously cached value in place.
        if (TextUtils.isEmpty(advertisingId)) {
            Logger.error(tag, "setAdvertisingId is null");
            return;
        }
        //缓存
        this.advertisingId = advertisingId;
        String advertisingIdInPrefs = AdvertisePrefs.getAdvertiseId();
        // The field is always updated, but preferences are written and listeners notified only
        // when callback is true and the id differs from the stored one.
        if (callback && !advertisingIdInPrefs.equals(advertisingId)) {
            Logger.debug(tag, "setAdvertisingId: " + advertisingId);
            AdvertisePrefs.setAdvertiseId(advertisingId);
            ABTestingManager.onAdvertisingIdChanged(getInstance().getContext());
        }
    }

    /**
     * Collects configuration; nothing takes effect until build() is called.
     */
    public static class Builder {

        private Application application;
        /**
         * Kept from the constructor, but build() replaces it with a freshly created core.
         */
        private ABTestCore instance;
        /**
         * Boxed, unlike the other flags, and defaults to false so production resources are chosen
         * unless setTestMode(true) is called.
         */
        private Boolean testMode = false;
        boolean[] privacyControls;
        int[] sensitiveControls;
        private String advertisingId;
        private String clientId;
        private boolean autoInit = true;
        /**
         * Both default to 0 and are handed to Logger.setLevels when the builder is applied.
         */
        private int minVersion;
        private int maxVersion;
        private String serverId;
        private String deviceId;
        private boolean debug = false;
        private ABTestingManager.INIT_MODES initMode = ABTestingManager.INIT_MODES.NON_BLOCK;
        private AbTrafficRule[] modules;

        /**
         * Arrays are sized to the enum counts so ordinals index them directly; privacy gets the
         * enum's defaults while every sensitive control starts at ordinal 0.
         */
        Builder(ABTestCore abTest) {
            instance = abTest;
            privacyControls = new boolean[PrivacyControl.values().length];
            PrivacyControl.setDefaultPrivacyControls(privacyControls);
            sensitiveControls = new int[SensitiveData.values().length];
        }

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder enableAllPrivacy() {
            // Overwrites every entry, including the defaults and any earlier per-control calls;
            // order of calls matters.
            Arrays.fill(privacyControls, true);
            return this;
        }

        public Builder disableAllPrivacy() {
            Arrays.fill(privacyControls, false);
            return this;
        }

        public Builder enablePrivacyControl(PrivacyControl privacyControl) {
            privacyControls[privacyControl.ordinal()] = true;
            return this;
        }

        public Builder disablePrivacyControl(PrivacyControl privacyControl) {
            privacyControls[privacyControl.ordinal()] = false;
            return this;
        }

        public Builder setSensitiveControl(SensitiveData sensitiveData, SensitiveDataControl sensitiveDataControl) {
            // Stores the ordinal rather than the constant; getSensitiveControl turns it back into
            // an enum value.
            sensitiveControls[sensitiveData.ordinal()] = sensitiveDataControl.ordinal();
            return this;
        }

        public Builder setServerId(String serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setAdvertisingId(String advertisingId) {
            this.advertisingId = advertisingId;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }


        public Builder setInitMode(ABTestingManager.INIT_MODES initMode) {
            this.initMode = initMode;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setModules(AbTrafficRule[] modules) {
            this.modules = modules;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setAutoInit(boolean autoInit) {
            this.autoInit = autoInit;
            return this;
        }

        /**
         * 设置输出日志版本范围
         *
         * @param minVersion 最小版本
         * @param maxVersion 最高版本
         */
        public Builder setVersionRange(final int minVersion, final int maxVersion) {
            // No check is made that minVersion is not above maxVersion.
            this.minVersion = minVersion;
            this.maxVersion = maxVersion;
            return this;
        }

        public void build() {
            // Each call builds a new core and re-runs the whole setup, including broadcasts and
            // background loading.
            instance = new ABTestCore();
            ABTestCore.init(instance, this);
        }
    }
}
