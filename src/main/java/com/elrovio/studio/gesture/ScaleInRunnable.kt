/*
 * Pops the list view in from zero scale around the pivot held in the shared FloatRefs, reading the
 * pivot only when run, so it can be set after construction. It animates alpha and scale to 1 over
 * 350 ms with a mild overshoot.
 */
package com.elrovio.studio.gesture

import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.gesture.LayerAdjustComponent.TipAnimatorListener
import com.res.ANRTrace
import kotlin.jvm.internal.Ref

class ScaleInRunnable(
    val view: RecyclerView,
    val pivotXRef: Ref.FloatRef,
    val pivotYRef: Ref.FloatRef,
    val component: LayerAdjustComponent,
    val scaleValues: FloatArray,
    val layerInfo: FocusLayerInfo
): Runnable {
    override fun run() {
        ANRTrace.e(25134)
        view.pivotX = pivotXRef.element
        view.pivotY = pivotYRef.element
        // Scale is forced to 0 so the view always grows from nothing. Alpha is not reset and
        // animates from its current value.
        view.scaleX = 0f
        view.scaleY = 0f
        val animate = view.animate()
        animate.setListener(TipAnimatorListener(animate, this))
        animate.cancel()
        animate.alpha(1f)
        animate.scaleX(1f)
        animate.scaleY(1f)
        animate.setDuration(350)
        animate.interpolator = OvershootInterpolator(0.8f)
        animate.start()
        ANRTrace.a(25134)
    }
}
