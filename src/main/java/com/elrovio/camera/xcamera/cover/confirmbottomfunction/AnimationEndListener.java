/*
 * Adapts a Kotlin no-argument function into an Animator listener so the function runs when an
 * animation ends; WaterMarkFragment uses it to run its action after the panel slides down.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    final Function0 action;

    AnimationEndListener(Function0 action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        ANRTrace.e(41111);
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // This also runs when the animation is cancelled, because Animator reports an end after a
        // cancel.
        this.action.invoke();
        ANRTrace.a(41111);
    }
}
