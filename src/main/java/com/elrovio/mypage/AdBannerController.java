/*
 * Shows a native ad for the album page slot inside a host-supplied NativeAdView and hides the
 * container for subscribers. loadAndShow fetches and shows a NativeAd, releasing any earlier one,
 * and re-arms a one-shot flag. reportImpression then forwards only the first AdData it receives
 * for each shown ad to AdClickHandler. attachBannerAd places a third-party banner view into the ad
 * view, and destroy detaches and releases the current ad and hides the container.
 */
package com.elrovio.mypage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.settings.SubscribeManager;

import com.elrovio.beautyplus.util.AdClickHandler;
import com.elrovio.statistics.FirebaseAgent;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

public class AdBannerController
{

    private Activity activity;
    private View container;
    private NativeAdView adView;
    private OnAdListener adListener;
    private NativeAd nativeAd;
    /**
     * Cleared whenever loadAndShow shows a new ad and set by reportImpression, so only the first
     * report per shown ad reaches AdClickHandler.
     */
    private boolean impressionReported;

    public AdBannerController(@NonNull Activity activity, @NonNull View container, @NonNull NativeAdView adView, OnAdListener adListener)
    {
        this.activity = activity;
        this.adView = adView;
        this.adListener = adListener;
        this.container = container;
    }

    public void destroy()
    {
        ANRTrace.e(31958);
        if (nativeAd != null)
        {
            // The listener is removed before destroying so the released ad cannot call back into
            // adListener. nativeAd is nulled so that a later loadAndShow fetches a fresh ad even
            // without force.
            nativeAd.setOnAdListener((OnAdListener) null);
            nativeAd.destroy();
            nativeAd = null;
        }
        container.setVisibility(View.GONE);
        ANRTrace.a(31958);
    }

    public void loadAndShow(boolean force)
    {
        ANRTrace.e(31956);
        // Subscribers get a hidden container, and an ad that is already loaded is left as it is
        // rather than destroyed.
        if (SubscribeManager.isSubscribed())
        {
            container.setVisibility(View.GONE);
            ANRTrace.a(31956);
            return;
        }

        // Without force, an existing ad is kept and nothing is shown or logged again. With force
        // true, the ad is replaced on every call.
        if (nativeAd == null || force)
        {
            if (nativeAd != null)
            {
                nativeAd.setOnAdListener((OnAdListener) null);
                nativeAd.destroy();
            }

            nativeAd = HWBusinessSDK.getNativeAd(activity.getString(ResSTRING.ad_slot_album));
            // Visibility depends on whether a cached ad exists at this moment; this method does
            // not re-show the container if the cache fills later.
            container.setVisibility(nativeAd.hasCacheAd() ? View.VISIBLE : View.GONE);
            nativeAd.setOnAdListener(adListener);
            nativeAd.show(activity, adView);
            impressionReported = false;

            // The show event is logged on every fetch, even when no cached ad made the container
            // visible.
            FirebaseAgent.logEventWithParams(activity, "ad_album_page_show",null);
        }
        ANRTrace.a(31956);
    }

    public boolean hasCachedAd()
    {
        ANRTrace.e(31957);
        boolean hasCache = nativeAd != null && nativeAd.hasCacheAd();
        ANRTrace.a(31957);
        return hasCache;
    }

    public void reportImpression(AdData data)
    {
        ANRTrace.e(31954);
        if (impressionReported)
        {
            ANRTrace.a(31954);
            return;
        }
        impressionReported = true;
        // Reached once per shown ad; later calls return early until loadAndShow runs again.
        AdClickHandler.handleAdClick(activity, data);
        ANRTrace.a(31954);
    }

    public void attachBannerAd(AdData adData, View thirdPartyAd)
    {
        ANRTrace.e(31955);
        // Only banner-type ads are attached, and other types leave adView untouched. Existing
        // children are removed first, so a single third-party view sits centred in it.
        if (adData.getAdType().equals("banner"))
        {
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            adView.removeAllViews();
            adView.addThirdPartyNativeAdView(thirdPartyAd, layoutParams);
        }
        ANRTrace.a(31955);
    }
}
