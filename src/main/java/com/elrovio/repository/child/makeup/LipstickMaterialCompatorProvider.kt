/*
 * Creates a new LipstickMaterialCompator named "beautyplus_lipstick" on every invocation.
 */
package com.elrovio.repository.child.makeup

internal object LipstickMaterialCompatorProvider : () -> LipstickMaterialCompator {
    override fun invoke(): LipstickMaterialCompator {
        return LipstickMaterialCompator("beautyplus_lipstick")
    }

}
