package com.sdk.api;

/** Events of an {@link InterstitialAd}; called on the main thread. */
public interface InterstitialAdListener {
    /**
     * Called only after the page has rendered, because load() requires a rendered view.
     */
    void onAdLoaded();

    void onAdLoadFailed(int errorCode);

    /** The ad is on screen. */
    void onAdDisplayed();

    void onAdClicked();

    /** The user closed the ad. */
    void onAdDismissed();
}
