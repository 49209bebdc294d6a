/*
 * Holds the geometry of a layer on a canvas: its size, flip flags, a draw matrix that places the
 * layer on the canvas and a bitmap matrix that places the source bitmap inside the layer's mask
 * crop rectangle. updateMaskCropInfo turns a crop rectangle into a new layer size. It folds the
 * crop's offset and scale into drawMatrixBox and the inverse scale into bitmapMatrixBox, then
 * refreshes both Position records. updateBitmapRectChange refits bitmapMatrixBox when the source
 * bitmap bounds change. pictureRealMatrix chains the bitmap matrix before the flipped draw matrix,
 * and hitTest and getRectInCanvas read the same draw matrix.
 */
package com.elrovio.studio.bean

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

import com.elrovio.studio.MatrixBox
import com.elrovio.studio.layer.Position
import com.elrovio.util.common.GeometryUtils
import com.elrovio.util.dpToPx
import com.elrovio.util.printLog
import com.renvozo.mtpasterrender.MTPasterRenderFilter
import kotlin.comparisons.maxOf
import kotlin.jvm.Transient

abstract class FocusLayerInfo : BaseLayerInfo() {
    companion object {
        /**
         * Target fill ratio that isInDefaultPosition compares against the layer's larger side
         * relative to the image.
         */
        const val DEFAULT_SCALE = 0.8f
    }

    var width = 0

    var height = 0

    var isFlipX = false
    var isFlipY = false
    var position: Position = Position()
    @Transient
    var isMaskEdit = false
    var shapeId = -1
    @Transient
    var groupLayerInfo: GroupLayerInfo? = null
    var originBitmapRect: Rect = Rect()
    var maskCropRectF = RectF()
    var bitmapMatrixBox: MatrixBox = MatrixBox()
    var circumscribedRect = RectF()
    open var mixMode: MTPasterRenderFilter.MtPsBlendType? = MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal
    var drawMatrixBox: MatrixBox = MatrixBox()
    var bitmapPosition = Position()
    open var alpha = 1f
    /**
     * Rebuilds position from drawMatrixBox for the given canvas size; it does nothing while the
     * layer's own width or height is not yet positive.
     */
    open fun onUpdateMatrix(width: Int, height: Int) {
        if (this.width > 0 && this.height > 0) {
            position.set(drawMatrixBox, width.toFloat(), height.toFloat(), this.width.toFloat(), this.height.toFloat())
        }
    }

    var realFlipX = false
    var realFlipY = false
    fun hasMaskEffect(): Boolean {
        // Returns false only when the bitmap matrix is identity and the crop rectangle has zero
        // width and height, meaning no crop or bitmap move has been applied.
        return !(bitmapMatrixBox.matrix.isIdentity && maskCropRectF.width() == 0f && maskCropRectF.height() == 0f)
    }

    // 相对于当前的大小获取它的宽高比
    fun getAspectRatio(): Float {
        // For example, a 200x100 layer gives 2; a zero side falls back to 1.
        return if (width == 0 || height == 0) {
            1f
        } else width.toFloat() / height.toFloat()
    }

    // 获取考虑了各种翻转后相对于原素的缩放，旋转，平移
    val drawMatrixConsiderFlip: MatrixBox
        get() {
            val matrixBox = MatrixBox(drawMatrixBox)
            if (isFlipX) {
                // The flip pivots on the layer centre, so it mirrors in place before the draw
                // transform; with width 100 the pivot is 50, so x 0 maps to x 100.
                matrixBox.matrix.preScale(-1f, 1f, width / 2f, height / 2f)
                matrixBox.flipX = true
            }
            if (isFlipY) {
                matrixBox.matrix.preScale(1f, -1f, width / 2f, height / 2f)
                matrixBox.flipY = true
            }
            matrixBox.updateMatrixFloat()
            return matrixBox
        }

