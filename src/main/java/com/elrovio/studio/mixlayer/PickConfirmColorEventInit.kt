package com.elrovio.studio.mixlayer

import androidx.lifecycle.MutableLiveData

/**
 * Creates a new, empty MutableLiveData of Int on each invocation.
 */
internal object PickConfirmColorEventInit : () -> MutableLiveData<Int>{
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
