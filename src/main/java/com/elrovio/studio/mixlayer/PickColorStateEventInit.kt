package com.elrovio.studio.mixlayer

import com.elrovio.beautyfilter.NoStickLiveData

/**
 * Creates a new, empty NoStickLiveData of Boolean on each invocation.
 */
internal object PickColorStateEventInit : () -> NoStickLiveData<Boolean> {
    override fun invoke(): NoStickLiveData<Boolean> {
        return NoStickLiveData()
    }
}
