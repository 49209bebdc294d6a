/*
 * A no-argument callback that, when called, runs the processor's FboEffect pass from its face FBO
 * into the output FBO.
 */
package com.elrovio.studio.function

import com.elrovio.studio.effectrender.FboEffect
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import com.res.ANRTrace

class FaceFboApplier(private val processor: MultiFaceEffectProcessor<*>) : () -> Unit {
    override fun invoke() {
        ANRTrace.e(465)
        applyFaceFbo()
        ANRTrace.a(465)
    }


    private fun applyFaceFbo() {
        ANRTrace.e(466)
        val fboEffect = processor.renderProxy as FboEffect
        // With a null face FBO nothing is rendered, and there is no fallback to the source FBO.
        processor.faceFbo?.let {
            fboEffect.applyPass(it, fboEffect.outputFbo)
        }
        ANRTrace.a(466)
    }
}
