/*
 * Connects one ad slot's platform managers to the app's listeners and to analytics. Subclasses
 * fill in mAdSlot and the helpers. The manager picked by PlatformChooserHelper.chooseAdPlatform
 * reports back through mAdManagerListener. That listener records each outcome with the helper,
 * forwards it to mOnAdListener and mGlobalAdListener, and logs an event. On a failure it either
 * falls back through the abstract reload/reshow hooks or, once every platform has failed, reports
 * through adShowFailed. Each query method re-runs chooseAdPlatform and overwrites mBaseAdManager,
 * which is the manager recorded as shown when a show later succeeds.
 */
package com.renvozo.hwbusinesskit.core.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.helper.AdSlotShowHelper;
import com.renvozo.hwbusinesskit.core.helper.PlatformChooserHelper;
import com.renvozo.hwbusinesskit.core.listener.GlobalAdListener;
import com.renvozo.hwbusinesskit.core.listener.MixAdListener;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.hwbusinesskit.core.listener.OnVideoLifecycleListener;
import com.renvozo.hwbusinesskit.core.listener.SimpleOnAdListener;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.statistics.AnalyticsAgent;
import com.renvozo.hwbusinesskit.core.statistics.StatisticsData;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The public getters below accept null for mAdSlot, mAdSlotShowHelper and mPlatformChooserHelper
 * and return a default, but mAdManagerListener uses mPlatformChooserHelper without a null check.
 */
public abstract class BaseAd {
    public static final String STYLE_BANNER = "banner";
    public static final String STYLE_POP_WINDOW = "pop_window";
    protected String mAdSlotId;
    protected AdSlot mAdSlot;
    protected AdSlotShowHelper mAdSlotShowHelper;
    protected PlatformChooserHelper mPlatformChooserHelper;
    /**
     * Holds the last result of chooseAdPlatform; every query method overwrites it, and
     * onAdShowSuccess copies it into mShowedAdManager.
     */
    protected BaseAdManager mBaseAdManager;
    /**
     * 记录最终实际展示广告的AdManager，未展示过时使用当前的平台
     */
    protected BaseAdManager mShowedAdManager;

    /**
     * A weak reference, so holding the slot does not keep the Activity from being garbage
     * collected.
     */
    protected WeakReference<Activity> mCurrentActivity;
    protected OnAdListener mOnAdListener;
    private GlobalAdListener mGlobalAdListener;
    protected OnVideoLifecycleListener mOnVideoLifecycleListener;
    //本次广告位加载过程中失败的平台以及错误码，仅用于广告失败时打点
    private List<StatisticsData> mStatisticsDatas = new ArrayList<>();

    /**
     * Called from onAdPreloadFailed while at least one platform of the slot has not yet failed.
     */
    protected abstract void reloadWhenPreloadFailed();

    /**
     * Called after a successful show, but only when the slot's mode is 1.
     */
    protected abstract void reloadWhenShowSuccess();

    /**
     * Called from onAdShowFailed and onAdLoadFailed while another platform is still available.
     */
    protected abstract void reshowWhenLoadFailed();

