/*
 * Sets its view gone when an animation ends. hideView attaches it so a faded panel stops taking
 * layout space, and cancelling also reaches this method.
 */
package com.elrovio.studio.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
   final View view;

   HideAnimatorListener(View view) {
      this.view = view;
   }

   @Override
   public void onAnimationEnd(@Nullable Animator animation) {
      ANRTrace.enter(30761);
      ViewUtils.gone(this.view);
      ANRTrace.exit(30761);
   }
}
