/*
 * Sets per-face strength for the automatic oil-cleaning filter. The multi-face base processor
 * calls applyFaceToRender with a face index, and applyOpacity reads that face's alpha from the
 * fragment's effect config.
 */
package com.elrovio.studio.function

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.studio.effectrender.HairSkinCleanFilter
import com.elrovio.studio.processor.MultiFaceEffectProcessor

class CleanOilStrengthProcessor(
    private val fragment: CleanOilFragment,
    renderProxy: HairSkinCleanFilter,
) : MultiFaceEffectProcessor<HairSkinCleanFilter>(renderProxy) {
    override fun applyFaceToRender(renderProxy: HairSkinCleanFilter, index: Int, lastEffectFBOEntity: FboEntity) {
        applyOpacity(renderProxy as HairSkinCleanFilter, index, lastEffectFBOEntity!!)
    }

    fun applyOpacity(renderProxy: HairSkinCleanFilter, index: Int, lastEffectFBOEntity: FboEntity) {
        // The stored alpha is divided by 100, so an alpha of 60 gives a strength of 0.6.
        renderProxy.setSkinCleanStrength(fragment.effectConfig.getAutoEffectAlphaAt(index) / 100f)
    }
}
