package com.elrovio.util.animation

import com.elrovio.util.common.GeometryUtils

/**
 * An animated int (an offset or margin in px): each frame moves linearly toward the target.
 */
class IntAnimatedValue(initialValue: Int) : AnimatedValue<Int>(initialValue) {

    override fun interpolate(currentValue: Int, targetValue: Int, progress: Float): Int =
        GeometryUtils.lerpInt(currentValue, targetValue, progress)

    /**
     * An Int is a value, so the target is used as it is; RectAnimatedValue has to copy.
     */
    override fun mapValue(nextTarget: Int): Int = nextTarget
}
