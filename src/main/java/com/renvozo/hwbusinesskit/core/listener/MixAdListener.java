package com.renvozo.hwbusinesskit.core.listener;

/**
 * The events a feed cell that shows a mixed ad acts on, each with the platform that served it.
 * BaseAd takes it in place of an OnAdListener.
 */
public interface MixAdListener {
    /** The ad is on screen; originAd is what the platform delivered. */
    void onAdLoaded(String platform, Object originAd);

    /**
     * Carries the platform's name, so the cell can tell which network failed and with what.
     */
    void onAdError(String platform, int code, String msg);

    void onAdClicked(String platform);

    void onAdClosed(String platform);
}