    fun updateMaskCropInfo(
        bitmapRect: Rect,
        newMaskCropRectF: RectF = RectF(maskCropRectF),
        bitmapChangeMatrixBox: MatrixBox = MatrixBox(bitmapMatrixBox),
        shapeId: Int = this.shapeId,
        screenWidth: Int,
        screenHeight: Int
    ) {
        // Once a bitmap rect is recorded, a different one is rejected with only a log and nothing
        // changes; an empty stored rect accepts any.
        if (!originBitmapRect.isEmpty && originBitmapRect != bitmapRect) {
            "更新蒙板数据发生异常".printLog("csx")
            return
        }
        originBitmapRect.set(bitmapRect)
        // Three crop corners are mapped back through the inverse bitmap transform, so the top edge
        // and left edge lengths are measured before that transform's scale.
        val xy1 = floatArrayOf(newMaskCropRectF.left, newMaskCropRectF.top)
        bitmapChangeMatrixBox.calculateInvertMatrix().mapPoints(xy1)
        val xy2 = floatArrayOf(newMaskCropRectF.left, newMaskCropRectF.bottom)
        bitmapChangeMatrixBox.calculateInvertMatrix().mapPoints(xy2)
        val xy3 = floatArrayOf(newMaskCropRectF.right, newMaskCropRectF.top)
        bitmapChangeMatrixBox.calculateInvertMatrix().mapPoints(xy3)
        var newWidth = 30.dpToPx().toFloat()
        val vectorLength = GeometryUtils.getDistance(xy1[0], xy1[1], xy3[0], xy3[1])
        var newHeight = GeometryUtils.getDistance(xy1[0], xy1[1], xy2[0], xy2[1])
        // 边长过小时，按裁剪框的宽高比以固定边长计算
        if (vectorLength > 1 && newHeight > 1) {
            newWidth = vectorLength
        } else if (newMaskCropRectF.width() > newMaskCropRectF.height()) {
            // Fallback keeps the crop's aspect ratio from a fixed 30dp side; a 300x100 crop gets
            // height 30dp in pixels and width three times that.
            newHeight = newWidth
            newWidth = newMaskCropRectF.width() * newHeight / newMaskCropRectF.height()
        } else {
            newHeight = newMaskCropRectF.height() * newWidth / newMaskCropRectF.width()
        }
        // 调整蒙板的大小
        val maskScale = newMaskCropRectF.width() / newWidth
        val maskWidth = newWidth.toInt().toFloat()
        val maskHeight = newHeight.toInt().toFloat()
        // The crop rect now starts at the origin, in layer-local coordinates, with its size
        // truncated to whole pixels.
        maskCropRectF[0f, 0f, maskWidth] = maskHeight

        // 调整素材图片的大小
        val scaleMatrixBox = MatrixBox()
        // Scaling by crop width over new width and then moving to the crop's top-left maps the new
        // layer exactly onto the old crop area; a 200-wide crop with a 400-long top edge scales by
        // 0.5.
        scaleMatrixBox.postScale(maskScale)
        scaleMatrixBox.postTranslate(newMaskCropRectF.left, newMaskCropRectF.top)
        updateSize(newWidth.toInt(), newHeight.toInt())
        // The scale matrix is applied before the old draw matrix, so the cropped region stays
        // where it was on the canvas.
        drawMatrixBox.set(MatrixBox().apply {
            postConcat(scaleMatrixBox)
            postConcat(drawMatrixBox)
        })
        // 更新定位信息
        position.set(drawMatrixBox, screenWidth.toFloat(), screenHeight.toFloat(), maskWidth, maskHeight)
        this.shapeId = shapeId
        bitmapMatrixBox.reset()
        bitmapMatrixBox.postConcat(bitmapChangeMatrixBox)
        // The inverse scale cancels the scale just added to drawMatrixBox, so the bitmap still
        // lands on the same canvas pixels.
        bitmapMatrixBox.postConcat(scaleMatrixBox.calculateInvertMatrixBox())
        bitmapPosition.set(bitmapMatrixBox, maskCropRectF.width(), maskCropRectF.height(), bitmapRect.width().toFloat(), bitmapRect.height().toFloat())
    }

