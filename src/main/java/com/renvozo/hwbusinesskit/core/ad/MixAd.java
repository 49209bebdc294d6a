/*
 * MixAd drives a single ad slot whose platform manager may serve an interstitial, a rewarded
 * video, an app wall or a native ad. `init` supplies the slot and the helpers that `preload` and
 * `show` depend on. Those two methods check the slot, its switch, the network and the VIP state,
 * then ask the chooser for a platform manager and dispatch on its ad type string. The chosen
 * manager is kept in `mBaseAdManager` and is replaced every time a platform is chosen, so `play`,
 * `pause`, `destroy` and `getAdData` act on whichever manager was chosen most recently. The
 * `BaseAd` retry hooks call back into `preload` or `show` after a failure or a successful show,
 * and `destroy` tears down the remembered view, the shown manager and any pending work on the
 * current manager.
 */
package com.renvozo.hwbusinesskit.core.ad;

import com.renvozo.hwbusinesskit.core.bean.AdData;
import android.app.Activity;

import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.config.StartUpAdvertConfig;
import com.renvozo.hwbusinesskit.core.helper.AdSlotShowHelper;
import com.renvozo.hwbusinesskit.core.helper.PlatformChooserHelper;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.statistics.AnalyticsAgent;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.net.NetworkUtils;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;

/**
 * 集插屏、激励视频、积分墙、原生广告于一身的广告
 */
public class MixAd extends BaseAd {
    /**
     * Weak so the ad does not keep the caller's view alive after its page is gone; it holds the
     * last view passed to the native or app wall show path, and `reshowWhenLoadFailed` reuses it
     * for a native retry.
     */
    private WeakReference<BaseAdView> mWeakAdView;

    public MixAd(String adSlotId) {
        super(adSlotId);
    }

    /**
     * Returns the remembered view only if it is still reachable and is a `NativeAdView`; otherwise
     * it returns null so callers can skip stopping it.
     */
    private NativeAdView getNativeAdView() {
        ANRTrace.begin(60533);
        if (mWeakAdView != null) {
            BaseAdView baseAdView = mWeakAdView.get();
            if (baseAdView != null && baseAdView instanceof NativeAdView) {
                ANRTrace.end(60533);
                return (NativeAdView) baseAdView;
            }
        }
        ANRTrace.end(60533);
        return null;
    }

    /**
     * Picks the destroy call by the type string: "interstitial", "appwall", or anything else
     * treated as native. Nulling the field afterwards makes a second call do nothing.
     */
    private void releaseShowedAdManager() {
        ANRTrace.begin(60531);
        if (mShowedAdManager != null) {
            TestLog.log(mShowedAdManager + ":广告销毁");
            if ("interstitial".equals(mShowedAdManager.getPlatformAdType())) {
                mShowedAdManager.destroyInterstitialAd();
            } else if ("appwall".equals(mShowedAdManager.getPlatformAdType())) {
                mShowedAdManager.destroyAppWall();
            } else {
                mShowedAdManager.destroyNativeAd();
            }
            mShowedAdManager = null;
        }
        ANRTrace.end(60531);
    }

    private void showAppWall(BaseAdView adView, boolean allowUseDefaultAdView) {
        ANRTrace.begin(60525);
        // When a default view is allowed, the wall is shown with a null reference and any `adView`
        // passed in is ignored.
        if (allowUseDefaultAdView) {
            mBaseAdManager.showAppWall(null);
        } else {
            if (adView == null) {
                TestLog.log("异常，展示广告失败，广告控件为空：" + mAdSlotId);
                adShowFailed(1001);
            } else {
                // The previous native view is always stopped but is emptied only if it is a
                // different view, so showing again into the same container does not clear it
                // first.
                NativeAdView lastShowViewOutside = getNativeAdView();
                if (lastShowViewOutside != null) {
                    lastShowViewOutside.stop();
                    if (lastShowViewOutside != adView) {
                        lastShowViewOutside.removeAllViews();
                    }
                }
                mWeakAdView = new WeakReference<>(adView);
                mBaseAdManager.showAppWall(mWeakAdView);
            }
        }
        ANRTrace.end(60525);
    }

