/*
 * Drives the 0-to-1 FloatAnimator that ProStoreViewHolder.switchSubsLayout starts. On each update
 * it moves the no-off row, the off row and the picture-title card by fractions of the item height,
 * and at the end it fixes the no-off row's visibility. The binding, the height and the direction
 * are fixed at construction and shared by all callbacks.
 */
package com.elrovio.store;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.elrovio.beautymain.widget.RoundCornerFrameLayout;
import com.elrovio.beautyplus.databinding.AdsorbentLayoutBinding;
import com.elrovio.camera.animation.AnimatorCallbacks;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * slides the no-off and off layouts over the given height
 */
public final class SubsAnimListener implements FloatAnimator.AnimationListener {
    /**
     * Binding taken from the holder when the animation was created; every callback dereferences it
     * directly.
     */
    final AdsorbentLayoutBinding binding;

    /**
     * Slide distance in pixels: the root height measured when switchSubsLayout started the
     * animation, which is above 0 for that caller.
     */
    final int height;

    /**
     * True slides to the off row and false slides back to the no-off row; it is switchSubsLayout's
     * animate flag.
     */
    final boolean subsOff;

    SubsAnimListener(AdsorbentLayoutBinding $binding, int $height, boolean subsOff) {
        this.binding = $binding;
        this.height = $height;
        this.subsOff = subsOff;
    }

    @Override
    public void onAnimationStart(@Nullable FloatAnimator animator) {
        try {
            ANRTrace.begin(17982);
        } finally {
            ANRTrace.end(17982);
        }
    }

    @Override
    public void onAnimationCancel(@Nullable FloatAnimator animator) {
        try {
            ANRTrace.begin(17983);
        }finally {
            ANRTrace.end(17983);
        }
    }

    @Override
    public void onAnimationRepeat(FloatAnimator animator) {
        AnimatorCallbacks.onAnimationRepeat(this, animator);
    }

    /**
     * Sets the final visibility: the off direction hides the no-off row, and the other direction
     * shows it and removes the picture-title card. Translations keep their last update values.
     */
    @Override
    public void onAnimationEnd(@Nullable FloatAnimator animator) {
        try {
            ANRTrace.begin(17981);
            if (subsOff) {
                RelativeLayout relativeLayout = binding.rlSubsNoOff;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlSubsNoOff");
                ViewUtils.gone(relativeLayout);
            } else {
                RelativeLayout relativeLayout = binding.rlSubsNoOff;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlSubsNoOff");
                ViewUtils.visible(relativeLayout);
                RoundCornerFrameLayout horizontalRoundCornerFrameLayout = binding.vRcPicTitleContainer;
                ViewUtils.gone(horizontalRoundCornerFrameLayout);
            }
        } finally {
            ANRTrace.end(17981);
        }
    }

    @Override
    public void onAnimationUpdate(float start, float value) {
        try {
            ANRTrace.begin(17984);
            // Example: height 150 at value 0.4 gives 60. Going off, the no-off row is at -60 while
            // the off row and card are at 90, reaching -150 and 0 at value 1. The reverse
            // direction moves the no-off row from 150 up to 0 and the other two from 0 up to -150.
            float percent = value * this.height;
            if (this.subsOff) {
                RelativeLayout relativeLayout = this.binding.rlSubsNoOff;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlSubsNoOff");
                relativeLayout.setTranslationY(-percent);
                LinearLayout linearLayout = this.binding.llSubsOff;
                linearLayout.setTranslationY((this.height - percent));
                FrameLayout frameLayout = this.binding.vRcPicTitleContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "vRcPicTitleContainer");
                frameLayout.setTranslationY((this.height - percent));
            }else {
                RelativeLayout relativeLayout = this.binding.rlSubsNoOff;
                relativeLayout.setTranslationY((this.height - percent));
                LinearLayout linearLayout = this.binding.llSubsOff;
                linearLayout.setTranslationY(-percent);
                FrameLayout frameLayout = this.binding.vRcPicTitleContainer;
                frameLayout.setTranslationY(-percent);
            }
        } finally {
            ANRTrace.end(17984);
        }
    }
}
