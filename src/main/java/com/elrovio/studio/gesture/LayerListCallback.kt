/*
 * Mirrors layer events onto the layer list view. A reset clears the multi-select group, and a
 * selection marks the layer and may scroll to it. Grouping, ungrouping and group changes hand the
 * list the current group; grouping and ungrouping also scroll to the focus layer.
 */
package com.elrovio.studio.gesture

import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.bean.LayerCallback
import com.res.ANRTrace

class LayerListCallback(private val component: LayerSelectComponent) : LayerCallback() {
    override fun onReset() = ANRTrace.m(29416) {
        component.contentBinding.layerList.setMultiSelectGroup(null)
    }

    override fun onLayerSelected(selectedLayer: BaseLayerInfo?) = ANRTrace.m(29419) {
        component.contentBinding.layerList.run {
            setSelected(selectedLayer)
            // Scrolls only when the new layer differs from the view model's selected layer, so
            // re-selecting the current layer keeps the list where it is.
            if (selectedLayer != component.viewModel.layerState.selectedLayer) {
                scrollToItem(selectedLayer)
            }
        }
    }

    override fun onFocusLayerGrouped(
        focusLayerInfo: FocusLayerInfo,
        groupLayerInfo: GroupLayerInfo
    ) = ANRTrace.m(29417) {
        component.contentBinding.layerList.run {
            setMultiSelectGroup(groupLayerInfo)
            scrollToItem(focusLayerInfo)
        }
    }

    override fun onGroupChanged(groupLayerInfo: GroupLayerInfo) = ANRTrace.m(29415) {
        // Of these callbacks, only a plain group change also hides the tips bubble.
        component.contentBinding.layerList.setMultiSelectGroup(groupLayerInfo)
        // 隐藏气泡
        component.requestHideTipsBubble()
    }

    /**
     * Ungrouping runs the same steps as grouping: the list gets the group as it stands after the
     * change and scrolls to the focus layer.
     */
    override fun onFocusLayerUngrouped(
        focusLayerInfo: FocusLayerInfo,
        groupLayerInfo: GroupLayerInfo
    ) = ANRTrace.m(29418) {
        component.contentBinding.layerList.run {
            setMultiSelectGroup(groupLayerInfo)
            scrollToItem(focusLayerInfo)
        }
    }
}
