package com.elrovio.studio.function.relight;

import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;

/**
 * Posted so it starts after pending layout. It moves the panel down by the panel height over 250
 * ms, then runs action through AnimatorEndListener.
 * For the manual fragment it moves the container down by the small frame height over 250 ms, then
 * hands the pending callback to SlideOutEndListener.
 */
final class SlideOutRunnable implements Runnable {

   final RelightAutoFragment fragment;
   final RelightManualFragment manualFragment;
   final Function0 action;
   final Function0 callback;

   SlideOutRunnable(RelightAutoFragment fragment, Function0 action) {
      this.fragment = fragment;
      this.manualFragment = null;
      this.action = action;
      this.callback = action;
   }

   SlideOutRunnable(RelightManualFragment fragment, Function0 function0) {
      this.fragment = null;
      this.manualFragment = fragment;
      this.action = function0;
      this.callback = function0;
   }

   @Override
   public final void run() {
      if (manualFragment != null) {
         ANRTrace.e(29892);
         RelightManualFragment.bindingOf(manualFragment).container.animate().setDuration(250).withLayer().setInterpolator(
                 new ExitInterpolator()).translationY(
                 StudioLayoutSizes.INSTANCE.getFrameHeightSmall()).setListener(
                 new SlideOutEndListener(this)).start();
         ANRTrace.a(29892);
         return;
      }
      ANRTrace.e(459);
      RelightAutoFragment.viewBindingOf(fragment)
              .frameLayout.animate().setDuration(250L).withLayer()
              .setInterpolator(new ExitInterpolator())
              .translationY(StudioLayoutSizes.INSTANCE.getPanelHeight()).setListener(new AnimatorEndListener(this))
              .start();
      ANRTrace.a(459);
   }
}
