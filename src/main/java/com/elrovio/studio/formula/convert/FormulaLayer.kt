/*
 * Recursive layer record: sublayers holds nested layers, and every field except type may be null.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class FormulaLayer(
    val type: Int,
    val sublayers: List<FormulaLayer>?,
    val position: Position?,
    val layerStyle: LayerStyle?,
    val effectParams: EffectParams?,
    val products: List<FormulaProduct>?
)
