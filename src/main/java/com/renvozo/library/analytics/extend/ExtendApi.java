/*
 * Public entry points for the extension features: web page tracking, network monitor callbacks,
 * A/B-testing setup and the event broadcast receiver. The tracking and receiver calls read the
 * shared TeemoContext and return with an error log when it or its context is missing. A/B init
 * works differently. While the context, app key or server key is missing, it reschedules itself on
 * the main thread after 50 ms, up to MAX_RETRY times. Once all are present, it configures and
 * starts ABTestingManager and then AbTestingReceiver. The public ACTION and KEY constants hold the
 * same values EventPostReceiver reads, so senders can use them to post events.
 */
package com.renvozo.library.analytics.extend;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.abtesting.AbGroup;
import com.renvozo.library.analytics.EventDispatcher;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.abtesting.util.ThreadUtils;
import com.renvozo.webview.core.CommonWebView;
import com.res.ANRTrace;

public class ExtendApi {

    private static final String LOG_TAG = "TeemoExtend";

    public static final String ACTION_EVENT_POST = "com.renvozo.library.analytics.ACTION_EVENT_POST";
    public static final String KEY_EVENT_ID = "KEY_LOG_EVENT_ID";
    public static final String KEY_EVENT_TYPE = "KEY_LOG_EVENT_TYPE";
    public static final String KEY_EVENT_SOURCE = "KEY_LOG_EVENT_SOURCE";
    public static final String KEY_EVENT_PARAMS = "KEY_LOG_EVENT_PARAMS";

    /**
     * Together with the 50 ms delay this allows 21 checks in all, the first call plus 20 delayed
     * ones, which is about one second of waiting.
     */
    private static final int MAX_RETRY = 20;

    /**
     * 为Activity上面绑定的WebView进行页面统计
     *
     * @param activity activity
     * @param webView  绑定的WebView
     */
    public static void trackWebPage(Activity activity, CommonWebView webView) {
        ANRTrace.enter(51766);
        if (TeemoContext.getInstance() == null || TeemoContext.getInstance().getContext() == null) {
            AnalyticsLog.error("TeemoExtend_bindWebViewTrackPage", "TeemoContext.instance() == null || TeemoContext.instance().getContext() == null");
            ANRTrace.exit(51766);
            return;
        }
        // Requires the stored context to be the Application itself; any other Context type throws
        // ClassCastException here.
        Application application = (Application) TeemoContext.getInstance().getContext();
        WebPageTracker.bindWebView(application, activity, webView);
        ANRTrace.exit(51766);
    }

    public static void registerMonitor() {
        ANRTrace.enter(51767);
        // Hands the single sender to EventDispatcher, so repeated calls pass the same instance.
        EventDispatcher.dispatch(MonitorEventSender.getInstance());
        ANRTrace.exit(51767);
    }


    public static void init(ABTestingManager.INIT_MODES mode, boolean isServer, @Nullable AbGroup[] groups) {
        ANRTrace.enter(51765);
        // Starts with the full retry budget.
        initWithRetry(mode, isServer, groups, MAX_RETRY);
        ANRTrace.exit(51765);
    }

    /**
     * 初始化Ab方案
     *
     * @param mode     模式
     * @param isServer 是否立即访问送服务器请求数据
     * @param groups   实验分组
     * @param retry    剩余重试次数
     */
    public static void initWithRetry(final ABTestingManager.INIT_MODES mode, final boolean isServer, @Nullable final AbGroup[] groups, final int retry) {
        ANRTrace.enter(51765);
        TeemoContext instance = TeemoContext.getInstance();
        if (instance == null
                || TextUtils.isEmpty(instance.getAppKey())
                || TextUtils.isEmpty(instance.getServerKey())) {
            // retry counts down by one per attempt; once it reaches 0, setup gives up with an
            // error log and nothing is started.
            if (retry > 0) {
                AnalyticsLog.warn(LOG_TAG, "init: failed, context or appKey is empty or aesKey is empty, waiting to next setup");

                // The retry runs on the main thread whatever thread called init, so a delayed
                // setup finishes there.
                ThreadUtils.runOnMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ANRTrace.enter(51763);
                        initWithRetry(mode, isServer, groups, retry - 1);
                        ANRTrace.exit(51763);
                    }
                }, 50L);
            } else {
                AnalyticsLog.error(LOG_TAG, "init: failed, context or appKey is empty or aesKey is empty, all retry failure");
            }
            ANRTrace.exit(51765);
            return;
        }

        // configure runs before start, so mode and groups are in place when the manager starts.
        ABTestingManager.configure(mode, groups);
        Context context = instance.getContext();
        Context appContext = context.getApplicationContext();

        // The cast requires getApplicationContext to return an Application.
        ABTestingManager.start((Application) appContext);

        // isServer becomes requestRefreshNow here, and once a receiver exists a later successful
        // init leaves it unchanged.
        AbTestingReceiver.init(context, isServer);
        ANRTrace.exit(51765);
    }

    /**
     * 注册一个Event广播接收端
     */
    public static void startEventReceiver() {
        ANRTrace.enter(51764);
        TeemoContext instance = TeemoContext.getInstance();
        if (instance == null || instance.getContext() == null) {
            AnalyticsLog.error("TeemoExtend_startReceiverBroadcast", "TeemoContext.instance() == null || instance.getContext() == null");
            ANRTrace.exit(51764);
            return;
        }
        // The actual registration happens later, on the analytics executor.
        EventPostReceiver.register(TeemoContext.getInstance().getContext());
        ANRTrace.exit(51764);
    }
}
