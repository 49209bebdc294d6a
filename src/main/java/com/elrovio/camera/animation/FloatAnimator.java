package com.elrovio.camera.animation;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Wraps a float ValueAnimator and passes its callbacks on to one AnimationListener. This object
 * registers itself as the update, lifecycle and pause listener.
 */
public class FloatAnimator implements Animator.AnimatorListener, Animator.AnimatorPauseListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Callbacks of a FloatAnimator. Every method has an empty default, and each callback has two
     * names: the animator calls onStart/onRepeat/onCancel/onEnd/onUpdate, which by default hand on
     * to onAnimationStart/onAnimationRepeat/onAnimationCancel/onAnimationEnd/onAnimationUpdate, so
     * a listener may override either name.
     */
    public interface AnimationListener {
        default void onAnimationStart(FloatAnimator animator) {
            onAnimationBegin(animator);
        }

        /** The start under the name the view transitions use. */
        default void onAnimationBegin(FloatAnimator animator) {
        }

        default void onAnimationRepeat(FloatAnimator animator) {
        }

        default void onAnimationCancel(FloatAnimator animator) {
        }

        default void onAnimationEnd(FloatAnimator animator) {
        }

        /** Called on every frame with the animation fraction and the animated value. */
        default void onAnimationUpdate(float fraction, float value) {
        }

        default void onStart(FloatAnimator animator) {
            onAnimationStart(animator);
        }

        default void onRepeat(FloatAnimator animator) {
            onAnimationRepeat(animator);
        }

        default void onCancel(FloatAnimator animator) {
            onAnimationCancel(animator);
        }

        default void onEnd(FloatAnimator animator) {
            onAnimationEnd(animator);
        }

        default void onUpdate(float fraction, float value) {
            onAnimationUpdate(fraction, value);
        }
    }

    /** Same as {@link AnimationListener}. */
    public interface AnimatorListener extends AnimationListener {
    }

    /** Same as {@link AnimationListener}, as a base class: its users call super.onAnimationStart/Update. */
    public static class Listener implements AnimationListener {
    }

    /** Same as {@link AnimationListener}. */
    public interface EasyFloatListener extends AnimationListener {
    }

    /** A base class for listeners that override only the callbacks they need. */
    public static class FloatAnimatorListener implements AnimationListener {
    }

    private ValueAnimator animator;
    private boolean started = false;
    private AnimationListener listener;
    private boolean cancelled = false;

    /**
     * Private, so instances come only from create. The values go unchanged to
     * ValueAnimator.ofFloat.
     */
    private FloatAnimator(float... values) {
        animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.addPauseListener(this);
    }

    /** Same as {@link #create}. */
    public static FloatAnimator ofFloat(float... values) {
        return create(values);
    }

    public static FloatAnimator create(float... values) {
        return new FloatAnimator(values);
    }

    /**
     * The flag is set before cancelling so that the onAnimationEnd fired after onAnimationCancel
     * is swallowed. Listeners then see onCancel but never onEnd for that run.
     */
    public void cancel() {
        cancelled = true;
        animator.cancel();
    }

    /**
     * Puts a stopped animator back at its first value and clears the cancel flag, ready for the
     * next start.
     */
    public void reset() {
        cancelled = false;
        started = false;
        animator.setCurrentFraction(0f);
    }

    public FloatAnimator setDuration(long millis) {
        animator.setDuration(millis);
        return this;
    }

    public FloatAnimator setInterpolator(TimeInterpolator interpolator) {
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return this;
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public FloatAnimator setRepeatCount(int count) {
        animator.setRepeatCount(count);
        return this;
    }

    public FloatAnimator setRepeatRestart() {
        animator.setRepeatMode(ValueAnimator.RESTART);
        return this;
    }

    public FloatAnimator setRepeatReverse() {
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return this;
    }

    public FloatAnimator setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    /** Same as {@link #setListener}. */
    public FloatAnimator setAnimationListener(AnimationListener listener) {
        return setListener(listener);
    }

    /** Same as {@link #setListener}. */
    public FloatAnimator setAnimatorListener(AnimationListener listener) {
        return setListener(listener);
    }

    /**
     * Clears the flag so a restarted run reports onEnd again. The delay is reset because the
     * ValueAnimator keeps the last start delay.
     */
    public void start() {
        cancelled = false;
        animator.setStartDelay(0);
        animator.start();
    }

    public void startWithDelay(long delay) {
        // Clears the cancel flag for the same reason as start().
        cancelled = false;
        animator.setStartDelay(delay);
        animator.start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // On a cancelled run, started was already cleared by onAnimationCancel.
        if (cancelled) {
            return;
        }
        started = false;
        if (listener != null) {
            listener.onEnd(this);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        started = true;
        if (listener != null) {
            listener.onStart(this);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Updates before onAnimationStart, or after cancel or end, are dropped.
        if (!started) {
            return;
        }
        if (listener == null) {
            return;
        }
        final float fraction = animation.getAnimatedFraction();
        // The animated value is a Float because the animator was built with ofFloat.
        final float value = (float) animation.getAnimatedValue();
        listener.onUpdate(fraction, value);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        started = false;
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (listener != null) {
            listener.onRepeat(this);
        }
    }


    /**
     * Pause and resume are not passed on to the listener.
     */
    @Override
    public void onAnimationPause(Animator animation) {

    }

    @Override
    public void onAnimationResume(Animator animation) {

    }

    /** Same as {@link #startWithDelay(long)}. */
    public void startDelayed(long delay) {
        startWithDelay(delay);
    }

    /** Same as {@link #setRepeatReverse()}. */
    public FloatAnimator repeatReverse() {
        return setRepeatReverse();
    }

    /** Same as {@link #setRepeatRestart()}. */
    public FloatAnimator repeatRestart() {
        return setRepeatRestart();
    }

    /** Runs at an even pace (a linear interpolator). */
    public FloatAnimator linear() {
        return setInterpolator(new android.view.animation.LinearInterpolator());
    }
}
