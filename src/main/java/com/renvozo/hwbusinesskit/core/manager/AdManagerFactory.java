/*
 * Maps an sdkType string, and for some types the ad type, to a BaseAdManager. Two types are
 * constructed directly. The rest are loaded by fully qualified class name through reflection, so
 * their classes only need to be present at runtime. Any lookup or instantiation failure is logged
 * and yields null, as does an unknown sdkType.
 */
package com.renvozo.hwbusinesskit.core.manager;

import com.renvozo.hwbusinesskit.core.mt.MTAdManager;
import com.renvozo.hwbusinesskit.core.s2s.S2sAdManager;
import com.renvozo.hwbusinesskit.core.utils.TestLog;

public class AdManagerFactory {
    /**
     * Held as strings so this module compiles without these classes. Each one needs an accessible
     * no-argument constructor for newInstance.
     */
    private static final String SPOTX_AD_MANAGER_CLASS_NAME = "com.renvozo.hwbusinesskit.spotx.SpotXAdManager";
    private static final String MEITU_ADX_AD_MANAGER_CLASS_NAME = "com.renvozo.hwbusinesskit.meituadx.MeituAdxAdManager";
    private static final String DISPLAY_AD_MANAGER_CLASS_NAME = "com.renvozo.hwbusinesskit.display.DisplayAdManager";

    private static final String DFP_AD_MANAGER_CLASS_NAME = "com.renvozo.hwbusinesskit.admob.DFPAdManager";
    private static final String GOOGLE_AD_MANAGER_CLASS_NAME = "com.renvozo.hwbusinesskit.admob.GoogleAdManager";
    private static final String MOPUB_AD_MANAGER_CLASS_NAME = "com.renvozo.hwbusinesskit.mopub.MopubAdManager";
    private static final String GOOGLE_REWARDED_AD_MANAGER_CLASS_NAME = "com.renvozo.hwbusinesskit.admob.GoogleRewardedAdManager";
    private static final String MOPUB_REWARDED_AD_MANAGER_CLASS_NAME = "com.renvozo.hwbusinesskit.mopub.MopubRewardedAdManager";
    private static final String HUAWEI_AD_MANAGER_CLASS_NAME = "com.renvozo.hwbusinesskit.huawei.HuaweiAdManager";

    /**
     * Returns null for an unknown or null sdkType, or when the class is missing or cannot be
     * created, so callers must check. adType matters only in the first two groups.
     */
    public static BaseAdManager createAdManager(String sdkType, String adType) {
        BaseAdManager adManager = null;
        try {
            if ("admob".equals(sdkType) || "adx".equals(sdkType) || "admob_mediation".equals(sdkType)) {
                // Only the exact first sdkType gets the rewarded manager. Its two other variants
                // with "rewarded_video" fall through to the general manager.
                if("rewarded_video".equals(adType) && "admob".equals(sdkType)) {
                    adManager = (BaseAdManager) Class.forName(GOOGLE_REWARDED_AD_MANAGER_CLASS_NAME).newInstance();
                } else {
                    adManager = (BaseAdManager) Class.forName(GOOGLE_AD_MANAGER_CLASS_NAME).newInstance();
                }
            } else if ("mopub".equals(sdkType) || "mopub_mediation".equals(sdkType)) {
                // Unlike the branch above, both types in this group switch to the rewarded manager
                // for "rewarded_video".
                if("rewarded_video".equals(adType)) {
                    adManager = (BaseAdManager) Class.forName(MOPUB_REWARDED_AD_MANAGER_CLASS_NAME).newInstance();
                } else {
                    adManager = (BaseAdManager) Class.forName(MOPUB_AD_MANAGER_CLASS_NAME).newInstance();
                }
            } else if ("dfp".equals(sdkType)) {
                adManager = (BaseAdManager) Class.forName(DFP_AD_MANAGER_CLASS_NAME).newInstance();
            } else if ("display".equals(sdkType)) {
                adManager = (BaseAdManager) Class.forName(DISPLAY_AD_MANAGER_CLASS_NAME).newInstance();
            } else if ("mt".equals(sdkType)) {
                adManager = new MTAdManager();
            } else if ("s2s".equals(sdkType)) {
                adManager = new S2sAdManager();
            }else if ("meitu_adx".equals(sdkType)) {
                adManager = (BaseAdManager) Class.forName(MEITU_ADX_AD_MANAGER_CLASS_NAME).newInstance();
            } else if ("spotx".equals(sdkType)) {
                adManager = (BaseAdManager) Class.forName(SPOTX_AD_MANAGER_CLASS_NAME).newInstance();
            } else if ("hw".equals(sdkType)) {
                adManager = (BaseAdManager) Class.forName(HUAWEI_AD_MANAGER_CLASS_NAME).newInstance();
            }
        } catch (Exception e) {
            TestLog.log("异常，找不到该广告平台类：" + sdkType);
            TestLog.log(e);
        }
        return adManager;
    }
}
