/*
 * Settles a dragged view at targetTransY over 200 ms and keeps its info rectangle in step with it.
 * If the slot has changed, it then moves the view to the new child position and clears all
 * translations.
 */
package com.elrovio.puzzle

import android.view.View
import android.widget.FrameLayout

import androidx.core.view.forEach

import com.renvozo.common.animutil.FloatAnimBuilder

import kotlin.jvm.internal.Ref

/**
 * 对选中移动项的位置进行调整
 */
internal class MoveEndAnimation(
        private val container: StitchComponent.StitchContainer,
        private val selectedView: View,
        private val targetTransY: Float,
        private val targetIndex: Ref.IntRef,
        private val selectIndex: Int,
        private val endCallback: ((targetIndex: Int) -> Unit)?) : (FloatAnimBuilder) -> Unit {
    override fun invoke(layer: FloatAnimBuilder) {
        layer.apply {
            duration(200)
            values(selectedView.translationY, targetTransY)
            onUpdate {
                // Moves the rect by the change since the last frame, read before translationY is
                // set. For example, going from 10 to 14 with scaleRatio 0.5 moves the rect by 2.
                container.component.getViewInfo(selectedView).rect
                        .offset(0f, (it - selectedView.translationY) * container.scaleRatio)

                selectedView.translationY = it
                (container.parent as FrameLayout).invalidate()
            }
            onEnd {
                // targetIndex is read at the end, so it can change while the animation runs.
                if (targetIndex.element != selectIndex) {
                    selectedView.elevation = 0f
                    selectedView.alpha = 1f
                    container.removeViewAt(selectIndex)
                    container.addView(selectedView, targetIndex.element)

                    // Once the view is re-added, its position in the child order places it, so the
                    // leftover offsets are set back to 0.
                    container.forEach { it.translationY = 0f }
                }
                endCallback?.invoke(targetIndex.element)
                container.moveEndAnimator = null
            }
        }
    }
}
