/*
 * Purchase callback that shows the pro view only on success, then always reports the outcome.
 */
package com.elrovio.studio.function

internal class Go2ProInnerLambda(private val parent: Go2ProLambda) : (Boolean) -> Unit {
    override fun invoke(purchased: Boolean) {
        if (purchased) {
            parent.fragment.showPro(0)
        }
        parent.fragment.onProResult(purchased)
    }
}
