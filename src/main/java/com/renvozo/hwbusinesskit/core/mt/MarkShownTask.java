/*
 * Marks one cached MT ad, matched by id, as shown and writes the manager's whole cached list back
 * to disk so the flag outlasts the process. It runs as a named task and changes the manager's
 * cached ads only while holding the MTAdManager class lock.
 */
package com.renvozo.hwbusinesskit.core.mt;

import com.renvozo.hwbusinesskit.core.mt.bean.HWBusinessMtAd;
import com.renvozo.hwbusinesskit.core.utils.DiskCacheUtil;
import com.renvozo.hwbusinesskit.core.utils.SingleInstanceUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;

import java.util.ArrayList;

/**
 * 标记广告已经展示任务
 */
class MarkShownTask extends AbsNamedRunnable {

    final int adId;
    final MTAdManager manager;

    MarkShownTask(MTAdManager tAdManager,String name, int adId) {
        super(name);
        this.manager=tAdManager;
        this.adId = adId;
    }

    @Override
    public void execute() {
        // The lock is the class object, not the manager instance, so all managers share this one
        // lock for the update.
        synchronized (MTAdManager.class) {
            ArrayList<HWBusinessMtAd> launchAds = this.manager.getAdsIfHaveCache(this.manager.getCacheAds(), this.manager.getSlot().getMt_ad_type());
            // With no cached ads for the slot's ad type, the task does nothing and writes nothing.
            if(launchAds == null) return;
            for (HWBusinessMtAd mtAd:launchAds) {
                if(mtAd.getId() == adId){
                    mtAd.setShowed(true);
                    TestLog.logGlide("MTAdManager", "记录已经展示："+mtAd.getPicture());

                    // 记录展示的广告
                    if(DiskCacheUtil.hasCache(false, "mt_ad_data")){
                        try {
                            DiskCacheUtil.cacheStringOnCurrentThread(false, SingleInstanceUtil.getGson().toJson(this.manager.getCacheAds()), "mt_ad_data");
                        } catch (Exception e) {
                            TestLog.log(e.getMessage());
                        }
                    }
                    // Only the first ad with a matching id is flagged; a later duplicate id keeps
                    // its old state.
                    break;
                }
            }
        }
    }

}
