/*
 * Switches the studio between picker and operator modes as the color picker animates in or out.
 * Animating in hides the operators except the picker, reveals the gesture layer's view for a
 * focused sticker and hands the picker a fresh canvas capture. Animating out restores the
 * operators and hides that view again.
 */
package com.elrovio.studio.sticker

import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.studio.doodle.shop.ColorPickerComponent
import com.res.ANRTrace

internal class InitViewToggleListener(private val colorPicker: ColorPickerComponent, private val fragment: StickerFragment) : (Boolean) -> Unit {

    override fun invoke(animIn: Boolean) {
        ANRTrace.begin(42369)
        ANRTrace.begin(42370)
        if (animIn) {
            fragment.setOperatorState(isAnimIn = false, excludePicker = true)
            val info = fragment.studioBinding.canvasContainer.gestureLayer.focusLayerInfo
            // Only a focused sticker layer toggles the gesture view; any other focus leaves it
            // untouched.
            if (info != null && info is StickerLayerInfo) {
                fragment.studioBinding.canvasContainer.gestureLayer.isViewVisible = true
                fragment.studioBinding.canvasContainer.gestureLayer.invalidateCanvas()
            }

            // Capturing and passing on the bitmap share one block handed to runOnRenderThread, so
            // setImage gets the canvas as it was captured there.
            fragment.viewModel.runOnRenderThread {
                ANRTrace.begin(37409)
                ANRTrace.begin(37410)
                val resultBitmap = fragment.viewModel.captureCanvasBitmap()
                colorPicker.setImage(resultBitmap)
                ANRTrace.end(37410)
                ANRTrace.end(37409)
            }
        } else {
            fragment.setOperatorState(true)
            val info = fragment.studioBinding.canvasContainer.gestureLayer.focusLayerInfo
            if (info != null && info is StickerLayerInfo) {
                fragment.studioBinding.canvasContainer.gestureLayer.isViewVisible = false
                fragment.studioBinding.canvasContainer.gestureLayer.invalidateCanvas()
            }
        }
        ANRTrace.end(42370)
        ANRTrace.end(42369)
    }

}
