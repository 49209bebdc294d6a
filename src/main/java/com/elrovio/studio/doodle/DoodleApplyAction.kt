/*
 * Invoked as a callback, it enables the scrawl layer, then on the render thread applies the
 * selected doodle to the processor.
 */
package com.elrovio.studio.doodle

import com.elrovio.studio.StudioSettings

class DoodleApplyAction(private val fragment: DoodleFragment,
        private val doodleWrapper: DoodleSelection,
        private val doodle: DoodleMaterial) : () -> Unit {

    override fun invoke() = applyDoodle()

    private fun applyDoodle() {
        fragment.scrawlLayer.isLayerEnabled = true
        fragment.viewModel.runOnRenderThread {
            fragment.processor?.applyDoodle(doodleWrapper)
            val color = fragment.binding.colorPickView.getCurrentSelectColor()
            // The picker's color is pushed only when canEditColor equals the tertiary state
            // setting.
            if (doodle.canEditColor == StudioSettings.INSTANCE.tertiaryState) {
                fragment.processor?.setParticleColor(color)
            }
        }
    }
}
