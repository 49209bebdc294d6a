/*
 * Colour-temperature pass that, on each render, writes the shared ColourResult's alpha into the
 * "alpha" uniform before the base filter draws, so the latest value applies.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.effect.ColourResult;
import com.res.ANRTrace;

/**
 * <p>
 * 色温滤镜
 */
public final class TemperatureFilter extends FilterEffect {
    private final ColourResult colourResult;

    public TemperatureFilter(@NonNull ColourResult colourResult) {
        super("studio/temperature");
        this.colourResult = colourResult;
    }

    @Override
    public int renderToTexture2(int inTexture, int inTexWidth, int inTexHeight, int outTexture, int outTexWidth, int outTexHeight, boolean p6) {
        ANRTrace.e(37557);
        // Set before super.renderToTexture2 so the current frame already uses it.
        getRenderer().changeUniformValue(1001, "alpha", this.colourResult.getAlpha(), 1);
        int result = super.renderToTexture2(inTexture, inTexWidth, inTexHeight, outTexture, outTexWidth, outTexHeight, p6);
        ANRTrace.a(37557);
        return result;
    }
}
