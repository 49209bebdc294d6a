/*
 * Holds the ad objects for one DFP result in three independent slots: a banner AdView, a
 * NativeCustomTemplateAd and a UnifiedNativeAd. Each single-argument constructor fills one slot
 * through the three-argument constructor and leaves the others null. Each setter replaces one slot
 * and leaves the rest unchanged.
 */
package com.renvozo.hwbusinesskit.admob;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.res.ANRTrace;

public class DFPModelContainer {
    private AdView adView;
    private NativeCustomTemplateAd nativeCustomTemplateAd;
    private UnifiedNativeAd unifiedNativeAd;

    public DFPModelContainer(AdView adView) {
        this((NativeCustomTemplateAd) null, null, adView);
    }

    public DFPModelContainer(NativeCustomTemplateAd nativeCustomTemplateAd) {
        this(nativeCustomTemplateAd, null, null);
    }

    /**
     * Parameters are the template ad, the unified native ad and the banner view, in that order;
     * any of them may be null.
     */
    public DFPModelContainer(NativeCustomTemplateAd nativeCustomTemplateAd, UnifiedNativeAd unifiedNativeAd, AdView adView) {
        this.nativeCustomTemplateAd = nativeCustomTemplateAd;
        this.unifiedNativeAd = unifiedNativeAd;
        this.adView = adView;
    }

    public DFPModelContainer(UnifiedNativeAd unifiedNativeAd) {
        this(null, unifiedNativeAd, null);
    }

    /**
     * Null unless this container was built with a banner view or setAdView has been called.
     */
    public AdView getAdView() {
        ANRTrace.e(61489);
        AdView adView = this.adView;
        ANRTrace.a(61489);
        return adView;
    }

    /**
     * Null unless built with a template ad or later given one through setNativeCustomTemplateAd.
     */
    public NativeCustomTemplateAd getNativeCustomTemplateAd() {
        ANRTrace.e(61491);
        NativeCustomTemplateAd nativeCustomTemplateAd = this.nativeCustomTemplateAd;
        ANRTrace.a(61491);
        return nativeCustomTemplateAd;
    }

    /**
     * Null unless built with a unified native ad or later given one through the setter.
     */
    public UnifiedNativeAd getUnifiedNativeAd() {
        ANRTrace.e(61493);
        UnifiedNativeAd unifiedNativeAd = this.unifiedNativeAd;
        ANRTrace.a(61493);
        return unifiedNativeAd;
    }

    public void setAdView(AdView adView) {
        ANRTrace.e(61490);
        this.adView = adView;
        ANRTrace.a(61490);
    }

    public void setNativeCustomTemplateAd(NativeCustomTemplateAd nativeCustomTemplateAd) {
        ANRTrace.e(61492);
        this.nativeCustomTemplateAd = nativeCustomTemplateAd;
        ANRTrace.a(61492);
    }

    public void setUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd) {
        ANRTrace.e(61494);
        this.unifiedNativeAd = unifiedNativeAd;
        ANRTrace.a(61494);
    }
}
