/*
 * Rebuilds the doodle FBOs whenever the layer manager changes: on the render thread it releases
 * the old pair, copies the engine's fresh render into a new input, then rebinds both to the
 * processor.
 */
package com.elrovio.studio.doodle

import androidx.lifecycle.Observer
import com.elrovio.studio.bean.LayerManager

class DoodleLayerChangeObserver(private val fragment: DoodleFragment) : Observer<LayerManager> {

    override fun onChanged(t: LayerManager) {
        onLayerChanged(t)
    }

    private fun onLayerChanged(layer: LayerManager) {
        fragment.viewModel.runOnRenderThread {
            fragment.getEditEngine()?.run {
                context.sceneState.release(inputFbo)
                context.sceneState.release(outputFbo)
                inputFbo = context.sceneState.copyFbo(fragment.viewModel.engine.render()!!, "doodleProcessor1")
                // The output starts as a copy of the input, so both hold the same image before
                // drawing.
                outputFbo = context.sceneState.copyFbo(inputFbo!!, "doodleProcessor2")
                fragment.processor?.run {
                    this.srcFBOEntity = inputFbo!!
                    this.disFBOEntity = outputFbo!!
                    requestRender()
                }
            }
        }
    }
}
