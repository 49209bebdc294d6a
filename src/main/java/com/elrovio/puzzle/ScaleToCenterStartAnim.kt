/*
 * Sets up the stitch container's part of the scale-to-center animation, with its current
 * scaleRatio as the scale and pivot Y 0.
 */
package com.elrovio.puzzle

import com.renvozo.common.animutil.ObjAnim

class ScaleToCenterStartAnim(
    private val stitchComponent: StitchComponent
) : (ObjAnim) -> Unit {

    override fun invoke(obj: ObjAnim) {
        obj.run {
            setTarget(stitchComponent.stitchContainer)
            setScale(floatArrayOf(stitchComponent.stitchContainer.scaleRatio))
            setPivotY(floatArrayOf(0f))
        }
    }

}
