/*
 * Product record in which m_id and type are required and asset_url may be null.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class FormulaProduct(
    val m_id: String,
    val type: Int,
    val asset_url: String?
)
