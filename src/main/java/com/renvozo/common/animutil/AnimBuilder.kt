package com.renvozo.common.animutil

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

/**
 * Builds an [AnimatorSet] from object animations ([ObjAnim]) played together, with a duration and
 * end and cancel actions.
 */
class AnimBuilder {

    val animatorSet = AnimatorSet()
    private var endAction: ((Animator?) -> Unit)? = null
    private var cancelAction: ((Animator?) -> Unit)? = null

    init {
        // One listener, read when each event fires, so onEnd and onCancel may be set before or
        // after start. A cancelled set ends too, so both actions run.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                cancelAction?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                endAction?.invoke(animation)
            }
        })
    }

    /** An object animation, built by [block]; played alone unless handed to [playTogether]. */
    fun objAnim(block: ObjAnim.() -> Unit): Animator {
        val animator = ObjAnim().apply(block).toAnimator()
        // Goes into the set at once; animator() only builds and leaves adding to playTogether.
        animatorSet.play(animator)
        return animator
    }

    /** An object animation, built by [block], for [playTogether]. */
    fun animator(block: (ObjAnim) -> Unit): Animator {
        val obj = ObjAnim()
        block(obj)
        return obj.toAnimator()
    }

    fun playTogether(vararg animators: Animator) {
        animatorSet.playTogether(*animators)
    }

    fun together(vararg animators: Animator) = playTogether(*animators)

    fun duration(millis: Long) {
        // The set's duration is applied to every child, replacing their own durations.
        animatorSet.duration = millis
    }

    fun onEnd(action: (Animator?) -> Unit) {
        endAction = action
    }

    fun onCancel(action: (Animator?) -> Unit) {
        cancelAction = action
    }

    fun start() = animatorSet.start()

    fun cancel() = animatorSet.cancel()

    fun end() = animatorSet.end()

    fun isRunning() = animatorSet.isRunning
}
