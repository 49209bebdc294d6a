/*
 * Holds the ad business data (ad slots and their platforms) and keeps two helpers in step with it:
 * one tracks show intervals, the other picks a platform and ad manager per slot. Setup runs once,
 * guarded by a static flag. Later remote or pushed data replaces or merges into the current
 * Business, is filtered, and is then passed to both helpers. Startup-ad checks combine hot-start
 * state, the slot switch, platform choice and the time since the app last went to the background.
 * The public getters build a fresh ad object per call, wired to the same helpers and global
 * listener.
 */
package com.renvozo.hwbusinesskit.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.hwbusinesskit.core.ad.InterstitialAd;
import com.renvozo.hwbusinesskit.core.ad.MixAd;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.ad.ProtocolAd;
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd;
import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Business;
import com.renvozo.hwbusinesskit.core.bean.Platform;
import com.renvozo.hwbusinesskit.core.config.HWBusinessSPConfig;
import com.renvozo.hwbusinesskit.core.config.StartUpAdvertConfig;
import com.renvozo.hwbusinesskit.core.helper.AdSlotShowHelper;
import com.renvozo.hwbusinesskit.core.helper.PlatformChooserHelper;
import com.renvozo.hwbusinesskit.core.helper.RemoteConfigHelper;
import com.renvozo.hwbusinesskit.core.listener.FirebaseListener;
import com.renvozo.hwbusinesskit.core.listener.GlobalAdListener;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.manager.StartupLifecycleManager;
import com.renvozo.hwbusinesskit.core.utils.SingleInstanceUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;
import com.renvozo.hwbusinesskit.core.utils.thread.HwbThreadExecutor;
import com.renvozo.library.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method except setLocationCountryCode and isFromInvoke calls init() first or goes
 * through a method that does, so the helpers exist before they are used.
 */
public class HWBusinessExecutor {
    /** 数据业务层 **/
    private Business mBusiness;
    /** SDK配置 **/
    private MTHWBusinessConfig mSDKConfig;
    /** 广告辅助控制层 **/
    private AdSlotShowHelper mAdSlotShowHelper;
    /** 广告平台选择层 **/
    private PlatformChooserHelper mPlatformChooserHelper;
    /** 冷热启动辅助层 **/
    private StartupLifecycleManager mStartupLifecycleManager;
    /** 是否初始化 **/
    private static volatile boolean mIsInit = false;

    /**
     * Stays null until setGlobalAdListener is called; ads created before then keep whatever value
     * was set at their creation.
     */
    private GlobalAdListener mGlobalAdListener;

    /**
     * mSDKConfig must be assigned before init(), because init reads it to build the chooser and to
     * decide on the advertising-id lookup.
     */
    public HWBusinessExecutor(MTHWBusinessConfig sdkConfig) {
        mSDKConfig = sdkConfig;
        mStartupLifecycleManager = new StartupLifecycleManager();
        init();
    }

    /**
     * Double-checked locking on the class object; the flag is volatile and is set last, so a
     * thread that sees true also sees the finished helpers.
     */
    private void init() {
        if (!mIsInit) {
            synchronized (HWBusinessExecutor.class) {
                if (!mIsInit) {
                    // The Business is loaded before the helpers because both are constructed from
                    // it.
                    mBusiness = HWBusinessSDK.loadBusinessConfig();
                    HWBusinessSPConfig spConfig = HWBusinessSPConfig.getInstance();
                    mAdSlotShowHelper = new AdSlotShowHelper(spConfig, mBusiness);
                    mPlatformChooserHelper = new PlatformChooserHelper(spConfig, mSDKConfig, mBusiness);
                    // The advertising-id lookup depends on Google Play services, so it is skipped
                    // when they are unavailable.
                    if (mSDKConfig.isGoogleServiceAvailable()) {
                        initGoogleAdvertisingInfo();
                    }
                    mIsInit = true;
                }
            }
        }
    }

    /* <editor-fold desc="数据层"> */

