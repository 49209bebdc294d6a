/*
 * Queued by the relight mode observer when manual mode is chosen, and run once the model is ready.
 * invoke calls resetCanvasOffset, which posts a main-thread job that reapplies the canvas
 * container padding from the fragment's top offset and the container's current right padding.
 */
package com.elrovio.studio.function.relight;

import com.elrovio.studio.StudioCanvasContainer;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Resets the canvas padding for manual mode once the model is ready.
 */
final class NewRelightFragmentManualCanvasResetTask extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The owning observer; the posted job reaches the fragment through it.
     */
    final NewRelightFragmentRelightModeObserver this$0;

    NewRelightFragmentManualCanvasResetTask(NewRelightFragmentRelightModeObserver observer) {
        super(0);
        this.this$0 = observer;
    }

    public final void resetCanvasOffset() {
        ANRTrace.e(1627);
        // The padding change is posted to the main thread because the model-ready callback may run
        // elsewhere.
        MainThread2.post(new Runnable() {
            // Example: the observer sets the offset to frameWidthSmall2 + manualExtraHeight, so
            // the top padding is frameWidthSmall2 + manualExtraHeight - itemHeightDefault, larger
            // than auto mode's by manualExtraHeight.
            public final void run() {
                ANRTrace.e(30694);
                // The top padding is the fragment's top offset minus the default item height. The
                // right padding stays as it is, animated, with no callback.
                ((BaseSubFragment) NewRelightFragmentManualCanvasResetTask.this.this$0.fragment).getStudioViewModel().getCanvasContainer().applyContainerPaddingDefaults(((BaseSubFragment) NewRelightFragmentManualCanvasResetTask.this.this$0.fragment).getStudioViewModel().getCanvasContainer().getCurrentPaddingRight(), NewRelightFragmentManualCanvasResetTask.this.this$0.fragment.getTopOffset() - StudioLayoutSizes.INSTANCE.getItemHeightDefault(), true, null);
                ANRTrace.a(30694);
            }
        });
        ANRTrace.a(1627);
    }

    @Override
    public Object invoke() {
        ANRTrace.e(1626);
        // Unit is returned so the task matches the Function0 shape that runWhenModelReady takes.
        resetCanvasOffset();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(1626);
        return unit;
    }
}
