/*
 * Forwards each frame of a value animator to NewCaptureView.updateFrame, so one animator can drive
 * that view's drawing.
 */
package com.elrovio.autocamera;

import android.animation.ValueAnimator;

public final class CaptureViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final NewCaptureView captureView;

    public CaptureViewUpdateListener(NewCaptureView captureView) {
        this.captureView = captureView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        captureView.updateFrame(valueAnimator);
    }
}
