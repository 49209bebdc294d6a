/*
 * Vignette filter from the "studio/vignette" material. initRender derives size uniforms once from
 * the BitmapFrameHolder bitmap, and each render derives light uniforms from a shared ColourResult
 * alpha.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.BitmapFrameHolder;
import com.elrovio.studio.effect.ColourResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * @description 晕影效果
 */
public final class VignetteEffect extends FilterEffect {

    private final ColourResult colourSource;

    public VignetteEffect(@NonNull ColourResult colourResult) {
        super("studio/vignette", null, 2, null);

        Intrinsics.checkNotNullParameter(colourResult, "colourResult");
        this.colourSource = colourResult;
    }

    @Override
    public void initRender() {
        super.initRender();
        BitmapFrameHolder bitmapFrameHolder = getComponent(BitmapFrameHolder.class);
        // Without a BitmapFrameHolder at init time the size uniforms are never set, and a holder
        // added later is ignored until the next initRender.
        if(bitmapFrameHolder != null) {
            float bitmapWidth = (float) bitmapFrameHolder.getBitmapWidth();
            float bitmapHeight = (float) bitmapFrameHolder.getBitmapHeight();
            float squaredDiagonal = bitmapWidth * bitmapWidth + bitmapHeight * bitmapHeight;
            float diagonal = (float) Math.sqrt(squaredDiagonal);
            // For a 3000x4000 bitmap, the diagonal is 5000 and distanceValue = 0.57143 / 1400 ≈
            // 0.000408, with imagesize100 = {30, 40}.
            float distanceValue = 0.57143f / (diagonal * 0.28f);
            float scaledWidth = 0.01f * bitmapWidth;
            float scaledHeight = 0.01f * bitmapHeight;
            float imagesize[] = {scaledWidth, scaledHeight};
            // coerceAtLeast returns the larger of the two scaled sides, 40 in the example above.
            float maxsizelen100 = kotlin.ranges.RangesKt.coerceAtLeast(scaledWidth, scaledHeight);
            getRenderer().changeUniformValue("distanceValue", distanceValue);
            getRenderer().changeUniformValue("maxsizelen100", maxsizelen100);
            getRenderer().changeUniformValue_floatArray(1001, "imagesize100", imagesize, 32);
        }
    }

    public int renderToTexture2(int texFboId, int destTexFboId, int srcTexId, int destTexId, int width, int height, boolean isTransparentResult) {
        // Only inLight varies. Alpha 0.5 gives inLight -0.465 and inLightExp = exp(-0.465) ≈
        // 0.628, while outLightabs10 and outLightExp stay 0 and 1.
        float inLight = colourSource.getAlpha() * -0.93f;
        float outLightAbs = 0.0f;
        float outLightExp = 1.0f;
        float expScale = 1.0f;

        getRenderer().changeUniformValue("outLightabs10", outLightAbs);
        getRenderer().changeUniformValue("outLightExp", outLightExp);
        getRenderer().changeUniformValue("inLight", inLight);
        getRenderer().changeUniformValue("inLightExp", (float)Math.exp((expScale * inLight)));
        return super.renderToTexture2(texFboId, destTexFboId, srcTexId, destTexId, width, height, isTransparentResult);
    }
}
