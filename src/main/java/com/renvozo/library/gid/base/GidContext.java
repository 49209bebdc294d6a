/*
 * Holds the process-wide GID configuration and services behind a static instance that the
 * constructor sets. The constructor sets logging, reads GDPR state, copies or defaults the privacy
 * flags, registers activity lifecycle callbacks and picks a client through GidStrategyFactory. It
 * then starts the "MtGid-init" thread with InitializeThenRunTask, passing this context as the
 * Initializable and a Runnable that calls the client's onInit and registers the process. init()
 * loads InternalConfig (from a test config map in internal_test mode, otherwise from resources)
 * and then initializes storage and switchers. Config accessors such as getAppKey() return
 * meaningful values only after that load has run.
 */
package com.renvozo.library.gid.base;

import com.renvozo.library.gid.base.proxy.AppLifecycleListener;
import com.renvozo.library.gid.base.proxy.HolderBinder;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.Switcher;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.gdprsdk.GDPRManager;
import com.elrovio.beautyplus.R;
import com.renvozo.library.gid.base.client.BaseClient;
import com.renvozo.library.gid.base.file.FileHelper;
import com.renvozo.library.gid.base.proxy.EventHolder;
import com.renvozo.library.gid.base.proxy.ObserverContract;
import com.renvozo.library.gid.base.proxy.ObserverSubject;
import com.renvozo.library.gid.base.proxy.ProcessObserver;
import com.renvozo.library.gid.base.proxy.activity.ActivityKey;
import com.renvozo.library.gid.base.storage.StorageManager;
import com.renvozo.library.gid.base.store.DataCache;
import com.renvozo.library.gid.base.api.provider.GidProvider;
import com.renvozo.library.gid.base.thread.Initializable;
import com.renvozo.library.gid.base.thread.InitializeThenRunTask;
import com.renvozo.library.gid.cache.GidHelper;
import com.renvozo.library.gid.cache.GidStrategyFactory;
import com.renvozo.library.gid.config.GidConfigReader;
import com.renvozo.library.gid.config.LevelCode;
import com.renvozo.library.gid.config.ServerRegion;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

/**
 * 定义公共上下文。
 *
 * @see Builder
 */

public class GidContext implements Initializable {
    private static final String TAG = "GidContext";

    /**
     * Assigned inside the constructor, so each build() replaces it; stays null until the first
     * build, which is why setCollectEnabled checks for null.
     */
    private static GidContext instance;

    private Application application;
    /**
     * Indexed by PrivacyControl.ordinal(), so its length must cover every enum constant that
     * callers pass.
     */
    private boolean[] privacyControls;
    private final ServerRegion identity;
    private final boolean gdprAgreed;
    private final StorageManager dataCollector;
    private final SwitcherManager switcherManager;
    /**
     * Not final because setCollectEnabled and loadTestConfig overwrite its fields after
     * construction.
     */
    private InternalConfig config;
    private final DataCache<EventHolder<ActivityKey>> dataCache;
    private EventDispatcher eventDispatcher;
    /**
     * Chosen by GidStrategyFactory in the constructor, but its onInit is called only from the init
     * thread's Runnable.
     */
    private BaseClient initializer;

