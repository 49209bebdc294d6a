/*
 * Runs RemoveBlackEyeProcessor on the working effect bitmap, with the mask bitmap passed in as the
 * effect parameter; unlike the NativeBitmap-based processors, it never reassigns effectBitmap.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.renvozo.core.processor.RemoveBlackEyeProcessor;

public final class BlackEyeEffectProcessor extends MaskedEffectProcessor {

    @Override
    public void applyEffect(Bitmap effectBitmap, Object mask) {
        // Any argument that is not a Bitmap throws ClassCastException at this cast.
        removeBlackEye(effectBitmap, (Bitmap) mask);
    }

    public void removeBlackEye(@NonNull Bitmap lastEffectBitmap, @NonNull Bitmap mask) {
        RemoveBlackEyeProcessor.removeBlackEye(lastEffectBitmap, mask);
    }
}
