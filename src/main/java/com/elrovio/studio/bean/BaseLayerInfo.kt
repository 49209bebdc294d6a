/*
 * Base for serializable, cloneable layer descriptions: each one holds a formula flag, a parent key
 * and a transient renderer link. copy() clones the description and detaches the renderer.
 * updateLayerNode() queues a refresh of that renderer on the editor's GL queue.
 */
package com.elrovio.studio.bean

import com.elrovio.editengine.BaseRenderer
import java.io.Serializable

abstract class BaseLayerInfo : Cloneable, Serializable {
    /**
     * 标示当前layer是否为配方创建，true为配方创建
     */
    var isFromFormula: Boolean = false
    /**
     * 记录当前layer的父级关系
     */
    open var parentKey: String = toString()

    /**
     * Transient, so Java serialization leaves the renderer out and it is null after
     * deserialization.
     */
    @Transient
    var layerNode: BaseRenderer? = null

    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * 拷贝
     * @param keepParentKey 是否保持当前父级关系
     */
    open fun copy(keepParentKey: Boolean): BaseLayerInfo {
        // Shallow clone, so object fields stay shared. The renderer link is cleared, and unless
        // keepParentKey is set, the copy's parentKey becomes its own toString().
        return (clone() as BaseLayerInfo).also {
            it.layerNode = null
            if (!keepParentKey) {
                it.parentKey = it.toString()
            }
        }
    }

    /**
     * 是否需要pro
     */
    abstract fun isNeedPro(): Boolean

    /**
     * 更新
     */
    fun updateLayerNode() {
        layerNode?.context?.glEditor?.post {
            // layerNode is read again inside the posted task, so if it is cleared before the task
            // runs, no refresh happens.
            layerNode?.refresh()
        }
    }

    companion object {
        const val BG_LAYER_INFO = 1
        const val STICKER_LAYER_INFO = 2
        const val DOODLE_LAYER_INFO = 3
        const val TEXT_LAYER_INFO = 4
        const val FILTER_LAYER_INFO = 5
        const val PIC_LAYER_INFO = 6
        const val GROUP_LAYER_INFO = 7
    }
}
