/*
 * Stateless listener object whose click handler casts the dialog to CommonDialog and dismisses it;
 * a dialog of another BaseDialog type throws ClassCastException.
 */
package com.elrovio.billing.activity

import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogClickListener
import framework.dialog.BaseDialog
import com.res.ANRTrace

/**
 * Dismiss the specified [BaseDialog].
 */
object DialogDismisser : DialogClickListener {
    /**
     * Executes once, when the object is first used, and only records trace calls.
     */
    init {
        ANRTrace.enter(39591)
        ANRTrace.exit(39591)
    }

    override fun onClick(obj: BaseDialog<*>) {
        ANRTrace.enter(39590)
        (obj as CommonDialog).dismiss()
        ANRTrace.exit(39590)
    }
}
