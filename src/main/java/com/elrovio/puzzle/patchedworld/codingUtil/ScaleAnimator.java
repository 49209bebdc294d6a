/*
 * Builds a decelerating ValueAnimator that drives one transform's matrix scale from its current
 * value to a target, and invalidates the view on each frame. Call setTargetScale before
 * createAnimator, because the start value is read when the animator is created.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScaleAnimator extends TransformAnimator {

    private static final float UNSET_VALUE = -1f;

    private float startScale;
    private float targetScale;

    public ScaleAnimator(@NonNull MatrixTransform transform, @NonNull View view) {
        super(transform, view);
        startScale = UNSET_VALUE;
        targetScale = UNSET_VALUE;
    }

    @Override public ValueAnimator createAnimator(@Nullable final ValueAnimator.AnimatorUpdateListener extraUpdateListener) {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(
                MatrixUtils.getScale(transform.matrix), targetScale);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.addUpdateListener(animation -> applyScale(extraUpdateListener, animation));
        return scaleAnimator;
    }

    public ScaleAnimator setTargetScale(final float amount) {
        targetScale = amount;
        return this;
    }

    private void applyScale(ValueAnimator.AnimatorUpdateListener extraUpdateListener, ValueAnimator animator) {
        float v = Float.parseFloat(animator.getAnimatedValue().toString());
        float prevScale = MatrixUtils.getScale(transform.matrix);
        // Each frame applies only the ratio between the animated and current scale. With a current
        // scale of 2 and an animated value of 1.8, the matrix is post-scaled by 0.9 about the
        // target's translation point.
        float mDeltaScale = v / prevScale;
        transform.matrix.postScale(mDeltaScale, mDeltaScale,
                transform.target.getTranslateX(), transform.target.getTranslateY());
        View mView = viewRef.get();
        if (mView != null) {
            mView.invalidate();
        }
        if (extraUpdateListener != null) {
            extraUpdateListener.onAnimationUpdate(animator);
        }
    }
}
