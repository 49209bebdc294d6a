/*
 * Renders a background layer, its background type plus an optional texture, into a bitmap and
 * keeps it as an FBO in cachedFbo, which the effect pass copies into its output target.
 * onUpdateParameter rebuilds that FBO only when layerInfo no longer equals the snapshot taken at
 * the last rebuild. Before the first update, applyEffect returns fboA without copying into it.
 */
package com.elrovio.editengine.node

import android.graphics.Bitmap
import android.graphics.Canvas
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.editengine.BaseRenderer
import com.elrovio.editengine.EditEngine
import com.elrovio.repository.child.TextureRepository
import com.elrovio.studio.bean.BgLayerInfo
import com.elrovio.studio.function.background.BackgroundDrawer
import kotlin.math.roundToInt

class BackgroundLayerNode(context: EditEngine, info: BgLayerInfo)
    : BaseRenderer(context) {

    var cachedFbo: FboEntity? = null
    var layerInfo: BgLayerInfo = info
    /**
     * Snapshot of the layerInfo last rendered; while null, the next update always rebuilds.
     */
    private var lastInfo: BgLayerInfo? = null


    // Draws the layer's background type and texture into a new bitmap of the layer's size.
    private fun renderBackground(info: BgLayerInfo): Bitmap {
        val backGroundBitmap =
                Bitmap.createBitmap(info.width, info.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(backGroundBitmap)
        val backgroundDrawer = BackgroundDrawer()
        backgroundDrawer.resize(canvas.width, canvas.height)
        backgroundDrawer.applyBackgroundType(info.backgroundType)
        info.backgroundTexture?.let { backgroundTexture ->
            val bgBtm = TextureRepository.loadBitmap(backgroundTexture)
            if (bgBtm != null) {
                backgroundDrawer.setBitmap(bgBtm, backgroundTexture)
                // Texture alpha is scaled to 0..255, e.g. 0.5 gives 127.5, rounded to 128.
                backgroundDrawer.setAlpha2(
                        (backgroundTexture.alpha * 255).roundToInt()
                )
            }
        }
        backgroundDrawer.draw(canvas)
        return backGroundBitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        context.sceneState.release(cachedFbo)
        cachedFbo = null
        // Clearing the snapshot makes a later update rebuild even if layerInfo is unchanged.
        lastInfo = null
    }


    override fun applyEffect(fboA: FboEntity, fboB: FboEntity): FboEntity {
        cachedFbo?.let { cachedFbo ->
            context.shaderHelper.copyFbo(cachedFbo, fboA)
        }
        // fboA is returned whether or not a cached FBO was copied into it.
        return fboA
    }

    override fun onUpdateParameter(force: Boolean) {
        if (layerInfo != lastInfo) {
            // Keeping a copy rather than the same reference lets in-place edits to layerInfo
            // compare unequal.
            lastInfo = layerInfo.copy(true) as BgLayerInfo
            context.sceneState.release(cachedFbo)
            cachedFbo = context.sceneState.fboFromBitmap(
                    renderBackground(layerInfo),
                    "backgroundLayerNode"
            )

        }

    }


}
