/*
 * Slides the effect content down 24 dp and fades it to zero over BOTTOM_DURATION, drawn on a
 * hardware layer. HideStartListener clears the makeup selection as soon as this animation starts.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace

internal class HideBottomRunnable(internal val fragment: EffectFragment) : Runnable {

    override fun run() {
        ANRTrace.e(8903)
        fragment.mViewBinding.flEffectContent.animate()
            .translationY(DeviceUtils.dpToPx(24f).toFloat())
            .alpha(0f)
            .withLayer()
            .setListener(HideStartListener(this))
            .setInterpolator(EaseInterpolator())
            .setDuration(BottomFunction.BOTTOM_DURATION)
            .start()
        ANRTrace.a(8903)
    }
}
