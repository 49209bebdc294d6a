/*
 * Runs when the scale-to-center animation ends; unless the shared flag marks it canceled, it
 * applies offsetMatrix and reports false, leaving canceled runs to report true from the cancel
 * listener.
 */
package com.elrovio.puzzle

import android.animation.Animator
import android.graphics.Matrix
import kotlin.jvm.internal.Ref

class ScaleToCenterEndListener(
    private val isCanceled: Ref.BooleanRef,
    private val stitchComponent: StitchComponent,
    private val offsetMatrix: Matrix,
    private val endCallback: ((Boolean) -> Unit)?
) : (Animator?) -> Unit {

    override fun invoke(it: Animator?) {
        if (!isCanceled.element) {
            stitchComponent.stitchContainer.setMatrix(offsetMatrix)
            endCallback?.invoke(false)
        }
    }

}
