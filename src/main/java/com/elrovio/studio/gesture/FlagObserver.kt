/*
 * Asks the component to hide the tips bubble when the observed flag becomes true; false and null
 * do nothing.
 */
package com.elrovio.studio.gesture

import androidx.lifecycle.Observer
import com.res.ANRTrace

class FlagObserver(private val component: LayerSelectComponent): Observer<Boolean> {
    override fun onChanged(value: Boolean?) = ANRTrace.m(8291) {
        onFlagChanged(value)
    }

    fun onFlagChanged(value: Boolean?) = ANRTrace.m(8292) {
        if (value == true) {
            component.requestHideTipsBubble()
        }
    }
}
