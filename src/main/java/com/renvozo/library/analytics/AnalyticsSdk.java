/*
 * Exposes the SDK's static API. A Builder collects settings, Builder.init checks them and calls
 * setup, and setup picks a client for the main process or for any other process and hands it to
 * the status listener holder. After that, each public call confirms that both the agent and the
 * TeemoContext singleton exist, then forwards its arguments to a single Agent method. When either
 * is missing, the call returns a fixed fallback such as 0, false, null or an empty string. Every
 * call is wrapped in paired ANRTrace enter and exit calls keyed by a per-method id. A few calls,
 * such as setupContext and requestAbTestingCode, skip the agent check and work on TeemoContext
 * directly.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.gid.base.GidCallback;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.analytics.app.data.DataConfig;
import com.renvozo.library.analytics.app.config.InternalApi;
import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.app.util.AppUtil;
import com.renvozo.library.analytics.app.util.ContextGuard;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.gid.GidRelatedInfo;
import com.renvozo.library.analytics.remote.Agent;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.SensitiveData;
import com.renvozo.library.analytics.sdk.content.SensitiveDataControl;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventDeviceInfoHelper;
import com.renvozo.library.analytics.sdk.db.EventExtraParams;
import com.res.ANRTrace;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Static entry point for the SDK. Every public call first checks the agent through checkAgent, so
 * before init() has run, or after init failed, calls are logged and dropped instead of throwing.
 */
public class AnalyticsSdk {
    /**
     * Log tag used by setup and Builder.init; checkAgent builds its own tags from a "Teemo_"
     * prefix plus the method name instead.
     */
    private static final String TAG = "Teemo";

    /**
     * These values are bit masks combined by OR into Builder.flags; TYPE_NONE sets no bit at all.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ACTIVE = 1;
    public static final int FLAG_TRACE = 16;
    public static final int FLAG_STATE = 256;
    /**
     * FLAG_DEFAULT is 273 = 1 + 16 + 256, so TYPE_ACTIVE, FLAG_TRACE and FLAG_STATE are all set by
     * default.
     */
    public static final int FLAG_DEFAULT = 273;
    /**
     * Event names only; no method in this class sends these events itself.
     */
    public static final String EVENT_APP_START = "app_start";
    public static final String EVENT_APP_END = "app_end";
    /**
     * Source codes for updateTraceInfo. beginTraceInfo and the three-argument updateTraceInfo
     * always use SOURCE_PUSH, so SOURCE_SCHEME must be passed explicitly.
     */
    public static final int SOURCE_PUSH = 1;
    public static final int SOURCE_SCHEME = 2;

    /**
     * Every public method pairs ANRTrace.e with ANRTrace.a under the same id on each exit path, so
     * a new early return must also call ANRTrace.a.
     */
    public static void setChannel(String s) {
        ANRTrace.e(52306);
        if (!checkAgent("setChannel")) {
            ANRTrace.a(52306);
            return;
        }
        // The channel string is forwarded without any null or empty check here.
        getAgent().setChannel(s);
        ANRTrace.a(52306);
    }

    public static void setGeoLocationInfo(@NonNull EventExtraParams eventExtraParams) {
        ANRTrace.e(52322);
        if (!checkAgent("setGeoLocationInfo")) {
            ANRTrace.a(52322);
            return;
        }
        // The params object is handed to the agent's setCallback; the @NonNull annotation is the
        // only null guard on this path.
        getAgent().setCallback(eventExtraParams);
        ANRTrace.a(52322);
    }

    /**
     * Kept for compatibility only; the coordinates are ignored and nothing reaches the agent.
     */
    @Deprecated
    public static void setLocationLegacy(double latitude, double longitude) {
        ANRTrace.e(52309);
        ANRTrace.a(52309);
    }

    public static void setPackageDigits(String s) {
        ANRTrace.e(52307);
        if (!checkAgent("setPackageDigits")) {
            ANRTrace.a(52307);
            return;
        }
        getAgent().setPackageDigits(s);
        ANRTrace.a(52307);
    }

    public static void setPrivacyControl(PrivacyControl privacyControl, boolean b) {
        ANRTrace.e(52331);
        if (!checkAgent("setPrivacyControl")) {
            ANRTrace.a(52331);
            return;
        }
        // The flag is forwarded together with the one control; to change every control at once,
        // use setAllPrivacyControls.
        getAgent().setPrivacyControl(privacyControl, b);
        ANRTrace.a(52331);
    }

