/*
 * Handles the end of a touch on the beauty seek bar by requesting one more render from the
 * fragment's AR processor. The boxed invoke unboxes the Number progress and forwards it to the
 * typed invoke, which calls BaseEffectProcessor.requestRender.
 */
package com.elrovio.studio.function.ar;

import com.elrovio.studio.processor.BaseEffectProcessor;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Seek-bar stop-touch handler. It forces one final render at the released value.
 */
final class StudioArFragmentBeautyTouchReleaseListener extends Lambda implements Function1 {
    final ArMaterial arMaterial;
    final int progress;
    final StudioArFragment fragment;

    StudioArFragmentBeautyTouchReleaseListener(int i, StudioArFragment studioArFragment, ArMaterial arMaterial) {
        super(1);
        this.progress = i;
        this.fragment = studioArFragment;
        this.arMaterial = arMaterial;
    }

    @Override
    public Object invoke(Object o) {
        ANRTrace.begin(9040);
        // Throws on a null or non-Number argument.
        invoke(((Number) o).intValue());
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(9040);
        return unit;
    }

    /**
     * The progress argument is unused; rendering reads the intensity already applied during the
     * drag.
     */
    public final void invoke(int i) {
        ANRTrace.begin(9041);
        // Nothing is saved here; the level stays as the last user progress change stored it.
        BaseEffectProcessor.requestRender(this.fragment.getArProcessor(), false, null, 3, null);
        ANRTrace.end(9041);
    }
}
