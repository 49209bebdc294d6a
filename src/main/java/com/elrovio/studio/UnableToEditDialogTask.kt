/*
 * A single shared Runnable that shows a cancelable dialog saying the image cannot be edited for
 * lack of space, with a confirm button. It is posted to the main thread when the storage check
 * fails.
 */
package com.elrovio.studio

import com.elrovio.widget.dialog.common.CommonDialog
import com.renvozo.library.app.util.ResUtils
import com.res.provider.ResSTRING

object UnableToEditDialogTask : Runnable {

    override fun run() {
        CommonDialog.Builder()
            .setMessage(ResUtils.getString(ResSTRING.space_unable_to_edit))
            .setPositiveText(ResUtils.getString(ResSTRING.confirm))
            .setCancelable(true)
            .build()
            .show()
    }
}