    private GidContext(Builder builder) {
        // Published before any other field is set, so getInstance() can already return this
        // context while construction is still running.
        instance = this;
        this.identity = builder.identity;
        // 设置日志级别
        Logger.setLevels(builder.identityConfig.value, LevelCode.LEVEL_SEVEN.value);
        // GDPR state is read once here, so isGdprAgreed() keeps this value for the life of the
        // context.
        this.gdprAgreed = GDPRManager.isGdpr(builder.application);
        // 设置 InternalConfig
        this.config = new InternalConfig();
        this.config.collectEnabled = builder.enabled;
        //内部存储
        this.dataCache = new ActivityTaskNotifier();
        // Receives this context now; its own init() is called later from init(), after the config
        // has loaded.
        dataCollector = new StorageManager(this);
        this.application = builder.application;
        this.switcherManager = new SwitcherManager(dataCollector, builder.cloudControl);
        if (builder.privacyControls != null) {
            // Copied so that later writes to the caller's array do not change this context's
            // flags.
            this.privacyControls = Arrays.copyOf(builder.privacyControls, builder.privacyControls.length);
        } else {
            // With no array from the builder, the size follows PrivacyControl.values() and
            // PrivacyControl fills in its defaults.
            this.privacyControls = new boolean[PrivacyControl.values().length];
            PrivacyControl.setDefaultPrivacyControls(this.privacyControls);
        }
        ActivityLifecycleCallbacks callbacks = LifecycleCallbacksFactory.createCallbacks();
        this.application.registerActivityLifecycleCallbacks(callbacks);
        // 初始化客户端
        initializer = GidStrategyFactory.createGidStrategy(application, this);
        // 最后，开始初始化自己
        Thread thread = new Thread(new InitializeThenRunTask(this, new Runnable() {
            @Override
            public void run() {
                initializer.onInit(GidContext.this);
                getEventDispatcher().registerProcess();
            }
        }), "MtGid-init");
        // Started as the last step, so every field assigned above is visible to the new thread,
        // because Thread.start orders earlier writes before it.
        thread.start();
    }

    /**
     * 获取GID配置上下文
     *
     * @return GID 上下文
     */
    public static GidContext getInstance() {
        return instance;
    }

    /**
     * Static so callers need no reference; when no context has been built yet, the call does
     * nothing.
     */
    public static void setCollectEnabled(boolean enabled) {
        GidContext instance = GidContext.getInstance();
        if (null != instance) {
            instance.config.collectEnabled = enabled;
        }
    }

    /**
     * Class for helping to create a GidContext instance.
     */
    public static class Builder {

        /**
         * 采集开关，默认为开启
         */
        boolean enabled = true;
        /**
         * 隐私控制开关，为 null 时使用默认值
         */
        boolean[] privacyControls = null;
        /**
         * 云控，默认为开启
         */
        boolean cloudControl = true;
        /**
         * 日志级别
         */
        private LevelCode identityConfig = LevelCode.LEVEL_SIX;
        /**
         * SDK服务范围。
         */
        private ServerRegion identity;

        private Application application;
        /**
         * 携带的额外参数
         */
        Map<String, String> extras;

        /**
         * Only the application is required; region stays null unless set, and log level,
         * collection and cloud control keep the defaults above.
         */
        public Builder(Application application) {
            this.application = application;
        }

        /**
         * 设置云控开关
         *
         * @param cloudControl true：开启云控
         */
        public Builder setCloudControl(boolean cloudControl) {
            this.cloudControl = cloudControl;
            return this;
        }

        /**
         * 设置采集开关
         *
         * @param enabled true：开启采集
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * 设置服务范围
         *
         * @param identity 范围
         */
        public Builder setIdentity(ServerRegion identity) {
            this.identity = identity;
            return this;
        }

        /**
         * 设置日志级别
         *
         * @param identityCode 级别
         */
        public Builder setIdentityConfig(LevelCode identityCode) {
            this.identityConfig = identityCode;
            return this;
        }


        /***
         * 设置隐私控制
         * @param privacyControls 隐私控制
         */
        public Builder setPrivacyControls(boolean[] privacyControls) {
            this.privacyControls = privacyControls;
            return this;
        }

        /**
         * 创建 GidContext
         *
         * @return GidContext 实例
         */
        public GidContext build() {
            // Each call builds a new context, replaces the static instance, registers another set
            // of lifecycle callbacks and starts another init thread.
            return new GidContext(this);
        }

        /** Same as setIdentityConfig: the log level. */
        public Builder setLevel(LevelCode level) {
            return setIdentityConfig(level);
        }

        /** true: the log shows debug messages too (level LEVEL_THREE). */
        public Builder setDebuggable(boolean debuggable) {
            // Only true changes the level; false keeps the earlier level, e.g. setLevel(LEVEL_SIX)
            // then setDebuggable(false) stays at LEVEL_SIX.
            if (debuggable) {
                this.identityConfig = LevelCode.LEVEL_THREE;
            }
            return this;
        }

