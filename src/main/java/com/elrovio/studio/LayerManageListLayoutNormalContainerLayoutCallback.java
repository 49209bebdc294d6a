/*
 * Positions one LayerItemFrame's focus view as a Kotlin Function0: invoke runs applyTranslation,
 * which copies the frame's left into translation X, subtracts the layout's scroll length from the
 * frame's top for translation Y, and then notifies the layout's child listener. Both objects are
 * fixed when the callback is built.
 */
package com.elrovio.studio;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LayerManageListLayoutNormalContainerLayoutCallback extends Lambda implements Function0 {
    final LayerItemFrame $this_apply;
    /**
     * Read afresh on each invoke, so a callback built before scrolling still uses the scroll
     * length current when it runs.
     */
    final LayerManageListLayout this$0;

    LayerManageListLayoutNormalContainerLayoutCallback(LayerItemFrame layerItemFrame, LayerManageListLayout layerManageListLayout) {
        super(0);
        this.$this_apply = layerItemFrame;
        this.this$0 = layerManageListLayout;
    }

    @Override // Function0
    public Object invoke() {
        ANRTrace.e(33698);
        applyTranslation();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(33698);
        return unit;
    }

    /**
     * Moves the focus view to its frame, shifted up by the current scroll; for example, top 300
     * with scroll 120 gives translationY 180.
     */
    public final void applyTranslation() {
        ANRTrace.e(33699);
        this.$this_apply.getFocusView().setTranslationX(this.$this_apply.getFrame().left);
        this.$this_apply.getFocusView().setTranslationY(this.$this_apply.getFrame().top - this.this$0.getScrollLength());
        // Tells the layout listener after the move, so it reads the updated position.
        OnLayoutChildListener onLayoutChildListener = this.this$0.getOnLayoutChildListener();
        if (onLayoutChildListener != null) {
            onLayoutChildListener.execute();
        }
        ANRTrace.a(33699);
    }
}
