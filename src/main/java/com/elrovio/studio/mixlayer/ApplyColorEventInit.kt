/*
 * Creates a new, empty MutableLiveData that carries a layer paired with an integer each time it is
 * invoked.
 */
package com.elrovio.studio.mixlayer

import androidx.lifecycle.MutableLiveData
import com.elrovio.studio.bean.ImageLayerInfo

internal object ApplyColorEventInit : () -> MutableLiveData<Pair<ImageLayerInfo, Int>> {
    override fun invoke(): MutableLiveData<Pair<ImageLayerInfo, Int>> {
        return MutableLiveData()
    }
}
