/*
 * Removes wrinkles in place on a bitmap through WrinkleSmoothProcessor, with the mask passed as a
 * second bitmap.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.renvozo.core.processor.WrinkleSmoothProcessor;
import com.res.ANRTrace;

public final class WrinkleCleanProcessor extends MaskedEffectProcessor{

    @Override
    public void applyEffect(Bitmap bitmap, Object mask) {
        ANRTrace.enter(19251);
        // The generic mask argument must be a Bitmap, or the cast throws ClassCastException.
        this.cleanWrinkles(bitmap, (Bitmap) mask);
        ANRTrace.exit(19251);
    }

    public void cleanWrinkles(@NonNull Bitmap lastEffectBitmap,@NonNull Bitmap mask) {
        ANRTrace.enter(19250);
        WrinkleSmoothProcessor.wrinkleCleanerManual(lastEffectBitmap, mask, new Rect(-1, -1, -1, -1), 100);
        ANRTrace.exit(19250);
    }

}
