/*
 * When the fingers lift, fits the viewport centered into the target rect and animates the bitmap
 * matrix by the same move, taken into bitmap coordinates. The animating flag is cleared and the
 * view redrawn only when the animation ends.
 */
package com.elrovio.studio.function.composition

import android.graphics.Matrix
import android.graphics.RectF
import com.elrovio.studio.MatrixBox

/**
 * 手指放开时将图像居中调整
 */
internal class MajorFingerUpRunnable(private val listener: CompositionView.GestureListener) : Runnable {

    override fun run() {
        // Copy, because mapRect rewrites its argument in place.
        val fullViewPortRectF = RectF(listener.compositionView.viewPortRectF)

        // 将viewport居中映射到目标区域
        val toScreenMatrix = Matrix()
        // CENTER keeps the aspect ratio: a 100x50 viewport fitted into a 0,0,400,400 target scales
        // by 4 and becomes 0,100,400,300.
        toScreenMatrix.setRectToRect(
            listener.compositionView.viewPortRectF,
            CompositionView.getTargetRectF(listener.compositionView),
            Matrix.ScaleToFit.CENTER
        )
        toScreenMatrix.mapRect(fullViewPortRectF)
        CompositionView.updateViewPortRectF(listener.compositionView, fullViewPortRectF)

        // 换算到图片矩阵坐标系
        toScreenMatrix.preConcat(listener.compositionView.bitmapInitMatrixBox.matrix)
        // The result is inverse(init)·S·init: a point passes through the initial bitmap matrix, is
        // moved by S, then is mapped back.
        toScreenMatrix.postConcat(listener.compositionView.bitmapInitMatrixBox.calculateInvertMatrix())
        listener.compositionView.bitmapMatrixBox.animateByMatrix(
            MatrixBox(
                toScreenMatrix
            ),
            onEnd = {
                listener.compositionView.run {
                    CompositionView.setAnimating(this, false)
                    invalidate()
                }
            }
        )
    }
}
