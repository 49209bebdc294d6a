/*
 * Wraps one remote-config namespace. The only state kept is the namespace name, and every method
 * resolves the shared RemoteConfigNamespace for it again through getConfigManager and forwards the
 * call. The asynchronous methods attach listeners to the returned Tasks. Those listeners only log
 * elapsed time, results or failures when StrategyLog debug or verbose output is on, except
 * addInfoListener and addActivateListener, which pass the task to a caller's callback.
 * ensureInitialized is the only place that applies fetch settings, and it does so only outside
 * debug mode.
 */
package com.renvozo.library.camera.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.renvozo.library.camera.util2.StrategyLog;
import com.renvozo.remote.config.RemoteConfigServerException;
import com.renvozo.remote.config.RemoteConfigNamespace;
import com.renvozo.remote.config.ConfigInfo;
import com.renvozo.remote.config.ConfigInfoImpl;
import com.renvozo.remote.config.ConfigSettings;
import com.renvozo.remote.config.ConfigValueImpl;
import com.res.ANRTrace;

import java.util.Map;

/**
 * 云控管理类
 */
public class RemoteConfigManager {

    private static final String TAG = "MTRemoteConfigManager";

    public static final String MODULE = "camera";
    public static final String RENDER_MODULE = "camerarender";
    /**
     * 30 * 60 gives 1800 seconds, or 30 minutes. The L suffix makes the product a long, matching
     * the fetchIntervalSeconds parameter of ensureInitialized.
     */
    public static final long FETCH_INTERVAL_SECONDS = 30 * 60L;
    /**
     * Applied as the minimum fetch interval in ensureInitialized, but only when isDebug is false.
     */
    private static final long MIN_FETCH_INTERVAL_SECONDS = 60L;
    /**
     * Being false, developer mode is always switched off in the settings that ensureInitialized
     * builds.
     */
    private static final boolean DEBUG_ENABLED = false;
    /**
     * Never reassigned in this class; it is used as the lookup key for
     * RemoteConfigNamespace.getInstance on each call.
     */
    private String namespace;

