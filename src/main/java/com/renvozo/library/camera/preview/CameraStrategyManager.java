/*
 * Holds one process-wide pair of remote config managers, one for camera parameters and one for
 * render parameters, and turns their current values into a StrategyConfig. initWithOptions runs
 * first on the main thread: it copies the option flags, initializes both managers, installs local
 * defaults (the render defaults depend on the device level) and calls fetchAndActivate on each.
 * getConfig then returns the StrategyConfig cached in currentConfig, or builds one through
 * fetchConfig, which reads every key from both managers and replaces the cache. clearCache drops
 * the cache so the next getConfig rebuilds, and setDeviceLevel later swaps only the render
 * defaults.
 */
package com.renvozo.library.camera.preview;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.renvozo.library.camera.config.ConfigFallback;
import com.renvozo.library.camera.config.StrategyConfig;
import com.renvozo.library.camera.strategy.render.RenderConfigHelper;
import com.renvozo.library.camera.config.simple.CameraConfigFactory;
import com.renvozo.library.camera.remoteconfig.RemoteConfigManager;
import com.renvozo.library.camera.util2.AnnotatedFieldMapper;
import com.renvozo.library.camera.util2.StrategyLog;
import com.renvozo.remote.config.ConfigInfo;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * 远程控制管理类，控制开关和相机参数策略
 */
public class CameraStrategyManager {
    private static final String TAG = "MTCameraStrategy";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    private static volatile CameraStrategyManager instance;
    private RemoteConfigManager cameraStrategy;
    private RemoteConfigManager cameraRenderStrategy;
    /**
     * Compared in setDeviceLevel to skip rebuilding the render defaults; initWithOptions
     * overwrites it with the level from the options.
     */
    private Integer deviceLevel = 4;
    private boolean remoteEnabled;
    private boolean strategyEnabled;
    private boolean logEnabled;
    /**
     * Last StrategyConfig built by fetchConfig, or null before the first fetch and after
     * clearCache; volatile so a config built on one thread is seen by getConfig on another.
     */
    private volatile StrategyConfig currentConfig;

    /**
     * Both managers are created here, so both fields are set for the whole life of the singleton.
     */
    private CameraStrategyManager() {
        cameraStrategy = new RemoteConfigManager("camera");
        cameraRenderStrategy = new RemoteConfigManager("camerarender");
    }

    public static CameraStrategyManager getInstance() {
        try {
            ANRTrace.begin(47229);
            // The outer check skips the lock once the instance exists; the inner check, under the
            // class lock, stops two threads that both saw null from creating two managers.
            if (instance == null) {
                synchronized (CameraStrategyManager.class) {
                    if (instance == null) {
                        instance = new CameraStrategyManager();
                    }
                }
            }
            return instance;
        } finally {
            ANRTrace.end(47229);
        }
    }

    private void applyConfig(StrategyConfig strategyConfig) {
        ANRTrace.begin(47233);
        cameraStrategy.setDefaults(AnnotatedFieldMapper.buildCameraParams(strategyConfig == null ? null : strategyConfig.getCamera()));
        cameraRenderStrategy.setDefaults(AnnotatedFieldMapper.buildRenderParams(strategyConfig == null ? null : strategyConfig.getRender()));
        ANRTrace.end(47233);
    }

    /**
     * Calls activate on the camera manager, then the render manager; currentConfig is neither
     * cleared nor rebuilt, so getConfig keeps returning the cached config until clearCache.
     */
    public void stop() {
        ANRTrace.begin(47234);
        cameraStrategy.activate();
        cameraRenderStrategy.activate();
        ANRTrace.end(47234);
    }

    /**
     * The listener is registered only on the camera manager; the render manager gets none here.
     */
    public void addConfigListener(OnCompleteListener<ConfigInfo> stringListener) {
        ANRTrace.begin(47241);
        if (cameraStrategy != null) {
            cameraStrategy.addInfoListener(stringListener);
        }
        ANRTrace.end(47241);
    }

    /**
     * Like addConfigListener, this reaches only the camera manager, as an activate listener.
     */
    public void addBooleanListener(OnCompleteListener<Boolean> listener) {
        ANRTrace.begin(47242);
        if (cameraStrategy != null) {
            cameraStrategy.addActivateListener(listener);
        }
        ANRTrace.end(47242);
    }

    /**
     * Returns the cached config without touching the managers; only when nothing is cached does it
     * build one, with the key dump on whenever debug logging is on.
     */
    public StrategyConfig getConfig() {
        ANRTrace.begin(47239);
        if (currentConfig != null) {
            StrategyConfig cached = currentConfig;
            ANRTrace.end(47239);
            return cached;
        }
        StrategyConfig config = fetchConfig(null, StrategyLog.isDebugEnabled());
        ANRTrace.end(47239);
        return config;
    }

