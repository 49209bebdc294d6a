/*
 * ToBack and ToFront items take one grid span and every other item takes two, so each of those two
 * items is half as wide as the others.
 */
package com.elrovio.studio.gesture

import androidx.recyclerview.widget.GridLayoutManager
import com.res.ANRTrace

class LayerSpanSizeLookup(private val layers: List<AdjustOptEnum>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        ANRTrace.e(20322)
        return if (layers[position] == AdjustOptEnum.ToBack || layers[position] == AdjustOptEnum.ToFront) {
            1
        } else {
            2
        }.also { ANRTrace.a(20322) }
    }
}
