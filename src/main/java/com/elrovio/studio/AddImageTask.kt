/*
 * Loads the album image's layer from its path, then on the main thread adds it, pushes a history
 * step and runs the caller's end action.
 */
package com.elrovio.studio

import com.elrovio.cloudalbum.bean.CAImageInfo
import com.elrovio.util.MainThread2
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask
import com.res.ANRTrace

// Loads the picture layer in the background, then adds it to the layers on the main thread.
class AddImageTask internal constructor(internal val outer: AddImageFromAlbumCallback, internal val info: CAImageInfo, name: String) : NamedTask(name) {

        override fun execute() {
            ANRTrace.e(15650)
            val loadLayer = outer.model.loadPictureLayer(info.imagePath)
            // Busy is cleared before the null check, so it drops even when loading fails;
            // postValue allows this off the main thread.
            outer.model.busyLiveData.postValue(false)
            // A null layer skips both the adding and the end action.
            if (loadLayer != null) {
                MainThread2.runOnMainThread(Runnable {
                    ANRTrace.e(22673)
                    outer.model.layerManager.addLayer(loadLayer)
                    outer.model.pushHistoryStepDefault()
                    outer.endAction?.invoke()
                    ANRTrace.a(22673)
                })
            }
            ANRTrace.a(15650)
        }
    }
