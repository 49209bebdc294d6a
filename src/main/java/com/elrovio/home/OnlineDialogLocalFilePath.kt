/*
 * Gives the online dialog resource directory, resolved from the app context on every call.
 */
package com.elrovio.home

import com.elrovio.beautyplus.util.StoragePaths
import app.core.context.AppContext

internal object OnlineDialogLocalFilePath : () -> String {
    override fun invoke(): String = localFilePath()

    fun localFilePath() =
        StoragePaths.getSubDir(AppContext.getContext(), "online_dialog_res")
}