    public static void setStartSourceUri(Uri uri) {
        ANRTrace.e(52311);
        // The tag passed to checkAgent only labels the error log, which is how the two
        // setStartSource overloads are told apart.
        if (!checkAgent("setStartSource$2")) {
            ANRTrace.a(52311);
            return;
        }
        // A null Uri reaches the agent as is; nothing here checks it.
        getAgent().setUri(uri);
        ANRTrace.a(52311);
    }

    public static void setStartSourceDetails(String source, String content, String type, String param2) {
        ANRTrace.e(52310);
        if (!checkAgent("setStartSource$1")) {
            ANRTrace.a(52310);
            return;
        }
        // All four strings reach requireSupportedOperation in the order they were received.
        getAgent().requireSupportedOperation(source, content, type, param2);
        ANRTrace.a(52310);
    }

    public static void setUserId(String s) {
        ANRTrace.e(52301);
        if (!checkAgent("setUserId")) {
            ANRTrace.a(52301);
            return;
        }
        // The id is passed on untrimmed and unchecked, so an empty string is forwarded like any
        // other.
        getAgent().setUid(s);
        ANRTrace.a(52301);
    }

    /**
     * Building needs no initialized agent; nothing takes effect until Builder.init is called on
     * the result.
     */
    public static Builder newBuilder(Application application) {
        ANRTrace.e(52291);
        Builder builder = new Builder(application);
        ANRTrace.a(52291);
        return builder;
    }

    /**
     * temporally is passed through with the switchers, and an empty varargs array is forwarded as
     * is.
     */
    public static void switchOff(boolean temporally, Switcher... switcher) {
        ANRTrace.e(52300);
        if (!checkAgent("switchOff")) {
            ANRTrace.a(52300);
            return;
        }
        getAgent().setSwitchesOff(temporally, switcher);
        ANRTrace.a(52300);
    }

    /**
     * This only forwards with temporally set to true; the "All" name does not widen the set of
     * switchers affected.
     */
    public static void switchOffAll(Switcher... switcher) {
        ANRTrace.e(52299);
        switchOff(true, switcher);
        ANRTrace.a(52299);
    }

    public static void switchOn(boolean temporally, Switcher... switcher) {
        ANRTrace.e(52297);
        if (!checkAgent("switchOn")) {
            ANRTrace.a(52297);
            return;
        }
        getAgent().setSwitchesOn(temporally, switcher);
        ANRTrace.a(52297);
    }

    /**
     * Like switchOffAll, this fixes temporally to true.
     */
    public static void switchOnAll(Switcher... switcher) {
        ANRTrace.e(52296);
        switchOn(true, switcher);
        ANRTrace.a(52296);
    }

    /**
     * All trackEvent overloads share trace id 52316 and differ only in their checkAgent tag.
     * Fields left out by the shorter overloads are passed as 0.
     */
    public static void trackEvent(int subtype, int type, String source, long label, int value, IntentFilterRule.RuleEntry... entries) {
        ANRTrace.e(52316);
        if (!checkAgent("trackEvent$6")) {
            ANRTrace.a(52316);
            return;
        }
        // This is the full form: the event becomes an IntentFilterRule handed to setListener, the
        // route every trackEvent overload takes to the agent.
        getAgent().setListener(new IntentFilterRule(subtype, type, source, label, value, entries));
        ANRTrace.a(52316);
    }

    /**
     * The int named value here fills the rule's second slot, the one the full overload calls type,
     * while the rule's own value slot gets 0.
     */
    public static void trackEvent(int subtype, int value, String source, long label, IntentFilterRule.RuleEntry... entries) {
        ANRTrace.e(52316);
        if (!checkAgent("trackEvent$5")) {
            ANRTrace.a(52316);
            return;
        }
        getAgent().setListener(new IntentFilterRule(subtype, value, source, label, 0, entries));
        ANRTrace.a(52316);
    }

    /**
     * Same slot mapping as the overload above, with both label and value set to 0.
     */
    public static void trackEvent(int subtype, int value, String source, IntentFilterRule.RuleEntry... entries) {
        ANRTrace.e(52316);
        if (!checkAgent("trackEvent$4")) {
            ANRTrace.a(52316);
            return;
        }
        getAgent().setListener(new IntentFilterRule(subtype, value, source, 0, 0, entries));
        ANRTrace.a(52316);
    }

