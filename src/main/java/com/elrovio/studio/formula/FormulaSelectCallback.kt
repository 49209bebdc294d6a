/*
 * Receives the formula id chosen in the store and, on the main thread, applies that formula to the
 * listener's fragment. It marks the fragment's state as coming from the shop, but only when the id
 * differs from the current formula.
 */
package com.elrovio.studio.formula

import com.elrovio.util.MainThread2
import com.elrovio.util.delegate.process.FormulaSelectDelegate

class FormulaSelectCallback(
    private val outer: ShopClickListener
) : FormulaSelectDelegate() {

    override fun onFormulaSelected(formulaId: String) {
        MainThread2.runOnMain(Runnable {
            if (outer.fragment.isFormulaDifferent(formulaId)) {
                outer.fragment.formulaState.setFromShop(true)
                outer.fragment.applyFormula(FormulaRepo.getFormulaById(formulaId), false)
            }
        })
    }
}
