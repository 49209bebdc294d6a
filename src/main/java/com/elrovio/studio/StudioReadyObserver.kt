/*
 * When the ready signal fires, prepares the layer selector and starts observing sub-module
 * changes. A non-null pair opens that sub-function with its bundle, and null exits the current
 * one.
 */
package com.elrovio.studio

import android.os.Bundle
import androidx.lifecycle.Observer
import com.elrovio.studio.sub.SubModuleEnum

class StudioReadyObserver(private val model: ImageStudioViewModel,
                          private val activity: ImageStudioActivity,
                          private val host: ImageStudioActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {

        host.mViewBinding.layerSelect.prepare()
        // The observer is bound to the activity's lifecycle, so it stops when the activity is
        // destroyed.
        model.subModuleLiveData.observe(activity, Observer<Pair<SubModuleEnum, Bundle?>?> {
            if (it != null) {
                host.dispatchSubFunction(it.first, it.second)
            } else {
                host.onExitSubFunction()
            }
        })
    }
}
