package com.sdk.imp;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.sdk.api.VideoCardAd;
import com.sdk.imp.internal.loader.Ad;

import java.util.HashMap;

/**
 * Base of the video card views (landscape/portrait, and the variants for API levels below 21).
 * VideoCardAd only talks to this type: it binds the ad, forwards playback commands and reads the
 * control views so the host can restyle them. Controls are laid out in a RelativeLayout, which
 * the subclasses rely on when they apply {@link ViewConfig.ViewRule} margins.
 */
public abstract class VCViewBase extends RelativeLayout {

    public VCViewBase(Context context) {
        super(context);
    }

    /**
     * Binds an ad to the view and prepares playback.
     *
     * @param videoCard the owning ad, used for event reports
     * @param adId      id the ad is shown under
     * @param ad        the ad
     * @param htmlMap   local video paths by ad html
     * @param vastModel the parsed VAST document
     * @param extraData extra data for the tracking agent (the host package for app-locker ads)
     * @return false if anything needed for playback is missing
     */
    public abstract boolean bindAd(VideoCardAd videoCard, String adId, Ad ad,
                                   HashMap<String, String> htmlMap, VastModel vastModel, String extraData);

    public abstract void setListener(VideoCardAd.ViewEventListener listener);

    public abstract void setOnViewClickListener(View.OnClickListener listener);

    public abstract void setVideoAspectRatio(float ratio);

    public abstract void mute();

    public abstract void unmute();

    /** Pauses playback, e.g. when the host goes to the background. */
    public abstract void onPause();

    /** Resumes playback, or shows the end card when the video has already finished. */
    public abstract void onResume();

    /** Stops the player for good. */
    public abstract void release();

    public abstract VastAgent getVastAgent();

    public abstract View getCountDownVIew();

    public abstract View getLearnMoreView();

    public abstract View getMuteView();

    public abstract View getProgressBarView();

    public abstract View getReplayView();

    public abstract View getSkipView();

    public abstract View getSponsoredView();

    /**
     * Callers may use either name; subclasses implement only getCountDownVIew.
     */
    public View getCountDownView() {
        return getCountDownVIew();
    }

    /**
     * pause and resume forward to onPause and onResume, so subclasses implement only those.
     */
    public void pause() {
        onPause();
    }

    public void resume() {
        onResume();
    }

    /** Starts playback; resuming from position 0 is the same as starting. */
    public void start() {
        // start goes through onResume, so what onResume does for a finished video also happens
        // here.
        onResume();
    }

    /** Releases the player and detaches the view from its parent. */
    public void destroy() {
        // The player is released first; then the view leaves its parent so the host keeps no dead
        // card.
        release();
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    /** Lays the controls out again after the host changed their rules or the view size. */
    public void relayout() {
        // requestLayout re-measures; invalidate redraws even when the size did not change.
        requestLayout();
        invalidate();
    }
}
