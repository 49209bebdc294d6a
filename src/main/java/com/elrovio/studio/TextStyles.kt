/*
 * Keeps a pan-and-zoom transform (a MatrixBox) that multi-finger gestures from
 * GestureListenerGroup change directly. Pinches scale it about the focus point, damped by
 * DRAG_FACTOR, or more strongly by OVER_SCALE_FACTOR once past the scale limits. Multi-finger
 * scrolls translate it. When the major finger lifts, constrainMatrix computes a legal transform
 * from the bounds given to setContentBounds, and animateMatrix eases toward it over 300 ms. Every
 * change goes through notifyMatrixChanged, so setCallback must be called before any gesture,
 * animation or reset.
 */
package com.elrovio.studio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import com.elrovio.util.MainThread2
import com.res.ANRTrace

open class TextStyles : GestureDetectorPro.GestureListenerGroup() {

    /**
     * One shared animator; starting a new matrix animation cancels the previous one.
     */
    private val mMatrixAnimator = ValueAnimator.ofFloat(0f, 1f)

    private val mMatrix = MatrixBox()

    private var mCallback: MatrixChangeListener? = null
    private var mViewPortRect = Rect()
    /**
     * Both rects stay empty until setContentBounds is called, and constrainMatrix measures against
     * them.
     */
    private var mContentRect = RectF()

    private class MatrixAnimationTask(private val owner: TextStyles, private val box: MatrixBox, private val action: Runnable?) : Runnable {
        override fun run() {
            ANRTrace.e(4791)
            animateTo(this.owner, this.box.transX, box.transY, box.scale, action)
            ANRTrace.a(4791)
        }
    }

    /**
     * Eases linearly from the current scale and translation to the targets. For example, scale 2
     * to 1 gives 1.5 at progress 0.5. If nothing would change, it runs action immediately instead
     * of animating.
     */
    private fun animateMatrix(targetTX: Float, targetTY: Float, targetScale: Float,
                              action: Runnable?) {
        ANRTrace.e(6444)
        val tX = mMatrix.transX
        val tY = mMatrix.transY
        val scale = mMatrix.scale
        val dTX = targetTX - tX
        val dTY = targetTY - tY
        val dScale = targetScale - scale
        if (dTX == 0f && dTY == 0f && dScale == 0f) {
            if (action != null) {
                action.run()
            }
            ANRTrace.a(6444)
            return
        }
        mMatrixAnimator.removeAllUpdateListeners()
        // The old end listener is removed before the cancel below, so the previous animation's
        // action does not run when it is replaced.
        mMatrixAnimator.removeAllListeners()
        if (mMatrixAnimator.isRunning || mMatrixAnimator.isStarted) {
            mMatrixAnimator.cancel()
        }
        mMatrixAnimator.addUpdateListener { animation ->
             ANRTrace.e(25701)
            val progress = animation.animatedValue as Float
            getMatrix().setScale(scale + dScale * progress)
            getMatrix().setTranslateX(tX + dTX * progress)
            getMatrix().setTranslateY(tY + dTY * progress)
            notifyMatrixChanged()
            ANRTrace.a(25701)
        }
        mMatrixAnimator.addListener(RunnableEndListener(action))

        mMatrixAnimator.setDuration(300).start()
        ANRTrace.a(6444)
    }

