/*
 * Runs MteEliminatePenProcessor over the working effect bitmap using a mask bitmap. The pixels go
 * through a NativeBitmap copy, and that copy's image becomes the new effectBitmap.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.renvozo.core.processor.MteEliminatePenProcessor;
import com.renvozo.core.types.NativeBitmap;

public final class PenEliminateEffectProcessor extends MaskedEffectProcessor {

    @Override
    public void applyEffect(Bitmap effectBitmap, Object mask) {
        // Any argument that is not a Bitmap throws ClassCastException here.
        eliminatePen(effectBitmap, (Bitmap) mask);
    }

    public void eliminatePen(@NonNull Bitmap lastEffectBitmap, @NonNull Bitmap mask) {
        NativeBitmap nativeBitmap = NativeBitmap.createBitmap(lastEffectBitmap);
        MteEliminatePenProcessor.eliminatePen(nativeBitmap, mask);
        // The processed native image replaces effectBitmap before the native copy is recycled.
        setEffectBitmap(nativeBitmap.getImage());
        nativeBitmap.recycle();
    }

}
