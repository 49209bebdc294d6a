/*
 * Mirrors one material's download lifecycle onto that material object and reports each change
 * through NewDoodleRepository's downloader. On success it also updates the repository's cached
 * copy, persists the row and logs a tracking event.
 */
package com.elrovio.studio.doodle

import com.elrovio.material.download.callback.DownloadCallback
import com.res.ANRTrace

class DoodleDownloadListener(private val material: DoodleMaterial) : DownloadCallback {

    override fun onStart() {
        ANRTrace.begin(8120)
        // Progress starts at 1, not 0, because 0 is the value that onSuccess and onError reset it
        // to.
        this.material.downloadProgress = 1
        NewDoodleRepository.getDoodleDownloader().postContent(material)
        ANRTrace.end(8120)
    }

    override fun onSuccess() {
        ANRTrace.begin(8123)
        this.material.downloadState = 1
        this.material.downloadProgress = 0
        this.material.needShow = 0
        NewDoodleRepository.apply {
            // The cached material found by id may be a different object from this one, so its
            // flags are set too; nothing happens when the id is not cached.
            getMaterialById(this@DoodleDownloadListener.material.id)?.let {
                it.needShow = 0
                it.downloadState = 1
            }
            // Fields are changed before this update so the stored row records the finished state.
            getDoodleDao().updateDoodleMaterial(this@DoodleDownloadListener.material)
            getDoodleDownloader().postResult(this@DoodleDownloadListener.material)
            getDoodleDownloader().postProgress(this@DoodleDownloadListener.material)
            trackDoodleEvent("beau_doodle_download_req", this@DoodleDownloadListener.material)
        }
        ANRTrace.end(8123)
    }

    override fun onError(e: Exception) {
        ANRTrace.begin(8122)
        this.material.downloadState = 0
        this.material.downloadProgress = 0
        NewDoodleRepository.getDoodleDownloader().postState(material, e)
        ANRTrace.end(8122)
    }

    override fun onProgress(i: Int) {
        ANRTrace.begin(8121)
        this.material.downloadProgress = i
        // Progress ticks are posted through postResult, not postProgress.
        NewDoodleRepository.getDoodleDownloader().postResult(material)
        ANRTrace.end(8121)
    }
}
