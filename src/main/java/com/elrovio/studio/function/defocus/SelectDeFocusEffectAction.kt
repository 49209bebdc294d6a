/*
 * Once the fragment's model is ready, applies the defocus effect, resets the mask effect to 0f and
 * posts loading as false.
 */
package com.elrovio.studio.function.defocus

internal class SelectDeFocusEffectAction(private val fragment: DeFocusFragment) : () -> Unit {
    override fun invoke() {
        fragment.runWhenModelReady {
            fragment.applyEffectToBitmap()
            fragment.maskLayer.restoreEffect(0f)
            fragment.studioViewModel.loadingEvent.postValue(false)
        }
    }
}
