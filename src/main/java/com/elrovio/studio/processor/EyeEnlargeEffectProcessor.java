/*
 * Passes the eye-enlarge layer's parameters to EyeZoomProcessor.renderProc for the working effect
 * bitmap. The base class calls applyEffect from applyEffectWithParam, then uploads the bitmap and
 * finishes the render.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elrovio.studio.layer.EyeEnlargeLayer;
import com.renvozo.core.processor.EyeZoomProcessor;

public final class EyeEnlargeEffectProcessor extends MaskedEffectProcessor {

    @Override
    public void applyEffect(Bitmap effectBitmap, Object p0) {
        // Here the generic data is the layer's parameter object, not a mask, and any other type
        // throws ClassCastException.
        enlargeEyes(effectBitmap, (EyeEnlargeLayer.EyeEnlargeParams) p0);
    }

    public void enlargeEyes(
            @NonNull Bitmap lastEffectBitmap, @NonNull EyeEnlargeLayer.EyeEnlargeParams eyesEnlargeEntity) {
        EyeZoomProcessor.renderProc(
                lastEffectBitmap,
                eyesEnlargeEntity.getEyesRatio(),
                eyesEnlargeEntity.getRatio(),
                eyesEnlargeEntity.getRadius()
        );
    }

}