    /**
     * Posts only the show-time timers; click and close call removeCallbacksAndMessages(null),
     * which cancels every pending callback on it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());



    public BaseAd(String adSlotId) {
        this.mAdSlotId = adSlotId;
    }

    /**
     * Passed to every chooseAdPlatform call, so whichever manager is chosen reports its events
     * here.
     */
    protected BaseAdManager.AdManagerListener mAdManagerListener = new BaseAdManager.AdManagerListener() {
        @Override
        public void onAdLoadSuccess(AdData adData) {
            ANRTrace.e(60700);
            AdSlot adSlot = adData.getAdSlot();
            //waterfall模式下，加载成功时重置该平台之前的展示次数
            if (adSlot != null && adSlot.isAd_waterfall()) {
                // The platform order from adData decides which earlier platforms have their show
                // counts reset.
                mPlatformChooserHelper.resetAdShowTimesBefore(adSlot, adData.getPlatformOrder());
            }
            if (mOnAdListener != null) {
                mOnAdListener.onLoaded(adData.getPlatform());
            }
            if (mGlobalAdListener != null) {
                mGlobalAdListener.onLoaded(adData);
            }
            AnalyticsAgent.loadSuccessStatistics(adData);
            ANRTrace.a(60700);
        }

        @Override
        public void onAdShowStop(AdData adData, int code) {
            ANRTrace.e(60704);
            // A stopped show goes straight to final failure; no platform failure is recorded and
            // no other platform is tried.
            adShowFailed(code);
            ANRTrace.a(60704);
        }

        @Override
        public void onAdShowFailed(AdData adData, int code) {
            ANRTrace.e(60703);
            // Marks this platform order as failed and removes the slot's manager before the helper
            // checks whether any platform remains.
            mPlatformChooserHelper.recordAdLoadFailed(adData.getAdSlot(), adData.getPlatformOrder());
            mPlatformChooserHelper.removeAdManager(adData.getAdSlotId());
            if (mPlatformChooserHelper.isAllPlatformLoadFailed(adData.getAdSlot())) {
                adShowFailed(code);
            } else {
                reshowWhenLoadFailed();
            }
            ANRTrace.a(60703);
        }

        @Override
        public void onAdPreloadFailed(AdData adData, int code, String msg) {
            ANRTrace.e(60702);
            mPlatformChooserHelper.recordAdLoadFailed(adData.getAdSlot(), adData.getPlatformOrder());
            mPlatformChooserHelper.removeAdManager(adData.getAdSlotId());
            // Each failure is kept so adShowFailed can put every failed platform and its code in
            // the failure event.
            mStatisticsDatas.add(new StatisticsData(adData.getPlatform(), adData.getSubPlatform(), code));
            if (mPlatformChooserHelper.isAllPlatformLoadFailed(adData.getAdSlot())) {
                if (mOnAdListener != null) {
                    // Preload failure never goes through adShowFailed, so no "_sf" event is
                    // logged. The listener gets 1300 directly, except when the platform is
                    // "meitu_adx" and the ad type is "native", where it is not notified at all.
                    if (!("meitu_adx".equalsIgnoreCase(adData.getPlatform())
                            && "native".equalsIgnoreCase(adData.getAdType()))) {
                        mOnAdListener.onFailed(1300);
                    }
                }
            } else {
                reloadWhenPreloadFailed();
            }

            // The load-failed statistic is sent whether or not a fallback was started.
            AnalyticsAgent.loadFailedStatistics(adData, code, msg);
            ANRTrace.a(60702);
        }

        @Override
        public void onAdLoadFailed(AdData adData, int code, String msg) {
            ANRTrace.e(60701);
            mPlatformChooserHelper.recordAdLoadFailed(adData.getAdSlot(), adData.getPlatformOrder());
            mPlatformChooserHelper.removeAdManager(adData.getAdSlotId());
            mStatisticsDatas.add(new StatisticsData(adData.getPlatform(), adData.getSubPlatform(), code));
            if (mPlatformChooserHelper.isAllPlatformLoadFailed(adData.getAdSlot())) {
                // The platform's own code is replaced by 1002, so the final event is always
                // "<slotId>_sf_load_err".
                adShowFailed(1002);
            } else {
                reshowWhenLoadFailed();
            }
            AnalyticsAgent.loadFailedStatistics(adData, code, msg);
            ANRTrace.a(60701);
        }

        @Override
        public void onAdClick(AdData adData) {
            ANRTrace.e(60705);
            TestLog.log(new StringBuilder("点击广告：")
                    .append(adData.getAdSlotId())
                    .append("；平台：")
                    .append(adData.getPlatform())
                    .toString());

            if (mOnAdListener != null) {
                mOnAdListener.onClick(adData);
            }
            if (mGlobalAdListener != null) {
                mGlobalAdListener.onClick(adData);
            }
            // A click cancels the pending show-time-over callback.
            mHandler.removeCallbacksAndMessages(null);
            ANRTrace.a(60705);
        }

        @Override
        public void onAdShowSuccess(AdData adData) {
            ANRTrace.e(60698);
            TestLog.log(new StringBuilder("展示成功：")
                    .append(adData.getAdSlotId())
                    .append("；平台: ")
                    .append(adData.getPlatform())
                    .toString());
            // mBaseAdManager is whatever the most recent chooseAdPlatform call returned, and
            // getLastPlatform reports it from now on.
            mShowedAdManager = mBaseAdManager;

            AdSlot adSlot = adData.getAdSlot();
            //非waterfall模式，记录该平台已展示
            if (!adSlot.isAd_waterfall()) {
                mPlatformChooserHelper.recordAdShowed(adSlot, adData.getPlatformOrder());
            } else {//waterfall模式
                //展示成功时，对应平台展示次数+1
                mPlatformChooserHelper.recordAdHasShowTimes(adSlot, adData.getPlatformOrder());
            }
            // The helper removes the slot's manager after every successful show, so the next query
            // chooses a manager again.
            mPlatformChooserHelper.removeAdManager(adData.getAdSlotId());

            if (mOnAdListener != null) {
                mOnAdListener.onShowed(adData);
                if (adData.getShowTimeSecond() > 0) {
                    //如果有配广告展示时长，则到时通知
                    mHandler.postDelayed(mOnAdListener::onShowTimeOver, adData.getShowTimeSecond() * 1000);
                }
            }

            if (mGlobalAdListener != null) {
                mGlobalAdListener.onShowed(adData);
            }

            //展示成功打点
            Bundle bundle = new Bundle();
            bundle.putString("platform", adData.getPlatform());
            if (!TextUtils.isEmpty(adData.getSubPlatform())) {
                bundle.putString("subPlatform", adData.getSubPlatform());
            }
            // For a slot id "home" the event name is "home_show_suc", with "subPlatform" present
            // only when it is non-empty.
            AnalyticsAgent.logEvent(adData.getAdSlotId() + "_show_suc", bundle);

            // Mode 1 starts the next load as soon as a show succeeds.
            if (adSlot.getMode() == 1) {
                reloadWhenShowSuccess();
            }
            ANRTrace.a(60698);
        }

        @Override
        public void onRewardedCompleted() {
            ANRTrace.e(60699);
            if (mOnAdListener != null) {
                mOnAdListener.onRewardedCompleted();
            }
            ANRTrace.a(60699);
        }

        @Override
        public void onAdClosed(AdData adData) {
            ANRTrace.e(60706);
            TestLog.log(new StringBuilder("关闭广告：")
                    .append(adData.getAdSlotId())
                    .append("；平台：")
                    .append(adData.getPlatform())
                    .toString());

            if (mOnAdListener != null) {
                mOnAdListener.onClosed(adData.getPlatform());
            }
            // Closing cancels any pending show-time-over callback, as a click does.
            mHandler.removeCallbacksAndMessages(null);
            ANRTrace.a(60706);
        }

        @Override
        public void onAppWallShowSuccess(AdData adData) {
            ANRTrace.e(60709);
            // The full show-success path runs first, so the listener receives onShowed before
            // onAppWallShowSuccess.
            onAdShowSuccess(adData);
            if (mOnAdListener != null) {
                mOnAdListener.onAppWallShowSuccess(adData);
            }
            ANRTrace.a(60709);
        }

        @Override
        public void onAdStartRequest(AdData adData) {
            ANRTrace.e(60707);
            TestLog.log(new StringBuilder("开始请求广告：")
                    .append(adData.getAdSlotId())
                    .append("；平台：")
                    .append(adData.getPlatform())
                    .toString());

            if (mGlobalAdListener != null) {
                mGlobalAdListener.onStartRequest(adData);
            }
            // Each request is logged even when no global listener is set.
            AnalyticsAgent.loadRequestStatistics(adData);
            ANRTrace.a(60707);
        }

        @Override
        public void onAddThirdPartyNativeAdView(AdData adData, View view) {
            ANRTrace.e(60708);
            TestLog.log("通知页面回调");
            if (mOnAdListener != null) {
                mOnAdListener.onAddThirdPartyNativeAdView(adData, view);
            }
            ANRTrace.a(60708);
        }
    };