    /**
     * 展示原生广告
     */
    private void showNativeAd(BaseAdView adView) {
        ANRTrace.begin(60526);
        // Unlike `showAppWall`, there is no default-view fallback here, so a null view always
        // fails with 1001.
        if (adView == null) {
            TestLog.log("异常，展示广告失败，广告控件为空：" + mAdSlotId);
            adShowFailed(1001);
        } else {
            NativeAdView lastShowViewOutside = getNativeAdView();
            if (lastShowViewOutside != null) {
                lastShowViewOutside.stop();
                if (lastShowViewOutside != adView) {
                    lastShowViewOutside.removeAllViews();
                }
            }
            mWeakAdView = new WeakReference<>(adView);
            mBaseAdManager.showNativeAd(mWeakAdView);
        }
        ANRTrace.end(60526);
    }

    @Override
    public void destroy() {
        ANRTrace.begin(60530);
        // The parent teardown runs first; the remembered native view is then stopped and emptied
        // whether or not it is reused, and the shown manager is released.
        super.destroy();
        NativeAdView lastShowViewOutside = getNativeAdView();
        if (lastShowViewOutside != null) {
            lastShowViewOutside.stop();
            lastShowViewOutside.removeAllViews();
        }
        releaseShowedAdManager();
        if (mBaseAdManager != null) {
            if ("rewarded_video".equals(mBaseAdManager.getPlatformAdType())) {
                // 激励视频打标，即使之后加载成功也不展示
                mBaseAdManager.dontShowRewardedVideoAdAfterLoaded();
            } else if ("interstitial".equals(mBaseAdManager.getPlatformAdType())) {
                // An interstitial whose platform cannot preload is destroyed, one that can preload
                // is kept, and any pending show is interrupted in both cases.
                if (!mBaseAdManager.canPreload()) {
                    mBaseAdManager.destroyInterstitialAd();
                }
                mBaseAdManager.interruptInterstitialAdShow();
            }
        }
        // Clearing and nulling the reference means a later `getNativeAdView` returns null until a
        // new view is shown.
        if (mWeakAdView != null) {
            mWeakAdView.clear();
            mWeakAdView = null;
        }
        ANRTrace.end(60530);
    }

    public String getPlatformAdType() {
        ANRTrace.begin(60532);
        // This re-chooses the platform and replaces `mBaseAdManager`, so reading the type can
        // switch the manager that `play`, `pause` and `destroy` later use. It returns null when no
        // platform is available.
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (mBaseAdManager != null) {
            String platformAdType = mBaseAdManager.getPlatformAdType();
            ANRTrace.end(60532);
            return platformAdType;
        }
        ANRTrace.end(60532);
        return null;
    }

    public void init(AdSlot adSlot, PlatformChooserHelper platformChooserHelper, AdSlotShowHelper adSlotShowHelper) {
        ANRTrace.begin(60519);
        mAdSlot = adSlot;
        mPlatformChooserHelper = platformChooserHelper;
        mAdSlotShowHelper = adSlotShowHelper;
        ANRTrace.end(60519);
    }

    public void pause() {
        ANRTrace.begin(60535);
        // Pause and play forward to both the remembered native view and the current manager,
        // skipping whichever is null.
        NativeAdView lastShowViewOutside = getNativeAdView();
        if (lastShowViewOutside != null) {
            lastShowViewOutside.pause();
        }
        if (mBaseAdManager != null) {
            mBaseAdManager.pause();
        }
        ANRTrace.end(60535);
    }

    public void play() {
        ANRTrace.begin(60534);
        NativeAdView lastShowViewOutside = getNativeAdView();
        if (lastShowViewOutside != null) {
            lastShowViewOutside.play();
        }
        if (mBaseAdManager != null) {
            mBaseAdManager.play();
        }
        ANRTrace.end(60534);
    }

    public void preload() {
        ANRTrace.begin(60520);
        // A non-forced preload, so it proceeds only for mode-1 slots whose platform reports
        // `canPreload`.
        preload(false);
        ANRTrace.end(60520);
    }

