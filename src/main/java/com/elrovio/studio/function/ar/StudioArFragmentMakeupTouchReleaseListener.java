/*
 * Handles the end of a touch on the makeup seek bar: the boxed invoke unboxes the progress and the
 * typed invoke asks the fragment's AR processor for a render.
 */
package com.elrovio.studio.function.ar;

import com.elrovio.studio.processor.BaseEffectProcessor;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stop-touch handler for the makeup seek bar. It requests one final render.
 */
final class StudioArFragmentMakeupTouchReleaseListener extends Lambda implements Function1 {
    final ArMaterial arMaterial;
    final int progress;
    final StudioArFragment fragment;

    StudioArFragmentMakeupTouchReleaseListener(int i, StudioArFragment studioArFragment, ArMaterial arMaterial) {
        super(1);
        this.progress = i;
        this.fragment = studioArFragment;
        this.arMaterial = arMaterial;
    }

    @Override
    public Object invoke(Object o) {
        ANRTrace.begin(22798);
        // Throws on a null or non-Number argument.
        invoke(((Number) o).intValue());
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(22798);
        return unit;
    }

    /**
     * The progress argument is unused here.
     */
    public final void invoke(int i) {
        ANRTrace.begin(22799);
        // No level is saved or marker cleared here; only the progress handler does that, on user
        // changes.
        BaseEffectProcessor.requestRender(this.fragment.getArProcessor(), false, null, 3, null);
        ANRTrace.end(22799);
    }
}
