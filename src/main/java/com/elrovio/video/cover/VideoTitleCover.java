/*
 * Animates a layout that slides down into place when the player controls appear and slides back up
 * when they hide. The layout is inflated on play state changes, put into its hidden pose in
 * onBindingInflated, and animated in onControlsVisibilityChanged.
 */
package com.elrovio.video.cover;

import android.widget.RelativeLayout;

import com.elrovio.beautyplus.databinding.VideoCoverVideoTitleBinding;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.SmoothInterpolator;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

public final class VideoTitleCover extends VideoCover<VideoCoverVideoTitleBinding> {
    @Override
    public void onPlayStateChanged(int status) {
        ANRTrace.begin(19354);
        super.onPlayStateChanged(status);
        inflateBinding();
        ANRTrace.end(19354);
    }

    @Override
    public void onControlsVisibilityChanged(boolean visible) {
        ANRTrace.begin(19355);
        super.onControlsVisibilityChanged(visible);
        VideoCoverVideoTitleBinding binding = getBinding();
        if (binding != null) {
            RelativeLayout rootLayout = binding.rootLayout;
            if (rootLayout != null) {
                // Shown returns the layout to its resting offset at full opacity over 300; hidden
                // moves it 50dp up and fades it out, the opposite direction from the control bar.
                if (visible) {
                    rootLayout.animate().translationY(0.0f).alpha(1.0f).setDuration(300).setInterpolator(new SmoothInterpolator()).start();
                } else {
                    rootLayout.animate().translationY(-ViewUtils.dpToPx(50)).alpha(0.0f).setDuration(300).setInterpolator(new SmoothInterpolator()).start();
                }
            }
        }
        ANRTrace.end(19355);
    }

    @Override
    public void onBindingInflated() {
        ANRTrace.begin(19353);
        VideoCoverVideoTitleBinding binding = getBinding();
        if (binding != null) {
            RelativeLayout rootLayout = binding.rootLayout;
            if (rootLayout != null) {
                // The layout starts transparent and 50dp up, the pose the hide animation ends in,
                // so the first show animates in from there.
                rootLayout.setAlpha(0.0f);
            }
        }
        binding = getBinding();
        if (binding != null) {
            RelativeLayout rootLayout = binding.rootLayout;
            if (rootLayout != null) {
                rootLayout.setTranslationY(-ViewUtils.dpToPx(50));
            }
        }
        ANRTrace.end(19353);
    }

    public VideoTitleCover() {
        super(ResLAYOUT.video_cover_video_title);
    }
}
