/*
 * Any change, whatever its value, dispatches a fresh paid-filter process through a new
 * DelegateHolder.
 */
package com.elrovio.store.filter

import androidx.lifecycle.Observer
import com.elrovio.util.delegate.DelegateHolder

class PaidStateObserver(val activity: FilterStoreActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        DelegateHolder(activity).dispatch(FilterPaidProcess(this))
    }
}
