/*
 * Moves the container and each child's info rectangle by dy. It then sets the top of visibleRect
 * to the new translationY, cut to an Int, and redraws the parent.
 */
package com.elrovio.puzzle

import android.widget.FrameLayout

import androidx.core.view.forEach

/**
 * 垂直滚动整个内容
 */
internal class ScrollChildrenCallback(private val container: StitchComponent.StitchContainer) : (Float) -> Unit {

    override fun invoke(dy: Float) {
        // 移动全部
        container.translationY += dy
        container.forEach {
            container.component.getViewInfo(it).rect.offset(0f, dy)
        } // end forEach

        // 移动同一时候变更可视范围
        container.visibleRect.offsetTo(container.visibleRect.left, container.translationY.toInt())
        (container.parent as FrameLayout).invalidate()
    }
}
