/*
 * Takes slim parameters and, after the base fragment's delay, applies them to the face slim
 * processor and shows the resulting bitmap in the magnifier.
 */
package com.elrovio.studio.function

import com.elrovio.studio.layer.SlimLayer
import com.res.ANRTrace

internal class SlimEntityCallback(private val fragment: SlimFragment) :
    Function1<SlimLayer.SlimParams, Unit> {

    override fun invoke(slimEntity: SlimLayer.SlimParams) {
        ANRTrace.e(26620)
        (fragment as BaseSubFragment).runAfterDelay({
            ANRTrace.e(33342)
            // The isAdded check skips the work if the fragment was detached during the delay. A
            // null processor or a false result leaves all state unchanged.
            if (fragment.isAdded && fragment.faceSlimProcessor?.applyEffectWithParam(slimEntity) == true) {
                fragment.autoManualStackLogic.onManualEffectConfirm(false, false)
                fragment.viewBinding.magnifyComponent.magnifyBitmap = fragment.faceSlimProcessor?.effectBitmap
            }
            ANRTrace.a(33342)
        })
        ANRTrace.a(26620)
    }
}
