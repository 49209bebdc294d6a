/*
 * Router that opens the camera with a newly created photo save path and the whole entity passed
 * along, and always returns true.
 */
package com.elrovio.beautyplus.router

import android.app.Activity
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.util.GoFunctionUtils
import com.res.ANRTrace

class ParamJumpRouter : RouterExec {
    override fun execute(activity: Activity, entity: RouterEntity): Boolean {
        ANRTrace.e(28493)
        GoFunctionUtils.openCameraWithEntityAndSource(
                activity,
                StoragePaths.createSavePhotoPath(),
                entity
        )
        ANRTrace.a(28493)
        return true
    }
}
