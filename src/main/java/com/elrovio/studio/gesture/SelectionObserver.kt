/*
 * Hides the tips bubble on a selection change while it is visible, when the selection becomes null
 * or a layer other than the component's focus layer.
 */
package com.elrovio.studio.gesture

import androidx.lifecycle.Observer
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.util.ViewUtils
import com.res.ANRTrace

class SelectionObserver(private val component: LayerSelectComponent): Observer<BaseLayerInfo> {
    override fun onChanged(layer: BaseLayerInfo?) = ANRTrace.m(14548) {
        onSelectionChanged(layer)
    }

    fun onSelectionChanged(layer: BaseLayerInfo?) = ANRTrace.m(14549) {
        // 气泡显示
        component.contentBinding.tipsBubbleView.run {
            if(ViewUtils.isVisible(this)) {
                // A hidden bubble is left alone, and selecting the focus layer itself keeps the
                // bubble showing.
                when {
                    layer == null -> {
                        component.requestHideTipsBubble()
                    }
                    layer != component.focusLayerInfo -> {
                        component.requestHideTipsBubble()
                    }
                }
            }
        }
    }
}
