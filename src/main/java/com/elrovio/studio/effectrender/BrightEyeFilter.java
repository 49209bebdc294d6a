/*
 * Drives the bright-eye effect of a shared beauty renderer: the setter stores the strength, copies
 * it into the renderer's parameter block and flushes that block, while the getter only returns the
 * stored value.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.renvozo.core.MTRtEffectRender;
import com.res.ANRTrace;

/**
 * <p>
 * 亮眼滤镜
 */

public final class BrightEyeFilter extends BeautyRenderProxy {

    private float brightEyeStrength;

    public BrightEyeFilter(@NonNull String configPath) {
        super(configPath);
    }

    public final float getBrightEyeStrength() {
        ANRTrace.e(12464);
        float rm = brightEyeStrength;
        ANRTrace.a(12464);
        return rm;
    }

    public final void setBrightEyeStrength(float brightEyeStrength) {
        ANRTrace.e(12465);
        this.brightEyeStrength = brightEyeStrength;
        MTRtEffectRender.AnattaParameter anattaParameter = getRender().getAnattaParameter();
        anattaParameter.brightEyeAlpha = brightEyeStrength;
        // Any non-zero strength, negative included, turns the effect on; only exactly 0 turns it
        // off.
        anattaParameter.brightEyeSwitch = (brightEyeStrength != 0);
        getRender().flushAnattaParameter();
        ANRTrace.a(12465);
    }
}
