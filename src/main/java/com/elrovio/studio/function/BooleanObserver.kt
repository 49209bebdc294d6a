/*
 * Shows the common network-error dialog on the app context whenever the observed Boolean becomes
 * true; false or null values do nothing.
 */
package com.elrovio.studio.function

import androidx.lifecycle.Observer
import com.elrovio.widget.dialog.common.CommonDialog
import com.res.ANRTrace
import app.core.context.AppContext

internal object BooleanObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        ANRTrace.begin(29704)
        if (t == true) {
            CommonDialog.showNetworkErrorDialog(AppContext.getContext())
        }
        ANRTrace.end(29704)
    }
}
