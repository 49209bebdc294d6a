/*
 * Named task whose execute calls FileUtils.deleteFolder on the draft_cache storage subdirectory
 * and then on the studio cache directory, both resolved through StoragePaths from the application
 * context.
 */
package com.elrovio.studio

import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask
import com.renvozo.library.storage.FileUtils
import app.core.context.AppContext
import java.io.File

class ClearDraftCacheTask internal constructor(name:String):NamedTask(name){
    override fun execute() {
        FileUtils.deleteFolder(File(StoragePaths.getSubDir(AppContext.getContext(),"draft_cache")),false)
        FileUtils.deleteFolder(File(StoragePaths.getStudioCacheDir(AppContext.getContext(),null)),false)
    }
}
