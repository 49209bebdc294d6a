/*
 * Pairs a MoPub native ad and a MoPub banner view so they can be passed around and released
 * together. Either one may be null, and the one-argument constructors delegate to the two-argument
 * one with the other slot set to null. destory releases whichever ad is present and clears its
 * field, so calling it twice is harmless and the getters return null afterwards.
 */
package com.renvozo.hwbusinesskit.mopub;

import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.NativeAd;
import com.res.ANRTrace;

/**
 * @effect MoPub 广告容器体
 */

public class MoPubAdModelContainer {
    private NativeAd nativeAd;
    private MoPubView bannerAd;

    public MoPubAdModelContainer(NativeAd nativeAd, MoPubView bannerAd) {
        this.nativeAd = nativeAd;
        this.bannerAd = bannerAd;
    }

    public MoPubAdModelContainer(MoPubView bannerAd) {
        this(null, bannerAd);
    }

    public MoPubAdModelContainer(NativeAd nativeAd) {
        this(nativeAd, null);
    }

    /**
     * The native ad is destroyed before the banner, and each is null-checked on its own, so a
     * container holding only one of them works the same way.
     */
    public void destory() {
        ANRTrace.e(61596);
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        ANRTrace.a(61596);
    }

    public MoPubView getBannerAd() {
        ANRTrace.e(61594);
        MoPubView moPubView = bannerAd;
        ANRTrace.a(61594);
        return moPubView;
    }

    public NativeAd getNativeAd() {
        ANRTrace.e(61592);
        NativeAd nativeAd1 = nativeAd;
        ANRTrace.a(61592);
        return nativeAd1;
    }

    /**
     * Both setters only overwrite the reference; an ad already held is not destroyed by them.
     */
    public void setBannerAd(MoPubView bannerAd) {
        ANRTrace.e(61595);
        this.bannerAd = bannerAd;
        ANRTrace.a(61595);
    }

    public void setNativeAd(NativeAd nativeAd) {
        ANRTrace.e(61593);
        this.nativeAd = nativeAd;
        ANRTrace.a(61593);
    }

}
