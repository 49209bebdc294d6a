/*
 * Animates a rectangle from where it is now to a target rectangle, so that a view can draw a
 * moving frame. mCurrentRect holds the live bounds and mTargetRect holds the destination.
 * animateToBounds records the current bounds as a start point, then on each frame of the shared
 * ValueAnimator sets the live rect between that start and the target and asks the attached view to
 * redraw. setBounds jumps both rects at once and stops any running animation.
 */
package com.elrovio.studio

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import com.elrovio.util.common.GeometryUtils
import com.res.ANRTrace

class RectAnimator {

    private val mCurrentRect = Rect()
    private val mTargetRect = Rect()

    private var mView: View? = null
    private var enabled = true

    /**
     * Runs from 0 to 1. Each animateToBounds call reuses this one animator, so starting a new move
     * replaces the previous one.
     */
    private val mAnimator = ValueAnimator.ofFloat(0f, 1f)

    val animator: ValueAnimator
        get() {
            ANRTrace.e(36099)
            val e = mAnimator
            ANRTrace.a(36099)
            return e
        }

    val view: View?
        get() {
            ANRTrace.e(36095)
            val c = mView
            ANRTrace.a(36095)
            return c
        }

    /**
     * Returns the live mCurrentRect object itself, which the animator changes in place on every
     * frame.
     */
    val currentRect: Rect
        get() {
            ANRTrace.e(36093)
            val a = mCurrentRect
            ANRTrace.a(36093)
            return a
        }

    val targetRect: Rect
        get() {
            ANRTrace.e(36094)
            val b = mTargetRect
            ANRTrace.a(36094)
            return b
        }

    fun isEnabled(): Boolean {
        ANRTrace.e(36097)
        val d = enabled
        ANRTrace.a(36097)
        return d
    }

    constructor() {}

    constructor(left: Int, top: Int, right: Int, bottom: Int) {
        setBounds(left, top, right, bottom)
    }

    fun setView(view: View?) {
        ANRTrace.e(36096)
        mView = view
        ANRTrace.a(36096)
    }

    /**
     * Shifts the live and target rects by the same amount, so an animation in progress keeps the
     * same relative destination.
     */
    fun offset(dx: Int, dy: Int) {
        ANRTrace.e(36101)
        mCurrentRect.offset(dx, dy)
        mTargetRect.offset(dx, dy)
        ANRTrace.a(36101)
    }

    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        ANRTrace.e(36100)
        mCurrentRect.set(left, top, right, bottom)
        mTargetRect.set(left, top, right, bottom)
        // The old update listener is dropped before cancel, so a stale listener cannot write over
        // the rects that were just set.
        mAnimator.removeAllUpdateListeners()
        mAnimator.cancel()
        ANRTrace.a(36100)
    }

    fun setEnabled(enabled: Boolean) {
        ANRTrace.e(36098)
        this.enabled = enabled
        ANRTrace.a(36098)
    }

    fun animateToBounds(left: Int, top: Int, right: Int, bottom: Int) {
        ANRTrace.e(36103)
        // Already animating towards the same target.
        if (mTargetRect.left == left && mTargetRect.right == right
                && mTargetRect.top == top && mTargetRect.bottom == bottom) {
            // A repeat call with the same target only returns early while the animator is running;
            // otherwise the move restarts from the current rect.
            if (mAnimator.isRunning) {
                ANRTrace.a(36103)
                return
            }
        }
        mTargetRect.set(left, top, right, bottom)

        // The start is copied once because mCurrentRect changes every frame; interpolating from
        // the live rect would compound the progress.
        val startRect = Rect(mCurrentRect)
        mAnimator.removeAllUpdateListeners()
        mAnimator.cancel()
        mAnimator.addUpdateListener { animation ->
            ANRTrace.e(5152)
            val progress = animation.animatedValue as Float
            val rect = currentRect
            // The target is read on every frame rather than captured, so changes to mTargetRect,
            // for example through offset, take effect mid-animation.
            rect.left = GeometryUtils.lerpInt(startRect.left, targetRect.left, progress)
            rect.top = GeometryUtils.lerpInt(startRect.top, targetRect.top, progress)
            rect.right = GeometryUtils.lerpInt(startRect.right, targetRect.right, progress)
            rect.bottom = GeometryUtils.lerpInt(startRect.bottom, targetRect.bottom, progress)
            val view = view
            if (view != null) {
                // postInvalidate is used because it may be called from a thread other than the UI
                // thread.
                view.postInvalidate()
            }
            ANRTrace.a(5152)
        }
        mAnimator.start()
        ANRTrace.a(36103)
    }

    fun animateToRect(rect: Rect) {
        ANRTrace.e(36102)
        animateToBounds(rect.left, rect.top, rect.right, rect.bottom)
        ANRTrace.a(36102)
    }
}
