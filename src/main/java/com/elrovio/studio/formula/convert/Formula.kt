/*
 * Holds a formula's version code, optional framing and optional layer list.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class Formula (
        val versionCode: Int,
        val framing: Framing?,
        val datas: List<FormulaLayer>?
)
