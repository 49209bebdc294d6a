/*
 * Logs the home page impression to the analytics agents and may then start an operation ad
 * request, all gated on the user's data-privacy consent. process checks consent first, reports the
 * events and signals success. Only after that callback does it ask OperationAdManager for an ad,
 * so callback code runs before that request starts.
 */
package com.elrovio.beautyplus.task;

import android.content.Context;

import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.statistics.PageDurationManager;
import com.elrovio.util.LanguageUtil;

import app.operation.ad.OperationAdManager;
import app.settings.AppSettings;

import app.core.context.AppContext;

public class HomepageStatsTask extends LoadTask {

    public static class HomepageParam implements LoadTask.TaskParams {
        private boolean enabled;

        public HomepageParam(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    public static class HomepageResult implements LoadTask.TaskResult {
        public static final int CODE_LIMIT = 3;

        HomepageResult() {
        }
    }

    /**
     * Taken once when the task is constructed and reused by every step.
     */
    private Context context = AppContext.getContext();

    @Override
    protected void execute(TaskParams params) {
        process((HomepageParam) params);
    }

    protected void process(HomepageParam params) {
        if (!AppSettings.isUserDataPrivacyAgreed(context)) {
            // Without consent the task fails with CODE_LIMIT (3) and logs nothing.
            getCallback().onFailure(HomepageResult.CODE_LIMIT);
            return;
        }

        reportHomepage(params);

        getCallback().onSuccess(new HomepageResult());

        flushCache();
    }

    private void reportHomepage(HomepageParam params) {
        AnalyticsAgent2.logSimpleEvent("homepageappr");
        FirebaseAgent.logEventWithParams(context, "ad_home_page_show", null);
        FirebaseAgent.logEvent(context, "home_impression");
        AnalyticsAgent2.logPageStart("homepage");
        // The extra new-user event is logged only when the user is new and the language code is
        // exactly "en".
        if (AppSettings.isNewUser(context)) {
            if (LanguageUtil.getLanguage(context).equals("en"))
                FirebaseAgent.logEvent(context, "new_user_homepage_impression");
        }
        // An inactive PageDurationManager is told to mark the end; an active one is instead reset
        // to start time 0 and set inactive.
        if (!PageDurationManager.getInstance().isActive()) {
            PageDurationManager.getInstance().markEnd();
        } else {
            PageDurationManager.getInstance().setStartTime(0L);
            PageDurationManager.getInstance().setActive(false);
        }
    }

    private void flushCache() {
        if (OperationAdManager.shouldRequestOperationAd(context)) {
            OperationAdManager.getInstance().requestOperationAd(context);
        }
    }
}
