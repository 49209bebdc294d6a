/*
 * Renders brightened eyes one face at a time. For each face index the multi-face base class
 * supplies, this class reads the fragment's auto-effect alpha for that face and uses it as the
 * pass intensity.
 */
package com.elrovio.studio.function

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.studio.effectrender.FboEffect
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import com.res.ANRTrace

class BrightenEyesProcessor(internal val fragment: BrightenEyesFragment, renderProxy: FboEffect) : MultiFaceEffectProcessor<FboEffect>(renderProxy) {
    override fun applyFaceToRender(renderProxy: FboEffect, faceIndex: Int, srcFboEntity: FboEntity) {
        ANRTrace.e(5624)
        applyBrightness(renderProxy as FboEffect, faceIndex, srcFboEntity)
        ANRTrace.a(5624)
    }

    fun applyBrightness(renderProxy: FboEffect, faceIndex: Int, srcFboEntity: FboEntity) {
        ANRTrace.e(5624)
        // The alpha is divided by 100, so an alpha of 40 gives an intensity of 0.4.
        renderProxy.intensity = fragment.brightenEffect.getAutoEffectAlphaAt(faceIndex) / 100f
        // No pass runs for a face whose intensity is zero or negative.
        if (renderProxy.intensity > 0) {
            renderProxy.applyPass(srcFboEntity, renderProxy.outputFbo)
        }
        ANRTrace.a(5624)
    }

}
