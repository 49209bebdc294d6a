/*
 * Collects metrics for individual OkHttp requests and uploads them in batches through an APM
 * client, gated by a remote on/off switch. Static notify methods can be called from any thread:
 * each gets the shared core through Hubble.getCore(), makes sure it is initialised, and posts a
 * message to the "hubble.work" HandlerThread. On that thread, handleMessage buffers records,
 * uploads them, pre-warms connections and reports plugin errors one message at a time. go() must
 * run first, because it installs the config, sets up the APM data engine, and then either requests
 * the remote strategy or moves straight to running. The integer state tracks progress, and
 * uploading and alarm scheduling do nothing unless it equals 2.
 */
package com.renvozo.hubble;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.renvozo.hubble.plugin.HArrayDeque;
import com.renvozo.hubble.report.CacheEntry;
import com.renvozo.hubble.report.CacheQueue;
import com.renvozo.hubble.report.ConnectionWarmUpTask;
import com.renvozo.hubble.report.ConnectionCallback;
import com.renvozo.hubble.report.SampleFilter;
import com.renvozo.hubble.report.StatManager;
import com.renvozo.hubble.report.UrlBlacklist;
import com.renvozo.hubble.log.LoggerHolder;
import com.renvozo.hubble.log.NetUtils;
import com.renvozo.hubble.metrics.RequestMetrics;
import com.renvozo.hubble.metrics.RequestRecord;
import com.renvozo.hubble.stat.ErrorReport;
import com.renvozo.hubble.stat.HostList;
import com.renvozo.library.gdprsdk.GDPRManager;
import com.renvozo.library.log.LogFacade;
import com.renvozo.library.optimus.apm.ApmClient;
import com.renvozo.library.optimus.apm.ApmClient.ApmClientBuilder;
import com.renvozo.library.optimus.apm.ApmResponse;
import com.renvozo.library.optimus.apm.File.UploadFileInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.connection.RealConnection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the worker thread's callback and as the listener passed to each uploadJson call made
 * here, so results of both batch and plugin uploads arrive at onResult.
 */
public class HubbleImpl implements Handler.Callback, ApmClient.UploadListener {
    /**
     * Maximum number of URLs warmed per buildConnectionsWithCallback call; every entry at index 20
     * or beyond gets a failure callback instead of a task.
     */
    public static final int MAX_CONNECTION_URLS = 20;
    /**
     * Debounce window for MSG_CLEAR_CONNECTION: each new connection restarts the 3000 ms timer, so
     * pending hosts are processed only after 3 s with no new connection.
     */
    public static final int CLEAR_CONNECTION_DELAY_MS = 3 * 1000;
    /**
     * Message codes dispatched by handleMessage; MSG_CLEAR_CONNECTION is also looked up and
     * removed by code, so the values must stay distinct.
     */
    public static final int MSG_REQUEST_MAAT = 1;
    public static final int MSG_UPLOAD_NOW = 2;
    public static final int MSG_FINISH_EVENT = 3;
    public static final int MSG_CONNECTION = 4;
    public static final int MSG_CLEAR_CONNECTION = 5;
    public static final int MSG_SET_URL = 6;
    public static final int MSG_PLUGIN_INFO = 7;


    private HubbleConfig config = new HubbleConfig();
    /**
     * Records waiting for the next batch; uploadEvents, stop and finishEvent (when the switch is
     * off) all drain it.
     */
    private CacheQueue eventBuffer = new CacheQueue(2 * 1024 * 1024L);
    private StatManager eventRecorder = new StatManager();
    // 0: none, 1: strategy requested, 2: running, 3: stopped
    private int state = 0;
    /**
     * Set when an upload is requested with no network; the next MSG_REQUEST_MAAT that finds a
     * network posts MSG_UPLOAD_NOW and clears it.
     */
    private boolean forceUpload = false;
    /**
     * Built once by registerTimingAlarm and reused for every later reschedule.
     */
    private PendingIntent timingIntent;
    private KitReceiver connectivityReceiver;
    private Handler handler;
    /**
     * Remote switch, shared by all instances: null until a strategy response arrives, then that
     * response's "switch" value. finishEvent treats null as allowed, so events are buffered while
     * the answer is pending.
     */
    private static Boolean maatEnable = null;
    /**
     * Becomes true once an ApmClient has been built; isMaatEnabled and notifyPluginInfo both
     * require it.
     */
    private static boolean apmReady = false;
    private ApmClient apmClient;
    private boolean gdprBlocked = false;
    /**
     * Static, so the GDPR check and client build happen once per process; a failed build leaves it
     * false so the next init() tries again.
     */
    private static boolean apmInitDone = false;
    /**
     * Zero means not yet computed; getTimeout fills it, and MSG_REQUEST_MAAT resets it to zero.
     */
    private static int cachedTimeout = 0;

