/*
 * Router that opens the AR panel with a fixed source label and no callback, then plays a push-up
 * transition, always reporting success.
 */
package com.elrovio.beautyplus.router

import android.app.Activity
import com.elrovio.camera.arads.ArAdManager
import com.elrovio.util.TransitionUtils
import com.res.ANRTrace

class OtherCameraRouter : RouterExec {
    override fun execute(activity: Activity, entity: RouterEntity): Boolean {
        ANRTrace.e(28921)
        ArAdManager.getInstance().showArPanelNoCallback(activity, "其他")
        TransitionUtils.pushUpTransition(activity)
        ANRTrace.a(28921)
        return true
    }
}
