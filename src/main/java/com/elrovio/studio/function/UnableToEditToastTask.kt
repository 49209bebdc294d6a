/*
 * Runnable singleton showing the same long space_unable_to_edit toast as UnableToEditToast.
 */
package com.elrovio.studio.function

import app.toast.ToastUtils
import com.res.provider.ResSTRING

internal object UnableToEditToastTask : Runnable {

    override fun run() {
        ToastUtils.showLongRes(ResSTRING.space_unable_to_edit)
    }

}
