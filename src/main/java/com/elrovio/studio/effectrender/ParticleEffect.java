/*
 * Particle filter from the "particle/1100" material with the default config, whose noise degree
 * follows a shared ColourResult.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.effect.ColourResult;

import kotlin.jvm.internal.Intrinsics;

public final class ParticleEffect extends FilterEffect {

    private final ColourResult colourSource;

    public ParticleEffect(@NonNull ColourResult colourResult) {
        super("particle/1100", null, 2, null);
        Intrinsics.checkNotNullParameter(colourResult, "colourResult");
        this.colourSource = colourResult;
    }

    public int renderToTexture2(int texFboId, int destTexFboId, int srcTexId, int destTexId, int width, int height, boolean isTransparentResult) {
        // The colour alpha is reused as the noise degree and read on every render, so changing it
        // needs no re-init.
        getRenderer().setNoiseDegree(colourSource.getAlpha());
        return super.renderToTexture2(texFboId, destTexFboId, srcTexId, destTexId, width, height, isTransparentResult);
    }
}
