/*
 * Reloads the layer list from the view model's layer infos whenever the tag is not the literal
 * "LayerSelectComponent". Tags equal to that string are skipped, and null causes a reload.
 */
package com.elrovio.studio.gesture

import androidx.lifecycle.Observer
import com.res.ANRTrace

class TagObserver(private val component: LayerSelectComponent): Observer<String> {
    override fun onChanged(tag: String?) = ANRTrace.m(12838) {
        onTagChanged(tag)
    }

    fun onTagChanged(tag: String?) = ANRTrace.m(12839) {
        // 标记不是本组件时刷新图层列表
        if (tag != "LayerSelectComponent") {
            component.run {
                contentBinding.layerList.setDataList(
                    viewModel.layerState.layerInfos
                )
            }
        }
    }
}
