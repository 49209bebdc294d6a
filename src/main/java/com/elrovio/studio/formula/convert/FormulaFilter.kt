/*
 * Holds a single filter alpha as a Float, with no range check.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class FormulaFilter(
        val alpha: Float
)
