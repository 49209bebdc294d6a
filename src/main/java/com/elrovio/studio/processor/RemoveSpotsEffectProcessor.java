/*
 * Runs RemoveSpotsProcessor.removeSpots2 over the working effect bitmap using a mask bitmap. The
 * pixels go through a NativeBitmap copy, and that copy's image becomes the new effectBitmap.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.renvozo.core.processor.RemoveSpotsProcessor;
import com.renvozo.core.types.NativeBitmap;

public final class RemoveSpotsEffectProcessor extends MaskedEffectProcessor {

    @Override
    public void applyEffect(Bitmap effectBitmap, Object mask) {
        // Any argument that is not a Bitmap throws ClassCastException here.
        removeSpots(effectBitmap, (Bitmap) mask);
    }

    public void removeSpots(@NonNull Bitmap lastEffectBitmap, @NonNull Bitmap mask) {
        NativeBitmap nativeBitmap = NativeBitmap.createBitmap(lastEffectBitmap);
        RemoveSpotsProcessor.removeSpots2(nativeBitmap, mask);
        // The processed native image replaces effectBitmap before the native copy is recycled.
        setEffectBitmap(nativeBitmap.getImage());
        nativeBitmap.recycle();
    }

}
