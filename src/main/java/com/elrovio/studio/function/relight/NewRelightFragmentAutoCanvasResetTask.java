/*
 * Queued by the relight mode observer when auto mode is chosen, and run once the model is ready.
 * invoke calls resetCanvasOffset, which posts a main-thread job that reapplies the canvas
 * container padding. The job reads the fragment's top offset when it runs, not when it was queued,
 * and keeps the container's current right padding.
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
 * Same canvas reset for auto mode, reading the top offset set just before this was queued.
 */
final class NewRelightFragmentAutoCanvasResetTask extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The observer that queued this task; its fragment field is the only route to the view model
     * and the top offset.
     */
    final NewRelightFragmentRelightModeObserver this$0;

    NewRelightFragmentAutoCanvasResetTask(NewRelightFragmentRelightModeObserver observer) {
        super(0);
        this.this$0 = observer;
    }

    public final void resetCanvasOffset() {
        ANRTrace.e(4424);
        // The padding change is posted to the main thread because the model-ready callback may run
        // elsewhere.
        MainThread2.post(new Runnable() {
            public final void run() {
                // In auto mode the offset is frameWidthSmall2 alone, so the top padding becomes
                // frameWidthSmall2 - itemHeightDefault, which is smaller than the manual value by
                // the companion's extra manual height.
                ANRTrace.e(4405);
                ((BaseSubFragment) NewRelightFragmentAutoCanvasResetTask.this.this$0.fragment).getStudioViewModel().getCanvasContainer().applyContainerPaddingDefaults(((BaseSubFragment) NewRelightFragmentAutoCanvasResetTask.this.this$0.fragment).getStudioViewModel().getCanvasContainer().getCurrentPaddingRight(), NewRelightFragmentAutoCanvasResetTask.this.this$0.fragment.getTopOffset() - StudioLayoutSizes.INSTANCE.getItemHeightDefault(), true, null);
                ANRTrace.a(4405);
            }
        });
        ANRTrace.a(4424);
    }

    @Override
    public Object invoke() {
        ANRTrace.e(4423);
        resetCanvasOffset();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(4423);
        return unit;
    }
}
