/*
 * Runs S2sAdController.loadAd again for a fixed slot and listener, packaged as a named runnable so
 * the retry can be scheduled like the other tasks.
 */
package com.renvozo.hwbusinesskit.core.s2s;

import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;

/**
 * 加载广告数据的任务
 */
class RetryLoadAdTask extends AbsNamedRunnable {

    final AdSlot adSlot;
    final S2sAdListener adListener;

    RetryLoadAdTask(String name, AdSlot tAdSlot, S2sAdListener tAdListener) {
        super(name);
        this.adSlot = tAdSlot;
        this.adListener = tAdListener;
    }

    @Override
    public void execute() {
        S2sAdController.loadAd(adSlot, adListener);
    }
}
