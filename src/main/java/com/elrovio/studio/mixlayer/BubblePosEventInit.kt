/*
 * Creates a new, empty MutableLiveData of float arrays on each invocation.
 */
package com.elrovio.studio.mixlayer

import androidx.lifecycle.MutableLiveData

internal object BubblePosEventInit : () -> MutableLiveData<FloatArray> {
    override fun invoke(): MutableLiveData<FloatArray> {
        return MutableLiveData()
    }
}
