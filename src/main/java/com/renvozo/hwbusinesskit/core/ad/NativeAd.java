/*
 * Drives one feed ad slot: preload and show each check the slot and its switch, ask the platform
 * chooser for a manager, and hand the actual loading or display to that manager, turning away any
 * platform other than "mt" for VIP users. The view being shown is held only through a weak
 * reference. show replaces that reference, reshow reuses it, and destroy, pause and play reach the
 * view through getNativeAdView. The base-class hooks at the end route later callbacks back into
 * preload or reshow. init supplies the slot and helpers; until then preload and show stop at the
 * null-slot check.
 */
package com.renvozo.hwbusinesskit.core.ad;

import android.app.Activity;
import android.widget.RelativeLayout;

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
 * 信息流广告
 */
public class NativeAd extends BaseAd {

    /** 持有信息流外层的自定布局控件,便于销毁 */
    private WeakReference<BaseAdView> mWeakAdView;

    public NativeAd(String adSlotId) {
        super(adSlotId);
    }

    /**
     * Stores the slot and the two helpers on inherited fields without null checks. A null chooser
     * only surfaces later, in preload or show, once the slot checks have passed.
     */
    public void init(AdSlot adSlot, PlatformChooserHelper platformChooserHelper, AdSlotShowHelper adSlotShowHelper) {
        ANRTrace.e(61134);
        this.mAdSlot = adSlot;
        this.mPlatformChooserHelper = platformChooserHelper;
        this.mAdSlotShowHelper = adSlotShowHelper;
        ANRTrace.a(61134);
    }

    /**
     * 执行预加载，异步方式
     */
    public void preload() {
        ANRTrace.e(61135);
        preload(false);
        ANRTrace.a(61135);
    }

    /**
     * 执行预加载，异步方式
     *
     * @param ignorePreloadAllow 为true时忽略缓存模式和平台预加载限制
     */
    public void preload(boolean ignorePreloadAllow) {
        // The checks run in order: slot, switch, mode, network, platform, VIP. Each early exit
        // logs and closes the trace pair before returning.
        ANRTrace.e(61136);
        TestLog.log("开始预加载广告：" + mAdSlotId);

        if (null == mAdSlot) {
            TestLog.log("预加载停止，没有对应广告位：" + mAdSlotId);
            ANRTrace.a(61136);
            return;
        }

        if (!mAdSlot.isAd_switch()) {
            TestLog.log("预加载停止，广告位开关未打开：" + mAdSlotId);
            ANRTrace.a(61136);
            return;
        }

        // With ignorePreloadAllow false, any mode other than 1 stops here. For example, mode 0
        // returns at this check, while preload(true) carries on past it.
        if (!ignorePreloadAllow && mAdSlot.getMode() != 1) {
            TestLog.log("预加载停止，该广告位是非缓存模式：" + mAdSlotId);
            ANRTrace.a(61136);
            return;
        }

        // 如果当前网络不可用，拒绝加载
        if (1 != NetworkUtils.getNetworkState(BaseApplication.getApplication())) {
            TestLog.log("预加载失败，网络不可用：" + mAdSlotId);
            ANRTrace.a(61136);
            return;
        }

        // 选取平台
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (null == mBaseAdManager) {
            TestLog.log("异常，预加载广告失败，获取不到展示平台：" + mAdSlotId);
            ANRTrace.a(61136);
            return;
        }

        TestLog.log("平台Mananger：" + mBaseAdManager + " 平台展示的广告类型：" + mBaseAdManager.getPlatformAdType());

        // VIP用户只显示mt平台的广告
        if (isVip() && !"mt".equals(mBaseAdManager.getPlatformName())) {
            mAdManagerListener.onAdPreloadFailed(mBaseAdManager.getAdData(), 1302, "VIP用户");
            ANRTrace.a(61136);
            return;
        }

        // ignorePreloadAllow skips the manager's own canPreload veto as well as the earlier mode
        // check.
        if (ignorePreloadAllow || mBaseAdManager.canPreload()) {
            mBaseAdManager.preloadNativeAd();
        } else {
            TestLog.log(mBaseAdManager.getPlatformName() + "平台禁止预加载，预加载停止：" + mAdSlotId);
        }
        ANRTrace.a(61136);
    }

