/*
 * Plays an inertial slide: a decelerating animator runs a point from the origin to the target
 * given to setTarget. On each frame the step since the previous frame is added to the transform's
 * matrix and to its target, and then the owner view is redrawn. setTarget should come before each
 * createAnimator, because buildAnimator reads the target when it builds and the per-frame deltas
 * assume lastX and lastY start at zero.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.animation.PointFEvaluator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InertiaAnimator extends TransformAnimator {
    private float targetX = 0.0f, targetY = 0.0f;
    /**
     * Holds the last animated point that was applied, so each frame moves only by the difference
     * from it and the moves across a run add up to the target.
     */
    private float lastX = 0.0f, lastY = 0.0f;

    public InertiaAnimator(@NonNull final MatrixTransform item, @NonNull final View owner) {
        super(item, owner);
    }

    public InertiaAnimator setTarget(final float x, final float y) {
        targetX = x;
        targetY = y;
        lastX = 0.0f;
        lastY = 0.0f;
        return this;
    }

    /**
     * 惯性动画
     */
    ValueAnimator buildAnimator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ValueAnimator animator = ValueAnimator.ofObject(new PointFEvaluator(), new PointF(0.0f, 0.0f), new PointF(targetX, targetY));
            animator.setInterpolator(new DecelerateInterpolator());
            return animator;
        }
        // Below Lollipop no animator is built, so createAnimator returns null and attaches no
        // listener.
        return null;
    }

    private void applyAnimatedOffset(final AnimatorUpdateListener listener, final ValueAnimator animation) {
        final PointF current = (PointF) animation.getAnimatedValue();
        // Example: frames at (30,0) and then (50,0) translate by 30 and then by 20.
        final float dx = current.x - lastX;
        final float dy = current.y - lastY;
        transform.matrix.postTranslate(dx, dy);
        transform.target.translateBy(dx, dy);
        lastX = current.x;
        lastY = current.y;
        final View owner = viewRef.get();
        if (owner != null) {
            owner.invalidate();
        }
        if (listener != null) {
            listener.onAnimationUpdate(animation);
        }
    }

    @Override
    public ValueAnimator createAnimator(@Nullable final AnimatorUpdateListener listener) {
        final ValueAnimator result = buildAnimator();
        if (result != null) {
            result.addUpdateListener(animation -> dispatchUpdate(listener, animation));
        }
        return result;
    }

    public void dispatchUpdate(final AnimatorUpdateListener listener, final ValueAnimator animation) {
        applyAnimatedOffset(listener, animation);
    }

}
