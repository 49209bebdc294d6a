/*
 * Highlight filter from the "studio/highlight" material. Its "alpha" uniform follows a shared
 * ColourResult and is read again before each render.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.studio.effect.ColourResult;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightEffect extends FilterEffect {

    private final ColourResult colourSource;

    public HighlightEffect(@NonNull ColourResult colourResult) {
        super("studio/highlight", null, 2, null);

        Intrinsics.checkNotNullParameter(colourResult, "colourResult");
        this.colourSource = colourResult;
    }

    public int renderToTexture2(int texFboId, int destTexFboId, int srcTexId, int destTexId, int width, int height, boolean isTransparentResult) {
        // The alpha is negated before upload: a ColourResult alpha of 0.4 sends -0.4, where
        // FadeEffect would send 0.4.
        getRenderer().changeUniformValue(1001, "alpha", -colourSource.getAlpha(), 1);
        return super.renderToTexture2(texFboId, destTexFboId, srcTexId, destTexId, width, height, isTransparentResult);
    }
}
