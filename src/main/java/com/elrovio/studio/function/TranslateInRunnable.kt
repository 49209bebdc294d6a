/*
 * Slides the view back to its resting Y position over 300 ms with an ease-in-out curve, then calls
 * onEndAction when the animation ends.
 */
package com.elrovio.studio.function

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

internal class TranslateInRunnable(
    private val view: View,
    private val fragment: BaseSubFragment,
    private val onEndAction: () -> Unit
) :
    Runnable {
    override fun run() {
        view.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The listener is cleared first because a view's ViewPropertyAnimator keeps it
                    // for later animate() calls on the same view.
                    view.animate().setListener(null)
                    onEndAction()
                }
            })
            .translationY(0f)
            .setDuration(300)
            .start()
    }
}
