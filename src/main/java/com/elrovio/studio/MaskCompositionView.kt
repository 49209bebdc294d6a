/*
 * Mask editor view that keeps its state in layer units: the bitmap rect, the bitmap's move and
 * zoom, and the shape rect. It draws that state through viewMatrix. initLayerInfo loads the state,
 * applyMaterial picks the shape and may refit the shape rect from originRect, and drags and
 * pinches edit bitmapChangeMatrixBox after mapping touches through invertMatrix. Only
 * updateMaskMatrix rebuilds those two matrices, so any change to the draw or canvas boxes needs
 * it, or refreshContent, before the next draw or gesture.
 */
package com.elrovio.studio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import com.elrovio.studio.bean.FaceDetectState

/**
 * The mask panel's view: the picture layer's bitmap cut by the chosen shape (the material's
 * drawable). The shape stays where it is over the picture; a drag moves and a pinch scales the
 * bitmap under it (bitmapChangeMatrixBox). All of it is in the layer's own units: originRect is
 * the bitmap's rect and maskCropRectF the shape's rect, which MaskFragment stores on the layer on
 * confirm. The layer's draw matrix and the canvas matrices place it on the screen.
 */
class MaskCompositionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val canvasInitMatrixBox = MatrixBox()
    val canvasChangeMatrixBox = MatrixBox()
    val drawMatrixBox = MatrixBox()
    val bitmapChangeMatrixBox = MatrixBox()
    val originRect = Rect()
    val maskCropRectF = RectF()
    var material: SvgMaterials? = null
        private set

    private var bitmap: Bitmap? = null
    private var shape: Drawable? = null
    private val viewMatrix = Matrix()
    /**
     * Inverse of viewMatrix; maps touch points from view pixels into layer units.
     */
    private val invertMatrix = Matrix()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * 77 of 255 is about 30% opacity, applied outside the shape regardless of the layer's alpha.
     */
    private val outsidePaint = Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = OUTSIDE_ALPHA }
    private val maskedPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        // SRC_IN keeps the bitmap only where the layer already holds the shape's pixels.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val focus = floatArrayOf(detector.focusX, detector.focusY)
            // Mapped to layer units so the pinch pivots on the spot under the fingers: a factor of
            // 1.1 around (100, 50) keeps that point fixed and sends (200, 50) to (210, 50).
            invertMatrix.mapPoints(focus)
            bitmapChangeMatrixBox.matrix.postScale(detector.scaleFactor, detector.scaleFactor, focus[0], focus[1])
            bitmapChangeMatrixBox.updateMatrixFloat()
            invalidate()
            return true
        }
    })

    /** Takes the layer's alpha, flips, bitmap and current mask state (none yet: the whole bitmap). */
    fun initLayerInfo(
        alpha: Float?,
        flipX: Boolean,
        flipY: Boolean,
        layerData: FaceDetectState?,
        bitmapMatrixBox: MatrixBox?,
        cropRectF: RectF?
    ) {
        // Null counts as opaque; 0.5 gives 127, as toInt truncates 127.5.
        bitmapPaint.alpha = ((alpha ?: 1f) * 255).toInt()
        bitmap = layerData?.snapshot?.bitmap
        bitmap?.let { originRect.set(0, 0, it.width, it.height) }
        // An empty rect counts as no crop: the shape covers the whole, unmoved bitmap.
        if (cropRectF == null || cropRectF.isEmpty) {
            maskCropRectF.set(originRect)
            bitmapChangeMatrixBox.set(Matrix())
        } else {
            maskCropRectF.set(cropRectF)
            bitmapChangeMatrixBox.set(bitmapMatrixBox ?: MatrixBox())
        }
        scaleX = if (flipX) -1f else 1f
        scaleY = if (flipY) -1f else 1f
        updateMaskMatrix()
    }

    /** Layer units to the screen: the layer's draw matrix, then the canvas' first and current. */
    fun updateMaskMatrix() {
        viewMatrix.set(drawMatrixBox.matrix)
        // Order matters: a point goes through the draw matrix, then the first canvas matrix, then
        // the current one.
        viewMatrix.postConcat(canvasInitMatrixBox.matrix)
        viewMatrix.postConcat(canvasChangeMatrixBox.matrix)
        viewMatrix.invert(invertMatrix)
        invalidate()
    }

    fun refreshContent() {
        updateMaskMatrix()
        requestLayout()
    }

    /**
     * Shows the material's shape. A pick by the user fits a shape of the material's ratio
     * ("w:h") into the current crop rect, centred; a restored shape keeps the stored crop rect.
     */
    fun applyMaterial(material: SvgMaterials?, userPicked: Boolean) {
        this.material = material
        // mutate keeps changes to this drawable from reaching others loaded from the same
        // resource.
        shape = material?.let { ContextCompat.getDrawable(context, it.drawableId)?.mutate() }
        // "3:4" parses to [3, 4]; "3:x" keeps only [3], so no refit happens.
        val ratio = material?.ratio?.split(":")?.mapNotNull { it.toFloatOrNull() }
        if (userPicked && ratio != null && ratio.size == 2 && ratio[1] > 0f) {
            val bounds = RectF(originRect)
            bitmapChangeMatrixBox.matrix.mapRect(bounds)
            val wanted = ratio[0] / ratio[1]
            var width = bounds.width()
            var height = width / wanted
            // Full width first, capped by height: a 1000 by 800 bitmap with "1:1" gives 800 by 800
            // at left 100, top 0.
            if (height > bounds.height()) {
                height = bounds.height()
                width = height * wanted
            }
            maskCropRectF.set(
                bounds.centerX() - width / 2, bounds.centerY() - height / 2,
                bounds.centerX() + width / 2, bounds.centerY() + height / 2
            )
        } else if (userPicked && material?.ratio == null) {
            // Only a user pick with no ratio resets; a restored material or an unparsable ratio
            // keeps the rect and matrix.
            maskCropRectF.set(originRect)
            bitmapChangeMatrixBox.set(Matrix())
        }
        invalidate()
    }

    fun canRestoreBitmap(): Boolean = bitmap?.isRecycled == false

    fun animateExit(action: () -> Unit) {
        // Clears any listener left on the shared animator; action runs only if the fade is not
        // cancelled.
        animate().alpha(0f).setListener(null).setDuration(EXIT_DURATION).withEndAction { action() }.start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // Restarts from the finger that stays, so the next move does not jump: if pointer
                // 0 lifts, pointer 1 is used.
                val keep = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                val from = floatArrayOf(lastX, lastY, event.x, event.y)
                // The shift is measured in layer units: with the canvas zoomed 2x, a 40 pixel move
                // shifts the bitmap 20 units.
                invertMatrix.mapPoints(from)
                bitmapChangeMatrixBox.matrix.postTranslate(from[2] - from[0], from[3] - from[1])
                bitmapChangeMatrixBox.updateMatrixFloat()
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing a recycled bitmap would throw, so nothing is drawn in that case.
        val source = bitmap ?: return
        if (source.isRecycled) return
        canvas.save()
        canvas.concat(viewMatrix)
        // The bitmap outside the shape shows faintly, the part inside it fully.
        canvas.drawBitmap(source, bitmapChangeMatrixBox.matrix, outsidePaint)
        // The shape and masked bitmap go to an offscreen layer, which is composited with
        // bitmapPaint's alpha on restore.
        val layer = canvas.saveLayer(null, bitmapPaint)
        val drawable = shape
        if (drawable != null) {
            drawable.setBounds(
                maskCropRectF.left.toInt(), maskCropRectF.top.toInt(),
                maskCropRectF.right.toInt(), maskCropRectF.bottom.toInt()
            )
            drawable.draw(canvas)
            canvas.drawBitmap(source, bitmapChangeMatrixBox.matrix, maskedPaint)
        } else {
            canvas.clipRect(maskCropRectF)
            canvas.drawBitmap(source, bitmapChangeMatrixBox.matrix, null)
        }
        canvas.restoreToCount(layer)
        // Pops the viewMatrix save; restoreToCount first undoes the layer and any clip.
        canvas.restore()
    }

    companion object {
        private const val OUTSIDE_ALPHA = 77
        private const val EXIT_DURATION = 300L
    }
}
