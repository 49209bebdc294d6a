/*
 * Sets up the stitch container's return-to-center animation on the given builder: two animators
 * run together for 200 ms, and cancel and end listeners are attached. Both listeners get the same
 * isCanceled reference and endCallback. Because a Ref.BooleanRef is a mutable box, a flag written
 * by one listener can be read by the other.
 */
package com.elrovio.puzzle

import android.graphics.Matrix
import android.view.View
import com.renvozo.common.animutil.AnimBuilder as AnimatorBuilder
import com.res.ANRTrace
import kotlin.jvm.internal.Ref

/**
 * Builds the animation that scales the stitch container back to the center.
 */
internal class ScaleStitchContainerToCenterListener(
    internal val stitchComponent: StitchComponent,
    internal val targetView: View,
    internal val leftTop: FloatArray,
    internal val result: FloatArray,
    internal val isCanceled: Ref.BooleanRef,
    internal val offsetMatrix: Matrix,
    internal val endCallback: ((Boolean) -> Unit)?,
    internal val beforeAnimTransY: Float
) :
    Function1<AnimatorBuilder, Unit> {


    override fun invoke(builder: AnimatorBuilder) {
        ANRTrace.e(28850)
        builder.playTogether(
            builder.animator(ScaleToCenterStartAnim(stitchComponent)),
            builder.animator(ScaleToCenterTargetAnim(stitchComponent, targetView, leftTop, result))
        )
        builder.duration(200L)
        // Only the cancel path gets targetView and beforeAnimTransY; only the end path gets
        // offsetMatrix.
        builder.onCancel(ScaleToCenterCancelListener(isCanceled, stitchComponent, targetView, beforeAnimTransY, endCallback))
        builder.onEnd(ScaleToCenterEndListener(isCanceled, stitchComponent, offsetMatrix, endCallback))

        ANRTrace.a(28850)
    }

}
