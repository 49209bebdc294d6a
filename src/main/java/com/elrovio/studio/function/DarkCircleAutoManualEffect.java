/*
 * Adds a dark circle render pass on top of the base multi-face auto/manual binding. applyFbo
 * renders from the FBO it is given. applyEffectState renders from the processor's face FBO, or
 * from its source FBO when that is null. Both call the superclass first and then write into the
 * render proxy's own output FBO.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.CacheRecord;
import com.elrovio.studio.effectrender.FboEffect;
import com.elrovio.studio.function.automanual.MultiFaceAutoManual;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.res.ANRTrace;

public final class DarkCircleAutoManualEffect extends MultiFaceAutoManual
{
    final DarkCircleMultiFaceProcessor darkCircleProcessor;

    DarkCircleAutoManualEffect(final DarkCircleMultiFaceProcessor darkCircleProcessor, final MultiFaceEffectProcessor multiFaceEffectProcessor) {
        super(multiFaceEffectProcessor);
        this.darkCircleProcessor = darkCircleProcessor;
    }

    @Override
    public void applyFbo(@NonNull final FboEntity copyFboEntity) {
        ANRTrace.begin(41762);
        // The base class handles the given FBO first, then the same FBO is fed as input to the
        // dark circle pass.
        super.applyFbo(copyFboEntity);
        ((FboEffect) this.darkCircleProcessor.getRenderProxy()).applyPass(copyFboEntity, ((FboEffect) this.darkCircleProcessor.getRenderProxy()).getOutputFbo());
        ANRTrace.end(41762);
    }

    @Override
    public void applyEffectState(@NonNull final CacheRecord cacheRecord) {
        ANRTrace.begin(41763);
        // Base state from the cache record is applied before the pass, so the pass sees it.
        super.applyEffectState(cacheRecord);
        // Falls back to the source FBO when no per-face FBO is available.
        FboEntity fboEntity;
        if ((fboEntity = this.darkCircleProcessor.getFaceFbo()) == null) {
            fboEntity = this.darkCircleProcessor.getSrcFBOEntity();
        }
        ((FboEffect) this.darkCircleProcessor.getRenderProxy()).applyPass(fboEntity, ((FboEffect) this.darkCircleProcessor.getRenderProxy()).getOutputFbo());
        ANRTrace.end(41763);
    }
}
