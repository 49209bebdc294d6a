/*
 * Dispersion filter from the "dispersion/1101" material with the default config. Before each
 * render it copies the strength and center of a shared CenterStrengthEffect into the renderer, so
 * edits to that object show on the next frame.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.effect.CenterStrengthEffect;

import kotlin.jvm.internal.Intrinsics;

public final class DispersionEffect extends FilterEffect {

    private final CenterStrengthEffect dispersionSource;

    public DispersionEffect(@NonNull CenterStrengthEffect dispersionEffect) {
        // Mask 2 replaces only the null configName with "drawArray.plist"; materialDir stays
        // "dispersion/1101".
        super("dispersion/1101", null, 2, null);

        Intrinsics.checkNotNullParameter(dispersionEffect, "dispersionEffect");
        this.dispersionSource = dispersionEffect;
    }

    public int renderToTexture2(int texFboId, int destTexFboId, int srcTexId, int destTexId, int width, int height, boolean isTransparentResult) {
        getRenderer().setNoiseDegree(dispersionSource.getStrength());
        getRenderer().setCoordinate(dispersionSource.getCenter());
        return super.renderToTexture2(texFboId, destTexFboId, srcTexId, destTexId, width, height, isTransparentResult);
    }
}
