/*
 * Drives a rewarded video ad for one ad slot on top of the state it shares with BaseAd. init
 * stores the slot config and helpers. preload and show each check the slot, its switch and the
 * network state, then ask PlatformChooserHelper for a platform manager and delegate to it.
 * Base-class hooks call back here to retry a failed preload, or to re-show after a failed load
 * using the Activity kept by the last show that reached a platform. destroy stops a pending
 * post-load show and releases the ad already shown.
 */
package com.renvozo.hwbusinesskit.core.ad;

import android.app.Activity;

import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.config.StartUpAdvertConfig;
import com.renvozo.hwbusinesskit.core.helper.AdSlotShowHelper;
import com.renvozo.hwbusinesskit.core.helper.PlatformChooserHelper;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.statistics.AnalyticsAgent;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.net.NetworkUtils;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;

/**
 * 激励视频广告
 */
public class RewardedVideoAd extends BaseAd {
    /**
     * Set only when show reaches a platform manager. It is held weakly so a pending re-show does
     * not keep a finished Activity alive; if the Activity is gone, the re-show is skipped.
     */
    private WeakReference<Activity> mWeakReference;

    public RewardedVideoAd(String adSlotId) {
        super(adSlotId);
    }

    /**
     * Passes statistics as false, so a retry after a failed load does not log a second show
     * request event.
     */
    private void reshow(Activity activity) {
        ANRTrace.e(61181);
        show(activity, false);
        ANRTrace.a(61181);
    }

    /**
     * Runs the base teardown first, then tells the current manager not to play a video that
     * finishes loading later, then releases the shown ad. The null check covers a slot that never
     * reached preload or show.
     */
    @Override
    public void destroy() {
        ANRTrace.e(61186);
        super.destroy();
        if (mBaseAdManager != null) {
            mBaseAdManager.dontShowRewardedVideoAdAfterLoaded();
        }
        destroyShowedAd();
        ANRTrace.a(61186);
    }

    /**
     * Destroys the manager of the ad already shown and clears the field, so calls after the first
     * do nothing.
     */
    public void destroyShowedAd() {
        ANRTrace.e(61182);
        if (mShowedAdManager != null) {
            TestLog.log(mShowedAdManager + ":广告销毁");
            mShowedAdManager.destroyNativeAd();
            mShowedAdManager = null;
        }
        ANRTrace.a(61182);
    }

    /**
     * Must run before preload or show, since both read the slot and helpers stored here. A null
     * slot makes preload return false and makes show report code 1007.
     */
    public void init(AdSlot adSlot, PlatformChooserHelper platformChooserHelper, AdSlotShowHelper adSlotShowHelper) {
        ANRTrace.e(61176);
        mAdSlot = adSlot;
        mPlatformChooserHelper = platformChooserHelper;
        mAdSlotShowHelper = adSlotShowHelper;
        ANRTrace.a(61176);
    }

    /**
     * 预加载
     */
    public boolean preload() {
        // Uses the strict form, so only slots in cache mode 1 are preloaded.
        ANRTrace.e(61177);
        boolean result = preload(false);
        ANRTrace.a(61177);
        return result;
    }

