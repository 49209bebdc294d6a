/*
 * Runs when the scale-to-center animation is canceled: it sets the shared flag, then starts a
 * separate 100 ms animation that returns the container to scale 1 around beforeAnimTransY, sets
 * the target view's pivot Y to 0, and reports true to the callback when it ends.
 */
package com.elrovio.puzzle

import android.animation.Animator
import android.view.View
import com.renvozo.common.animutil.AnimatorFactory as AnimFactory
import kotlin.jvm.internal.Ref

class ScaleToCenterCancelListener(
    private val isCanceled: Ref.BooleanRef,
    private val stitchComponent: StitchComponent,
    private val targetView: View,
    private val beforeAnimTransY: Float,
    private val endCallback: ((Boolean) -> Unit)?
) : (Animator?) -> Unit {

    override fun invoke(it: Animator?) {
        // The flag is shared with ScaleToCenterEndListener, which then skips its matrix and its
        // false report.
        isCanceled.element = true
        AnimFactory.create {

            together(
                objAnim {
                    setTarget(stitchComponent.stitchContainer)
                    setScale(floatArrayOf(1F))
                    setPivotY(floatArrayOf(beforeAnimTransY))
                },
                objAnim {
                    setTarget(targetView)
                    setPivotY(floatArrayOf(0f))
                }
            )

            duration(100L)

            onEnd {
                endCallback?.invoke(true)
            }
        }.start()
    }

}
