/*
 * Confirms a sub effect in two steps. Invoking it runs the fragment's pro check on the passed
 * effect. The nested callback then applies the effect held since construction, but only once
 * access is granted.
 */
package com.elrovio.studio.function

import com.elrovio.studio.component.StudioProViewModel
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.BitmapEffect
import com.res.ANRTrace

/*
   sub 效果确认：先做付费校验，校验通过后应用效果
*/
internal class ConfirmEffectLambda(
    private val effect: BaseEffect,
    private val fragment: BaseSubFragment,
) : Function1<BaseEffect, Unit> {
    override fun invoke(er: BaseEffect) {
        ANRTrace.enter(2439)

        val proViewModel: StudioProViewModel = fragment.subProViewModel
        // The callback keeps this instance so it can reach the fragment and effect whenever the
        // result arrives.
        val entryCallback: Function1<Boolean, Unit> = ConfirmResultLambda(this)
        proViewModel.checkProWithResult(fragment.ownerActivity,fragment.subModuleEnum, er, entryCallback)

        ANRTrace.exit(2439)
    }

    private class ConfirmResultLambda(
        private val owner: ConfirmEffectLambda
    ) : Function1<Boolean, Unit> {

        override fun invoke(granted: Boolean) {
            ANRTrace.enter(39352)

            if (granted) {
                // The effect applied is the constructor's one, not the checked argument, and it
                // must be a BitmapEffect for the cast.
                owner.fragment.applyEffect(owner.effect as BitmapEffect)
            }

            ANRTrace.exit(39352)
        }
    }
}
