/*
 * Builds a ShadowPosLayer on the fragment's root view context and wires its position callback.
 * While a layer is focused, each move recomputes the shadow angles from the x, y point and the
 * canvas size, then flags a shadow change on the view model.
 */
package com.elrovio.studio.mixlayer

import com.res.ANRTrace

/**
 * Creates the shadow position layer and forwards its moves to the view model.
 */
internal class ShadowPosLayerInitializer(private val fragment: ImageLayerStyleFragment) : () -> ShadowPosLayer {
    override fun invoke(): ShadowPosLayer {
        ANRTrace.e(37101)
        ANRTrace.e(37102)
        val result = ShadowPosLayer(fragment.viewBinding.root.context).apply {
            // The third callback argument is ignored, and moves made while no layer is focused are
            // dropped.
            positionListener = { x, y, _ ->
                ANRTrace.e(19407)
                ANRTrace.e(19408)
                if (fragment.focusLayerInfo != null) {
                    fragment.imageStyleViewModel.updateShadowAngles(
                            fragment.focusLayerInfo, x, y,
                            fragment.studioBinding.canvasContainer.canvasWidth, fragment.studioBinding.canvasContainer.canvasHeight
                    )
                    // Raised only after updateShadowAngles, so anything reacting to the event sees
                    // the updated angles.
                    fragment.imageStyleViewModel.shadowChangeEvent.value = true
                }
                ANRTrace.a(19408)
                ANRTrace.a(19407)
            }
        }
        ANRTrace.a(37102)
        ANRTrace.a(37101)
        return result
    }
}
