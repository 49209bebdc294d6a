/*
 * Periodically downloads an emergency JSON control configuration from the urgent-control URL and
 * stores it in analytics storage as Base64 text. It keeps its own preference key, thread field and
 * storage key, so it is throttled independently of the regular cloud-control refresh.
 * Process-start and foreground callbacks call requestIfNeeded, which checks GDPR, permission and
 * the time since the last success before starting EmergencyRefreshThread. That thread records the
 * timestamp only when fetching and saving succeeded.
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

public class EmergencyCloudControlRequester implements ControlLifecycle, ActivityEvent {
    private static final String TAG = "EmergencyCloudControlRequester";

    private static final String THREAD_NAME = "Teemo-EmergencyCloudControlRequester";

    /**
     * Equals 7,200,000 ms; this interval applies unless test mode is on.
     */
    private static final long MIN_INTERVAL_MS = 1000 * 60 * 60 * 2; // 2小时

    /**
     * Preference key for the millis of the last successful emergency refresh; when it is missing
     * it reads as 0, so the first check passes.
     */
    private static final String LAST_REQUEST_TIME_KEY = "EmergencyCloudLastRequestTime";

    /**
     * Non-null from thread construction until its run ends; requestIfNeeded uses it to skip
     * overlapping refreshes.
     */
    private EmergencyRefreshThread refreshThread;

    private class EmergencyRefreshThread extends Thread {
        EmergencyRefreshThread() {
            super();
            // The field is set before start is called, so an immediate second trigger is rejected.
            refreshThread = this;
            setName(THREAD_NAME);
        }

        @Override
        public void run() {
            ANRTrace.e(52043);
            // On failure the timestamp is not updated, so the next trigger retries at once.
            if(fetchAndSaveConfig()){
                long currentTime = System.currentTimeMillis();
                TeemoContext context = TeemoContext.getInstance();
                SharedPreferences sharedPreferences = context.getStorage().getPreferences();
                sharedPreferences.edit().putLong(LAST_REQUEST_TIME_KEY, currentTime).apply();
                AnalyticsLog.debug(TAG, "Refresh emergency cloud control success.");
            }
            // The field is cleared whether or not the fetch succeeded.
            refreshThread = null;
            ANRTrace.a(52043);
        }
    }

    /**
     * Returns false for an empty body or non-JSON text; returns true only after the re-serialised
     * JSON is stored Base64-encoded under the emergency key.
     */
    private boolean fetchAndSaveConfig() {
        ANRTrace.e(52206);
        TeemoContext context = TeemoContext.getInstance();
        String url = context.getUrgentControlUrl();
        HttpClient http = OkHttpClientFactory.newHttpClientForUrl(url);
        HttpClient.HttpResponse response = http.get3(url);
        // A null or zero-length body counts as failure and keeps the previously stored value.
        if (response.getBody() == null || response.getBody().length <= 0) {
            ANRTrace.a(52206);
            return false;
        }
        String body = new String(response.getBody());
        AnalyticsLog.debugFormat(TAG, "HttpCode:[%s] Body:%s", response.getMaxBufferSize(), body);

        JSONObject rootObj;
        try {
            rootObj = new JSONObject(body);
        } catch (JSONException e) {
            ANRTrace.a(52206);
            return false;
        }

        // The parsed object is re-serialised, so the stored text is normalised JSON.
        String base64ConfigStr = Base64.encodeToString(rootObj.toString().getBytes(), Base64.DEFAULT);

        context.getStorage().setValue(StorageKey.KEY_EMERGENCY_CLOUD_CONTROL, base64ConfigStr);
        ANRTrace.a(52206);
        return true;
    }

    private void requestIfNeeded() {
        ANRTrace.e(52205);
        //gdpr not allow
        if (TeemoContext.getInstance().isGdprEnabled() || refreshThread != null) {
            ANRTrace.a(52205);
            return;
        }

        TeemoContext context = TeemoContext.getInstance();

        if (!PermissionHelper.canRefresh(context, TAG)) {
            ANRTrace.a(52205);
            return;
        }

        SharedPreferences sharedPreferences = context.getStorage().getPreferences();
        long lastRequestTime = sharedPreferences.getLong(LAST_REQUEST_TIME_KEY, 0);
        // Example: a last success at 10,000,000 and a current time of 15,000,000 give a delta of
        // 5,000,000, which is under 7,200,000, so the request is skipped. In test mode the 300,000
        // ms limit would allow it.
        long deltaTime = System.currentTimeMillis() - lastRequestTime;

        long timeout = context.isTestMode() ? 1000 * 60 * 5 : MIN_INTERVAL_MS;
        if (deltaTime < timeout) {
            ANRTrace.a(52205);
            return;
        }
        AnalyticsLog.debugFormat(TAG, "Request with timeout:[%s, %s]", deltaTime, timeout);

        new EmergencyRefreshThread().start();
        ANRTrace.a(52205);
    }

    @Override
    public void onForeground() {
        ANRTrace.e(52203);
        requestIfNeeded();
        ANRTrace.a(52203);
    }

    @Override
    public void onBackground() {
        // Going to the background only runs the trace calls.
        ANRTrace.e(52204);
        ANRTrace.a(52204);
    }

    @Override
    public void onProcessStart(Event<String> event) {
        ANRTrace.e(52202);
        // Nothing is requested when the context guard fails at process start.
        if (!ContextGuard.checkContext(TAG, "onProcessStart")) {
            ANRTrace.a(52202);
            return;
        }

        requestIfNeeded();
        ANRTrace.a(52202);
    }
}
