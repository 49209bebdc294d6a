/*
 * Router that opens the home screen through GoFunctionUtils for any entity and always reports the
 * route as handled.
 */
package com.elrovio.beautyplus.router

import android.app.Activity
import com.elrovio.util.GoFunctionUtils
import com.res.ANRTrace

class ActivityJumpRouter : RouterExec {
    override fun execute(activity: Activity, entity: RouterEntity): Boolean {
        ANRTrace.e(19097)
        GoFunctionUtils.openHome(activity)
        ANRTrace.a(19097)
        return true
    }
}
