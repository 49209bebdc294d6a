/*
 * Static entry point to the ad SDK: most public calls forward to one HWBusinessExecutor built by
 * init, and before init each of them falls back to doing nothing, returning false or 2, or
 * returning a new unloaded ad object for the slot id. It also holds two parsed Business
 * configurations. mBusiness is loaded once from the app's local config, with the bundled default
 * as fallback. mDefaultBusiness is parsed from the bundled default file or replaced from a remote
 * JSON string. Both pass through filterBusinessIfNeed with the filter from MTHWBusinessConfig,
 * which prunes ad slots and platforms in place, and initPre can warm Gson and the config on
 * background tasks ahead of use.
 */
package com.renvozo.hwbusinesskit.core;

import android.app.Activity;
import android.content.Context;

import com.renvozo.hwbusinesskit.core.ad.InterstitialAd;
import com.renvozo.hwbusinesskit.core.ad.MixAd;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.ad.ProtocolAd;
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd;
import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Business;
import com.renvozo.hwbusinesskit.core.bean.Platform;
import com.renvozo.hwbusinesskit.core.helper.LocalConfigHelper;
import com.renvozo.hwbusinesskit.core.listener.FirebaseListener;
import com.renvozo.hwbusinesskit.core.listener.GlobalAdListener;
import com.renvozo.hwbusinesskit.core.mt.MTAdManager;
import com.renvozo.hwbusinesskit.core.mt.bean.HWBusinessMtAdCollection;
import com.renvozo.hwbusinesskit.core.utils.AdSlotFilter;
import com.renvozo.hwbusinesskit.core.utils.SingleInstanceUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;
import com.renvozo.hwbusinesskit.core.utils.thread.HwbThreadExecutor;
import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public class HWBusinessSDK {

    /**
     * Config read from local storage, or the default when local is unusable. It is volatile so the
     * double-checked locking in loadBusinessConfig publishes the object to other threads, and once
     * non-null it is never reassigned in this class.
     */
    private static volatile Business mBusiness;
    /**
     * Default config, taken from the bundled default file or from refreshDefaultBusiness. It is
     * read under the same double-checked locking and is reparsed or replaced only when a force
     * flag is true or it is still null.
     */
    private static volatile Business mDefaultBusiness;

    /**
     * Set by init and null until then, which is why every forwarding method checks it first.
     * Calling init again swaps in a new executor.
     */
    private static HWBusinessExecutor mHWBusinessExecutor;

    /**
     * Stored by setIsVip and returned by isVip; nothing else in this class reads it.
     */
    private static boolean mIsVip;

    /**
     * Interval state is kept by the executor per slot id, the same id taken by countIntervalTime
     * and isReachIntervalTime. Before init this call does nothing.
     */
    public static void clearIntervalTime(String adSlotId) {
        try {
            // Each method body is wrapped in an e/a pair, with the a call in finally so it runs on
            // early return and on exception alike.
            ANRTrace.e(60996);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.clearIntervalTime(adSlotId);
            }
        } finally {
            ANRTrace.a(60996);
        }
    }

    /**
     * 手动清空SDK广告数据
     */
    public static void clearMtAdData() {
        try {
            ANRTrace.e(61001);
            // Goes straight to MTAdManager rather than through the executor, so it does not depend
            // on init having run.
            MTAdManager.clearMtAdData();
        } finally {
            ANRTrace.a(61001);
        }
    }

    public static void countIntervalTime(String adSlotId) {
        try {
            ANRTrace.e(60995);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.countIntervalTime(adSlotId);
            }
        } finally {
            ANRTrace.a(60995);
        }
    }

    /**
     * Applies a caller-supplied filter to the loaded mBusiness only; the default config is left
     * alone. If loadBusinessConfig has not run yet, mBusiness is null and the call returns without
     * effect.
     */
    public static void filterBusinessExtra(final AdSlotFilter adSlotFilter) {
        try {
            ANRTrace.e(60969);
            filterBusinessIfNeed(mBusiness, adSlotFilter);
        } finally {
            ANRTrace.a(60969);
        }
    }

    /**
     * Prunes the business's slot list in place. The list object is mutated, not copied, so every
     * holder of this Business sees the result.
     */
    public static void filterBusinessIfNeed(Business business, final AdSlotFilter adSlotFilter) {
        try {
            ANRTrace.e(60970);
            // A null filter, null business or a null or empty slot list means there is nothing to
            // prune.
            if (adSlotFilter == null || business == null || business.getAds() == null || business.getAds().isEmpty()) {
                return;
            }
            List<AdSlot> ads = business.getAds();
            Iterator<AdSlot> adSIter = ads.iterator();
            while (adSIter.hasNext()) {
                AdSlot adSlot = adSIter.next();
                // A slot for which filter(adSlot) is true is removed whole; otherwise its
                // platforms are tested one by one with the slot id. Example: slots [A, B], the
                // filter drops A, and for B it drops P1 of [P1, P2]; the list ends as [B] with B's
                // platforms [P2].
                if (adSlot == null || !adSlotFilter.filter(adSlot)) {
                    // Null slots are kept in the list; the check only skips platform filtering for
                    // them. Null platforms are likewise skipped and kept.
                    if (adSlot != null) {
                        if (adSlot.getPlatforms() != null && !adSlot.getPlatforms().isEmpty()) {
                            Iterator<Platform> platformsIter = adSlot.getPlatforms().iterator();
                            while (platformsIter.hasNext()) {
                                Platform platform = platformsIter.next();
                                if (platform != null) {
                                    if (adSlotFilter.filter(adSlot.getAd_slot_id(), platform)) {
                                        // Removing through the iterator rather than the list keeps
                                        // the iteration valid; a list.remove inside this loop
                                        // would make the next call to next() throw.
                                        platformsIter.remove();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    adSIter.remove();
                }
            }
        } catch (Exception e) {
            // The failure is only logged. Slots and platforms removed before it stay removed, the
            // rest stay untouched, and the caller gets no signal.
            TestLog.log(e);
        } finally {
            ANRTrace.a(60970);
        }

    }

    /**
     * Same call as preloadAdvert but with true as the second argument; the effect of that flag is
     * decided inside the executor.
     */
    public static void forcePreloadAdvert(String adSlotId) {
        try {
            ANRTrace.e(60978);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.preloadAdvert(adSlotId, true);
            }
        } finally {
            ANRTrace.a(60978);
        }

    }

    /**
     * Forced variant of preloadInterstitialAdvert, passing true instead of false.
     */
    public static void forcePreloadInterstitialAdvert(String adSlotId) {
        try {
            ANRTrace.e(60980);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.preloadInterstitialAdvert(adSlotId, true);
            }
        } finally {
            ANRTrace.a(60980);
        }

    }

    /**
     * 强制预加载
     */
    public static void forcePreloadMixAdvert(String adSlotId) {
        // Forced variant of preloadMixAdvert, passing true instead of false.
        try {
            ANRTrace.e(60984);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.preloadMixAdvert(adSlotId, true);
            }
        } finally {
            ANRTrace.a(60984);
        }

    }

    /**
     * Forced variant of preloadRewardedVideoAdvert, passing true instead of false.
     */
    public static void forcePreloadRewardedVideoAdvert(String adSlotId) {
        try {
            ANRTrace.e(60982);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.preloadRewardedVideoAdvert(adSlotId, true);
            }
        } finally {
            ANRTrace.a(60982);
        }
    }

    /**
     * Before init this returns the fixed value 2; otherwise it returns the executor's mode for the
     * slot.
     */
    public static int getAdSlotMode(String adSlotId) {
        try {
            ANRTrace.e(60991);
            if (mHWBusinessExecutor != null) {
                return mHWBusinessExecutor.getAdSlotMode(adSlotId);
            }
            return 2;
        } finally {
            ANRTrace.a(60991);
        }

    }

    /**
     * Only reached from loadBusinessConfig, inside its lock, so it runs at most once per
     * successful load.
     */
    private static Business getBusinessConfig() {
        try {
            ANRTrace.e(60967);
            InputStream inputStream = LocalConfigHelper.loadLocalConfig(BaseApplication.getApplication());
            Business business = null;
            if (inputStream != null) {
                business = LocalConfigHelper.parse(SingleInstanceUtil.getGson(), inputStream);
                TestLog.logBusinessAds("本地配置读取成功", business);
            }
            // Covers both a missing local stream and a parse that yields null; the default is then
            // parsed synchronously on the calling thread.
            if (business == null) {
                business = loadDefaultBusiness(false);
                TestLog.logBusinessAds("本地配置不可用，使用默认配置", business);
            } else {//优先使用本地数据，然后异步读取默认数据
                // Local data is returned right away while the default is parsed on a slow
                // background task, so mDefaultBusiness is ready for later use. Because false is
                // passed, that task does nothing if the default is already loaded.
                HwbThreadExecutor.executorSlowTask(new AbsNamedRunnable("LoadDefaultBusinessTask") {
                    @Override
                    public void execute() {
                        try {
                            ANRTrace.e(61008);
                            loadDefaultBusiness(false);
                        } finally {
                            ANRTrace.a(61008);
                        }
                    }
                });
            }
            return business;
        } finally {
            ANRTrace.a(60967);
        }
    }

    /**
     * 获取插屏广告
     */
    @Deprecated
    public static InterstitialAd getInterstitialAd(Activity context, String adSlotId) {
        // The Activity argument is ignored; the call goes straight to the slot-id overload.
        try {
            ANRTrace.e(60986);
            return getInterstitialAd(adSlotId);
        } finally {
            ANRTrace.a(60986);
        }
    }

    /**
     * 获取插屏广告
     */
    public static InterstitialAd getInterstitialAd(String adSlotId) {
        try {
            ANRTrace.e(60986);
            if (mHWBusinessExecutor != null) {
                return mHWBusinessExecutor.getInterstitialAd(adSlotId);
            }
            // Before init a new, unloaded ad for the slot is returned instead of null, so callers
            // need no null check. The mixed, native and rewarded getters follow the same rule.
            return new InterstitialAd(adSlotId);
        } finally {
            ANRTrace.a(60986);
        }
    }

    /**
     * 获取混合广告
     */
    public static MixAd getMixAd(String adSlotId) {
        try {
            ANRTrace.e(60989);
            if (mHWBusinessExecutor != null) {
                return mHWBusinessExecutor.getMixAd(adSlotId);
            }
            return new MixAd(adSlotId);
        } finally {
            ANRTrace.a(60989);
        }
    }

    /**
     * 获取信息流原生广告
     */
    public static NativeAd getNativeAd(String adSlotId) {
        try {
            ANRTrace.e(60985);
            if (mHWBusinessExecutor != null) {
                return mHWBusinessExecutor.getNativeAd(adSlotId);
            }
            return new NativeAd(adSlotId);
        } finally {
            ANRTrace.a(60985);
        }
    }


    public static ProtocolAd getProtocolAd(String adSlotId) {
        try {
            ANRTrace.e(60987);
            if (mHWBusinessExecutor != null) {
                return mHWBusinessExecutor.getProtocolAd(adSlotId);
            }
            // Unlike the other getters, the fallback here is built without the slot id.
            return new ProtocolAd();
        } finally {
            ANRTrace.a(60987);
        }
    }

    /**
     * 获取激励广告
     */
    public static RewardedVideoAd getRewardedVideoAd(String adSlotId) {
        try {
            ANRTrace.e(60988);
            if (mHWBusinessExecutor != null) {
                return mHWBusinessExecutor.getRewardedVideoAd(adSlotId);
            }
            return new RewardedVideoAd(adSlotId);
        } finally {
            ANRTrace.a(60988);
        }
    }

    public static boolean hasCacheAd(String adSlotId) {
        try {
            ANRTrace.e(60993);
            // False before init, so callers treat a missing executor as having no cached ad.
            return mHWBusinessExecutor != null && mHWBusinessExecutor.hasCacheAd(adSlotId);
        } finally {
            ANRTrace.a(60993);
        }
    }

    /**
     * SDK初始化
     */
    public static synchronized void init(MTHWBusinessConfig config) {
        try {
            ANRTrace.e(60964);
            // Each call builds a fresh executor from the config and replaces the previous one.
            // Synchronized on the class, so it is serialized with the other synchronized init
            // methods.
            mHWBusinessExecutor = new HWBusinessExecutor(config);
        } finally {
            ANRTrace.a(60964);
        }
    }

    /**
     * SDK初始化
     */
    public static synchronized void init(boolean isDebug) {
        try {
            ANRTrace.e(60963);
            // Builds a config with only the debug flag set and defers to the other overload. The
            // class lock is re-entrant, so this nested synchronized call does not block.
            init(new MTHWBusinessConfig.Builder().isDebug(isDebug).build());
        } finally {
            ANRTrace.a(60963);
        }
    }

    /**
     * 配置预初始化
     */
    public static synchronized void initPre() {
        try {
            ANRTrace.e(60965);
            // Both tasks are only queued here; initPre returns before either has run.
            HwbThreadExecutor.executorFastTask(new AbsNamedRunnable("InitGsonTask") {
                @Override
                public void execute() {
                    try {
                        ANRTrace.e(60811);
                        SingleInstanceUtil.getGson();
                    } finally {
                        ANRTrace.a(60811);
                    }
                }
            });
            // loadBusinessConfig fetches Gson itself, so this task does not depend on the Gson
            // task finishing first.
            HwbThreadExecutor.executorFastTask(new AbsNamedRunnable("loadLocalConfigTask") {
                @Override
                public void execute() {
                    try {
                        ANRTrace.e(60693);
                        loadBusinessConfig();
                    } finally {
                        ANRTrace.a(60693);
                    }
                }
            });
        } finally {
            ANRTrace.a(60965);
        }
    }

    public static boolean isAdSlotOpen(String adSlotId) {
        try {
            ANRTrace.e(60992);
            return mHWBusinessExecutor != null && mHWBusinessExecutor.isAdSlotOpen(adSlotId);
        } finally {
            ANRTrace.a(60992);
        }
    }

    public static boolean isFromInvoke() {
        try {
            ANRTrace.e(60999);
            return mHWBusinessExecutor != null && mHWBusinessExecutor.isFromInvoke();
        } finally {
            ANRTrace.a(60999);
        }
    }

    public static boolean isNeedShowStartupAd(String adSlotId, boolean hasVideoAd) {
        try {
            ANRTrace.e(60997);
            // Differs from isNeedShowStartupAdWhenBack only in the third argument, false here and
            // true there. Both return false before init.
            return mHWBusinessExecutor != null && mHWBusinessExecutor.isNeedShowStartupAd(adSlotId, hasVideoAd, false);
        } finally {
            ANRTrace.a(60997);
        }
    }

    public static boolean isNeedShowStartupAdWhenBack(String adSlotId, boolean hasVideoAd) {
        try {
            ANRTrace.e(60998);
            return mHWBusinessExecutor != null && mHWBusinessExecutor.isNeedShowStartupAd(adSlotId, hasVideoAd, true);
        } finally {
            ANRTrace.a(60998);
        }
    }

    public static boolean isReachIntervalTime(String adSlotId) {
        try {
            ANRTrace.e(60994);
            // False before init, so before init no slot is reported as having reached its
            // interval.
            return mHWBusinessExecutor != null && mHWBusinessExecutor.isReachIntervalTime(adSlotId);
        } finally {
            ANRTrace.a(60994);
        }
    }

    public static boolean isVip() {
        try {
            ANRTrace.e(60976);
            return mIsVip;
        } finally {
            ANRTrace.a(60976);
        }
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls cheap, and the locked check
     * stops two threads from both loading. The configuration is read and filtered only on the
     * first successful load; later calls return the cached object unchanged.
     */
    static Business loadBusinessConfig() {
        try {
            ANRTrace.e(60966);
            if (mBusiness == null) {
                synchronized (HWBusinessSDK.class) {
                    if (mBusiness == null) {
                        mBusiness = getBusinessConfig();
                        // If getBusinessConfig produced null, mBusiness stays null, the filter
                        // call returns early, and the next call tries the load again.
                        filterBusinessIfNeed(mBusiness, MTHWBusinessConfig.getAdSlotFilter());
                    }
                }
            }
            return mBusiness;
        } finally {
            ANRTrace.a(60966);
        }
    }

    /**
     * With forceUpdate false the default file is parsed once and cached; with true it is reparsed
     * and refiltered on every call, replacing the cached object.
     */
    public static Business loadDefaultBusiness(Boolean forceUpdate) {
        try {
            ANRTrace.e(60968);
            if (mDefaultBusiness == null || forceUpdate) {
                synchronized (HWBusinessSDK.class) {
                    if (mDefaultBusiness == null || forceUpdate) {
                        InputStream defaultInputStream = LocalConfigHelper.loadDefaultLocalConfig(BaseApplication.getApplication());
                        // The newly parsed result replaces the cached default even when it is
                        // null.
                        mDefaultBusiness = LocalConfigHelper.parse(SingleInstanceUtil.getGson(), defaultInputStream);
                        filterBusinessIfNeed(mDefaultBusiness, MTHWBusinessConfig.getAdSlotFilter());
                    }
                }
            }
            return mDefaultBusiness;
        } finally {
            ANRTrace.a(60968);
        }
    }

    public static void loadRemoteData(Activity activity) {
        try {
            ANRTrace.e(60972);
            if (mHWBusinessExecutor != null) {
                // The single-argument overload passes a null listener to the executor.
                mHWBusinessExecutor.loadRemoteData(activity, null);
            }
        } finally {
            ANRTrace.a(60972);
        }
    }

    public static void loadRemoteData(Activity activity, FirebaseListener listener) {
        try {
            ANRTrace.e(60973);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.loadRemoteData(activity, listener);
            }
        } finally {
            ANRTrace.a(60973);
        }
    }

    public static void preloadAdvert(String adSlotId) {
        try {
            ANRTrace.e(60977);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.preloadAdvert(adSlotId, false);
            }
        } finally {
            ANRTrace.a(60977);
        }

    }

    public static void preloadInterstitialAdvert(String adSlotId) {
        try {
            ANRTrace.e(60979);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.preloadInterstitialAdvert(adSlotId, false);
            }
        } finally {
            ANRTrace.a(60979);
        }

    }

    public static void preloadMixAdvert(String adSlotId) {
        try {
            ANRTrace.e(60983);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.preloadMixAdvert(adSlotId, false);
            }
        } finally {
            ANRTrace.a(60983);
        }

    }

    public static void preloadRewardedVideoAdvert(String adSlotId) {
        try {
            ANRTrace.e(60981);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.preloadRewardedVideoAdvert(adSlotId, false);
            }
        } finally {
            ANRTrace.a(60981);
        }
    }

    public static void refreshBusinessData(Context context, String json, String sign) {
        try {
            ANRTrace.e(60974);
            if (mHWBusinessExecutor != null) {
                // The JSON and its sign are passed to the executor unchanged; before init the data
                // is dropped.
                mHWBusinessExecutor.refreshBusinessData(context, json, sign);
            }
        } finally {
            ANRTrace.a(60974);
        }
    }

    /**
     * 刷新当前的默认数据配置
     */
    public static Business refreshDefaultBusiness(String remoteConfig, Boolean forceRefresh) {
        // Replaces mDefaultBusiness with the remote JSON when forceRefresh is true or no default
        // is loaded yet; otherwise it returns the current default without parsing.
        try {
            ANRTrace.e(60971);
            if (mDefaultBusiness == null || forceRefresh) {
                synchronized (HWBusinessSDK.class) {
                    if (mDefaultBusiness == null || forceRefresh) {
                        //刷新当前的默认数据配置
                        try {
                            // If fromJson throws, the assignment does not happen and the previous
                            // default remains.
                            mDefaultBusiness = SingleInstanceUtil.getGson().fromJson(remoteConfig, Business.class);
                            filterBusinessIfNeed(mDefaultBusiness, MTHWBusinessConfig.getAdSlotFilter());
                        } catch (Exception e) {
                            TestLog.log("刷新广告默认配置失败");
                            TestLog.log(e);
                        }
                    }
                }
            }
            TestLog.log("刷新广告默认配置成功");
            return mDefaultBusiness;
        } finally {
            ANRTrace.a(60971);
        }
    }

    public static void setGlobalAdListener(GlobalAdListener globalAdListener) {
        try {
            ANRTrace.e(61000);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.setGlobalAdListener(globalAdListener);
            }
        } finally {
            ANRTrace.a(61000);
        }
    }

    /**
     * 设置所在地区的国家码
     */
    public static void setLocationCountryCode(String locationCountryCode) {
        try {
            ANRTrace.e(60990);
            if (mHWBusinessExecutor != null) {
                mHWBusinessExecutor.setLocationCountryCode(locationCountryCode);
            }
        } finally {
            ANRTrace.a(60990);
        }
    }

    /**
     * 手动设置SDK广告数据
     */
    public static void setMtAdData(HWBusinessMtAdCollection adCollection) {
        try {
            ANRTrace.e(61002);
            // Like clearMtAdData, this goes straight to MTAdManager and works before init.
            MTAdManager.setMtData(adCollection);
        } finally {
            ANRTrace.a(61002);
        }
    }

    public static void setIsVip(boolean isVip) {
        try {
            ANRTrace.e(60975);
            // A plain store; it has no effect on the executor or on any loaded configuration.
            mIsVip = isVip;
        } finally {
            ANRTrace.a(60975);
        }
    }
}
