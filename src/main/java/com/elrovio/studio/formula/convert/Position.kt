/*
 * Holds a layer's placement: center, width ratio, rotation, pixel size, flips and optional crop.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class Position(
    val centerX: Float,
    val centerY: Float,
    val widthRatio: Float,
    val rotate: Float,
    val width: Int,
    val height: Int,
    val flipX: Boolean,
    val flipY: Boolean,
    val cropInfo: CropInfo?
)
