package com.renvozo.hwbusinesskit.core.s2s;

import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;

/**
 * Loads the slot's interstitial ad from the S2S interface (interstitials are not served from the cache).
 */
class LoadS2SInterstitialAdTask extends AbsNamedRunnable {

    final AdSlot adSlot;
    final S2sAdListener adListener;

    /**
     * name becomes the worker thread's name while the request runs. The result comes back through
     * adListener.
     */
    LoadS2SInterstitialAdTask(String name, AdSlot adSlot, S2sAdListener adListener) {
        super(name);
        this.adSlot = adSlot;
        this.adListener = adListener;
    }

    @Override
    public void execute() {
        S2sAdController.loadInterstitialAdOnline(adSlot, adListener);
    }
}
