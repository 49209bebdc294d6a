/*
 * Fade filter from the "studio/fade" material. Its "alpha" uniform follows a shared ColourResult
 * and is read again before every render, so alpha changes apply on the next frame.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.effect.ColourResult;

import kotlin.jvm.internal.Intrinsics;

public final class FadeEffect extends FilterEffect {

    private final ColourResult colourSource;

    public FadeEffect(@NonNull ColourResult colourResult) {
        super("studio/fade", null, 2, null);

        Intrinsics.checkNotNullParameter(colourResult, "colourResult");
        this.colourSource = colourResult;
    }

    public int renderToTexture2(int texFboId, int destTexFboId, int srcTexId, int destTexId, int width, int height, boolean isTransparentResult) {
        // Alpha goes in unchanged, while HighlightEffect sets the same uniform with the sign
        // flipped.
        getRenderer().changeUniformValue(1001, "alpha", colourSource.getAlpha(), 1);
        return super.renderToTexture2(texFboId, destTexFboId, srcTexId, destTexId, width, height, isTransparentResult);
    }
}
