/*
 * Moves a view's translationY to yValue over 200 ms and shifts its info rectangle to match.
 */
package com.elrovio.puzzle

import android.view.View

import com.renvozo.common.animutil.FloatAnimBuilder

/**
 * 用来重定位Item的View
 */
internal class MoveItemAnimation(private val yValue: Float,
                                 private val container: StitchComponent.StitchContainer,
                                 private val view: View) : (FloatAnimBuilder) -> Unit {
    override fun invoke(layer: FloatAnimBuilder) {
        layer.apply {
            target(view)
            duration(200)
            values(view.translationY, yValue)
            onUpdate {
                // The change is taken before translationY is overwritten, so each frame adds only
                // its own step, scaled by scaleRatio.
                container.component.getViewInfo(view).rect.offset(0f, (it - view.translationY) * container.scaleRatio)
                view.translationY = it
            }
        }
    }
}
