/*
 * Runs a fling for up to 5000 ms: each frame steps the container's scroller and scrolls the
 * container to the scroller's current Y.
 */
package com.elrovio.puzzle

import com.renvozo.common.animutil.FloatAnimBuilder

internal class FlingAnimationConfig(private val container: StitchComponent.StitchContainer,
                                    private val velocityY: Float) : (FloatAnimBuilder) -> Unit {
    override fun invoke(background: FloatAnimBuilder) {
        background.apply {
            duration(5000)
            onUpdate {
                // The scroller only steps when velocityY < 0 is not paired with canScrollDown()
                // and velocityY > 0 is not paired with canScrollUp().
                if (!(velocityY < 0 && container.canScrollDown()) && // 向下滑动的时候，容器不能继续向下滑
                        !(velocityY > 0 && container.canScrollUp())) { // 向上滑动的时候，容器不能继续向上滑
                    if (container.scroller.computeScrollOffset()) {
                        container.scrollToOnY(container.scroller.currY)
                        return@onUpdate
                    }
                }

                cancel() // 到达边界或滚动结束时停止动画
            }
        }
    }
}
