/*
 * Wraps one ValueAnimator of floats that AnimUtils.create hands to a configuring block. The block
 * sets values, duration, interpolator and callbacks, and the caller starts it later.
 */
package com.renvozo.common.animutil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

/**
 * A float animator set up by a configuring block ({@link AnimUtils#create}): values, duration and interpolator,
 * with the update block called with each animated value and the end block with the animator.
 */
public class AnimatorWrapper {
    private final ValueAnimator animator = new ValueAnimator();
    private Function1 onUpdate;
    private Function1 onEnd;

    public AnimatorWrapper() {
        // onUpdate is read on every frame, so it may be set or replaced while running. It receives
        // the current animated value, a Float because the values come from setValues.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (onUpdate != null) {
                    onUpdate.invoke(animation.getAnimatedValue());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end block gets the ValueAnimator itself, not this wrapper.
                if (onEnd != null) {
                    onEnd.invoke(animation);
                }
            }
        });
    }

    public void start() {
        animator.start();
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /**
     * Values are the key points in order; for example {0, 1} goes from 0 to 1 over the duration.
     */
    public void setValues(float[] values) {
        animator.setFloatValues(values);
    }

    /**
     * Without this call the ValueAnimator default of 300 ms applies.
     */
    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setOnUpdate(Function1 onUpdate) {
        this.onUpdate = onUpdate;
    }

    public void setOnEnd(Function1 onEnd) {
        this.onEnd = onEnd;
    }
}
