/*
 * Holds a snapshot of a layer chain. The list constructor copies each layer and indexes the copies
 * by parentKey. isTextureChange compares that index against another snapshot, and extraInfo
 * carries string extras along.
 */
package com.elrovio.studio.bean

import java.io.Serializable

class Step : Cloneable, Serializable {

    /**
     * 图层集合
     */
    val layerInfos = ArrayList<BaseLayerInfo>()

    /**
     * 图层个数
     */
    @Transient
    var layerSize: Int = 0

    /**
     * 额外参数
     */
    val extraInfo = HashMap<String, String>()

    @Transient
    private val keyObjMap = HashMap<String, BaseLayerInfo>()

    constructor() {}

    constructor(chain: List<BaseLayerInfo>) : this() {
        layerSize = chain.size
        for (value in chain) {
            val copy = value.copy(true)
            layerInfos.add(copy)
            // A later layer with the same parentKey replaces the earlier map entry, but both
            // copies stay in layerInfos.
            keyObjMap[value.parentKey] = copy
        }
    }

    fun getExtraInfo(key: String): String? = extraInfo[key]

    fun copyStep(): Step {
        // This goes through the list constructor, so the layers are copied again instead of
        // shared.
        val copy = Step(layerInfos)
        copy.extraInfo.putAll(extraInfo)
        return copy
    }

    fun setExtraInfo(originInfo: Map<String, String>? = null): Step {
        originInfo?.also {
            this.extraInfo.putAll(it)
        }
        return this
    }

    /**
     * 判断bitmap是否变化
     */
    fun isTextureChange(spaceChain: Step): Boolean {
        // Returns true if any image layer in spaceChain is missing here or has a different
        // texturePath. Layers that exist only in this step are never checked.
        spaceChain.keyObjMap.entries.forEach {
            val info = it.value
            val backInfo = keyObjMap[it.key]
            if (info is ImageLayerInfo) {
                if (backInfo == null ||
                    (backInfo as ImageLayerInfo).texturePath != info.texturePath
                ) {
                    return true
                }
            }
        }
        return false
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
