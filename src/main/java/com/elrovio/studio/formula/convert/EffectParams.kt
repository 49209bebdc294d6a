package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

/**
 * 效果参数
 */
@Keep
data class EffectParams (
        val filter: FormulaFilter?,
        val sticker: FormulaSticker?,
        val background:FormulaBackground?,
        val picture: FormulaPicture?,
        val text: FormulaText?
)
