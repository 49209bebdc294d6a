/*
 * Contrast pass built like the brightness pass: before each render it copies the shared
 * ColourResult alpha into the "alpha" uniform, then hands drawing to the base filter.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.effect.ColourResult;
import com.res.ANRTrace;

/**
 * <p>
 * 对比度滤镜
 */

public final class ComparisonFilter extends FilterEffect {

    private final ColourResult colourResult;

    public ComparisonFilter(@NonNull ColourResult colourResult) {
        super("studio/comparison");
        this.colourResult = colourResult;
    }

    @Override
    public int renderToTexture2(int inTexture, int inWidth, int inHeight, int outTexture, int outWidth, int outHeight, boolean flipY) {
        ANRTrace.e(38647);
        // Must run before the base render call, or the frame would be drawn with the previous
        // alpha.
        getRenderer().changeUniformValue(1001, "alpha", colourResult.getAlpha(), 1);
        int result = super.renderToTexture2(inTexture, inWidth, inHeight, outTexture, outWidth, outHeight, flipY);
        ANRTrace.a(38647);
        return result;
    }
}
