/*
 * Central controller of a push SDK: one lazily built singleton owns a Handler on a dedicated work
 * thread, and almost every action is queued as a numbered message that handleMessage later runs on
 * that thread. Tokens reported by push channels go through uploadToken. It compares them with the
 * values stored in PushPrefs, picks single or combine mode, and queues an upload only when
 * something changed, a reupload is flagged or this process has not yet bound successfully;
 * tokenCache then drops repeats. initSdk copies InitOptions into PushPrefs and then starts the
 * strategy request, the wake check and the connectivity receiver. init(context) must run before
 * getInstance(), and the constructor creates the work handler that the other methods read
 * directly.
 */
package com.renvozo.pushkit;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.renvozo.hubble.Hubble;
import com.renvozo.hubble.report.ConnectionCallback;
import com.renvozo.library.gdprsdk.GDPRManager;
import com.renvozo.library.log.LogFacade;
import com.renvozo.library.log.TagLogger;
import com.renvozo.pushkit.listener.TokenChangeReporter;
import com.renvozo.pushkit.map.MatchMaker;
import com.renvozo.pushkit.sdk.InitOptions;
import com.renvozo.pushkit.sdk.MeituPush;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.renvozo.pushkit.sdk.info.TokenInfo;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

/**
 * Implements Handler.Callback so that each message id below is handled by handleMessage on the
 * work thread's looper, which keeps server calls and token bookkeeping off the caller's thread.
 */
public class PushControl implements Handler.Callback {
    /**
     * Message ids for handleMessage. Several call sites send the raw number (for example
     * sendEmptyMessage(3) for the strategy request), so renumbering a constant does not update
     * them. Ids 13 to 15 have no case, so such a message is silently ignored.
     */
    public static final int MSG_REQUEST_STRATEGY = 3;
    public static final int MSG_UPLOAD_TOKEN = 2;
    public static final int MSG_RELEASE_LAZY_INIT = 4;
    public static final int MSG_MESSAGE_CLICKED = 5;
    public static final int MSG_MESSAGE_RECEIVED = 6;
    public static final int MSG_APP_WAKE = 7;
    public static final int MSG_CHECK_APP_WAKE = 8;
    public static final int MSG_BIND_ALIASES = 9;
    public static final int MSG_UNBIND_ALIASES = 10;
    public static final int MSG_LIGHT_PUSH = 11;
    public static final int MSG_SHOW_LIGHT_PUSH = 12;
    public static final int MSG_RESERVED_13 = 13;
    public static final int MSG_RESERVED_14 = 14;
    public static final int MSG_RESERVED_15 = 15;
    public static final int MSG_FOREGROUND_CHANGED = 16;
    public static final int MSG_RESTORE_LIGHT_PUSH = 17;
    public static final int MSG_REPORT_BEEN_WAKE = 18;
    public static final int MSG_SELF_WAKE = 19;
    public static final int MSG_FIRST_REAL_TIME = 20;
    public static final int MSG_HEARTBEAT = 21;
    public static final int MSG_REGISTER_TOKEN = 22;
    public static final int MSG_REFRESH_SELF_WAKE = 23;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object.
     */
    private static volatile PushControl instance;
    static boolean initFlag = false;
    /** Whether an activity of the app is started; kept by ActivityLifecycleCallback through LightPusher. */
    static volatile boolean isAppForeground = false;
    /**
     * Starts as TokenChangeReporter.DEFAULT and is replaced in loadPushkitListener when MatchMaker
     * supplies one; its callbacks run on the work thread.
     */
    private TokenChangeReporter pushkitListener;
    /**
     * Created on first use inside checkFilter under the object lock.
     */
    private RecentStringFilter filterHelper;
    /**
     * Non-null once registration has been posted; unregisterChannels unregisters it and resets it
     * to null, which lets registerConnectivityReceiver register again.
     */
    private InnerReceiver connectivityReceiver;
    private OkHttpClient httpClient;
    private LightPusher lightPushHelper;
    private AppInstallMonitor pushHelper;
    private PushChannelProxy pushManager;
    private WakeTask wakeHelper;
    private PushStateHandler wakeCallback;
    /**
     * Created once in getWorkHandler; volatile so the check outside the lock sees the published
     * handler.
     */
    private volatile Handler workHandler;
    /**
     * Holds the boolean that PushServerApi.requestStrategy returned in message 3;
     * notifyNeedUploadToken2 and isTurnOnPending use it to avoid repeating work.
     */
    private boolean hasRequestStrategy = false;
    /**
     * True at launch so the first uploadToken call uploads even an unchanged token; message 2 sets
     * it to the negation of the upload result, so a failed upload keeps forcing later uploads.
     */
    private boolean needLaunchBind = true;
    public static final int MSG_INIT = 1;
    /**
     * Last token queued for upload per channel id, used to drop repeated uploads of the same
     * token; guarded by synchronized(this) in updateTokenCache and clearTokenCache.
     */
    private SparseArray<TokenInfo> tokenCache = new SparseArray<>();

    /**
     * Handed to Hubble.initOkHttp; it keeps the push URL so only the matching host's report
     * triggers the strategy request.
     */
    class HubbleCallback implements ConnectionCallback {
        final String latestUrl;

        HubbleCallback(String str) {
            this.latestUrl = str;
        }

        @Override
        public void onResult(boolean success, String host, Throwable t) {
            if (this.latestUrl.startsWith(host)) {
                PushControl.getWorkHandler(PushControl.this).sendEmptyMessage(3);
            }
        }
    }

    /**
     * Shared by WakeTask and LightPusher through getWakeCallback, so both report state changes
     * into the same handling.
     */
    class PushStateCallback implements PushStateHandler {
        PushStateCallback() {
        }

        @Override
        public void onPushStateChanged(int state) {
            // State 2 also empties the light-push cache. Every state removes the matching
            // exception tasks and is saved as a no-wake state.
            if (state == 2) {
                PushControl.this.getLightPushHelper().clearCache();
            }
            PushControl.this.getWakeHelper().removeExceptionTasks(state);
            PushPrefs.getInstance().setNoWake(state);
        }
    }