    static {
        // Must exist before any shouldCollect call; with the map empty, every request is
        // collected.
        pluginMap = new HashMap<>();
    }

    public HubbleImpl() {
        // Starts the worker thread and APM at construction, so notify methods can post messages
        // immediately.
        init();
    }

    public static boolean isMaatEnabled() {
        // Returns true only when the switch said yes and the APM client exists; a null switch
        // gives false here, although finishEvent still buffers in that case.
        return maatEnable != null && maatEnable && apmReady;
    }

    public static void notifyFinishEvent(RequestMetrics metrics) {
        if (null == metrics) {
            return;
        }
        try {
            HubbleImpl core = Hubble.getCore();
            // Repeating init() on every notification is cheap: initHandler only creates a thread
            // when none exists, and initApm returns at once when its work is done.
            core.init();
            Handler handler = core.handler;
            if (handler != null) {
                Message.obtain(handler, MSG_FINISH_EVENT, metrics).sendToTarget();
            }
        } catch (Throwable t) {
            // Any failure, including from getCore, is logged here instead of propagating into the
            // caller's request path.
            LoggerHolder.getLogger().error("notifyOkAllEvent errors.", t);
        }
    }

    public static void notifyPluginInfo(ErrorReport errorReport) {
        // Reports of kind 0 are dropped here and again in reportPluginInfo; without apmReady there
        // is no client to send them.
        if (errorReport != null && errorReport.kind != 0 && apmReady) {
            try {
                HubbleImpl core = Hubble.getCore();
                core.init();
                Handler handler = core.handler;
                if (handler != null) {
                    Message.obtain(handler, MSG_PLUGIN_INFO, errorReport).sendToTarget();
                }
            } catch (Throwable t) {
                LoggerHolder.getLogger().error("notifyPluginInfo errors.", t);
            }
        }
    }

