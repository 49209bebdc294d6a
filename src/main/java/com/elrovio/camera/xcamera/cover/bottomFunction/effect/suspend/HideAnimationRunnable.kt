/*
 * A Runnable that, when run, fades LookSuspendFragment's root view to transparent while sliding it
 * down 35dp over BottomFunction.BOTTOM_DURATION, and calls the callback only once that animation
 * ends.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace

/**
 * Fades out and slides down the fragment's root view, then invokes [callback].
 */
internal class HideAnimationRunnable(
    private val fragment: LookSuspendFragment,
    val callback: () -> Unit
) : Runnable {
    override fun run() {
        ANRTrace.e(7850)
        // start() returns immediately, so run() finishes before the view is hidden; work that
        // needs the hidden state belongs in the callback.
        fragment.mViewBinding.root
            .animate()
            .setDuration(BottomFunction.BOTTOM_DURATION)
            .withLayer()
            .setInterpolator(ExitInterpolator())
            .alpha(0f)
            .translationY(DeviceUtils.dpToPx(35f))
            .setListener(object: AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    ANRTrace.e(12038)
                    super.onAnimationEnd(animation)
                    // Called from onAnimationEnd, so the callback sees the view already at alpha 0
                    // and moved down.
                    callback()
                    ANRTrace.a(12038)
                }
            })
            .start()
        ANRTrace.a(7850)
    }
}
