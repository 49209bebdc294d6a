/*
 * Produces integer positions for listener from three modes: an OverScroller fling stepped by
 * advance, a constant-speed scroll held in ConstantSpeedState, and a 0-to-1 ValueAnimator
 * interpolation. The Choreographer frame callback drives the first two each frame and prefers the
 * constant-speed mode while scrolling is set. Each starter calls stop before starting, which
 * cancels the animator, aborts the fling, clears the flag and removes the frame callback, so a new
 * mode replaces the old one.
 */
package com.elrovio.util

import android.animation.ValueAnimator
import android.view.Choreographer
import android.widget.OverScroller
import com.elrovio.util.common.GeometryUtils
import app.core.context.AppContext
import com.elrovio.util.printLog as L

class FlingScroller {
    private val scroller = OverScroller(AppContext.getContext())
    var listener: ((position: Int) -> Unit)? = null
    private var scrolling = false
    private var state = ConstantSpeedState()
    private var animator = ValueAnimator.ofFloat(0f, 1f)

    fun stop() {
        scroller.abortAnimation()
        animator.removeAllUpdateListeners()
        animator.cancel()
        scrolling = false
        Choreographer.getInstance().removeFrameCallback(frameCallback)
    }

    /**
     * Returns true while the fling still moves, which keeps doFrame reposting; the position is
     * clamped between start and final X whichever way it runs, e.g. start 500 and final 100 clamp
     * to [100, 500].
     */
    fun advance(): Boolean {
        if (scroller.isFinished) return false
        if (scroller.computeScrollOffset()) {
            if (scroller.startX < scroller.finalX) {
                listener?.invoke(
                    GeometryUtils.clampInt(
                        scroller.currX, scroller.startX, scroller.finalX
                    )
                )
            } else {
                listener?.invoke(
                    GeometryUtils.clampInt(
                        scroller.currX, scroller.finalX, scroller.startX
                    )
                )
            }
            return true
        } else {
            return false
        }
    }

    fun fling(velocity: Int, from: Int, min: Int, max: Int) {
        stop()
        // Only X moves; Y starts at 0 with zero velocity and zero bounds.
        scroller.fling(from, 0, velocity, 0, min, max, 0, 0, -1, -1)
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    fun endScroll() {
        if (scrolling) {
            "endScroll".L("Fling")
            stop()
        }
    }

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // The constant-speed mode wins: while scrolling is true the fling is not stepped, and
            // the callback reposts until endScroll or stop clears the flag.
            if (scrolling) {
                notifySpeed()
                Choreographer.getInstance().postFrameCallback(this)
            } else if (advance()) {
                Choreographer.getInstance().postFrameCallback(this)
            } else {
                Choreographer.getInstance().removeFrameCallback(this)
            }
        }
    }

    class ConstantSpeedState {
        var speed = 0f
        var origin = 0
        var min = 0
        var max = 0
        var position = 0
        var lastUpdateTime = 0L
        fun start(speed: Float, origin: Int, min: Int, max: Int) {
            this.speed = speed
            this.origin = origin
            this.min = min
            this.max = max
            this.position = origin
            lastUpdateTime = System.currentTimeMillis()
        }

        fun advance() {
            val time = System.currentTimeMillis()
            // Distance is elapsed milliseconds times speed, so speed is in position units per
            // millisecond; e.g. 16 ms at 0.5 adds 8.
            val current = (time - lastUpdateTime) * speed
            // The clamp keeps position inside [min, max]; startScroll rejects min greater than max
            // before this can run.
            this.position = GeometryUtils.clampInt(position + current.toInt(), min, max)
            lastUpdateTime = time
        }
    }

    fun notifySpeed() {
        "onConstantsSpeedUpdate:${state.position}".L("Fling")
        state.advance()
        listener?.invoke(state.position)
    }

    fun animateTo(from: Int, to: Int) {
        // Equal endpoints return before stop, so whatever mode is already running keeps going.
        if (from == to) return
        stop()
        // stop removed earlier update listeners, so only this from-to interpolation reports to
        // listener.
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            listener?.invoke(GeometryUtils.lerpInt(from, to, value))
        }
        animator.start()
    }

    fun startScroll(
        speed: Float, origin: Int, min: Int, max: Int
    ) {
        // A running constant-speed scroll is not restarted or retargeted; endScroll must come
        // first to change speed or bounds.
        if (scrolling) return
        if (min > max) return
        "startScroll".L("Fling")
        stop()
        state.start(speed, origin, min, max)
        scrolling = true
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }
}
