/*
 * Describes the canvas background layer: its pixel size, background type and texture, and crop
 * mode. setBackgroundSize derives the size from an aspect ratio. copy puts these fields onto the
 * base clone, equals compares them along with the parent key, and isNeedPro reports whether any
 * chosen background resource is paid.
 */
package com.elrovio.studio.bean

import android.annotation.SuppressLint
import com.elrovio.easyeditor.entity.CropEnum
import com.elrovio.studio.function.background.BackgroundTexture
import com.elrovio.studio.function.background.BackgroundType
import com.elrovio.studio.layer.BackgroundLayer
import kotlin.math.min
import kotlin.math.roundToInt

class BgLayerInfo : BaseLayerInfo() {
    var layerType: Int = BG_LAYER_INFO
    var width: Int = 0
    var height: Int = 0
    var backgroundType: BackgroundType? = BackgroundLayer.getDefaultType()
    var backgroundTexture: BackgroundTexture? = null
    var cropEnum: CropEnum = CropEnum.Origin

    /**
     * ratio is width/height, and the shorter stable side becomes the short side. Example: ratio
     * 0.5 with 1080x1920 gives 1080x2160, and ratio 2 gives 2160x1080.
     */
    fun setBackgroundSize(ratio: Float, stableWidth: Int, stableHeight: Int) {
        val canvasSize = min(stableWidth, stableHeight)
        if (ratio < 1f) {
            width = canvasSize
            height = (canvasSize / ratio).roundToInt()
        } else {
            width = (canvasSize * ratio).roundToInt()
            height = (canvasSize)
        }
    }

    override fun copy(keepParentKey: Boolean): BaseLayerInfo {
        // The type, texture and crop values are assigned by reference, so the copy shares those
        // objects with the source.
        return super.copy(keepParentKey).also {
            (it as BgLayerInfo).layerType = this.layerType
            it.width = this.width
            it.height = this.height
            it.backgroundType = this.backgroundType
            it.backgroundTexture = this.backgroundTexture
            it.cropEnum = this.cropEnum
        }
    }

    @SuppressLint("HashCodeAndEquals")
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is BgLayerInfo) {
            return false
        }

        if (backgroundType != obj.backgroundType) {
            return false
        }

        if (backgroundTexture != obj.backgroundTexture) {
            return false
        }

        if (cropEnum != obj.cropEnum) {
            return false
        }

        if (width != obj.width) {
            return false
        }

        if (height != obj.height) {
            return false
        }

        if (parentKey != obj.parentKey) {
            return false
        }
        return true
    }

    override fun isNeedPro(): Boolean {
        // Elvis binds tighter than ||, so a missing texture, type or color counts as free.
        return backgroundTexture?.isPaid ?: false || backgroundType?.backgroundColor?.isPaid ?: false
    }
}
