/*
 * Per-face processor for the head-scale render effect. For each face index it reads that face's
 * stored alpha from the owning ShrinkFragment and sets it as the effect strength divided by 100.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.effectrender.HeadScaleEffect;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;

public final class ShrinkEffectProcessor extends MultiFaceEffectProcessor<HeadScaleEffect> {
    /**
     * The alpha is fetched through this fragment at render time, so slider changes and a replaced
     * effect object are picked up on the next render.
     */
    final ShrinkFragment outer;

    ShrinkEffectProcessor(final ShrinkFragment outer, final HeadScaleEffect effect) {
        super(effect);
        this.outer = outer;
    }

    @Override
    public void applyFaceToRender(final HeadScaleEffect renderProxy, final int faceIndex, final FboEntity lastEffectFboEntity) {
        renderWithStrength(renderProxy, faceIndex, lastEffectFboEntity);
    }

    public void renderWithStrength(@NonNull final HeadScaleEffect renderProxy, final int faceIndex, @NonNull final FboEntity lastEffectFboEntity) {
        // Example: a stored alpha of 50 for face 1 gives setStrength(0.5f).
        renderProxy.setStrength(outer.getShrinkEffect().getAutoEffectAlphaAt(faceIndex) / 100f);
    }
}
