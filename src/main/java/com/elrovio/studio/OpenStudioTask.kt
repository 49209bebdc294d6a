/*
 * Opens the image studio for a file path after a storage check. When hasFreeSpaceMb(200) is false,
 * it shows the unable-to-edit dialog and stops. Otherwise it builds and starts the launch intent
 * on the main thread, adding the deep-link entity only when one is present.
 */
package com.elrovio.studio

import android.app.Activity
import android.content.Intent
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.util.MainThread2
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask
import com.elrovio.util.StorageUtils

class OpenStudioTask(private val activity: Activity,
                     private val path: String,
                     private val from: Int,
                     private val entity: RouterEntity?,
                     name: String) : NamedTask(name) {

    override fun execute() {

        if (!StorageUtils.hasFreeSpaceMb(200)) {
            MainThread2.runOnMainThread(UnableToEditDialogTask)
            return
        }

        MainThread2.runOnMainThread {

            val intent = Intent(activity, ImageStudioActivity::class.java)
            intent.putExtra("extra_path", path)
            intent.putExtra("EXTRA_FROM", from)
            if (entity != null) {
                intent.putExtra("DEEP_LINK", entity)
            }
            // CLEAR_TOP closes any activities above an existing studio instance in the task
            // instead of stacking a new copy on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }
}
