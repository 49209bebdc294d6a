/*
 * Sharpen-and-structure filter built on the studio/sharpness filter. initRender derives two
 * textures from the held bitmap, a gray blur texture and a structure histogram texture, binds them
 * to the GL renderer as named custom masks and sets the tile-count uniform. renderToTexture2 sets
 * both strengths from the shared ColourResult alpha before every render, and releaseRender frees
 * the two textures. The texture fields stay unset unless initRender found a BitmapFrameHolder.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.easyeditor.utils.opengl.TextureNoFbo;
import com.elrovio.studio.BitmapFrameHolder;
import com.elrovio.studio.effect.ColourResult;
import com.renvozo.core.MTFilterGLRender;
import com.renvozo.core.processor.ClarityProcessor;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class SharpnessEffect extends FilterEffect {

    /**
     * Null until initRender builds it from a BitmapFrameHolder; the getter throws an
     * UninitializedPropertyAccessException if it is read before that.
     */
    @NonNull
    public TextureNoFbo grayTexture;

    @NonNull
    public TextureNoFbo structHistogramTexture;
    /**
     * Read on every render, so a change to its alpha shows on the next frame without
     * re-initialising.
     */
    private final ColourResult colourResult;

    public SharpnessEffect(@NonNull ColourResult colourResult) {
        super("studio/sharpness", null, 2, null);
        Intrinsics.checkNotNullParameter(colourResult, "colourResult");
        this.colourResult = colourResult;
    }

    @NonNull
    public final TextureNoFbo getGrayTexture() {
        ANRTrace.enter(9287);
        TextureNoFbo textureNoFbo = this.grayTexture;
        if (textureNoFbo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grayTextureEntity");
        }
        ANRTrace.exit(9287);
        return textureNoFbo;
    }

    public final void setGrayTexture(@NonNull TextureNoFbo textureNoFbo) {
        ANRTrace.enter(9288);
        Intrinsics.checkNotNullParameter(textureNoFbo, "<set-?>");
        this.grayTexture = textureNoFbo;
        ANRTrace.exit(9288);
    }

    @NonNull
    public final TextureNoFbo getStructHistogramTexture() {
        ANRTrace.enter(9289);
        TextureNoFbo textureNoFbo = this.structHistogramTexture;
        if (textureNoFbo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("structHistogramTextureEntity");
        }
        ANRTrace.exit(9289);
        return textureNoFbo;
    }

    public final void setStructHistogramTexture(@NonNull TextureNoFbo textureNoFbo) {
        ANRTrace.enter(9290);
        Intrinsics.checkNotNullParameter(textureNoFbo, "<set-?>");
        this.structHistogramTexture = textureNoFbo;
        ANRTrace.exit(9290);
    }

    @Override
    public void initRender() {
        ANRTrace.enter(9291);
        super.initRender();
        BitmapFrameHolder bitmapFrameHolder = getComponent(BitmapFrameHolder.class);
        // With no bitmap holder, no textures are built or bound and both fields stay null.
        if (bitmapFrameHolder != null) {
            MTFilterGLRender renderer = getRenderer();
            NativeBitmap createBitmap = NativeBitmap.createBitmap(bitmapFrameHolder.getBitmap());
            // The processor writes the output width and height into this two-slot array, which
            // then sizes the texture.
            int[] iArr = new int[2];
            this.grayTexture = new TextureNoFbo(TextureHelper.createTextureFromBytes(ClarityProcessor.getGrayBlurData(createBitmap, iArr, 3), iArr[0], iArr[1], 6406), iArr[0], iArr[1]);
            // Here the two slots receive tile counts across and down. The texture is 64 times as
            // wide as the count across, so counts of 4 and 3 give a 256 by 3 texture, and the same
            // counts are passed to structureCountTiles.
            int[] iArr2 = new int[2];
            this.structHistogramTexture = new TextureNoFbo(TextureHelper.createTextureFromBytes(ClarityProcessor.getHistongramData(createBitmap, iArr2, 25), 64 * iArr2[0], iArr2[1], 6406), iArr2[0] * 64, iArr2[1]);
            MTFilterGLRender mTFilterGLRender = renderer;
            TextureNoFbo textureNoFbo = this.grayTexture;
            if (textureNoFbo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("grayTextureEntity");
            }
            mTFilterGLRender.setInputCustomMask("grayBlurTexture", textureNoFbo.textureId);
            TextureNoFbo textureNoFbo2 = this.structHistogramTexture;
            if (textureNoFbo2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("structHistogramTextureEntity");
            }
            mTFilterGLRender.setInputCustomMask("structHistogramTexture", textureNoFbo2.textureId);
            mTFilterGLRender.changeUniformValue_floatArray(1001, "structureCountTiles", new float[]{(float) iArr2[0], (float) iArr2[1]}, 32);
            // Recycled only after both processor calls have read it.
            createBitmap.recycle();
        }
        ANRTrace.exit(9291);
    }

    @Override
    public void releaseRender() {
        ANRTrace.enter(9292);
        super.releaseRender();
        // Skips the textures if initRender ran without a BitmapFrameHolder, because they were never
        // made.
        TextureNoFbo textureNoFbo = this.grayTexture;
        if (textureNoFbo != null) {
            textureNoFbo.release();
        }
        TextureNoFbo textureNoFbo2 = this.structHistogramTexture;
        if (textureNoFbo2 != null) {
            textureNoFbo2.release();
        }
        ANRTrace.exit(9292);
    }

    @Override
    public int renderToTexture2(int i, int i2, int i3, int i4, int i5, int i6, boolean z) {
        ANRTrace.enter(9293);
        // Structure strength is 0.6 of sharpen strength, so an alpha of 0.5 gives sharpen 0.5 and
        // structure 0.3. Both are set before delegating, so the frame renders with current values.
        getRenderer().changeUniformValue("sharpenStrength", this.colourResult.getAlpha());
        getRenderer().changeUniformValue("structureStrength", 0.6f * this.colourResult.getAlpha());
        int renderToTexture2 = super.renderToTexture2(i, i2, i3, i4, i5, i6, z);
        ANRTrace.exit(9293);
        return renderToTexture2;
    }
}