    /**
     * Returns a copy of [box] with the scale clamped to [1, MAX_SCALE] and the
     * content kept inside (or centered in) the view port.
     */
    private fun constrainMatrix(box: MatrixBox, focus: PointF?): MatrixBox {
        var box = box
        ANRTrace.e(6448)
        box = MatrixBox(box)
        if (box.scale < 1f) {
            box.reset()
            ANRTrace.a(6448)
            return box
        }
        if (box.scale > MAX_SCALE) {
            if (focus != null) {
                box.setTranslateX(focus.x - (focus.x - box.transX) / box.scale * MAX_SCALE)
                box.setTranslateY(focus.y - (focus.y - box.transY) / box.scale * MAX_SCALE)
            }
            box.postScale(MAX_SCALE / box.scale)
        }
        val pLeft = mContentRect.left
        val pBottom = mContentRect.bottom
        val pRight = mContentRect.right
        val pTop = mContentRect.top
        var p1 = floatArrayOf(0f, 0f)
        var p2 = floatArrayOf(0f, 0f)
        // p1 is the content's left-bottom corner and p2 its right-top corner, both mapped into
        // view coordinates.
        box.matrix.mapPoints(p1, floatArrayOf(pLeft, pBottom))
        box.matrix.mapPoints(p2, floatArrayOf(pRight, pTop))
        if (box.scale * mContentRect.width() <= mViewPortRect.width()) {
            // When the content fits, this centres it on the view port: with centerX 500 and scale
            // 2, tx is -500, and 500*2-500 = 500.
            box.setTranslateX((1 - box.scale) * mViewPortRect.centerX())
        } else {
            // If the mapped right edge is inside the view port it is pushed out to the right edge;
            // otherwise, if the left edge is inside, it is pulled to the left edge.
            if (p2[0] <= mViewPortRect.right) {
                box.postTranslate(mViewPortRect.right - p2[0], 0f)
            } else if (p1[0] >= mViewPortRect.left) {
                box.postTranslate(mViewPortRect.left - p1[0], 0f)
            }
        }
        if (box.scale * mContentRect.height() <= mViewPortRect.height()) {
            box.setTranslateY((1 - box.scale) * mViewPortRect.centerY())
        } else {
            // Same rule vertically: the mapped bottom is moved to the view port bottom, or else
            // the mapped top is moved to the view port top.
            if (p1[1] <= mViewPortRect.bottom) {
                box.postTranslate(0f, mViewPortRect.bottom - p1[1])
            } else if (p2[1] >= mViewPortRect.top) {
                box.postTranslate(0f, mViewPortRect.top - p2[1])
            }
        }
        ANRTrace.a(6448)
        return box
    }

    /**
     * Uses exact float equality, so a transform that is only close to identity still counts as
     * moved.
     */
    private val isAtDefault: Boolean
        get() {
            ANRTrace.e(6441)
            val b = mMatrix.scale == 1f && mMatrix.transX == 0f && mMatrix.transY == 0f
            ANRTrace.a(6441)
            return b
        }

    /**
     * Passes matrix to mMatrix.set, keeping the same mMatrix instance, then notifies the callback.
     */
    fun setMatrix(matrix: MatrixBox) {
        ANRTrace.e(6447)
        mMatrix.set(matrix)
        notifyMatrixChanged()
        ANRTrace.a(6447)
    }

    protected fun animateToBounds() {
        ANRTrace.e(6443)
        val box = constrainMatrix(mMatrix, null)
        animateMatrix(box.transX, box.transY, box.scale, null)
        ANRTrace.a(6443)
    }

    fun animateReset() {
        ANRTrace.e(6445)
        if (isAtDefault) {
            ANRTrace.a(6445)
            return
        }
        // A no-op action is passed, so the end listener has something to call.
        animateMatrix(0f, 0f, 1f, EmptyRunnable)
        ANRTrace.a(6445)
    }

    fun reset() {
        ANRTrace.e(6446)
        mMatrix.reset()
        notifyMatrixChanged()
        ANRTrace.a(6446)
    }

    /**
     * Returns the live instance, which the animator's update listener changes through this getter.
     */
    fun getMatrix() : MatrixBox {
        ANRTrace.e(6436)
        val d1 = mMatrix
        ANRTrace.a(6436)
        return d1
    }

    fun notifyMatrixChanged() {
        ANRTrace.e(6442)
        mCallback!!.onMatrixChanged(mMatrix)
        ANRTrace.a(6442)
    }

