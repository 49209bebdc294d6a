/*
 * Handles progress changes on the beauty seek bar for the AR material captured at construction.
 * The boxed invoke unboxes the progress Number and the flag Boolean, then calls the typed invoke.
 * On a user change that invoke clears the selected-material marker, saves the beauty level,
 * applies the intensity to the AR processor and requests a render.
 */
package com.elrovio.studio.function.ar;

import com.elrovio.material.ArMaterialLevelManager;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Beauty-level progress handler. It acts only when the change comes from the user.
 */
final class StudioArFragmentBeautyProgressChangingListener extends Lambda implements Function2 {
    final ArMaterial arMaterial;
    final int progress;
    final StudioArFragment fragment;

    StudioArFragmentBeautyProgressChangingListener(int i, StudioArFragment studioArFragment, ArMaterial arMaterial) {
        super(2);
        this.progress = i;
        this.fragment = studioArFragment;
        this.arMaterial = arMaterial;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ANRTrace.begin(17888);
        // A null or wrongly typed argument makes these casts or the unboxing throw.
        invoke(((Number) o).intValue(), ((Boolean) o1).booleanValue());
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(17888);
        return unit;
    }

    /**
     * z is the from-user flag. Programmatic updates skip this block so the stored level is not
     * overwritten during binding.
     */
    public final void invoke(int i, boolean z) {
        ANRTrace.begin(17889);
        if (z) {
            this.fragment.getArViewModel().clearSelectedMaterial();
            // The level is saved for this material before applying, so reselecting it later
            // restores the same intensity.
            ArMaterialLevelManager.getInstance().setBeautyLevel(this.arMaterial, i);
            // applyIntensity gets the raw progress, whereas the makeup handler divides it by 100
            // first.
            this.fragment.getArProcessor().applyIntensity(i);
            BaseEffectProcessor.requestRender(this.fragment.getArProcessor(), false, null, 2, null);
        }
        ANRTrace.end(17889);
    }
}
