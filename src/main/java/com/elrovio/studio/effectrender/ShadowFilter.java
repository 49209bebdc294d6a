/*
 * Applies a shadow/highlight effect. initRender builds a mask once from the frame holder's bitmap
 * and binds it as the renderer's custom mask texture. Each renderToTexture2 then pushes the
 * current ColourResult alpha into the alpha uniform before the base filter draws.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.BitmapFrameHolder;
import com.elrovio.studio.effect.ColourResult;
import com.renvozo.core.processor.EnhanceProcessor;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

/**
 * 阴影/高光调节
 */
public final class ShadowFilter extends FilterEffect {

    private final ColourResult colourResult;

    public ShadowFilter(@NonNull ColourResult colourResult) {
        super("studio/shadow", null, 2, null);
        this.colourResult = colourResult;
    }

    @Override
    public void initRender() {
        ANRTrace.begin(19798);
        super.initRender();

        // The mask is built only here, so a new bitmap in the holder needs another initRender.
        // With no holder, or no mask returned, no custom mask is bound.
        BitmapFrameHolder holder = getComponent(BitmapFrameHolder.class);
        if (holder != null) {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap(holder.getBitmap());
            NativeBitmap maskBitmap = EnhanceProcessor.getShadowHighLightMask(nativeBitmap, 30);
            if (maskBitmap != null) {
                int maskTexture = TextureHelper.loadTexture(maskBitmap.getImage(), true);

                getRenderer().setInputCustomMask("maskTexture", maskTexture);

                // Both native bitmaps are recycled once the mask has been uploaded as a texture.
                maskBitmap.recycle();
                nativeBitmap.recycle();
            }
        }

        ANRTrace.end(19798);
    }

    @Override
    public int renderToTexture2(int textureId, int targetWidth, int targetHeight, int textureFormat, int textureTarget, int deviceOrientation, boolean isFrontCamera) {
        ANRTrace.begin(19799);
        // Read on each frame, so alpha changes apply on the next frame without rebuilding the
        // mask.
        getRenderer().changeUniformValue(1001, "alpha", colourResult.getAlpha(), 1);

        int outTextureId = super.renderToTexture2(textureId, targetWidth, targetHeight, textureFormat, textureTarget, deviceOrientation, isFrontCamera);

        ANRTrace.end(19799);
        return outTextureId;
    }
}
