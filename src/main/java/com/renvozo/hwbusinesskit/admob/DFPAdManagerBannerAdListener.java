/*
 * Adapts the ads SDK's AdListener events to DFPAdManager. Each event calls one of the manager's
 * accessors, bracketed by an ANRTrace call on entry and one on exit, both carrying the same
 * number. Only the load event passes the container; close, open and failure pass the manager
 * alone.
 */
package com.renvozo.hwbusinesskit.admob;

import com.google.android.gms.ads.AdListener;
import com.res.ANRTrace;

/**
 * Forwards banner ad events to the manager, keeping the container that holds the loaded view.
 */
class DFPAdManagerBannerAdListener extends AdListener {
    final DFPAdManager manager;
    final DFPModelContainer dfpModelContainer;

    DFPAdManagerBannerAdListener(DFPAdManager manager, DFPModelContainer dfpModelContainer) {
        this.manager = manager;
        this.dfpModelContainer = dfpModelContainer;
    }

    @Override
    public void onAdClosed() {
        ANRTrace.e(61393);
        // Close and open forward no event data, only the manager.
        DFPAdManager._access$600(this.manager);
        ANRTrace.a(61393);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ANRTrace.e(61391);
        // Failures are reported with code 1202 and the platform error code as a string.
        DFPAdManager._access$400(this.manager, 1202, String.valueOf(errorCode));
        ANRTrace.a(61391);
    }

    @Override
    public void onAdLoaded() {
        ANRTrace.e(61390);
        // Passes the container so the manager can deliver the ad view that has just loaded.
        DFPAdManager._access$300(this.manager, this.dfpModelContainer);
        ANRTrace.a(61390);
    }

    @Override
    public void onAdOpened() {
        ANRTrace.e(61392);
        DFPAdManager._access$500(this.manager);
        ANRTrace.a(61392);
    }
}
