/*
 * Runs the callback held by its SlideOutRunnable once the animation it listens to ends.
 * AnimatorListenerAdapter also reports an end after cancel, so a cancelled animation triggers the
 * callback too unless the listener is removed first.
 */
package com.elrovio.studio.function.relight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

public final class SlideOutEndListener extends AnimatorListenerAdapter {
    final SlideOutRunnable outer;

    SlideOutEndListener(SlideOutRunnable runnable) {
        this.outer = runnable;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        ANRTrace.e(19017);
        super.onAnimationEnd(animator);
        outer.callback.invoke();
        ANRTrace.a(19017);
    }
}
