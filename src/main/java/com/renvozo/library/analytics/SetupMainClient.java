/*
 * Sets up the analytics SDK for the main process. When the context is created, it fills cached
 * device identifiers, seeds the gid listener, and hands a fixed set of triggers, collectors and
 * requesters to the context's dispatcher. The public setters for enablement, privacy, debug mode
 * and switchers forward to the base class or the context, then queue follow-up work on the
 * AnalyticsExecutor. Start-source strings are written through a ContentResolver insert on the
 * executor. Upload results reach an optional EventCallback, gid changes are broadcast and tracked
 * by GidChangeListener, and session broadcasts are routed to a SessionListener by SessionReceiver.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.gid.base.GidCallback;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.analytics.activity.AppLifecycleMonitor;
import com.renvozo.library.analytics.applist.AppListCollector;
import com.renvozo.library.analytics.applist.EventCleaner;
import com.renvozo.library.analytics.applist.SwitchStateSnapshot;
import com.renvozo.library.analytics.applist.WifiCollector;
import com.renvozo.library.analytics.data.EventInfo;
import com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry;
import com.renvozo.library.analytics.core.id.IdProvider;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.net.HttpClient;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.StringUtil;
import com.renvozo.library.analytics.consumer.EventUploader;
import com.renvozo.library.analytics.consumer.UploadCallback;
import com.renvozo.library.analytics.core.provider.LaunchCollector;
import com.renvozo.library.analytics.core.provider.ProviderUris;
import com.renvozo.library.analytics.env.ProcessEnvReport;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.gid.GidTrigger;
import com.renvozo.library.analytics.mdid.MdidTrigger;
import com.renvozo.library.analytics.mdid.OaIdManager;
import com.renvozo.library.analytics.migration.AnalyticsMigrationHelper;
import com.renvozo.library.analytics.migration.ParamsMigrationListener;
import com.renvozo.library.analytics.remote.CloudControlRequester;
import com.renvozo.library.analytics.remote.EmergencyCloudControlRequester;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventDeviceInfoHelper;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.zipper.DebugEnvSync;
import com.res.ANRTrace;

/**
 * 主进程配置
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class SetupMainClient extends AbsClient implements UploadCallback {

    private static final String LOG_TAG = "SetupMainClient";
    /**
     * Set through setEventCallback. When null, upload results are not reported anywhere.
     */
    private EventCallback eventCallback;
    /**
     * Created by the first applyInitCallback call that has a non-null listener, and registered
     * once with LocalBroadcastManager. Later calls only replace its listener.
     */
    private SessionReceiver sessionReceiver = null;

    /**
     * @param builder 入参
     */
    SetupMainClient(AnalyticsSdk.Builder builder) {
        super(builder);
    }

    @Override
    void configureBuilder(TeemoContext.TeemoContextBuilder builder) {
        ANRTrace.enter(52375);
        builder.setLocalOnly(true).setGidProvider(GidHelper.getProvider());
        ANRTrace.exit(52375);
    }

    @Override
    IdProvider.GidListener createIdProvider(@Nullable GidCallback callback) {
        ANRTrace.enter(52387);
        // fillDeviceIds seeds gid and status on a GidChangeListener when the context's switcher
        // listener is one. The first onChanged then compares against real values rather than null
        // and 0.
        GidChangeListener gidChangeListener = new GidChangeListener(callback);
        ANRTrace.exit(52387);
        return gidChangeListener;
    }

    @Override
    protected boolean shouldStartOnInit() {
        ANRTrace.enter(52380);
        ANRTrace.exit(52380);
        // Unlike OaidClient, the main-process client asks to start during initialization.
        return true;
    }

    @Override
    void onContextCreated2(TeemoContext teemoContext) {
        ANRTrace.enter(52376);

        ANRTrace.exit(52376);
    }

    @Override
    void applyInitCallback(SessionListener interceptor) {
        ANRTrace.enter(52393);
        // A missing receiver plus a non-null listener creates and registers a receiver for the
        // session start and end actions. An existing receiver just gets the new listener. A
        // missing receiver plus a null listener does nothing.
        if (sessionReceiver == null && interceptor != null) {
            sessionReceiver = new SessionReceiver(interceptor);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.renvozo.library.analytics.ACTION_SESSION_START");
            filter.addAction("com.renvozo.library.analytics.ACTION_SESSION_END");
            LocalBroadcastManager.getInstance(context.getContext()).registerReceiver(sessionReceiver, filter);
        } else if (sessionReceiver != null) {
            sessionReceiver.setListener(interceptor);
        }
        ANRTrace.exit(52393);
    }

    void setEventCallback(EventCallback eventCallback) {
        ANRTrace.enter(52389);
        this.eventCallback = eventCallback;
        ANRTrace.exit(52389);
    }

    @Override
    public void setEnabled(boolean enabled) {
        ANRTrace.enter(52382);
        super.setEnabled(enabled);
        // After the base class updates its state, scheduleFlush queues context.disableSwitchers()
        // on the executor thread.
        scheduleFlush();
        ANRTrace.exit(52382);
    }

    @Override
    public void setUri(Uri uri) {
        ANRTrace.enter(52392);
        // LaunchCollector.SourceCodec encodes the URI into a start-source string, which
        // sendStartSource writes asynchronously.
        String s = LaunchCollector.SourceCodec.buildSourceFromUri(uri);
        sendStartSource(s);
        ANRTrace.exit(52392);
    }

    @Override
    public void onUploadResult(long timeSpent, @NonNull HttpClient.HttpResponse response) {
        ANRTrace.enter(52388);
        // Copied to a local so the null check and the call use the same reference. A null body is
        // passed as null; a non-null body is decoded with the platform default charset.
        final EventCallback localCallback = eventCallback;
        if (null != localCallback) {
            localCallback.onMonitorEvent(response.getMaxBufferSize(),
                    response.getBody() == null ? null : new String(response.getBody()), timeSpent, response.isSuccess(),
                    response.getStatus());
        }
        ANRTrace.exit(52388);
    }

    @Override
    public void requireSupportedOperation(String source, String type, String id, String extra) {
        ANRTrace.enter(52391);
        // The four fields are joined into one start-source string, which then takes the same
        // asynchronous path as setUri.
        String s = LaunchCollector.SourceCodec.joinSourceFields(source, type, id, extra);
        sendStartSource(s);
        ANRTrace.exit(52391);
    }

    @Override
    public void setPrivacyControls(boolean disable, PrivacyControl... controls) {
        ANRTrace.enter(52384);
        super.setPrivacyControls(disable, controls);
        scheduleFlush();
        ANRTrace.exit(52384);
    }

    @Override
    public void setPrivacyControl(PrivacyControl control, boolean disable) {
        ANRTrace.enter(52383);
        super.setPrivacyControl(control, disable);
        scheduleFlush();
        ANRTrace.exit(52383);
    }

    @Override
    public void setDebugEnabled(final boolean debugEnabled) {
        ANRTrace.enter(52381);
        // Captured before super.setDebugEnabled and context.setDebugMode run, so the comparison
        // uses the previous mode. The work below runs only on an actual change.
        final boolean changed = debugEnabled != context.isDebugEnabled();
        super.setDebugEnabled(debugEnabled);
        context.setDebugMode(debugEnabled);
        if (changed) {
            // The gid cache and the device-info initialized flag are reset on the calling thread,
            // before the queued task records the new mode.
            GidHelper.clearCache();
            EventDeviceInfoHelper.resetInitialized();
            AnalyticsExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.enter(52188);
                    final Context appContext = context.getContext();
                    // If no application context exists when the task runs, it exits without
                    // disabling switchers or storing the event.
                    if (appContext == null) {
                        ANRTrace.exit(52188);

                        return;
                    }
                    context.disableSwitchers();

                    // Stores an is_base_mode event whose type param is "1" when debug mode was
                    // turned on and "0" when it was turned off. Only after that is the debug state
                    // published through the dispatcher.
                    EventInfo evt = new EventInfo.EventInfoBuilder()
                            .setEventId("is_base_mode")
                            .setTime(System.currentTimeMillis())
                            .setEventType(1)
                            .setEventSource(1)
                            .addParam("type", debugEnabled ? "1" : "0")
                            .build();
                    EventStoreManager.insertEvent(appContext, evt);

                    context.getDispatcher().publishDebugState();
                    ANRTrace.exit(52188);

                }
            });
        }
        ANRTrace.exit(52381);
    }

    @Override
    public void setSwitchesOff(final boolean disable, final Switcher... switchers) {
        ANRTrace.enter(52378);
        // The field is read once. If no context exists yet, the change is posted to the executor,
        // which reads the field again when it runs. Otherwise the change is applied on the calling
        // thread.
        TeemoContext ctx = context;
        if (ctx == null) {
            AnalyticsExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.enter(52345);
                    context.setSwitchersEnabled(disable, switchers);
                    ANRTrace.exit(52345);
                }
            });
        } else {
            ctx.setSwitchersEnabled(disable, switchers);
        }
        ANRTrace.exit(52378);
    }

    @Override
    public void setSwitchesOn(final boolean enable, final Switcher... switchers) {
        ANRTrace.enter(52377);
        // Same deferral pattern as setSwitchesOff, but the change goes through
        // setSwitchersEnabledLocal instead of setSwitchersEnabled.
        TeemoContext ctx = context;
        if (ctx == null) {
            AnalyticsExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.enter(52190);
                    context.setSwitchersEnabledLocal(enable, switchers);
                    ANRTrace.exit(52190);
                }
            });
        } else {
            ctx.setSwitchersEnabledLocal(enable, switchers);
        }
        ANRTrace.exit(52377);
    }

    @Override
    public void onContextCreated(TeemoContext teemoContext) {
        ANRTrace.enter(52379);
        // Identifiers are stored and the gid listener is seeded before the base class's
        // onContextCreated runs.
        fillDeviceIds(teemoContext);
        super.onContextCreated(teemoContext);
        Context context = teemoContext.getContext();
        TeemoContext.EventDispatcher dispatcher = teemoContext.getDispatcher();

        //实例化监听者状态快照
        SwitchStateSnapshot stateSnapshot = new SwitchStateSnapshot();
        // Each component is handed to the dispatcher on one or more channels: control lifecycle,
        // activity, info or switcher. gidTrigger, appListCollector, wifiCollector, both requesters
        // and stateSnapshot are each posted to several channels.
        dispatcher.postControlLifecycle(new MdidTrigger());
        dispatcher.postControlLifecycle(new OaIdManager());
        dispatcher.postControlLifecycle(new ParamsMigrationListener());
        AnalyticsMigrationHelper migrationHelper = new AnalyticsMigrationHelper();
        GidTrigger gidTrigger = new GidTrigger();
        dispatcher.postControlLifecycle(gidTrigger);
        dispatcher.postActivityEvent(gidTrigger);
        dispatcher.postActivityEvent(migrationHelper);
        dispatcher.postControlLifecycle(new EventCleaner());
        // The uploader gets this client as its UploadCallback. That is how upload results reach
        // onUploadResult and, from there, eventCallback.
        EventUploader uploader = new EventUploader(this);
        dispatcher.postInfoEvent(uploader);
        AppListCollector appListCollector = new AppListCollector();

        dispatcher.postActivityEvent(appListCollector);
        dispatcher.postInfoEvent(appListCollector);
        // The lifecycle monitor, the data provider and the settings are subscribed rather than
        // posted.
        AppLifecycleMonitor lifecycleMonitor = new AppLifecycleMonitor(teemoContext.getContext());
        dispatcher.subscribeInfoEvents(lifecycleMonitor);
        dispatcher.subscribeActivityEvents(lifecycleMonitor.getLifecycleListener());
        dispatcher.subscribeInfoEvents(teemoContext.getDataProvider());
        dispatcher.subscribeInfoEvents(teemoContext.getSettings());
        WifiCollector wifiCollector = new WifiCollector(context);
        dispatcher.postControlLifecycle(wifiCollector);
        dispatcher.postSwitcherEvent(wifiCollector);
        dispatcher.postActivityEvent(wifiCollector);
        CloudControlRequester requester = new CloudControlRequester();
        dispatcher.postControlLifecycle(requester);
        dispatcher.postActivityEvent(requester);
        EmergencyCloudControlRequester emergencyRequester = new EmergencyCloudControlRequester();
        dispatcher.postControlLifecycle(emergencyRequester);
        dispatcher.postActivityEvent(emergencyRequester);
        dispatcher.postSwitcherEvent(stateSnapshot);
        dispatcher.postActivityEvent(stateSnapshot);
        // ProcessEnvReport is registered only when the context is in silent mode.
        if (teemoContext.isSilentMode()) {
            ProcessEnvReport envProvider = new ProcessEnvReport();
            dispatcher.postControlLifecycle(envProvider);
        }

        // Runs after every component above has been registered with the dispatcher.
        DebugEnvSync.trySyncDebugEnv(teemoContext);
        AnalyticsLog.info(LOG_TAG, "On initialized done!");
        ANRTrace.exit(52379);
    }

    /**
     * Shared by setEnabled and both privacy-control setters. It runs context.disableSwitchers() on
     * the executor instead of the caller's thread.
     */
    private void scheduleFlush() {
        ANRTrace.enter(52385);
        AnalyticsExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(52084);
                context.disableSwitchers();
                ANRTrace.exit(52084);
            }
        });
        ANRTrace.exit(52385);
    }

    private void sendStartSource(final String source) {
        ANRTrace.enter(52390);
        AnalyticsExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() { //setStartSource
                ANRTrace.enter(52217);
                // Builds the provider URI for the setStartSource path and adds a key of this
                // process id followed by ":0". For example, pid 4321 gives key=4321:0.
                Uri tmpUri = Uri.parse(ProviderUris.buildUri(TeemoContext.getInstance().getContext(),
                        "setStartSource")).buildUpon()
                        .appendQueryParameter("key", String.valueOf(Process.myPid()) + ":0").build();
                ContentValues values = new ContentValues();
                values.put("startSource", source);
                Uri result = null;
                ContentResolver contentResolver = TeemoContext.getInstance().getContext().getContentResolver();
                // An exception from insert is printed and leaves result null. A thrown insert and
                // a null return therefore both end in the same error log naming the source.
                try {
                    result = contentResolver.insert(tmpUri, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result == null) {
                    AnalyticsLog.error(LOG_TAG, "setStartSource failed:" + source);
                }
                ANRTrace.exit(52217);
            }
        });
        ANRTrace.exit(52390);
    }

    private void fillDeviceIds(TeemoContext teemoContext) {
        ANRTrace.enter(52386);
        StorageManager localStorage = teemoContext.getStorage();
        Context applicationContext = teemoContext.getContext();
        // With GDPR enabled the method returns at once, so both the identifier fill and the gid
        // seeding below are skipped.
        if (teemoContext.isGdprEnabled()) {
            ANRTrace.exit(52386);

            return;
        } else {
            // Each identifier is queried only while its stored value is empty. A value stored
            // earlier is kept, and the device query repeats on later runs until it yields
            // something non-empty.
            if (TextUtils.isEmpty((String) localStorage.getValue(StorageKey.KEY_D_IMEI))) {
                localStorage.setValue(StorageKey.KEY_D_IMEI, DeviceUtil.DeviceIds.getImei(applicationContext, null));
            }
            if (TextUtils.isEmpty((String) localStorage.getValue(StorageKey.KEY_D_ICC_ID))) {
                localStorage.setValue(StorageKey.KEY_D_ICC_ID, DeviceUtil.DeviceIds.getIccid(applicationContext, null));
            }
            if (TextUtils.isEmpty((String) localStorage.getValue(StorageKey.KEY_D_ANDROID_ID))) {
                localStorage.setValue(StorageKey.KEY_D_ANDROID_ID,
                        DeviceUtil.DeviceIds.getAndroidId(applicationContext, null));
            }
            if (TextUtils.isEmpty((String) localStorage.getValue(StorageKey.KEY_D_MAC))) {
                localStorage.setValue(StorageKey.KEY_D_MAC,
                        DeviceUtil.NetworkUtil.getMacAddress2(applicationContext, null));
            }
            if (TextUtils.isEmpty((String) localStorage.getValue(StorageKey.KEY_D_G_UUID))) {
                localStorage.setValue(StorageKey.KEY_D_G_UUID, DeviceUtil.DeviceIds.getGuuid(applicationContext, null));
            }
        }
        // Seeds the listener's last-known gid and status from the switcher config's provide call,
        // made with false as its second argument.
        if (teemoContext.getSwitcherListener() instanceof GidChangeListener) {
            //Init gid
            IdProvider.IdInfo gidInfo = teemoContext.getSwitcherConfig().provide(teemoContext, false);
            ((GidChangeListener) teemoContext.getSwitcherListener()).gid = gidInfo.getId();
            ((GidChangeListener) teemoContext.getSwitcherListener()).status = gidInfo.getStatus();
        }
        ANRTrace.exit(52386);
    }

    /**
     * Keeps the last gid and status it saw, and reacts only when either one differs from the new
     * info.
     */
    private static class GidChangeListener implements IdProvider.GidListener {
        @Nullable
        private final GidCallback callback;
        private String gid;
        private int status;

        GidChangeListener(@Nullable GidCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onChanged(IdProvider.IdInfo gidInfo) {
            ANRTrace.enter(52085);
            // A null info is treated as a null gid with status 0.
            final String newGid = gidInfo == null ? null : gidInfo.getId();
            final int newStatus = gidInfo == null ? 0 : gidInfo.getStatus();
            // A status change alone still sends the broadcast and calls the callback. gid_change
            // is tracked only when TextUtils.equals finds the gid strings differ.
            if (StringUtil.equalsIgnoreEmpty(gid, newGid) && status == newStatus) {
                ANRTrace.exit(52085);

                return;
            }
            TeemoContext ctx = TeemoContext.getInstance();
            if (ctx != null) {
                // The forced A/B-testing code request and the gid_change event happen only when a
                // context instance exists.
                Intent intent = new Intent("com.renvozo.library.abtesting.ACTION_REQUEST_ABTESTING_CODE");
                intent.putExtra("REQUEST_PARAM_FORCE", true);
                LocalBroadcastManager.getInstance(ctx.getContext()).sendBroadcast(intent);
                if (!TextUtils.equals(gid, newGid)) {
                    // A null gid is sent as an empty string in the old_gid and new_gid params.
                    final RuleEntry oldGidParam = new RuleEntry("old_gid", gid == null ? "" : gid);
                    final RuleEntry newGidParam = new RuleEntry("new_gid", newGid == null ? "" : newGid);
                    AnalyticsSdk.trackEvent(3, 1, "gid_change", oldGidParam,
                            newGidParam);
                }
            }
            // The stored state is updated even without a context, so the next call compares
            // against these values.
            gid = newGid;
            status = newStatus;
            if (callback != null) {
                callback.onChanged(gid, status);
            }
            ANRTrace.exit(52085);
        }
    }

    /**
     * Sends session start and end broadcasts to the current listener according to the intent
     * action.
     */
    private static class SessionReceiver extends BroadcastReceiver {
        private SessionListener listener;

        private SessionReceiver(SessionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ANRTrace.enter(52209);
            String action = intent.getAction();
            String sessionId = intent.getStringExtra("EXTRA_SESSION_ID");
            // Broadcasts without a non-empty EXTRA_SESSION_ID are dropped. Actions other than the
            // two registered ones fall through both branches.
            if (TextUtils.isEmpty(sessionId)) {
                ANRTrace.exit(52209);

                return;
            }
            if ("com.renvozo.library.analytics.ACTION_SESSION_START".equals(action)) {
                listener.onSessionStart(sessionId);
            } else if ("com.renvozo.library.analytics.ACTION_SESSION_END".equals(action)) {
                listener.onSessionEnd(sessionId);
            }
            ANRTrace.exit(52209);
        }

        private void setListener(SessionListener listener) {
            ANRTrace.enter(52210);
            this.listener = listener;
            ANRTrace.exit(52210);
        }
    }
}
