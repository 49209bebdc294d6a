package com.elrovio.studio.function.relight;

import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;

/**
 * Moves the container down by the small frame height over 250 ms, then hands the pending callback
 * to SlideOutEndListener.
 */
final class SlideOutRunnable implements Runnable {
    final RelightManualFragment fragment;
    final Function0 callback;

    SlideOutRunnable(RelightManualFragment fragment, Function0 function0) {
        this.fragment = fragment;
        this.callback = function0;
    }

    @Override
    public final void run() {
        ANRTrace.e(29892);
        RelightManualFragment.bindingOf(fragment).container.animate().setDuration(250).withLayer().setInterpolator(
                new ExitInterpolator()).translationY(
                StudioLayoutSizes.INSTANCE.getFrameHeightSmall()).setListener(
                new SlideOutEndListener(this)).start();
        ANRTrace.a(29892);
    }
}
