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
final class NewRelightFragment$onInitComplete$10$$special$$inlined$let$lambda$1 extends Lambda implements kotlin.jvm.functions.Function0 {
    final NewRelightFragment$onInitComplete$10 this$0;

    NewRelightFragment$onInitComplete$10$$special$$inlined$let$lambda$1(NewRelightFragment$onInitComplete$10 newRelightFragment$onInitComplete$10) {
        super(0);
        this.this$0 = newRelightFragment$onInitComplete$10;
    }

    public final void resetCanvasOffset() {
        ANRTrace.e(1627);
        // The padding change is posted to the main thread because the model-ready callback may run
        // elsewhere.
        MainThread2.post(new Runnable() {
            public final void run() {
                ANRTrace.e(30694);
                // The top padding is the fragment's top offset minus the default item height. The
                // right padding stays as it is, animated, with no callback.
                ((BaseSubFragment) NewRelightFragment$onInitComplete$10$$special$$inlined$let$lambda$1.this.this$0.fragment).getStudioViewModel().getCanvasContainer().applyContainerPaddingDefaults(((BaseSubFragment) NewRelightFragment$onInitComplete$10$$special$$inlined$let$lambda$1.this.this$0.fragment).getStudioViewModel().getCanvasContainer().getCurrentPaddingRight(), NewRelightFragment$onInitComplete$10$$special$$inlined$let$lambda$1.this.this$0.fragment.getTopOffset() - StudioLayoutSizes.INSTANCE.getItemHeightDefault(), true, null);
                ANRTrace.a(30694);
            }
        });
        ANRTrace.a(1627);
    }

    @Override
    public Object invoke() {
        ANRTrace.e(1626);
        resetCanvasOffset();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(1626);
        return unit;
    }
}
