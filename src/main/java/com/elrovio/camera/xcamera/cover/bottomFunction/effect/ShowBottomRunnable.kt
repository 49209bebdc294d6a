/*
 * Animates the effect content back to the layout config's fragmentOffset translation over
 * BOTTOM_DURATION on a hardware layer. Alpha is not set here. ShowEndListener runs endAction once
 * the animation ends.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator
import com.res.ANRTrace

internal class ShowBottomRunnable(internal val fragment: EffectFragment, val endAction: () -> Unit) : Runnable {

    override fun run() {
        ANRTrace.e(17949)
        fragment.mViewBinding.flEffectContent.animate()
                .setDuration(BottomFunction.BOTTOM_DURATION)
                .withLayer()
                .setInterpolator(ExitInterpolator())
                .translationY(fragment.mBottomFunctionViewModel.layoutConfig.fragmentOffset.toFloat())
                .setListener(ShowEndListener(this))
                .start()
        ANRTrace.a(17949)
    }

}
