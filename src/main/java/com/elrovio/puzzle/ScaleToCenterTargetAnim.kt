/*
 * Sets up the target view's part of the scale-to-center animation, with pivot Y as (leftTop[1] -
 * result[1]) divided by the container's scaleRatio, so 300, 100 and 0.5 give 400.
 */
package com.elrovio.puzzle

import android.view.View
import com.renvozo.common.animutil.ObjAnim

class ScaleToCenterTargetAnim(
    private val stitchComponent: StitchComponent,
    private val targetView: View,
    private val leftTop: FloatArray,
    private val result: FloatArray
) : (ObjAnim) -> Unit {

    override fun invoke(obj: ObjAnim) {
        obj.run {
            setTarget(targetView)
            setPivotY(
                floatArrayOf(
                    (leftTop[1] - result[1]) /
                            stitchComponent.stitchContainer.scaleRatio
                )
            )
        }
    }

}
