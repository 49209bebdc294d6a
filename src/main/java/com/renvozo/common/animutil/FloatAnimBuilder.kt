package com.renvozo.common.animutil

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * A float [ValueAnimator] set up in builder form: its values, target, duration and the update and
 * end actions. It can be started again with new values.
 */
class FloatAnimBuilder {

    /**
     * Runs 0 to 1 until values or setFloatValues is called.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    private var target: Any? = null
    private var values: FloatArray = floatArrayOf(0f, 1f)
    private var endAction: ((Animator?) -> Unit)? = null

    init {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Runs after a cancel too, since a cancelled animator also ends.
                endAction?.invoke(animation)
            }
        })
    }

    fun values(vararg values: Float) = setFloatValues(*values)

    fun setFloatValues(vararg values: Float) {
        // Keeps the given array, so getValues returns the values last set.
        this.values = values
        animator.setFloatValues(*values)
    }

    fun getValues(): Any = values

    fun target(target: Any?) {
        this.target = target
    }

    fun getTarget(): Any? = target

    fun duration(millis: Long) {
        animator.duration = millis
    }

    /** [action] gets the animated value on each frame. */
    fun onUpdate(action: (Float) -> Unit) {
        // Each call adds another listener, and earlier actions keep running. The cast holds since
        // only floats are set.
        animator.addUpdateListener { action(it.animatedValue as Float) }
    }

    fun onEnd(action: (Animator?) -> Unit) {
        endAction = action
    }

    fun start() = animator.start()

    fun cancel() = animator.cancel()

    fun end() = animator.end()

    fun isRunning() = animator.isRunning
}