    private void applyRemoteBusiness(Business remoteBusiness) {
        // Null remote data leaves the current Business and helpers untouched.
        if (remoteBusiness == null) {
            TestLog.log("\u8fdc\u7a0b\u914d\u7f6e\u62c9\u53d6\u65e0\u6548");
            return;
        }
        TestLog.logBusinessAds("\u8fdc\u7a0b\u914d\u7f6e\u62c9\u53d6\u6210\u529f", remoteBusiness);
        mBusiness = remoteBusiness;
        // The filter runs on the same object just stored in mBusiness, so the helpers below
        // receive the filtered data.
        HWBusinessSDK.filterBusinessIfNeed(remoteBusiness, MTHWBusinessConfig.getAdSlotFilter());
        mAdSlotShowHelper.updateData(remoteBusiness);
        mPlatformChooserHelper.updateData(remoteBusiness);
    }

    /**
     * 获取谷歌广告ID等相关信息
     */
    private void initGoogleAdvertisingInfo() {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and may not be called on the main
        // thread, so it runs as a background task. Until the task finishes, the stored GAID and
        // tracking flag keep their earlier values. A lookup failure is only logged.
        HwbThreadExecutor.executorFastTask(new AbsNamedRunnable("InitGAIDTask") {
            @Override
            public void execute() {
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(BaseApplication.getApplication());
                    MTHWBusinessConfig.setGaid(idInfo.getId());
                    MTHWBusinessConfig.setIsLimitAdTrackingEnabled(idInfo.isLimitAdTrackingEnabled());
                } catch (Exception e) {
                    TestLog.log(e);
                }
            }
        });
    }

    /* </editor-fold> */

    /* <editor-fold desc="业务层"> */

    /**
     * 加载远程配置数据，并在日期变更时重置
     */
    public void loadRemoteData(Activity context, FirebaseListener listener) {
        // Without Google services this returns before init(), so nothing is loaded or reset.
        if (!mSDKConfig.isGoogleServiceAvailable()) {
            return;
        }

        init();
        TestLog.log("\u8fdc\u7a0b\u914d\u7f6e\u5f00\u59cb\u62c9\u53d6");
        try {
            // The default Business (argument false) is handed to the remote loader as its starting
            // data.
            Business businessConfig = HWBusinessSDK.loadDefaultBusiness(false);
            RemoteConfigHelper.loadRemoteConfig(context, businessConfig, mSDKConfig, new RemoteBusinessCallback(this), listener);
        } catch (Exception e) {
            TestLog.log(e);
        }
        // Runs once the load call returns, against whatever mBusiness holds at that moment, so the
        // daily reset does not depend on the remote result.
        mPlatformChooserHelper.resetIfDayChanged(mBusiness);
    }

    /**
     * 刷新Business数据，platform 为以逗号分隔的AdSlot JSON对象
     */
    public void refreshBusinessData(Context context, String adSlotID, String platform) {
        if (!mSDKConfig.isGoogleServiceAvailable()) {
            return;
        }

        init();
        TestLog.log("\u5237\u65b0Business\u6570\u636e\u5f00\u59cb");
        try {
            HWBusinessSDK.refreshDefaultBusiness(adSlotID, true);
            Gson gson = SingleInstanceUtil.getGson();
            // Wrapping the comma-joined objects in brackets forms a JSON array: two objects joined
            // by a comma parse into a two-element list. An empty string gives "[]" and an empty
            // list, so the loop is skipped but the helpers are still updated.
            String tmp = "[" + platform + "]";
            List<AdSlot> adSlots = gson.fromJson(tmp, new TypeToken<List<AdSlot>>() {
            }.getType());
            if (adSlots != null) {
                for (AdSlot adSlot : adSlots) {
                    // A slot already in the local data is merged by refreshCurrentAdSlot; a slot
                    // id not yet present is added as it arrived.
                    AdSlot storageAdSlot = mBusiness.getAdSlotById(adSlot.getAd_slot_id());
                    if (storageAdSlot != null) {
                        refreshCurrentAdSlot(storageAdSlot, adSlot);
                    } else {
                        mBusiness.addNewAdSlot(adSlot);
                    }
                }
                // After merging, the same filter and helper updates used for remote data are
                // applied so both helpers see the merged slots.
                HWBusinessSDK.filterBusinessIfNeed(mBusiness, MTHWBusinessConfig.getAdSlotFilter());
                mAdSlotShowHelper.updateData(mBusiness);
                mPlatformChooserHelper.updateData(mBusiness);
                mPlatformChooserHelper.resetIfDayChanged(mBusiness);
                TestLog.logBusinessAds("\u5237\u65b0Business\u6210\u529f", mBusiness);
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown; callers get no signal.
            TestLog.log(e);
            TestLog.log("\u5237\u65b0Businesss\u5931\u8d25");
        }
    }

    /**
     * 刷新本地AdSlot的广告平台：保留本地仍有展示次数的平台，并使用新数据的广告ID
     */
    public static void refreshCurrentAdSlot(AdSlot current, AdSlot refresh) {
        // If either side is null, the local slot keeps its platforms.
        if (current == null || refresh == null) {
            return;
        }

        //更新广告平台
        ArrayList<Platform> platforms = new ArrayList<>();
        // Platforms are matched by name and type. Example: local has A with 3 shows and B with 0;
        // refresh lists A, B, C. Only A survives, with refresh's ad ids. B has no shows left, and
        // C has no local entry. A null refresh list clears the local platforms.
        ArrayList<Platform> refreshPlatforms = refresh.getPlatforms();
        if (refreshPlatforms != null) {
            for (Platform platform : refreshPlatforms) {
                if (platform != null && !TextUtils.isEmpty(platform.getPlatform())) {
                    Platform currentPlatform = current.getPlatform(platform.getPlatform(), platform.getType());
                    if (currentPlatform != null && currentPlatform.getShow_times() > 0) {
                        // The clone keeps local fields such as show times and only takes the new
                        // ad ids.
                        Platform filterPlatform = currentPlatform.clone();
                        filterPlatform.setAd_ids(platform.getAd_ids());
                        platforms.add(filterPlatform);
                    }
                }
            }
        }
        // The list is replaced whole, in the order of the refresh list.
        current.setPlatforms(platforms);
    }

    /**
     * 更新本地广告Business数据
     */
    public void updateBusiness(Business remoteBusiness) {
        // Public entry point for pushed data; same null handling and helper updates as the remote
        // path.
        applyRemoteBusiness(remoteBusiness);
    }

    public void setGlobalAdListener(GlobalAdListener listener) {
        init();
        mGlobalAdListener = listener;
    }

    /* </editor-fold> */

    /* <editor-fold desc="逻辑层"> */

    /**
     * 获取广告位广告广告展示模式
     */
    public int getAdSlotMode(String adSlotID) {
        // 2 is the mode returned when there is no data or no matching slot.
        init();
        if (mBusiness == null) {
            return 2;
        }

        AdSlot adSlot = mBusiness.getAdSlotById(adSlotID);
        if (adSlot == null) {
            return 2;
        }
        return adSlot.getMode();
    }

    /**
     * 判断广告位是否可以展示
     */
    public boolean isAdSlotOpen(String adSlotID) {
        init();
        if (mBusiness == null) {
            return false;
        }

        AdSlot adSlot = mBusiness.getAdSlotById(adSlotID);
        // False when the slot is missing or its switch is off.
        return adSlot != null && adSlot.isAd_switch();
    }

    /**
     * 广告位是否有缓存广告
     */
    public boolean hasCacheAd(String slotID) {
        init();
        if (mBusiness == null) {
            return false;
        }

        AdSlot adSlot = mBusiness.getAdSlotById(slotID);
        if (adSlot != null && adSlot.isAd_switch()) {
            // Both conditions must hold: the slot switch is on, and the chooser has a manager for
            // this id that reports a cached ad.
            BaseAdManager manager = mPlatformChooserHelper.getAdManager(slotID);
            if (manager != null && manager.hasCacheAd(adSlot)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否存在广告：AdSlot不为空，AdSlot的开关为开，平台选取不为空
     */
    public boolean isNeedShowStartupAd(String adSlotID, boolean isStartupShow, boolean isFrontShow) {
        // A startup show is only allowed on a hot start; this check runs even before init().
        if (isStartupShow && !mStartupLifecycleManager.isHotStartup()) {
            return false;
        }

        init();
        if (mBusiness == null) {
            return false;
        }

        AdSlot adSlot = mBusiness.getAdSlotById(adSlotID);
        if (adSlot == null || !adSlot.isAd_switch()) {
            TestLog.log("\u5224\u65ad\u5f00\u5c4f\u5e7f\u544a\u6761\u4ef6\uff1aAdSlot\u4e3a\u7a7a\u6216\u8005\u5e7f\u544a\u5f00\u5173\u5173\u95ed");
            return false;
        }

        // The platform is chosen with both extra arguments null; no platform means no ad can be
        // shown.
        BaseAdManager platform = mPlatformChooserHelper.chooseAdPlatform(adSlot, null, null);
        if (platform == null) {
            TestLog.log("\u5224\u65ad\u5f00\u5c4f\u5e7f\u544a\u6761\u4ef6\uff1a\u83b7\u53d6\u4e0d\u5230\u5c55\u793a\u5e73\u53f0");
            return false;
        }

        // 间隔时间只对热启动且非前台展示的情况校验
        if (!isStartupShow || isFrontShow) {
            return true;
        }

        // Reached only for a hot-start show that is not a front show.
        boolean interval = checkDiffTime(adSlot);
        TestLog.log("\u5224\u65ad\u5f00\u5c4f\u5e7f\u544a\u6761\u4ef6\uff0c\u95f4\u9694\u65f6\u95f4\u662f\u5426\u6ee1\u8db3\uff1a" + interval);
        return interval;

    }

    /**
     * Example: the slot's diff time is 30 s and the app went to the background 45,500 ms ago. That
     * is 45.5 s, truncated to 45, so the check returns true.
     */
    private boolean checkDiffTime(AdSlot startAdSlot) {
        int value = startAdSlot.getDiffTimeSecond();
        // 距上次切到后台的秒数
        int diff = (int) ((System.currentTimeMillis() - StartUpAdvertConfig.getInstance().getLastBackTime()) / 1000.0F);
        return diff >= value;
    }

    /**
     * 是否是从后台切换到前台后展示的开屏广告
     */
    public boolean isFromInvoke() {
        // Reports the lifecycle manager's hot-start state directly, without calling init().
        return mStartupLifecycleManager.isHotStartup();
    }

    /**
     * 是否达到间隔时间
     */
    public boolean isReachIntervalTime(String adSlotID) {
        init();
        // Returns false if the show helper was never created.
        return mAdSlotShowHelper != null && mAdSlotShowHelper.isReachIntervalTime(adSlotID);
    }

    /* </editor-fold> */

    /* <editor-fold desc="控制层"> */

    /**
     * 统计上次广告展示时间
     */
    public void countIntervalTime(String adSlotID) {
        init();
        // Records the show time that isReachIntervalTime later compares against; clearIntervalTime
        // removes it.
        mAdSlotShowHelper.countIntervalTime(adSlotID);
    }

    /**
     * 清理上次广告展示时间
     */
    public void clearIntervalTime(String adSlotID) {
        init();
        mAdSlotShowHelper.clearIntervalTime(adSlotID);
    }

    /* </editor-fold> */


    /* <editor-fold desc="对外接口"> */

    /**
     * 提前加载原生广告
     */
    public void preloadAdvert(String adSlotID, boolean showAfterLoad) {
        init();
        // Unlike the interstitial preload, this returns silently when no Business is loaded.
        if (mBusiness == null) {
            return;
        }

        AdSlot adSlot = mBusiness.getAdSlotById(adSlotID);
        // A new ad object is built and preloaded on each call; this class keeps no reference to
        // it.
        NativeAd nativeAd = new NativeAd(adSlotID);
        nativeAd.init(adSlot, mPlatformChooserHelper, mAdSlotShowHelper);
        nativeAd.setGlobalAdListener(mGlobalAdListener);
        nativeAd.preload(showAfterLoad);
    }

    /**
     * 提前加载插屏广告
     */
    public void preloadInterstitialAdvert(String adSlotID, boolean showAfterLoad) {
        init();
        // Proceeds even without data; the ad then receives a null slot.
        AdSlot adSlot = mBusiness == null ? null : mBusiness.getAdSlotById(adSlotID);
        InterstitialAd interstitialAd = new InterstitialAd(adSlotID);
        interstitialAd.init(adSlot, mPlatformChooserHelper, mAdSlotShowHelper);
        interstitialAd.setGlobalAdListener(mGlobalAdListener);
        interstitialAd.preload(showAfterLoad);
    }

    /**
     * 提前加载激励视频
     */
    public void preloadRewardedVideoAdvert(String adSlotID, boolean showAfterLoad) {
        init();
        if (mBusiness == null) {
            return;
        }

        AdSlot adSlot = mBusiness.getAdSlotById(adSlotID);
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(adSlotID);
        rewardedVideoAd.init(adSlot, mPlatformChooserHelper, mAdSlotShowHelper);
        rewardedVideoAd.setGlobalAdListener(mGlobalAdListener);
        rewardedVideoAd.preload(showAfterLoad);
    }

    /**
     * 提前加载混合广告
     */
    public void preloadMixAdvert(String adSlotID, boolean isAutoShow) {
        init();
        if (mBusiness == null) {
            return;
        }

        AdSlot adSlot = mBusiness.getAdSlotById(adSlotID);
        MixAd mixAd = new MixAd(adSlotID);
        mixAd.init(adSlot, mPlatformChooserHelper, mAdSlotShowHelper);
        mixAd.setGlobalAdListener(mGlobalAdListener);
        mixAd.preload(isAutoShow);
    }

    /**
     * 原生广告
     */
    public NativeAd getNativeAd(String adSlotID) {
        init();

        // Always returns a new object, never null; the slot may be null when the data or id is
        // missing.
        AdSlot adSlot = mBusiness == null ? null : mBusiness.getAdSlotById(adSlotID);
        NativeAd nativeAd = new NativeAd(adSlotID);
        nativeAd.init(adSlot, mPlatformChooserHelper, mAdSlotShowHelper);
        nativeAd.setGlobalAdListener(mGlobalAdListener);
        return nativeAd;
    }

    /**
     * 获取插屏广告
     */
    public InterstitialAd getInterstitialAd(String adSlotID) {
        init();
        AdSlot adSlot = mBusiness == null ? null : mBusiness.getAdSlotById(adSlotID);
        InterstitialAd interstitialAd = new InterstitialAd(adSlotID);
        interstitialAd.init(adSlot, mPlatformChooserHelper, mAdSlotShowHelper);
        interstitialAd.setGlobalAdListener(mGlobalAdListener);
        return interstitialAd;
    }

    /**
     * 获取协议广告
     */
    public ProtocolAd getProtocolAd(String adSlotID) {
        init();
        AdSlot adSlot = mBusiness == null ? null : mBusiness.getAdSlotById(adSlotID);
        // The protocol ad gets only the slot and the chooser: no show helper and no global
        // listener.
        ProtocolAd protocolAd = new ProtocolAd();
        protocolAd.init(adSlot, mPlatformChooserHelper);
        return protocolAd;
    }

    /**
     * 获取激励视频广告
     */
    public RewardedVideoAd getRewardedVideoAd(String adSlotID) {
        init();
        AdSlot adSlot = mBusiness == null ? null : mBusiness.getAdSlotById(adSlotID);
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(adSlotID);
        rewardedVideoAd.init(adSlot, mPlatformChooserHelper, mAdSlotShowHelper);
        rewardedVideoAd.setGlobalAdListener(mGlobalAdListener);
        return rewardedVideoAd;
    }

    /**
     * 获取混合广告节点
     */
    public MixAd getMixAd(String adSlotID) {
        init();
        AdSlot adSlot = mBusiness == null ? null : mBusiness.getAdSlotById(adSlotID);
        MixAd mixAd = new MixAd(adSlotID);
        mixAd.init(adSlot, mPlatformChooserHelper, mAdSlotShowHelper);
        mixAd.setGlobalAdListener(mGlobalAdListener);
        return mixAd;
    }

    /**
     * 设置定位国家码
     *
     * @param locationCountryCode 定位国家码
     */
    public void setLocationCountryCode(String locationCountryCode) {
        // A null or empty code is ignored, keeping the previously set country code.
        if (!TextUtils.isEmpty(locationCountryCode)) {
            MTHWBusinessConfig.setCountryCode(locationCountryCode);
            TestLog.log("\u5b9a\u4f4d\u56fd\u5bb6\u7801\u8bbe\u7f6e\u4e3a\uff1a" + locationCountryCode);
        }
    }
    /* </editor-fold> */
}
