/*
 * Runs the fragment's exit animation: the root view fades to alpha 0 and moves 68 dp to the right
 * over 250 ms with ExitInterpolator, after which SlideOutEndListener calls onEnd.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace

internal class SlideOutRunnable(
    private val fragment: MakeupVerticalFragment,
    internal val onEnd: () -> Unit
) : Runnable {

    override fun run() {
        ANRTrace.e(3762)
        // withLayer draws the view into a hardware layer only for the animation's duration, and
        // setListener replaces any listener set earlier on this root view's animator.
        fragment.binding.root.animate()
                .setDuration(250)
                .withLayer()
                .setInterpolator(ExitInterpolator())
                .alpha(0f) // 透明
                .translationX(DeviceUtils.dpToPx(68f).toFloat()) // 向右平移
                .setListener(SlideOutEndListener(this))
                .start()
        ANRTrace.a(3762)
    }
}
