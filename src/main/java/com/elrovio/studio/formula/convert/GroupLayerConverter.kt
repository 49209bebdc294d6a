/*
 * Rebuilds a group layer from a formula layer: sublayers are converted through the shared
 * registry, each resulting FocusLayerInfo is linked back to the new group and inserted, and the
 * group's size and position are recomputed once all children are in.
 */
package com.elrovio.studio.formula.convert

import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo

class GroupLayerConverter(
    registry: ConverterRegistry
) : LayerConverter<BaseLayerInfo>(9, registry) {

    override fun toFormulaLayer(info: BaseLayerInfo): FormulaLayer? {
        return convertGroup(info as GroupLayerInfo)
    }

    override fun fromFormulaLayer(
        wrapper: FormulaConvertWrapper,
        layer: FormulaLayer
    ): BaseLayerInfo? {
        return buildGroupInfo(wrapper, layer)
    }

    fun convertGroup(info: GroupLayerInfo): FormulaLayer? {
        // TODO 未实现
        return null
    }

    fun buildGroupInfo(wrapper: FormulaConvertWrapper, layer: FormulaLayer): GroupLayerInfo? {
        // Null sublayers give no group at all, not an empty one.
        if (layer.sublayers == null) {
            return null
        }
        val groupInfo = GroupLayerInfo(wrapper.height, wrapper.width)
        val layers = registry.convertLayers(wrapper, layer.sublayers)
        groupInfo.isGroup = true
        if(layers !=null){
            for (l in layers){
                // Converted layers of any other type are left out of the group.
                if(l is FocusLayerInfo){
                    l.groupLayerInfo = groupInfo
                    groupInfo.insert(l)
                }
            }
        }

        groupInfo.refreshGroupSizeAndPosition()

        return groupInfo
    }
}
