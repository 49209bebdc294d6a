/*
 * Periodically downloads a JSON control configuration and stores it in analytics storage as Base64
 * text. Process-start and foreground callbacks both lead to requestIfNeeded, which checks GDPR,
 * refresh permission and a last-success timestamp kept in shared preferences before starting a
 * background RefreshThread. That thread fetches, parses and saves the configuration, and writes
 * the timestamp only when the save succeeded. The refreshThread field is shared between these
 * paths so that a new refresh is skipped while one is still in progress.
 */
package com.renvozo.library.analytics.remote;

import android.content.SharedPreferences;
import android.util.Base64;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.observer.ControlLifecycle;
import com.renvozo.library.analytics.observer.ActivityEvent;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.app.util.ContextGuard;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.net.HttpClient;
import com.renvozo.library.analytics.net.OkHttpClientFactory;
import com.renvozo.library.analytics.permission.PermissionHelper;
import com.renvozo.library.analytics.storage.StorageKey;
import com.res.ANRTrace;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudControlRequester implements ControlLifecycle, ActivityEvent {
    private static final String TAG = "CloudControlRequester";

    private static final String THREAD_NAME = "Teemo-CloudControlRequester";

    /**
     * Equals 12 × 60 × 60 × 1000 ms and is used as the gap between successful refreshes unless
     * test mode is on.
     */
    private static final long MIN_INTERVAL_MS = 43200000; // 12小时

    /**
     * Preference key for the wall-clock millis of the last successful refresh; when it is absent
     * it reads as 0, so the first check always passes.
     */
    private static final String LAST_REQUEST_TIME_KEY = "CloudLastRequestTime";

    /**
     * Non-null from RefreshThread construction until the end of its run; requestIfNeeded uses it
     * to avoid starting a second refresh.
     */
    private RefreshThread refreshThread;

    private class RefreshThread extends Thread {
        RefreshThread() {
            super();
            // The field is assigned in the constructor, before start is called, so the guard in
            // requestIfNeeded already sees it.
            refreshThread = this;
            setName(THREAD_NAME);
        }

        @Override
        public void run() {
            ANRTrace.e(52044);
            // A failed fetch leaves the timestamp unchanged, so the next foreground or process
            // start retries without waiting out the interval.
            if(fetchAndSaveConfig()){
                long currentTime = System.currentTimeMillis();
                TeemoContext context = TeemoContext.getInstance();
                SharedPreferences sharedPreferences = context.getStorage().getPreferences();
                sharedPreferences.edit().putLong(LAST_REQUEST_TIME_KEY, currentTime).apply();
                AnalyticsLog.debug(TAG, "Refresh cloud control success.");
            }
            // The field is cleared whatever the outcome, so later triggers can start another
            // refresh.
            refreshThread = null;
            ANRTrace.a(52044);
        }
    }

    /**
     * Returns false when there is no context, the body is empty or the body is not a JSON object;
     * returns true only after the value is stored.
     */
    private boolean fetchAndSaveConfig() {
        ANRTrace.e(52057);
        TeemoContext context = TeemoContext.getInstance();
        if (context == null) {
            ANRTrace.a(52057);
            return false;
        }

        String url = context.getUserAgent();
        HttpClient http = OkHttpClientFactory.newHttpClientForUrl(url);
        HttpClient.HttpResponse response = http.get3(url);
        // A null or zero-length body counts as failure and leaves the stored config as it was.
        if (response.getBody() == null || response.getBody().length <= 0) {
            ANRTrace.a(52057);
            return false;
        }
        String body = new String(response.getBody());
        AnalyticsLog.debugFormat(TAG, "HttpCode:[%s] Body:%s", response.getMaxBufferSize(), body);

        JSONObject rootObj;
        try {
            rootObj = new JSONObject(body);
        } catch (JSONException e) {
            ANRTrace.a(52057);
            return false;
        }

        // The parsed object is re-serialised before Base64 encoding, so what gets stored is the
        // normalised JSON and not the raw body text.
        String base64ConfigStr = Base64.encodeToString(rootObj.toString().getBytes(), Base64.DEFAULT);

        context.getStorage().setValue(StorageKey.KEY_CLOUD_CONTROL, base64ConfigStr);
        ANRTrace.a(52057);
        return true;
    }

    private void requestIfNeeded() {
        ANRTrace.e(52056);
        //gdpr not allow
        if (TeemoContext.getInstance().isGdprEnabled() || refreshThread != null) {
            ANRTrace.a(52056);
            return;
        }

        TeemoContext context = TeemoContext.getInstance();
        if (!PermissionHelper.canRefresh(context, TAG)) {
            ANRTrace.a(52056);
            return;
        }

        SharedPreferences sharedPreferences = context.getStorage().getPreferences();
        long lastRequestTime = sharedPreferences.getLong(LAST_REQUEST_TIME_KEY, 0);
        // Example: a last success at 1,000,000 and a current time of 40,000,000 give a delta of
        // 39,000,000, which is below 43,200,000, so no request is made.
        long deltaTime = System.currentTimeMillis() - lastRequestTime;

        // Test mode shortens the interval to 300,000 ms (5 minutes).
        long timeout = context.isTestMode() ? 1000 * 60 * 5 : MIN_INTERVAL_MS;
        if (deltaTime < timeout) {
            ANRTrace.a(52056);
            return;
        }
        AnalyticsLog.debugFormat(TAG, "Request with timeout:[%s, %s]", deltaTime, timeout);

        new RefreshThread().start();
        ANRTrace.a(52056);
    }

    @Override
    public void onForeground() {
        ANRTrace.e(52054);
        requestIfNeeded();
        ANRTrace.a(52054);
    }

    @Override
    public void onBackground() {
        // Going to the background triggers nothing apart from the trace calls.
        ANRTrace.e(52055);
        ANRTrace.a(52055);
    }

    @Override
    public void onProcessStart(Event<String> event) {
        ANRTrace.e(52053);
        // The request is skipped when the context guard fails at process start.
        if (!ContextGuard.checkContext(TAG, "onProcessStart")) {
            ANRTrace.a(52053);
            return;
        }

        requestIfNeeded();
        ANRTrace.a(52053);
    }
}
