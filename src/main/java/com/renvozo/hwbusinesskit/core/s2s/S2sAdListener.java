package com.renvozo.hwbusinesskit.core.s2s;

import com.renvozo.hwbusinesskit.core.s2s.bean.S2sAd;
import com.renvozo.hwbusinesskit.core.s2s.bean.S2sInterstitialAd;

/**
 * The result of one request to the server-to-server ad service.
 */
public interface S2sAdListener {
    void onLoaded(S2sAd adModel);

    /**
     * Interstitial results have their own model type, separate from onLoaded.
     */
    void onInterstitialAdLoaded(S2sInterstitialAd adModel);

    void onFailed(String err);
}
