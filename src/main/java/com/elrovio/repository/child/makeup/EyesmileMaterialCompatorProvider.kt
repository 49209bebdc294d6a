/*
 * Supplies a new EyesmileMaterialCompator named "beautyplus_aegyo_sal" each time it is invoked.
 */
package com.elrovio.repository.child.makeup

internal object EyesmileMaterialCompatorProvider : () -> EyesmileMaterialCompator {
    override fun invoke(): EyesmileMaterialCompator {
        return EyesmileMaterialCompator("beautyplus_aegyo_sal")
    }

}
