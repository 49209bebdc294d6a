/*
 * Runnable singleton that shows the long space_unable_to_edit toast each time it runs.
 */
package com.elrovio.studio.function

import app.toast.ToastUtils
import com.res.provider.ResSTRING

internal object UnableToEditToast:Runnable{
    override fun run() {
        ToastUtils.showLongRes(ResSTRING.space_unable_to_edit)
    }
}
