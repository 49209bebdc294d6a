/*
 * Static facade that sends app analytics events to AnalyticsSdk/AnalyticsFacade, FirebaseAgent,
 * CrashInfoCollector and BuglyLog, gated by PrivacyUtil and an initialized flag. init must run
 * first: it starts the GID SDK, stores the GID, configures AnalyticsSdk and only then sets
 * initialized, so every logger that checks the flag does nothing before init succeeds. While
 * PrivacyUtil.isReady() is false, the event loggers append to the shared pendingEvents list
 * instead of sending, and replayPendingEvents later drains that list once and nulls it. Most
 * loggers add a session_id entry from SPMManager and, unless the name starts with "ad_", mirror
 * the event to FirebaseAgent, usually with a "_bd" suffix. The public methods at the end are
 * aliases that forward to these loggers.
 */
package com.elrovio.statistics;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.settings.AppSettings;
import app.core.context.AppContext;

import com.elrovio.beautyplus.CrashInfoCollector;
import com.elrovio.beautyplus.GIDInfoBroadcastReceiver;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.countrylocation.location.AdvertisingIdClient2;
import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.analytics.AnalyticsFacade;
import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.EventType;
import com.renvozo.library.analytics.SessionListener;
import com.renvozo.library.analytics.LogLevel;
import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.extend.ExtendApi;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.channel.ChannelConfigLoader;
import com.renvozo.library.sdk.GidSdkManager;
import com.renvozo.library.gid.config.LevelCode;
import com.renvozo.library.gid.config.ServerRegion;
import com.renvozo.library.gid.cache.GidEvents;
import com.renvozo.library.hwanalytics.firebase.FirebaseManager;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.util.Debug.Debug;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

public class AnalyticsAgent2 {
    public static final String TAG = "MTAnalyticsAgent";
    /**
     * Holds the first non-empty value returned by AnalyticsSdk.getGid(); getAdId refills it while
     * it is null or empty.
     */
    private static String cachedAdId;
    /**
     * Events whose names start with this prefix still go to the analytics SDK but are never
     * forwarded to FirebaseAgent.
     */
    private static final String AD_PREFIX = "ad_";
    /**
     * Set to true only near the end of a successful init; it stays false if an earlier step
     * throws, which keeps the guarded loggers silent and lets init be called again.
     */
    private static boolean initialized = false;
    /**
     * Events queued while PrivacyUtil.isReady() is false. The copy-on-write list lets callers
     * append while replayPendingEvents iterates; after a replay it is null and later appends are
     * dropped by cacheEvent.
     */
    private static List<StatisticEvent> pendingEvents = new CopyOnWriteArrayList<>();

    /**
     * Sets the AnalyticsSdk channel from ChannelConfigLoader; init calls it before setting
     * initialized, and a failure to read the channel is logged without stopping init.
     */
    public static void initAnalyticsConfig(Context context) {
        if (PrivacyUtil.isRestricted(context)) {
            return;
        }
        try {
            AnalyticsSdk.setChannel(ChannelConfigLoader.getChannel(context));
        } catch (Exception e) {
            Debug.logThrowable(e);
        }
    }