    /**
     * A null entries array is passed on, so EventRecord receives no parameters instead of an empty
     * array.
     */
    public static void trackEvent(String source) {
        ANRTrace.e(52312);
        trackEvent(source, null);
        ANRTrace.a(52312);
    }

    public static void trackEvent(String source, long label) {
        ANRTrace.e(52313);
        // A bare null selects trackEvent(String, long, RuleEntry...), so the entries array itself
        // is null rather than holding one null element.
        trackEvent(source, label, null);
        ANRTrace.a(52313);
    }

    public static void trackEvent(String source, long label, int value, IntentFilterRule.RuleEntry... entries) {
        ANRTrace.e(52316);
        if (!checkAgent("trackEvent$3")) {
            ANRTrace.a(52316);
            return;
        }
        // Events keyed by a string source are recorded with subtype 1 and type 0; only the
        // overloads taking an int first let a caller choose those.
        getAgent().setListener(new IntentFilterRule(1, 0, source, label, value, entries));
        ANRTrace.a(52316);
    }

    /**
     * Unlike the plain trackEvent overloads, this throws InvalidParameterException on a null or
     * empty key or value rather than dropping the event. ANRTrace.a runs before the throw so the
     * trace stays balanced.
     */
    public static void trackEventWithParam(String source, long label, String key, String value) {
        ANRTrace.e(52315);
        // TextUtils.isEmpty treats null and "" alike, so either one trips the check; the source
        // string is not checked at all.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            InvalidParameterException invalidParameterException = new InvalidParameterException("Call this method paramKey and paramValue can't with null!");
            ANRTrace.a(52315);
            throw invalidParameterException;
        }
        // The single pair becomes a one-element entries array for trackEvent(String, long,
        // RuleEntry...).
        trackEvent(source, label, new IntentFilterRule.RuleEntry(key, value));
        ANRTrace.a(52315);
    }

    public static void trackEvent(String source, long label, IntentFilterRule.RuleEntry... entries) {
        ANRTrace.e(52316);
        if (!checkAgent("trackEvent$2")) {
            ANRTrace.a(52316);
            return;
        }
        // The label is kept, but value is fixed at 0; use the overload with an int value to set
        // it.
        getAgent().setListener(new IntentFilterRule(1, 0, source, label, 0, entries));
        ANRTrace.a(52316);
    }

    public static void trackEventWithParam(String source, String key, String value) {
        ANRTrace.e(52314);
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            InvalidParameterException invalidParameterException = new InvalidParameterException("Call this method paramKey and paramValue can't with null!");
            ANRTrace.a(52314);
            throw invalidParameterException;
        }
        // The int literal 0 widens to the long label, so this resolves to trackEvent(String, long,
        // RuleEntry...) with label 0.
        trackEvent(source, 0, new IntentFilterRule.RuleEntry(key, value));
        ANRTrace.a(52314);
    }

    public static void trackEvent(String source, IntentFilterRule.RuleEntry... entries) {
        ANRTrace.e(52316);
        if (!checkAgent("trackEvent$1")) {
            ANRTrace.a(52316);
            return;
        }
        // The shortest path: subtype 1, type 0, label 0 and value 0, with only the entries
        // supplied by the caller.
        getAgent().setListener(new IntentFilterRule(1, 0, source, 0, 0, entries));
        ANRTrace.a(52316);
    }

    public static void trackPageStart(String source, IntentFilterRule.RuleEntry... entries) {
        ANRTrace.e(52317);
        if (!checkAgent("trackPageStart")) {
            ANRTrace.a(52317);
            return;
        }
        // Page start maps to onEventInstant, while trackPageStop maps to onEvent; nothing here
        // checks that a start comes before its stop.
        getAgent().onEventInstant(source, entries);
        ANRTrace.a(52317);
    }

    public static void trackPageStop(String source, IntentFilterRule.RuleEntry... entries) {
        ANRTrace.e(52318);
        if (!checkAgent("trackPageStop")) {
            ANRTrace.a(52318);
            return;
        }
        getAgent().onEvent(source, entries);
        ANRTrace.a(52318);
    }

    /**
     * The overload without a source records the event as SOURCE_PUSH.
     */
    public static void updateTraceInfo(@NonNull String status, @NonNull String id, String packageId) {
        ANRTrace.e(52324);
        updateTraceInfo(status, id, packageId, SOURCE_PUSH);
        ANRTrace.a(52324);
    }

    /**
     * Package-private so that only Builder.init reaches setup, and only after its null checks and
     * repeat-init guard have passed.
     */
    static void init(Builder builder) {
        ANRTrace.e(52338);
        // setup catches exceptions from building the client, so init returns normally even when no
        // agent results.
        setup(builder);
        ANRTrace.a(52338);
    }

    public static void updateTraceInfo(@NonNull String status, @NonNull String id, String packageId, int source) {
        ANRTrace.e(52325);
        if (!checkAgent("updateTraceInfo")) {
            ANRTrace.a(52325);
            return;
        }
        // true marks an update; beginTraceInfo passes false, and always with SOURCE_PUSH.
        getAgent().recordEvent(status, id, packageId, true, source);
        ANRTrace.a(52325);
    }

    public static void beginTraceInfo(@NonNull String status, @NonNull String id, String packageId) {
        ANRTrace.e(52323);
        if (!checkAgent("beginTraceInfo")) {
            ANRTrace.a(52323);
            return;
        }
        // The update flag is false and the source is always SOURCE_PUSH; no overload begins a
        // trace with another source.
        getAgent().recordEvent(status, id, packageId, false, SOURCE_PUSH);
        ANRTrace.a(52323);
    }

    /**
     * Both the agent and the TeemoContext singleton must exist. If either is missing, the failure
     * is logged under "Teemo_" plus the method name, reported through ContextGuard, and the
     * caller's fallback value is returned.
     */
    private static boolean checkAgent(String methodName) {
        ANRTrace.e(52337);
        if (getAgent() == null || TeemoContext.getInstance() == null) {
            // For example, setUserId logs under the tag "Teemo_setUserId".
            AnalyticsLog.error("Teemo_" + methodName, "getAgent == null");
            // The report carries the bare method name, e.g. "setUserId getAgent == null".
            ContextGuard.reportError(methodName + " getAgent == null");
            ANRTrace.a(52337);
            return false;
        }
        ANRTrace.a(52337);
        return true;
    }

    /**
     * Returns 0 when the SDK is not ready, so a caller cannot tell that apart from an empty
     * result.
     */
    public static int clearTraceInfo() {
        ANRTrace.e(52327);
        if (!checkAgent("clearTraceInfo")) {
            ANRTrace.a(52327);
            return 0;
        }
        // The count comes straight from the agent's getCount; no other step happens here.
        int count = getAgent().getCount();
        ANRTrace.a(52327);
        return count;
    }

    public static void deleteGlobalParams(String[] strings) {
        ANRTrace.e(52321);
        if (!checkAgent("deleteGlobalParams")) {
            ANRTrace.a(52321);
            return;
        }
        // The key array is forwarded as given, including a null array or duplicate keys.
        getAgent().deleteKeys(strings);
        ANRTrace.a(52321);
    }

    /**
     * This skips checkAgent and goes straight to TeemoContext, so it can be called before init.
     */
    public static void setupContext(Context context, boolean isLocalConfigLastUpdateTime) {
        ANRTrace.e(52298);
        // Only the flag and context reach setTestDbEnabled; this class keeps no reference to the
        // context.
        TeemoContext.setTestDbEnabled(context, isLocalConfigLastUpdateTime);
        ANRTrace.a(52298);
    }

    public static int endTraceInfo(@NonNull String... traceStatuses) {
        ANRTrace.e(52326);
        if (!checkAgent("endTraceInfo")) {
            ANRTrace.a(52326);
            return 0;
        }
        // The statuses go to queryCount and its count is returned; as with clearTraceInfo, 0 is
        // also the fallback when the SDK is not ready.
        int count = getAgent().queryCount(traceStatuses);
        ANRTrace.a(52326);
        return count;
    }

    /**
     * This returns null until setup has handed a client to the holder, and both checkAgent and
     * Builder.init's repeat guard depend on that null.
     */
    static Agent getAgent() {
        ANRTrace.e(52336);
        Agent agent = AbsClient.getAgent();
        ANRTrace.a(52336);
        return agent;
    }

    @Nullable
    public static String getGid() {
        ANRTrace.e(52302);
        if (!checkAgent("getGid")) {
            ANRTrace.a(52302);
            // When the SDK is not ready this returns an empty string, so a null result can only
            // come from getId3.
            return "";
        }
        String id3 = getAgent().getId3();
        ANRTrace.a(52302);
        return id3;
    }

    /**
     * Annotated for worker threads, so callers should run it off the main thread; null is the
     * fallback when the SDK is not ready.
     */
    @Nullable
    @WorkerThread
    public static GidRelatedInfo getGidRelatedInfo() {
        ANRTrace.e(52303);
        if (!checkAgent("getGidRelatedInfo")) {
            ANRTrace.a(52303);
            return null;
        }
        GidRelatedInfo gidInfo = getAgent().getGidInfo();
        ANRTrace.a(52303);
        return gidInfo;
    }

    public static int getGidStatus() {
        ANRTrace.e(52305);
        if (!checkAgent("getGidStatus")) {
            ANRTrace.a(52305);
            return 0;
        }
        // 0 is also the fallback when not ready, so it cannot be told apart from a status of 0
        // reported by getStatus2.
        int status = getAgent().getStatus2();
        ANRTrace.a(52305);
        return status;
    }

    /**
     * The checkAgent tag is "getOaid", not the method name, so the logs read under that tag.
     */
    @Nullable
    public static String getOaid2() {
        ANRTrace.e(52304);
        if (!checkAgent("getOaid")) {
            ANRTrace.a(52304);
            return "";
        }
        String oaid = getAgent().getOaid();
        ANRTrace.a(52304);
        return oaid;
    }

    /**
     * These return fixed constants and need no agent. 50300 pairs with the version name
     * "5.3.0-beta-1".
     */
    public static int getVersionCode() {
        ANRTrace.e(52334);
        ANRTrace.a(52334);
        return 50300;
    }

    public static String getVersionName() {
        ANRTrace.e(52333);
        ANRTrace.a(52333);
        return "5.3.0-beta-1";
    }

    /**
     * Process detection takes the builder's flag for C_RUNNING_APP_PROCESS, indexed by ordinal,
     * which controls how the check may run.
     */
    private static void setup(Builder builder) {
        ANRTrace.e(52335);
        // The start time for the TimeElapsed log, which therefore also covers process detection.
        long currentTimeMillis = System.currentTimeMillis();
        // AppUtil reads the builder's application; Builder.init has already rejected a null
        // application before this point.
        boolean isMainProcess = AppUtil.isMainProcess(builder.application, builder.privacyControls[PrivacyControl.C_RUNNING_APP_PROCESS.ordinal()]);
        // A default holder is filled in here because setAgent is called on it below and must not
        // hit null.
        if (builder.statusListener == null) {
            builder.statusListener = new AgentHolder.AgentHolderBase();
        }
        // the main process gets its own client type, every other process the other one
        AbsClient agent;
        // If a constructor throws, no agent is handed over, so every later public call fails
        // checkAgent and returns its fallback.
        try {
            if (isMainProcess) {
                agent = new SetupMainClient(builder);
            } else {
                agent = new OaidClient(builder);
            }
        } catch (Exception e) {
            AnalyticsLog.error(TAG, "Init failure:" + e.toString());
            ANRTrace.a(52335);
            return;
        }
        // The client becomes visible through AbsClient.getAgent only via the holder here; the
        // timing log afterwards covers client construction.
        builder.statusListener.setAgent(agent);
        AnalyticsLog.infoFormat(TAG, "TimeElapsed(%s):%sms", "Teemo.setup", Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
        ANRTrace.a(52335);
    }

    public static boolean isBaseMode() {
        ANRTrace.e(52329);
        if (!checkAgent("isBaseMode")) {
            ANRTrace.a(52329);
            return false;
        }
        // The value returned comes from isTrackingEnabled, while setBaseMode writes through
        // setDebugEnabled, a different agent method.
        boolean isTrackingEnabled = getAgent().isTrackingEnabled();
        ANRTrace.a(52329);
        return isTrackingEnabled;
    }

    /**
     * Only the TeemoContext singleton is checked here, not the agent, so this can return true
     * while checkAgent still fails.
     */
    public static boolean isSdkInitialized() {
        ANRTrace.e(52292);
        boolean z = TeemoContext.getInstance() != null;
        ANRTrace.a(52292);
        return z;
    }

    public static boolean isSwitchOn(Switcher switcher) {
        ANRTrace.e(52295);
        if (!checkAgent("isSwitchOn")) {
            ANRTrace.a(52295);
            return false;
        }
        // false is also the fallback when not ready, so every switch reads as off before init.
        boolean isSwitchOn = getAgent().isSwitchOn(switcher);
        ANRTrace.a(52295);
        return isSwitchOn;
    }

    /**
     * Runs without checkAgent and returns silently when TeemoContext is missing. The session and
     * device info are reset before the broadcast, and REQUEST_PARAM_FORCE asks for a forced
     * refresh.
     */
    public static void requestAbTestingCode() {
        ANRTrace.e(52332);
        // The instance is read once and reused below for the broadcast's context.
        TeemoContext instance = TeemoContext.getInstance();
        if (instance == null) {
            ANRTrace.a(52332);
            return;
        }
        GidHelper.refreshIfNeeded(instance);
        EventDeviceInfoHelper.resetInitialized();
        // The intent goes through LocalBroadcastManager, so only receivers registered with it in
        // this process for this action receive it.
        Intent intent = new Intent("com.renvozo.library.abtesting.ACTION_REQUEST_ABTESTING_CODE");
        intent.putExtra("REQUEST_PARAM_FORCE", true);
        LocalBroadcastManager.getInstance(instance.getContext()).sendBroadcast(intent);
        ANRTrace.a(52332);
    }

    public static void onKillProcess() {
        ANRTrace.e(52294);
        if (!checkAgent("onKillProcess")) {
            ANRTrace.a(52294);
            return;
        }
        // resetState is the only step taken here; nothing in this method ends the process.
        getAgent().resetState();
        ANRTrace.a(52294);
    }

    public static void presetAutoEventParam(String source, IntentFilterRule.RuleEntry... entries) {
        ANRTrace.e(52319);
        if (!checkAgent("presetAutoEventParam")) {
            ANRTrace.a(52319);
            return;
        }
        // The source and entries are passed to presetAutoEventParams as given, including an empty
        // entries array.
        getAgent().presetAutoEventParams(source, entries);
        ANRTrace.a(52319);
    }

    public static void putAppGlobalParams(HashMap<String, String> hashMap) {
        ANRTrace.e(52320);
        if (!checkAgent("putAppGlobalParams")) {
            ANRTrace.a(52320);
            return;
        }
        // The map goes to setExtraParams as given; unlike Builder.addGlobalParam, empty names or
        // values are not filtered out here.
        getAgent().setExtraParams(hashMap);
        ANRTrace.a(52320);
    }

    public static void setAbCodes(String s) {
        ANRTrace.e(52293);
        if (!checkAgent("setAbCodes")) {
            ANRTrace.a(52293);
            return;
        }
        // The code string reaches setAb unparsed.
        getAgent().setAb(s);
        ANRTrace.a(52293);
    }

    public static void setAdvertising(String s) {
        ANRTrace.e(52308);
        if (!checkAgent("setAdvertising")) {
            ANRTrace.a(52308);
            return;
        }
        getAgent().setAds(s);
        ANRTrace.a(52308);
    }

    public static void setAllPrivacyControls(boolean b) {
        ANRTrace.e(52330);
        // The tag differs from the method name, so failures for this call are logged under
        // "Teemo_setAllPrivacyControlls".
        if (!checkAgent("setAllPrivacyControlls")) {
            ANRTrace.a(52330);
            return;
        }
        // setEnabled receives one flag for all controls; per-control changes go through
        // setPrivacyControl.
        getAgent().setEnabled(b);
        ANRTrace.a(52330);
    }

    public static void setBaseMode(boolean temporally) {
        ANRTrace.e(52328);
        if (!checkAgent("setBaseMode")) {
            ANRTrace.a(52328);
            return;
        }
        // The flag goes to setDebugEnabled, which is not the method isBaseMode reads.
        getAgent().setDebugEnabled(temporally);
        ANRTrace.a(52328);
    }

    /**
     * Holds init settings. Defaults: NETWORK switch on, privacy controls from PrivacyControl
     * defaults, upload enabled, and log levels HIGH for the console and MEDIUM_HIGH for files.
     */
    public static class Builder {
        /**
         * Stays null until addGlobalParam accepts a pair, so any reader must handle null.
         */
        HashMap<String, String> globalParams = null;
        final Application application;
        GidCallback callback;
        /**
         * All trace fields are written only by setTraceInfo and stay null or 0 if it is never
         * called.
         */
        String traceSource;
        String traceName;
        String traceTag;
        byte traceByte;
        /**
         * The setters accept null, but init rejects a null level, so the error only shows up at
         * init.
         */
        LogLevel logConsoleLevel = LogLevel.HIGH;
        LogLevel logFileLevel = LogLevel.MEDIUM_HIGH;
        /**
         * setFlags replaces this whole value rather than OR-ing bits in, so a caller who adds a
         * flag must include the defaults, e.g. FLAG_DEFAULT | another bit.
         */
        int flags = FLAG_DEFAULT;
        /**
         * When left null, setup fills in a default AgentHolderBase.
         */
        AgentHolder statusListener = null;
        boolean enabled = true;
        SessionListener interceptor = null;
        DataConfig.DataConfigOptions dataConfig;
        boolean singleProcess = false;
        boolean internalFlag = false;
        @Deprecated
        boolean networkEnabled = true;
        /**
         * The constructor seeds NETWORK as on; setSwitch and setNetworkSwitch overwrite by key, so
         * the last call for a switcher wins.
         */
        ArrayMap<Switcher, Boolean> switchers = new ArrayMap<>(8);
        /**
         * Written only by setForceInit.
         */
        boolean autoTrackEnabled = false;
        /**
         * Both arrays are indexed by enum ordinal, so their length always matches the enum's value
         * count.
         */
        boolean[] privacyControls = new boolean[PrivacyControl.values().length];
        int[] sensitiveControls = new int[SensitiveData.values().length];
        boolean uploadEnabled = true;
        String traceContent;
        short traceCode;

        /**
         * Package-private, so builders come from AnalyticsSdk.newBuilder. Privacy defaults are
         * applied before any setter runs, so later enable and disable calls override them entry by
         * entry.
         */
        Builder(Application application) {
            this.application = application;
            switchers.put(Switcher.NETWORK, Boolean.TRUE);
            PrivacyControl.setDefaultPrivacyControls(privacyControls);
        }

        public Builder disablePrivacyControl(PrivacyControl privacyControl) {
            ANRTrace.e(52107);
            // A null control throws NullPointerException at ordinal().
            this.privacyControls[privacyControl.ordinal()] = false;
            ANRTrace.a(52107);
            return this;
        }

        public Builder disableAllPrivacyControls() {
            ANRTrace.e(52105);
            // This overwrites every entry, defaults included; single enable calls made afterwards
            // still apply, because calls take effect in order.
            Arrays.fill(privacyControls, false);
            ANRTrace.a(52105);
            return this;
        }

        public Builder enablePrivacyControl(PrivacyControl privacyControl) {
            ANRTrace.e(52106);
            this.privacyControls[privacyControl.ordinal()] = true;
            ANRTrace.a(52106);
            return this;
        }

        public Builder enableAllPrivacyControls() {
            ANRTrace.e(52104);
            Arrays.fill(privacyControls, true);
            ANRTrace.a(52104);
            return this;
        }

        /**
         * A null or empty name or value is ignored without error. The map is created lazily, so
         * globalParams stays null when no parameter was added, and a repeated name overwrites the
         * earlier value.
         */
        public Builder addGlobalParam(String name, String value) {
            ANRTrace.e(52102);
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                ANRTrace.a(52102);
                return this;
            }
            if (this.globalParams == null) {
                this.globalParams = new HashMap<>();
            }
            this.globalParams.put(name, value);
            ANRTrace.a(52102);
            return this;
        }

        public Builder setFlags(int flags) {
            ANRTrace.e(52101);
            this.flags = flags;
            ANRTrace.a(52101);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            ANRTrace.e(52100);
            this.enabled = enabled;
            ANRTrace.a(52100);
            return this;
        }

        /**
         * The arguments are stored crosswise: status goes to traceName, code to traceSource and
         * name to traceContent.
         */
        public Builder setTraceInfo(@NonNull String status, @NonNull String code, @NonNull String name, short num1, @Nullable String tag, byte num2) {
            ANRTrace.e(52090);
            this.traceName = status;
            this.traceSource = code;
            this.traceContent = name;
            this.traceCode = num1;
            this.traceTag = tag;
            this.traceByte = num2;
            ANRTrace.a(52090);
            return this;
        }

        /**
         * This sets autoTrackEnabled despite the method name.
         */
        public Builder setForceInit(boolean forceInit) {
            ANRTrace.e(52103);
            this.autoTrackEnabled = forceInit;
            ANRTrace.a(52103);
            return this;
        }

        public Builder setAutoUpload(boolean upload) {
            ANRTrace.e(52110);
            this.uploadEnabled = upload;
            ANRTrace.a(52110);
            return this;
        }

        @Deprecated
        public Builder setNetworkSwitch(boolean enabled) {
            ANRTrace.e(52095);
            // This writes the same map entry as setSwitch(Switcher.NETWORK, enabled), and the
            // deprecated networkEnabled field is left unchanged.
            switchers.put(Switcher.NETWORK, enabled);
            ANRTrace.a(52095);
            return this;
        }

        @InternalApi
        public Builder setCallback(@Nullable GidCallback callback2) {
            ANRTrace.e(52097);
            // null is accepted and clears any earlier callback.
            this.callback = callback2;
            ANRTrace.a(52097);
            return this;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public Builder setInternal(boolean internal) {
            ANRTrace.e(52091);
            this.internalFlag = internal;
            ANRTrace.a(52091);
            return this;
        }

        public Builder setLogConsoleLevel(LogLevel level) {
            ANRTrace.e(52093);
            this.logConsoleLevel = level;
            ANRTrace.a(52093);
            return this;
        }

        public Builder setLogFileLevel(LogLevel priority) {
            ANRTrace.e(52094);
            this.logFileLevel = priority;
            ANRTrace.a(52094);
            return this;
        }

        public Builder setDataConfig(@Nullable DataConfig.DataConfigOptions dataConfig) {
            ANRTrace.e(52098);
            this.dataConfig = dataConfig;
            ANRTrace.a(52098);
            return this;
        }

        public Builder setSingleProcess(boolean singleProcess) {
            ANRTrace.e(52109);
            this.singleProcess = singleProcess;
            ANRTrace.a(52109);
            return this;
        }

        /**
         * Stores the control's ordinal, so reordering SensitiveDataControl changes the stored
         * meaning.
         */
        public Builder setSensitiveDataControl(SensitiveData sensitiveData, SensitiveDataControl sensitiveDataControl) {
            ANRTrace.e(52108);
            this.sensitiveControls[sensitiveData.ordinal()] = sensitiveDataControl.ordinal();
            ANRTrace.a(52108);
            return this;
        }

        @InternalApi
        /** true: every log message goes to the console; false: only the most severe. */
        public Builder enableLog(boolean enabled) {
            // This overwrites any earlier setLogConsoleLevel call and leaves the file level
            // unchanged.
            this.logConsoleLevel = enabled ? LogLevel.LOW : LogLevel.HIGH;
            return this;
        }

        /** The app's privacy policy: it says for each control whether the SDK may read it. */
        public Builder setPrivacyControl(kotlin.jvm.functions.Function1<PrivacyControl, Boolean> policy) {
            // The policy is called once per control, in enum order, and every entry is
            // overwritten, defaults included; a null answer counts as false.
            for (PrivacyControl control : PrivacyControl.values()) {
                Boolean allowed = policy.invoke(control);
                this.privacyControls[control.ordinal()] = allowed != null && allowed;
            }
            return this;
        }

        public Builder setInterceptor(SessionListener interceptor) {
            ANRTrace.e(52099);
            this.interceptor = interceptor;
            ANRTrace.a(52099);
            return this;
        }

        public Builder setSwitch(Switcher switcher, boolean enabled) {
            ANRTrace.e(52096);
            // The boolean is boxed into the ArrayMap, and a repeated switcher replaces its earlier
            // value.
            switchers.put(switcher, enabled);
            ANRTrace.a(52096);
            return this;
        }

        public Builder setStatusListener(AgentHolder statusListener) {
            ANRTrace.e(52092);
            // A null holder here falls back to the default that setup creates.
            this.statusListener = statusListener;
            ANRTrace.a(52092);
            return this;
        }

        /**
         * A null application or a null log level throws. A second call while an agent exists only
         * logs a warning and keeps the first configuration.
         */
        public void init() {
            ANRTrace.e(52111);
            // application is final and set only in the constructor, so it is null only if
            // newBuilder was given null.
            if (this.application == null) {
                InvalidParameterException invalidParameterException = new InvalidParameterException("mApplication isn't null.");
                ANRTrace.a(52111);
                throw invalidParameterException;
            } else if (this.logConsoleLevel == null || this.logFileLevel == null) {
                InvalidParameterException invalidParameterException2 = new InvalidParameterException("LogConsoleLevel and LogFileLevel isn't null.");
                ANRTrace.a(52111);
                throw invalidParameterException2;
            } else if (AnalyticsSdk.getAgent() != null) {
                AnalyticsLog.warn(AnalyticsSdk.TAG, "repeat call Teemo init! Please check");
                ANRTrace.a(52111);
            } else {
                AnalyticsSdk.init(this);
                ANRTrace.a(52111);
            }
        }
    }
}
