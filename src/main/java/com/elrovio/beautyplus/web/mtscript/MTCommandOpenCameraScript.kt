/*
 * Handles a web page's request to take a photo with the camera and send the result back to the
 * page. execute parses the parameters into Model, and handleOpenCamera stores the width, height,
 * handler id and base64 flag in companion state. It then lets the command handler take over, or
 * creates a photo file path and starts the system capture intent with REQUEST_CODE. Later,
 * postImageInfo runs PostImageInfoTask on TaskExecutor, which reads the stored path, builds script
 * URLs through MTCommandOpenAlbumScript and loads them into the WebView on the main thread. The
 * state lives in the companion object, so there is a single pending capture, and handleOpenCamera
 * must run before postImageInfo.
 */
package com.elrovio.beautyplus.web.mtscript

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.WebView
import com.elrovio.util.MainThread2
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask
import com.elrovio.util.TaskExecutor
import com.google.gson.annotations.SerializedName
import com.renvozo.library.storage.StorageUtil
import com.renvozo.webview.core.CommonWebView
import com.renvozo.webview.mtscript.BaseMTScript
import com.renvozo.webview.mtscript.BaseMTScript.ParamCallback
import com.renvozo.webview.utils.UnProguard
import com.renvozo.webview.utils.WebFileUtils
import com.renvozo.webview.utils.WebUtils
import java.io.File

/**
 * mtcommand://openCamera
 *
 */
class MTCommandOpenCameraScript(activity: Activity, webView: CommonWebView, protocolUri: Uri) : BaseMTScript(activity, webView, protocolUri) {

    companion object {
        /**
         * The activity that receives the camera result sees this request code.
         */
        const val REQUEST_CODE = 680

        val openCameraUrl = "mtcommand://openCamera"

        /**
         * Output file of the last capture that was started; set by handleOpenCamera and cleared
         * when PostImageInfoTask reads it for an empty path.
         */
        private var imagePath: String? = null
        private var imageWidth: Int = 0
        private var imageHeight: Int = 0
        /**
         * Handler id of the requesting script, put back to "0" after each post.
         */
        var handlerCode: String = "0"
        /**
         * Selects the buildInfoScript output when true, otherwise the buildCameraDataScripts
         * output.
         */
        var base64: Boolean = false

        /**
         * Pass an empty path to post the pending camera photo instead.
         */
        fun postImageInfo(webView: WebView, path: String) {
            TaskExecutor.execute(PostImageInfoTask(path, webView, "postImageInfoToH5"))
        }

        class PostImageInfoTask(private val path: String?, private val webView: WebView, name: String) : NamedTask(name) {
            override fun execute() {
                // The pending camera path is consumed once when no explicit path is given
                val tempPath: String? = if (TextUtils.isEmpty(path)) imagePath.also { imagePath = null } else path

                // With no explicit path and no pending capture, nothing is posted and the shared
                // fields keep their values.
                if (TextUtils.isEmpty(tempPath)) return

                // The result is a list of script URLs; entries 0 and 1 are each loaded when
                // present and non-empty.
                val loadUrls = if (base64)
                    MTCommandOpenAlbumScript.buildInfoScript(handlerCode, tempPath!!, imageWidth, imageHeight)
                else
                    MTCommandOpenAlbumScript.buildCameraDataScripts(handlerCode, tempPath!!, imageWidth, imageHeight)

                // loadUrl runs on the main thread, and the shared fields are reset there so the
                // next request starts from the defaults.
                MainThread2.runOnMainThread {
                    imageWidth = 0
                    imageHeight = imageWidth
                    handlerCode = "0"
                    base64 = false

                    webView?.apply {
                        if (loadUrls != null && loadUrls.size > 0) {
                            if (!loadUrls[0].isNullOrEmpty())
                                webView.loadUrl(loadUrls[0])
                            if (loadUrls != null && loadUrls.size > 1 && !loadUrls[1].isNullOrEmpty())
                                webView.loadUrl(loadUrls[1])
                        }
                    }
                }
            }
        }

    }

    class Model : UnProguard {

        @SerializedName("width")
        var width = 0
        @SerializedName("height")
        var height = 0
        @SerializedName("data")
        var data: HashMap<String, *>? = null
    }

    override fun isReady(): Boolean {

        return true
    }

    override fun execute(): Boolean {
        fetchParams(object : ParamCallback<Model>(Model::class.java) {
            public override fun onModelParsed(model: Model) {
                handleOpenCamera(model)
            }
        })

        return true
    }

    private fun handleOpenCamera(model: Model) {
        // Stored in companion state so PostImageInfoTask can use them once the photo returns.
        imageWidth = model.width
        imageHeight = model.height
        handlerCode = handlerId
        model.data?.apply {
            // base64 changes only when the key is present; otherwise it keeps its last value,
            // which is false after a reset.
            if (model.data?.get("base64") != null) {
                base64 = model.data?.get("base64") as Boolean
            }
        }
        activity?.let { activity ->
            commandHandler?.apply {
                // A handler that returns true handles the camera itself, so no intent is started
                // and imagePath is left unchanged.
                if (onOpenCamera(activity, toJson2(model.data))) {
                    return
                }
            }

            // The output file needs writable external storage; without it, only a debug assertion
            // is logged.
            if (StorageUtil.isExternalStorageAvailable() && StorageUtil.isExternalWritable()) {
                try {
                    imagePath = WebFileUtils.createPhotoFilePath()
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        // The camera app writes the image to this Uri, and the grant flags give it
                        // read and write access.
                        putExtra(MediaStore.EXTRA_OUTPUT, WebFileUtils.getUriForFile(webView, File(imagePath)))
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    }
                    activity.startActivityForResult(cameraIntent, REQUEST_CODE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                WebUtils.logAssertIfDebug("MTScript", "无法读写存储卡, 不能启动相机")
            }
        }
    }

}
