/*
 * Creates a new, empty MutableLiveData of Boolean on each invocation.
 */
package com.elrovio.studio.mixlayer

import androidx.lifecycle.MutableLiveData

internal object EnableShadowInit : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
