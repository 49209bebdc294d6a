/*
 * Holds a layer's blend, shadow and overlay settings, with colors kept as nullable strings.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class LayerStyle(
    val blendType: Int,
    val blendAlpha: Float,
    val shadowColor: String?,
    val shadowAlpha: Float,
    val shadowBlur: Float,
    val shadowDistance: Float,
    val shadowRotate: Float,
    val overlayColor: String?,
    val overlayAlpha: Float
)
