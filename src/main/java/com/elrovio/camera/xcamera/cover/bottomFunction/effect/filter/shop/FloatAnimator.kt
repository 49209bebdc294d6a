/*
 * Animates a single float between 0 and 1 with a ValueAnimator and passes each frame to the
 * caller's block. UpdateListener writes every frame back into currentValue, and animate starts
 * from that value. So reversing mid-animation continues from the current point instead of jumping.
 * withDuration sets the length of the running animator and of later ones. reset jumps the value
 * without animating.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.animation.ValueAnimator
import com.elrovio.util.ViewUtils
import com.res.ANRTrace

/**
 * 简单浮点数插值器
 * 支持[0,1]合法浮点数，不支持合法性校验
 */
class FloatAnimator {
    
    private var startValue = 0f
    
    private var endValue = 1f
    
    /**
     * Last value delivered by UpdateListener or set by reset. The next animate call starts from
     * here.
     */
    private var currentValue = 0f
    
    private var duration = 200L
    
    private var animator: ValueAnimator? = null

    fun animate(show: Boolean, block: (Float) -> Unit) {
        ANRTrace.e(24998)
        animateInternal(show, block)
        ANRTrace.a(24998)
    }
    
    private fun animateInternal(show: Boolean, block: (Float) -> Unit) {
        ANRTrace.e(24997)
        // A running animator is cancelled first so two animators never write currentValue at once.
        // Example: if the value is 0.4, animate(false) runs from 0.4 to 0 over the full duration,
        // not a shortened one.
        animator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        startValue = currentValue
        endValue = if (show) 1f else 0f
        // If the value is already at the target, for example 1 with show true, no animator is
        // created and block is never called.
        if (currentValue == endValue) {
            ANRTrace.a(24997)
            return
        }
        animator = ValueAnimator
                .ofFloat(currentValue, endValue)
                .setDuration(duration)
        animator?.addUpdateListener(UpdateListener(this, block))
        animator?.start()
        ANRTrace.a(24997)
    }
    
    fun cancel() {
        ANRTrace.e(25002)
        animator?.cancel()
        ANRTrace.a(25002)
    }
    
    fun isRunning() = ANRTrace.e(25001).let {
        ViewUtils
                .orDefault(animator?.isRunning, false)
                .also { ANRTrace.a(25001) }
    }
    
    /**
     * Returns this, so it can be chained before animate.
     */
    fun withDuration(durationMillis: Long) = ANRTrace.e(24999).let {
        this.apply {
            duration = durationMillis
            animator?.setDuration(durationMillis)
        }.also { ANRTrace.a(24999) }
    }
    
    /**
     * Only writes the fields. Block is not called, so the caller must set its view to the matching
     * state itself.
     */
    fun reset(show: Boolean) {
        ANRTrace.e(25000)
        if (show) {
            startValue = 1f
            endValue = 0f
            currentValue = 1f
        } else {
            startValue = 0f
            endValue = 1f
            currentValue = 0f
        }
        ANRTrace.a(25000)
    }
    
    class UpdateListener(
            private val owner: FloatAnimator,
            private val callback: (Float) -> Unit
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            ANRTrace.e(12050)
            (animation.animatedValue as Float).let {
                owner.currentValue = it
                callback.invoke(it)
            }
            ANRTrace.a(12050)
        }
    }
}
