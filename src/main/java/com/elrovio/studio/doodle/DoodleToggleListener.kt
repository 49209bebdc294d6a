/*
 * Switches the doodle screen between drawing and color picking. Entering picking turns off canvas
 * gestures and processor interaction, then gives the picker the processor's result bitmap from the
 * GL thread. Leaving picking turns both back on and clears the picker image.
 */
package com.elrovio.studio.doodle

import com.elrovio.studio.doodle.shop.ColorPickerComponent
import com.res.ANRTrace

internal class DoodleToggleListener(
    private val component: ColorPickerComponent,
    private val fragment: DoodleFragment
) : (Boolean) -> Unit {

    override fun invoke(isPicking: Boolean) {
        ANRTrace.enter(24098)
        if (isPicking) {
            // While a color is being picked, doodling is paused and the picker gets a snapshot of the canvas.
            fragment.scrawlLayer.isGestureEnabled = false
            fragment.processor?.setInteractive(false)
            // The bitmap is read inside the block given to runOnGlThread. If the processor is
            // null, setImage receives null.
            fragment.viewModel.runOnGlThread {
                ANRTrace.enter(3230)
                ANRTrace.enter(3231)
                val bitmap = fragment.processor?.resultBitmap
                component.setImage(bitmap)
                ANRTrace.exit(3231)
                ANRTrace.exit(3230)
            }
        } else {
            fragment.scrawlLayer.isGestureEnabled = true
            fragment.processor?.setInteractive(true)
            component.clearImage()
        }
        ANRTrace.exit(24098)
    }
}