    /**
     * Returns false without contacting a platform when the slot is missing, switched off or not in
     * cache mode, or when the network state is not 1. An argument of true skips only the
     * cache-mode check, so a mode 2 slot preloads only then. Otherwise the result is that of the
     * chosen manager's preloadNativeAd.
     */
    public boolean preload(boolean isCurrentPlatformPreloadAllowed) {
        ANRTrace.e(61178);
        TestLog.log( "开始预加载广告：" + mAdSlotId);
        if (mAdSlot == null) {
            TestLog.log( "预加载停止，没有对应广告位：" + mAdSlotId);

            ANRTrace.a(61178);
            return false;
        }

        if (!mAdSlot.isAd_switch()) {
            TestLog.log( "预加载停止，广告位开关未打开：" + mAdSlotId);

            ANRTrace.a(61178);
            return false;
        }

        // 模式 1 为缓存模式
        if (!isCurrentPlatformPreloadAllowed && mAdSlot.getMode() != 1) {
            TestLog.log( "预加载停止，该广告位是非缓存模式：" + mAdSlotId);

            ANRTrace.a(61178);
            return false;
        }

        // 返回 1 表示网络可用
        if (NetworkUtils.getNetworkState(BaseApplication.getApplication()) != 1) {
            TestLog.log( "预加载失败，网络不可用：" + mAdSlotId);
            ANRTrace.a(61178);
            return false;
        }
        // A new manager is chosen on every preload and replaces any earlier mBaseAdManager.
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (mBaseAdManager == null) {
            TestLog.log( "异常，预加载广告失败，获取不到展示平台：" + mAdSlotId);
            ANRTrace.a(61178);
            return false;
        }
        boolean result =mBaseAdManager.preloadNativeAd();

        ANRTrace.a(61178);
        return result;
    }

    /**
     * Retries a failed preload. The base class's isCurrentPlatformPreloadAllowed() decides whether
     * the cache-mode check is skipped.
     */
    @Override
    protected void reloadWhenPreloadFailed() {
        ANRTrace.e(61184);
        preload( isCurrentPlatformPreloadAllowed());
        ANRTrace.a(61184);
    }

    /**
     * Empty, so a rewarded video is not reloaded automatically after it is shown.
     */
    @Override
    protected void reloadWhenShowSuccess() {
        ANRTrace.e(61183);
        //无自动加载逻辑
        ANRTrace.a(61183);
    }

    /**
     * Re-shows only if an Activity was kept by show and is still reachable.
     */
    @Override
    protected void reshowWhenLoadFailed() {
        ANRTrace.e(61185);
        if (mWeakReference != null && mWeakReference.get() != null) {
            reshow(mWeakReference.get());
        }
        ANRTrace.a(61185);
    }

    /**
     * 根据广告位展示激励视频广告
     *
     * @param activity 用于加载广告的Activity
     */
    public void show(Activity activity) {
        ANRTrace.e(61179);
        show(activity, true);
        ANRTrace.a(61179);
    }



    /**
     * Checks the slot, its switch, the network and the platform, in that order. Slot, switch and
     * platform failures report 1007, 1004 and 1008 through adShowFailed; a missing network only
     * returns. The request event and the load time are recorded before any check, so rejected
     * requests also update the time.
     */
    public void show(Activity activity, boolean statistics) {
        ANRTrace.e(61180);
        TestLog.log( "开始展示广告：" + mAdSlotId);

        if (statistics) {
            AnalyticsAgent.logEvent(mAdSlotId + "_show_req");
        }

        //记录本地load时间
        StartUpAdvertConfig.getInstance().setAdDoLoadTime(mAdSlotId, System.currentTimeMillis());

        if (mAdSlot == null) {
            TestLog.log( "展示广告停止，没有对应广告位：" + mAdSlotId);
            adShowFailed(1007);
            ANRTrace.a(61180);
            return;
        }
        if (!mAdSlot.isAd_switch()) {
            TestLog.log( "展示广告停止，广告位开关未打开：" + mAdSlotId);
            adShowFailed(1004);

            ANRTrace.a(61180);
            return;
        }

        if (NetworkUtils.getNetworkState(BaseApplication.getApplication()) != 1) {
            TestLog.log( "展示广告停止，网络不可用：" + mAdSlotId);
            ANRTrace.a(61180);
            return;
        }

        mBaseAdManager =  mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (mBaseAdManager == null) {
            TestLog.log( "异常，展示广告失败，获取不到展示平台：" + mAdSlotId);
            adShowFailed(1008);
            ANRTrace.a(61180);
            return;
        }

        // The Activity is given to the manager before showRewardedVideoAd, and is also kept for
        // reshowWhenLoadFailed.
        mBaseAdManager .setCurrentActivity(activity);
        mWeakReference = new WeakReference<>(activity);
        mBaseAdManager.showRewardedVideoAd();

        ANRTrace.a(61180);
    }
}
