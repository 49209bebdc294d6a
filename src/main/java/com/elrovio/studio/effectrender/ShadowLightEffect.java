/*
 * Light-and-shadow beauty pass whose blend is set by one strength value, with face data enabled at
 * initRender.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.camera.data.FaceDataHolder;
import com.renvozo.core.MTRtEffectRender;

/**
 * @description 光影 Effect
 */
public final class ShadowLightEffect extends BeautyRenderProxy {

    private float strength;

    public ShadowLightEffect(@NonNull String configPath) {
        super(configPath);
    }

    public final float getStrength() {
        return strength;
    }

    public final void setStrength(final float value) {
        this.strength = value;
        MTRtEffectRender.AnattaParameter param = getRender().getAnattaParameter();
        param.shadowLightAlpha = this.strength;
        // Unlike PouchTroughEffect, the switch stays on even at strength 0; flushAnattaParameter
        // then pushes the edits to the render.
        param.shadowLightSwitch = true;
        getRender().flushAnattaParameter();
    }

    @Override
    public void initRender() {
        super.initRender();
        setComponentEnabled(true, FaceDataHolder.class);
    }
}