    /**
     * Builds one Bundle entry per failed platform, keyed by the platform or by
     * "platform_subPlatform". For failures ("a", no sub, 3) and ("a", "x", 5), the keys are a=3
     * and a_x=5. A repeated key keeps the last code, and an empty key is skipped.
     */
    protected void adShowFailed(int code) {
        Bundle bundle = new Bundle();
        String key;
        for (StatisticsData statisticsData : mStatisticsDatas) {
            key = statisticsData.getPlatform();
            if (!TextUtils.isEmpty(statisticsData.getSubPlatform())) {
                key = key + "_" + statisticsData.getSubPlatform();
            }

            if (!TextUtils.isEmpty(key)) {
                bundle.putInt(key, statisticsData.getLoadFailedErrorCode());
            }
        }

        // 1002 (all platforms failed to load) and 1001 get their own event names. Any other code
        // goes into the generic "_sf" event with an extra "error_code" entry.
        if (code == 1002) {
            AnalyticsAgent.logEvent(mAdSlotId + "_sf_load_err", bundle);
        } else if (code == 1001) {
            AnalyticsAgent.logEvent(mAdSlotId + "_sf_page_dis", bundle);
        } else {
            bundle.putInt("error_code", code);
            AnalyticsAgent.logEvent(mAdSlotId + "_sf", bundle);
        }

        if (mOnAdListener != null) {
            // The listener is notified after the event is logged, for every code.
            mOnAdListener.onFailed(code);
        }
    }