    fun updateBitmapRectChange(newBitmapRect: RectF, sameFlip: Boolean = false, forceChange: Boolean = false) {
        // Work is skipped only when the new rect equals the stored one and sameFlip is false;
        // passing sameFlip true forces a refit even for an unchanged rect.
        if (!(newBitmapRect == RectF(originBitmapRect) && !sameFlip)) {
            val fixRotateBitmapMatrixBox: MatrixBox = MatrixBox().apply {
                // Only the old rotation is kept; translation and scale are rebuilt below.
                postRotate(bitmapMatrixBox.rotate)
            }
            val currentMaskCropRectF: RectF = RectF(maskCropRectF).apply {
                // The crop rect is un-rotated so it can be compared with the new bitmap rect in
                // the same axis-aligned frame.
                fixRotateBitmapMatrixBox.calculateInvertMatrix().mapRect(this)
            }
            // 裁剪框能放进新图片时只做平移，否则按比例缩放图片
            if (!forceChange && (newBitmapRect.contains(currentMaskCropRectF) || (newBitmapRect.width() >= currentMaskCropRectF.width()
                            && newBitmapRect.height() >= currentMaskCropRectF.height()))) {
                // The bitmap is moved so its centre meets the crop's centre, then the kept
                // rotation is reapplied.
                bitmapMatrixBox.reset()
                bitmapMatrixBox.postTranslate(
                    currentMaskCropRectF.centerX() - newBitmapRect.centerX(),
                    currentMaskCropRectF.centerY() - newBitmapRect.centerY()
                )
                bitmapMatrixBox.postConcat(fixRotateBitmapMatrixBox)
            } else {
                // The larger ratio makes the scaled bitmap cover the crop on both axes; a 300x200
                // crop and a 150x400 bitmap give max(2, 0.5) = 2.
                val scale = maxOf(
                    currentMaskCropRectF.width() / newBitmapRect.width(),
                    currentMaskCropRectF.height() / newBitmapRect.height()
                )
                val newBitmapRectFNew: RectF = RectF(newBitmapRect)
                val matrix: Matrix = Matrix()
                matrix.postScale(scale, scale)
                matrix.mapRect(newBitmapRectFNew)
                bitmapMatrixBox.reset()
                bitmapMatrixBox.postScale(scale)
                bitmapMatrixBox.postTranslate(
                    currentMaskCropRectF.centerX() - newBitmapRectFNew.centerX(),
                    currentMaskCropRectF.centerY() - newBitmapRectFNew.centerY()
                )
                bitmapMatrixBox.postConcat(fixRotateBitmapMatrixBox)
            }
            val newOriginBitmapRect: Rect = Rect()
            // roundOut stores the smallest integer rect that contains the float rect.
            newBitmapRect.roundOut(newOriginBitmapRect)
            originBitmapRect.set(newOriginBitmapRect)
        }
    }

    override fun copy(copyContent: Boolean): FocusLayerInfo {
        return super.copy(copyContent).let {
            (it as FocusLayerInfo).also {
                // A copy never starts in mask-edit mode, whatever the source's state.
                it.isMaskEdit = false
                it.circumscribedRect = RectF(circumscribedRect)
                it.originBitmapRect = Rect(originBitmapRect)
                it.maskCropRectF = RectF(maskCropRectF)
                it.position = Position(position)
                it.drawMatrixBox = MatrixBox(drawMatrixBox)
                it.bitmapPosition = Position(it.bitmapPosition)
                it.bitmapMatrixBox = MatrixBox(bitmapMatrixBox)
            }
        }
    }

    /**
     * Open so subclasses can react when updateMaskCropInfo resizes the layer.
     */
    open fun updateSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    // 获取素材在画布中的矩形
    fun getRectInCanvas(): RectF {
        var originRectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // For a rotated layer mapRect returns the axis-aligned bounds, not the rotated outline.
        drawMatrixBox.matrix.mapRect(originRectF)
        return originRectF
    }

    // 判断画布上的点是否落在素材范围内（带一定容差）
    fun hitTest(hitPosition: FloatArray): Boolean {
        val elementCenterPointInCanvas = floatArrayOf(hitPosition[0], hitPosition[1])
        drawMatrixBox.calculateInvertMatrix().mapPoints(elementCenterPointInCanvas)
        val scaledElementRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Dividing by the scale keeps the margin near 15 canvas units; at scale 3 the local margin
        // is 5.
        scaledElementRect.inset(-15f / drawMatrixBox.scale, -15f / drawMatrixBox.scale)
        return scaledElementRect.contains(elementCenterPointInCanvas[0], elementCenterPointInCanvas[1])
    }

    fun isInDefaultPosition(imageWidth: Int, imageHeight: Int): Boolean {
        // Besides identity, default means centred at (0.5, 0.5), rotation 0 and a larger side
        // ratio of 0.8; a 400-wide layer at scale 1.6 on an 800-wide image gives 0.8.
        return if (drawMatrixBox.matrix.isIdentity) {
            // 未做过变换，视为默认位置
            true
        } else GeometryUtils.isFloatEqual(position.centerOffset.x, 0.5f) && GeometryUtils.isFloatEqual(position.centerOffset.y, 0.5f) && GeometryUtils.isFloatEqual(position.rotate, 0f) && GeometryUtils.isFloatEqual(maxOf(width * drawMatrixBox.scale / imageWidth, height * drawMatrixBox.scale / imageHeight), DEFAULT_SCALE)
    }

    val pictureRealMatrix: MatrixBox
        // 获取原始素材相对于在画布上变换的过程
        get() {
            // Bitmap matrix comes first, then the flipped draw matrix, taking bitmap pixels to
            // layer space and then to the canvas.
            val pictureRealMatrix: MatrixBox = MatrixBox()
            pictureRealMatrix.postConcat(bitmapMatrixBox)
            pictureRealMatrix.postConcat(drawMatrixConsiderFlip)
            return pictureRealMatrix
        }
}
