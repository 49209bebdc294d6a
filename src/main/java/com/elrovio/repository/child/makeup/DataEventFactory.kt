/*
 * Each invoke returns a new, empty MutableLiveData holding lists of MakeupGroup.
 */
package com.elrovio.repository.child.makeup

import androidx.lifecycle.MutableLiveData

object DataEventFactory : () -> MutableLiveData<List<MakeupGroup>> {

    override fun invoke(): MutableLiveData<List<MakeupGroup>> {
        return MutableLiveData()
    }
}
