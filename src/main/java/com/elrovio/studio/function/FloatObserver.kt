/*
 * Forwards each observed pen size, doubled, to the fragment's processor once its model is ready;
 * nothing happens while the processor is null.
 */
package com.elrovio.studio.function

import androidx.lifecycle.Observer
import com.res.ANRTrace

internal class FloatObserver(private val fragment: MosaicFragment) : Observer<Float> {
    override fun onChanged(t: Float) {
        ANRTrace.begin(41156)
        fragment.runWhenModelReady {
            ANRTrace.begin(21407)
            fragment.processor?.setPenSize(t * 2)
            ANRTrace.end(21407)
        }
        ANRTrace.end(41156)
    }
}
