/*
 * Starts the AdMob platform once, as tracked by PlatformUtil. If "admob" is not yet marked, it
 * creates a WebView on the application context and reports the rounded creation time when an
 * analytics agent is configured. It then initializes MobileAds with the configured app id and
 * marks the platform as initialized.
 */
package com.renvozo.hwbusinesskit.admob;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.statistics.IHwbAnalyticsAgent;
import com.renvozo.hwbusinesskit.core.utils.PlatformUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class GoogleAdInitializer {
    public static void init(Context context) {
        ANRTrace.e(61487);
        if (!PlatformUtil.isPlatformInitialized("admob")) {
            TestLog.log("平台初始化-开始：admob");
            try {
                long startTime = System.currentTimeMillis();
                WebView webView = new WebView(BaseApplication.getApplication());
                IHwbAnalyticsAgent analyticsAgent = MTHWBusinessConfig.getHwbAnalyticsAgent();
                if (analyticsAgent != null) {
                    long endTime = System.currentTimeMillis();
                    Map<String, String> analyticsData = new HashMap<>(4);
                    // Rounds elapsed milliseconds to whole seconds: 1300 ms gives 1.3 + 0.5 = 1.8,
                    // cast to 1; 1500 ms gives 2.0, cast to 2.
                    analyticsData.put("time", String.valueOf((int) ((((float) (endTime - startTime)) / 1000) + 0.5f)));
                    analyticsAgent.logMtAnalyticsEvent("admob_webview_init", analyticsData);
                }
            } catch (Throwable throwable) {
                // Any failure in the WebView step or the analytics call is printed and ignored, so
                // SDK initialization still runs.
                throwable.printStackTrace();
            }
            MobileAds.initialize(context, MTHWBusinessConfig.getPlatformAppKey("admob_app_id"));
            // Marked only after initialize returns; if initialize throws, admob stays unmarked and
            // the next init call tries again.
            PlatformUtil.addInitializedPlatform("admob");
            TestLog.log("平台初始化-结束：admob");
        }
        ANRTrace.a(61487);
    }
}
