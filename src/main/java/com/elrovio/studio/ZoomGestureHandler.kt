package com.elrovio.studio

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent

/**
 * The canvas container's gesture handler. Each gesture goes first to the layers' listeners
 * (through [GestureDetectorPro.GestureListenerGroup]); when none of them takes it and gestures
 * are enabled, a one-finger scroll pans and a two-finger pinch zooms the container matrix, and
 * each change is reported to the [MatrixChangeListener]. A move that would leave no part of the
 * view port over the content bound is not applied.
 */
open class ZoomGestureHandler : GestureDetectorPro.GestureListenerGroup() {

    interface MatrixChangeListener {
        fun onMatrixChanged(matrix: MatrixBox)
    }

    private val matrixBox = MatrixBox()
    private var matrixChangeListener: MatrixChangeListener? = null
    private var gestureEnabled = true
    private val contentBound = Rect()
    private val viewPort = RectF()

    fun setMatrixChangeListener(listener: MatrixChangeListener?) {
        matrixChangeListener = listener
    }

    fun addGestureListener(listener: GestureDetectorPro.GestureListener) {
        addListener(listener)
    }

    fun removeGestureListener(listener: GestureDetectorPro.GestureListener) {
        removeListener(listener)
    }

    fun enableGesture() {
        gestureEnabled = true
    }

    fun disableGesture() {
        gestureEnabled = false
    }

    /** The content area left inside the paddings, and the view port the canvas is shown in. */
    fun updateContentBound(bound: Rect, viewPort: RectF) {
        contentBound.set(bound)
        this.viewPort.set(viewPort)
    }

    /** Replaces the container matrix and reports it. */
    fun applyMatrix(matrix: MatrixBox) {
        matrixBox.set(matrix)
        // Listeners get a new MatrixBox built from the current one, not matrixBox itself.
        matrixChangeListener?.onMatrixChanged(MatrixBox(matrixBox))
    }

    override fun onMajorScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // The layers' listeners get the gesture first. When one takes it, the container matrix
        // does not move.
        if (super.onMajorScroll(e1, e2, distanceX, distanceY)) return true
        if (!gestureEnabled) return false
        return tryChange { it.postTranslate(-distanceX, -distanceY) }
    }

    override fun onDoubleGestureMove(moveFold: Float, moveAngle: Float, window: PointF): Boolean {
        if (super.onDoubleGestureMove(moveFold, moveAngle, window)) return true
        if (!gestureEnabled) return false
        // The pinch scales about window's point.
        return tryChange { it.postScale(moveFold, window.x, window.y) }
    }

    private fun tryChange(change: (MatrixBox) -> Unit): Boolean {
        // The change goes on a copy, so a rejected move leaves matrixBox as it was.
        val next = MatrixBox(matrixBox)
        change(next)
        // Until both rects are set, every change is applied.
        if (!contentBound.isEmpty && !viewPort.isEmpty) {
            val shown = RectF(viewPort)
            next.matrix.mapRect(shown)
            // RectF.intersects needs a real overlap, so a view port only touching the content's
            // edge is rejected. Returning false leaves the event unconsumed.
            if (!RectF.intersects(shown, RectF(contentBound))) return false
        }
        applyMatrix(next)
        return true
    }
}
