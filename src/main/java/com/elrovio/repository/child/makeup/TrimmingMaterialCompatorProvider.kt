/*
 * Hands out a new TrimmingMaterialCompator named "beautyplus_contour" on each invocation.
 */
package com.elrovio.repository.child.makeup

internal object TrimmingMaterialCompatorProvider : () -> TrimmingMaterialCompator {
    override fun invoke(): TrimmingMaterialCompator {
        return TrimmingMaterialCompator("beautyplus_contour")
    }

}
