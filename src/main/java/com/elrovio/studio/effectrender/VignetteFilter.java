/*
 * Vignette pass in two stages: initRender sets size-dependent uniforms once from the attached
 * bitmap's dimensions, and each render turns the shared ColourResult alpha into falloff uniforms
 * before the base filter draws.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.BitmapFrameHolder;
import com.elrovio.studio.effect.ColourResult;
import com.res.ANRTrace;

/**
 * <p>
 * 暗角滤镜
 */
public final class VignetteFilter extends FilterEffect {
    private final ColourResult colourResult;

    public VignetteFilter(@NonNull ColourResult colourResult) {
        super("studio/vignette");
        this.colourResult = colourResult;
    }

    @Override
    public void initRender() {
        ANRTrace.e(18499);
        super.initRender();
        BitmapFrameHolder holder = this.getComponent(BitmapFrameHolder.class);
        // Without a bitmap holder these uniforms are never set here.
        if (holder != null) {
            float mImageWidth = holder.getBitmapWidth();
            float mImageHeight = holder.getBitmapHeight();
            // For a 3000 by 4000 image the diagonal is 5000, giving distanceValue 0.57143 / 1400 ≈
            // 0.000408.
            float diagonalLength = (float) Math.sqrt((double) (mImageWidth * mImageWidth + mImageHeight * mImageHeight));
            float distanceValue = 0.57143F / (diagonalLength * 0.28F);
            float[] imagesize100 = new float[]{(float) mImageWidth * 0.01F, (float) mImageHeight * 0.01F};
            // Takes the larger of the two, so the same image gives sizes {30, 40} and 40.
            float maxsizelen100 = kotlin.ranges.RangesKt.coerceAtLeast(imagesize100[0], imagesize100[1]);
            this.getRenderer().changeUniformValue("distanceValue", distanceValue);
            this.getRenderer().changeUniformValue("maxsizelen100", maxsizelen100);
            this.getRenderer().changeUniformValue_floatArray(1001, "imagesize100", imagesize100, 32);
        }
        ANRTrace.a(18499);
    }

    @Override
    public int renderToTexture2(int inTexture, int inTexWidth, int inTexHeight, int outTexture, int outTexWidth, int outTexHeight, boolean p6) {
        ANRTrace.e(18500);
        float outLight = this.colourResult.getAlpha();
        final float absVignetteConstant = 0.31f;
        // A negative alpha is scaled by 0.31 and a positive one is kept; e.g. -1 becomes -0.31,
        // giving outLightabs10 -0.031 and outLightExp 16^0.31 ≈ 2.36, while 0.5 gives -0.05 and
        // 0.25.
        if (outLight < 0) {
            outLight = outLight * absVignetteConstant;
        }
        this.getRenderer().changeUniformValue("outLightabs10", -0.1f * Math.abs(outLight));
        this.getRenderer().changeUniformValue("outLightExp", (float)Math.pow(16, -outLight));
        this.getRenderer().changeUniformValue("inLight", 0.0f);
        this.getRenderer().changeUniformValue("inLightExp", 1.0f);
        int result = super.renderToTexture2(inTexture, inTexWidth, inTexHeight, outTexture, outTexWidth, outTexHeight, p6);
        ANRTrace.a(18500);
        return result;
    }
}
