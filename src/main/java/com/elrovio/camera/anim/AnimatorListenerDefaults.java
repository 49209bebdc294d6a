package com.elrovio.camera.anim;

import com.elrovio.camera.animation.FloatAnimator;

/**
 * The float animator listener's default callbacks, for listeners that hand a callback they do not
 * use back to the default: a repeat changes nothing.
 */
public final class AnimatorListenerDefaults {

    private AnimatorListenerDefaults() {
    }

    public static void onAnimationRepeat(FloatAnimator.AnimationListener listener, FloatAnimator animator) {
        // The listener's own state is untouched by a repeat; its update calls carry the values.
    }
}
