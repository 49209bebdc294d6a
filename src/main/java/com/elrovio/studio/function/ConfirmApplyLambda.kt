/*
 * Callback for a payment-check result: on true it applies the held effect to the fragment, and on
 * false it does nothing.
 */
package com.elrovio.studio.function

import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.BitmapEffect
import com.res.ANRTrace

/*
    付费校验结果回调，通过后应用效果
 */
internal class ConfirmApplyLambda(
    private val effect: BaseEffect,
    private val fragment: BaseSubFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        ANRTrace.enter(3534)

        if (granted == true) {
            // The effect must be a BitmapEffect, or this cast throws.
            fragment.applyEffect(effect as BitmapEffect)
        }

        ANRTrace.exit(3534)
    }
}