    public RemoteConfigManager(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Returns whatever getAllValues() gives on the manager for this namespace, read again on every
     * call.
     */
    private Map<String, ConfigValueImpl> getConfigs() {
        ANRTrace.e(47247);
        Map<String, ConfigValueImpl> map = getConfigManager().getAllValues();
        ANRTrace.a(47247);
        return map;
    }

    /**
     * 云控立即生效方法
     */
    public void activate() {
        ANRTrace.e(47246);
        // Captured before activateAsync starts, so the logged cost covers the whole asynchronous
        // activation. It is final so the anonymous listener can read it.
        final long start = System.currentTimeMillis();
        getConfigManager().activateAsync().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                ANRTrace.e(47333);
                if (StrategyLog.isDebugEnabled()) {
                    StrategyLog.error(TAG, "on activate complete! cost time:" + (System.currentTimeMillis() - start) + " threadName:" + Thread .currentThread
                            ().getName());
                }
                ANRTrace.a(47333);
            }
        });
        ANRTrace.a(47246);
    }

    public void addInfoListener(final OnCompleteListener<ConfigInfo> callback) {
        ANRTrace.e(47249);
        getConfigManager().getInfoAsync().addOnCompleteListener(new OnCompleteListener<ConfigInfoImpl>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onComplete(@NonNull Task<ConfigInfoImpl> task) {
                // Generic types are invariant, so Task<ConfigInfoImpl> cannot be cast straight to
                // Task<ConfigInfo>. Casting through Task<?> passes the same task object unchanged,
                // and the warning is suppressed.
                callback.onComplete((Task<ConfigInfo>) (Task<?>) task);
            }
        });
        ANRTrace.a(47249);
    }

    /**
     * Listens on the same fetchAndActivate() task of the manager that fetchAndActivate uses, so
     * callbacks fire when that fetch and activate finishes.
     */
    public void addActivateListener(OnCompleteListener<Boolean> callback) {
        ANRTrace.e(47250);
        getConfigManager().fetchAndActivate().addOnCompleteListener(callback);
        ANRTrace.a(47250);
    }


    public void fetchAndActivate() {
        ANRTrace.e(47245);
        getConfigManager().fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                ANRTrace.e(47374);
                // On failure, a RemoteConfigServerException logs its HTTP status and any other
                // exception logs its message, or "exception null" when the task carries none.
                // Verbose mode adds the stack trace, and the method returns before the result is
                // read.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception instanceof RemoteConfigServerException) {
                        RemoteConfigServerException serverException = (RemoteConfigServerException) exception;
                        if (StrategyLog.isDebugEnabled()) {
                            StrategyLog.error(TAG, "StrategyKey fetchAndActive error code:" + serverException
                                    .getHttpStatusCode());
                        }
                    } else {
                        if (StrategyLog.isDebugEnabled()) {
                            StrategyLog.error(TAG, "StrategyKey fetchAndActive error:"
                                    + (exception == null ? "exception null" : exception.getMessage()));
                        }
                    }
                    if (StrategyLog.isVerboseEnabled()) {
                        StrategyLog.errorWithThrowable(TAG, "StrategyKey fetchAndActive error!", exception);
                    }
                    ANRTrace.a(47374);
                    return;
                }
                if (StrategyLog.isDebugEnabled()) {
                    StrategyLog.debug(TAG, "StrategyKey  " + namespace + " fetch result:" + (task == null ? " " +
                            "null " : task
                            .getResult()));
                }
                ANRTrace.a(47374);
            }
        });
        ANRTrace.a(47245);
    }


    public RemoteConfigNamespace getConfigManager() {
        ANRTrace.e(47243);
        RemoteConfigNamespace manager = RemoteConfigNamespace.getInstance(namespace);
        ANRTrace.a(47243);
        return manager;
    }

    public void ensureInitialized(final boolean isDebug, long fetchIntervalSeconds) {
        ANRTrace.e(47244);
        final RemoteConfigNamespace manager = getConfigManager();
        // With isDebug true no settings are applied, so fetchIntervalSeconds is ignored and the
        // namespace keeps whatever settings it already has.
        if (!isDebug) {
            ConfigSettings.Builder builder = new ConfigSettings.Builder();
            builder.setFetchIntervalSeconds(fetchIntervalSeconds);
            builder.setMinimumFetchIntervalSeconds(MIN_FETCH_INTERVAL_SECONDS);
            builder.setDeveloperMode(DEBUG_ENABLED);
            manager.setConfigSettings(builder.build());
        }
        final long start = System.currentTimeMillis();
        // The info request is used only to log timing and the last fetch status; nothing is stored
        // from it.
        manager.getInfoAsync().addOnCompleteListener(new OnCompleteListener<ConfigInfoImpl>() {
            @Override
            public void onComplete(Task<ConfigInfoImpl> task) {
                ANRTrace.e(47321);
                if (StrategyLog.isDebugEnabled()) {
                    StrategyLog.error(TAG, "ensureInitialized! cost time:" + (System.currentTimeMillis() - start) + " threadName:" + Thread.currentThread()
                            .getName());
                }
                // A failed task and a successful task with a null result are both handled as
                // missing info and end the callback early.
                ConfigInfoImpl configInfo = task.isSuccessful() ? task.getResult() : null;
                if (configInfo == null) {
                    if (StrategyLog.isDebugEnabled()) {
                        StrategyLog.debug(TAG, "ensureInitialized configInfo == null");
                    }
                    ANRTrace.a(47321);
                    return;
                }
                if (StrategyLog.isDebugEnabled()) {
                    StrategyLog.debug(TAG, "ensureInitialized lastFetchStatus:"
                            + configInfo
                            .getLastFetchStatus() + " getFetchTimeMillis:" + configInfo.getFetchTimeMillis
                            () + " getConfigSettings:" + configInfo.getConfigSettings());
                }
                ANRTrace.a(47321);
            }
        });
        ANRTrace.a(47244);
    }

    /**
     * 设置默认参数
     */
    public void setDefaults(@NonNull Map<String, Object> defaultXmlMapping) {
        ANRTrace.e(47248);
        // Passed straight through to the namespace instance, which is resolved again by name on
        // each call.
        getConfigManager().setDefaults(defaultXmlMapping);
        ANRTrace.a(47248);
    }
}
