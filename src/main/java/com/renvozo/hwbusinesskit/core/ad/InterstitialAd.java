/*
 * Manages one interstitial ad slot. init supplies the slot configuration and helpers. preload and
 * show each pick a platform manager through PlatformChooserHelper, store it in the inherited
 * mBaseAdManager, and ask it to cache or display an interstitial. The overridden hooks from BaseAd
 * send retries and post-show reloads back into preload. init must run first: until then mAdSlot is
 * null, so preload returns early and show reports failure 1007.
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

public class InterstitialAd extends BaseAd {
    /**
     * Defaults to true, so each successful show triggers a fresh preload unless a caller turns it
     * off.
     */
    private boolean mIsReloadAfterShowed = true;

    public InterstitialAd(String adSlotId) {
        super(adSlotId);
    }

    public void setIsReloadAfterShowed(boolean mIsReloadAfterShowed) {
        this.mIsReloadAfterShowed = mIsReloadAfterShowed;
    }

    public void init(AdSlot mAdSlot, PlatformChooserHelper mPlatformChooserHelper, AdSlotShowHelper mAdSlotShowHelper) {
        this.mAdSlot = mAdSlot;
        this.mPlatformChooserHelper = mPlatformChooserHelper;
        this.mAdSlotShowHelper = mAdSlotShowHelper;
    }

    public boolean isPrepared() {
        // The answer reflects whichever manager the latest preload or show chose, because both
        // overwrite mBaseAdManager.
        return mAdSlot != null && mBaseAdManager != null && mBaseAdManager.hasCacheAd(mAdSlot);
    }

    @Deprecated
    public void load() {
        preload();
    }

    public void preload() {
        preload(false);
    }

    /**
     * Passing true skips both the slot mode check and the platform's canPreload gate; the retry
     * hooks below rely on this.
     */
    public void preload(boolean isFromPreviousRequest) {
        TestLog.log("开始预加载广告：" + mAdSlotId);
        if (isVip()) {
            TestLog.log("预加载停止，VIP用户无商业化广告：" + mAdSlotId);
            return;
        }
        if (mAdSlot == null || !mAdSlot.containsType("interstitial")) {
            TestLog.log("预加载停止，没有对应广告位：" + mAdSlotId);
            return;
        }
        if (!mAdSlot.isAd_switch()) {
            TestLog.log("预加载停止，广告位开关未打开：" + mAdSlotId);
            return;
        }
        // For example, a slot whose mode is 2 stops here when called through preload(), but
        // preload(true) continues.
        if (!isFromPreviousRequest && mAdSlot.getMode() != 1) {
            TestLog.log("预加载停止，该广告位是非缓存模式：" + mAdSlotId);
            return;
        }
        // a status of 1 means the network is available
        if (NetworkUtils.getNetworkStatus(BaseApplication.getApplication()) != 1) {
            TestLog.log("预加载失败，网络不可用：" + mAdSlotId);
            return;
        }

        // A platform is chosen again on every call, replacing any manager stored earlier.
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (mBaseAdManager == null) {
            TestLog.log("异常，加载广告失败，获取不到展示平台：" + mAdSlotId);
            return;
        }
        // The stored activity is handed over only while the reference still yields one.
        if (mCurrentActivity != null && mCurrentActivity.get() != null) {
            mBaseAdManager.setCurrentActivity(mCurrentActivity.get());
        }
        TestLog.log("平台Mananger：" + mBaseAdManager + " 平台展示的广告类型：" + mBaseAdManager.getPlatformAdType());
        if (isFromPreviousRequest || mBaseAdManager.canPreload()) {
            mBaseAdManager.preloadInterstitialAd(BaseApplication.getApplication());
        } else {
            TestLog.log(mBaseAdManager.getPlatformName() + "平台禁止预加载，预加载停止：" + mAdSlotId);
        }
    }

    public void show() {
        show(null);
    }

    public void show(Activity mActivity) {
        show(mActivity, true);
    }

    /**
     * pv decides whether the show-request analytics event is logged.
     */
    public void show(Activity mActivity, boolean pv) {
        TestLog.log("开始展示广告：" + mAdSlotId);
        if (isVip()) {
            TestLog.log("展示广告停止，VIP用户无商业化广告：" + mAdSlotId);
            return;
        }
        if (pv) {
            AnalyticsAgent.logEvent(mAdSlotId + "_show_req");
        }
        // This timestamp is written before the slot checks, so failed attempts also update it.
        StartUpAdvertConfig.getInstance().setAdDoLoadTime(mAdSlotId, System.currentTimeMillis());
        if (mAdSlot == null || !mAdSlot.containsType("interstitial")) {
            TestLog.log("展示广告停止，没有对应广告位：" + mAdSlotId);
            if (mOnAdListener != null) {
                mOnAdListener.onFailed(1007);
            }
            return;
        }
        if (!mAdSlot.isAd_switch()) {
            TestLog.log("展示广告停止，广告位开关未打开：" + mAdSlotId);
            if (mOnAdListener != null) {
                mOnAdListener.onFailed(1004);
            }
            return;
        }
        // Any manager from an earlier show is torn down and cleared before a new platform is
        // chosen.
        if (mShowedAdManager != null) {
            TestLog.log(mShowedAdManager + ":广告销毁");
            mShowedAdManager.destroyNativeAd();
            mShowedAdManager = null;
        }
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (mBaseAdManager == null) {
            TestLog.log("异常，展示广告失败，获取不到展示平台：" + mAdSlotId);
            if (mOnAdListener != null) {
                mOnAdListener.onFailed(1008);
            }
            return;
        }
        TestLog.log("平台Mananger：" + mBaseAdManager + " 平台展示的广告类型：" + mBaseAdManager.getPlatformAdType());
        // A null activity leaves the manager with whatever activity it already had.
        if (mActivity != null) {
            mBaseAdManager.setCurrentActivity(mActivity);
        }
        mBaseAdManager.showInterstitialAd(BaseApplication.getApplication());
    }

    @Override
    protected void reloadWhenShowSuccess() {
        // Unlike the retry hooks, this uses plain preload(), so the mode and canPreload checks
        // still apply.
        if (mIsReloadAfterShowed) {
            preload();
        }
    }

    @Override
    protected void reloadWhenPreloadFailed() {
        // The current platform's preload permission is passed as isFromPreviousRequest. When it is
        // true, the retry bypasses the mode and canPreload checks.
        preload(isCurrentPlatformPreloadAllowed());
    }

    @Override
    protected void reshowWhenLoadFailed() {
        preload(isCurrentPlatformPreloadAllowed());
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, and then the last shown manager is destroyed and its
        // reference dropped.
        super.destroy();
        if (mShowedAdManager != null) {
            TestLog.log(mShowedAdManager + ":广告销毁");
            mShowedAdManager.destroyInterstitialAd();
            mShowedAdManager = null;
        }
    }
}
