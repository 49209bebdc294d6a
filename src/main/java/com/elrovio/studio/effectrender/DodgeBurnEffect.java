/*
 * Skin brightening driven by one strength value, which is written into the render's dodge-burn
 * parameters.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.renvozo.core.MTRtEffectRender;

/**
 * @description 亮肤 Effect
 */
public final class DodgeBurnEffect extends BeautyRenderProxy {

    private float strength;

    public DodgeBurnEffect(@NonNull String configPath) {
        super(configPath);
        // Starts disabled, and strength 1 is stored without being pushed to the render until
        // setStrength runs.
        setEnabled(false);
        strength = 1;
    }

    public final float getStrength() {
        return strength;
    }

    public final void setStrength(final float value) {
        this.strength = value;
        MTRtEffectRender.AnattaParameter param = getRender().getAnattaParameter();
        // Both switches turn on even for 0, so the alpha alone sets the blend; the flush below
        // pushes the edits.
        param.fleckFlawSwitch = true;
        param.dodgeBurnSwitch = true;
        param.dodgeBurnAlpha = this.strength;
        getRender().flushAnattaParameter();
    }
}
