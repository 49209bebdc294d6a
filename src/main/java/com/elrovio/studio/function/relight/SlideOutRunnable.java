package com.elrovio.studio.function.relight;

import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;

/**
 * Posted so it starts after pending layout. It moves the panel down by the panel height over 250
 * ms, then runs action through AnimatorEndListener.
 */
final class SlideOutRunnable implements Runnable {

   final RelightAutoFragment fragment;
   final Function0 action;

   SlideOutRunnable(RelightAutoFragment fragment, Function0 action) {
      this.fragment = fragment;
      this.action = action;
   }

   @Override
   public final void run() {
      ANRTrace.e(459);
      RelightAutoFragment.viewBindingOf(fragment)
              .frameLayout.animate().setDuration(250L).withLayer()
              .setInterpolator(new ExitInterpolator())
              .translationY(StudioLayoutSizes.INSTANCE.getPanelHeight()).setListener(new AnimatorEndListener(this))
              .start();
      ANRTrace.a(459);
   }
}
