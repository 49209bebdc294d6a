/*
 * Reacts to changes of the relight mode flag: onChanged forwards to applyRelightMode, which shows
 * the manual sub-fragment for true and the auto sub-fragment for false. Each branch enables or
 * disables the canvas layers, requests a render from the matching processor and restarts the slide
 * animator. It then updates the fragment's top offset and queues a canvas reset task that reads
 * that offset once the model is ready. Setting the offset before the task is queued is what lets
 * the task see the new value.
 */
package com.elrovio.studio.function.relight;

import androidx.lifecycle.Observer;

import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.layer.MultiFaceSelectLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.util.FunctionConfig;
import com.elrovio.util.XFunctionFragmentHelper;
import com.res.ANRTrace;

/**
 * Observes the manual/auto toggle and switches the sub-fragment, layers, processor and panel
 * height to match. A null value is ignored.
 */
final class NewRelightFragmentRelightModeObserver<T> implements Observer<Boolean> {
    /**
     * The fragment whose helper, layers, processors and animator the observer drives.
     */
    final NewRelightFragment fragment;

    NewRelightFragmentRelightModeObserver(NewRelightFragment newRelightFragment) {
        this.fragment = newRelightFragment;
    }

    /**
     * Does nothing for null, so a LiveData value that is not set leaves the current mode in place.
     */
    public final void applyRelightMode(Boolean bool) {
        ANRTrace.e(26086);
        if (bool != null) {
            if (bool.booleanValue()) {
                // True means manual mode. The auto flag is cleared after switching, which is the
                // reverse of the order in the auto branch.
                XFunctionFragmentHelper.showFunction$default(NewRelightFragment.getFunctionHelperOf(this.fragment), new FunctionConfig("RelightManual", RelightManualFragment.class), null, 2, null);
                NewRelightFragment.setAutoModeOf(this.fragment, false);
                // With several faces, the face picker layer is enabled along with the relight
                // layer.
                if (NewRelightFragment.getViewModelOf(this.fragment).isMultiFace()) {
                    // The multi-face layer may be null, so it is checked before it is enabled.
                    MultiFaceSelectLayer layer = NewRelightFragment.getMultiFaceLayerOf(this.fragment);
                    if (layer != null) {
                        layer.setLayerEnabled(true);
                    }
                    NewRelightFragment.getRelightLayerOf(this.fragment).setLayerEnabled(true);
                }
                // The relight layer is also enabled for a single face. Without a face it stays
                // off.
                if (NewRelightFragment.getViewModelOf(this.fragment).hasFace()) {
                    NewRelightFragment.getRelightLayerOf(this.fragment).setLayerEnabled(true);
                }
                // Only the processor of the new mode is asked to render; the other processor is
                // not touched here.
                BaseEffectProcessor.requestRender(NewRelightFragment.getManualProcessorOf(this.fragment), false, null, 3, null);
                // The animator is cancelled before it restarts so a quick toggle does not run two
                // slides at once.
                NewRelightFragment.getSlideAnimatorOf(this.fragment).cancel();
                NewRelightFragment.getSlideAnimatorOf(this.fragment).start();
                // The manual panel is taller by the extra manual height, and the canvas reset
                // reads this offset.
                this.fragment.setTopOffset(StudioLayoutSizes.INSTANCE.getFrameWidthSmall2() + NewRelightFragment.Companion.getManualExtraHeight());
                // The task is queued after setTopOffset so the posted padding job reads the manual
                // offset.
                this.fragment.runWhenModelReady(new NewRelightFragmentManualCanvasResetTask(this));
            } else {
                // False selects auto mode and shows the RelightAuto sub-fragment through the same
                // helper.
                XFunctionFragmentHelper.showFunction$default(NewRelightFragment.getFunctionHelperOf(this.fragment), new FunctionConfig("RelightAuto", RelightAutoFragment.class), null, 2, null);
                // Auto mode has no on-canvas controls, so both layers are switched off whatever
                // the face count.
                MultiFaceSelectLayer layer = NewRelightFragment.getMultiFaceLayerOf(this.fragment);
                if (layer != null) {
                    layer.setLayerEnabled(false);
                }
                NewRelightFragment.getRelightLayerOf(this.fragment).setLayerEnabled(false);
                BaseEffectProcessor.requestRender(NewRelightFragment.getAutoProcessorOf(this.fragment), false, null, 3, null);
                NewRelightFragment.setAutoModeOf(this.fragment, true);
                NewRelightFragment.getSlideAnimatorOf(this.fragment).cancel();
                NewRelightFragment.getSlideAnimatorOf(this.fragment).start();
                // Example: with no extra manual height added, the auto reset later yields a top
                // padding of frameWidthSmall2 - itemHeightDefault.
                this.fragment.setTopOffset(StudioLayoutSizes.INSTANCE.getFrameWidthSmall2());
                this.fragment.runWhenModelReady(new NewRelightFragmentAutoCanvasResetTask(this));
            }
        }
        ANRTrace.a(26086);
    }

    @Override
    public void onChanged(Boolean bool) {
        ANRTrace.e(26085);
        // There is no check against the current mode, so a repeated value runs the full switch
        // again.
        applyRelightMode(bool);
        ANRTrace.a(26085);
    }
}
