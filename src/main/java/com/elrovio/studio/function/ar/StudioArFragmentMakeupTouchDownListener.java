/*
 * Handles the start of a touch on the makeup seek bar by clearing the AR view model's selected
 * material. The boxed invoke unboxes its Number and forwards it; saving and rendering are left to
 * the progress and release handlers.
 */
package com.elrovio.studio.function.ar;

import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Start-touch handler for the makeup seek bar, mirroring the beauty one: it clears the
 * selected-material marker.
 */
final class StudioArFragmentMakeupTouchDownListener extends Lambda implements Function1 {
    final ArMaterial arMaterial;
    final int progress;
    final StudioArFragment fragment;

    StudioArFragmentMakeupTouchDownListener(int i, StudioArFragment studioArFragment, ArMaterial arMaterial) {
        super(1);
        this.progress = i;
        this.fragment = studioArFragment;
        this.arMaterial = arMaterial;
    }

    @Override
    public Object invoke(Object o) {
        ANRTrace.begin(41008);
        // Throws on a null or non-Number argument.
        invoke(((Number) o).intValue());
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(41008);
        return unit;
    }

    /**
     * Only the touch event matters here; the progress value is ignored.
     */
    public final void invoke(int i) {
        ANRTrace.begin(41009);
        // The progress handler repeats this clear on each user change.
        this.fragment.getArViewModel().clearSelectedMaterial();
        ANRTrace.end(41009);
    }
}