    public static void notifyConnection(RealConnection connection) {
        HubbleImpl core = Hubble.getCore();
        core.init();
        Handler handler = core.handler;
        if (handler == null) {
            return;
        }
        // A null connection is still posted, but handleMessage ignores it because of its
        // instanceof check.
        Message.obtain(handler, MSG_CONNECTION, connection).sendToTarget();
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    private void registerConnectivityReceiver() {
        // Registers only on Android N and later, and only once; keeping the field stops repeated
        // offline upload requests from registering again.
        if (VERSION.SDK_INT >= VERSION_CODES.N && connectivityReceiver == null) {
            connectivityReceiver = new KitReceiver();
            Hubble.getContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            LoggerHolder.getLogger().debug("hImpl register CONNECTIVITY_ACTION on " + VERSION.SDK_INT);
        }
    }

    private void registerTimingAlarm() {
        // The alarm is rearmed only while running, so after stop() sets state 3 the periodic
        // upload chain ends at the next firing.
        if (state != 2) {
            LoggerHolder.getLogger().error("registerTiming return. state != GO, " + state);
            return;
        }
        if (timingIntent == null) {
            // Both the action and the explicit package include the app's package name, so the
            // broadcast targets only this app; FLAG_UPDATE_CURRENT reuses the same PendingIntent.
            Intent intent = new Intent("action.hubble.timing." + Hubble.getContext().getPackageName());
            intent.setPackage(Hubble.getContext().getPackageName());
            timingIntent = PendingIntent.getBroadcast(Hubble.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Rescheduled with config.interval after every MSG_UPLOAD_NOW and once the strategy is
        // accepted.
        NetUtils.scheduleAlarm(Hubble.getContext(), timingIntent, config.interval);
    }

    private void reportPluginInfo(ErrorReport errorReport) {
        if (errorReport == null || errorReport.kind == 0 || apmClient == null) {
            return;
        }
        LoggerHolder.getLogger().debug("reportPluginInfo errorCode=" + errorReport.kind);
        // Pushes the current uid into the data engine before the upload, in case setReportId
        // changed it.
        syncReportId();
        JSONObject jsonObject = new JSONObject();
        NetUtils.putValueToJson(jsonObject, "type", "network");
        NetUtils.putValueToJson(jsonObject, "version", "3.0.18");
        NetUtils.putValueToJson(jsonObject, "plugin", errorReport);
        // Uses the same "network_metric" channel as batch uploads, but the payload carries only
        // the plugin entry.
        apmClient.uploadJson("network_metric", jsonObject, null, this);
    }

    private void requestMaat() {
        // Proceeds only from state 0. State 1 blocks duplicate requests while one is in flight,
        // and failures reset the state to 0 so a later MSG_REQUEST_MAAT retries.
        if (this.state != 0) {
            LoggerHolder.getLogger().debug("state != NONE, return." + this.state);
            return;
        }
        this.state = 1;

        // With no configured uid, a fresh random UUID is generated for each strategy request.
        String result = TextUtils.isEmpty(this.config.uid) ? UUID.randomUUID().toString() : this.config.uid;
        // For example, appKey "k1" and uid "u9" give "switcher/tingyun?app=k1&info=u9", which is
        // then appended to the pre or production base.
        String url = String.format(SWITCHER_PATH_FORMAT, this.config.appKey, result);

        StringBuilder requestUrl = new StringBuilder();
        if (HubbleConfig.strict) {
            requestUrl.append(PRE_STRATEGY_URL);
        } else {
            requestUrl.append(STRATEGY_URL);
        }
        requestUrl.append(url);
        String implUrl = requestUrl.toString();


        LoggerHolder.getLogger().debug("requestMaat: " + url);

        Request request = new Request.Builder().url(implUrl).build();
        OkHttpClient client = getHttpClient();
        // Falls back to a default client when the static httpClient was never assigned.
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        // OkHttp runs these callbacks on its dispatcher threads, not the worker thread, so state
        // is written from there through setState and readState.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerHolder.getLogger().error("respMaat2 set state = NONE", e);
                // Returning to 0 lets the next MSG_REQUEST_MAAT ask for the strategy again.
                setState(HubbleImpl.this, 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String success = response.body().string();
                    LoggerHolder.getLogger().debug("respMaat nowState=" + readState(HubbleImpl.this) + " onResponse=" + success);
                    JSONObject object = new JSONObject(success);
                    boolean maatEnable = object.optBoolean("switch", false);
                    // This flag can only be switched off: once it is false, later responses are
                    // not read for it; while it is true, the server value applies, defaulting to
                    // true.
                    if (HubbleConfig.enableBuildConnection) {
                        HubbleConfig.enableBuildConnection = object.optBoolean("buildConnection", true);
                    }
                    HubbleImpl.setMaatEnable(maatEnable);
                    // Stops when the switch is off, or when stop() ran while the request was in
                    // flight; stop() drains the buffer either way.
                    if (!HubbleImpl.getMaatEnable() || readState(HubbleImpl.this) == 3) {
                        HubbleImpl.this.stop();
                        return;
                    }
                    // State 2 must be set before handleTimingRegister, because registerTimingAlarm
                    // returns early in any other state.
                    setState(HubbleImpl.this, 2);
                    HubbleImpl.handleSampleRates(HubbleImpl.this, object);
                    HubbleImpl.handleBlackUrls(HubbleImpl.this, object);
                    HubbleImpl.handleStacktrace(HubbleImpl.this, object);
                    HubbleImpl.handleTimingRegister(HubbleImpl.this);
                } catch (Exception e) {
                    // Any failure, including a body that is not JSON, resets the state so the
                    // strategy is requested again later.
                    LoggerHolder.getLogger().error("respMaat set state=NONE", e);
                    setState(HubbleImpl.this, 0);
                }
            }
        });
    }


    /**
     * Keyed by the exact request URL string held in RequestMetrics.url.
     */
    static HashMap<String, SampleFilter> pluginMap;

    private static boolean shouldCollect(RequestMetrics metrics) {
        SampleFilter filter = pluginMap.get(metrics.url);
        // A request with no filter is collected; a request with a filter is collected unless the
        // filter returns 0.
        return filter == null || filter.filter(metrics) != 0;
    }

