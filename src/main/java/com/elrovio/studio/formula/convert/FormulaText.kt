/*
 * Holds a text string and its styling as immutable values: fill, font flags, stroke, background,
 * shadow and spacing, with colors as nullable strings and no range checks.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class FormulaText(
    val text: String?,
    val color: String?,
    val alpha: Float,
    val justify: Int,

    val isBold: Boolean,
    val isItalic: Boolean,
    val isUnderline: Boolean,
    val isStrikeThrough: Boolean,

    val strokeColor: String?,
    val strokeSize: Float,

    val backgroundColor: String?,
    val backgroundAlpha: Float,
    val backgroundLayerCornerRadius: Float,
    val backgroundColorEdge: Float,

    val shadowColor: String?,
    val shadowAlpha: Float,
    val shadowBlurRadius: Float,
    val shadowOffset: Float,

    val lineSpacing: Float,
    val wordSpacing: Float
)
