/*
 * Holds the ad objects for one AdMob result: a banner AdView, a UnifiedNativeAd or both. Its plain
 * getters and setters replace one slot without touching the other.
 */
package com.renvozo.hwbusinesskit.admob;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.res.ANRTrace;

public class AdMobModelContainer {
    private AdView adView;
    private UnifiedNativeAd unifiedNativeAd;

    /**
     * Banner-only container; the native slot starts null.
     */
    public AdMobModelContainer(AdView adView) {
        this((UnifiedNativeAd) null, adView);
    }

    /**
     * Native-only container; the banner slot starts null.
     */
    public AdMobModelContainer(UnifiedNativeAd unifiedNativeAd) {
        this(unifiedNativeAd, (AdView) null);
    }

    public AdMobModelContainer(UnifiedNativeAd unifiedNativeAd, AdView adView) {
        this.unifiedNativeAd = unifiedNativeAd;
        this.adView = adView;
    }

    /**
     * Returns null for a container built for a native ad, unless setAdView has been called since.
     */
    public AdView getAdView() {
        ANRTrace.e(61362);
        AdView adView = this.adView;
        ANRTrace.a(61362);
        return adView;
    }

    public UnifiedNativeAd getUnifiedNativeAd() {
        ANRTrace.e(61364);
        UnifiedNativeAd unifiedNativeAd = this.unifiedNativeAd;
        ANRTrace.a(61364);
        return unifiedNativeAd;
    }

    public void setAdView(AdView adView) {
        ANRTrace.e(61363);
        this.adView = adView;
        ANRTrace.a(61363);
    }

    public void setUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd) {
        ANRTrace.e(61365);
        this.unifiedNativeAd = unifiedNativeAd;
        ANRTrace.a(61365);
    }
}
