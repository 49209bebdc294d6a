/*
 * Returns a new LipstickColorMaterialCompator named "beautyplus_lipstick_color" each time the
 * function is invoked.
 */
package com.elrovio.repository.child.makeup

internal object LipstickColorMaterialCompatorProvider : () -> LipstickColorMaterialCompator {
    override fun invoke(): LipstickColorMaterialCompator {
        return LipstickColorMaterialCompator("beautyplus_lipstick_color")
    }

}
