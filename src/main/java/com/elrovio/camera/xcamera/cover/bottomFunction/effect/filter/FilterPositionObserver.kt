/*
 * Receives filter positions. Each non-null value is posted to the main thread as a
 * ScrollToFilterTask, and null values are dropped.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import androidx.lifecycle.Observer
import com.elrovio.util.MainThread2
import com.res.ANRTrace

internal class FilterPositionObserver(val fragment: CameraFilterFragment) : Observer<Int> {

    override fun onChanged(position: Int?) {
        ANRTrace.e(16777)

        position?.let {
            MainThread2.runOnMain(ScrollToFilterTask(it,this))

        }

        ANRTrace.a(16777)
    }

}
