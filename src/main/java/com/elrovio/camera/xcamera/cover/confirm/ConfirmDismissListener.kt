/*
 * Click handler that closes the given guide dialog by casting it to CommonDialog and calling
 * dismissAllowingStateLoss; the cast throws if the dialog is not a CommonDialog.
 */
package com.elrovio.camera.xcamera.cover.confirm

import android.view.View
import com.elrovio.widget.dialog.GaldaRixGuideDialog
import com.elrovio.widget.dialog.common.CommonDialog
import com.res.ANRTrace

class ConfirmDismissListener(
    private val dialog: GaldaRixGuideDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ANRTrace.e(9586)
        (dialog as CommonDialog).dismissAllowingStateLoss()
        ANRTrace.a(9586)
    }
}