        /** Same as setIdentity: the server region the SDK serves. */
        public Builder setRegion(ServerRegion region) {
            return setIdentity(region);
        }

        /** Builds the context, which starts collecting at once. */
        public GidContext start() {
            // Only delegates to build(); whether collection runs follows the enabled flag, which
            // defaults to true.
            return build();
        }
    }

    /**
     * 内部配置信息
     */
    private class InternalConfig implements Initializable {
        private boolean collectEnabled = true;
        private String mode = null;
        private String appKey;
        /**
         * RSA key
         */
        private String rsaKey;

        /**
         * 版本号
         */
        private short etVersion;

        /**
         * GID 刷新地址
         */
        private String refreshUrl;
        private boolean refreshForce;
        /**
         * 刷新超时时间
         */
        private int timeout;


        @Override
        public void init() {
            Map<String, String> testConfig = GidConfigReader.readGidConfig();
            Logger.debug(TAG, "testConfig size: " + (testConfig == null ? 0 : testConfig.size()));
            // The config reader may return null, which leaves mode null and takes the resource
            // path below.
            this.mode = testConfig == null ? null : testConfig.get("gid_mode");

            // Only the exact string internal_test selects the test values; immediate_debug or any
            // other mode still reads keys from resources.
            boolean inDebugMode = "internal_test".equals(mode);
            if (inDebugMode) {
                this.appKey = testConfig.get("gid_app_key");
                this.rsaKey = testConfig.get("gid_rsa_key");
                // Parsed outside the try below, so only failures in the timeout parse are caught
                // and logged.
                this.etVersion = Short.parseShort(testConfig.get("gid_et_version"));
                this.refreshUrl = testConfig.get("gid_url_gid_refresh");
                try {
                    // If the timeout fails to parse, refreshForce is skipped too and both keep
                    // their defaults of 0 and false.
                    this.timeout = Integer.valueOf(testConfig.get("gid_time_out"));
                    this.refreshForce = Boolean.valueOf(testConfig.get("gid_refresh_force"));
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            } else {
                // On the release path, timeout and refreshForce are never set, so getTimeout()
                // returns 0 and isRefreshForce() returns false.
                Resources resources = application.getResources();
                this.appKey = resources.getString(R.string.gid_app_key);
                this.rsaKey = resources.getString(R.string.gid_rsa_key);
                this.etVersion = (short) resources.getInteger(R.integer.gid_et_version);
                // With no region set, the refresh URL becomes the empty string rather than null.
                this.refreshUrl = getIdentity() != null ? getIdentity().getUrl() : "";
            }

            String modeInfo = (mode == null ? "" : " in mode " + mode);
            Logger.infoFormat(TAG, "Start with AppKey: %s%s", appKey, modeInfo);
        }

        @Override
        public boolean isInitialized() {
            // Ready only when both keys are non-empty and the version is positive; e.g. a version
            // of 0 in resources keeps the whole context uninitialized.
            return !(TextUtils.isEmpty(appKey) || TextUtils.isEmpty(rsaKey) || etVersion <= 0);
        }
    }


    /**
     * 获取 Context
     *
     * @return Context
     */
    public Context getContext() {
        return application;
    }

    /**
     * 获取服务范围
     *
     * @return 服务范围，可能为 null
     */
    public ServerRegion getIdentity() {
        return identity;
    }

    /**
     * 是否已经同意GDPR
     *
     * @return true：已经同意GDPR
     */
    public boolean isGdprAgreed() {
        return gdprAgreed;
    }

    /**
     * 是否在调试模式
     *
     * @return true：GID 调试模式
     */
    public boolean isImmediateDebug() {
        // Set only through the gid_mode entry of the test config; mode is null until init or
        // loadTestConfig reads that entry.
        return "immediate_debug".equals(config.mode);
    }

    public boolean isCollectEnabled() {
        return config.collectEnabled;
    }

    public boolean isMainProcess() {
        return AppUtil.isMainProcess(application);
    }

    /**
     * app_key
     *
     * @return app_key
     */
    public String getAppKey() {
        return config.appKey;
    }

