package app.galdarix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.settings.SubscribeManager;

import com.elrovio.beautyplus.util.AdClickHandler;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.res.provider.ResSTRING;

/**
 * The banner under the AI beauty result: the native ad of the AI beauty slot shown in adView, its
 * container visible only while an ad is cached; subscribers get none.
 */
class BannerAdController {

    private final Activity activity;
    private final View container;
    private final NativeAdView adView;
    private final OnAdListener adListener;
    private NativeAd nativeAd;
    private boolean clickHandled;

    BannerAdController(@NonNull Activity activity, @NonNull View container, @NonNull NativeAdView adView,
                       OnAdListener adListener) {
        this.activity = activity;
        this.container = container;
        this.adView = adView;
        this.adListener = adListener;
    }

    /** Shows the slot's ad; an ad already shown is kept unless force is set. */
    void loadAd(boolean force) {
        // Checked on every call, so a new subscription hides the banner at the next load.
        if (SubscribeManager.isSubscribed()) {
            container.setVisibility(View.GONE);
            return;
        }
        if (nativeAd != null && !force) {
            return;
        }
        // The old ad's listener is cleared before destroy so that it can no longer call into
        // adListener.
        if (nativeAd != null) {
            nativeAd.setOnAdListener((OnAdListener) null);
            nativeAd.destroy();
        }
        nativeAd = HWBusinessSDK.getNativeAd(activity.getString(ResSTRING.ad_slot_banner_ai_beauty));
        // Visibility follows the cache at show time; with nothing cached the container stays
        // hidden.
        container.setVisibility(nativeAd.hasCacheAd() ? View.VISIBLE : View.GONE);
        nativeAd.setOnAdListener(adListener);
        nativeAd.show(activity, adView);
        // Reset for each shown ad, so a click on the new ad is handled once.
        clickHandled = false;
    }

    /** Places a third-party banner view, centred in adView. */
    void addAdView(AdData adData, View thirdPartyAd) {
        // Other ad types are ignored and adView keeps its current content.
        if ("banner".equals(adData.getAdType())) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Cleared first so that adView holds only one third-party view.
            adView.removeAllViews();
            adView.addThirdPartyNativeAdView(thirdPartyAd, layoutParams);
        }
    }

    /** The ad was clicked: its link is handled once per shown ad. */
    void onAdLoaded(AdData adData) {
        if (clickHandled) {
            return;
        }
        clickHandled = true;
        AdClickHandler.handleAdClick(activity, adData);
    }

    /**
     * A second call finds nativeAd null and only hides the container again.
     */
    void destroy() {
        if (nativeAd != null) {
            nativeAd.setOnAdListener((OnAdListener) null);
            nativeAd.destroy();
            nativeAd = null;
        }
        container.setVisibility(View.GONE);
    }
}
