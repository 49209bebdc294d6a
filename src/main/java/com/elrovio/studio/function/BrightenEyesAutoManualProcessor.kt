/*
 * Adds one extra eye-brightening render pass to the multi-face auto/manual flow. After the base
 * class handles an incoming FBO or a restored cache state, it runs an FboEffect pass into the
 * effect's output FBO. Both overrides cast the owner's render proxy to FboEffect, so it must be
 * one, or a ClassCastException is thrown.
 */
package com.elrovio.studio.function

import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.studio.CacheRecord
import com.elrovio.studio.effectrender.FboEffect
import com.elrovio.studio.function.automanual.MultiFaceAutoManual
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import com.res.ANRTrace

class BrightenEyesAutoManualProcessor(private val owner: BrightenEyesProcessor, processor: MultiFaceEffectProcessor<*>) :
    MultiFaceAutoManual(processor) {
    override fun applyFbo(fboEntity: FboEntity) {
        ANRTrace.e(4748)
        // The base handling runs first, so the extra pass comes after it.
        super.applyFbo(fboEntity)
        (owner.renderProxy as FboEffect).applyPass(fboEntity, (owner.renderProxy as FboEffect).outputFbo)
        ANRTrace.a(4748)
    }

    override fun applyEffectState(autoManualState: CacheRecord) {
        ANRTrace.e(4749)
        // The order matches applyFbo: the base state restore runs, then the pass.
        super.applyEffectState(autoManualState)
        // Fall back to the source FBO when no face FBO is available
        val srcFbo = owner.faceFbo ?: owner.srcFBOEntity
        (owner.renderProxy as FboEffect).applyPass(srcFbo, (owner.renderProxy as FboEffect).outputFbo)
        ANRTrace.a(4749)
    }
}