    private void applyBlackUrls(JSONObject result) {
        if (result == null) {
            return;
        }
        if (!result.has("extra")) {
            return;
        }
        JSONObject extra = (JSONObject) result.opt("extra");
        if (!extra.has("blackUrl")) {
            return;
        }
        String str = extra.optString("blackUrl", "");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String[] blackUrls = str.split(";");
        if (blackUrls == null || blackUrls.length == 0) {
            return;
        }
        for (String url : blackUrls) {
            if (!TextUtils.isEmpty(url)) {
                if (URLUtil.isNetworkUrl(url)) {
                    UrlBlacklist.addBlackUrls(url);
                } else {
                    StringBuilder httpUrl = new StringBuilder();
                    httpUrl.append("http://");
                    httpUrl.append(url);
                    String http = httpUrl.toString();

                    StringBuilder httpsUrl = new StringBuilder();
                    httpsUrl.append("https://");
                    httpsUrl.append(url);
                    String https = httpsUrl.toString();

                    UrlBlacklist.addBlackUrls(http, https);
                }
            }
        }
    }


    /**
     * Reads extra.rate as name:ratio pairs separated by ';'. For example,
     * "com.a:0.25;com.b:1;com.c:x" sets only com.a to 0.25: 1 is rejected as too large, and the
     * unparseable x keeps the default 1, so it is rejected as well.
     */
    private void applySampleRates(JSONObject result) {
        if (result == null) {
            return;
        }
        if (!result.has("extra")) {
            return;
        }
        JSONObject extra = (JSONObject) result.opt("extra");
        if (!extra.has("rate")) {
            return;
        }
        String str = extra.optString("rate", "");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String[] sampleRates = str.split(";");
        if (sampleRates == null || sampleRates.length == 0) {
            return;
        }
        for (String rate : sampleRates) {
            String[] spit = rate.split(":");
            // A pair without exactly one ':' is skipped, for example "a:b:c" or "a".
            if (spit == null || spit.length != 2) {
                continue;
            }
            String pkgname = spit[0];
            String ratio = spit[1];
            if (!TextUtils.isEmpty(pkgname) && !TextUtils.isEmpty(ratio)) {
                // The default of 1 means a parse failure lands in the rejected range below, so no
                // rate is set.
                double d = 1;
                try {
                    d = Double.parseDouble(ratio);
                } catch (Throwable ignore) {
                }
                // Only ratios in [0, 1) reach Hubble.setUploadRate.
                if (d < 0 || d >= 1.0) {
                    continue;
                }
                Hubble.setUploadRate(pkgname, d);
            }
        }
    }

