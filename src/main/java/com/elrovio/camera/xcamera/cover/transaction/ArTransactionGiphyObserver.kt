/*
 * Reacts to a chosen Giphy media item. A non-null item clears the current AR material when the EGL
 * engine flag is set, then queues a background task that downloads the GIF and feeds it to the
 * camera. A null item resets the makeup state instead.
 */
package com.elrovio.camera.xcamera.cover.transaction

import androidx.lifecycle.Observer
import com.elrovio.util.GlideProxy
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask
import com.elrovio.util.TaskExecutor
import com.giphy.sdk.core.models.Media

internal class ArTransactionGiphyObserver(val transaction: ArTransaction) : Observer<Media> {

    override fun onChanged(media: Media?) {
        handleMedia(media)
    }

    fun handleMedia(media: Media?) {
        if (media != null) {
            // The existing AR material is cleared on the calling thread before the download task
            // is queued.
            if (transaction.arViewModel.eglEngine) {
                transaction.arViewModel.applyMaterial(null)
            }
            TaskExecutor.submit(GiphyLoader(media, "ArGiphyLoader", this))
        }
        if (media == null) {
            transaction.bpCameraViewModel.resetMakeupState()
        }
    }

    // Downloads the selected GIF in the background and hands it to the camera.
    private class GiphyLoader(private val media: Media, name: String, private val observer: ArTransactionGiphyObserver) : NamedTask(name) {

        override fun execute() {
            val mActivity = observer.transaction.coverGroup.mActivity
            // This runs on the executor thread, so the blocking download does not hold up the
            // observer. A null or missing file skips only the capture-path step.
            val file = GlideProxy.downloadWithContext(mActivity, media.images.fixedHeight.gifUrl)

            observer.transaction.bpCameraViewModel.resetGifPlayback()
            if (file != null && file.exists()) {
                observer.transaction.bpCameraViewModel.clearMaterial(false)
                observer.transaction.bpCameraViewModel.appendCapturePath(file.path)
            }
            // Statistics are logged only while a Giphy search is active. The hot-click event is
            // logged only when the Giphy view model also reports trending.
            if (observer.transaction.bottomFunctionViewModel.isGiphySearching()) {
                observer.transaction.logArSearchStatistic("gif_search", "giphy_search", media.id)
                if (observer.transaction.arGiphyViewModel.isTrending()) {
                    observer.transaction.logGifStatistic("giphy_hotclick", media.id)
                }
            }
            // The search result is cleared whether or not the download produced a file.
            observer.transaction.bottomFunctionViewModel.setGiphySearchResult(null)
        }
    }
}
