/*
 * Brightness pass whose shader strength follows a shared ColourResult: each render pushes that
 * object's current alpha into the "alpha" uniform and then lets the base filter draw.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.effect.ColourResult;
import com.res.ANRTrace;

/**
 * <p>
 * 亮度Filter
 */

public final class BrightnessFilter extends FilterEffect {

    private final ColourResult colourResult;

    public BrightnessFilter(@NonNull ColourResult colourResult) {
        super("studio/brighteness");
        this.colourResult = colourResult;
    }

    @Override
    public int renderToTexture2(
            int inTexture,
            int inWidth,
            int inHeight,
            int outTexture,
            int outWidth,
            int outHeight,
            boolean flipY) {
        ANRTrace.e(37952);
        // Read on every frame rather than once in the constructor, so a later change to the
        // ColourResult shows on the next render.
        getRenderer().changeUniformValue(1001, "alpha", colourResult.getAlpha(), 1);
        int result = super.renderToTexture2(inTexture, inWidth, inHeight, outTexture, outWidth, outHeight, flipY);
        ANRTrace.a(37952);
        return result;
    }
}
