/*
 * Beauty pass that removes eye bags and tear troughs with one shared strength, and enables face
 * data at initRender.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.camera.data.FaceDataHolder;
import com.renvozo.core.MTRtEffectRender;

/**
 * @description 去Pouch 和泪沟相关
 */
public final class PouchTroughEffect extends BeautyRenderProxy {

    private float strength;

    public PouchTroughEffect(@NonNull String configPath) {
        super(configPath);
    }

    public final float getStrength() {
        return strength;
    }

    public final void setStrength(final float value) {
        this.strength = value;
        MTRtEffectRender.AnattaParameter param = getRender().getAnattaParameter();
        // Zero turns both switches off; any other value, negative ones included, turns them on
        // with that value as alpha.
        param.removePouchSwitch = !(value == 0.0f);
        param.removePouchAlpha = this.strength;
        param.tearTroughSwitch = !(value == 0.0f);
        param.tearTroughAlpha = this.strength;
        getRender().flushAnattaParameter();
    }

    @Override
    public void initRender() {
        super.initRender();
        // Turned on only after the base initRender has run.
        setComponentEnabled(true, FaceDataHolder.class);
    }
}