    /**
     * Uses the value from getAdId, which is null before init or under privacy restriction, as the
     * FirebaseAgent user id; nothing is set for a null or empty value.
     */
    public static void reportAdId() {
        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }
        String adId = getAdId();
        if (!TextUtils.isEmpty(adId)) {
            FirebaseAgent.setUserId(AppContext.getContext(), adId);
        }
    }

    /**
     * Reports a page start to AnalyticsSdk with a session_id rule entry taken from SPMManager. Any
     * Throwable is logged, so an SDK failure never reaches the caller.
     */
    public static void logPageStart(String pageId) {
        if (PrivacyUtil.isRestricted(AppContext.getContext()) || !initialized) {
            return;
        }
        try {
            IntentFilterRule.RuleEntry ruleEntry = new IntentFilterRule.RuleEntry(
                    "session_id", SPMManager.Companion.getInstance().getSessionId());
            AnalyticsSdk.trackPageStart(pageId, ruleEntry);

            // The debug line uses a fresh map holding only session_id, built by
            // addSessionId(null).
            if (AppTools.isTestFeatureDisabled()) {
                debugLog("page:" + pageId + " start", addSessionId(null));
            }
        } catch (Throwable e) {
            Debug.logThrowable(e);
        }
    }

    /**
     * Counterpart of logPageStart with the same guards, session entry and debug logging, calling
     * trackPageStop instead.
     */
    public static void logPageStop(String pageId) {
        if (PrivacyUtil.isRestricted(AppContext.getContext()) || !initialized) {
            return;
        }
        try {
            IntentFilterRule.RuleEntry ruleEntry = new IntentFilterRule.RuleEntry(
                    "session_id", SPMManager.Companion.getInstance().getSessionId());
            AnalyticsSdk.trackPageStop(pageId, ruleEntry);

            if (AppTools.isTestFeatureDisabled()) {
                debugLog("page:" + pageId + " stop", addSessionId(null));
            }
        } catch (Throwable e) {
            Debug.logThrowable(e);
        }
    }

    /**
     * Unlike the other loggers, this one does not check initialized, does not queue before privacy
     * is ready and adds no session_id. It passes the entries to AnalyticsSdk.trackEvent, then
     * copies them into a map for FirebaseAgent under name + "_bd"; a repeated key keeps its last
     * value, and null entries send an empty map.
     */
    public static void logEventWithParams(int sourceType, int clientVer, String name,
                                          IntentFilterRule.RuleEntry... ruleEntries) {
        try {
            if (PrivacyUtil.isRestricted(AppContext.getContext())) {
                return;
            }
            AnalyticsSdk.trackEvent(sourceType, clientVer, name, ruleEntries);
            // ad_ events stop here after the SDK call, so they reach only AnalyticsSdk.
            if (name.startsWith(AD_PREFIX)) {
                return;
            }
            HashMap<String, String> firebaseParams = new HashMap<>(4);
            if (ruleEntries != null) {
                for (IntentFilterRule.RuleEntry ruleEntry : ruleEntries) {
                    firebaseParams.put(ruleEntry.key, ruleEntry.value);
                }
            }
            FirebaseAgent.logEventWithParams(AppContext.getContext(), name + "_bd", firebaseParams);
        } catch (Exception e) {
            Debug.logThrowable(e);
        }
    }

    /**
     * Writes one info line per value and sends nothing to the analytics SDK; for key "a", childKey
     * "b" and values {"x","y"} it logs "a:b-x" and "a:b-y". An empty key, childKey or array, or a
     * call before init, logs nothing.
     */
    public static void logMultiValues(String key, String childKey, String[] childValues) {
        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }

        if (initialized
                && !TextUtils.isEmpty(key)
                && !TextUtils.isEmpty(childKey)
                && childValues != null
                && childValues.length != 0) {
            for (String row : childValues) {
                Debug.logInfo(TAG, String.format("%s:%s-%s", key, childKey, row));
            }
        }
    }

    /**
     * 记录事件
     * <p>
     * 统计系统、firebase
     */
    public static void logEvent(String event, Map<String, String> params) {
        // Before init the event is dropped, not queued; queuing only happens once initialized is
        // true.
        if (!initialized || TextUtils.isEmpty(event)) {
            return;
        }
        // Readiness is checked before restriction, so an event raised while not ready is held with
        // its original params and judged again during replay.
        if (!PrivacyUtil.isReady()) {
            cacheEvent(pendingEvents, new StatisticEvent(event, params));
            return;
        }

        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }
        try {
            CrashInfoCollector.getInstance().addLog(event);
            BuglyLog.d("B", event);

            // addSessionId writes session_id into the caller's map when it is non-null, so params
            // is changed in place; an unmodifiable map would throw here and land in the catch
            // below.
            Map<String, String> eventParams = addSessionId(params);
            AnalyticsFacade.logEventWithParams(event, eventParams);

            if (AppTools.isTestFeatureDisabled()) {
                debugLog(event, eventParams);
            }

            // Unlike the other loggers, this path forwards to FirebaseAgent under the unchanged
            // event name, without the "_bd" suffix.
            if (!event.startsWith(AD_PREFIX)) {
                FirebaseAgent.logEventWithParams(AppContext.getContext(), event, eventParams);
            }

        } catch (Throwable e) {
            Debug.logThrowable(e);
        }
    }

    static void logReserved(String event, int value) {
    }

    /**
     * 记录启动未完成时缓存的事件
     */
    public static void cacheEvent(List<StatisticEvent> events, StatisticEvent statisticEvent) {
        // A null list, which pendingEvents becomes after replay, makes this call do nothing.
        if (events != null) {
            events.add(statisticEvent);
        }
    }

    /**
     * Only clears the AnalyticsSdk user id by passing null; pendingEvents is left as it is.
     */
    public static void flushEvents() {
        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }
        AnalyticsSdk.setUserId(null);
    }

    /**
     * Appends the map's toString after the event name, e.g. event "open" with one entry prints
     * "open:{session_id=<id>}"; with null params only the name is printed.
     */
    public static void debugLog(String event, Map<String, String> params) {
        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }

        if (params != null) {
            Debug.logInfo(TAG, event + ":" + params);
        } else {
            Debug.logInfo(TAG, event);
        }
    }

    /**
     * Returns null when restricted or before init. Otherwise it lazily reads AnalyticsSdk.getGid()
     * and caches it; an empty result is not kept, so the next call asks the SDK again.
     */
    @Nullable
    public static String getAdId() {
        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return null;
        }
        if (!initialized) {
            return null;
        }
        if (TextUtils.isEmpty(cachedAdId)) {
            cachedAdId = AnalyticsSdk.getGid();
        }
        return cachedAdId;
    }

    /**
     * Returns the GID that init stored through AppSettings.setOverseaGid, or null when restricted
     * or before init; it does not read the SPMManager session id.
     */
    @Nullable
    public static String getSessionId() {
        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return null;
        }
        if (!initialized) {
            return null;
        }
        return AppSettings.getOverseaGid();
    }

    /**
     * Puts session_id from SPMManager into the given map and returns that same map, so a non-null
     * argument is mutated and an existing session_id is overwritten; null yields a new map holding
     * only session_id.
     */
    public static Map<String, String> addSessionId(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>(4);
            params.put("session_id", SPMManager.Companion.getInstance().getSessionId());
            return params;
        }

        params.put("session_id", SPMManager.Companion.getInstance().getSessionId());
        return params;
    }

    /**
     * Does nothing once it has succeeded. Steps run in order: register GIDInfoBroadcastReceiver
     * for GID change events, start GidSdkManager, read its GID and store it in AppSettings and
     * AbTestManager, build AnalyticsSdk, then start the ad-id fetch and the channel setup.
     */
    public static void init(Application application) {
        try {
            if (initialized) {
                return;
            }

            LocalBroadcastManager.getInstance(application).registerReceiver(new GIDInfoBroadcastReceiver(), new IntentFilter(GidEvents.gidInfoChangedEvent));
            GidSdkManager.getInstance()
                    .createBuilder(application)
                    .setLevel(LevelCode.LEVEL_THREE)
                    .setDebuggable(true)
                    .setRegion(ServerRegion.OVERSEAS_INSTANCE)
                    .start();
            // The GID is read right after start(); the same id later backs getSessionId through
            // AppSettings and seeds the A/B test variant.
            String gid = GidSdkManager.getInstance().getConfig().getGidInfo(true).getId();
            AppSettings.setOverseaGid(application, gid);
            //设置ABTest的AbVariant
            AbTestManager.INSTANCE.setAbVariant(gid);

            // Builds the analytics SDK with console and file log levels, TeemoDeenaugh.INSTANCE as
            // privacy control and a session listener, before any logger can pass the initialized
            // check.
            AnalyticsSdk.newBuilder(application)
                    .enableLog(true)
                    .setLogConsoleLevel(LogLevel.LOW)
                    .setLogFileLevel(LogLevel.MEDIUM_LOW)
                    .setPrivacyControl(TeemoDeenaugh.INSTANCE)
                    .setInterceptor(new SessionListener() {
                        @Override
                        public void onSessionStart(String s) {
                            // Each new analytics session id is passed to ApmEventReporter; session
                            // end does nothing.
                            ApmEventReporter.reportEvent(s);
                        }

                        @Override
                        public void onSessionEnd(String s) {

                        }
                    })
                    .setFlags(17)
                    .init();

            //异步获取并设置 advertising id
            setAdIdAsync(application);

            initAnalyticsConfig(application);

            // Set only after the SDK and channel are configured, so loggers gated on initialized
            // never run before AnalyticsSdk.init has returned.
            initialized = true;

            // Reads the GID through GidHelper's provider for the analytics context and hands it,
            // with the application, to FirebaseManager.startOverlimitWatch. An exception here is
            // caught after initialized is already true, so a later init call returns at once.
            String teemoGid = GidHelper.getProvider().provide(TeemoContext.getInstance(), false).getId();
            FirebaseManager.INSTANCE.startOverlimitWatch(teemoGid, application);
        } catch (Exception e) {
            Debug.logThrowable(e);
        }

    }

    /**
     * Starts the ExtendApi event receiver, initializes ExtendApi with mode BLOCK_IN_MAIN, then
     * initializes AbTestManager. It has no initialized guard, so callers decide when and how often
     * it runs; exceptions are logged.
     */
    public static void initDeferred() {
        try {
            ExtendApi.startEventReceiver();
            ExtendApi.init(
                    ABTestingManager.INIT_MODES.BLOCK_IN_MAIN,
                    true,
                    null
            );
            AbTestManager.INSTANCE.init();
        } catch (Exception e) {
            Debug.logThrowable(e);
        }

    }

    /**
     * 补发启动未完成时缓存的事件
     */
    public static void replayPendingEvents(boolean skip) {
        // A true skip returns before touching the list, so pendingEvents stays non-null and keeps
        // collecting events.
        if (skip) {
            return;
        }
        // Takes a local reference and nulls the field before iterating, so the queue is drained
        // once; an event that hits the not-ready branch again during the loop goes to cacheEvent
        // with null and is dropped.
        List<StatisticEvent> events = pendingEvents;
        if (events == null) {
            return;
        }
        pendingEvents = null;
        for (StatisticEvent statisticEvent : events) {
            String event = statisticEvent.getEvent();
            // Events starting with page_event, subscription_try_suc, subscription_clk_try or
            // deeplink_open go through logEvent, which forwards to FirebaseAgent without the
            // suffix; all others go through logEventInternal or, with null params, logSimpleEvent,
            // which append "_bd". A cached "deeplink_open" reaches Firebase as "deeplink_open",
            // while "home_click" reaches it as "home_click_bd".
            if (!event.startsWith("page_event") && !event.startsWith("subscription_try_suc")
                    && !event.startsWith("subscription_clk_try") && !event.startsWith("deeplink_open")) {
                if (statisticEvent.getParams() != null) {
                    logEventInternal(statisticEvent.getEvent(), statisticEvent.getParams());
                    continue;
                }
                logSimpleEvent(statisticEvent.getEvent());
                continue;
            }
            logEvent(statisticEvent.getEvent(), statisticEvent.getParams());
        }
    }

    /**
     * Sends an event whose only param is session_id to CrashInfoCollector, BuglyLog,
     * AnalyticsFacade and, for non-ad_ names, FirebaseAgent as name + "_bd". There is no try
     * block, so a collaborator's exception reaches the caller, or logEventInternal's catch when
     * called from there.
     */
    public static void logSimpleEvent(String event) {
        if (!initialized || TextUtils.isEmpty(event)) {
            return;
        }
        if (!PrivacyUtil.isReady()) {
            cacheEvent(pendingEvents, new StatisticEvent(event, null));
            return;
        }

        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }

        CrashInfoCollector.getInstance().addLog(event);
        BuglyLog.d("B", event);
        Map<String, String> eventParams = addSessionId(null);
        AnalyticsFacade.logEventWithParams(event, eventParams);
        if (AppTools.isTestFeatureDisabled()) {
            debugLog(event, eventParams);
        }

        if (!event.startsWith(AD_PREFIX)) {
            FirebaseAgent.logEventWithParams(AppContext.getContext(), event + "_bd", eventParams);
        }

    }

    /**
     * Same gating and queuing as logEvent, but it writes nothing to CrashInfoCollector or
     * BuglyLog. A queued event keeps only name and params, and replay sends it through the untyped
     * loggers.
     */
    public static void logTypedEvent(String event, EventType type, final Map<String, String> params) {
        if (!initialized || TextUtils.isEmpty(event)) {
            return;
        }
        if (!PrivacyUtil.isReady()) {
            cacheEvent(pendingEvents, new StatisticEvent(event, params));
            return;
        }

        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }
        try {
            Map<String, String> eventParams = addSessionId(params);
            if (params != null) {
                AnalyticsFacade.logTypedEventWithParams(event, type, eventParams);
            } else {
                AnalyticsFacade.logTypedEventWithParams(event, type, eventParams);
            }

            if (AppTools.isTestFeatureDisabled()) {
                debugLog(event, eventParams);
            }

            if (!event.startsWith(AD_PREFIX)) {
                FirebaseAgent.logEventWithParams(AppContext.getContext(), event + "_bd", eventParams);
            }

        } catch (Throwable e) {
            Debug.logThrowable(e);
        }

    }

    public static void logSingleParamEvent(String event, String childKey,
                                           String childValue) {
        // Requires non-empty event, key and value; before privacy is ready it queues a new
        // single-entry map.
        if (!initialized || TextUtils.isEmpty(event) || TextUtils.isEmpty(childKey) || TextUtils.isEmpty(childValue)) {
            return;
        }
        if (!PrivacyUtil.isReady()) {
            Map<String, String> param = new HashMap<>(4);
            param.put(childKey, childValue);
            cacheEvent(pendingEvents, new StatisticEvent(event, param));
            return;
        }

        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }

        if (TextUtils.isEmpty(childKey) || TextUtils.isEmpty(childValue)) {
            return;
        }

        // Once sent, params are session_id plus the one pair, e.g. ("ar_groupshow", "ar_group",
        // "hot") sends {session_id, ar_group=hot}; a childKey of session_id replaces the
        // SPMManager value because the pair is put afterwards. debugLog runs on every send here.
        CrashInfoCollector.getInstance().addLog(event);
        BuglyLog.d("B", event);
        Map<String, String> eventParams = addSessionId(null);
        eventParams.put(childKey, childValue);
        AnalyticsFacade.logEventWithParams(event, eventParams);

        debugLog(event, eventParams);

        if (!event.startsWith(AD_PREFIX)) {
            FirebaseAgent.logEventWithParams(AppContext.getContext(), event + "_bd", eventParams);
        }

    }

    /**
     * Null params are handed to logSimpleEvent, which repeats the initialized, readiness and
     * restriction checks; non-null params get session_id added in place and go to AnalyticsFacade
     * and, for non-ad_ names, to FirebaseAgent as name + "_bd". Throwables from either path are
     * logged here.
     */
    public static void logEventInternal(String event, Map<String, String> params) {
        if (!initialized || TextUtils.isEmpty(event)) {
            return;
        }
        if (!PrivacyUtil.isReady()) {
            cacheEvent(pendingEvents, new StatisticEvent(event, params));
            return;
        }

        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }

        try {
            // Only this event name writes its params into the crash log, as the name, a dash and
            // the map's toString; all other events log the name alone.
            if ("archangematerial".equals(event) && params != null) {
                CrashInfoCollector.getInstance().addLog(event + "-" + params.toString());
            } else {
                CrashInfoCollector.getInstance().addLog(event);
            }
            BuglyLog.d("B", event);
            if (params != null) {
                Map<String, String> eventParams = addSessionId(params);
                AnalyticsFacade.logEventWithParams(event, eventParams);

                if (AppTools.isTestFeatureDisabled()) {
                    debugLog(event, eventParams);
                }

                if (!event.startsWith(AD_PREFIX)) {
                    FirebaseAgent.logEventWithParams(AppContext.getContext(), event + "_bd", eventParams);
                }
            } else {
                logSimpleEvent(event);
            }

        } catch (Throwable e) {
            Debug.logThrowable(e);
        }
    }

    /**
     * On the main thread the work moves to TaskExecutor as a task named event + "LogTask"; on any
     * other thread it runs inline. The task reads params when it runs, so changes the caller makes
     * afterwards can show up in what is sent.
     */
    public static void logEventAsync(String event, Map<String, String> params) {
        if (MainThread2.isMainThread()) {
            TaskExecutor.execute(new NamedTask(event + "LogTask") {
                @Override
                public void execute() {

                    logEventInternal(event, params);
                }
            });
        } else {
            logEventInternal(event, params);
        }
    }

    /**
     * Delegates with null params, which logBdEventWithParams turns into an empty map.
     */
    public static void logBdEvent(Context context, String event) {
        if (PrivacyUtil.isRestricted(context)) {
            return;
        }
        logBdEventWithParams(context, event, null);
    }

    public static void logBdEventWithParams(Context context, String event,
                                            HashMap<String, String> params) {
        if (PrivacyUtil.isRestricted(context)) {
            return;
        }
        // Copying into a new map keeps addSessionId from writing session_id into the caller's
        // HashMap, and turns null or empty input into an empty map that passes
        // logBdEventInternal's null check.
        Map<String, String> tempParams = new HashMap<>(4);
        if (params != null && !params.isEmpty()) {
            tempParams.putAll(params);
        }
        logBdEventInternal(context, event, tempParams);
    }

    /**
     * Requires a non-null context and params, a non-empty event and a finished init. addSessionId
     * mutates params in place, so eventParams and params are the same map and every branch below
     * sends the same content to logEventInternal.
     */
    public static void logBdEventInternal(Context context, String event, Map<String, String> params) {
        if (PrivacyUtil.isRestricted(context)) {
            return;
        }
        if (context == null || params == null || !initialized || TextUtils.isEmpty(event)) {
            return;
        }
        Map<String, String> eventParams = addSessionId(params);
        if (AppSettings.isCameraStartupTestUser(context)) {
            logEventInternal(event, params);
        } else {
            if (!params.isEmpty()) {
                logEventInternal(event, eventParams);
            } else {
                logEventInternal(event, eventParams);
            }
        }
    }

    /**
     * Builds a map with keys ID, Item and Source and sends it through logEventInternal; null
     * arguments stay in the map as null values.
     */
    public static void logIapEvent(String event, String id, String name, String source) {
        Map<String, String> params = new HashMap<>(8);
        params.put("ID", id);
        params.put("Item", name);
        params.put("Source", source);
        logEventInternal(event, params);
    }

    public static void logIapSuccess(String productId, String productName, String source) {
        logIapEvent("iap_success", productId, productName, source);
    }

    public static void logNoopWithContext(Context context, String key, String value) {
    }

    public static void logNoop(String key, String value) {

    }

    /**
     * Values 1 to 6 select fixed label strings that are logged as a single parameter under key;
     * any other value, such as 0 or 7, leaves the label null and nothing is logged.
     */
    public static void logThemeType(String key, int value) {
        if (PrivacyUtil.isRestricted(AppContext.getContext())) {
            return;
        }
        String themeTypeName = null;
        switch (value) {
            case 1:
                themeTypeName = "宠物";
                break;
            case 2:
                themeTypeName = "建筑风景";
                break;
            case 3:
                themeTypeName = "食物";
                break;
            case 4:
                themeTypeName = "自然风景";
                break;
            case 5:
                themeTypeName = "人像";
                break;
            case 6:
                themeTypeName = "其他静物";
                break;
        }
        if (!TextUtils.isEmpty(themeTypeName)) {
            logSingleParamEvent(key, "主题类型", themeTypeName);
        }
    }

    /**
     * Imported-picture flows log nothing. Group types 0 to 3 map to ar_search, hot, new and my,
     * and any other number is sent as its decimal text, e.g. 7 becomes "7"; the event key depends
     * on isArtMakeupSupport.
     */
    public static void logArGroupShow(int groupType, boolean isArtMakeupSupport, boolean isFromImportPic) {
        if (isFromImportPic) {
            return;
        }
        String groupName;
        switch (groupType) {
            case 0:
                groupName = "ar_search";
                break;
            case 1:
                groupName = "hot";
                break;
            case 2:
                groupName = "new";
                break;
            case 3:
                groupName = "my";
                break;
            default:
                groupName = String.valueOf(groupType);
        }
        String key = isArtMakeupSupport ? "beauty_ar_groupshow" : "ar_groupshow";
        logSingleParamEvent(key, "ar_group", groupName);
    }


    /**
     * Runs on TaskExecutor, started from init. A non-empty id is saved to AppSettings, set on
     * AnalyticsSdk and passed to AbTestManager; an empty id changes none of them, and fetch
     * exceptions are logged. It does not touch cachedAdId, which getAdId fills from the GID.
     */
    private static void setAdIdAsync(final Context context) {
        TaskExecutor.execute(new NamedTask("setAdId") {
            @Override
            public void execute() {
                try {
                    AdvertisingIdClient2.AdInfo adInfo = AdvertisingIdClient2.fetchAdvertisingInfo(context);
                    String adId = adInfo.getId2();
                    if (!TextUtils.isEmpty(adId)) {
                        AppSettings.setAdId(context, adInfo.getId2());
                        AnalyticsSdk.setAdvertising(adId);

                        //设置ABTest的AdvertisingId
                        AbTestManager.INSTANCE.setAdvertisingId(adId);

                        Debug.e("AdId", adInfo.getId2());
                    }
                } catch (Exception e) {
                    Debug.logThrowable(e);
                }
            }
        });
    }

    // ---------------------------------------------------------------- names used by callers

    /** Same as {@link #logSimpleEvent}. */
    public static void trackEvent(String event) {
        logSimpleEvent(event);
    }

    /** Same as {@link #logSimpleEvent}. */
    public static void logSingleEvent(String event) {
        logSimpleEvent(event);
    }

    /** Same as {@link #logEventInternal}. */
    public static void trackEvent(String event, Map<String, String> params) {
        logEventInternal(event, params);
    }

    /** Same as {@link #logEventInternal}. */
    public static void onEvent(String event, Map<String, String> params) {
        logEventInternal(event, params);
    }

    /** Same as {@link #logEventInternal}. */
    public static void logMapEvent(String event, Map<String, String> params) {
        logEventInternal(event, params);
    }

    /** Same as {@link #logSingleParamEvent}. */
    public static void trackEventWithParam(String event, String key, String value) {
        logSingleParamEvent(event, key, value);
    }

    /** Same as {@link #logSingleParamEvent}. */
    public static void logEventWithParam(String event, String key, String value) {
        logSingleParamEvent(event, key, value);
    }

    /** Same as {@link #logPageStart}. */
    public static void onPageStart(String pageId) {
        logPageStart(pageId);
    }

    /** Same as {@link #logPageStop}. */
    public static void onPageEnd(String pageId) {
        logPageStop(pageId);
    }

    /**
     * Sends the events cached while start-up was unfinished; a fresh install skips the replay so
     * its first-launch events are counted once, from the install flow.
     */
    public static void flushPendingEvents(boolean isNewInstalled) {
        // isNewInstalled is passed as skip, so for a fresh install pendingEvents is neither sent
        // nor cleared and keeps collecting later queued events.
        replayPendingEvents(isNewInstalled);
    }
}
