/*
 * Holds a texture's alpha, a required blend name, and nullable dark, light, white and black blend
 * names.
 */
package com.elrovio.studio.function.background

import androidx.annotation.Keep

@Keep
data class TextureConfig(
    val alpha: Float,
    val blend: String,
    val darkBlend: String?,
    val lightBlend: String?,
    val whiteBlend: String?,
    val blackBlend: String?
)
