/*
 * Holds a width, a height and an integer proportion, with no check that they agree.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class Framing(
    val width: Int,
    val height: Int,
    val proportion: Int
)
