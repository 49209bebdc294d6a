/*
 * Wraps one LayerItemFrame in a Kotlin Function0 whose invoke flattens that frame's focus view,
 * setting its elevation to zero, and returns Unit.
 */
package com.elrovio.studio;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LayerManageListLayoutContainerElevationResetCallback extends Lambda implements Function0 {
    /**
     * Captured at construction; every invoke acts on this same frame, so the callback is tied to
     * one item.
     */
    final LayerItemFrame $itemFrame;

    LayerManageListLayoutContainerElevationResetCallback(LayerItemFrame layerItemFrame) {
        super(0);
        this.$itemFrame = layerItemFrame;
    }

    @Override // Function0
    public Object invoke() {
        ANRTrace.e(13282);
        resetElevation();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(13282);
        return unit;
    }

    /**
     * Puts the focus view back to zero elevation once the attach drag finishes.
     */
    public final void resetElevation() {
        ANRTrace.e(13283);
        this.$itemFrame.getFocusView().setElevation(0.0f);
        ANRTrace.a(13283);
    }
}
