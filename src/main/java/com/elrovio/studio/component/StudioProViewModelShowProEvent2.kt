/*
 * Kotlin object used as a () -> MutableLiveData<Boolean> factory: invoke calls createData, which
 * returns a new holder that has no value yet.
 */
package com.elrovio.studio.component

import androidx.lifecycle.MutableLiveData
import com.res.ANRTrace

internal object StudioProViewModelShowProEvent2 : () -> MutableLiveData<Boolean> {
    init {
        ANRTrace.e(17344)
        ANRTrace.a(17344)
    }

    override fun invoke(): MutableLiveData<Boolean> {
        ANRTrace.e(17342)
        // Each call yields a distinct instance, so observers of one see nothing posted to another.
        val data = createData()
        ANRTrace.a(17342)
        return data
    }

    private fun createData(): MutableLiveData<Boolean> {
        ANRTrace.e(17343)
        val data = MutableLiveData<Boolean>()
        ANRTrace.a(17343)
        return data
    }

}
