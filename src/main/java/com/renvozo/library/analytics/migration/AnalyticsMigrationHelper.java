/*
 * Starts a one-off background upload of previously stored analytics data the first time the app
 * comes to the foreground. onForeground checks a per-instance flag and the context's local-only
 * mode, then startUploadIfNeeded consults ReportConfig.checkPolicy and launches
 * OldDataUploadThread. That thread builds a ReportConfig from the shared TeemoContext and calls
 * upload. The uploadThread field is shared between caller and worker: the thread records itself
 * when constructed and clears it after upload returns, so no second thread starts while one is
 * running.
 */
package com.renvozo.library.analytics.migration;

import com.renvozo.library.analytics.config.ReportConfig;
import com.renvozo.library.analytics.net.OkHttpClientFactory;
import com.renvozo.library.analytics.observer.ActivityEvent;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.core.id.IdProvider;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

public class AnalyticsMigrationHelper implements ActivityEvent {

    private static final String TAG = "AnalyticsMigrationHelper";
    private static final String UPLOAD_THREAD_NAME = "Teemo-OldDataUploader";

    /**
     * Non-null from the moment an upload thread is constructed until its run method finishes;
     * startUploadIfNeeded uses it as the running-upload guard.
     */
    private OldDataUploadThread uploadThread;
    /**
     * Set on the first onForeground call whatever the outcome, so later foreground events never
     * try again on this instance.
     */
    private boolean uploadStarted = false;

    private class OldDataUploadThread extends Thread {

        private OldDataUploadThread() {
            setName(UPLOAD_THREAD_NAME);
            // Assigned in the constructor, before start(), so the guard is already set when
            // startUploadIfNeeded returns.
            uploadThread = this;
        }

        @Override
        public void run() {
            ANRTrace.begin(54123);
            uploadOldData();
            // Cleared only after upload returns.
            uploadThread = null;
            ANRTrace.end(54123);
        }
    }

    private void startUploadIfNeeded(TeemoContext context) {
        ANRTrace.begin(54137);
        if (uploadThread != null) {
            ANRTrace.end(54137);
            return;
        }

        // A true result from the policy check means there is nothing to upload, so no thread is
        // created.
        if (ReportConfig.checkPolicy(context)) {
            AnalyticsLog.debug(TAG, "Don't need to upload old data.");
            ANRTrace.end(54137);
            return;
        }

        OldDataUploadThread thread = new OldDataUploadThread();
        thread.start();
        ANRTrace.end(54137);
    }

    private void uploadOldData() {
        ANRTrace.begin(54138);
        TeemoContext context = TeemoContext.getInstance();

        // The id and its status come from the switcher config's provider and are passed to the
        // uploader along with the app credentials and an HTTP client.
        IdProvider.IdInfo gidInfo = context.getSwitcherConfig().provide(context, false);
        ReportConfig oldDataUploader = new ReportConfig(
                context.getContext(),
                context.getAppKey(),
                context.getAppSecret(),
                context.getAppId(),
                context.getAppVersionCode(),
                context.isSwitcherEnabled(Switcher.NETWORK),
                context.isTestMode(),
                OkHttpClientFactory.newHttpClient(context),
                gidInfo.getId(),
                gidInfo.getStatus()
        );

        oldDataUploader.upload();
        ANRTrace.end(54138);
    }

    @Override
    public void onForeground() {
        ANRTrace.begin(54135);
        if (uploadStarted) {
            ANRTrace.end(54135);
            return;
        }

        uploadStarted = true;

        TeemoContext context = TeemoContext.getInstance();

        // The upload proceeds only in local-only mode; otherwise the method returns with
        // uploadStarted already set.
        if (!context.isLocalOnly()) {
            ANRTrace.end(54135);
            return;
        }

        startUploadIfNeeded(context);
        ANRTrace.end(54135);
    }

    @Override
    public void onBackground() {
        ANRTrace.begin(54136);
        // Nothing happens on background; only the trace pair runs.
        ANRTrace.end(54136);
    }
}
