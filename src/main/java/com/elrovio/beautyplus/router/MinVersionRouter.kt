/*
 * Router that compares a minimum version from the entity with the installed version name and shows
 * the update dialog when the app is older. Otherwise it returns false, so the route is not
 * consumed.
 */
package com.elrovio.beautyplus.router

import android.app.Activity
import android.text.TextUtils
import com.elrovio.util.AppTools
import com.elrovio.widget.dialog.common.CommonDialog
import com.renvozo.library.app.util.AppUtils
import com.res.ANRTrace

class MinVersionRouter : RouterExec {

    override fun execute(activity: Activity, entity: RouterEntity): Boolean {
        ANRTrace.e(14023)
        // minVersion wins when present, and androidMiniVersion is read only when it is null.
        val originalMinVersion = entity.getParameter("minVersion") ?: entity.getParameter("androidMiniVersion")

        if (!TextUtils.isEmpty(originalMinVersion)
                //说明有可更新版本
                && AppTools.compareVersions(originalMinVersion, AppUtils.getVersionName()) > 0) {
            CommonDialog.showUpdateDialog(activity)
            ANRTrace.a(14023)
            return true
        }

        ANRTrace.a(14023)
        return false
    }

}
