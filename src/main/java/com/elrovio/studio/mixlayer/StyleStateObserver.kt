/*
 * Reacts to a versioned Boolean stream from NoStickLiveData, with onValue delegating to
 * handleValue. On true, it reads the current bitmap inside a task queued on the studio view model
 * and posts a BitmapUpdateTask to the main thread. On false, it disables the color layer and
 * restores the shadow position layer when shadows are enabled.
 */
package com.elrovio.studio.mixlayer

import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.util.MainThread2
import com.res.ANRTrace

/**
 * Turns the color layer on with the current canvas bitmap, or off again,
 * following the received state.
 */
class StyleStateObserver internal constructor(private val fragment: ImageLayerStyleFragment  ) :
    NoStickLiveData.VersionedObserver<Boolean>() {

    override fun onValue(value: Boolean?) {
        ANRTrace.e(41323)
        handleValue(value)
        ANRTrace.a(41323)
    }

    fun handleValue(value: Boolean?) {
        ANRTrace.e(41322)
        // A null value changes nothing.
        if (value != null) {
            if (value) {
                // The bitmap is read when the queued task runs, not when the value arrives, and
                // the layer changes are then posted to the main thread.
                fragment.studioViewModel.queueTask {
                    ANRTrace.e(15452)
                    ANRTrace.e(15453)
                    MainThread2.runOnMainThread(BitmapUpdateTask(fragment, fragment.studioViewModel.currentBitmap))
                    ANRTrace.a(15453)
                    ANRTrace.a(15452)
                }

            } else {
                fragment.colorLayer.isLayerEnabled = false
                // Re-enabled only when the shadow event is exactly true; false or null leaves the
                // layer off.
                if (fragment.imageStyleViewModel.enableShadowEvent.value == true) {
                    fragment.shadowPosLayer.isLayerEnabled = true
                }
            }
        }
        ANRTrace.a(41322)
    }
}
