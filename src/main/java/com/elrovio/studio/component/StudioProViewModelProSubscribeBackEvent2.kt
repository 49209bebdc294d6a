/*
 * Callable object that builds a separate MutableLiveData<Boolean> on every invoke, so callers
 * never share one instance; createData creates it between paired ANRTrace calls.
 */
package com.elrovio.studio.component

import androidx.lifecycle.MutableLiveData
import com.res.ANRTrace

internal object StudioProViewModelProSubscribeBackEvent2 : () -> MutableLiveData<Boolean> {
    /**
     * Runs once, when the object is first accessed, not on each invoke.
     */
    init {
        ANRTrace.e(21169)
        ANRTrace.a(21169)
    }

    override fun invoke(): MutableLiveData<Boolean> {
        ANRTrace.e(21167)
        val data = createData()
        ANRTrace.a(21167)
        return data
    }

    private fun createData(): MutableLiveData<Boolean> {
        ANRTrace.e(21168)
        val data = MutableLiveData<Boolean>()
        ANRTrace.a(21168)
        return data
    }

}
