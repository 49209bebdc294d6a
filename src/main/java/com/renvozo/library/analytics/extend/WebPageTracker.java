/*
 * Turns a web view's page start and stop callbacks into AnalyticsSdk page tracking, with one
 * tracker per activity. bindWebView creates a tracker, registers it for activity lifecycle
 * callbacks and as the web view's page-time listener, and records it in the static map.
 * currentPage is shared by all trackers, so starting a page first stops whichever page was started
 * before, whichever tracker started it. When the bound activity is destroyed, its tracker
 * unregisters, leaves the map and ends its page if that page is still the current one.
 */
package com.renvozo.library.analytics.extend;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.webview.core.CommonWebView;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import f.k.webview.callback.WebPageTimeEventListener;

final class WebPageTracker extends BaseTracker implements Application.ActivityLifecycleCallbacks, WebPageTimeEventListener {

    /**
     * Keyed by activity with weak values, so an entry whose tracker was collected lets bindWebView
     * create a new one; an activity's entry is removed when that activity is destroyed.
     */
    private static final Map<Activity, WeakReference<WebPageTracker>> trackers;
    /**
     * The last page started and not yet ended across all trackers; null when there is none.
     */
    private static String currentPage;

    static {
        ANRTrace.enter(51700);
        trackers = new HashMap<>(8);
        ANRTrace.exit(51700);
    }

    private final Activity activity;
    private final Application application;
    /**
     * The last page this tracker started; cleared when the page stops or when the activity's
     * destruction ends it.
     */
    private String pageName;

    private static void switchPage(String pageName) {
        ANRTrace.enter(51698);
        // Restarting the same name sends no stop first. For example, A then A gives two starts,
        // while A then B gives stop A, then start B.
        if (currentPage != null && !TextUtils.equals(currentPage, pageName)) {
            AnalyticsSdk.trackPageStop(currentPage);
        }
        AnalyticsSdk.trackPageStart(pageName);
        currentPage = pageName;
        ANRTrace.exit(51698);
    }

    private static void endPage(String pageName) {
        ANRTrace.enter(51699);
        // Clears currentPage even when pageName differs from it.
        AnalyticsSdk.trackPageStop(pageName);
        currentPage = null;
        ANRTrace.exit(51699);
    }

    static void bindWebView(Application application, Activity activity, CommonWebView webView) {
        ANRTrace.enter(51694);
        WeakReference<WebPageTracker> reference = trackers.get(activity);
        // A second bind for the same activity is ignored while its tracker is alive, even with a
        // different web view.
        if (reference != null && reference.get() != null) {
            ANRTrace.exit(51694);
            return;
        }
        WebPageTracker tracker = new WebPageTracker(activity, application);
        application.registerActivityLifecycleCallbacks(tracker);
        webView.setWebPageTimeEventListener(tracker);

        trackers.put(activity, new WeakReference<>(tracker));
        ANRTrace.exit(51694);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ANRTrace.enter(51695);
        // Lifecycle callbacks arrive for every activity in the application, so only the bound one
        // is handled.
        if (this.activity == activity) {
            this.application.unregisterActivityLifecycleCallbacks(this);
            trackers.remove(activity);
            // A page that was already stopped, or replaced by another tracker's page, is not
            // stopped again.
            if (currentPage != null && TextUtils.equals(currentPage, pageName)) {
                endPage(currentPage);
                pageName = null;
            }
        }
        ANRTrace.exit(51695);
    }

    private WebPageTracker(Activity activity, Application application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void startPage(String pageName) {
        ANRTrace.enter(51696);
        switchPage(pageName);
        this.pageName = pageName;
        ANRTrace.exit(51696);
    }

    @Override
    public void stopPage(String pageName) {
        ANRTrace.enter(51697);
        endPage(pageName);
        // Cleared even if the stopped name was not this tracker's page.
        this.pageName = null;
        ANRTrace.exit(51697);
    }
}
