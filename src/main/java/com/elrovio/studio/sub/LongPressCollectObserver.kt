/*
 * Shows the long-press collect hint as a long toast when the observed value is true. False and
 * null show nothing.
 */
package com.elrovio.studio.sub

import androidx.lifecycle.Observer
import app.toast.ToastUtils
import com.res.provider.ResSTRING

object LongPressCollectObserver : Observer<Boolean?> {
    override fun onChanged(aBoolean: Boolean?) {
        showCollectTip(aBoolean)
    }

    fun showCollectTip(aBoolean: Boolean?) {
        if (aBoolean != null) {
            if (aBoolean) {
                ToastUtils.showLongRes(ResSTRING.filter_long_press_collect)
            }
        }
    }
}
