/*
 * Second stage of the capture morph: when the blink ends, flies the capture icon to the stored
 * translation at 0.64 scale over 500 ms and forwards that end to the caller's listener.
 */
package com.elrovio.autocamera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CaptureReturnListener extends AnimatorListenerAdapter {

    final CaptureMorphAnimator owner;

    /**
     * Translation offsets from the icon's layout position, not screen coordinates.
     */
    final float targetX;
    final float targetY;
    final AnimatorListenerAdapter endListener;

    CaptureReturnListener(CaptureMorphAnimator owner,
                          float targetX,
                          float targetY,
                          AnimatorListenerAdapter endListener) {
        this.owner = owner;
        this.targetX = targetX;
        this.targetY = targetY;
        this.endListener = endListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Cancelling first stops any property animation still running on the icon so it does not
        // fight this one.
        CaptureMorphAnimator.getBinding(owner).captureIcon.animate().cancel();
        CaptureMorphAnimator.getBinding(owner).captureIcon.animate()
                .translationX(targetX)
                .translationY(targetY)
                .scaleX(0.64f)
                .scaleY(0.64f)
                .setDuration(500)
                .setListener(endListener)
                .start();
    }
}
