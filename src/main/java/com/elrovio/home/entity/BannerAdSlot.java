/*
 * Ad state for one banner, shared by the cells that bind it. It keeps two optional ids, regular
 * and native, each mapped to a MixAd obtained from HWBusinessSDK.getMixAd, plus an optional
 * AdData. Two flags are flipped by the cells: the secondary one is cleared on an ad error and
 * restored on pause, and the primary one is restored on pause. destroyAds ends both ads and drops
 * the AdData, while the id fields and flags stay as they were. Every accessor brackets its body
 * with ANRTrace e and a calls that use the same id.
 */
package com.elrovio.home.entity;

import androidx.annotation.Nullable;

import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.MixAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

/**
 * Holds two ad ids, a regular one and a native one, each with its own MixAd that is created lazily
 * and cached.
 */
public final class BannerAdSlot {

    @Nullable
    private String adId;

    @Nullable
    private String nativeAdId;

    /**
     * Starts true. In the shown cell it is only ever set back to true, on pause.
     */
    private boolean primaryEnabled = true;

    /**
     * Starts true. When false, a bind destroys the regular MixAd and shows no ad.
     */
    private boolean secondaryEnabled = true;

    /**
     * Cached MixAd for adId. Null until the first successful getMixAd.
     */
    private MixAd mixAd;

    /**
     * Cached MixAd for nativeAdId, kept apart from mixAd so the two ids never share an instance.
     */
    private MixAd nativeMixAd;

    @Nullable
    private AdData adData;

    /**
     * Clears the cached AdData and destroys both MixAds. The MixAd references themselves are kept,
     * so a later getMixAd returns the destroyed instance instead of fetching a new one.
     */
    public final void destroyAds() {
        ANRTrace.e(41615);
        this.adData = (AdData) null;
        // The native ad is destroyed first, then the regular one. A null reference for either is
        // skipped.
        MixAd mixAd = this.nativeMixAd;
        if (mixAd != null) {
            mixAd.destroy();
        }
        mixAd = this.mixAd;
        if (mixAd != null) {
            mixAd.destroy();
        }
        ANRTrace.a(41615);
    }

    @Nullable
    public final AdData getAdData() {
        ANRTrace.e(41610);
        AdData adData = this.adData;
        ANRTrace.a(41610);
        return adData;
    }

    @Nullable
    public final String getAdId() {
        ANRTrace.e(41602);
        String str = this.adId;
        ANRTrace.a(41602);
        return str;
    }

    @Nullable
    public final String getNativeAdId() {
        ANRTrace.e(41604);
        String str = this.nativeAdId;
        ANRTrace.a(41604);
        return str;
    }

    /**
     * Prefers adId over nativeAdId, and returns null only when both are null.
     */
    @Nullable
    public final String getAnyAdId() {
        ANRTrace.e(41614);
        String str = this.adId;
        if (str != null) {
            // Each early return closes its ANRTrace bracket first, so every exit pairs e with a.
            // Example: adId null and nativeAdId "n" returns "n".
            ANRTrace.a(41614);
            return str;
        }
        str = this.nativeAdId;
        if (str != null) {
            ANRTrace.a(41614);
            return str;
        }
        ANRTrace.a(41614);
        return null;
    }

    @Nullable
    public final MixAd getMixAd() {
        ANRTrace.e(41612);
        MixAd mixAd = this.mixAd;
        if (mixAd != null) {
            ANRTrace.a(41612);
            return mixAd;
        }

        // Fetched only when the cache is null. If the SDK returns null, the next call asks the SDK
        // again.
        this.mixAd = HWBusinessSDK.getMixAd(this.adId);
        mixAd = this.mixAd;
        ANRTrace.a(41612);
        return mixAd;
    }

    @Nullable
    public final MixAd getNativeMixAd() {
        ANRTrace.e(41613);
        MixAd mixAd = this.nativeMixAd;
        if (mixAd != null) {
            ANRTrace.a(41613);
            return mixAd;
        }
        // When nativeAdId is null, StringBuilder appends the text "null", so the log still shows
        // that the id was missing.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--adIdForNative-->");
        stringBuilder.append(this.nativeAdId);
        Debug.e("jdoe", stringBuilder.toString());
        // Same caching rule as getMixAd, but it uses nativeAdId and logs the id before fetching.
        this.nativeMixAd = HWBusinessSDK.getMixAd(this.nativeAdId);
        mixAd = this.nativeMixAd;
        ANRTrace.a(41613);
        return mixAd;
    }

    public final boolean isSecondaryEnabled() {
        ANRTrace.e(41608);
        // Plain read, with no side effects beyond the trace bracket.
        boolean enabled = this.secondaryEnabled;
        ANRTrace.a(41608);
        return enabled;
    }

    public final boolean isPrimaryEnabled() {
        ANRTrace.e(41606);
        boolean enabled = this.primaryEnabled;
        ANRTrace.a(41606);
        return enabled;
    }

    public final void setAdData(@Nullable AdData adData) {
        ANRTrace.e(41611);
        this.adData = adData;
        ANRTrace.a(41611);
    }

    public final void setAdId(@Nullable String str) {
        ANRTrace.e(41603);
        this.adId = str;
        ANRTrace.a(41603);
    }

    public final void setNativeAdId(@Nullable String str) {
        ANRTrace.e(41605);
        this.nativeAdId = str;
        ANRTrace.a(41605);
    }

    public final void setSecondaryEnabled(boolean enabled) {
        ANRTrace.e(41609);
        this.secondaryEnabled = enabled;
        ANRTrace.a(41609);
    }

    public final void setPrimaryEnabled(boolean enabled) {
        ANRTrace.e(41607);
        this.primaryEnabled = enabled;
        ANRTrace.a(41607);
    }
}
