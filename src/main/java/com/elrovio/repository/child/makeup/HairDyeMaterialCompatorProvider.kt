/*
 * Builds a fresh HairDyeMaterialCompator named "beautyplus_hair_dye" on each call.
 */
package com.elrovio.repository.child.makeup

internal object HairDyeMaterialCompatorProvider : () -> HairDyeMaterialCompator {
    override fun invoke(): HairDyeMaterialCompator {
        return HairDyeMaterialCompator("beautyplus_hair_dye")
    }
}
