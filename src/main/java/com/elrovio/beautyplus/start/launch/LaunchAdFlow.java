/*
 * Decides at app start whether the launch ad may be shown and reports the outcome through the task
 * callback. execute unwraps the params and hands them to launch. A warm start without privacy
 * consent is sent straight to home. With no live activity the run stops quietly. Otherwise ads are
 * initialised, and the run reports failure with STATE_AD when any skip condition holds, or success
 * when none does. LaunchParams carries the push info and start flags in, and LaunchResult holds
 * the state codes passed to onFailure.
 */
package com.elrovio.beautyplus.start.launch;

import android.app.Activity;
import android.content.Context;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.beautyplus.start.AppStartupManager;
import com.elrovio.camera.arads.ArAdManager;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.statistics.PageDurationManager;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.location.country.CountryLocator;
import app.settings.AdConfig;
import app.settings.AppSettings;
import app.settings.SubscribeManager;
import app.core.context.AppContext;

/**
 * 启动页广告加载
 */

public class LaunchAdFlow extends LoadTask {
    @Override
    protected void execute(LoadTask.TaskParams params) {
        ANRTrace.e(42090);
        // The cast assumes the task was started with LaunchParams; any other TaskParams type
        // throws ClassCastException here.
        this.launch((LaunchParams) params);
        ANRTrace.a(42090);
    }

    protected void launch(LaunchParams launchParams) {
        // Every return below calls ANRTrace.a(42089) first, matching this entry call, so any new
        // early return needs the same pairing.
        ANRTrace.e(42089);
        Context context = AppContext.getContext();
        //非冷启动且未同意隐私协议时，直接跳转到首页
        if (!launchParams.isColdStart() && AppSettings.isUserDataPrivacyNotAgreed(context)) {
            // Warm start without privacy consent: only the country check runs, page timing is
            // reset to 0 and marked inactive, and the caller is sent home through
            // onFailure(STATE_HOME).
            new CountryLocator().checkCountry(context);
            PageDurationManager.getInstance().setStartTime(0L);
            PageDurationManager.getInstance().setActive(false);
            getCallback().onFailure(LaunchResult.STATE_HOME);
            ANRTrace.a(42089);
            return;
        }
        AppSettings.reportEnterTest3("bp_app_start");
        Activity activity = ActivityStackTracker.getInstance().getCurrentActivity();
        // With no current activity, or one that is finishing, the method returns without calling
        // onSuccess or onFailure, so the caller gets no result for this run.
        if (activity == null || activity.isFinishing()) {
            ANRTrace.a(42089);
            return;
        }
        AnalyticsAgent2.logSimpleEvent("ad_start_page_show");
        FirebaseAgent.logEventWithParams(context, "ad_start_page_show", null);
        // Ads are initialised before the skip checks, and isVersionChanged below is read from this
        // same instance after start has run.
        AppStartupManager appStartupManager = new AppStartupManager();
        //初始化广告
        appStartupManager.start(activity, launchParams.isShowAd());
        ArAdManager.refreshSubscriptions();
        //不满足启动页广告的展示条件时跳过广告
        if (appStartupManager.isVersionChanged()
                || !HWBusinessSDK.isNeedShowStartupAd(context.getString(ResSTRING.ad_slot_launch_ad), false)
                || ((LaunchParams) getParams()).getPushInfo() != null
                || (SubscribeManager.isSubscribed() && !AdConfig.isContainSubsUserAd())
        ) {
            // Any one skip condition ends here: a changed version, the SDK declining the launch
            // slot, push info in the task's stored params, or a subscriber when subscriber ads are
            // not allowed.
            getCallback().onFailure(LaunchResult.STATE_AD);
            ANRTrace.a(42089);
            return;
        }
        // Success carries an empty LaunchResult; the outcome is told by which callback fired, not
        // by any field.
        getCallback().onSuccess(new LaunchResult());
        ANRTrace.a(42089);
    }

    /**
     * Input for launch, fixed at construction; the getters return the values given to the
     * constructor.
     */
    public static class LaunchParams implements LoadTask.TaskParams {
        /**
         * 推送信息
         */
        private NotificationBarPush pushInfo;
        /**
         * 是否冷启动
         */
        private boolean coldStart;
        /**
         * 是否显示广告
         */
        private boolean showAd;

        public LaunchParams(NotificationBarPush pushInfo, boolean coldStart, boolean showAd) {
            this.pushInfo = pushInfo;
            this.coldStart = coldStart;
            this.showAd = showAd;
        }

        public NotificationBarPush getPushInfo() {
            ANRTrace.e(18812);
            NotificationBarPush currentActivity = pushInfo;
            ANRTrace.a(18812);
            return currentActivity;
        }

        public boolean isColdStart() {
            ANRTrace.e(18813);
            boolean isCode = coldStart;
            ANRTrace.a(18813);
            return isCode;
        }

        public boolean isShowAd() {
            ANRTrace.e(18814);
            boolean isShow = showAd;
            ANRTrace.a(18814);
            return isShow;
        }
    }

    /**
     * Holds only state codes for onFailure and carries no per-run data.
     */
    public static class LaunchResult implements LoadTask.TaskResult {
        public static final int STATE_HOME = 1;
        public static final int STATE_AD = 2;
        public static final int STATE_SKIP = 3;


    }
}
