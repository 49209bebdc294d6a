/*
 * Handles the start of a touch on the beauty seek bar by clearing the AR view model's selected
 * material. The boxed invoke unboxes its Number argument, calls the typed invoke and returns Unit;
 * ANRTrace begin and end calls with matching numbers wrap both.
 */
package com.elrovio.studio.function.ar;

import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Seek-bar start-touch handler: clears the group's selected-material marker so the list no longer
 * shows a selection while adjusting.
 */
final class StudioArFragmentBeautyTouchDownListener extends Lambda implements Function1 {
    final ArMaterial arMaterial;
    final int progress;
    final StudioArFragment fragment;

    StudioArFragmentBeautyTouchDownListener(int i, StudioArFragment studioArFragment, ArMaterial arMaterial) {
        super(1);
        this.progress = i;
        this.fragment = studioArFragment;
        this.arMaterial = arMaterial;
    }

    @Override
    public Object invoke(Object o) {
        ANRTrace.begin(809);
        // A null or non-Number argument makes this cast throw.
        invoke(((Number) o).intValue());
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(809);
        return unit;
    }

    /**
     * The progress value is ignored here; only the fact that touching began matters.
     */
    public final void invoke(int i) {
        ANRTrace.begin(810);
        // The progress handler repeats this clear on each user change, so the marker stays cleared
        // through the drag.
        this.fragment.getArViewModel().clearSelectedMaterial();
        ANRTrace.end(810);
    }
}
