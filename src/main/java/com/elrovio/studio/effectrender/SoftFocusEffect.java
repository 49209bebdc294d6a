/*
 * Soft-focus beauty effect, disabled from construction, whose single strength drives several
 * Anatta parameters at fixed ratios.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.renvozo.core.MTRtEffectRender;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class SoftFocusEffect extends BeautyRenderProxy {

    private float strength;

    public SoftFocusEffect(@NonNull String configPath) {
        super(configPath);
        Intrinsics.checkNotNullParameter(configPath, "configPath");
        setEnabled(false);
    }

    public final float getStrength() {
        ANRTrace.enter(3053);
        float f = this.strength;
        ANRTrace.exit(3053);
        return f;
    }

    public final void setStrength(float f) {
        ANRTrace.enter(3054);
        this.strength = f;
        MTRtEffectRender.AnattaParameter anattaParameter = getRender().getAnattaParameter();
        // A strength of 0.5 gives blur 0.4, face colour 0.25, auto contrast 0.5 and sharpen 0.1.
        // The three switches are turned on for any strength, including 0, and the flush pushes all
        // edits together.
        float f2 = this.strength;
        anattaParameter.blurAlpha = 0.8f * f2;
        anattaParameter.blurSwitch = true;
        anattaParameter.faceColorAlpha = 0.5f * f2;
        anattaParameter.faceColorSwitch = true;
        anattaParameter.autoContrastAlpha = f2;
        anattaParameter.sharpenAlpha = 0.2f * f2;
        anattaParameter.autoContrastSwitch = true;
        getRender().flushAnattaParameter();
        ANRTrace.exit(3054);
    }
}
