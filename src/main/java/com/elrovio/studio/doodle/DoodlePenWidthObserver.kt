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
        // Multi-pen mode and single mode store width by different setters, both keyed by the
        // current pen mode.
        if (fragment.alphaViewModel.isMultiPen()) {
            fragment.alphaViewModel.setPenWidth(fragment.binding.penPanel.viewBinding.penModeView
                    .currentUsePenMode.toInt())
        } else {
            fragment.alphaViewModel.setPenWidthByMode(fragment.binding.penPanel.viewBinding.penModeView
                    .currentUsePenMode.toInt())
        }
        // Brush size changes on the render thread, with the raw width value.
        fragment.viewModel.runOnRenderThread {
            fragment.processor?.changeBrushSize(width)
        }
    }
}
