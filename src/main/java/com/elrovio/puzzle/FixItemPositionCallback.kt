/*
 * Redraws the container's parent after item positions are fixed; the cast needs that parent to be
 * a FrameLayout.
 */
package com.elrovio.puzzle

import android.widget.FrameLayout

/**
 * 修正容器内的Item的位置后刷新父布局
 */
internal class FixItemPositionCallback(private val container: StitchComponent.StitchContainer) : () -> Unit {

    override fun invoke() {
        (container.parent as FrameLayout).invalidate()
    }

}
