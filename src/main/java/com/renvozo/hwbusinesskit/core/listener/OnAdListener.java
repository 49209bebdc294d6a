package com.renvozo.hwbusinesskit.core.listener;

import android.view.View;

import com.renvozo.hwbusinesskit.core.bean.AdData;

/**
 * What an ad slot tells the page that shows it. Pages override only the events they act on.
 */
public abstract class OnAdListener {

    /** The slot's ad was loaded by the platform. */
    public void onLoaded(String platform) {
    }

    /** No ad could be loaded or shown; code is the kit's error code. */
    public void onFailed(int code) {
    }

    public void onShowed(AdData adData) {
    }

    public void onClick(AdData adData) {
    }

    public void onClosed(String platform) {
    }

    /** The user watched the rewarded video to its reward. */
    public void onRewardedCompleted() {
    }

    /**
     * Every method has an empty body, so any event a page does not override is dropped.
     */
    public void onAppWallShowSuccess(AdData adData) {
    }

    /** A platform added its own view into the ad view. */
    public void onAddThirdPartyNativeAdView(AdData adData, View adView) {
    }

    /** The time the slot shows its ad for is over; called by the slot, passed to onShowTimeUp. */
    public void onShowTimeOver() {
        // Pages override onShowTimeUp. An override of onShowTimeOver that does not call super
        // stops onShowTimeUp from being called.
        onShowTimeUp();
    }

    public void onShowTimeUp() {
    }
}