    /**
     * 销毁需要使用的资源及其他
     */
    public void destroy() {
        // Clears only the slot listener; the global listener, video listener and already-posted
        // timers stay in place.
        this.mOnAdListener = null;
    }

    /**
     * 开始间隔下发功能相对应的计时
     */
    public void countIntervalTime() {
        if (mAdSlotShowHelper != null) {
            mAdSlotShowHelper.countIntervalTime(mAdSlotId);
        }
    }

    /**
     * 清除间隔下发功能相对应的计时数据
     */
    public void clearIntervalTime() {
        if (mAdSlotShowHelper != null) {
            mAdSlotShowHelper.clearIntervalTime(mAdSlotId);
        }
    }

    /**
     * 获取当前广告位的展示模式，无广告位时为2
     */
    public int getAdSlotMode() {
        if (mAdSlot == null) {
            // Without a slot the mode is 2, which is never the mode 1 that triggers
            // reloadWhenShowSuccess.
            return 2;
        } else {
            return mAdSlot.getMode();
        }
    }

    /**
     * 获取广告位等待线上请求广告的等待时间（单位：秒）
     */
    public int getAdWaitTime() {
        return mAdSlot == null ? 0 : mAdSlot.getWaitTimeSecond();
    }

    /**
     * @return 当前是否开放了此广告位
     */
    public boolean isOpen() {
        return mAdSlot != null && mAdSlot.isAd_switch();
    }

    /**
     * @return 广告位的展示样式，如banner和pop_window
     */
    public String getAdStyle() {
        return mAdSlot == null ? "" : mAdSlot.getStyle();
    }

    /**
     * @return 当前是否已达预设的间隔时间
     */
    public boolean isReachIntervalTime() {
        return mAdSlotShowHelper != null && mAdSlotShowHelper.isReachIntervalTime(mAdSlotId);
    }

    /**
     * @return 当前广告位选中的平台
     */
    public String getCurrentPlatform() {
        if (mPlatformChooserHelper != null && mAdSlot != null) {
            // Has a side effect: it chooses a manager and stores it in mBaseAdManager, which may
            // create or switch the manager a later show uses.
            mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
            if (mBaseAdManager != null) {
                return mBaseAdManager.getPlatformName();
            }
        }
        return "";
    }

    /**
     * 获取最后实际展示广告的平台
     */
    public String getLastPlatform() {
        if (mShowedAdManager != null) {
            return mShowedAdManager.getPlatformName();
        }

        // Before any successful show this re-runs platform choice, with the same side effect as
        // getCurrentPlatform.
        return getCurrentPlatform();
    }