    /**
     * Same as loadConfig(null): builds with no fallback and no key dump.
     */
    public StrategyConfig loadDefaultConfig() {
        ANRTrace.begin(47240);
        StrategyConfig config = loadConfig(null);
        ANRTrace.end(47240);
        return config;
    }

    /**
     * Always rebuilds, even when a config is cached, and the result replaces currentConfig.
     */
    public StrategyConfig loadConfig(ConfigFallback configFallback) {
        ANRTrace.begin(47240);
        StrategyConfig config = fetchConfig(configFallback, false);
        ANRTrace.end(47240);
        return config;
    }

    /**
     * Builds a new StrategyConfig from every value the two managers hold right now; configFallback
     * goes to both factory calls, and isDebug only controls the key dump.
     */
    public StrategyConfig fetchConfig(ConfigFallback configFallback, boolean isDebug) {
        ANRTrace.begin(47240);
        Map<String, ConfigValue> cameraMap;
        Map<String, ConfigValue> renderMap;
        // If reading either manager throws, both maps become empty, so a camera map that was
        // already read is dropped too and both factories build without any remote values.
        try {
            cameraMap = cameraStrategy.getConfigManager().getAll();
            renderMap = cameraRenderStrategy.getConfigManager().getAll();
        } catch (Exception e) {
            if (StrategyLog.isDebugEnabled()) {
                StrategyLog.error(TAG, "online config not init");
            }
            cameraMap = new HashMap<>(16);
            renderMap = new HashMap<>(16);
        }
        // The dump needs both isDebug and global debug logging; each entry is logged as its key
        // and string value between two marker lines.
        if (isDebug && StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey ||==============");
            if (cameraMap != null && !cameraMap.isEmpty()) {
                Iterator<Map.Entry<String, ConfigValue>> it = cameraMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ConfigValue> next = it.next();
                    StrategyLog.debug(TAG, "StrategyKey " + next.getKey() + " " + next.getValue().asString());
                }
            }
            if (renderMap != null && !renderMap.isEmpty()) {
                Iterator<Map.Entry<String, ConfigValue>> it2 = renderMap.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry<String, ConfigValue> next2 = it2.next();
                    StrategyLog.debug(TAG, "StrategyKey " + next2.getKey() + " " + next2.getValue().asString());
                }
            }
            StrategyLog.debug(TAG, "StrategyKey ==============||");
        }
        StrategyConfig strategyConfig = new StrategyConfig();
        strategyConfig.setCamera(CameraConfigFactory.create(cameraMap, configFallback));
        strategyConfig.setRender(RenderConfigHelper.getRenderConfig(renderMap, configFallback));
        // Caching here means that any fetch, including a loadConfig call, decides what the next
        // getConfig returns.
        currentConfig = strategyConfig;
        ANRTrace.end(47240);
        return strategyConfig;
    }

    /**
     * Uses a fresh Options, so every option keeps its default value.
     */
    @MainThread
    public void init(Application application) {
        ANRTrace.begin(47230);
        initWithOptions(application, new Options());
        ANRTrace.end(47230);
    }

    @MainThread
    public void initWithOptions(Application application, @NonNull Options options) {
        ANRTrace.begin(47231);
        // Set before anything else, so later checks of StrategyLog.isDebugEnabled see the chosen
        // value.
        StrategyLog.setDebugEnabled(Options.getDebugLogging(options));
        remoteEnabled = Options.getAutoRefresh(options);
        strategyEnabled = Options.getStrictMode(options);
        logEnabled = Options.getPreloadEnabled(options);
        // Each manager is initialized before its defaults are set and before fetchAndActivate is
        // called on it; both managers use the same refresh interval.
        cameraStrategy.ensureInitialized(Options.getUseLocalCache(options), Options.getRefreshInterval(options));
        cameraStrategy.setDefaults(CameraConfigFactory.getDefaults());
        cameraRenderStrategy.ensureInitialized(Options.getUseRemoteConfig(options), Options.getRefreshInterval(options));
        // Stored so that a later setDeviceLevel with the same value is skipped.
        deviceLevel = Options.getDeviceLevel(options);
        cameraRenderStrategy.setDefaults(RenderConfigHelper.buildRenderConfigMap(deviceLevel));
        cameraStrategy.fetchAndActivate();
        cameraRenderStrategy.fetchAndActivate();
        ANRTrace.end(47231);
    }

    /**
     * Returns the flag copied by initWithOptions; it is false before init.
     */
    public boolean isStrategyEnabled() {
        try {
            ANRTrace.begin(47236);
            return strategyEnabled;
        } finally {
            ANRTrace.end(47236);
        }
    }

    /**
     * Returns the flag copied by initWithOptions.
     */
    public boolean isRemoteEnabled() {
        try {
            ANRTrace.begin(47235);
            return remoteEnabled;
        } finally {
            ANRTrace.end(47235);
        }
    }

    public boolean isLogEnabled() {
        try {
            ANRTrace.begin(47237);
            return logEnabled;
        } finally {
            ANRTrace.end(47237);
        }
    }

    /**
     * After this, the next getConfig call rebuilds the config from the managers.
     */
    public void clearCache() {
        try {
            ANRTrace.begin(47238);
            currentConfig = null;
        } finally {
            ANRTrace.end(47238);
        }
    }

    @MainThread
    public void setDeviceLevel(int deviceLevel) {
        ANRTrace.begin(47232);
        // this.deviceLevel is an Integer, so the int argument is boxed and compared by value; for
        // example, after init with level 2, a call to setDeviceLevel(2) returns at once.
        if (Objects.equals(this.deviceLevel, deviceLevel)) {
            ANRTrace.end(47232);
            return;
        }
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "setDeviceLevel:" + deviceLevel);
        }
        this.deviceLevel = deviceLevel;
        // Only the render defaults are rebuilt; the camera defaults and currentConfig are left as
        // they are, so a cached config does not reflect the new level until it is fetched again.
        Map<String, Object> renderConfigMap = RenderConfigHelper.buildRenderConfigMap(deviceLevel);
        cameraRenderStrategy.setDefaults(renderConfigMap);
        ANRTrace.end(47232);
    }

    /**
     * Builder-style settings that initWithOptions reads once. The setters return this for
     * chaining, and the package-private static getters read the fields. A fresh instance has
     * autoRefresh true, refreshInterval 1800 and every other flag false.
     */
    public static class Options {
        private boolean autoRefresh = true;
        private boolean debugLogging;
        private int deviceLevel = -4;
        private boolean preloadEnabled;
        private long refreshInterval = 1800L;
        private boolean strictMode;
        private boolean useLocalCache;
        private boolean useRemoteConfig;

        static boolean getDebugLogging(Options options) {
            try {
                ANRTrace.begin(47216);
                return options.debugLogging;
            } finally {
                ANRTrace.end(47216);
            }
        }

        static boolean getAutoRefresh(Options options) {
            try {
                ANRTrace.begin(47217);
                return options.autoRefresh;
            } finally {
                ANRTrace.end(47217);
            }
        }

        static boolean getStrictMode(Options options) {
            try {
                ANRTrace.begin(47218);
                return options.strictMode;
            } finally {
                ANRTrace.end(47218);
            }
        }

        static boolean getPreloadEnabled(Options options) {
            try {
                ANRTrace.begin(47219);
                return options.preloadEnabled;
            } finally {
                ANRTrace.end(47219);
            }
        }

        static boolean getUseLocalCache(Options options) {
            try {
                ANRTrace.begin(47220);
                return options.useLocalCache;
            } finally {
                ANRTrace.end(47220);
            }
        }

        static long getRefreshInterval(Options options) {
            try {
                ANRTrace.begin(47221);
                return options.refreshInterval;
            } finally {
                ANRTrace.end(47221);
            }
        }

        static boolean getUseRemoteConfig(Options options) {
            try {
                ANRTrace.begin(47222);
                return options.useRemoteConfig;
            } finally {
                ANRTrace.end(47222);
            }
        }

        static int getDeviceLevel(Options options) {
            try {
                ANRTrace.begin(47223);
                return options.deviceLevel;
            } finally {
                ANRTrace.end(47223);
            }
        }

        public Options setAutoRefresh(boolean autoRefresh) {
            try {
                ANRTrace.begin(47213);
                this.autoRefresh = autoRefresh;
                return this;
            } finally {
                ANRTrace.end(47213);
            }
        }

        public Options setDeviceLevel(int deviceLevel) {
            try {
                ANRTrace.begin(47212);
                this.deviceLevel = deviceLevel;
                return this;
            } finally {
                ANRTrace.end(47212);
            }
        }

        public Options setStrictMode(boolean strictMode) {
            try {
                ANRTrace.begin(47214);
                this.strictMode = strictMode;
                return this;
            } finally {
                ANRTrace.end(47214);
            }
        }

        public Options setPreloadEnabled(boolean preloadEnabled) {
            try {
                ANRTrace.begin(47215);
                this.preloadEnabled = preloadEnabled;
                return this;
            } finally {
                ANRTrace.end(47215);
            }
        }

        public Options setDebugLogging(boolean debugLogging) {
            try {
                ANRTrace.begin(47210);
                this.debugLogging = debugLogging;
                return this;
            } finally {
                ANRTrace.end(47210);
            }
        }

        public Options setRefreshInterval(long refreshInterval) {
            try {
                ANRTrace.begin(47211);
                this.refreshInterval = refreshInterval;
                return this;
            } finally {
                ANRTrace.end(47211);
            }
        }
    }
}
