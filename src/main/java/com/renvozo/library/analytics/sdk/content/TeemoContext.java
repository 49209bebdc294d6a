/*
 * Holds the analytics SDK's runtime settings: app identity, server endpoints, privacy and
 * sensitive-data flags, debug switches and a set of event buses. A TeemoContextBuilder collects
 * settings, and build() goes through create and the static initialize. That step constructs the
 * instance and publishes it through the ContextHolder, and through EventContentProvider.gInstance
 * when one exists, so getInstance can find it. It then starts a thread named MtAnalytics-init,
 * which runs the creation callback, subscribes the switcher manager to the dispatcher's switch bus
 * and reports the process id. The nested ServerConfig fills in endpoint URLs and falls back to
 * resource values for missing app info when initialize() runs. Several debug switches are read
 * lazily from the storage prefs and cached once storage is ready.
 */
package com.renvozo.library.analytics.sdk.content;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.renvozo.library.analytics.activity2.ActivityCallbacksFactory;
import com.renvozo.library.analytics.applist.CloudControlReader;
import com.renvozo.library.analytics.applist.GpsSwitchReader;
import com.renvozo.library.analytics.app.util.AppUtil;
import com.renvozo.library.analytics.file.FileHelper;
import com.renvozo.library.analytics.intent.IntentSignature;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.ActivityEvent;
import com.renvozo.library.analytics.observer.ControlLifecycle;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.observer.EventBus;
import com.renvozo.library.analytics.observer.EventSubscriber;
import com.renvozo.library.analytics.observer.InfoEvent;
import com.renvozo.library.analytics.observer.LifecycleEvent;
import com.renvozo.library.analytics.observer.ObserverSubject;
import com.renvozo.library.analytics.permission.PermissionHelper;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.thread.InitCheckRunnable;
import com.renvozo.library.analytics.thread.InitializableComponent;
import com.renvozo.library.analytics.core.res.IntRes;
import com.renvozo.library.analytics.core.res.StringRes;
import com.renvozo.library.analytics.core.data.ActivityCache;
import com.renvozo.library.analytics.app.data.DataConfig;
import com.renvozo.library.analytics.core.api.DataProvider;
import com.renvozo.library.analytics.core.api.EventHandler;
import com.renvozo.library.analytics.core.id.IdProvider;
import com.renvozo.library.analytics.core.data.ListenerList;
import com.renvozo.library.analytics.core.api.NetworkHelper;
import com.renvozo.library.analytics.core.api.Tracker;
import com.renvozo.library.gdprsdk.GDPRManager;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public class TeemoContext implements InitializableComponent {
    private static final String TAG = "TeemoContext";

    @SuppressLint("StaticFieldLeak")
    private static volatile ContextHolder sHolder;

    /**
     * Process-wide flag that only setTestDbEnabled changes, and only while the storage permission
     * is granted.
     */
    private static boolean sTestDbEnabled = false;
    private final boolean mLocalOnly;
    private final Context mContext;
    private final ServerConfig mConfig;
    private final boolean mGdprEnabled;
    private final StorageManager mStorage;
    private final IdProvider.GidProvider mSwitcherConfig;
    private final IdProvider.GidListener mSwitcherListener;
    private final DataConfig.DataConfigOptions mHeaderProvider;
    private final DataProvider mDataProvider;
    private final EventHandler mSettings;
    private final Tracker mTracker;
    private final NetworkHelper mNetworkHelper;
    /**
     * Owns the locally stored switcher states over mStorage. It is initialized in initialize() and
     * joins the switch bus on the init thread.
     */
    private final SwitcherManager mSwitchController;
    private final Application.ActivityLifecycleCallbacks mActivityCallbacks;
    /**
     * Keyed by handler key. Registration and lookup are both annotated main-thread only.
     */
    private final HashMap<String, BundleHandler> mBundleHandlers;
    private boolean mDebugEnabled = false;
    private boolean mSilentMode;
    /**
     * Indexed by PrivacyControl ordinal. Its length is that of the builder's array if one was
     * given, otherwise the number of PrivacyControl constants.
     */
    private boolean[] mPrivacyControls;
    private boolean mLegacy;
    private boolean mAutoInit;
    /**
     * The three Boolean caches are null until read from prefs. They stay null while storage is
     * uninitialized, so a later call tries the read again.
     */
    private Boolean mCachedDebugSwitch;
    private Boolean mCachedServerDebug;
    private Boolean mCachedDebugEnvSwitch;
    /**
     * Indexed by SensitiveData ordinal, and each value is an ordinal into
     * SensitiveDataControl.values(). It is package-visible, not private.
     */
    int[] mSensitiveControls;
    /**
     * Created on first use by getDispatcher.
     */
    private EventDispatcher mEventDispatcher;
    private final ActivityCache<Activity, IntentSignature> mActivityCache;
    private final ListenerList<Event<IntentSignature>> mStartListeners;
    private final ListenerList<Event<IntentSignature>> mStopListeners;

    /**
     * mStorage must be assigned before the tracker, network helper and switcher manager are built,
     * because each of them is constructed over it.
     */
    private TeemoContext(@NonNull TeemoContextBuilder builder) {
        mContext = builder.mContext;
        mLegacy = builder.mDebugFlag;
        mGdprEnabled = GDPRManager.isGdpr(mContext);
        mLocalOnly = builder.mLocalOnly;

        mConfig = new ServerConfig(builder);
        // Replaces the true set in the ServerConfig constructor with the builder's mAutoInit,
        // which defaults to true.
        mConfig.setEnabled(builder.mAutoInit);

        mStorage = new StorageManager(this);
        mSwitcherConfig = builder.mSwitcherConfig;
        mSwitcherListener = builder.mSwitcherListener;
        mHeaderProvider = builder.mHeaderProvider;

        mActivityCache = builder.mActivityCache;
        mStartListeners = builder.mStartListeners;
        mStopListeners = builder.mStopListeners;

        mDataProvider = builder.mDataProvider;
        mSettings = builder.mSettings;
        mSilentMode = builder.mSilentMode;
        mTracker = new CloudControlReader(mStorage);
        mNetworkHelper = new GpsSwitchReader(mStorage);
        mSwitchController = new SwitcherManager(mStorage, builder.mSwitchers);
        mActivityCallbacks = ActivityCallbacksFactory.create(this);
        mBundleHandlers = new HashMap<>();

        mAutoInit = builder.mNewMode;
        mDebugEnabled = builder.mDebugMode;
        if (builder.mPrivacyFlags != null) {
            // The array is copied, so later edits to the caller's array don't change this context.
            mPrivacyControls = Arrays.copyOf(builder.mPrivacyFlags, builder.mPrivacyFlags.length);
        } else {
            mPrivacyControls = new boolean[PrivacyControl.values().length];
            // With no builder flags, the array is sized to the enum and filled by PrivacyControl's
            // own defaults.
            PrivacyControl.setDefaultPrivacyControls(mPrivacyControls);
        }
        if (builder.mSensitiveFlags != null) {
            mSensitiveControls = Arrays.copyOf(builder.mSensitiveFlags, builder.mSensitiveFlags.length);
        } else {
            // Left all zeros, so every SensitiveData type maps to SensitiveDataControl.values()[0]
            // until flags are supplied.
            mSensitiveControls = new int[SensitiveData.values().length];
        }
    }

    /**
     * Returns null until a context has been built or the content provider holds a holder. The
     * provider is consulted only while sHolder is null; after that the cached holder is reused.
     */
    public static TeemoContext getInstance() {
        if (null == sHolder && EventContentProvider.gInstance != null) {
            sHolder = EventContentProvider.gInstance.teemoContextHolder;
        }
        return null == sHolder ? null : sHolder.getContext();
    }

    public static boolean isTestDbEnabled() {
        return sTestDbEnabled;
    }

    public static void setTestDbEnabled(Context context, boolean enable) {
        // The flag changes only when WRITE_EXTERNAL_STORAGE is granted; without it the call just
        // logs a warning.
        if (PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            boolean changed = (sTestDbEnabled != enable);
            sTestDbEnabled = enable;
            // The provider's test DB helper is reset only when the value actually flips, so
            // setting the same value twice does nothing more.
            if (changed) {
                if (EventContentProvider.gInstance != null) {
                    EventContentProvider.gInstance.resetTestDBHelper();
                }
            }
        } else {
            AnalyticsLog.warn("TeemoContext", "Can't Open the external data event record because of permission not get");
        }
    }

    public static void setConfigEnabled(boolean enable) {
        // Does nothing when no instance exists yet.
        final TeemoContext instance = getInstance();
        if (instance != null) {
            instance.mConfig.setEnabled(enable);
        }
    }

    public short getAppVersionCode() {
        return mConfig.mAppVersionCode;
    }

    public DataProvider getDataProvider() {
        return mDataProvider;
    }

    @Nullable
    public IdProvider.GidListener getSwitcherListener() {
        return mSwitcherListener;
    }

    public IdProvider.GidProvider getSwitcherConfig() {
        return mSwitcherConfig;
    }

    public String getGidUrl() {
        return mConfig.mGidUrl;
    }

    @Nullable
    public FileHelper getLogFile() {
        // Returns null when the SDK directory path can't be resolved. Otherwise the file is named
        // after mAppKey, so it depends on the builder or initialize() having set the key.
        final String teemoDirPath = TeemoConstants.StoragePaths.getTeemoDirPath(mContext);
        if (teemoDirPath == null) {
            return null;
        }
        return new FileHelper(new File(teemoDirPath), mConfig.mAppKey + ".log");
    }

    @Nullable
    public DataConfig.DataConfigOptions getHeaderProvider() {
        return mHeaderProvider;
    }

    @WorkerThread
    public EventDispatcher getDispatcher() {
        // Lazily creates a single dispatcher. The init thread started by the static initialize is
        // one caller.
        if (mEventDispatcher == null) {
            mEventDispatcher = new EventDispatcher();
        }
        return mEventDispatcher;
    }

    public EventHandler getSettings() {
        return mSettings;
    }

    @NonNull
    public FileHelper getPrefs() {
        // Each call builds a new FileHelper over the private app directory named by
        // TeemoConstants.DIR_NAME. Unlike the other file getters it never returns null.
        return new FileHelper(mContext.getDir(TeemoConstants.DIR_NAME, Context.MODE_PRIVATE), "TeemoPrefs.mo");
    }

    public String getGidQueryUrl() {
        return mConfig.mGidQueryUrl;
    }

    public String getAppId() {
        return mConfig.mAppId;
    }

    public byte getPlatformId() {
        return 13;
    }

    public SensitiveDataControl getSensitiveDataControl(SensitiveData type) {
        // Maps the stored int back to an enum constant. A stored value outside the
        // SensitiveDataControl range throws ArrayIndexOutOfBoundsException.
        return SensitiveDataControl.values()[mSensitiveControls[type.ordinal()]];
    }

    public boolean isServerDebugEnabled() {
        // The pref is stored as a string and parsed with Boolean.valueOf, so anything other than
        // "true" (any case) counts as false. Before storage is initialized it returns false
        // without caching, so the first call after storage is ready does the real read.
        if (mCachedServerDebug == null) {
            if (mStorage == null || !mStorage.isInitialized()) {
                AnalyticsLog.debug(TAG, "storage is not ready for get debug info!");
                return false;
            }
            mCachedServerDebug = Boolean.valueOf(mStorage.getPrefsHelper().getString("SERVER_DEBUG_SWITCH", String.valueOf(false)));
        }
        return mCachedServerDebug;
    }

    @Nullable
    public FileHelper getSharePrefs() {
        final String teemoDirPath = TeemoConstants.StoragePaths.getTeemoDirPath(mContext);
        if (teemoDirPath == null) {
            return null;
        }
        return new FileHelper(new File(teemoDirPath), "SharePrefs.mo");
    }

    @NonNull
    public StorageManager getStorage() {
        return mStorage;
    }

    /**
     * With the server debug switch on, the env switch picks one of the two debug endpoints.
     * Otherwise the report URL set by ServerConfig.initialize() is used.
     */
    public String getRabbitPlainUrl() {
        //debug模式下，切换到debug包发送接口
        if (isServerDebugEnabled()) {
            // Example: with the server debug switch on and the env switch on, the test-debug
            // endpoint is chosen; with the env switch off, the plain debug endpoint is chosen.
            return isDebugEnvSwitchOn() ? "https://test-debug-rabbit.analytics.example/plain" : "https://debug-rabbit.analytics.example/plain";
        }
        return mConfig.mReportUrl;
    }

    private boolean isDebugEnvSwitchOn() {
        // Uses the same lazy, storage-gated caching as isServerDebugEnabled, but reads the
        // SERVER_DEBUG_ENV_SWITCH key.
        if (mCachedDebugEnvSwitch == null) {
            if (mStorage == null || !mStorage.isInitialized()) {
                AnalyticsLog.debug(TAG, "storage is not ready for get debug test env info!");
                return false;
            }
            mCachedDebugEnvSwitch = Boolean.valueOf(mStorage.getPrefsHelper().getString("SERVER_DEBUG_ENV_SWITCH", String.valueOf(false)));
        }
        return mCachedDebugEnvSwitch;
    }

    public boolean isConfigEnabled() {
        return mConfig.mEnabled;
    }

    public boolean isDebugEnabled() {
        return mDebugEnabled;
    }

    public boolean isAutoInit() {
        return mAutoInit;
    }

    @Deprecated
    public boolean isLegacyMode() {
        // Returns false whatever the builder set.
        return false;
    }

    public boolean isGdprEnabled() {
        return mGdprEnabled;
    }

    public boolean isLocalOnly() {
        return mLocalOnly;
    }

    public boolean isPrivacyControlEnabled(PrivacyControl control) {
        // In debug mode a control also needs the value 1 in PrivacyControlIndex.enabledFlags; any
        // other value disables it whatever the stored flag says. Example: debug on, index value 0,
        // stored true gives false. Outside debug mode only the stored flag counts.
        if (isDebugEnabled()) {
            int controlState = PrivacyControlIndex.enabledFlags[control.ordinal()];
            if (controlState != 1) {
                return false;
            }
        }
        return mPrivacyControls[control.ordinal()];
    }

    /**
     * 返回某一类数据的开关状态
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean isPrivacyControlSet(PrivacyControl control) {
        // Returns the raw stored flag and, unlike isPrivacyControlEnabled, ignores debug mode and
        // the index table.
        boolean controlState = mPrivacyControls[control.ordinal()];
        return controlState;
    }

    @Deprecated
    public boolean isPrivacyControlEnabledLegacy(PrivacyControl control) {
        return isPrivacyControlEnabled(control);
    }

    @Override
    public boolean isInitialized() {
        // True only when all three report ready. ServerConfig's check needs a non-empty key,
        // secret and id and a positive version code.
        return mConfig.isInitialized() && mStorage.isInitialized() && mSwitchController.isInitialized();
    }

    /**
     * ServerConfig.initialize() is what fills in the endpoint URLs and any missing app info, so the
     * URL getters return null until this has run.
     */
    @Override
    public void initialize() {
        // Config runs first, then storage, then the switcher manager that was built over mStorage.
        mConfig.initialize();
        mStorage.initialize();
        mSwitchController.initialize();
    }

    public boolean isSilentMode() {
        return mSilentMode;
    }

    public boolean isServerDebugSwitchOn() {
        // Reads the same SERVER_DEBUG_SWITCH key as isServerDebugEnabled but caches it in its own
        // field, and returns false without logging while storage isn't ready.
        if (mCachedDebugSwitch == null) {
            if (mStorage == null || !mStorage.isInitialized()) {
                return false;
            }
            mCachedDebugSwitch = Boolean.valueOf(mStorage.getPrefsHelper().getString("SERVER_DEBUG_SWITCH", String.valueOf(false)));
        }
        return mCachedDebugSwitch;
    }

    public boolean isSwitcherEnabled(Switcher switcher) {
        // Switchers not limited to cloud control are answered by the local switcher manager.
        // Cloud-only ones go to the tracker (app list) or the network helper (location), both of
        // which read from storage. Any other cloud-only switcher gives false.
        if (!switcher.isCloudControlOnly()) {
            return mSwitchController.isSwitcherEnabled(switcher);
        }

        if (switcher == Switcher.APP_LIST) {
            return getTracker().isAppListEnabled();
        } else if (switcher == Switcher.LOCATION) {
            return getNetworkHelper().isGpsEnabled();
        }
        return false;
    }

    public boolean isFeatureDisabled() {
        // Returns false in every case.
        return false;
    }

    @MainThread
    public Bundle handleBundle(TeemoContext context, @NonNull String key, @Nullable String className, @Nullable Bundle content) {
        // Returns null when no handler is registered for the key. The context argument, not this,
        // is what the handler receives.
        BundleHandler handler = mBundleHandlers.get(key);
        return handler == null ? null : handler.handle(context, key, className, content);
    }

    public boolean isTestMode() {
        // Reflects the builder's mDebugFlag as held by ServerConfig, the same flag that selects
        // test endpoints in initialize().
        return mConfig.mDebugMode;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void disableSwitchers(Switcher... switchers) {
        // Forwards the switchers to the manager's fireSwitchersChanged and changes nothing here
        // directly.
        mSwitchController.fireSwitchersChanged(switchers);
    }

    @MainThread
    public void registerBundleHandler(String key, BundleHandler handler) {
        // A second registration under the same key replaces the first.
        mBundleHandlers.put(key, handler);
    }

    public void setAllPrivacyControls(boolean state) {
        Arrays.fill(mPrivacyControls, state);
    }

    public String getServerKey() {
        return mConfig.mChannel;
    }

    public byte getChannelId() {
        return mConfig.mChannelId;
    }

    public void setDebugMode(boolean mode) {
        // Affects isPrivacyControlEnabled and what publishDebugState reports later; it does not
        // publish anything itself.
        mDebugEnabled = mode;
    }

    public String getAbAllotUrl() {
        return mConfig.mAbAllotUrl;
    }

    public void setPrivacyControl(PrivacyControl control, boolean enable) {
        // Writes only the in-memory array; nothing in this method persists it.
        mPrivacyControls[control.ordinal()] = enable;
    }

    public Application.ActivityLifecycleCallbacks getActivityCallbacks() {
        return mActivityCallbacks;
    }

    public void setPrivacyControls(boolean enable, PrivacyControl... controls) {
        // A call with no controls changes nothing.
        for (PrivacyControl c : controls) {
            mPrivacyControls[c.ordinal()] = enable;
        }
    }

    public ListenerList<Event<IntentSignature>> getStopListeners() {
        return mStopListeners;
    }

    public void setServerDebugSwitch(boolean state) {
        // Only with storage initialized does it update the cache and persist the value as a
        // string. Otherwise it only logs an error, and the stored state stays as it was.
        if (mStorage != null && mStorage.isInitialized()) {
            mCachedServerDebug = state;
            mStorage.getPrefsHelper().putString4("SERVER_DEBUG_SWITCH", String.valueOf(state));
        } else {
            AnalyticsLog.error(TAG, "You can't change the debug state now!");
        }
    }

    public ActivityCache<Activity, IntentSignature> getActivityCache() {
        return mActivityCache;
    }

    public void setServerDebugEnvSwitch(boolean on) {
        // Same storage gate as setServerDebugSwitch, for the env switch key and its cache.
        if (mStorage != null && mStorage.isInitialized()) {
            mCachedDebugEnvSwitch = on;
            mStorage.getPrefsHelper().putString4("SERVER_DEBUG_ENV_SWITCH", String.valueOf(mCachedDebugEnvSwitch));
        } else {
            AnalyticsLog.error(TAG, "You can't change the debug test env state now!");
        }
    }

    public ListenerList<Event<IntentSignature>> getStartListeners() {
        return mStartListeners;
    }

    public String getAppKey() {
        return mConfig.mAppKey;
    }

    /**
     * setSwitchersAsyncOff is used here, while setSwitchersEnabledLocal goes through
     * setSwitchersAsync. The two setters take different paths in the switcher manager.
     */
    public void setSwitchersEnabled(boolean state, Switcher... switchers) {
        mSwitchController.setSwitchersAsyncOff(state, switchers);
    }

    public String getAppSecret() {
        return mConfig.mAppSecret;
    }

    public void setSwitchersEnabledLocal(boolean state, Switcher... switchers) {
        mSwitchController.setSwitchersAsync(state, switchers);
    }

    @Nullable
    public FileHelper getAppFile() {
        // The file is named after the app key with a .mo suffix in the SDK directory; returns null
        // when that directory path is unavailable.
        final String teemoDirPath = TeemoConstants.StoragePaths.getTeemoDirPath(mContext);
        if (teemoDirPath == null) {
            return null;
        }
        return new FileHelper(new File(teemoDirPath), mConfig.mAppKey + ".mo");
    }

    public Tracker getTracker() {
        return mTracker;
    }

    public String getUserAgent() {
        // Fills the control URL template's three %s slots with the app key, the app version name
        // and the SDK version string. It returns an empty string while mControlUrl is null or
        // empty, which is the case before initialize().
        String res = "";
        if (null != mConfig.mControlUrl && mConfig.mControlUrl.length() != 0) {
            res = String.format(mConfig.mControlUrl, getAppKey(), AppUtil.getVersionName(mContext), "5.3.0-beta-1");
        }
        return res;
    }

    public Context getContext() {
        return mContext;
    }

    public NetworkHelper getNetworkHelper() {
        return mNetworkHelper;
    }

    public String getUrgentControlUrl() {
        String res = "";
        // The urgent-control template has one %s, filled with the app key. The result is empty
        // before initialize() sets the template.
        if (null != mConfig.mUrgentControlUrl && mConfig.mUrgentControlUrl.length() != 0) {
            res = String.format(mConfig.mUrgentControlUrl, getAppKey());
        }
        return res;
    }

    /**
     * Package-level access for the init Runnable, which subscribes this manager to the switch bus.
     */
    static SwitcherManager getSwitchController(TeemoContext context) {
        return context.mSwitchController;
    }

    /**
     * Used by ServerConfig.initialize() to reach resources through the outer instance.
     */
    static Context getAppContext(TeemoContext context) {
        return context.mContext;
    }

    static TeemoContext create(TeemoContextBuilder builder) {
        return initialize(builder);
    }

    /**
     * Holds app identity and endpoint URLs. The constructor copies builder values, and
     * initialize() chooses test or production URLs by mDebugMode and replaces missing values from
     * string and integer resources.
     */
    private class ServerConfig implements InitializableComponent {
        final TeemoContext mOuter;
        private String mGidUrl;
        private String mReportUrl;
        private String mControlUrl;
        private String mAbAllotUrl;
        private String mGidQueryUrl;
        private String mUrgentControlUrl;
        private boolean mEnabled;
        private String mAppKey;
        private String mAppSecret;
        private String mAppId;
        private String mChannel;
        private byte mChannelId;
        private boolean mDebugMode;
        private short mAppVersionCode;

        @SuppressWarnings("SpellCheckingInspection")
        ServerConfig(TeemoContextBuilder builder) {
            // The outer instance is kept so initialize() can reach the application context through
            // getAppContext.
            mOuter = TeemoContext.this;
            // Defaults to true; the outer constructor overwrites it with the builder's mAutoInit
            // right after this constructor returns.
            mEnabled = true;
            mAppKey = builder.mAppKey;
            mAppSecret = builder.mAppSecret;
            mAppId = builder.mAppId;
            mAppVersionCode = builder.mAppVersionCode;
            mChannel = builder.mChannel;
            mChannelId = builder.mChannelId;
            // Taken from the builder's mDebugFlag, not its mDebugMode; it decides the endpoint set
            // and the resource fallbacks.
            mDebugMode = builder.mDebugFlag;
        }

        void setEnabled(boolean state) {
            mEnabled = state;
        }

        @Override
        public void initialize() {
            if (mDebugMode) {
                mGidUrl = "http://test.gid.analytics.example/refresh_gid";
                mReportUrl = "http://test.rabbit.analytics.example/plain";
                mControlUrl = "http://test.rabbit.analytics.example/control?app_key=%s&app_version=%s&sdk_version=%s";
                mUrgentControlUrl = "http://test.rabbit.analytics.example/urgent_control?app_key=%s";
                mAbAllotUrl = "http://test.meepo.analytics.example/ab_allot";
                mGidQueryUrl = "https://test-gid-gdi-external.analytics.example/info/sdk/query";
                Resources res = TeemoContext.getAppContext(mOuter).getResources();
                // If any one of key, secret or id is empty, or the version code is at most 0, all
                // four are replaced from test resources together. Example: key given but version
                // code 0 means key, secret, id and code all come from resources.
                if (TextUtils.isEmpty(mAppKey) || TextUtils.isEmpty(mAppSecret) || TextUtils.isEmpty(mAppId) || mAppVersionCode <= 0) {
                    mAppKey = res.getString(StringRes.testAppKey);
                    mAppSecret = res.getString(StringRes.testAppSecret);
                    mAppId = res.getString(StringRes.testAppId);
                    // The resource integer is cast to short, so values above 32767 wrap.
                    mAppVersionCode = (short) res.getInteger(IntRes.testVersionCode);
                }
                // Exceptions from the channel lookup are swallowed so they don't stop
                // initialization. If the channel string is found but the id lookup throws, the new
                // channel stays paired with the old id.
                try {
                    if (TextUtils.isEmpty(mChannel) || mChannelId <= 0) {
                        mChannel = res.getString(StringRes.testChannel);
                        mChannelId = (byte) res.getInteger(IntRes.testChannelId);
                    }
                } catch (Exception ignore) {
                }
            } else {
                // The production branch mirrors the test branch, with production endpoints and the
                // non-test resource ids.
                mGidUrl = "https://gondar.analytics.example/refresh_gid";
                mReportUrl = "https://rabbit.analytics.example/plain";
                mControlUrl = "https://rabbit.analytics.example/control?app_key=%s&app_version=%s&sdk_version=%s";
                mUrgentControlUrl = "https://rabbit.analytics.example/urgent_control?app_key=%s";
                mAbAllotUrl = "https://meepo.analytics.example/ab_allot";
                mGidQueryUrl = "https://gid-gdi-external.analytics.example/info/sdk/query";
                Resources res = TeemoContext.getAppContext(mOuter).getResources();
                if (TextUtils.isEmpty(mAppKey) || TextUtils.isEmpty(mAppSecret) || TextUtils.isEmpty(mAppId) || mAppVersionCode <= 0) {
                    mAppKey = res.getString(StringRes.appKey);
                    mAppSecret = res.getString(StringRes.appSecret);
                    mAppId = res.getString(StringRes.appId);
                    mAppVersionCode = (short) res.getInteger(IntRes.versionCode);
                }
                try {
                    if (TextUtils.isEmpty(mChannel) || mChannelId <= 0) {
                        mChannel = res.getString(StringRes.channel);
                        mChannelId = (byte) res.getInteger(IntRes.channelId);
                    }
                } catch (Exception ignore) {
                }
            }
            // The log line marks which branch ran, without printing the secret.
            String mode = mDebugMode ? " in mode t" : " in mode n";
            AnalyticsLog.infoFormat(TAG, "Start with AppKey: %s%s", mAppKey, mode);
        }

        @Override
        public boolean isInitialized() {
            // Channel fields are not part of the readiness check.
            return !TextUtils.isEmpty(mAppKey) && !TextUtils.isEmpty(mAppSecret) && !TextUtils.isEmpty(mAppId) && mAppVersionCode > 0;
        }
    }

    /**
     * Collects settings in package fields that the TeemoContext constructor reads directly; every
     * setter returns this for chaining.
     */
    public static class TeemoContextBuilder {
        @Deprecated
        boolean mLegacy = true;
        final ContextHolder mHolder;
        final Context mContext;
        ArrayMap<Switcher, Boolean> mSwitchers;
        /**
         * Becomes ServerConfig's mEnabled, which isConfigEnabled reports.
         */
        boolean mAutoInit = true;
        ContextCallback mCallbackHandler;
        /**
         * Null means PrivacyControl's defaults are used. A given array is copied at build time.
         */
        boolean[] mPrivacyFlags = null;
        int[] mSensitiveFlags = null;
        boolean mDebugMode;
        /**
         * Becomes the context's mAutoInit, which isAutoInit reports. The builder's mAutoInit goes
         * to the config's enabled flag instead.
         */
        boolean mNewMode;
        boolean mSilentMode = false;
        String mAppKey;
        String mAppSecret;
        String mAppId;
        short mAppVersionCode;
        String mChannel;
        byte mChannelId;
        /**
         * Selects test endpoints and test resource fallbacks in ServerConfig, and is what
         * isTestMode returns.
         */
        boolean mDebugFlag = false;
        boolean mLocalOnly;
        EventHandler mSettings;
        DataProvider mDataProvider;
        @Nullable
        IdProvider.GidListener mSwitcherListener;
        IdProvider.GidProvider mSwitcherConfig;
        @Nullable
        DataConfig.DataConfigOptions mHeaderProvider;
        ActivityCache<Activity, IntentSignature> mActivityCache;
        ListenerList<Event<IntentSignature>> mStartListeners;
        ListenerList<Event<IntentSignature>> mStopListeners;

        /**
         * At build time the holder receives the new context and also becomes the static sHolder.
         */
        public TeemoContextBuilder(Context context, @NonNull ContextHolder holder) {
            mContext = context;
            mHolder = holder;
        }

        public TeemoContextBuilder setStopListeners(ListenerList<Event<IntentSignature>> stopListeners) {
            mStopListeners = stopListeners;
            return this;
        }

        public TeemoContextBuilder setActivityCache(ActivityCache<Activity, IntentSignature> activityCache) {
            mActivityCache = activityCache;
            return this;
        }

        public TeemoContextBuilder setStartListeners(ListenerList<Event<IntentSignature>> startListeners) {
            mStartListeners = startListeners;
            return this;
        }

        @SuppressWarnings("SpellCheckingInspection")
        public TeemoContextBuilder setAppInfo(@NonNull String appkey, @NonNull String appSecret, @NonNull String appId, short versionCode, @Nullable String channel, byte chCode) {
            this.mAppKey = appkey;
            this.mAppSecret = appSecret;
            this.mAppId = appId;
            this.mAppVersionCode = versionCode;
            this.mChannel = channel;
            this.mChannelId = chCode;
            return this;
        }

        public TeemoContextBuilder setDebugMode(boolean debugMode) {
            // Becomes the context's mDebugEnabled, which gates isPrivacyControlEnabled.
            this.mDebugMode = debugMode;
            return this;
        }

        public TeemoContextBuilder setNewMode(boolean mode) {
            this.mNewMode = mode;
            return this;
        }

        @Deprecated
        public TeemoContextBuilder setLegacyMode(boolean mode) {
            this.mLegacy = mode;
            return this;
        }

        public TeemoContextBuilder setAutoInit(boolean autoInit) {
            this.mAutoInit = autoInit;
            return this;
        }

        public TeemoContextBuilder setDataProvider(DataProvider dataProvider) {
            mDataProvider = dataProvider;
            return this;
        }

        public TeemoContextBuilder setGidListener(@Nullable IdProvider.GidListener switcherListener) {
            mSwitcherListener = switcherListener;
            return this;
        }

        public TeemoContextBuilder setGidProvider(IdProvider.GidProvider switcherConfig) {
            mSwitcherConfig = switcherConfig;
            return this;
        }

        public TeemoContextBuilder setLocalOnly(boolean localOnly) {
            this.mLocalOnly = localOnly;
            return this;
        }

        public TeemoContextBuilder setDebugFlag(boolean debug) {
            this.mDebugFlag = debug;
            return this;
        }

        public TeemoContextBuilder setCallbackHandler(ContextCallback mCallbackHandler) {
            this.mCallbackHandler = mCallbackHandler;
            return this;
        }

        public TeemoContextBuilder setHeaderProvider(@Nullable DataConfig.DataConfigOptions headerProvider) {
            mHeaderProvider = headerProvider;
            return this;
        }

        public TeemoContextBuilder setSettings(EventHandler settings) {
            mSettings = settings;
            return this;
        }

        public TeemoContextBuilder setPrivacyFlags(boolean[] flags) {
            // Indexed by PrivacyControl ordinal and copied at build, so later edits to the array
            // have no effect.
            mPrivacyFlags = flags;
            return this;
        }

        public TeemoContextBuilder setSilentMode(boolean silent) {
            mSilentMode = silent;
            return this;
        }

        public TeemoContextBuilder setSensitiveFlags(int[] flags) {
            // Each entry must be a valid SensitiveDataControl ordinal, or getSensitiveDataControl
            // throws for that type.
            mSensitiveFlags = flags;
            return this;
        }

        public TeemoContextBuilder setSwitchers(ArrayMap<Switcher, Boolean> switchers) {
            this.mSwitchers = switchers;
            return this;
        }

        public TeemoContext build() {
            // Creates the instance and also makes it the process-wide one through the holder.
            return TeemoContext.create(this);
        }
    }

    /**
     * Registered by key through registerBundleHandler and invoked by handleBundle on the main
     * thread.
     */
    public interface BundleHandler {
        Bundle handle(TeemoContext context, @NonNull String id, @Nullable String processName, @Nullable Bundle content);
    }

    /**
     * The callback is placed in the Runnable run on the MtAnalytics-init thread, not on the thread
     * that called build().
     */
    public interface ContextCallback {
        void onContextCreated(TeemoContext context);
    }

    /**
     * The context is published before any initialization, so getInstance can return one whose
     * isInitialized is still false. The callback, the switch-bus subscription and the process-id
     * report go on a new thread, so build() returns without waiting for them.
     */
    private static TeemoContext initialize(final TeemoContextBuilder builder) {
        TeemoContext context = new TeemoContext(builder);
        sHolder = builder.mHolder;
        builder.mHolder.setContext(context);
        if (EventContentProvider.gInstance != null) {
            EventContentProvider.gInstance.teemoContextHolder = sHolder;
        }

        final TeemoContext _context = context;
        Thread thread = new Thread(new InitCheckRunnable(context, new Runnable() {
            @Override
            public void run() {
                if (builder.mCallbackHandler != null) {
                    builder.mCallbackHandler.onContextCreated(_context);
                }
                EventDispatcher dispatcher = _context.getDispatcher();
                // The switcher manager joins the switch bus first; after that, the process id is
                // reported to any state-bus observers.
                getSwitchController(_context).subscribe(EventDispatcher.getSwitchBus(dispatcher));
                EventDispatcher.flushProcessId(dispatcher);
            }
        }), "MtAnalytics-init");
        thread.start();
        return context;
    }

    /**
     * Keeps five separate buses, one per event type, each an anonymous ObserverSubject. The post
     * methods add the given object as an observer of its bus, and the subscribe methods let a
     * subscriber attach itself to a bus.
     */
    public static class EventDispatcher {
        private final EventBus<ActivityEvent> mActivityBus = new ObserverSubject<ActivityEvent>() {
        };
        private final EventBus<InfoEvent> mInfoBus = new ObserverSubject<InfoEvent>() {
        };
        private final EventBus<ControlLifecycle> mStateBus = new ObserverSubject<ControlLifecycle>() {
        };
        private final EventBus<SwitcherManager.SwitcherListener> mSwitchBus = new ObserverSubject<SwitcherManager.SwitcherListener>() {
        };
        private final EventBus<LifecycleEvent> mLifecycleBus = new ObserverSubject<LifecycleEvent>() {
        };

        private void reportProcessId() {
            // With no state observers nothing is built or sent. The pid from
            // android.os.Process.myPid() is sent as a string.
            if (mStateBus.getObserverCount() > 0) {
                Event<String> event = new Event<>(String.valueOf(android.os.Process.myPid()));
                mStateBus.getObserverProxy().onProcessStart(event);
            }
        }

        public void publishDebugState() {
            // Uses the static instance rather than an owning context. Nothing is sent if there is
            // no instance or no lifecycle observer.
            final TeemoContext instance = getInstance();
            if (mLifecycleBus.getObserverCount() > 0 && instance != null) {
                mLifecycleBus.getObserverProxy().onDebugStateChanged(instance.isDebugEnabled());
            }
        }

        public void postActivityEvent(ActivityEvent event) {
            // Adds event as an observer of the activity bus.
            mActivityBus.addObserver(event);
        }

        public void subscribeActivityEvents(EventSubscriber<ActivityEvent> s) {
            s.subscribe(mActivityBus);
        }

        public void postLifecycleEvent(LifecycleEvent event) {
            mLifecycleBus.addObserver(event);
        }

        public void postInfoEvent(InfoEvent event) {
            mInfoBus.addObserver(event);
        }

        public void subscribeInfoEvents(EventSubscriber<InfoEvent> s) {
            s.subscribe(mInfoBus);
        }

        public void postControlLifecycle(ControlLifecycle lifecycle) {
            mStateBus.addObserver(lifecycle);
        }

        public void postSwitcherEvent(SwitcherManager.SwitcherListener event) {
            mSwitchBus.addObserver(event);
        }

        /**
         * Returns the bus as a raw EventBus, in the form the init Runnable passes to
         * SwitcherManager.subscribe.
         */
        static EventBus getSwitchBus(EventDispatcher dispatcher) {
            return dispatcher.mSwitchBus;
        }

        /**
         * Lets the init Runnable reach the private reportProcessId.
         */
        static void flushProcessId(EventDispatcher dispatcher) {
            dispatcher.reportProcessId();
        }
    }
}
