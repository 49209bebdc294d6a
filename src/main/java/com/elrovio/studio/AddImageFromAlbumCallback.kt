/*
 * Receives a picked album image, prepares the canvas when no layer has focus, and starts an
 * AddImageTask in the background to load and add it.
 */
package com.elrovio.studio

import com.elrovio.cloudalbum.bean.CAImageInfo
import com.elrovio.util.TaskExecutor
import com.res.ANRTrace

internal class AddImageFromAlbumCallback(val model: ImageStudioViewModel, val endAction: (()->Unit)?): (CAImageInfo) -> Unit {

     override fun invoke(info: CAImageInfo) {
        ANRTrace.e(35710)
        ANRTrace.e(35711)
        if(model.layerManager.focusLayerInfo == null){
           model.backgroundViewModel.resetCrop()
            model.canvasContainer.setCanvasSize(model.layerManager.width,model.layerManager.height)
           model.canvasContainer.applyContainerPaddingDefaults(animate = false)
       }
        // Busy is set before the task is queued; AddImageTask clears it once loading ends.
        model.busyLiveData.value = true
        TaskExecutor.execute(AddImageTask(this,info,"StudioAddImage"))
        ANRTrace.a(35711)
        ANRTrace.a(35710)
    }

}
