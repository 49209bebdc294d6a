/*
 * Handles the page's save-video command. Page parameters are read into Model, and SaveVideoCommand
 * queues a background SaveVideoTask once the command handler is a WebJsCallback. The task
 * downloads the video URL to a local file and then registers it in the gallery. On Android 11 or
 * later it does this through a media-store entry filled from the download; on earlier versions it
 * copies the file to a camera path, inserts it and scans it. The outcome goes back to the page on
 * the main thread: either a code 0 message carrying the target path or a code 110 message, both
 * tagged with handlerId.
 */
package com.elrovio.beautyplus.web.mtscript

import android.app.Activity
import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.beautyplus.web.WebPageHandler
import com.elrovio.puzzle.patchedworld.support.util.MediaStoreUtil
import com.elrovio.util.DownloadCache
import com.elrovio.util.MainThread2
import com.elrovio.util.MediaUtils
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask
import com.elrovio.util.TaskExecutor
import com.renvozo.library.storage.FileUtils
import com.renvozo.library.util.Debug.Debug
import com.renvozo.media.tools.editor.VideoDecoderFactory
import com.renvozo.webview.core.CommonWebView
import com.renvozo.webview.mtscript.BaseMTScript
import com.renvozo.webview.mtscript.MTJavaScriptFactory
import com.renvozo.webview.utils.UnProguard
import app.core.context.AppContext
import java.io.IOException
import org.json.JSONObject

/**
 * 保存视频
 */
class MTCommandSaveVideoScript(
    activity: Activity,
    commonWebView: CommonWebView,
    uri: Uri
) : BaseMTScript(activity, commonWebView, uri) {
    companion object {
        val commandUrl = "mtcommand://saveVideo"
    }

    override fun isReady(): Boolean {
        return false
    }

    /**
     * Returns true as soon as the parameter callback is handed to fetchParams; the save itself
     * runs later on a background task.
     */
    override fun execute(): Boolean {
        val saveImageCommand = SaveVideoCommand(Model::class.java)
        fetchParams(saveImageCommand)
        return true
    }

    /**
     * 参数实体类
     */
    class Model : UnProguard {
        /**
         * 视频的链接
         */
        @SerializedName("url")
        var url: String? = null

        /**
         * 是否toast提示显示loading
         */
        @SerializedName("toast")
        var toast = false
    }

    /**
     * 命令Command
     */
    inner class SaveVideoCommand(clazz: Class<Model>?) : ParamCallback<Model>(
        clazz
    ) {
        override fun onModel(t: Model) {
            performSave(t)
        }

        protected fun performSave(model: Model?) {
            // When the model is null or the handler is not a WebJsCallback, nothing is queued and
            // the page gets no reply.
            if (model != null && commandHandler is WebPageHandler.WebJsCallback) {
                val webJsCallback = commandHandler as WebPageHandler.WebJsCallback
                // The loading indicator is dismissed before the task is queued, and setLoading is
                // called again once saving ends.
                webJsCallback.dismissLoading()
                TaskExecutor.execute(SaveVideoTask(model, webJsCallback, "saveVideoTask"))
            }
        }

        /**
         * 保存视频到相册的异步任务
         */
        internal inner class SaveVideoTask(
            private val model: Model,
            private val presenter: WebPageHandler.WebJsCallback,
            taskName: String?
        ) :
            NamedTask(taskName) {
            override fun execute() {
                // Downloads the URL with the "html" argument; a null result skips saving, so the
                // page receives code 110.
                val saveTargetPath: String? = DownloadCache.downloadTo(model.url, "html")
                var saveSuccess = false
                var path: String? = null
                if (saveTargetPath != null) {
                    // This camera path is created on both branches and is the path reported to the
                    // page on success.
                    path = StoragePaths.createCameraVideoPath()
                    try {
                        if (StoragePaths.isAndroid11OrLater()) {
                            val editor = VideoDecoderFactory.create(AppContext.getContext())
                            val pathOpenSuccess = editor.open(saveTargetPath)
                            if (pathOpenSuccess) {
                                // The file is not written to path directly here: an entry is
                                // inserted from path, the decoder's duration and width/height, and
                                // the downloaded bytes are then copied to the returned target.
                                val sourcePath = MediaStoreUtil.insertVideo(
                                    path, editor.videoDuration.toInt(),
                                    intArrayOf(editor.videoWidth, editor.videoHeight),
                                    AppContext.getContext()
                                )
                                FileUtils.copyToUri(saveTargetPath, sourcePath)
                                // Success is set only after the copy, so a failed open or an
                                // IOException during the copy leaves it false.
                                saveSuccess = true
                            }
                            editor.close()

                        } else {
                            // The download is copied to path first, and only the copy is opened by
                            // the decoder.
                            FileUtils.copyFile(saveTargetPath, path)
                            val editor = VideoDecoderFactory.create(AppContext.getContext())
                            val pathOpenSuccess = editor.open(path)
                            if (pathOpenSuccess) {
                                MediaUtils.insertVideo(
                                    path, editor.videoDuration.toInt(),
                                    intArrayOf(editor.videoWidth, editor.videoHeight),
                                    AppContext.getContext()
                                )
                            }
                            editor.close()
                            MediaUtils.scanMediaFile(path, AppContext.getContext())
                            // Success is set even if the decoder could not open the copy, because
                            // the file was already copied and scanned.
                            saveSuccess = true
                        }


                    } catch (e: IOException) {
                        // The exception is only logged; the result is reported through saveSuccess
                        // below.
                        Debug.logException(e)
                    }
                }

                // 回调给H5
                val finalPath = path
                // Read-only copies of the mutable locals, captured by the main-thread lambda.
                val successFinal = saveSuccess
                MainThread2.runOnMainThread {
                    // true则提示 false则不提示
                    presenter.setLoading(model.toast && successFinal)
                    if (successFinal) {
                        //Callback to H5
                        val jsCode =
                            "javascript:MTJs.postMessage({handler: $handlerId, data:{code:0,path:${JSONObject.quote(finalPath)}}});"
                        // JSONObject.quote turns the path into a quoted, escaped string literal
                        // for the script; path is always set when successFinal is true.
                        loadUrl(jsCode)
                    } else {
                        // 文件下载或保存不成功
                        loadUrl(
                            MTJavaScriptFactory.buildCodeMessageScript(
                                handlerId,
                                110
                            )
                        )
                    }
                }
            }

        }
    }


}
