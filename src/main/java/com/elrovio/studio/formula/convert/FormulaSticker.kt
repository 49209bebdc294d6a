/*
 * Sticker record holding a single non-null color string.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class FormulaSticker(
    val color: String
)
