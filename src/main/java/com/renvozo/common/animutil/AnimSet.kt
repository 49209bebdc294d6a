/*
 * Builds view animations in a nested block. anim() turns property targets into one ObjectAnimator,
 * and playTogether() and playSequentially() wrap animators in an AnimatorSet and record it as the
 * root. start() plays that root with the set's end action. Kotlin evaluates arguments before the
 * call, so the outermost group call records the root last: in playSequentially(playTogether(a, b),
 * c) the sequential set is played.
 */
package com.renvozo.common.animutil

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** Builds an [AnimSet] with [block]; the caller starts it. */
fun animSet(block: AnimSet.() -> Unit): AnimSet = AnimSet().apply(block)

/**
 * Nested animations: [anim] makes one view's animation, [playTogether] and [playSequentially]
 * group them; the group made last (the outermost call) is the one [start] plays.
 */
class AnimSet {

    // The last group made. It is null when no group was called, and then start() does nothing.
    private var root: Animator? = null
    private var endAction: (() -> Unit)? = null

    // A lone anim() is never recorded as the root, so it plays only inside a group.
    fun anim(block: ViewAnim.() -> Unit): Animator = ViewAnim().apply(block).toAnimator()

    fun playTogether(vararg animators: Animator): Animator =
        AnimatorSet().apply { playTogether(*animators) }.also { root = it }

    fun playSequentially(vararg animators: Animator): Animator =
        AnimatorSet().apply { playSequentially(*animators) }.also { root = it }

    fun onEnd(action: () -> Unit) {
        endAction = action
    }

    fun start() {
        val animator = root ?: return
        // The end action is read when the animation ends, so onEnd() may also be called after
        // start().
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endAction?.invoke()
            }
        })
        animator.start()
    }
}

/** One view's animation from its current values to the ones given; [reverse] plays it back once more. */
class ViewAnim {

    private var target: View? = null
    private val holders = ArrayList<PropertyValuesHolder>()
    private var duration = 300L
    private var reverse = false
    private var endAction: (() -> Unit)? = null

    fun target(view: View) {
        target = view
    }

    fun alpha(value: Float) {
        holders.add(PropertyValuesHolder.ofFloat(View.ALPHA, value))
    }

    fun translationX(value: Float) {
        holders.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, value))
    }

    fun translationY(value: Float) {
        holders.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, value))
    }

    fun rotation(value: Float) {
        holders.add(PropertyValuesHolder.ofFloat(View.ROTATION, value))
    }

    fun scale(value: Float) {
        holders.add(PropertyValuesHolder.ofFloat(View.SCALE_X, value))
        holders.add(PropertyValuesHolder.ofFloat(View.SCALE_Y, value))
    }

    fun duration(millis: Long) {
        duration = millis
    }

    fun reverse(reverse: Boolean) {
        this.reverse = reverse
    }

    fun onEnd(action: () -> Unit) {
        endAction = action
    }

    fun toAnimator(): Animator {
        // Each holder has a single value, so it animates from the property's current value to that
        // value, for example alpha from 1 to 0.5.
        val animator = ObjectAnimator.ofPropertyValuesHolder(target, *holders.toTypedArray())
        animator.duration = duration
        // One repeat in REVERSE mode plays forward and then back, so a 300 ms duration lasts 600
        // ms and ends at the starting values.
        if (reverse) {
            animator.repeatCount = 1
            animator.repeatMode = ValueAnimator.REVERSE
        }
        // The end action is captured here, so onEnd() must be called inside the anim block, which
        // runs before toAnimator().
        endAction?.let { action ->
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    action()
                }
            })
        }
        return animator
    }
}
