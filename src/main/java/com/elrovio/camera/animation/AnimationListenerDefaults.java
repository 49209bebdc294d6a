package com.elrovio.camera.animation;

/**
 * The float animator listener's default callbacks, for listeners that hand a callback they do not
 * use back to the default: a cancel changes nothing, the end call that follows it does the rest.
 */
public final class AnimationListenerDefaults {

    private AnimationListenerDefaults() {
    }

    /**
     * Listener and animator are unused; a listener's own cancel callback can forward here and
     * leave its cleanup to onAnimationEnd.
     */
    public static void onAnimationCancel(FloatAnimator.AnimationListener listener, FloatAnimator animator) {
        // Nothing to undo: FloatAnimator calls onAnimationEnd after a cancel.
    }
}
