package com.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import com.sdk.imp.InterstitialAdActivity;

/**
 * A full-screen html ad. {@link #load()} renders the position's ad off screen; once
 * {@link #isReady()} is true, {@link #show()} opens it in {@link InterstitialAdActivity} with a
 * close button.
 */
public class InterstitialAd {

    private final Context context;
    private final String posId;
    private int requestMode = 1;
    private InterstitialAdListener adListener;
    private CommonAdView adView;
    private boolean ready;
    private boolean shown;

    public InterstitialAd(Context context, String posId) {
        // The application context is kept, so the ad holds no activity; the given context is used
        // when none is available.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.posId = posId;
    }

    /** The listener; null stops all callbacks (e.g. when the owner is destroyed). */
    public void setAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }

    public InterstitialAdListener getAdListener() {
        return adListener;
    }

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }

    public void load() {
        // A reload starts over: the old view is destroyed before the new one is made, so only one
        // page is alive.
        ready = false;
        shown = false;
        if (adView != null) {
            adView.destroy();
        }
        adView = new CommonAdView(context);
        adView.setPosId(posId);
        adView.setRequestMode(requestMode);
        // The page must have rendered before the ad counts as ready, so show() never opens a
        // blank screen.
        adView.setBannerNeedPrepareView(true);
        adView.setCommonAdLoadListener(new CommonAdView.LoadListener() {
            @Override
            public void onLoadSuccess(CommonAdView view) {
                // ready is set before the callback, so isReady() is already true inside
                // onAdLoaded.
                ready = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLoadFailed(CommonAdView view, int code) {
                ready = false;
                if (adListener != null) {
                    adListener.onAdLoadFailed(code);
                }
            }

            @Override
            public void onAdImpression() {
                if (adListener != null) {
                    adListener.onAdDisplayed();
                }
            }

            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
        adView.loadAd();
    }

    /** Loaded and not shown yet. */
    public boolean isReady() {
        // adView is null after onDismissed or destroy, so the ad is then never ready.
        return ready && !shown && adView != null;
    }

    /** Opens the ad; false when it is not ready or the activity could not start. */
    public boolean show() {
        if (!isReady()) {
            return false;
        }
        // A view can have only one parent, so it is detached before the activity adds it.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // If the activity fails to start, shown stays false and show() can be tried again.
        shown = InterstitialAdActivity.start(context, this);
        return shown;
    }

    /** The rendered ad view, for the activity. */
    public CommonAdView getAdView() {
        return adView;
    }

    /** Called by the activity when the user closed the ad. */
    public void onDismissed() {
        // A dismissed ad is spent; load() must run again before the next show.
        ready = false;
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (adListener != null) {
            adListener.onAdDismissed();
        }
    }

    public void destroy() {
        // The listener is cleared first, so destroying the view triggers no callbacks.
        adListener = null;
        ready = false;
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