    public void preload(boolean force) {
        ANRTrace.begin(60521);
        // `force` skips only the mode check and the `canPreload` check. A null slot, a closed
        // switch, no network or the VIP block still stop it; for example, a mode-0 slot stops with
        // `force` false, but with `force` true it goes on to the network check.
        TestLog.log("开始预加载广告：" + mAdSlotId);
        // 广告位为空
        if (mAdSlot == null) {
            TestLog.log("预加载停止，没有对应广告位：" + mAdSlotId);
            ANRTrace.end(60521);
            return;
        }
        // 广告位开关没有打开
        if (!mAdSlot.isAd_switch()) {
            TestLog.log("预加载停止，广告位开关未打开：" + mAdSlotId);
            ANRTrace.end(60521);
            return;
        }
        // 广告位不是缓存模式
        if (!force && mAdSlot.getMode() != 1) {
            TestLog.log("预加载停止，该广告位是非缓存模式：" + mAdSlotId);
            ANRTrace.end(60521);
            return;
        }
        // 网络不可用
        if (NetworkUtils.checkNetworkState(BaseApplication.getApplication()) != 1) {
            TestLog.log("预加载失败，网络不可用：" + mAdSlotId);
            ANRTrace.end(60521);
            return;
        }
        // 选择广告平台
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (mBaseAdManager == null) {
            TestLog.log("异常，预加载广告失败，获取不到展示平台：" + mAdSlotId);
            ANRTrace.end(60521);
            return;
        }
        // VIP users preload only from the platform named "mt"; any other platform reports a
        // preload failure with 1302 through the listener instead of loading.
        if (isVip() && !"mt".equals(mBaseAdManager.getPlatformName())) {
            mAdManagerListener.onAdPreloadFailed(mBaseAdManager.getAdData(), 1302, "VIP用户");
            ANRTrace.end(60521);
            return;
        }
        // 配置当前Activity
        if (mCurrentActivity != null && mCurrentActivity.get() != null) {
            mBaseAdManager.setCurrentActivity(mCurrentActivity.get());
        }
        if (force || mBaseAdManager.canPreload()) {
            String platformAdType = mBaseAdManager.getPlatformAdType();
            TestLog.log("平台Mananger：" + mBaseAdManager + " 平台展示的广告类型：" + platformAdType);
            // Any type other than "interstitial" or "appwall" is preloaded through the native
            // path.
            if ("interstitial".equals(platformAdType)) {
                mBaseAdManager.preloadInterstitialAd(BaseApplication.getApplication());
            } else if ("appwall".equals(platformAdType)) {
                mBaseAdManager.preloadAppWall();
            } else {
                mBaseAdManager.preloadNativeAd();
            }
        } else {
            TestLog.log(mBaseAdManager.getPlatformName() + "平台禁止预加载，预加载停止：" + mAdSlotId);
        }
        ANRTrace.end(60521);
    }

    @Override
    protected void reloadWhenPreloadFailed() {
        ANRTrace.begin(60528);
        TestLog.log("reloadWhenPreloadFailed");
        // The retry is forced exactly when `isCurrentPlatformPreloadAllowed` returns true;
        // otherwise the usual mode and `canPreload` checks apply.
        preload(isCurrentPlatformPreloadAllowed());
        ANRTrace.end(60528);
    }

    @Override
    protected void reloadWhenShowSuccess() {
        ANRTrace.begin(60527);
        // 展示成功之后，重装载广告
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (mBaseAdManager == null) {
            TestLog.log("异常，展示广告失败，获取不到展示平台：" + mAdSlotId);
            ANRTrace.end(60527);
            return;
        }
        // 激励视频不在展示成功后预加载
        if (!"rewarded_video".equals(mBaseAdManager.getPlatformAdType())) {
            // Unforced, so a slot that is not in mode 1 does not reload here.
            preload();
        }
        ANRTrace.end(60527);
    }

    @Override
    protected void reshowWhenLoadFailed() {
        ANRTrace.begin(60529);
        TestLog.log("reshowWhenLoadFailed");
        // 选择广告平台
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (mBaseAdManager == null) {
            TestLog.log("异常，展示广告失败，获取不到展示平台：" + mAdSlotId);
            adShowFailed(1008);
            ANRTrace.end(60529);
            return;
        }
        String platformAdType = mBaseAdManager.getPlatformAdType();
        if ("interstitial".equals(platformAdType)) {
            preload(isCurrentPlatformPreloadAllowed());
        } else if ("rewarded_video".equals(platformAdType)) {
            show(null, null, true, false);
        } else if ("appwall".equals(platformAdType)) {
            preload(isCurrentPlatformPreloadAllowed());
        } else {
            BaseAdView weakReferenceAdView = null;
            if (mWeakAdView != null) {
                weakReferenceAdView = mWeakAdView.get();
            }
            // The view was collected or never set, so a native retry fails with 1001 instead of
            // showing nowhere.
            if (weakReferenceAdView == null) {
                TestLog.log("停止展示广告，广告页面已经跳转或控件不存在");
                adShowFailed(1001);
                ANRTrace.end(60529);
                return;
            }
            show(null, weakReferenceAdView, false, false);
        }
        ANRTrace.end(60529);
    }

