/*
 * Text layer state that keeps a text center, a border padding and the draw matrix in step.
 * updateLocationWithLayerNode reads the rendered bounds into the padding and size. setPosition
 * rebuilds the matrix around the center, and onUpdateMatrix maps the offset point back to that
 * center.
 */
package com.elrovio.studio.bean

import android.graphics.RectF
import com.elrovio.editengine.node.TextLayerNode
import com.elrovio.studio.text.TextGroupParam
import com.elrovio.util.ViewUtils
import kotlin.math.roundToInt

/**
 * 文字图层
 */
class TextLayerInfo(var textGroupParam: TextGroupParam) : FocusLayerInfo() {

    var layerType: Int = 4
    /**
     * 文字中心点
     */
    var textCenterX: Float = 0f

    var textCenterY: Float = 0f

    var borderPadding: RectF = RectF()

    override fun copy(update: Boolean): TextLayerInfo {
        val copy = super.copy(update) as TextLayerInfo
        copy.textGroupParam = textGroupParam.copy()
        copy.borderPadding = RectF(copy.borderPadding)
        return copy
    }

    override fun isNeedPro(): Boolean {
        return textGroupParam.template.paidState != 0
    }

    override fun onUpdateMatrix(canvasWidth: Int, canvasHeight: Int) {
        super.onUpdateMatrix(canvasWidth, canvasHeight)
        // This offset undoes the preTranslate in setPosition. For example, width 200 with left -10
        // and right 30 gives x = 100 - 40/2 = 80 before mapping.
        val mapPoint = floatArrayOf(
            width / 2f - (borderPadding.right - borderPadding.left) / 2f,
            height / 2f - (borderPadding.bottom - borderPadding.top) / 2f,
        )
        drawMatrixBox.matrix.mapPoints(mapPoint)
        textCenterX = mapPoint[0]
        textCenterY = mapPoint[1]
    }

    fun setPosition(textCenterX: Float, textCenterY: Float, scale: Float, rotate: Float) {
        drawMatrixBox.set(width, height, textCenterX, textCenterY, scale, rotate)
        drawMatrixBox.preTranslate(
            (borderPadding.right - borderPadding.left) / 2f,
            (borderPadding.bottom - borderPadding.top) / 2f
        )
        this.textCenterX = textCenterX
        this.textCenterY = textCenterY
    }

    /**
     * layer 变换后更新属性
     */
    fun updateLocationWithLayerNode(canvasWidth: Int, canvasHeight: Int) {
        val textLayerNode = layerNode as? TextLayerNode
        val textBorder = textLayerNode?.getLayerBounds()
        if (textBorder == null) {
            return
        }
        // Left and top are stored negated. For example, bounds [0]=100, [2]=5 and [4]=8 give width
        // 100 - 5 + 8 = 103, and neither side goes below 1dp.
        borderPadding.set(-textBorder[2], -textBorder[3], textBorder[4], textBorder[5])
        updateSize(
            (textBorder[0] + borderPadding.left + borderPadding.right).roundToInt().coerceAtLeast(ViewUtils.dpToPx(1)),
            (textBorder[1] + borderPadding.top + borderPadding.bottom).roundToInt().coerceAtLeast(ViewUtils.dpToPx(1))
        )
        // This runs after updateSize, so the box is rebuilt from the new size around the unchanged
        // center, and then the center is recomputed.
        setPosition(textCenterX, textCenterY, drawMatrixBox.scale, position.rotate)
        onUpdateMatrix(canvasWidth, canvasHeight)
    }
}
