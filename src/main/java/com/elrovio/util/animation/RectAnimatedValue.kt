package com.elrovio.util.animation

import android.graphics.Rect
import com.elrovio.util.common.GeometryUtils

/**
 * An animated rect (paddings or corner radii): each side moves linearly toward the target. Values
 * handed out are fresh copies, so a caller's rect is never changed by the animation.
 */
class RectAnimatedValue(initialValue: Rect) : AnimatedValue<Rect>(Rect(initialValue)) {

    /**
     * Each frame builds a new Rect, so a rect handed out earlier keeps its value.
     */
    override fun interpolate(currentValue: Rect, targetValue: Rect, progress: Float): Rect = Rect(
        GeometryUtils.lerpInt(currentValue.left, targetValue.left, progress),
        GeometryUtils.lerpInt(currentValue.top, targetValue.top, progress),
        GeometryUtils.lerpInt(currentValue.right, targetValue.right, progress),
        GeometryUtils.lerpInt(currentValue.bottom, targetValue.bottom, progress)
    )

    /**
     * The copy keeps later changes to the caller's rect from moving the target.
     */
    override fun mapValue(nextTarget: Rect): Rect = Rect(nextTarget)
}
