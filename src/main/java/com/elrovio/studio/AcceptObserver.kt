/*
 * Ignores null values; otherwise syncs the text layer with its node and asks the engine to render.
 * From the render callback it posts to the main thread, re-places and refocuses the text layer
 * using the layer manager's size, and, for false only, refreshes state and pushes a history step.
 */
package com.elrovio.studio

import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.util.MainThread2

internal class AcceptObserver(val activity: ImageStudioActivity) : NoStickLiveData.VersionedObserver<Boolean>() {
    override fun onValue(isNormal: Boolean?) {
        if (isNormal != null) {
            val layerInfo = activity.textViewModel.textLayerInfo
            layerInfo?.updateLayerNode()
            activity.viewModel.engine.requestRender {
                MainThread2.getHandler().post {
                    // Reads textLayerInfo again instead of reusing layerInfo, so it sees whatever
                    // layer is current when the posted block runs.
                    val info = activity.textViewModel.textLayerInfo
                    info?.updateLocationWithLayerNode(
                        activity.viewModel.layerManager.width,
                        activity.viewModel.layerManager.height)
                    activity.viewModel.layerManager.updateFocusLayer(activity.textViewModel.textLayerInfo)
                    if(!isNormal) {
                        activity.viewModel.refreshState()
                        activity.viewModel.pushHistoryStep()
                    }
                }
            }
        }
    }
}
