/*
 * Shows one home-feed module's banner ad in a recycled cell. Each bind resets the cell to its
 * placeholder, then asks the slot's regular MixAd to show into the native ad view. An AdListener
 * reports back: a load flips the cell to the ad views, and an error turns off the slot's secondary
 * flag. Page lifecycle callbacks then work on the shared BannerAdSlot. Pause turns both flags back
 * on, and stop or destroy destroys the slot's ads. The cell and its listener share adAvailable and
 * the slot flags, so the order of bind, load or error, and pause decides what the next bind does.
 */
package com.elrovio.home.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elrovio.home.BaseHomeModuleVH;
import com.elrovio.home.entity.BannerAdSlot;
import com.elrovio.home.entity.BannerItem;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.hwbusinesskit.core.ad.MixAd;
import com.renvozo.hwbusinesskit.core.listener.MixAdListener;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.util.net.NetworkUtils;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.context.AppContext;

/**
 * Home feed cell for a wide, short ad banner (aspect ratio above 3): the slot's native ad is shown
 * in the cell, the placeholder image stays while no ad is loaded. A failed slot is not asked again
 * until the page pauses.
 */
public class HomeSmallBannerAdVH extends BaseHomeModuleVH<ContentModule> {

    /**
     * Becomes true only in AdListener.onAdLoaded and is cleared on every bind, so it describes the
     * current binding only.
     */
    private boolean adAvailable;

    public HomeSmallBannerAdVH(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_home_small_banner);
    }

    /**
     * Walks item, module, banner and slot, and returns null as soon as any link is missing.
     */
    @Nullable
    private BannerAdSlot getAdSlot() {
        ItemWrapper<ContentModule> item = getItem();
        ContentModule module = item == null ? null : item.getData();
        BannerItem banner = module == null ? null : module.getBanner();
        return banner == null ? null : banner.getAdSlot();
    }

    @Override
    public void bindItem(int position, ItemWrapper<ContentModule> item, @Nullable List<Object> payloads) {
        super.bindItem(position, item, payloads);
        // Resetting before any early return stops a recycled cell from keeping the previous item's
        // ad views or loaded flag.
        adAvailable = false;
        setAdVisible(false);
        BannerAdSlot adSlot = getAdSlot();
        // Uses the regular MixAd, built from adId, not the native one.
        MixAd mixAd = adSlot == null ? null : adSlot.getMixAd();
        if (mixAd == null) {
            return;
        }
        // After an ad error the secondary flag is false, so the next bind destroys the ad and
        // leaves the placeholder instead of asking again.
        if (!adSlot.isSecondaryEnabled()) {
            mixAd.destroy();
            return;
        }
        Activity activity = getActivity();
        // With no network, or a finishing activity, nothing is requested and the placeholder
        // stays.
        if (NetworkUtils.isNetworkAvailable(AppContext.getContext()) && !activity.isFinishing()) {
            // Each bind installs a new listener bound to this cell.
            mixAd.setOnAdListener(new AdListener(this));
            try {
                mixAd.show(activity, (NativeAdView) itemView.findViewById(ResID.nativeAdView));
            } catch (Exception e) {
                // The ad SDK's failure leaves the placeholder in place.
            }
        }
    }

    private void setAdVisible(boolean visible) {
        // The ad view becomes INVISIBLE rather than GONE, so it keeps its layout space while
        // hidden. The background and icon do collapse.
        itemView.findViewById(ResID.nativeAdView).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        itemView.findViewById(ResID.ivAdBg).setVisibility(visible ? View.VISIBLE : View.GONE);
        itemView.findViewById(ResID.ivAdIcon).setVisibility(visible ? View.VISIBLE : View.GONE);
        // The content image is always the reverse of the ad views, so exactly one of the two
        // shows.
        itemView.findViewById(ResID.ivContent).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityPause() {
        BannerAdSlot adSlot = getAdSlot();
        if (adSlot != null) {
            // Both flags are switched back on here, so the next bind after a pause requests the ad
            // again even if it failed before.
            adSlot.setSecondaryEnabled(true);
            adSlot.setPrimaryEnabled(true);
        }
        // The ad views stay visible across the pause only if an ad has loaded for this binding.
        if (!adAvailable) {
            setAdVisible(false);
        }
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
        BannerAdSlot adSlot = getAdSlot();
        if (adSlot != null) {
            // Stop and destroy both clear the slot's AdData and destroy its MixAds.
            adSlot.destroyAds();
        }
    }

    @Override
    public void onActivityDestroy() {
        BannerAdSlot adSlot = getAdSlot();
        if (adSlot != null) {
            adSlot.destroyAds();
        }
    }

    /** Holds the cell weakly, so a pending ad load does not keep it alive. */
    static final class AdListener implements MixAdListener {
        /**
         * Cleared by the garbage collector once the cell is unreachable. Each callback then does
         * nothing.
         */
        private final WeakReference<HomeSmallBannerAdVH> holder;

        AdListener(HomeSmallBannerAdVH vh) {
            holder = new WeakReference<>(vh);
        }

        @Override
        public void onAdLoaded(String platform, Object originAd) {
            HomeSmallBannerAdVH vh = holder.get();
            if (vh == null) {
                return;
            }
            // Set before showing the views, so a pause that follows keeps the ad visible.
            vh.adAvailable = true;
            vh.setAdVisible(true);
        }

        @Override
        public void onAdError(String platform, int code, String msg) {
            HomeSmallBannerAdVH vh = holder.get();
            BannerAdSlot adSlot = vh == null ? null : vh.getAdSlot();
            if (adSlot != null) {
                // Only the secondary flag changes. The cell keeps its placeholder, and the next
                // bind destroys the MixAd instead of retrying.
                adSlot.setSecondaryEnabled(false);
            }
        }

        @Override
        public void onAdClicked(String platform) {
        }

        @Override
        public void onAdClosed(String platform) {
        }
    }
}