    public void show(Activity activity) {
        ANRTrace.begin(60522);
        // With no view, the default view is allowed, which matters only on the app wall path.
        show(activity, null, true, true);
        ANRTrace.end(60522);
    }

    public void show(Activity activity, BaseAdView adView) {
        ANRTrace.begin(60523);
        // When a view is given, the default view is disallowed, so an app wall must render into
        // `adView`.
        show(activity, adView, false, true);
        ANRTrace.end(60523);
    }

    public void show(Activity activity, BaseAdView adView, boolean allowUseDefaultAdView, boolean isSendRequest) {
        ANRTrace.begin(60524);
        TestLog.log("开始展示广告：" + mAdSlotId);
        // Internal retries pass false here, so the `_show_req` event counts only shows started by
        // callers.
        if (isSendRequest) {
            AnalyticsAgent.logEvent(mAdSlotId + "_show_req");
        }

        // 记录广告位开始请求时间
        StartUpAdvertConfig.getInstance().setAdDoLoadTime(mAdSlotId, System.currentTimeMillis());

        // The load time is stamped before any check, so even attempts that fail here record it.
        // Past the switch check, the previously shown manager is released before a new platform is
        // chosen.
        if (mAdSlot == null) {
            TestLog.log("展示广告停止，没有对应广告位：" + mAdSlotId);
            adShowFailed(1007);
            ANRTrace.end(60524);
            return;
        }
        if (!mAdSlot.isAd_switch()) {
            TestLog.log("展示广告停止，广告位开关未打开：" + mAdSlotId);
            adShowFailed(1004);
            ANRTrace.end(60524);
            return;
        }

        // 如果已经有广告，释放
        releaseShowedAdManager();
        // 选择广告平台
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (mBaseAdManager == null) {
            TestLog.log("异常，展示广告失败，获取不到展示平台：" + mAdSlotId);
            adShowFailed(1008);
            ANRTrace.end(60524);
            return;
        }
        // A VIP block on show is reported as a load failure with 1210 through the listener, not
        // through `adShowFailed`.
        if (isVip() && !"mt".equals(mBaseAdManager.getPlatformName())) {
            mAdManagerListener.onAdLoadFailed(mBaseAdManager.getAdData(), 1210, "VIP用户");
            ANRTrace.end(60524);
            return;
        }
        // A null activity keeps whatever activity the manager already had, for example one set
        // during preload.
        if (activity != null) {
            mBaseAdManager.setCurrentActivity(activity);
        }

        String platformAdType = mBaseAdManager.getPlatformAdType();
        TestLog.log("平台Mananger：" + mBaseAdManager + " 平台展示的广告类型：" + platformAdType);
        // Interstitials are shown with the application context; only the app wall and native paths
        // use `adView`.
        if ("interstitial".equals(platformAdType)) {
            // 展示插屏广告
            mBaseAdManager.showInterstitialAd(BaseApplication.getApplication());
        } else if ("rewarded_video".equals(platformAdType)) {
            // 展示激励广告
            mBaseAdManager.showRewardedVideoAd();
        } else if ("appwall".equals(platformAdType)) {
            // 展示积分墙广告
            showAppWall(adView, allowUseDefaultAdView);
        } else {
            // 展示原生广告
            showNativeAd(adView);
        }
        ANRTrace.end(60524);
    }

    /** The data of the ad this slot loaded (null before a platform manager is chosen). */
    public AdData getAdData() {
        // This reads from the manager chosen last, which `getPlatformAdType`, `preload`, `show`
        // and the retry hooks all replace.
        return mBaseAdManager != null ? mBaseAdManager.getAdData() : null;
    }
}
