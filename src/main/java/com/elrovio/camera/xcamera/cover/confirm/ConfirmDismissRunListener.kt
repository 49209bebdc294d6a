/*
 * Click handler for a guide dialog that raises the GaldaRixConfig count, dismisses the dialog,
 * then runs whatever Runnable the shared ObjectRef holds at click time.
 */
package com.elrovio.camera.xcamera.cover.confirm

import android.view.View
import app.galdarix.GaldaRixConfig
import com.elrovio.widget.dialog.GaldaRixGuideDialog
import com.elrovio.widget.dialog.common.CommonDialog
import com.res.ANRTrace
import kotlin.jvm.internal.Ref

class ConfirmDismissRunListener(
    private val dialog: GaldaRixGuideDialog,
    private val pendingAction: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ANRTrace.e(20256)
        // The count goes up before dismissal and before the action, so it is recorded even if the
        // cast or the Runnable throws.
        GaldaRixConfig.incrementCount()
        (dialog as CommonDialog).dismissAllowingStateLoss()
        (pendingAction.element as Runnable).run()
        ANRTrace.a(20256)
    }
}
