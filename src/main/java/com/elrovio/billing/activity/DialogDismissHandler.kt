/*
 * Singleton DialogClickListener that dismisses the clicked dialog, which must be a CommonDialog,
 * or the cast throws ClassCastException.
 */
package com.elrovio.billing.activity

import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogClickListener
import framework.dialog.BaseDialog
import com.res.ANRTrace

object DialogDismissHandler : DialogClickListener {
    /**
     * Runs once, on first access, doing only trace calls.
     */
    init {
        ANRTrace.enter(28893)
        ANRTrace.exit(28893)
    }

    override fun onClick(obj: BaseDialog<*>) {
        ANRTrace.enter(28892)
        (obj as CommonDialog).dismiss()
        ANRTrace.exit(28892)
    }
}
