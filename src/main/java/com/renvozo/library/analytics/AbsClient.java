/*
 * Implements the agent behind the analytics SDK's calls. The constructor builds the shared
 * TeemoContext from the SDK builder, registers activity lifecycle callbacks and a crash handler,
 * and publishes itself through a static AgentHolder that getAgent later returns. Most methods then
 * clip or reshape their arguments and pass them to EventStoreManager, the context's settings
 * handler or data provider, or a content provider insert run on the analytics executor. Subclasses
 * adjust the context builder and react to the built context. Their shouldStartOnInit answer
 * decides whether builder global params are written at start, and it is also passed along when the
 * id and status are read.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.gid.base.GidCallback;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.activity.ActivityInfoCache;
import com.renvozo.library.analytics.activity.ActivityPageInscriber;
import com.renvozo.library.analytics.activity.ActivityTaskInscriber;
import com.renvozo.library.analytics.applist.EventCollector;
import com.renvozo.library.analytics.applist.PageCollector;
import com.renvozo.library.analytics.core.api.DataProvider;
import com.renvozo.library.analytics.core.api.EventHandler;
import com.renvozo.library.analytics.core.id.IdProvider;
import com.renvozo.library.analytics.app.config.InternalApi;
import com.renvozo.library.analytics.data.GeoPoint;
import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.core.provider.ProviderUris;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.gid.GidRelatedInfo;
import com.renvozo.library.analytics.gid.GidRelatedInfoFetcher;
import com.renvozo.library.analytics.remote.Agent;
import com.renvozo.library.analytics.remote.CrashReporter;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoConstants;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventExtraParams;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.db.trace.TraceInfo;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
abstract class AbsClient implements Agent, TeemoContext.ContextCallback {
    private static final String TAG = "AbsClient";
    private static final String UNINITIALIZED_MESSAGE = "Please, initialize Teemo by calling 'Teemo.setup(Application).start()' before this invocation!";
    // Shared holder of the one agent. The constructor sets it to the builder's status listener, or
    // getAgent adopts the content provider's holder. It is volatile so a holder set on one thread
    // is seen by getAgent on others.
    private static volatile AgentHolder sInstance;
    // Assigned once in the constructor; every store call below passes its Android context to
    // EventStoreManager.
    final TeemoContext context;

    // Called by createContext after every builder field has been copied and before build, so a
    // subclass can change any of them.
    abstract void configureBuilder(TeemoContext.TeemoContextBuilder teemoContextBuilder);

    // Read in the constructor to decide whether builder globalParams are stored, and passed to the
    // switcher config when getId3 and getStatus2 read their values.
    protected abstract boolean shouldStartOnInit();

    // Called right after the context is built and stored, before global params are written and
    // lifecycle callbacks are registered.
    abstract void onContextCreated2(TeemoContext teemoContext);

    @Override
    public void onContextCreated(TeemoContext context2) {
    }

    // Throws UnsupportedOperationException when a holder with an agent already exists, so a second
    // client cannot replace the first. this.context is assigned before setExtraParams runs because
    // that method writes through it.
    AbsClient(AnalyticsSdk.Builder builder) {
        if (sInstance == null || sInstance.getAgent() == null) {
            sInstance = builder.statusListener;
            sInstance.setAgent(this);
            AnalyticsLog.setLevels(builder.logConsoleLevel.level, builder.logFileLevel.level);
            TeemoContext context2 = createContext(builder);
            this.context = context2;
            onContextCreated2(context2);
            // Global params are written only when the builder supplied some and the subclass
            // answers true to shouldStartOnInit.
            if (builder.globalParams != null && shouldStartOnInit()) {
                setExtraParams(builder.globalParams);
            }
            builder.application.registerActivityLifecycleCallbacks(context2.getActivityCallbacks());
            applyInitCallback(builder.interceptor);
            // Replaces the process-wide default uncaught exception handler with a CrashReporter.
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter());
            return;
        }
        throw new UnsupportedOperationException("Teemo should be initialized for once only.");
    }

    // Returns null and logs the setup message when no agent exists. If no holder was stored here,
    // the one kept by the content provider's instance is adopted. It is cast to AgentHolder, so a
    // holder of another type throws ClassCastException.
    static Agent getAgent() {
        if (sInstance == null && EventContentProvider.gInstance != null) {
            sInstance = (AgentHolder) EventContentProvider.gInstance.teemoContextHolder;
        }
        if (sInstance == null || sInstance.getAgent() == null) {
            AnalyticsLog.error("AbsClient_getAgent", UNINITIALIZED_MESSAGE);
            return null;
        }
        return sInstance.getAgent();
    }

    // Sets the global test-mode flag from internalFlag before building. It then copies builder
    // fields onto the context builder and installs this client as the callback handler, plus fresh
    // collectors, an activity cache and start and stop inscribers.
    private TeemoContext createContext(AnalyticsSdk.Builder builder) {
        TeemoConstants.isTestMode = builder.internalFlag;
        TeemoContext.TeemoContextBuilder contextBuilder = new TeemoContext.TeemoContextBuilder(builder.application, builder.statusListener).setAppInfo(builder.traceName, builder.traceSource, builder.traceContent, builder.traceCode, builder.traceTag, builder.traceByte).setDebugFlag(builder.internalFlag).setLegacyMode(builder.networkEnabled).setCallbackHandler(this).setGidListener(createIdProvider(builder.callback)).setHeaderProvider(builder.dataConfig).setDataProvider(new EventCollector()).setSettings(new PageCollector()).setActivityCache(new ActivityInfoCache(builder.flags)).setStartListeners(new ActivityTaskInscriber()).setStopListeners(new ActivityPageInscriber()).setAutoInit(builder.enabled).setDebugMode(builder.autoTrackEnabled).setPrivacyFlags(builder.privacyControls).setSensitiveFlags(builder.sensitiveControls).setSilentMode(builder.singleProcess).setNewMode(builder.uploadEnabled);
        configureBuilder(contextBuilder);
        return contextBuilder.build();
    }

    @Deprecated
    private static Map<String, String> createLegacyParams(AnalyticsSdk.Builder builder) {
        return null;
    }

    // Returns null at this level. The result is handed to the context builder as its gid listener,
    // and a subclass may override this method to supply one.
    @InternalApi
    IdProvider.GidListener createIdProvider(@Nullable GidCallback callback) {
        return null;
    }

    void applyInitCallback(SessionListener sessionListener) {
    }

    @Override
    public void recordEvent(@NonNull String category, @NonNull String id, String extra, boolean forceUpload, int flags) {
        String safeCategory = category;
        if (category != null && category.length() > 5) {
            safeCategory = category.substring(0, 5);
        }
        String safeId = id;
        if (id != null && id.length() > 100) {
            safeId = id.substring(0, 100);
        }
        int maxLength = TraceInfo.getMaxLimit();
        String safeExtra = extra;
        if (extra != null && extra.length() > maxLength) {
            safeExtra = extra.substring(0, maxLength);
        }
        int i = flags;
        EventStoreManager.updateTraceInfo(this.context.getContext(), safeCategory, safeId, safeExtra, forceUpload, i);
    }

    @Override
    public int queryCount(@NonNull String... categories) {
        String[] safeArray = new String[categories.length];
        for (int i = 0; i < safeArray.length; i++) {
            String category = categories[i];
            if (category == null || category.length() <= 5) {
                safeArray[i] = category;
            } else {
                safeArray[i] = category.substring(0, 5);
            }
        }
        return EventStoreManager.deleteTraceInfo(this.context.getContext(), false, safeArray);
    }

    @Override
    public int getCount() {
        return EventStoreManager.deleteTraceInfo(this.context.getContext(), true);
    }

    @Override
    public void setPrivacyControls(boolean enable, PrivacyControl... controls) {
        this.context.setPrivacyControls(enable, controls);
    }

    @Override
    public void setPrivacyControl(PrivacyControl privacyControl, boolean enable) {
        this.context.setPrivacyControl(privacyControl, enable);
    }

    @Override
    public void setPackageDigits(String digits) {
        EventStoreManager.updateEventsParam(this.context.getContext(), "package_digits", digits);
    }

    @Override
    public void setLocation(double latitude, double longitude) {
        EventStoreManager.updateEventsParam(this.context.getContext(), "location", GeoPoint.format(latitude, longitude));
    }

    @Override
    public void setChannel(String channel) {
        EventStoreManager.updateEventsParam(this.context.getContext(), "channel", channel);
    }

    @Override
    public void setUid(String userId) {
        EventStoreManager.updateEventsParam(this.context.getContext(), "uid", userId);
    }

    @Override
    public void setExtraParams(HashMap<String, String> extras) {
        ContentValues contentValues = new ContentValues();
        Iterator it = extras.entrySet().iterator();
        while (true) {
            String key;
            String value;
            do {
                if (!it.hasNext()) {
                    EventStoreManager.updateAppGlobalParams(this.context.getContext(), contentValues);
                    return;
                }
                Entry<String, String> next = (Entry) it.next();
                key = next.getKey();
                value = next.getValue();
                if (value == null) {
                    value = "";
                }
            } while (TextUtils.isEmpty(key));
            contentValues.put(key, value);
        }
    }

    @Override
    public void setAds(String ads) {
        EventStoreManager.updateEventsParam(this.context.getContext(), "ads", ads);
        GidHelper.setAds(ads);
    }

    @Override
    @Deprecated
    public void setAb(String ab) {
        EventStoreManager.updateEventsParam(this.context.getContext(), "ab", ab);
    }

    @Override
    @InternalApi
    public void setSwitchesOn(boolean withoutApplicationContext, Switcher... switchOns) {
        AnalyticsLog.warn(TAG, "un-support operation s-On");
    }

    @Override
    @InternalApi
    public void setSwitchesOff(boolean withoutApplicationContext, Switcher... switchOffs) {
        AnalyticsLog.warn(TAG, "un-support operation s-off");
    }

    @Override
    public boolean isSwitchOn(Switcher switcher) {
        return this.context.isSwitcherEnabled(switcher);
    }

    @Override
    public void setUri(Uri uri) {
        AnalyticsLog.warn(TAG, "un-support operation s-s-s");
    }

    @Override
    public void setCallback(EventExtraParams eventExtraParams) {
        EventStoreManager.updateGeolocationInfo(this.context.getContext(), eventExtraParams);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Turns every privacy control on or off together through the context.
        this.context.setAllPrivacyControls(enabled);
    }

    @Override
    public void resetState() {
        CrashReporter.clearCrashRecord(this.context, null);
    }

    @Override
    public String getId3() {
        return this.context.getSwitcherConfig().provide(this.context, shouldStartOnInit()).getId();
    }

    @Override
    public String getOaid() {
        return this.context.getStorage().getValue(StorageKey.KEY_DEVICE_ID_OAID);
    }

    @Override
    public GidRelatedInfo getGidInfo() {
        return GidRelatedInfoFetcher.fetchGidRelatedInfo(this.context);
    }

    @Override
    public int getStatus2() {
        return this.context.getSwitcherConfig().provide(this.context, shouldStartOnInit()).getStatus();
    }

    @Override
    @InternalApi
    public void requireSupportedOperation(String eventId, String childEventId, String atTimeModel, String withHandler) {
        AnalyticsLog.warn(TAG, "un-support operation s-s-s");
    }

    @Override
    public void setListener(IntentFilterRule listener) {
        DataProvider dataProvider = this.context.getDataProvider();
        if (dataProvider != null) {
            dataProvider.trackEvent(listener);
        }
    }

    @Override
    public void presetAutoEventParams(String eventName, RuleEntry... entries) {
        if (entries != null && entries.length != 0 && ("app_start".equals(eventName) || "app_end".equals(eventName))) {
            // Copied into final locals so the anonymous Runnable can capture them.
            final String str = eventName;
            final RuleEntry[] ruleEntryArr = entries;
            AnalyticsExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.begin(52070);
                    Uri uri = null;
                    // Targets the setAutoEventParams content URI, with this process id plus ":0"
                    // as the "key" query param and the event name as "event". For pid 1234 the key
                    // is "1234:0".
                    Uri uri2 = Uri.parse(ProviderUris.buildUri(TeemoContext.getInstance().getContext(), "setAutoEventParams")).buildUpon().appendQueryParameter("key", android.os.Process.myPid() + ":0").appendQueryParameter("event", str).build();
                    ContentValues values = new ContentValues();
                    for (RuleEntry ruleEntry : ruleEntryArr) {
                        // Entries that are null or have an empty key or value are dropped, so the
                        // insert may carry no values.
                        if (!(ruleEntry == null || TextUtils.isEmpty(ruleEntry.key) || TextUtils.isEmpty(ruleEntry.value))) {
                            values.put(ruleEntry.key, ruleEntry.value);
                        }
                    }
                    ContentResolver contentResolver = TeemoContext.getInstance().getContext().getContentResolver();
                    // A thrown exception leaves uri null, so it is logged below as a failure, the
                    // same as a null insert result.
                    try {
                        uri = contentResolver.insert(uri2, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (uri == null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("presetAutoEventParams failed:");
                        sb.append(str);
                        AnalyticsLog.error(AbsClient.TAG, sb.toString());
                    }
                    ANRTrace.end(52070);
                }
            });
        }
    }

    @Override
    public void onEvent(String id, RuleEntry... entries) {
        EventHandler settings = this.context.getSettings();
        if (settings != null) {
            settings.trackPageStop(id, entries);
        }
    }

    @Override
    public void onEventInstant(String id, RuleEntry... entries) {
        EventHandler settings = this.context.getSettings();
        if (settings != null) {
            settings.trackPageStart(id, entries);
        }
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
    }

    @Override
    public boolean isTrackingEnabled() {
        return this.context.isDebugEnabled();
    }

    @Override
    public void deleteKeys(String[] extras) {
        EventStoreManager.deleteAppGlobalParams(this.context.getContext(), extras);
    }
}
