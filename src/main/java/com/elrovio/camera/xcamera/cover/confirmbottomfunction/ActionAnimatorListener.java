/*
 * Adapts an animation's end callback to a stored Kotlin function: when the animation ends, the
 * superclass no-op runs and then the action is invoked; the fragment's exit slide uses this.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;

public final class ActionAnimatorListener extends AnimatorListenerAdapter {
    final Function0 action;

    ActionAnimatorListener(Function0 action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        ANRTrace.e(40014);
        super.onAnimationEnd(animator);
        action.invoke();
        ANRTrace.a(40014);
    }
}
