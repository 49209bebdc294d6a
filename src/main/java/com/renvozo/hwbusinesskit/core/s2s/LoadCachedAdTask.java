/*
 * Tries to serve an ad slot from its cached S2S ads before falling back. It picks the first cached
 * ad that is not yet shown, has not expired and has its resources on disk, then passes it to the
 * listener. If there is no cache, or no ad qualifies, it calls S2sAdController.loadAdAfterCache
 * with the same slot and listener.
 */
package com.renvozo.hwbusinesskit.core.s2s;

import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.s2s.bean.S2sAd;
import com.renvozo.hwbusinesskit.core.s2s.bean.S2sAdCollection;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;

/**
 * 加载缓存广告数据的任务
 */
class LoadCachedAdTask extends AbsNamedRunnable {

    final AdSlot adSlot;
    final S2sAdListener adListener;

    LoadCachedAdTask(String name, AdSlot tAdSlot, S2sAdListener tAdListener) {
        super(name);
        this.adSlot = tAdSlot;
        this.adListener = tAdListener;
    }

    @Override
    public void execute() {
        // 加载缓存数据
        S2sAdCollection mtAdCollection = S2sAdController.getCacheAd(adSlot.getAd_slot_id());
        // A missing collection and a collection without a data list are treated the same way.
        if (mtAdCollection == null || mtAdCollection.getData() == null) {
            // 没有可用缓存，继续加载
            S2sAdController.loadAdAfterCache(adSlot, adListener);
            return;
        }
        // 取出广告数据，判断是否可用
        for (S2sAd mtAd : mtAdCollection.getData()) {
            // The list is scanned in order, so the earliest qualifying ad wins.
            if (!mtAd.isShowed() && S2sAdController.checkExpirationTime(mtAd.getExpiration_time())) {
                // 检测下载的广告资源是否已经存在
                if (S2sAdController.checkResourceExist(mtAd)) {
                    TestLog.logGlide("S2sAdController", "loadAd():广告有缓存 " + mtAd.getAd_id());
                    // With a null listener the found ad is simply dropped, yet the task still
                    // returns here.
                    if (adListener != null) {
                        adListener.onLoaded(mtAd);
                    }
                    // After a cache hit, loadAdAfterCache is skipped.
                    return;
                } else {
                    TestLog.logGlide("S2sAdController", "loadAd():广告无缓存 " + mtAd.getAd_id());
                    TestLog.log("id为：" + mtAd.getAd_id() + "的广告资源未下载成功");
                }
            } else {
                TestLog.log("id为：" + mtAd.getAd_id() + "的广告已展示或已过期");
            }
        }
        // 没有可用缓存，继续加载
        S2sAdController.loadAdAfterCache(adSlot, adListener);
    }
}
