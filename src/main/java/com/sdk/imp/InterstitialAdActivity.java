/*
 * Hands a loaded interstitial from the static start method to the new activity through the pending
 * slot, which onCreate takes and empties. onCreate puts the ad's view full screen on black with a
 * close button on top. Pause and resume are passed to the ad view. onDestroy reports the dismissal
 * to the ad.
 */
package com.sdk.imp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.api.CommonAdView;
import com.sdk.api.InterstitialAd;

/**
 * Shows a loaded {@link InterstitialAd} full screen with a close button. The ad is passed through
 * a static slot because it cannot travel in an Intent; one interstitial shows at a time.
 */
public class InterstitialAdActivity extends Activity {

    private static final String TAG = "InterstitialAdActivity";
    private static InterstitialAd pending;

    private InterstitialAd interstitial;

    public static boolean start(Context context, InterstitialAd ad) {
        if (context == null || ad == null || ad.getAdView() == null) {
            return false;
        }
        // The slot is filled before the activity starts so that onCreate can find it; it is
        // cleared again if the start fails.
        pending = ad;
        Intent intent = new Intent(context, InterstitialAdActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "start: activity not declared in the manifest", e);
            pending = null;
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitial = pending;
        // Emptying the slot means a recreated instance finds null and finishes instead of showing
        // the same ad again.
        pending = null;
        CommonAdView adView = interstitial != null ? interstitial.getAdView() : null;
        if (adView == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // A view that already has a parent cannot be added to another ViewGroup, so it is detached
        // first.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        root.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ImageView close = new ImageView(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // 40 dp converted to pixels, for example 80 px at density 2.0.
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        // FrameLayout draws children in the order they were added, so the close button, added
        // after the ad, sits on top of it.
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (interstitial != null && interstitial.getAdView() != null) {
            interstitial.getAdView().resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (interstitial != null && interstitial.getAdView() != null) {
            interstitial.getAdView().pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs whether the user closed with the button or with back, so every exit reports
        // the dismissal.
        if (interstitial != null) {
            interstitial.onDismissed();
            interstitial = null;
        }
    }
}
