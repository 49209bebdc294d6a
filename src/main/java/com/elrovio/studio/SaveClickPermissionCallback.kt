/*
 * Continues a save after a permission request: only the first result is checked, a lack of free
 * space shows a dialog that can open storage settings, and otherwise it either saves at once or
 * goes through the model's confirmation flow.
 */
package com.elrovio.studio

import framework.dialog.BaseDialog
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.StorageUtils
import com.elrovio.util.permission.PermissionCallback
import com.elrovio.util.permission.PermissionResult
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogClickListener
import com.renvozo.library.app.util.ResUtils
import com.res.ANRTrace
import com.res.provider.ResSTRING

internal class SaveClickPermissionCallback(val model: ImageStudioViewModel, val activity: ImageStudioActivity, val forceSave: Boolean) : PermissionCallback {
    override fun onPermissionResult(list: List<PermissionResult>) {
        ANRTrace.e(30348)
        // An empty result list ends the call without saving or showing anything.
        if(list.isNotEmpty()) {
            val result = list[0]

            if (result.isSuccess) {
                // The space check takes 20 as its argument; failing it shows the unable-to-save
                // dialog and returns without saving.
                if (!StorageUtils.isSdCardReadyWithSpace(20)) {
                    CommonDialog.showDialogWithTitleAndCancelable(
                        ResUtils.getString(ResSTRING.unable_to_save),
                        ResUtils.getString(ResSTRING.unable_to_save_explain),
                        ResUtils.getString(ResSTRING.clean_now),
                        object : DialogClickListener {
                            // The clean button opens internal storage settings, logs the tap and
                            // dismisses the dialog; the second button gets null as its listener.
                            override fun onClick(arg: BaseDialog<*>) {
                                ANRTrace.e(24868)
                                GoFunctionUtils.openInternalStorageSettings(activity)
                                AnalyticsAgent2.logSingleParamEvent(
                                    "save_storage_alert_clean",
                                    "来源",
                                    "人像美颜"
                                )
                                (arg as CommonDialog).dismiss()
                                ANRTrace.a(24868)
                            }
                        },
                        ResUtils.getString(ResSTRING.unable_to_save_later),
                        null,
                        true
                    )
                    // Logged each time the dialog is shown, while the click event above is logged
                    // only on the clean button.
                    AnalyticsAgent2.logSingleParamEvent(
                        "save_storage_alert_imp",
                        "来源",
                        "人像美颜"
                    )
                    // The outer trace marker is closed here because the early return skips the one
                    // at the end.
                    ANRTrace.a(30348)
                    return
                }

                // Saves at once only when the user is not subscribed, the layers hold no paid material
                // and nothing is loading; otherwise confirmation (for paid material, the subscription) comes first.
                if(model.studioProViewModel.subscribedLiveData.value != true && !model.layerManager.hasAnyProLayer() && model.loadingLiveData.value != true) {
                    model.saveDirect()
                }else{
                    // The callback refreshes the progress UI and saves only if forceSave was set;
                    // with it false, this callback itself saves nothing.
                    model.saveAfterConfirm(activity, forceSave) {
                        ANRTrace.e(14920)
                        ANRTrace.e(14921)
                        model.refreshProgressUi()
                        if(forceSave) {
                            model.saveDirect()
                        }
                        ANRTrace.a(14921)
                        ANRTrace.a(14920)
                    }
                }
            }
        }
        ANRTrace.a(30348)
    }
}
