/*
 * Slims faces in place on a bitmap by passing the start, end and radius ratios and the factor from
 * a SlimLayer.SlimParams mask to FaceSlimProcessor.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elrovio.studio.layer.SlimLayer;
import com.renvozo.core.processor.FaceSlimProcessor;
import com.res.ANRTrace;

public final class FaceSlimEffectProcessor extends MaskedEffectProcessor{

    @Override
    public void applyEffect(Bitmap effectBitmap, Object mask) {
        ANRTrace.enter(16731);
        // The mask must be a SlimLayer.SlimParams, or the cast throws ClassCastException.
        this.applySlim(effectBitmap, (SlimLayer.SlimParams) mask);
        ANRTrace.exit(16731);
    }

    public void applySlim(@NonNull Bitmap lastEffectBitmap,@NonNull SlimLayer.SlimParams mask) {
        ANRTrace.enter(16730);
        FaceSlimProcessor.renderProc(lastEffectBitmap, mask.getStartRatio(), mask.getEndRatio(), mask.getRadiusRatio(), mask.getFactor());
        ANRTrace.exit(16730);
    }


}
