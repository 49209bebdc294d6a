/*
 * Renders the dark circle pass for one face at a time. For each face it reads that face's alpha
 * from the fragment's current effect, divides it by 100 to get an intensity, and runs the pass
 * only when the result is positive.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.effectrender.FboEffect;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.res.ANRTrace;

public final class DarkCircleMultiFaceProcessor extends MultiFaceEffectProcessor
{
    /**
     * The fragment is read on every face render, so an effect swapped through restoreEffect is
     * picked up on the next pass.
     */
    final DarkCircleFragment fragment;

    DarkCircleMultiFaceProcessor(final DarkCircleFragment fragment, final RenderProxyBase renderProxyBase) {
        super(renderProxyBase);
        this.fragment = fragment;
    }

    @Override
    public void applyFaceToRender(final RenderProxyBase renderProxy, final int n, final FboEntity fboEntity) {
        ANRTrace.begin(36337);
        // The render proxy is cast to FboEffect, so a proxy of any other type throws
        // ClassCastException here.
        this.applyDarkCircleEffect((FboEffect) renderProxy, n, fboEntity);
        ANRTrace.end(36337);
    }

    public void applyDarkCircleEffect(@NonNull final FboEffect fboEffect, final int n, @NonNull final FboEntity fboEntity) {
        ANRTrace.begin(36337);
        // An alpha of 70 gives an intensity of 0.7, while an alpha of 0 gives 0 and skips the pass
        // below.
        fboEffect.setIntensity(this.fragment.getEffect().getAutoEffectAlphaAt(n) / 100.0f);
        // Nothing to draw for a face whose intensity is zero.
        if (fboEffect.getIntensity() > 0) {
            fboEffect.applyPass(fboEntity, fboEffect.getOutputFbo());
        }
        ANRTrace.end(36337);
    }
}
