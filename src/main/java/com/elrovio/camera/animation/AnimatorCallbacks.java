package com.elrovio.camera.animation;

/** Static bridges for listeners whose callbacks have nothing to add. */
public final class AnimatorCallbacks {

    private AnimatorCallbacks() {
    }

    /** The default repeat callback: nothing happens on a repeat. */
    public static void onAnimationRepeat(FloatAnimator.AnimationListener listener, FloatAnimator animator) {
    }

    public static void apply(FloatAnimator.AnimationListener l, final FloatAnimator animator) {
    }

    /** The default cancel callback (studiofn2: as the filter tab's tips helper calls it): nothing happens on a cancel. */
    public static void onAnimationCancel(FloatAnimator.AnimationListener listener, FloatAnimator animator) {
    }
}
