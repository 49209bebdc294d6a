/*
 * Singleton callable that returns a new, unset MutableLiveData<Boolean> on each call; invoke
 * delegates to createData, and each step sits between matching ANRTrace calls that share one
 * number.
 */
package com.elrovio.studio.component

import androidx.lifecycle.MutableLiveData
import com.res.ANRTrace

internal object StudioProViewModelOnThingInTheEndEvent2 : () -> MutableLiveData<Boolean> {
    init {
        ANRTrace.e(37010)
        ANRTrace.a(37010)
    }

    override fun invoke(): MutableLiveData<Boolean> {
        ANRTrace.e(37008)
        val data = createData()
        ANRTrace.a(37008)
        return data
    }

    private fun createData(): MutableLiveData<Boolean> {
        ANRTrace.e(37009)
        // No initial value is passed, so value reads null until something sets or posts it.
        val data = MutableLiveData<Boolean>()
        ANRTrace.a(37009)
        return data
    }

}
