/*
 * Slider listener for the defocus fragment in which only release acts. On release it stores the
 * intensity on the current effect entity, if there is one, clears waitingForDownload and schedules
 * applyEffectToBitmap through runAfterDelay. The other callbacks just call the interface defaults.
 */
package com.elrovio.studio.function.defocus

import com.elrovio.widget.XSeekBar

class DeFocusSeekListener(private val defocusFragment: DeFocusFragment) :
        XSeekBar.ProgressListener {
    override fun onTouchDown(progress: Int, value: Float) {
        super.onTouchDown(progress, value)
    }

    override fun onProgressChanged(progress: Int, value: Float, fromUser: Boolean) {
        super.onProgressChanged(progress, value, fromUser)
    }

    override fun onProgressChanging(progress: Int, value: Float, fromUser: Boolean) {
        super.onProgressChanging(progress, value, fromUser)
    }

    override fun onTouchRelease(effectIntensity: Int, value: Float, fromUser: Boolean) {
        defocusFragment.waitingForDownload = false
        // With no entity the intensity is dropped, but the effect is still re-applied.
        defocusFragment.effectState.entity?.mEffectIntensity=effectIntensity
        defocusFragment.runAfterDelay {
            defocusFragment.applyEffectToBitmap()
        }
    }
}
