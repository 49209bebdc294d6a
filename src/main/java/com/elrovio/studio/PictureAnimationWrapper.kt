/*
 * Draws a snapshot bitmap through an animated matrix, cropping it to a centered width-by-height
 * window whose size animates between a start size and an end size. init sets every size to the
 * full bitmap size from pictureData.snapshot. updateLayout changes the start size and applies it
 * at once. animateToEnd and animateToStart each run a 300 ms size animation and a matrix animation
 * together. draw concatenates currentMatrix and draws srcRect of the bitmap into destRect, so it
 * shows whatever state the last update left.
 */
package com.elrovio.studio

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.studio.bean.FaceDetectState
import com.elrovio.studio.bean.PictureLayerInfo

open class PictureAnimationWrapper(
        val pictureLayerInfo: PictureLayerInfo,
        val pictureData: FaceDetectState) {

    /**
     * Refreshed on each matrix animation frame as destRect mapped through currentMatrix, giving
     * the picture's bounds after the transform.
     */
    val originalRect = RectF() //当前rect
    val endMatrix = MatrixBox() //最终Matrix
    val startMatrix = MatrixBox() //初始Matrix
    val currentMatrix = MatrixBox() //当前Matrix
    val pictureBounds = Rect() //原始尺寸
    /**
     * Every update here sets it to match srcRect, so the cropped pixels are drawn at their own
     * bitmap coordinates and only currentMatrix moves them.
     */
    val destRect = RectF() //缩放变换的BitmapRect 动画时会改变
    val srcRect = Rect() //截取Bitmap的大小

    //RectF height实时计算器
    var heightValuer = FloatValuer()
    //RectF width实时计算器
    var widthValuer = FloatValuer()

    //开始组件尺寸
    var startHeight = 0f
    /**
     * animateToEnd animates the crop toward endHeight and endWidth; both start as the full bitmap
     * size.
     */
    var endHeight = 0f
    var startWidth = 0f
    var endWidth = 0f

    //尺寸动画
    val animator = FloatAnimator
            .ofFloat(0f, 1f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : FloatAnimator.FloatAnimatorListener() {
                override fun onUpdate(value: Float, progress: Float) {
                    super.onUpdate(value, progress)
                    val height = heightValuer.valueAt(value)
                    val width = widthValuer.valueAt(value)
                    // Centers a width-by-height crop in the bitmap; e.g. a 1000x800 bitmap with
                    // width 600 and height 400 gives (200, 200, 800, 600). Int division rounds
                    // down the half of an odd bitmap size.
                    srcRect.set((pictureBounds.width() / 2 - width / 2).toInt(), (pictureBounds.height() / 2 - height / 2).toInt(), (pictureBounds.width() / 2 + width / 2).toInt(), (pictureBounds.height() / 2 + height / 2).toInt())
                    destRect.set(srcRect)
                }
            })

    init {
        // Each snapshot!! here throws if the snapshot is null, so it must be set before
        // construction.
        srcRect.set(0, 0, pictureData.snapshot!!.bitmapWidth, pictureData.snapshot!!.bitmapHeight)
        pictureBounds.set(srcRect)
        destRect.set(0f, 0f, pictureData.snapshot!!.bitmapWidth.toFloat(), pictureData.snapshot!!.bitmapHeight.toFloat())

        heightValuer.setStartValue(pictureData.snapshot!!.bitmapHeight.toFloat())
        widthValuer.setStartValue(pictureData.snapshot!!.bitmapWidth.toFloat())
        startHeight = pictureData.snapshot!!.bitmapHeight.toFloat()
        endHeight = pictureData.snapshot!!.bitmapHeight.toFloat()
        startWidth = pictureData.snapshot!!.bitmapWidth.toFloat()
        endWidth = pictureData.snapshot!!.bitmapWidth.toFloat()
    }

    fun updateLayout(width: Float, height: Float) {
        // Passing -1f leaves that dimension's start size unchanged.
        if (height != -1f) {
            startHeight = height
            heightValuer.setStartValue(height)
        }

        if (width != -1f) {
            startWidth = width
            widthValuer.setStartValue(width)
        }

        // Applies the new start size at once.
        val heightVal = startHeight
        val widthVal = startWidth
        srcRect.set((pictureBounds.width() / 2 - widthVal / 2).toInt(), (pictureBounds.height() / 2 - heightVal / 2).toInt(), (pictureBounds.width() / 2 + widthVal / 2).toInt(), (pictureBounds.height() / 2 + heightVal / 2).toInt())
        destRect.set(srcRect)
    }

    fun draw(canvas: Canvas, bitmapPaint: Paint, borderPaint: Paint?) {
        // save/restore keeps currentMatrix from affecting later drawing on the canvas; the border
        // is drawn before the bitmap.
        canvas.save()
        canvas.concat(currentMatrix.matrix)
        borderPaint?.let {
            canvas.drawRect(destRect, it)
        }
        val snapshot = pictureData.snapshot!!
        canvas.drawBitmap(snapshot.bitmap, srcRect, destRect, bitmapPaint)
        canvas.restore()
    }


    fun animateToEnd() {
        heightValuer.setEndValue(endHeight)
        widthValuer.setEndValue(endWidth)
        // Cancelling first means a call made while an animation runs restarts it from progress 0.
        animator.cancel()
        animator.start()
        currentMatrix.animateToMatrix(endMatrix, duration = 300, onUpdate = {
            originalRect.set(destRect)
            currentMatrix.matrix.mapRect(originalRect)
        })
    }


    fun animateToStart() {
        heightValuer.setEndValue(startHeight)
        widthValuer.setEndValue(startWidth)
        animator.cancel()
        animator.start()
        currentMatrix.animateToMatrix(startMatrix, duration = 300, onUpdate = {
            originalRect.set(destRect)
            currentMatrix.matrix.mapRect(originalRect)
        })
    }

}