    /**
     * @return 当前广告有没有广告缓存
     */
    public boolean hasCacheAd() {
        if (mPlatformChooserHelper != null && mAdSlot != null) {
            mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
            if (mBaseAdManager != null) {
                //VIP下仅mt平台的缓存可用
                if (isVip()) {
                    if ("mt".equals(mBaseAdManager.getPlatformName())) {
                        return mBaseAdManager.hasCacheAd(mAdSlot);
                    } else {
                        return false;
                    }
                } else {
                    return mBaseAdManager.hasCacheAd(mAdSlot);
                }
            }
        }

        return false;
    }

    /**
     * @return 当前广告有没有过期的平台
     */
    public boolean hasExpireAd() {
        boolean isExpire = false;
        if (mPlatformChooserHelper != null && mAdSlot != null) {
            // Same choose-and-store side effect as getCurrentPlatform; without a helper, slot or
            // manager the answer is false.
            mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
            if (mBaseAdManager != null) {
                isExpire = mBaseAdManager.hasExpireAd();
            }
        }
        return isExpire;
    }

    /**
     * @return 当前广告位对应平台，是否允许预拉取
     */
    public boolean isCurrentPlatformPreloadAllowed() {
        boolean isAllowed = false;
        if (mPlatformChooserHelper != null && mAdSlot != null) {
            // Same choose-and-store side effect; false when no manager can be chosen.
            mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
            if (mBaseAdManager != null) {
                isAllowed = mBaseAdManager.canPreload();
            }
        }
        return isAllowed;
    }

    /**
     * 释放当前广告位对应的AdManager
     */
    public void removeCache() {
        if (mPlatformChooserHelper != null) {
            // Uses the slot id, so it works even before mAdSlot is set.
            mPlatformChooserHelper.releaseAdManager(mAdSlotId);
        }
    }

    /**
     * 设置通过正常流程展示广告时的监听
     */
    public void setOnAdListener(OnAdListener listener) {
        this.mOnAdListener = listener;
    }

    /**
     * Listens with the four events of a full-screen page: shown, clicked, failed, and closed or
     * over.
     */
    public void setOnAdListener(final SimpleOnAdListener listener) {
        // Wraps the simple listener into an OnAdListener; passing null clears the slot listener.
        setOnAdListener(listener == null ? null : new OnAdListener() {
            @Override
            public void onShowed(AdData adData) {
                listener.onAdPresent();
            }

            @Override
            public void onClick(AdData adData) {
                listener.onAdClick();
            }

            @Override
            public void onFailed(int code) {
                listener.onAdFailed();
            }

            @Override
            public void onClosed(String platform) {
                listener.onDestroy();
            }

            @Override
            public void onShowTimeUp() {
                listener.onDestroy();
            }
        });
    }

    /**
     * Listens with a feed cell's four events: loaded (on screen), failed, clicked and closed.
     */
    public void setOnAdListener(final MixAdListener listener) {
        // Maps show success, not load success, to onAdLoaded, passing both the platform name and
        // the ad data.
        setOnAdListener(listener == null ? null : new OnAdListener() {
            @Override
            public void onShowed(AdData adData) {
                listener.onAdLoaded(adData.getPlatform(), adData);
            }

            @Override
            public void onClick(AdData adData) {
                listener.onAdClicked(adData.getPlatform());
            }

            @Override
            public void onFailed(int code) {
                // The platform is always empty here; for code 1002 the message is "ad failed:
                // 1002".
                listener.onAdError("", code, "ad failed: " + code);
            }

            @Override
            public void onClosed(String platform) {
                listener.onAdClosed(platform);
            }
        });
    }

    /**
     * 设置全局的广告监听
     */
    public void setGlobalAdListener(GlobalAdListener listener) {
        mGlobalAdListener = listener;
    }

    /**
     * 外层设置广告位对应当前展示界面的Activity
     */
    public void setCurrentActivity(Activity activity) {
        // Each call replaces the reference; passing null leaves a reference whose get() returns
        // null.
        mCurrentActivity = new WeakReference<>(activity);
    }


    /**
     * 添加对应的视频回调监听
     */
    public void setOnVideoLifecycleListener(OnVideoLifecycleListener listener) {
        mOnVideoLifecycleListener = listener;
    }

    protected boolean isVip() {
        // Read on every hasCacheAd call, so a VIP change takes effect on the next check.
        return HWBusinessSDK.isVip();
    }
}
