/*
 * Finishes an effect on a worker thread. It uses the given bitmap, or, when there is none, blocks
 * until the fragment's effect FBO has been read into one through runWhenModelReady. A bitmap that
 * is not recycled is saved under a timestamped cache path recorded in effectHistory. It is then
 * applied to the view model, GL resources are released and the fragment exits. Each outcome ends
 * by posting false to busyLiveData.
 */
package com.elrovio.studio.function

import android.graphics.Bitmap
import app.core.context.AppContext
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.elrovio.studio.effect.BitmapEffect
import com.elrovio.util.BitmapUtils
import com.elrovio.util.MainThread2
import com.elrovio.util.Stopwatch
import com.elrovio.util.printLog
import com.elrovio.util.NamedTask
import java.lang.ref.WeakReference

class ConfirmEffectTask(
    private val fragment: BaseSubFragment,
    private val bitmap: Bitmap?,
    private val effectHistory: BitmapEffect,
    name: String
) :
    NamedTask(name) {

    override fun execute() {
        // Monitor shared by this thread and the render callback; read is only set and checked
        // while holding it.
        val waitLock = java.lang.Object()
        var confirmBitmap = bitmap
        if (confirmBitmap == null && fragment.effectFbo != null) {
            var read = false
            // Read the effect FBO on the render side and block until it is done
            fragment.runWhenModelReady({
                confirmBitmap = TextureHelper.readBitmap(fragment.effectFbo!!)

                synchronized(waitLock) {
                    read = true
                    waitLock.notify()
                }
            })

            synchronized(waitLock) {
                // Waits only while the render side has not read the picture yet, so a notify that
                // came before this wait is not lost.
                while (!read) waitLock.wait()
            }
        }
        confirmBitmap?.let { safeBitmap ->
            if (!safeBitmap.isRecycled) {
                // The path is the "total" studio cache directory plus the current time in
                // milliseconds as the file name, with no extension added.
                val path = "${
                    StoragePaths.getStudioCacheDir(
                        AppContext.getContext(),
                        "total"
                    )
                }/${System.currentTimeMillis()}"
                // label must be set before saveBitmap, which takes its path from
                // effectHistory.label. The weak reference means the history entry does not keep
                // the bitmap alive by itself.
                effectHistory.label = path
                effectHistory.bitmapRef = WeakReference(safeBitmap)
                effectHistory.width = safeBitmap.width
                effectHistory.height = safeBitmap.height
                val stopwatch = Stopwatch.createStarted()
                BitmapUtils.INSTANCE.saveBitmap(
                    safeBitmap,
                    effectHistory.label,
                    true
                )
                "保存图片耗时:${stopwatch.elapsed()}".printLog("dev")
                // Applying the result, releasing GL resources and exiting all run through
                // runWhenModelReady, and the exit is moved to the main thread.
                fragment.runWhenModelReady({
                    fragment.studioViewModel.applyEffectResult(
                        safeBitmap,
                        effectHistory
                    )

                    fragment.releaseGlResources()

                    MainThread2.runOnMainThread(Runnable {
                        fragment.exit(false)
                    })

                    // postValue, unlike setValue, may be called from any thread.
                    fragment.studioViewModel.busyLiveData.postValue(false)
                })
                // Returning skips the fallback below, which clears busy when there is no usable
                // bitmap.
                return
            }
        }

        fragment.studioViewModel.busyLiveData.postValue(false)
    }
}
