package com.elrovio.studio.mixlayer

import androidx.lifecycle.MutableLiveData

/**
 * Creates a new, empty MutableLiveData of Boolean on each invocation.
 */
internal object SynShadowPosEventInit : () -> MutableLiveData<Boolean>{
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
