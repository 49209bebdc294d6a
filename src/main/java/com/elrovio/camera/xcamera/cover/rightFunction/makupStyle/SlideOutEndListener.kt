/*
 * Bridges the slide-out animation to its caller: when the animator reports its end, it invokes the
 * onEnd callback held by the SlideOutRunnable that created it.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.res.ANRTrace

/**
 * 滑出动画结束回调
 */
internal class SlideOutEndListener(
    private val runnable: SlideOutRunnable
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        ANRTrace.e(38637)
        super.onAnimationEnd(animation)
        runnable.onEnd.invoke()
        ANRTrace.a(38637)
    }
}
