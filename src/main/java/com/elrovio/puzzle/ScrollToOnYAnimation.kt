/*
 * Moves the container's translationY to finalY over 200 ms by handing each frame's change to func,
 * which has to apply it. When the animation ends it clears isAnimating.
 */
package com.elrovio.puzzle

import com.renvozo.common.animutil.FloatAnimBuilder

/**
 * 动态滚动到指定给定的距离的执行的动画
 */
internal class ScrollToOnYAnimation(
        private val container: StitchComponent.StitchContainer,
        private val finalY: Int,
        private val func: (deltaY: Float) -> Unit) : (FloatAnimBuilder) -> Unit {
    override fun invoke(layer: FloatAnimBuilder) {
        layer.apply {
            values(container.translationY, finalY.toFloat())
            onUpdate { func(it - container.translationY) }
            onEnd { container.component.isAnimating = false }
            duration(200)
        }
    }
}