    /**
     * Posted to the main looper by registerConnectivityReceiver, so registerReceiver runs on the
     * main thread.
     */
    class RegisterReceiverTask implements Runnable {
        final IntentFilter filter;

        RegisterReceiverTask(IntentFilter intentFilter) {
            this.filter = intentFilter;
        }

        @Override
        public void run() {
            PushConstants.APP_CONTEXT.registerReceiver(PushControl.getConnectivityReceiver(PushControl.this), this.filter);
            TagLogger logger = PushKitUtil.getLogger();
            logger.debug("pushkit register CONNECTIVITY_ACTION " + Build.VERSION.SDK_INT);
        }
    }

    /**
     * Static accessors let the inner classes reach the private handler and receiver fields.
     */
    static Handler getWorkHandler(PushControl pushControl) {
        return pushControl.workHandler;
    }

    static InnerReceiver getConnectivityReceiver(PushControl pushControl) {
        return pushControl.connectivityReceiver;
    }

    /**
     * Passes both tokens through tokenCache and queues one message 2 with the pair when either of
     * them is new.
     */
    private void notifyUploadToken(TokenInfo tokenInfo, TokenInfo tokenInfoManu) {
        // Both updates are computed before the OR so each channel's cache entry is refreshed; with
        // a short-circuiting OR a changed main token would leave the manufacturer entry stale.
        boolean isDiffNotifyMsg1 = updateTokenCache(tokenInfo);
        boolean isDiffNotifyMsg2 = updateTokenCache(tokenInfoManu);
        boolean isDiff = isDiffNotifyMsg1 || isDiffNotifyMsg2;
        TagLogger logger = PushKitUtil.getLogger();
        logger.debug("notifyUploadToken=" + isDiff + ", main=" + isDiffNotifyMsg1 + " manu=" + isDiffNotifyMsg2);
        if (isDiff) {
            Message msg = Message.obtain();
            msg.what = 2;
            // The second element is null in single mode, and case 2 of handleMessage uses that to
            // choose between uploadToken and combineToken.
            msg.obj = new Pair(tokenInfo, tokenInfoManu);
            this.workHandler.sendMessage(msg);
        }
    }

    /**
     * Registers only on API 24 and above, and only once. The field is set before the post, so a
     * second call made before the main thread runs the task still sees it as non-null and does
     * nothing.
     */
    private void registerConnectivityReceiver() {
        if (this.connectivityReceiver == null && Build.VERSION.SDK_INT >= 24) {
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            this.connectivityReceiver = new InnerReceiver();
            new Handler(Looper.getMainLooper()).post(new RegisterReceiverTask(filter));
        }
    }

    /**
     * Every path ends in a strategy request: it is queued directly when Hubble is unsupported or
     * no HTTP client exists, and otherwise through HubbleCallback once Hubble reports for the push
     * host.
     */
    private void uploadHubbleInfo() {
        if (!RomUtils.isHubbleSupported()) {
            this.workHandler.sendEmptyMessage(3);
            return;
        }
        OkHttpClient okHttpClient = getHttpClient();
        if (okHttpClient == null) {
            this.workHandler.sendEmptyMessage(3);
            return;
        }
        boolean isDebug = PushPrefs.getInstance().isDebug();
        // The debug flag selects the URL set, so the debug and release builds report to different
        // hosts.
        String latestUrl = PushConstants.getPushUrl(isDebug);
        Hubble.initOkHttp(okHttpClient, new HubbleCallback(latestUrl), latestUrl, PushConstants.getMtPushUrl(isDebug));
    }

    /**
     * Stores 1 or 0 and runs the token upload check only when the setter returns true.
     */
    public static void setPushEnabled(boolean enabled) {
        if (PushPrefs.getInstance().setShowNewNotification(enabled ? 1 : 0)) {
            getInstance().notifyNeedUploadToken2();
        }
    }

    /**
     * Probes class names built from each channel id between XIAO_MI and VIVO inclusive, skipping
     * APNS. Class.forName throws instead of returning null for a missing class, so an absent
     * channel lands in the catch and is only logged. For example, if only the classes for ids 1
     * and 5 load, the result is "[1,5]".
     */
    public static String getSupportedChannels() {
        JSONArray array = new JSONArray();
        int start = PushChannel.XIAO_MI.getPushChannelId();
        int end = PushChannel.VIVO.getPushChannelId();
        for (int i = start; i <= end; i++) {
            if (!(i == PushChannel.APNS.getPushChannelId())) {
                String className = "com.renvozo.library.pushkit.PushChannel" + i;
                try {
                    if (Class.forName(className) != null) {
                        array.put(i);
                    }
                } catch (Throwable th) {
                    TagLogger logger = PushKitUtil.getLogger();
                    logger.error("can't find " + className);
                }
            }
        }
        return array.toString();
    }

    /**
     * The app language saved from InitOptions wins; when it is empty the default locale's toString
     * is returned, such as "en_US".
     */
    public static String getLocale(Context context) {
        String language = PushPrefs.getInstance().getAppLang();
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        Locale locale = context.getResources().getConfiguration().locale;
        return Locale.getDefault().toString();
    }

    /**
     * The saved country wins; otherwise the default locale's two-letter country, which may itself
     * be empty.
     */
    public static String getCountry2(Context context) {
        PushPrefs prefs = PushPrefs.getInstance();
        String country = prefs.getCountry();
        if (TextUtils.isEmpty(country)) {
            return Locale.getDefault().getCountry();
        }
        return country;
    }

