/*
 * Builds a 200 ms animation that returns the stitch container to scale 1 with pivot Y read from
 * targetY, then on end clears isAnimating, applies optMatrix and sets movingIndex back to -1.
 */
package com.elrovio.puzzle

import android.graphics.Matrix
import com.renvozo.common.animutil.AnimBuilder
import kotlin.jvm.internal.Ref

class RecoverStitchContainerAnimator(
    private val stitchComponent: StitchComponent,
    private val targetY: Ref.FloatRef,
    private val optMatrix: Matrix
) : Function1<AnimBuilder, Unit> {

    override fun invoke(builder: AnimBuilder) {
        builder.objAnim {
            setTarget(stitchComponent.stitchContainer)
            setScale(floatArrayOf(1F))
            setPivotY(floatArrayOf(targetY.element))
        }

        builder.onEnd { animation ->
            stitchComponent.isAnimating = false
            stitchComponent.stitchContainer.setMatrix(optMatrix)
            // offsetTo keeps the visible rect's left edge and moves only its top, and toInt
            // truncates targetY, so 12.7 becomes 12.
            stitchComponent.stitchContainer.visibleRect.offsetTo(
                stitchComponent.stitchContainer.visibleRect.left,
                targetY.element.toInt()
            )
            stitchComponent.movingIndex = -1
        }

        builder.duration(200L)
    }

}
