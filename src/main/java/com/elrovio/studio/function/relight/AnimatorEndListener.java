/*
 * Listener for the panel's slide-out animation started by SlideOutRunnable: when that animation
 * ends, it runs the runnable's stored action. A cancelled animation also reaches onAnimationEnd,
 * so callers clear the listener before cancelling.
 */
package com.elrovio.studio.function.relight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

   final SlideOutRunnable owner;

   AnimatorEndListener(SlideOutRunnable owner) {
      this.owner = owner;
   }

   @Override
   public void onAnimationEnd(@NonNull Animator animation) {
      ANRTrace.e(25143);
      Intrinsics.checkNotNullParameter(animation, "animation");
      super.onAnimationEnd(animation);
      this.owner.action.invoke();
      ANRTrace.a(25143);
   }
}