    /**
     * 展示广告，异步方式
     *
     * @param adView 推荐使用 {@link  NativeAdView} 类以实现视频广告功能。
     */
    public void show(BaseAdView adView) {
        ANRTrace.e(61137);
        show(null, adView, true);
        ANRTrace.a(61137);
    }

    /**
     * 展示广告，异步方式
     *
     * @param adView 推荐使用 {@link  NativeAdView} 类以实现视频广告功能。
     */
    public void show(Activity activity, BaseAdView adView) {
        ANRTrace.e(61138);
        show(activity, adView, true);
        ANRTrace.a(61138);
    }

    /**
     * 展示广告，异步方式
     *
     * @param activity
     * @param adView
     * @param logReq   计数是否需要上报
     */
    private void show(Activity activity, BaseAdView adView, boolean logReq) {
        // logReq is false only when called from reshow, which keeps a retry from being counted as
        // a new show_req event.
        ANRTrace.e(61139);
        TestLog.log("开始展示广告：" + mAdSlotId);

        if (logReq) {
            AnalyticsAgent.logEvent(mAdSlotId + "_show_req");
        }

        // 启动广告横幅曝光时机
        StartUpAdvertConfig.getInstance().setAdDoLoadTime(mAdSlotId, System.currentTimeMillis());

        // Each cause has its own failure code: 1001 for a null view, 1007 for a missing slot, 1004
        // for a closed switch and 1008 for no platform.
        if (adView == null) {
            TestLog.log("异常，展示广告失败，广告控件为空：" + mAdSlotId);
            adShowFailed(1001);
            ANRTrace.a(61139);
            return;
        }

        if (null == mAdSlot) {
            TestLog.log("展示广告停止，没有对应广告位：" + mAdSlotId);
            adShowFailed(1007);
            ANRTrace.a(61139);
            return;
        }

        if (!mAdSlot.isAd_switch()) {
            TestLog.log("展示广告停止，广告位开关未打开：" + mAdSlotId);
            adShowFailed(1004);
            ANRTrace.a(61139);
            return;
        }

        // 停掉正在播放的视频广告
        NativeAdView currentNativeAdView = getNativeAdView();
        // The previous video view is always stopped, but it is only emptied when a different view
        // is passed in. Reusing the same view keeps its children, and the cast requires every
        // NativeAdView to be a RelativeLayout.
        if (currentNativeAdView != null) {
            currentNativeAdView.stop();
            if (currentNativeAdView != adView) {
                RelativeLayout layout = (RelativeLayout) currentNativeAdView;
                layout.removeAllViews();
            }
        }

        // 销毁正展示的广告
        if (mShowedAdManager != null) {
            TestLog.log(mShowedAdManager + ":广告销毁");
            mShowedAdManager.destroyNativeAd();
            mShowedAdManager = null;
        }

        // update weak reference to adView
        mWeakAdView = new WeakReference<>(adView);

        // 选取平台
        mBaseAdManager = mPlatformChooserHelper.chooseAdPlatform(mAdSlot, mAdManagerListener, mOnVideoLifecycleListener);
        if (null == mBaseAdManager) {
            TestLog.log("异常，展示广告失败，获取不到展示平台：" + mAdSlotId);
            adShowFailed(1008);
            ANRTrace.a(61139);
            return;
        }

        TestLog.log("平台Mananger：" + mBaseAdManager + " 平台展示的广告类型：" + mBaseAdManager.getPlatformAdType());

        // VIP用户只显示mt平台的广告
        if (isVip() && !"mt".equals(mBaseAdManager.getPlatformName())) {
            // For VIP users on a non-"mt" platform, the show is reported as a load failure with
            // 1210 and nothing is displayed.
            mAdManagerListener.onAdLoadFailed(mBaseAdManager.getAdData(), 1210, "VIP用户");
            ANRTrace.a(61139);
            return;
        }

        // A null activity, as passed by show(BaseAdView) and reshow, leaves the manager's current
        // activity as it was.
        if (activity != null) {
            mBaseAdManager.setCurrentActivity(activity);
        }

        // 展示广告
        mBaseAdManager.showNativeAd(mWeakAdView);
        ANRTrace.a(61139);
    }

