package com.elrovio.studio

import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.util.MainThread2

internal class AcceptObserver(val activity: ImageStudioActivity) : NoStickLiveData.VersionedObserver<Boolean>() {
    override fun onValue(isNormal: Boolean?) {
        // Null is ignored; true and false both relayout the layer, and only false also refreshes
        // state and records a history step.
        if (isNormal != null) {
            val layerInfo = activity.textViewModel.getCurrentLayer()
            layerInfo?.updateLayerNode()
            // The layer position is read back on the main thread after rendering, once the layer
            // node holds the updated geometry.
            activity.viewModel.engine.requestRender {
                MainThread2.getHandler().post {
                    val info = activity.textViewModel.getCurrentLayer()
                    info?.updateLocationWithLayerNode(
                        activity.viewModel.layerManager.layerNode,
                        activity.viewModel.layerManager.layerOffset)
                    activity.viewModel.layerManager.setActiveLayer(activity.textViewModel.getCurrentLayer())
                    if(!isNormal) {
                        activity.viewModel.refreshState()
                        activity.viewModel.pushHistoryStep()
                    }
                }
            }
        }
    }
}
