/*
 * Handles progress changes on the makeup seek bar for the AR material captured at construction.
 * The boxed invoke unboxes the progress and the from-user flag. On a user change the typed invoke
 * clears the selected-material marker, saves the level with setMakeLevel, sets the intensity of
 * the render chain's makeup module and requests a render.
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
 * Makeup-level progress handler. It acts only on user changes and persists the level per material.
 */
final class StudioArFragmentMakeupProgressChangingListener extends Lambda implements Function2 {
    final ArMaterial arMaterial;
    final int progress;
    final StudioArFragment fragment;

    StudioArFragmentMakeupProgressChangingListener(int i, StudioArFragment studioArFragment, ArMaterial arMaterial) {
        super(2);
        this.progress = i;
        this.fragment = studioArFragment;
        this.arMaterial = arMaterial;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ANRTrace.begin(27249);
        // A null or wrongly typed argument makes the casts throw.
        invoke(((Number) o).intValue(), ((Boolean) o1).booleanValue());
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(27249);
        return unit;
    }

    /**
     * When z is false, meaning a programmatic update, nothing is persisted or rendered.
     */
    public final void invoke(int i, boolean z) {
        ANRTrace.begin(27250);
        if (z) {
            this.fragment.getArViewModel().clearSelectedMaterial();
            // The stored level is the raw progress; only the module below gets it divided by 100.
            ArMaterialLevelManager.getInstance().setMakeLevel(this.arMaterial, i);
            // Progress runs 0..100 and maps to alpha 0..1, so 60 gives an alpha of 0.6.
            this.fragment.getArProcessor().getRenderChain().getMakeupModule().setIntensity(((float) i) / ((float) 100));
            BaseEffectProcessor.requestRender(this.fragment.getArProcessor(), false, null, 2, null);
        }
        ANRTrace.end(27250);
    }
}
