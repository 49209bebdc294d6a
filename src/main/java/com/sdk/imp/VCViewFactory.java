package com.sdk.imp;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.sdk.api.VideoCardAd;
import com.sdk.imp.internal.loader.Ad;

import java.util.HashMap;

/**
 * Creates the video card view for an ad: landscape views for ads wider than tall, portrait views
 * otherwise, and the TextureView-free "Under21" variants below Android 5.0.
 */
public final class VCViewFactory {

    private static final String TAG = "VCViewFactory";

    private VCViewFactory() {
    }

    /**
     * @return the bound view, or null when the ad could not be bound (missing video, unreadable
     *         file, ...) or the view could not be created
     */
    public static VCViewBase create(Context context, VideoCardAd videoCard, Ad ad,
                                    HashMap<String, String> htmlMap, VastModel vastModel,
                                    VideoCardAd.ViewEventListener listener, ViewConfig config,
                                    String extraData) {
        if (context == null || ad == null) {
            return null;
        }
        // Square ads (width equal to height) get the portrait views.
        boolean landscape = ad.getWidth() > ad.getHeight();
        // LOLLIPOP is API 21, which matches the Under21 names.
        boolean legacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
        VCViewBase view;
        try {
            if (landscape) {
                view = legacy ? new Under21VCViewL(context, config) : new VCViewL(context, config);
            } else {
                view = legacy ? new Under21VCViewP(context, config) : new VCViewP(context, config);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "create: view creation failed", e);
            return null;
        }
        // The listener is set before bindAd so that events raised while binding reach it.
        view.setListener(listener);
        // The ad's position id is used as the id the ad is shown under.
        if (!view.bindAd(videoCard, ad.getPosid(), ad, htmlMap, vastModel, extraData)) {
            // A view that failed to bind is released so that no player is left holding resources.
            view.release();
            return null;
        }
        return view;
    }
}
