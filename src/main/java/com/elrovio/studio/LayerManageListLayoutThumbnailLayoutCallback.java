/*
 * A Kotlin Function0 that moves one LayerItemFrame's focus view to its frame's left and top as
 * translations, with no scroll adjustment and no listener call.
 */
package com.elrovio.studio;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LayerManageListLayoutThumbnailLayoutCallback extends Lambda implements Function0 {
    final LayerItemFrame $itemFrame;

    LayerManageListLayoutThumbnailLayoutCallback(LayerItemFrame layerItemFrame) {
        super(0);
        this.$itemFrame = layerItemFrame;
    }

    @Override // Function0
    public Object invoke() {
        ANRTrace.e(20696);
        applyPosition();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(20696);
        return unit;
    }

    /**
     * Places the focus view at its frame's top-left corner with no scroll offset, unlike the
     * container placement.
     */
    public final void applyPosition() {
        ANRTrace.e(20697);
        // Translations are relative to the view's laid-out position, so a frame left of 40 and top
        // of 60 shift the view by 40 and 60.
        this.$itemFrame.getFocusView().setTranslationX(this.$itemFrame.getFrame().left);
        this.$itemFrame.getFocusView().setTranslationY(this.$itemFrame.getFrame().top);
        ANRTrace.a(20697);
    }
}
