/*
 * Ignores the effect passed in and asks subProViewModel for a pro purchase, with Go2ProInnerLambda
 * handling the result.
 */
package com.elrovio.studio.function

import com.elrovio.studio.effect.BaseEffect

internal class Go2ProLambda(val fragment: BaseSubFragment) : (BaseEffect) -> Unit {
    override fun invoke(er: BaseEffect) {
        fragment.subProViewModel.requestPro(
            fragment.fragmentActivity, fragment.subModuleEnum,
            callback = Go2ProInnerLambda(this)
        )
    }
}