    /**
     * A missing uploadStacktrace key reads as false, so every response that has an "extra" object
     * turns the flag off unless it explicitly enables it.
     */
    private void applyStacktrace(JSONObject result) {
        if (result == null) {
            return;
        }
        if (!result.has("extra")) {
            return;
        }
        JSONObject extra = (JSONObject) result.opt("extra");
        boolean uploadStacktrace = false;
        try {
            uploadStacktrace = extra.optBoolean("uploadStacktrace", false);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (HubbleConfig.uploadStacktrace != uploadStacktrace) {
            HubbleConfig.uploadStacktrace = uploadStacktrace;
            LoggerHolder.getLogger().debug("set uploadStacktrace=" + uploadStacktrace);
        }
    }

    /**
     * Returns 20 s on Wi-Fi and 30 s otherwise or when there is no context. The value is cached
     * until MSG_REQUEST_MAAT clears it, which forces the network type to be checked again.
     */
    public static int getTimeout() {
        if (cachedTimeout > 0) {
            return cachedTimeout;
        }
        Context context = NetUtils.getApplicationContext();
        if (context == null) {
            cachedTimeout = 30 * 1000;
        } else if (NetUtils.isWifi(context)) {
            cachedTimeout = 20 * 1000;
        } else {
            cachedTimeout = 30 * 1000;
        }
        return cachedTimeout;
    }

    private void uploadEvents() {
        if (state != 2) {
            LoggerHolder.getLogger().error("uploadOkHttpNow return. state != GO, " + state);
            return;
        }
        if (eventBuffer.size() == 0) {
            return;
        }
        // A buffer holding a single entry is not uploaded; it waits until at least two entries
        // have accumulated.
        if (eventBuffer.size() == 1) {
            return;
        }
        if (apmClient == null) {
            return;
        }

        syncReportId();

        // drain removes every buffered entry before the payload is built.
        List<CacheEntry> entries = eventBuffer.drain();
        if (entries == null || entries.size() == 0) {
            LoggerHolder.getLogger().debug("upload return. size=0");
            return;
        }

        boolean jsonOk = true;
        JSONObject jsonObject = null;
        try {
            // success array
            JSONArray mActions = new JSONArray();
            // failure array
            JSONArray mErrors = new JSONArray();

            for (CacheEntry entry : entries) {
                // Entries flagged fromCache go to "errors" and the rest to "actions"; each key is
                // left out when its array is empty.
                if (entry.fromCache) {
                    mErrors.put(entry.info);
                } else {
                    mActions.put(entry.info);
                }
            }

            jsonObject = new JSONObject();
            NetUtils.putValueToJson(jsonObject, "type", "network");
            NetUtils.putValueToJson(jsonObject, "version", "3.0.18");
            // Sent in seconds: config.interval divided by 1000, so 60000 becomes 60.
            NetUtils.putValueToJson(jsonObject, "interval", config.interval / 1000L);
            long outSize = eventBuffer.takeRemovedSize();
            // outSize is included only when the queue reports a positive removed size.
            if (outSize > 0) {
                NetUtils.putValueToJson(jsonObject, "outSize", outSize);
            }
            NetUtils.putValueToJson(jsonObject, "memory", NetUtils.getMemoryInfo2(Hubble.getContext()));
            NetUtils.putValueToJson(jsonObject, "dns", HostList.loadHosts(Hubble.getContext()));
            if (mActions.length() > 0) {
                jsonObject.put("actions", mActions);
            }
            if (mErrors.length() > 0) {
                jsonObject.put("errors", mErrors);
            }
        } catch (Exception e) {
            jsonOk = false;
            LoggerHolder.getLogger().error("new json", e);
        }
        if (!jsonOk) {
            LoggerHolder.getLogger().error("new json error. return.");
            return;
        }

        if (HubbleConfig.strict) {
            // The whole payload is serialised and logged only in the strict (pre) environment.
            String json = jsonObject.toString();
            LoggerHolder.getLogger().debug("upload json length: " + json.length() + " json: " + json);
        }

        try {
            apmClient.uploadJson("network_metric", jsonObject, null, this);
        } catch (OutOfMemoryError error) {
            System.gc();
        }
    }


    /**
     * Retrieves the log collection configuration
     *
     * @return Returns the log collection configuration
     */
    public HubbleConfig getConfig() {
        return config;
    }

    /**
     * These static accessors let the anonymous Callback in requestMaat read and write private
     * state and call private appliers.
     */
    static int readState(HubbleImpl impl) {
        return impl.state;
    }

    static int setState(HubbleImpl impl, int state) {
        return impl.state = state;
    }

    static Boolean getMaatEnable() {
        return maatEnable;
    }

    static Boolean setMaatEnable(Boolean maatEnable) {
        return HubbleImpl.maatEnable = maatEnable;
    }

    static void handleSampleRates(HubbleImpl impl, JSONObject result) {
        impl.applySampleRates(result);
    }

    static void handleBlackUrls(HubbleImpl impl, JSONObject result) {
        impl.applyBlackUrls(result);
    }

    static void handleStacktrace(HubbleImpl impl, JSONObject result) {
        impl.applyStacktrace(result);
    }

    static void handleTimingRegister(HubbleImpl impl) {
        impl.registerTimingAlarm();
    }

    public static void buildConnectionsWithCallback(OkHttpClient client, ConnectionCallback callback, String... urls) {
        // A null client or an empty URL list returns with no callback at all.
        if (client == null || urls == null || urls.length == 0) {
            return;
        }
        // When warming is disabled (possibly by the strategy's "buildConnection"), one failure
        // callback covers the whole call.
        if (!HubbleConfig.isBuildConnectionEnabled()) {
            LoggerHolder.getLogger().debug("enableBuildConnection false, return.");
            if (callback != null) {
                callback.onComplete(false, "enableBuildConnection false, return.", new Exception("enableBuildConnection false, return."));
            }
            return;
        }
        int index = -1;
        for (String url : urls) {
            ++index;
            // For example, with 25 URLs, indexes 0 to 19 are warmed and indexes 20 to 24 each get
            // a failure callback.
            if (index >= MAX_CONNECTION_URLS) {
                StringBuilder skip = new StringBuilder();
                skip.append("buildConnection skip. count=").append(index).append(" ").append(url);
                String msg = skip.toString();
                LoggerHolder.getLogger().debug(msg);
                if (callback != null) {
                    callback.onComplete(false, url, new Exception(msg));
                }
                continue;
            }
            url = url.trim();
            if (!URLUtil.isNetworkUrl(url)) {
                StringBuilder illegal = new StringBuilder();
                illegal.append("skip build connection. illegal url: ").append(url);
                String illegalLog = illegal.toString();
                LoggerHolder.getLogger().error(illegalLog);
                if (callback != null) {
                    callback.onComplete(false, url, new Exception(illegalLog));
                }
                continue;
            }
            // Only the base URL is warmed, and each valid entry gets its own task even when
            // several share a base.
            String baseUrl = NetUtils.getBaseUrl(url);
            ConnectionWarmUpTask builder = new ConnectionWarmUpTask(client, callback, baseUrl);
            // Runs on the client's own dispatcher executor, off the caller's thread.
            client.dispatcher().executorService().execute(builder);
        }
    }

    public static void buildConnections(OkHttpClient client, String... urls) {
        buildConnectionsWithCallback(client, null, urls);
    }

    public static void prepareConnections(String... urls) {
    }

    private void init() {
        // The handler comes first so notifications can be posted even if APM setup fails.
        initHandler();
        initApm();
    }

    public static HArrayDeque<RealConnection> createConnectionDeque(ConnectionPool pool) {
        return new HArrayDeque<>(pool);
    }

    static OkHttpClient httpClient = null;

    private void syncReportId() {
        if (apmClient == null) {
            return;
        }
        // Copies config.uid into the APM data engine so uploads carry the current id.
        apmClient.getDataEngine().setUid(config.uid);
    }

    private RequestRecord finishEvent(RequestMetrics metrics) {
        // The record is built first and returned on every path, so resultListener receives it even
        // when it is not buffered.
        RequestRecord record = metrics.toRecord(config.isBackground());
        // With the config disabled, requests made while the network was disconnected are skipped
        // entirely, not even added to the stats.
        if (!isConfigEnabled()) {
            if (metrics.netInfo != null && !metrics.netInfo.connected) {
                return record;
            }
        }

        eventRecorder.recordStat(metrics, record);

        // A null switch counts as allowed, so events arriving before the strategy answer are
        // buffered; if the switch later turns out false, the next event discards them.
        if (maatEnable == null || isMaatEnabled()) {
            if (!shouldCollect(metrics)) {
                return record;
            }
            if (state == 3) {
                LoggerHolder.getLogger().debug("finishOkAllEvent return. state = STOP, " + metrics.url);
                return record;
            }
            if (isPreEnvironment()) {
                LoggerHolder.getLogger().debug(record.toString());
            }
            CacheEntry cacheEntry = new CacheEntry(record);
            eventBuffer.enqueue(cacheEntry);
        } else {
            LoggerHolder.getLogger().error("finishOkAllEvent return, isMaatEnable=false");
            // Both the buffered entries and the removed-size count are discarded while the switch
            // is off.
            eventBuffer.drain();
            eventBuffer.takeRemovedSize();
        }
        return record;
    }

    private void initApm() {
        if (apmInitDone) {
            return;
        }
        Context context = Hubble.getContext();
        if (context == null) {
            return;
        }
        // When GDPR applies, no client is built and apmInitDone is still set, so the check is not
        // repeated; gdprBlocked stays on this instance and blocks later public calls.
        gdprBlocked = GDPRManager.isGdpr(context);
        if (gdprBlocked) {
            Log.e("HLog", "forbidded by GDPR(General Data Protection Regulation), stop apm report.");
        } else {
            try {
                apmClient = new ApmClientBuilder((Application) context.getApplicationContext()).build();
                apmReady = true;
            } catch (Throwable t) {
                // Debug builds rethrow so the failure surfaces. Other builds log and return
                // without setting apmInitDone, so the next init() tries again.
                if (!Hubble.debugEnabled) {
                    Log.e("HLog", "apm init errors.", t);
                    return;
                } else {
                    throw t;
                }
            }
        }
        apmInitDone = true;
    }

    private void initHandler() {
        // The worker thread is created lazily, once per instance, and every message in this class
        // is handled on it.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("hubble.work");
            thread.start();
            handler = new Handler(thread.getLooper(), this);
        }
    }

