/*
 * Renders the manual oil-cleaning effect by building a hair/skin clean filter from a plist config
 * with hair cleaning turned on. It hands the filter to the owner fragment's multi-face processor,
 * which renders from the source FBO into the max-effect FBO.
 */
package com.elrovio.studio.function

import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.studio.effectrender.HairSkinCleanFilter
import com.elrovio.studio.function.automanual.GlPaintAutoManual
import com.elrovio.studio.layer.PaintMaskLayer
import com.elrovio.studio.processor.PaintEffectProcessor

class CleanOilManualPaint(
    private val parentProcessor: PaintEffectProcessor,
    glPaintProcessor: PaintEffectProcessor,
    layer: PaintMaskLayer,
    private val owner: CleanOilFragment
) : GlPaintAutoManual(glPaintProcessor, layer) {
    override fun processFbos(
        srcFBOEntity: FboEntity,
        maxEffectFBOEntity: FboEntity
    ) {
        // A new filter is built on every call. If the owner has no multiFaceProcessor, nothing is
        // rendered.
        val portraitFilter = HairSkinCleanFilter("rt_effect_config/configuration_beauty_ShinyClean_Manual.plist")
        portraitFilter.setHairCleanEnabled(true)
        portraitFilter.setEnabled(false)
        owner.multiFaceProcessor?.renderWithProxy(srcFBOEntity, maxEffectFBOEntity, portraitFilter, true) {
            // Skin clean strength is fixed at 1 here, so the target holds the full-strength
            // result.
            portraitFilter.setSkinCleanStrength(1f)
        }
    }

}
