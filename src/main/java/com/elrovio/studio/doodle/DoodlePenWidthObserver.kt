package com.elrovio.studio.doodle

import androidx.lifecycle.Observer

/**
 * Keeps pen width in the alpha view model and on the processor in step with the slider.
 */
class DoodlePenWidthObserver(private val fragment: DoodleFragment) : Observer<Float> {
    override fun onChanged(t: Float) {
        onPenWidthChanged(t)
    }

    private fun onPenWidthChanged(width: Float) {
        // The eraser (enabled) and the pen keep their own slider progress in the view model.
        if (fragment.alphaViewModel.isEnabled) {
            fragment.alphaViewModel.progress = fragment.binding.paintEraser.paintProgress
        } else {
            fragment.alphaViewModel.strength = fragment.binding.paintEraser.paintProgress
        }
        // Brush size changes on the render thread, with the raw width value.
        fragment.viewModel.runOnRenderThread {
            fragment.processor?.changeBrushSize(width)
        }
    }
}