    public void scheduleMaatRequest() {
        if (handler != null) {
            // Does nothing when no handler exists yet.
            handler.sendEmptyMessage(MSG_REQUEST_MAAT);
        }
    }

    public void setReportUrl(String reportUrl) {
        // Ensures a handler exists, because this may be called before go().
        initHandler();
        Message.obtain(handler, MSG_SET_URL, reportUrl).sendToTarget();
    }

    public boolean notifyUploadNow() {
        if (gdprBlocked) {
            return false;
        }
        if (state != 2) {
            LoggerHolder.getLogger().debug("notifyUploadNow return. state != GO, " + state);
            return false;
        }
        // With no network, this marks forceUpload and, on Android N and later, registers the
        // connectivity receiver; the upload then happens when a later MSG_REQUEST_MAAT finds a
        // network.
        if (!NetUtils.isNetworkOk(Hubble.getContext())) {
            LoggerHolder.getLogger().debug("notifyUploadNow return. no network. forceUpload=true");
            this.forceUpload = true;
            registerConnectivityReceiver();
            return false;
        }
        if (handler != null) {
            handler.sendEmptyMessage(MSG_UPLOAD_NOW);
        }
        return true;
    }

    public void setLogEnabled(boolean enabled) {
        if (gdprBlocked) {
            return;
        }
        if (config != null) {
            // Writes the static HubbleConfig.debug flag, so it applies to every config, not just
            // this one.
            HubbleConfig.debug = enabled;
        }
        if (enabled) {
            LogFacade.setLogWriter(LoggerHolder.getLogger());
        } else {
            LogFacade.resetLogWriter(LoggerHolder.getLogger());
        }
    }

