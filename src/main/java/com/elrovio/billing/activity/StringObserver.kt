/*
 * LiveData observer that hands each emitted string to dispatch, which posts it as a short toast.
 */
package com.elrovio.billing.activity

import androidx.lifecycle.Observer
import app.toast.ToastUtils
import com.res.ANRTrace

/**
 * Simple observer for string event.
 */
object StringObserver : Observer<String> {
    init {
        ANRTrace.enter(5594)
        ANRTrace.exit(5594)
    }

    override fun onChanged(it: String?) {
        ANRTrace.enter(5592)
        dispatch(it)
        ANRTrace.exit(5592)
    }

    fun dispatch(msg: String?) {
        ANRTrace.enter(5593)
        // Each percent sign is doubled so the text shows as written when it is used as a format
        // string; a null message stays null.
        ToastUtils.postShortFormatted(msg?.replace("%", "%%"))
        ANRTrace.exit(5593)
    }

}
