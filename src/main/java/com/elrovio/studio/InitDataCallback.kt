/*
 * Handles the permission result that gates studio startup. A success runs UI setup and queues
 * InitImageTask, while failure posts true to flagLiveData.
 */
package com.elrovio.studio

import com.elrovio.util.TaskExecutor
import com.elrovio.util.permission.PermissionCallback
import com.elrovio.util.permission.PermissionResult

class InitDataCallback(internal val activity: ImageStudioActivity) : PermissionCallback {

    override fun onResult(result: MutableList<PermissionResult>) {
        // Only the first result is checked, and an empty list counts as failure.
        if (result.isNotEmpty() && result[0].isSuccess) {
            activity.runOnUiThreadTask()
            TaskExecutor.execute(InitImageTask(this, "StudioInitImage"))
        } else {
            activity.viewModel.flagLiveData.postValue(true)
        }
    }
}
