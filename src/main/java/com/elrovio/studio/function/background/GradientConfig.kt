/*
 * Holds a gradient's type code, start and end points, color strings and float stop locations.
 */
package com.elrovio.studio.function.background

import androidx.annotation.Keep

@Keep
data class GradientConfig(
    val type: Int,
    val startPoint: String,
    val endPoint: String,
    val colors: Array<String>,
    val locations: FloatArray,
)