    /**
     * Generates a random UUID only when no device id is stored and saves it, so later calls return
     * the same value.
     */
    public static String getOrCreateUuid(Context context) {
        String key = PushPrefs.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(key)) {
            return key;
        }
        String key2 = UUID.randomUUID().toString();
        PushPrefs.getInstance().setDeviceId(key2);
        return key2;
    }

    /**
     * Must be called first, with the application context; a null context throws, and a non-null
     * one is stored before getInstance builds the singleton.
     */
    public static void init(Context context) {
        if (context != null) {
            PushConstants.APP_CONTEXT = context;
            getInstance();
            return;
        }
        throw new AndroidRuntimeException("applicationContext is null");
    }

    /**
     * Double-checked locking on the class; it throws instead of building an instance while no
     * context has been stored through init.
     */
    public static PushControl getInstance() {
        if (instance == null) {
            synchronized (PushControl.class) {
                if (instance == null) {
                    if (PushConstants.APP_CONTEXT != null) {
                        instance = new PushControl(PushConstants.APP_CONTEXT);
                    } else {
                        throw new AndroidRuntimeException("Must init PushkitConst.applicationContext when Application.onCreate() first.");
                    }
                }
            }
        }
        return instance;
    }

    /**
     * The cast requires that the Context given to init be the Application object itself; any other
     * Context raises ClassCastException here.
     */
    private PushControl(Context context) {
        this.pushkitListener = TokenChangeReporter.DEFAULT;
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleCallback(this));
        loadPushkitListener();
        this.pushManager = new PushChannelProxy();
        // This call also creates the work handler, which queues messages 20 and 21. Message 17,
        // queued here, restores the light-push cache 2 seconds after startup.
        getWorkHandler().sendEmptyMessageDelayed(17, 2000);
    }

    /**
     * Catches Throwable so that a missing or broken listener class leaves DEFAULT in place instead
     * of failing construction.
     */
    private void loadPushkitListener() {
        try {
            this.pushkitListener = MatchMaker.getPushkitListener();
        } catch (Throwable th) {
            PushKitUtil.getLogger().debug("no pushkit.action.PushkitListener");
        }
    }

    /**
     * A null token returns false and leaves the cache untouched. The entry is replaced only when
     * TokenInfo.isDiff reports a change, so queuing the same token twice gives true and then
     * false.
     */
    private boolean updateTokenCache(TokenInfo tokenInfo) {
        synchronized (this) {
            if (tokenInfo != null) {
                int id = tokenInfo.pushChannel.getPushChannelId();
                TokenInfo old = this.tokenCache.get(id);
                boolean changed = TokenInfo.isDiff(old, tokenInfo);
                if (changed) {
                    this.tokenCache.put(id, tokenInfo);
                }
                return changed;
            }
            return false;
        }
    }

    /**
     * arg1 carries the debug flag as 1 or 0. Case 1 only calls initSdk when obj is an InitOptions,
     * so sending null options does nothing at all.
     */
    public void sendInitMessage(InitOptions options, boolean isDebug) {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.arg1 = isDebug ? 1 : 0;
        msg.obj = options;
        this.workHandler.sendMessage(msg);
    }

    /**
     * Dropped with an error log while no device token exists; otherwise case 5 reports the click
     * and notifies the listener.
     */
    public void sendMsgClicked(PushInfo info, PushChannel channel) {
        if (MeituPush.getTokenInfo() == null) {
            PushKitUtil.getLogger().error("requestMsgClicked deviceToken is null");
            return;
        }
        Pair pair = new Pair(info, channel);
        Message msg = Message.obtain();
        msg.what = 5;
        msg.obj = pair;
        this.workHandler.sendMessage(msg);
    }

    /**
     * Also ignores a null info and a message whose id is "0", so such messages are never reported
     * as received.
     */
    public void notifyMsgReceived(PushInfo info) {
        if (MeituPush.getTokenInfo() == null) {
            PushKitUtil.getLogger().error("notifyMsgReceived deviceToken is null");
        } else if (info != null && !"0".equals(info.id)) {
            Message msg = Message.obtain();
            msg.what = 6;
            msg.obj = info;
            this.workHandler.sendMessage(msg);
        }
    }

    /**
     * Without a valid stored token it re-registers the saved channels instead of uploading. It
     * skips when the strategy was already requested and no reupload is flagged, and otherwise
     * refreshes the language and runs uploadToken(null).
     */
    public void notifyNeedUploadToken2() {
        if (!PushPrefs.getInstance().hasValidToken()) {
            PushKitUtil.getLogger().error("notifyNeedUploadToken() goto turnOnPush. isTokenReady false.");
            switchChannels(PushPrefs.getChannels());
        } else if (!PushPrefs.getInstance().isReupload() && this.hasRequestStrategy) {
            PushKitUtil.getLogger().error("notifyNeedUploadToken return. hasRequestStrategy true.");
        } else {
            PushPrefs.getInstance().setLang(getLocale(PushConstants.APP_CONTEXT));
            // With null, single mode falls back to the stored single-channel token, and combine
            // mode uses the stored and pending tokens of both sides.
            uploadToken(null);
        }
    }

    /**
     * The token step is skipped while isTurnOnPending holds, because that call has just queued the
     * strategy request. Then messages 9 (bindAliases) and 10 (unbindAliases) are queued, in that
     * order.
     */
    public void resumeWork() {
        if (!isTurnOnPending()) {
            notifyNeedUploadToken2();
        }
        requestClearNotifications();
        requestCleanup();
    }

    /**
     * Queues message 4, which releases the lazy init of that channel on the work thread.
     */
    public void notifyChannelChanged(PushChannel newChannel) {
        Message msg = new Message();
        msg.what = 4;
        msg.obj = newChannel;
        this.workHandler.sendMessage(msg);
    }

    /**
     * Returns true only when the combine type is still -1 and no strategy has been requested yet,
     * and in that case it also queues the strategy request as a side effect.
     */
    public boolean isTurnOnPending() {
        if (PushPrefs.getInstance().getCombineType() != -1) {
            return false;
        }
        if (!this.hasRequestStrategy) {
            this.workHandler.sendEmptyMessage(3);
            return true;
        }
        return false;
    }

    /**
     * Decides whether the current tokens need uploading and queues the upload through
     * notifyUploadToken. It does nothing while offline or while isCombine() is -1, meaning the
     * mode is not yet decided.
     */
    public void uploadToken(@Nullable TokenInfo notifyTokenInfo) {
        if (PushKitUtil.isNetworkConnected(PushConstants.APP_CONTEXT)) {
            int combine = MeituPush.isCombine();
            if (combine != -1) {
                // The incoming token is stored as pending before any comparison, so later calls
                // and checkTokenTimeout can see it even if this call returns early.
                PushPrefs.getInstance().setPendingTokenInfo(notifyTokenInfo);
                int combine2 = combine;
                // Single mode is promoted to combine when the new token comes from a manufacturer
                // channel and an MT_PUSH token already exists, stored or pending; that
                // manufacturer channel becomes the combine channel.
                if (combine == 0 && PushChannel.isManufactor(notifyTokenInfo)) {
                    TokenInfo mtTokenInfo = PushPrefs.getInstance().getChannelTokenInfo(PushChannel.MT_PUSH);
                    if (mtTokenInfo == null) {
                        mtTokenInfo = PushPrefs.getInstance().getPendingTokenInfo(PushChannel.MT_PUSH.getPushChannelId());
                    }
                    if (PushChannel.isMeitu(mtTokenInfo)) {
                        PushPrefs.getInstance().setCombineChannel(notifyTokenInfo.pushChannel.getPushChannelId());
                        PushKitUtil.getLogger().debug("switch single meitu to combine. notify is manu.");
                        combine2 = 1;
                    }
                }
                boolean isReupload = PushPrefs.getInstance().isReupload();
                // Combine mode compares the stored and the pending token of each side, and a
                // pending token that differs replaces the stored one as the value to send.
                if (combine2 == 1) {
                    TokenInfo reqTokenInfoMeitu = PushPrefs.getInstance().getChannelTokenInfo(PushChannel.MT_PUSH);
                    TokenInfo reqTokenInfoManu2 = PushPrefs.getInstance().getCombineChannelToken();
                    TokenInfo pendingTokenInfoMeitu = PushPrefs.getInstance().getPendingTokenInfo(PushChannel.MT_PUSH.getPushChannelId());
                    TokenInfo pendingTokenInfoManu = PushPrefs.getInstance().getPendingTokenInfo(PushPrefs.getInstance().getCombineChannel());
                    boolean isDiffMain = TokenInfo.isDiff(reqTokenInfoMeitu, pendingTokenInfoMeitu);
                    boolean isDiffManu = TokenInfo.isDiff(reqTokenInfoManu2, pendingTokenInfoManu);
                    if (isDiffMain) {
                        reqTokenInfoMeitu = pendingTokenInfoMeitu;
                    }
                    if (isDiffManu) {
                        reqTokenInfoManu2 = pendingTokenInfoManu;
                    }
                    // The action is suffixed with the PUSH_KIT_APP_ID metadata and targets
                    // InnerReceiver inside this package. Every call builds an equal intent, so
                    // cancelAlarm below targets the alarm that an earlier call scheduled.
                    String action = "action.token.timeout." + PushKitUtil.getMetaDataString(PushConstants.APP_CONTEXT, "PUSH_KIT_APP_ID");
                    Intent intent = new Intent(action);
                    intent.setClassName(PushConstants.APP_CONTEXT, InnerReceiver.class.getName());
                    intent.setPackage(PushConstants.APP_CONTEXT.getPackageName());
                    PendingIntent pendingIntent = null;
                    try {
                        pendingIntent = PendingIntent.getBroadcast(PushConstants.APP_CONTEXT, 0, intent, 134217728);
                    } catch (Throwable t) {
                        PushKitUtil.getLogger().error("getBroadcast errors", t);
                    }
                    // Without a PendingIntent neither the timeout alarm nor the upload can
                    // proceed, so the call ends here.
                    if (pendingIntent == null) {
                        return;
                    }
                    if (reqTokenInfoManu2 == null || reqTokenInfoMeitu == null) {
                        // wait for the other token; the alarm fires the timeout check
                        PushKitUtil.scheduleAlarm(PushConstants.APP_CONTEXT, pendingIntent, 15000);
                        PushKitUtil.getLogger().error("setAlarmForTimeout, return");
                        return;
                    } else if (!PushChannel.isManufactor(reqTokenInfoManu2)) {
                        TagLogger logger = PushKitUtil.getLogger();
                        logger.error("notifyUploadToken return. reqTokenInfoManu is NOT manu. " + reqTokenInfoManu2);
                        return;
                    } else {
                        // Both sides are present, so the waiting timeout is cancelled before
                        // deciding on the upload.
                        PushKitUtil.cancelAlarm(PushConstants.APP_CONTEXT, pendingIntent);
                        PushKitUtil.getLogger().debug("notifyUploadToken cancelAlarmForTimeout");
                        boolean isDiff = false;
                        if (isDiffMain || isDiffManu) {
                            isDiff = true;
                        }
                        // A change is persisted as the reupload flag, which also keeps
                        // notifyNeedUploadToken2 from skipping later.
                        if (isDiff) {
                            isReupload = true;
                            PushPrefs.getInstance().setReupload(true);
                        }
                        // Upload when a side changed, the reupload flag is set or this launch has
                        // not bound yet. notifyUploadToken still removes repeats: the same pair
                        // sent twice in one process queues only one message 2.
                        boolean shouldUpload = isDiff || isReupload || this.needLaunchBind;
                        TagLogger logger2 = PushKitUtil.getLogger();
                        logger2.debug("notifyUploadToken combine:" + shouldUpload + ", isReupload=" + isReupload + " isDiff=" + isDiff + " diffMain=" + isDiffMain + " diffManu=" + isDiffManu + " needLaunchBind=" + this.needLaunchBind);
                        if (shouldUpload) {
                            notifyUploadToken(reqTokenInfoMeitu, reqTokenInfoManu2);
                        }
                    }
                } else if (combine2 == 0) {
                    TokenInfo cacheInfo = PushPrefs.getInstance().getSingleChannelToken();
                    boolean isDiff2 = TokenInfo.isDiff(cacheInfo, notifyTokenInfo);
                    if (isDiff2) {
                        isReupload = true;
                        PushPrefs.getInstance().setReupload(true);
                    }
                    // When nothing differs, the stored token is sent instead of the argument, so a
                    // call made with null still uploads a real token.
                    if (!isDiff2) {
                        notifyTokenInfo = cacheInfo;
                    }
                    boolean isDiff3 = true;
                    if (!(isDiff2 || isReupload || this.needLaunchBind)) {
                        isDiff3 = false;
                    }
                    TagLogger logger3 = PushKitUtil.getLogger();
                    logger3.debug("notifyUploadToken single:" + isDiff3 + ", isReupload=" + isReupload + " isDiff=" + isDiff2 + " needLaunchBind=" + this.needLaunchBind);
                    if (isDiff3) {
                        notifyUploadToken(notifyTokenInfo, null);
                    }
                }
            }
        }
    }

    /**
     * Built on first use with the parameter and signature interceptors and reused afterwards;
     * creation is not synchronized.
     */
    public OkHttpClient getHttpClient() {
        if (this.httpClient == null) {
            this.httpClient = PushKitUtil.initHttpClient(new PushParamsInterceptor(), new SignInterceptor());
        }
        return this.httpClient;
    }

    public TokenChangeReporter getListener() {
        return this.pushkitListener;
    }

    /**
     * Returns whatever requestNotificationPermission reports, and false when the context or the
     * channel proxy is missing.
     */
    public boolean isPushRunning() {
        PushChannelProxy pushChannelProxy;
        if (PushConstants.APP_CONTEXT == null || (pushChannelProxy = this.pushManager) == null) {
            return false;
        }
        return pushChannelProxy.requestNotificationPermission(PushConstants.APP_CONTEXT);
    }

    /**
     * Accepts one channel, or exactly two where one is MT_PUSH and the other is not; more than
     * two, or an invalid pair, only logs. For example, [FCM, MT_PUSH] gives target MT_PUSH and
     * extra FCM, and registers {MT_PUSH, FCM} with MT_PUSH first.
     */
    public void switchChannels(PushChannel[] arrChannel) {
        PushChannel extraChannel;
        PushChannel targetChannel;
        if (arrChannel == null || arrChannel.length == 0) {
            PushKitUtil.getLogger().error("No PushChannel to switch");
            return;
        }
        PushChannel curChannel = PushChannel.NONE;
        if (arrChannel.length == 1) {
            targetChannel = arrChannel[0];
            extraChannel = null;
        } else if (arrChannel.length != 2) {
            if (arrChannel.length > 2) {
                PushKitUtil.getLogger().error("PushChannel.length > 2, return.");
                return;
            }
            extraChannel = null;
            targetChannel = null;
        } else {
            PushChannel meitu = null;
            PushChannel extra = null;
            // Null entries are skipped with a log, so [MT_PUSH, null] leaves extra null and the
            // call returns without switching.
            for (int i = 0; i < arrChannel.length; i++) {
                if (arrChannel[i] == null) {
                    TagLogger logger = PushKitUtil.getLogger();
                    logger.error("channel is null.continue.i=" + i);
                } else {
                    PushChannel channel3 = arrChannel[i];
                    if (channel3.getPushChannelId() == PushChannel.MT_PUSH.getPushChannelId()) {
                        meitu = channel3;
                    } else {
                        extra = channel3;
                    }
                }
            }
            if (meitu == null) {
                PushKitUtil.getLogger().error("arrChannel.length=2 but no MT_PUSH,return.");
                return;
            } else if (extra == null) {
                PushKitUtil.getLogger().error("arrChannel.length=2 but both are MT_PUSH,return.");
                return;
            } else {
                targetChannel = meitu;
                extraChannel = extra;
            }
        }
        PushChannel[] arr = null;
        if (extraChannel == null) {
            // curChannel is used only in the log line, to show which channel the switch starts
            // from.
            TokenInfo curInfo = MeituPush.getTokenInfo();
            if (curInfo != null) {
                curChannel = curInfo.pushChannel;
            }
            arr = new PushChannel[]{targetChannel};
            TagLogger logger2 = PushKitUtil.getLogger();
            logger2.debug("switch single, switch channel from " + curChannel + " to channel " + targetChannel);
        } else {
            TagLogger logger3 = PushKitUtil.getLogger();
            logger3.debug("switch combine, channel[" + extraChannel.name() + ",MT_PUSH]");
            arr = new PushChannel[]{targetChannel, extraChannel};
        }
        // NONE fills the second kept id so closeOtherChannels always receives two ids to compare
        // against.
        if (extraChannel == null) {
            extraChannel = PushChannel.NONE;
        }
        // Other channels are turned off before the chosen ones are registered.
        closeOtherChannels(targetChannel.getPushChannelId(), extraChannel.getPushChannelId());
        registerChannels(arr);
    }

    /**
     * Walks a fixed list of eight channel ids and turns off, by reflection, each one that is not
     * NONE and not one of the two ids to keep. An id whose class the proxy cannot resolve is
     * skipped.
     */
    public void closeOtherChannels(int channel1, int channel2) {
        int[] arr = {PushChannel.GE_TUI.getPushChannelId(), PushChannel.XIAO_MI.getPushChannelId(), PushChannel.FCM.getPushChannelId(), PushChannel.MT_PUSH.getPushChannelId(), PushChannel.HUA_WEI.getPushChannelId(), PushChannel.MEI_ZU.getPushChannelId(), PushChannel.OPPO.getPushChannelId(), PushChannel.VIVO.getPushChannelId()};
        for (int i = 0; i < arr.length; i++) {
            if (!(arr[i] == PushChannel.NONE.getPushChannelId() || arr[i] == channel1 || arr[i] == channel2)) {
                Class<?> channelClass = null;
                PushChannelProxy pushChannelProxy = this.pushManager;
                if (pushChannelProxy != null) {
                    channelClass = pushChannelProxy.getPushChannelClass(arr[i]);
                }
                if (channelClass != null) {
                    PushChannelProxy.reflectTurnOffPush(channelClass);
                }
            }
        }
    }

    /**
     * A failure in turnOffChannels is logged and does not stop the receiver from being
     * unregistered. Resetting the field allows a later registerConnectivityReceiver call to
     * register again.
     */
    public void unregisterChannels(PushChannel[] arr) {
        try {
            if (this.pushManager != null) {
                this.pushManager.turnOffChannels(arr);
            }
        } catch (Exception e) {
            PushKitUtil.getLogger().error(e);
        }
        if (this.connectivityReceiver != null) {
            PushConstants.APP_CONTEXT.unregisterReceiver(this.connectivityReceiver);
            PushKitUtil.getLogger().debug("pushkit unregister CONNECTIVITY_ACTION");
            this.connectivityReceiver = null;
        }
    }

    /**
     * Each channel is initialised before it is turned on, and any exception is logged instead of
     * propagated.
     */
    public void registerChannels(PushChannel[] arr) {
        try {
            if (this.pushManager != null) {
                this.pushManager.initChannels(arr);
                this.pushManager.turnOnChannels(arr);
            }
        } catch (Exception e) {
            PushKitUtil.getLogger().error(e);
        }
    }

    public void requestClearNotifications() {
        // Message 9 runs PushServerApi.bindAliases on the work thread.
        this.workHandler.sendEmptyMessage(9);
    }

    public void requestCleanup() {
        // Message 10 runs PushServerApi.unbindAliases on the work thread.
        this.workHandler.sendEmptyMessage(10);
    }

    public void requestChannelRefresh() {
        if (PushConstants.APP_CONTEXT != null && this.pushManager != null) {
            // Message 23 refreshes the self-wake state through the channel proxy on the work
            // thread.
            getWorkHandler().sendEmptyMessage(MSG_REFRESH_SELF_WAKE);
        }
    }

    /**
     * Acts only in combine mode, once the token timeout has passed. If the MT_PUSH token is
     * present but the manufacturer token is still missing, it falls back to single MT_PUSH mode
     * and uploads that token. When both are present, or the main token is missing or is not an
     * MT_PUSH token, it only logs.
     */
    public void checkTokenTimeout() {
        int combine = MeituPush.isCombine();
        if (combine != 1) {
            TagLogger logger = PushKitUtil.getLogger();
            logger.error("checkTokenTimeout return. combine=" + combine);
            return;
        }
        TokenInfo tokenInfoMeitu = PushPrefs.getInstance().getChannelTokenInfo(PushChannel.MT_PUSH);
        if (tokenInfoMeitu == null) {
            tokenInfoMeitu = PushPrefs.getInstance().getPendingTokenInfo(PushChannel.MT_PUSH.getPushChannelId());
        }
        TokenInfo tokenInfoManu = PushPrefs.getInstance().getCombineChannelToken();
        if (tokenInfoMeitu == null || tokenInfoManu == null) {
            if (tokenInfoMeitu != null) {
                PushChannel pushChannel = tokenInfoMeitu.pushChannel;
                if (pushChannel != null) {
                    if (pushChannel.getPushChannelId() == PushChannel.MT_PUSH.getPushChannelId()) {
                        PushKitUtil.getLogger().debug("checkTokenTimeout, setCombine false, switch to single");
                        PushPrefs.getInstance().setSingleChannel(PushChannel.MT_PUSH.getPushChannelId());
                        // Single mode is set before the upload, so this uploadToken call takes the
                        // single branch.
                        uploadToken(tokenInfoMeitu);
                        return;
                    }
                    TagLogger logger2 = PushKitUtil.getLogger();
                    logger2.error("checkTokenTimeout return. not mtTokenInfo, " + tokenInfoMeitu.pushChannel.getPushChannelId());
                    return;
                }
            }
            PushKitUtil.getLogger().error("checkTokenTimeout return. mtTokenInfo null.");
            return;
        }
        PushKitUtil.getLogger().error("checkTokenTimeout return. token main and manu ok.");
    }

    public void clearNotification() {
        try {
            if (this.pushManager != null) {
                this.pushManager.clearNotification();
            }
        } catch (Exception e) {
            TagLogger logger = PushKitUtil.getLogger();
            logger.error("clear notification failed" + e.getMessage());
        }
    }

    /**
     * Emptying the cache makes the next notifyUploadToken treat both tokens as new, so an upload
     * is queued even for unchanged values.
     */
    public void clearTokenCache() {
        synchronized (this) {
            this.tokenCache.clear();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    Object obj = msg.obj;
                    if (obj instanceof InitOptions) {
                        initSdk((InitOptions) obj, msg.arg1 == 1);
                        break;
                    }
                    break;
                case 2:
                    Pair pair = (Pair) msg.obj;
                    TokenInfo tokenInfo = (TokenInfo) pair.first;
                    TokenInfo tokenInfoManu = (TokenInfo) pair.second;
                    // Both tokens means a combine upload, and only a main token means a single
                    // upload; a pair with a null main token uploads nothing. needLaunchBind
                    // becomes the negation of the server result.
                    if (tokenInfo == null || tokenInfoManu == null) {
                        if (tokenInfo != null) {
                            this.needLaunchBind = !PushServerApi.uploadToken(tokenInfo);
                            break;
                        }
                    } else {
                        this.needLaunchBind = !PushServerApi.combineToken(tokenInfo, tokenInfoManu);
                        break;
                    }
                    break;
                case 3:
                    this.hasRequestStrategy = PushServerApi.requestStrategy();
                    break;
                case 4:
                    PushChannel newChannel = (PushChannel) msg.obj;
                    // Called without a null check on pushManager, which the constructor assigns.
                    this.pushManager.releaseLazyInit(newChannel);
                    break;
                case 5:
                    // Logging is initialised before reporting, so the click report is logged even
                    // when this message is the first work done in the process.
                    PushKitUtil.initLogging(PushConstants.APP_CONTEXT);
                    Pair pair2 = (Pair) msg.obj;
                    PushInfo pushInfo = (PushInfo) pair2.first;
                    PushChannel pushChannel = (PushChannel) pair2.second;
                    PushServerApi.reportMessageClicked(pushInfo, pushChannel);
                    this.pushkitListener.onMessageClicked(pushChannel.name(), pushInfo.id);
                    break;
                case 6:
                    PushServerApi.reportMessageReceived((PushInfo) msg.obj);
                    break;
                case 7:
                    getWakeHelper().doAppWake();
                    break;
                case 8:
                    getWakeHelper().doCheckAppIsWake();
                    break;
                case 9:
                    PushServerApi.bindAliases();
                    break;
                case 10:
                    PushServerApi.unbindAliases();
                    break;
                case 11:
                    // Light push is refused while GDPRManager reports GDPR for this context.
                    if (!GDPRManager.isGdpr(PushConstants.APP_CONTEXT)) {
                        getLightPushHelper().cacheAndSend((Pair) msg.obj);
                        break;
                    } else {
                        PushKitUtil.getLogger().debug("isGDPR forbid lightPush");
                        break;
                    }
                case 12:
                    getLightPushHelper().showLightPush(msg.obj.toString(), msg.arg1);
                    break;
                case 16:
                    getLightPushHelper().handleForegroundChange(((Boolean) msg.obj).booleanValue());
                    break;
                case 17:
                    getLightPushHelper().restoreCache();
                    break;
                case 18:
                    PushServerApi.reportBeenWake(msg.obj.toString());
                    break;
                case 19:
                    // Without a cached count, the count is computed first; otherwise the wake
                    // starts with the tag "jpush.wake." followed by the count.
                    if (WakeTask.cachedCount == null) {
                        getWakeHelper().doSelfWakeCount();
                        break;
                    } else {
                        getWakeHelper().startWake("jpush.wake." + WakeTask.cachedCount.toString());
                        break;
                    }
                case 20:
                    this.pushkitListener.onFirstRealTime(MeituPush.firstRealTime);
                    break;
                case 21:
                    // reschedules itself every 30 seconds
                    this.workHandler.sendEmptyMessageDelayed(21, 30000);
                    // The listener is called after the next heartbeat is queued, so the 30-second
                    // chain survives an exception thrown by the listener.
                    this.pushkitListener.onHeartbeat();
                    break;
                case 22:
                    Object obj2 = msg.obj;
                    // Anything other than a TokenInfo is ignored.
                    if (obj2 instanceof TokenInfo) {
                        registerJPushToken((TokenInfo) obj2);
                        break;
                    }
                    break;
                case 23:
                    if (this.pushManager != null) {
                        this.pushManager.reflectFreshSelfWakeState(this.pushManager.getPushChannelClass(5));
                        break;
                    }
                    break;
            }
        } catch (Throwable t) {
            PushKitUtil.getLogger().error("all handleMessage catch throwable", t);
            if (PushPrefs.getInstance().isDebug()) {
                throw t;
            }
            this.pushkitListener.onError("MeituPushControl", t);
        }
        return true;
    }

    /**
     * Only MT_PUSH tokens are handled. The token is written through RomUtils, and any non-empty
     * list RomUtils reads back for it is sent to clearDeviceTokens.
     */
    public void registerJPushToken(TokenInfo info) {
        if (PushConstants.APP_CONTEXT != null && info != null && info.pushChannel.getPushChannelId() == PushChannel.MT_PUSH.getPushChannelId()) {
            RomUtils.saveTokenToSdcard(PushConstants.APP_CONTEXT, info.deviceToken);
            List<String> list = RomUtils.readTokensFromSdcard(PushConstants.APP_CONTEXT, info.deviceToken);
            if (list != null && list.size() > 0) {
                PushServerApi.clearDeviceTokens(list);
            }
        }
    }

    /**
     * Lazily built around the shared work handler; like the other lazy helpers it is not
     * synchronized.
     */
    public AppInstallMonitor getAlarmHelper() {
        if (this.pushHelper == null) {
            this.pushHelper = new AppInstallMonitor(getWorkHandler());
        }
        return this.pushHelper;
    }

    public WakeTask getWakeHelper() {
        if (this.wakeHelper == null) {
            this.wakeHelper = new WakeTask(getWorkHandler(), getWakeCallback());
        }
        return this.wakeHelper;
    }

    /**
     * Double-checked creation under the class lock. On first creation it queues message 20 (first
     * real time) immediately and the first heartbeat 30 seconds later, so the heartbeat chain
     * starts once per handler.
     */
    public Handler getWorkHandler() {
        if (this.workHandler == null) {
            synchronized (PushControl.class) {
                if (this.workHandler == null) {
                    this.workHandler = new Handler(PushConstants.getWorkThread().getLooper(), this);
                    this.workHandler.sendEmptyMessage(20);
                    this.workHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, 30000);
                }
            }
        }
        return this.workHandler;
    }

    public LightPusher getLightPushHelper() {
        if (this.lightPushHelper == null) {
            this.lightPushHelper = new LightPusher(getWorkHandler(), getWakeCallback());
        }
        return this.lightPushHelper;
    }

    public PushStateHandler getWakeCallback() {
        if (this.wakeCallback == null) {
            this.wakeCallback = new PushStateCallback();
        }
        return this.wakeCallback;
    }

    /**
     * Runs on the work thread through message 1 and stops early when no push app id is configured.
     * Options are copied into PushPrefs before the channel list, versions and GDPR flags are
     * saved, and the strategy request, wake check and receiver registration come last.
     */
    public void initSdk(InitOptions options, boolean isDebug) {
        try {
            if (TextUtils.isEmpty(PushKitUtil.getPushAppId(PushConstants.APP_CONTEXT))) {
                PushKitUtil.getLogger().error("PushkitAppId is null");
            } else if (PushConstants.APP_CONTEXT != null) {
                // Switching the debug flag selects another server URL set, so a reupload is
                // forced.
                if (isDebug != PushPrefs.getInstance().isDebug()) {
                    PushPrefs.getInstance().setReupload(true);
                }
                PushPrefs.getInstance().setDebug(isDebug);
                int startHour = -1;
                int endHour = -1;
                if (options != null) {
                    if (options.getShowLog()) {
                        LogFacade.setLogWriter(PushKitUtil.getLogger());
                    } else {
                        LogFacade.resetLogWriter(PushKitUtil.getLogger());
                    }
                    PushPrefs.getInstance().setShowLog(options.getShowLog());
                    if (!TextUtils.isEmpty(options.getFlavor())) {
                        PushPrefs.getInstance().setFlavor(options.getFlavor());
                    }
                    // A uid of 0 and empty strings leave the stored values unchanged.
                    if (options.getUid() != 0) {
                        PushPrefs.getInstance().setUid(options.getUid());
                    }
                    String imei = options.getImei();
                    if (!TextUtils.isEmpty(imei)) {
                        PushPrefs.getInstance().setImei(imei);
                    }
                    String gid = options.getGID();
                    if (!TextUtils.isEmpty(gid)) {
                        PushPrefs.getInstance().setGid(gid);
                    }
                    if (!TextUtils.isEmpty(options.getCountry())) {
                        PushPrefs.getInstance().setCountry(options.getCountry());
                    }
                    if (!TextUtils.isEmpty(options.getAppLang())) {
                        PushPrefs.getInstance().setAppLang(options.getAppLang());
                    }
                    startHour = options.getStartHour();
                    endHour = options.getEndHour();
                    // Hours are saved only when 0 <= start < end < 48; for example 22 and 30 are
                    // accepted, while 8 and 8 or 20 and 50 are only logged.
                    if (startHour < 0 || startHour >= endHour || endHour >= 48) {
                        TagLogger logger = PushKitUtil.getLogger();
                        logger.debug("invalid params, startHour=" + startHour + " endHour=" + endHour);
                    } else {
                        PushPrefs.getInstance().setSelfWakeHours(startHour, endHour);
                    }
                    PushPrefs.getInstance().setSilent(RomUtils.getNotificationStatus(PushConstants.APP_CONTEXT));
                    PushPrefs.getInstance().setUseHttpSig(options.isUseHttpSig());
                    PushPrefs.getInstance().setUseJpush(options.isUseJPush());
                    PushPrefs.getInstance().setNotificationPermission(options.isAppAllowSelfWake());
                    requestChannelRefresh();
                    // pushManager is used without a null check, as it is assigned in the
                    // constructor.
                    this.pushManager.addLazyChannels(options.getLazyInitList());
                }
                String supported = getSupportedChannels();
                PushPrefs.getInstance().setChannelArray(supported);
                TagLogger logger2 = PushKitUtil.getLogger();
                StringBuilder sb = new StringBuilder();
                sb.append("Client Channel Array:");
                sb.append(supported);
                sb.append(" SDK=");
                sb.append(PushPrefs.sdkVersion);
                sb.append(isDebug ? "(debug) " : " ");
                // The hour range appears only when both values were read from the options; with
                // null options both stay -1.
                sb.append(startHour == -1 || endHour == -1 ? " " : startHour + ":" + endHour + " ");
                sb.append(PushConstants.APP_CONTEXT.getPackageName());
                sb.append("=");
                sb.append(Process.myPid());
                logger2.debug(sb.toString());
                PushPrefs.getInstance().setVersion(PushKitUtil.getVersionName(PushConstants.APP_CONTEXT));
                PushPrefs.getInstance().setOsVersion(PushKitUtil.getSdkVersion());
                // Under GDPR both no-wake states 2 and 1 are set, so activity and service wakes
                // are disabled.
                if (GDPRManager.isGdpr(PushConstants.APP_CONTEXT)) {
                    PushPrefs.getInstance().setNoWake(2);
                    PushPrefs.getInstance().setNoWake(1);
                    PushKitUtil.getLogger().debug("isGDPR forbid activity&service wake.");
                }
                uploadHubbleInfo();
                getWakeHelper().scheduleWakeCheck();
                registerConnectivityReceiver();
            }
        } catch (Throwable tr) {
            if (MeituPush.isOpenTest) {
                throw tr;
            }
            PushKitUtil.getLogger().error("MeituPush init failed", tr);
        }
    }

    /**
     * The debug mode comes from PushPrefs, so this is meant to run after initSdk has stored the
     * flag; failures are logged, not thrown.
     */
    public void initJpush() {
        try {
            JPushInterface.setDebugMode(PushPrefs.getInstance().isDebug());
            JPushInterface.init(PushConstants.APP_CONTEXT);
            PushKitUtil.getLogger().debug("jpush.wake init done.");
        } catch (Throwable tr) {
            TagLogger logger = PushKitUtil.getLogger();
            logger.error("initJpushWake errors." + tr.getMessage());
        }
    }

    /**
     * An empty id returns true without touching the filter. Otherwise it returns what addIfAbsent
     * reports for the id, with the filter created on first use under the object lock.
     */
    public boolean checkFilter(String msgId) {
        boolean isAbsent;
        synchronized (this) {
            if (TextUtils.isEmpty(msgId)) {
                return true;
            }
            if (this.filterHelper == null) {
                this.filterHelper = new RecentStringFilter();
            }
            isAbsent = this.filterHelper.addIfAbsent(msgId);
        }
        return isAbsent;
    }

    /**
     * Only MT_PUSH tokens are queued, as message 22, and registerJPushToken repeats the same
     * checks on the work thread.
     */
    public void sendTokenMessage(TokenInfo tokenInfo) {
        if (PushConstants.APP_CONTEXT != null && tokenInfo != null && tokenInfo.pushChannel.getPushChannelId() == PushChannel.MT_PUSH.getPushChannelId()) {
            this.workHandler.sendMessage(this.workHandler.obtainMessage(22, tokenInfo));
        }
    }
}
