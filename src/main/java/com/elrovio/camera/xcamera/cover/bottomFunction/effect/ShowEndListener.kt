/*
 * Invokes the owning runnable's endAction when the show animation ends, so callers can chain work
 * after the slide.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.res.ANRTrace

internal class ShowEndListener(private val owner: ShowBottomRunnable) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        ANRTrace.e(40364)
        super.onAnimationEnd(animator)
        owner.endAction.invoke()
        ANRTrace.a(40364)
    }

}