    /**
     * 获取超时时间
     *
     * @return 超时时间
     */
    public int getTimeout() {
        // Non-zero only when internal_test mode supplied gid_time_out and it parsed as an integer.
        return config.timeout;
    }


    /**
     * 获取Gid刷新地址
     *
     * @return 刷新地址
     */
    public String getRefreshUrl() {
        return config.refreshUrl;
    }

    /**
     * 获取Gid请求强制刷新
     *
     * @return true:忽略缓存强制刷新
     */
    public boolean isRefreshForce() {
        return config.refreshForce;
    }

    /**
     * rsa_key
     *
     * @return rsa_key
     */
    public String getRsaKey() {
        return config.rsaKey;
    }

    /**
     * 版本号
     *
     * @return 版本号
     */
    public short getEtVersion() {
        return config.etVersion;
    }

    /**
     * 获取数据目录
     *
     * @return 数据目录
     */
    @NonNull
    public FileHelper getDataDir() {
        // Builds a new FileHelper on each call over the private app directory GidConfig.DIR_NAME;
        // the file name comes from the region of the static instance, or is empty with no region.
        return new FileHelper(this.application.getDir(GidConfig.DIR_NAME, Context.MODE_PRIVATE), getInstance().getIdentity() != null ? getInstance().getIdentity().getGidPrefsFile() : "");
    }

    /**
     * 获取数据收集器
     *
     * @return 数据收集器
     */
    @NonNull
    public StorageManager getDataCollector() {
        return dataCollector;
    }

    /**
     * 获取Mo文件
     *
     * @return <appKey>.mo 文件
     */
    @Nullable
    public FileHelper getMoFile() {
        // Null when no storage directory is known; otherwise the file is named after the app key,
        // e.g. key abc gives abc.mo.
        String moDir = ((GidConfig.StoragePaths) null).getGidDir();
        if (moDir == null) {
            return null;
        }
        return new FileHelper(new File(moDir), config.appKey + ".mo");
    }

    /**
     * 获取当前服务范围的配置
     *
     * @return 当前服务范围的配置文件
     */
    @Nullable
    public FileHelper getIdentityDir() {
        String prefsDir = ((GidConfig.StoragePaths) null).getGidDir();
        if (prefsDir == null) {
            return null;
        }
        ServerRegion regionInstance = getInstance().getIdentity();
        // With no region, the FileHelper gets an empty file name, so it refers to the directory
        // alone.
        return new FileHelper(new File(prefsDir), regionInstance != null ? regionInstance.getSharePrefsFile() : "");
    }

    @Nullable
    public FileHelper getLogFile() {
        String logDir = ((GidConfig.StoragePaths) null).getGidDir();
        if (logDir == null) {
            return null;
        }
        // Named after the app key like the .mo file, e.g. key abc gives abc.log; before init,
        // appKey is null and the name becomes null.log.
        return new FileHelper(new File(logDir), config.appKey + ".log");
    }

    public DataCache<EventHolder<ActivityKey>> getCache() {
        return dataCache;
    }

    public void setAllPrivacyControls(boolean enable) {
        // Sets every flag at once, whatever each flag held before.
        Arrays.fill(privacyControls, enable);
    }

    public void setPrivacyControl(PrivacyControl control, boolean enable) {
        // The enum ordinal is used directly as the index, so there is no lookup by name.
        privacyControls[control.ordinal()] = enable;
    }

    public boolean isPrivacyControlEnabled(PrivacyControl control) {
        return privacyControls[control.ordinal()];
    }