    override fun onDoubleGestureMove(scale: Float, angle: Float, focus: PointF): Boolean {
        ANRTrace.e(6438)
        if (super.onDoubleGestureMove(scale, angle, focus)) {
            ANRTrace.a(6438)
            return true
        }
        // Scaling further beyond the limits is damped more strongly.
        if (mMatrix.scale > MAX_SCALE && scale > 1) {
            mMatrix.postScale(1 + (scale - 1) * OVER_SCALE_FACTOR, focus.x, focus.y)
        } else if (mMatrix.scale < 1 && scale < 1) {
            mMatrix.postScale(1 + (scale - 1) * OVER_SCALE_FACTOR, focus.x, focus.y)
        } else {
            mMatrix.postScale(1f + (scale - 1f) * DRAG_FACTOR, focus.x, focus.y)
        }
        notifyMatrixChanged()
        ANRTrace.a(6438)
        return true
    }

    override fun onMajorFingerUp(event: MotionEvent?): Boolean {
        ANRTrace.e(6439)
        // Starts the snap-back animation before the group handles the finger-up.
        animateToBounds()
        val onMajorFingerUp = super.onMajorFingerUp(event)
        ANRTrace.a(6439)
        return onMajorFingerUp
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        ANRTrace.e(6437)
        if (super.onScroll(e1, e2, distanceX, distanceY)) {
            ANRTrace.a(6437)
            return true
        }
        // A one-finger scroll is consumed without panning; only multi-finger drags move the
        // matrix.
        if (detector.pointerCount == 1) {
            ANRTrace.a(6437)
            return true
        }
        // The distances are negated because GestureDetector reports the previous position minus
        // the current one. A distanceX of 10 moves tx by -7.
        mMatrix.postTranslate(-distanceX * DRAG_FACTOR, -distanceY * DRAG_FACTOR)
        notifyMatrixChanged()
        ANRTrace.a(6437)
        return true
    }

    fun setCallback(callback: MatrixChangeListener?) {
        ANRTrace.e(6440)
        mCallback = callback
        ANRTrace.a(6440)
    }

    fun setContentBounds(viewPortRect: Rect, contentRectF: RectF) {
        ANRTrace.e(6449)
        mViewPortRect.set(viewPortRect)
        mContentRect.set(contentRectF)
        ANRTrace.a(6449)
    }

    /**
     * Constrains the matrix right away, on the caller's thread, against the current bounds, then
     * hands the animation to MainThread2.runOnMainThread. A null matrix is ignored and action does
     * not run.
     */
    fun postMatrixAnimation(matrix: Matrix?, action: Runnable?) {
        ANRTrace.e(6450)
        if (matrix == null) {
            ANRTrace.a(6450)
            return
        }
        MainThread2.runOnMainThread(MatrixAnimationTask(this,
                constrainMatrix(MatrixBox(matrix), null), action))
        ANRTrace.a(6450)
    }

    interface MatrixChangeListener {
        fun onMatrixChanged(matrix: MatrixBox)
    }

    /**
     * Runs action when the animation stops, whether it finishes or is cancelled.
     */
    private class RunnableEndListener(private val action: Runnable?) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            ANRTrace.e(21648)
            action?.run()
            ANRTrace.a(21648)
        }

        override fun onAnimationEnd(animation: Animator) {
            ANRTrace.e(21649)
            action?.run()
            ANRTrace.a(21649)
        }
    }

    private object EmptyRunnable : Runnable {
        override fun run() {
            ANRTrace.e(9814)
            ANRTrace.a(9814)
        }
    }

    companion object {
        const val DRAG_FACTOR = 0.7f
        const val MAX_SCALE = 8f
        const val OVER_SCALE_FACTOR = 0.33f
        /**
         * Forwards to the private animateMatrix; MatrixAnimationTask uses it to start the posted
         * animation.
         */
        fun animateTo(styles: TextStyles, targetTX: Float, targetTY: Float, targetScale: Float, action: Runnable?) {
            ANRTrace.e(6452)
            styles.animateMatrix(targetTX, targetTY, targetScale, action)
            ANRTrace.a(6452)
        }
    }
}
