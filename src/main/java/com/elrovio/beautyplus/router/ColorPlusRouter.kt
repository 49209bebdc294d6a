/*
 * Router that limits launches inside the EU area: there, only entities whose path contains
 * "f_color_plus" reach the inherited ActivityLauncher launch. A null path counts as no match, so
 * it gets a not-supported toast on the main thread and is still reported as handled.
 */
package com.elrovio.beautyplus.router

import android.app.Activity
import app.toast.ToastUtils
import com.elrovio.util.MainThread2
import com.elrovio.widget.PrivacyUtil
import com.res.ANRTrace
import com.res.provider.ResSTRING

class ColorPlusRouter(activityClass: Class<*>) : ActivityLauncher(activityClass as Class<out Activity>) {
    override fun execute(activity: Activity, entity: RouterEntity): Boolean {
        ANRTrace.e(13746)
        if (PrivacyUtil.isEuroArea(activity)) {
            val path = entity.path
            if (path == null || !path.contains("f_color_plus")) {
                MainThread2.runOnMainThread(GdprNotSupportTask)
                // Closes the trace bracket before this early return, as every exit in these
                // routers does.
                ANRTrace.a(13746)
                return true
            }
        }

        val execute = super.execute(activity, entity)
        ANRTrace.a(13746)
        return execute
    }

    private object GdprNotSupportTask : Runnable {
        override fun run() {
            ANRTrace.e(17021)
            ToastUtils.showShortRes(ResSTRING.gdpr_not_support)
            ANRTrace.a(17021)
        }
    }
}
