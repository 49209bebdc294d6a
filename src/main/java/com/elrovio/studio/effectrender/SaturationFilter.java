/*
 * Applies a saturation effect whose strength comes from a shared ColourResult, writing its alpha
 * into the renderer's alpha uniform on every frame before the base filter draws.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.effect.ColourResult;
import com.res.ANRTrace;

/**
 * 饱和度调节
 */
public final class SaturationFilter extends FilterEffect {

    private final ColourResult colourResult;

    public SaturationFilter(@NonNull ColourResult colourResult) {
        super("studio/saturation", null, 2, null);
        this.colourResult = colourResult;
    }

    @Override
    public int renderToTexture2(int textureId, int targetWidth, int targetHeight, int textureFormat, int textureTarget, int deviceOrientation, boolean isFrontCamera) {
        ANRTrace.begin(25473);
        // Read on each frame, so a change to colourResult shows up on the next rendered frame
        // without another initRender.
        getRenderer().changeUniformValue(1001, "alpha", colourResult.getAlpha(), 1);

        int result = super.renderToTexture2(textureId, targetWidth, targetHeight, textureFormat, textureTarget, deviceOrientation, isFrontCamera);

        ANRTrace.end(25473);
        return result;
    }
}
