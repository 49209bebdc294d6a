/*
 * Handles the confirm click of a dialog: it asks the view model to add an image from the album,
 * and it passes a callback that applies the stored formula with the given replace and dismiss
 * flags. It then dismisses the dialog.
 */
package com.elrovio.studio.formula

import androidx.databinding.ViewDataBinding
import framework.dialog.BaseDialog
import com.elrovio.util.AppTools
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogClickListener

class ApplyFormulaDialogListener(
    private val fragment: FormulaFragment,
    private val formula: JsFormula,
    private val replaceExisting: Boolean,
    private val dismissAfter: Boolean
) : DialogClickListener {

    override fun onClick(dialog: BaseDialog<*>) {
        val callback: () -> Unit = {
            if (!AppTools.isActivityDestroyed(fragment.ownerActivity)) {
                fragment.applyFormula(formula, replaceExisting, dismissAfter)
            }
        }
        fragment.viewModel.addImageFromAlbum(fragment.ownerActivity, callback)
        (dialog as CommonDialog).dismiss()
    }
}
