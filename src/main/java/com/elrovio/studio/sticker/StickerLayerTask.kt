/*
 * Builds a layer for one sticker, sizing it from its bounds and placing it with a position matrix
 * from the canvas container. It then syncs the layer to the first layer's size and posts its
 * attachment to the gesture layer.
 */
package com.elrovio.studio.sticker

import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.util.MainThread2
import com.elrovio.util.NamedTask
import com.renvozo.template.bean.Sticker
import com.res.ANRTrace

internal class StickerLayerTask(
    private val fragment: StickerFragment,
    private val sticker: Sticker,
    name: String
) : NamedTask(name) {

    override fun execute() {
        ANRTrace.begin(11133)
        val layerInfo = StickerLayerInfo(sticker)
        val bound = fragment.stickerViewModel.getStickerBounds(sticker)
        // Width and height are set first because the position matrix call below reads them.
        layerInfo.width = bound.width()
        layerInfo.height = bound.height()

        // minRadio scales with width: a 300-wide sticker gives 300 × 0.5 / 600 = 0.25.
        layerInfo.drawMatrixBox.set(fragment.viewModel.canvasContainer.computePositionMatrix(layerInfo.width, layerInfo.height, minRadio = layerInfo.width * 0.5F / 600))
        layerInfo.onUpdateMatrix(fragment.viewModel.layerManager.getFirstLayerWidth(), fragment.viewModel.layerManager.getFirstLayerHeight())

        // The layer is attached to the gesture layer on the main thread.
        MainThread2.getHandler().post(StickerLayerRunnable(layerInfo, this))

        ANRTrace.end(11133)
    }


    private class StickerLayerRunnable(private val layerInfo: StickerLayerInfo, private val parent: StickerLayerTask) : Runnable {

        override fun run() {
            ANRTrace.begin(13483)
            parent.fragment.studioBinding.canvasContainer.gestureLayer.addImageLayer(layerInfo)
            ANRTrace.end(13483)
        }

    }
}
