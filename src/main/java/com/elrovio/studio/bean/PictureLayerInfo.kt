/*
 * Picture layer state on top of ImageLayerInfo, holding an effect list, a source path, a draft map
 * and a version; copy gives each copy its own effect list.
 */
package com.elrovio.studio.bean

import com.elrovio.studio.AnimationWrapper
import com.elrovio.studio.effect.BitmapEffect
import com.elrovio.studio.effect.DefaultEffect
import java.util.LinkedList

class PictureLayerInfo : ImageLayerInfo() {

    var fromUser = true

    @Transient
    var imageResults = LinkedList<BitmapEffect>()

    /**
     * 图层类型
     */
    var layerType: Int = 6

    /**
     * 原图的路径
     */
    var oriPath: String? = null

    var draftRecordMap: HashMap<String, String>? = null

    var dataVersion: Int = -1

    @Transient
    var animationWrapper: AnimationWrapper? = null

    override fun copy(update: Boolean): PictureLayerInfo {
        val copy = super.copy(update) as PictureLayerInfo
        // This is a new list holding the same effect objects, so adding or removing effects on the
        // copy leaves this layer's list unchanged.
        copy.imageResults = LinkedList(imageResults)
        return copy
    }

    /**
     * 是否有透明图
     */
    fun hasTransparent(): Boolean = imageResults.find { item -> item is DefaultEffect } != null

    override fun isNeedPro(): Boolean = false
}
