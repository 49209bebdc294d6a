package com.elrovio.camera.animation;

public final class AnimatorCallbacks {
    public static void apply(FloatAnimator.AnimationListener l, final FloatAnimator animator) {
    }
}