    public void setReportId(String reportId) {
        // Without an APM client the id is ignored entirely, and config.uid is left unchanged.
        if (gdprBlocked || apmClient == null) {
            return;
        }
        this.config.uid = reportId;
        apmClient.getDataEngine().setUid(this.config.uid);
    }

    public void stop() {
        eventBuffer.drain();
        // State 3 stops buffering, uploads and alarm rearming. requestMaat only starts from 0, but
        // go() sets the state back to 2 when the switch is already known to be on.
        this.state = 3;
        LoggerHolder.getLogger().debug("stop");
    }

    @Override
    public void onResult(boolean isSuccess, ApmResponse apmResponse) {
        LoggerHolder.getLogger().debug("APM#onComplete: success=" + isSuccess
                + " respCode=" + apmResponse.getStatusCode() + " response=" + apmResponse.getResponse()
                + " errorInfo=" + apmResponse.getErrorMessage());
    }

    @Override
    public void onProgress(int progress, int max) {
        LoggerHolder.getLogger().debug("APM#onUploadFileComplete");
    }

    @Override
    public void onFiles(List<UploadFileInfo> files) {
        LoggerHolder.getLogger().debug("APM#onPreUploadFile");
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case MSG_REQUEST_MAAT:
                    // Clearing the cached timeout makes the next getTimeout re-check whether Wi-Fi
                    // is in use.
                    cachedTimeout = 0;
                    if (!NetUtils.isNetworkOk(Hubble.getContext())) {
                        return true;
                    }
                    // An unknown switch triggers a request, which does nothing unless the state is
                    // 0. A switch that is off returns before forceUpload is honoured; a switch
                    // that is on falls through.
                    if (maatEnable == null) {
                        requestMaat();
                    } else if (!maatEnable) {
                        return true;
                    }
                    if (forceUpload) {
                        LoggerHolder.getLogger().debug("network ok. force upload now.");
                        if (handler != null) {
                            handler.sendEmptyMessage(MSG_UPLOAD_NOW);
                        }
                        forceUpload = false;
                    }
                    return true;
                case MSG_UPLOAD_NOW:
                    uploadEvents();
                    // Rearms the alarm after every upload attempt, but registerTimingAlarm returns
                    // unless the state is 2.
                    registerTimingAlarm();
                    return true;
                case MSG_FINISH_EVENT:
                    RequestMetrics metrics = (RequestMetrics) msg.obj;
                    RequestRecord record = finishEvent(metrics);
                    // The listener is notified after buffering, still on the worker thread.
                    if (record != null && null != resultListener) {
                        resultListener.onRecord(record);
                    }
                    return true;
                case MSG_CONNECTION:
                    Object obj = msg.obj;
                    if (obj instanceof RealConnection) {
                        RealConnection connection = (RealConnection) obj;
                        Route route = connection.route();
                        if (route == null) {
                            return false;
                        }
                        Address address = route.address();
                        if (address == null) {
                            return false;
                        }
                        HttpUrl url = address.url();
                        if (url == null) {
                            return false;
                        }
                        String host = NetUtils.buildBaseUrl(url);
                        eventRecorder.addPendingUrl(host);
                        // Restarting the delayed message debounces bursts of new connections into
                        // one buildConnections pass.
                        if (handler.hasMessages(MSG_CLEAR_CONNECTION)) {
                            handler.removeMessages(MSG_CLEAR_CONNECTION);
                        }
                        handler.sendEmptyMessageDelayed(MSG_CLEAR_CONNECTION, CLEAR_CONNECTION_DELAY_MS);
                    }
                    return true;
                case MSG_CLEAR_CONNECTION:
                    eventRecorder.buildConnections();
                    return true;
                case MSG_SET_URL:
                    String url = null;
                    Object object = msg.obj;
                    if (object instanceof String) {
                        String originUrl = (String) object;
                        // A reportUrl that is not http or https is passed on as null, as is a
                        // message object that is not a String.
                        if (!URLUtil.isNetworkUrl(originUrl)) {
                            originUrl = null;
                        }
                        url = originUrl;
                    }
                    eventRecorder.setReportUrl(url);
                    return true;
                case MSG_PLUGIN_INFO:
                    Object errorReport = msg.obj;
                    if (errorReport instanceof ErrorReport) {
                        reportPluginInfo((ErrorReport) errorReport);
                    }
                    return true;
                default:
                    return true;
            }
        } catch (Throwable t) {
            // Release builds report the error and swallow it so the worker thread keeps running;
            // debug builds rethrow.
            if (!Hubble.debugEnabled) {
                ErrorReport.reportFatal(t);
                LoggerHolder.getLogger().error("HImpl exception", t);
            } else {
                throw t;
            }
        }
        return true;
    }

    /**
     * A static listener that receives every record produced by MSG_FINISH_EVENT.
     */
    public static NetworkRecordListener resultListener = null;

    @Override
    public void onStart() {
        LoggerHolder.getLogger().debug("APM#start");
    }

    public boolean isConfigEnabled() {
        return config != null && config.enabled;
    }

    public boolean isPreEnvironment() {
        return HubbleConfig.strict;
    }

    /**
     * HubbleConfig.strict selects the pre endpoints here and in getStatUrl.
     */
    private static final String PRE_STRATEGY_URL = "http://pre.switch.example/";
    private static final String STRATEGY_URL = "https://switch.example/";
    private static final String SWITCHER_PATH_FORMAT = "switcher/tingyun?app=%1$s&info=%2$s";

    public String getStatUrl() {
        String url = "";
        // Returns the pre stats endpoint in strict mode and the production endpoint otherwise.
        if (HubbleConfig.strict) {
            url = "http://pre.stats.example/apm/stat";
        } else {
            url = "https://stats.example/apm/stat";
        }
        return url;
    }

    public int getState() {
        return state;
    }

    public void go(HubbleConfig config) {
        init();
        // The config is replaced after init(), so initApm used whatever config existed before this
        // call.
        this.config = config;
        setLogEnabled(HubbleConfig.debug);
        NetUtils.initialize();
        // When blocked by GDPR, go() returns before the state changes, so uploads stay refused.
        if (gdprBlocked) {
            return;
        }
        if (maatEnable != null && !maatEnable) {
            LoggerHolder.getLogger().error("maatEnable=false, go() return");
            return;
        }
        if (apmClient == null) {
            LoggerHolder.getLogger().error("apm init failed. go() return.");
            return;
        }
        // Environment, uid and channel are set on the data engine before any strategy request, so
        // the first upload already carries them.
        apmClient.getDataEngine().setTestEnvironment(HubbleConfig.strict);
        apmClient.getDataEngine().setUid(config.uid);
        apmClient.getDataEngine().setChannel(config.channel);
        // An unknown switch sends a strategy request and moves to running only after the response.
        // A known-on switch sets running immediately, but go() does not arm the alarm on that
        // path.
        if (maatEnable == null) {
            requestMaat();
        } else {
            state = 2;
        }
    }

}