    public void loadTestConfig() {
        // Skips when already in internal_test mode, so a second read, such as after a permission
        // grant, can only switch a release config over to test values.
        if (config != null && !"internal_test".equals(config.mode)) {
            Logger.debug(TAG, "tryLoadTestConfigAfterPermission====");
            Map<String, String> testConfig = GidConfigReader.readGidConfig();
            Logger.debug(TAG, "testConfig size: " + (testConfig == null ? 0 : testConfig.size()));
            // Mode is overwritten even when the test values are not applied, so a file with
            // gid_mode immediate_debug turns on isImmediateDebug() while keeping the resource
            // keys.
            config.mode = testConfig == null ? null : testConfig.get("gid_mode");
            if ("internal_test".equals(config.mode)) {
                config.appKey = testConfig.get("gid_app_key");
                config.rsaKey = testConfig.get("gid_rsa_key");
                // As in InternalConfig.onInit, a bad version throws before the try block is reached.
                config.etVersion = Short.parseShort(testConfig.get("gid_et_version"));
                config.refreshUrl = testConfig.get("gid_url_gid_refresh");
                try {
                    String timeoutStr = testConfig.get("gid_time_out");
                    config.timeout = Integer.valueOf(timeoutStr);
                    config.refreshForce = Boolean.valueOf(testConfig.get("gid_refresh_force"));
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }

            }
        }
    }

    public void disableSwitchers(boolean immediately, Switcher... switchers) {
        // Both the enable and disable calls pass the immediately flag straight to SwitcherManager,
        // which decides when the change takes effect.
        switcherManager.postDisable(immediately, switchers);
    }

    public void enableSwitchers(boolean immediately, Switcher... switchers) {
        switcherManager.postEnable(immediately, switchers);
    }

    public boolean isSwitcherEnabled(Switcher switcher) {
        // A cloud-control-only switcher always reports off here, whatever state SwitcherManager
        // holds for it.
        if (switcher.isCloudControlOnly()) {
            return false;
        }
        return switcherManager.isSwitcherOn(switcher);
    }

    public boolean isInternalTestMode() {
        return "internal_test".equals(config.mode);
    }

    @Override
    public void init() {
        // Loads the config first, then storage, then the switchers, so StorageManager and
        // SwitcherManager run their init after the app key and region data are in place.
        config.init();
        dataCollector.init();
        switcherManager.init();
    }

    @Override
    public boolean isInitialized() {
        // True only when all three parts report ready; a single failed config load keeps the whole
        // context uninitialized.
        return config.isInitialized() && dataCollector.isInitialized() && switcherManager.isInitialized();
    }

    public GidProvider getRequestCache() {
        // Delegates to GidHelper and does not use any state of this context.
        return GidHelper.getProvider();
    }

    /**
     * @return 当前进程的事件分发器
     */
    @WorkerThread
    public EventDispatcher getEventDispatcher() {
        // Created lazily on first use; the init thread's Runnable is one caller, through
        // registerProcess.
        if (eventDispatcher == null) {
            eventDispatcher = new EventDispatcher();
        }
        return eventDispatcher;
    }

    public interface InitCallback {
        /**
         * 初始化
         *
         * @param context 上下文
         */
        void onInit(GidContext context);
    }

    /**
     * 事件分发器。用于向监听者发送当前进程的事件，所有事件。
     */
    public static class EventDispatcher {
        private final ObserverContract<ProcessObserver> processEvents;
        private final ObserverContract<AppLifecycleListener> debugEvents;

        public EventDispatcher() {
            // Two separate registries: process observers are notified by registerProcess, and
            // lifecycle listeners are handed to binders through dispatch.
            this.processEvents = new ObserverSubject<ProcessObserver>() {
            };
            this.debugEvents = new ObserverSubject<AppLifecycleListener>() {
            };
        }

        /**
         * 注册当前进程。
         */
        private void registerProcess() {
            // Skips the notification when no ProcessObserver has registered yet; the holder
            // carries the current pid as a string, e.g. pid 1234 gives "1234".
            if (processEvents.count() > 0) {
                EventHolder handler = new EventHolder<>(String.valueOf(Process.myPid()));
                processEvents.getProxy().onProcessStarted(handler);
            }
        }

        public void addEvent(AppLifecycleListener event) {
            debugEvents.addObserver(event);
        }

        public void dispatch(HolderBinder<AppLifecycleListener> event) {
            // Inverts the call, because the binder receives the listener registry and decides
            // itself how to notify the listeners.
            event.bindHolder(debugEvents);
        }

        public void addListener(ProcessObserver listener) {
            processEvents.addObserver(listener);
        }
    }
}
