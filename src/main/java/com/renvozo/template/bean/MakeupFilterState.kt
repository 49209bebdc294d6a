/*
 * Holds one filter-and-makeup selection state, identified by a path and a persistence flag, and
 * can duplicate itself through copy. The copy copies or clones the filter, both makeup parameters,
 * the style degree and the item array, and rebuilds the parameter map.
 */
package com.renvozo.template.bean

import android.util.SparseArray

import com.elrovio.camera.lookwheel.StyleEffectDegree
import com.elrovio.camera.param.MakeupParam
import com.elrovio.repository.child.makeup.MakeupMaterial

import java.util.HashMap

/**
 * @Desc: 单独滤镜美妆数据状态
 */
class MakeupFilterState(val path: String, val isPersistent: Boolean) {

    var mainFilter: Filter? = null
    var filter: Filter? = null

    var makeupParam: MakeupParam? = null

    var secondMakeupParam: MakeupParam? = null

    var styleEffectDegree: StyleEffectDegree? = null;

    /**当前滤镜的tag*/
    var filterTag: String? = null

    var makeupParamMap: HashMap<Int, MakeupParam>? = null
    var makeupItems: SparseArray<MakeupMaterial>? = null

    var defaultMakeupItems: SparseArray<MakeupMaterial> = SparseArray()

    var offset = -100

    var label: String? = null

    /**
     * Falls back to 0 whenever no filter is set.
     */
    val filterId: Int
        get() = filter?.filterId ?: 0

    fun copy(): MakeupFilterState {
        // 返回副本
        val bakState = MakeupFilterState(path, isPersistent)
        bakState.filter = filter?.copy()
        bakState.makeupParam = makeupParam?.copy()
        bakState.secondMakeupParam = secondMakeupParam?.copy()
        bakState.styleEffectDegree = styleEffectDegree?.clone()
        bakState.filterTag = filterTag
        makeupParamMap?.let {
            // A new map with initial capacity 4 filled by putAll, so the two states hold separate
            // maps that share the same MakeupParam value objects.
            bakState.makeupParamMap = HashMap<Int, MakeupParam>(4).also { map ->
                map.putAll(it)
            }
        }
        bakState.makeupItems = makeupItems?.clone()
        bakState.offset = offset
        return bakState
    }
}