    /**
     * 销毁本广告控制对象
     * 销毁掉当前视图中的广告
     * 此函数中自行调用removeAll去掉旧视图，以便于重用信息流视图
     */
    @Override
    public void destroy() {
        ANRTrace.e(61144);
        // After super.destroy, the view is torn down first and the reference is cleared last, so
        // getNativeAdView can still find the view.
        super.destroy();

        // 销毁视图，停止视频播放，去掉原有视图控件
        NativeAdView nativeAdView = getNativeAdView();
        if (null != nativeAdView) {
            // Stopping playback, removing the old ad content and then removing all children leaves
            // the container empty and ready for reuse.
            nativeAdView.stop();
            nativeAdView.removeOldAdContentView();
            RelativeLayout layout = (RelativeLayout) nativeAdView;
            layout.removeAllViews();
        }

        // 销毁正展示的广告
        if (mShowedAdManager != null) {
            TestLog.log(mShowedAdManager + ":广告销毁");
            mShowedAdManager.destroyNativeAd();
            mShowedAdManager = null;
        }

        if (mWeakAdView != null) {
            mWeakAdView.clear();
            mWeakAdView = null;
        }
        ANRTrace.a(61144);
    }

    /**
     * 暂停播放视频界面
     */
    public void pause() {
        ANRTrace.e(61147);
        NativeAdView nativeAdView = getNativeAdView();
        if (nativeAdView != null) {
            nativeAdView.pause();
        }
        ANRTrace.a(61147);
    }

    /**
     * 继续播放视频界面
     */
    public void play() {
        ANRTrace.e(61146);
        NativeAdView nativeAdView = getNativeAdView();
        if (nativeAdView != null) {
            nativeAdView.play();
        }
        ANRTrace.a(61146);
    }

    @Override
    protected void reloadWhenPreloadFailed() {
        ANRTrace.e(61142);
        // Retries with the ignore flag taken from isCurrentPlatformPreloadAllowed. When that
        // returns true, the mode and canPreload checks are bypassed.
        preload(isCurrentPlatformPreloadAllowed());
        ANRTrace.a(61142);
    }

    @Override
    protected void reloadWhenShowSuccess() {
        ANRTrace.e(61141);
        // A plain preload, still subject to the mode and canPreload checks.
        preload();
        ANRTrace.a(61141);
    }

    @Override
    protected void reshowWhenLoadFailed() {
        ANRTrace.e(61143);
        reshow();
        ANRTrace.a(61143);
    }

    /**
     * 重新展示广告，使用之前保存的广告控件
     */
    private void reshow() {
        ANRTrace.e(61140);
        // The reference is null after destroy and may also have been cleared by garbage
        // collection. Either case fails with 1001 instead of showing.
        BaseAdView adView = mWeakAdView == null ? null : mWeakAdView.get();
        if (adView == null) {
            TestLog.log("停止展示广告，广告页面已经跳转或控件不存在");
            adShowFailed(1001);
            ANRTrace.a(61140);
            return;
        }

        show(null, adView, false);
        ANRTrace.a(61140);
    }

    /**
     * @return 返回本广告对应的视频控件
     */
    private NativeAdView getNativeAdView() {
        ANRTrace.e(61145);
        BaseAdView adView = mWeakAdView != null ? mWeakAdView.get() : null;
        // A BaseAdView that is not a NativeAdView yields null, so pause, play and the stop calls
        // only affect NativeAdView instances.
        NativeAdView nativeAdView = (adView instanceof NativeAdView) ? (NativeAdView) adView : null;
        ANRTrace.a(61145);
        return nativeAdView;
    }
}
