/*
 * Opens the formula store for a result through the process fragment with a push-up transition, and
 * reports the chosen formula id to the subclass once the store returns success with data.
 */
package com.elrovio.util.delegate.process

import android.app.Activity
import android.content.Intent
import com.elrovio.studio.formula.FormulaStoreActivity
import com.elrovio.util.TransitionUtils
import com.elrovio.util.delegate.DelegateProcess
import com.elrovio.util.delegate.ProcessFragment

abstract class FormulaSelectDelegate : DelegateProcess() {

    companion object {

        const val REQUEST_CODE = 1

        const val RESULT_OK = Activity.RESULT_OK
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A missing id extra skips the callback entirely, so onFormulaSelected only ever
            // receives a non-null id.
            data.getStringExtra("TARGET_FORMULA_ID")?.also { onFormulaSelected(it) }
        }
        // True is returned even when the request code did not match.
        return true
    }

    override fun attach(delegateFragment: ProcessFragment) {
        FormulaStoreActivity.startForResult(delegateFragment, REQUEST_CODE)
        TransitionUtils.pushUpTransition(delegateFragment.context as Activity)
    }

    abstract fun onFormulaSelected(formulaId: String)

}
