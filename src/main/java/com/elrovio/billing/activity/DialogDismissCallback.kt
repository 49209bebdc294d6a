/*
 * Shared click listener that casts the clicked dialog to CommonDialog and dismisses it; any other
 * BaseDialog type makes the cast throw ClassCastException.
 */
package com.elrovio.billing.activity

import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogClickListener
import framework.dialog.BaseDialog
import com.res.ANRTrace

/**
 * Dismiss the specified [BaseDialog]
 */
object DialogDismissCallback : DialogClickListener {
    /**
     * Runs once, on first use of the object, and only records trace calls.
     */
    init {
        ANRTrace.enter(13748)
        ANRTrace.exit(13748)
    }

    override fun onClick(obj: BaseDialog<*>) {
        ANRTrace.enter(13747)
        (obj as CommonDialog).dismiss()
        ANRTrace.exit(13747)
    }
}
