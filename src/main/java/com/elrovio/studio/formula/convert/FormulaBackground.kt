/*
 * Keeps a background color as a plain string, not parsed here.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class FormulaBackground(
        val color: String
)
