package com.elrovio.studio.gesture

import android.view.View

/**
 * Told how a layer item dragged out of the layer panel moves: its start, each move, its drop and
 * the end of the animation that takes it back or away.
 */
interface DragLayerListener {
    /**
     * Every callback may receive a null view, and implementations must allow for it.
     */
    fun layerDragStart(view: View?, startX: Float, startY: Float)

    fun layerDraging(view: View?, curX: Float, curY: Float)

    fun layerDragEnd(view: View?, startX: Float, startY: Float)

    fun dragAnimFinish(tag: String?, view: View?)
}
