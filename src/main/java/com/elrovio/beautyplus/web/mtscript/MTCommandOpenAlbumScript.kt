/*
 * Lets a web page ask the app to pick an image from the device, then sends the picked image back
 * to the page as JavaScript. execute parses the request into a Model, and handleOpenAlbum copies
 * its bounds, handler id and base64 flag into companion fields. It then either hands the request
 * to commandHandler or starts a system image chooser under requestCode. When a result is passed to
 * loadImageFromUri or postImageInfo, PostImageInfoTask builds scripts on a worker, loads them into
 * the WebView on the main thread and resets the shared fields. Since that state lives in the
 * companion, a second request made before the result arrives overwrites the first one's settings.
 */
package com.elrovio.beautyplus.web.mtscript

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.util.MainThread2
import com.elrovio.util.TaskExecutor
import com.elrovio.util.common.BitmapUtils
import com.elrovio.util.NamedTask
import com.google.gson.annotations.SerializedName
import com.renvozo.library.image.bitmap.BitmapUtil
import com.renvozo.library.toolkit.storage.UriUtils
import com.renvozo.webview.core.CommonWebView
import com.renvozo.webview.mtscript.BaseMTScript as BaseCommandScript
import com.renvozo.webview.mtscript.MTJavaScriptFactory
import com.renvozo.webview.utils.Base64FileUtils as Base64Util
import com.renvozo.webview.utils.UnProguard
import com.renvozo.webview.utils.WebUtils
import com.res.ANRTrace
import com.res.provider.ResSTRING

class MTCommandOpenAlbumScript(activity: Activity, webView: CommonWebView, protocolUri: Uri) : BaseCommandScript(activity, webView, protocolUri) {

    /**
     * Request parameters parsed from JSON by the keys shown; width and height later act as the
     * maximum bounds of the returned image, and data may carry a "base64" flag.
     */
    class Model : UnProguard {
        @SerializedName("width")
        var width = 0

        @SerializedName("height")
        var height = 0

        @SerializedName("data")
        var data: Map<String, Any?>? = null
    }

    /**
     * Always reports the command as handled; the real work runs in the callback once the
     * parameters parse into a Model.
     */
    override fun execute(): Boolean {
        ANRTrace.e(18707)
        fetchParams(object : ParamCallback<Model>(Model::class.java) {
            override fun onModelParsed(model: Model) {
                ANRTrace.e(41502)
                handleOpenAlbum(model)
                ANRTrace.a(41502)
            }
        })
        ANRTrace.a(18707)
        return true
    }

    override fun isReady(): Boolean {
        ANRTrace.e(18709)
        ANRTrace.a(18709)
        return true
    }

    private fun handleOpenAlbum(model: Model) {
        ANRTrace.e(18708)
        // These values go into companion fields rather than the instance, because the picked image
        // comes back later through the static loadImageFromUri or postImageInfo.
        imageHeight = model.height
        imageWidth = model.width
        handlerCode = handlerId
        if (model.data != null) {
            // Only a Boolean value fits the cast below; if the key is absent, the flag keeps
            // whatever value it already had.
            val obj = model.data!!["base64"]
            if (obj != null) {
                base64 = obj as Boolean
            }
        }
        val activity = activity
        if (activity != null) {
            // When commandHandler returns true it has taken over the request, so no chooser is
            // shown.
            if (commandHandler != null && commandHandler!!.onOpenAlbum(activity, toJson2(model.data))) {
                ANRTrace.a(18708)
                return
            }
            // Any openable image may be picked; the result returns to the activity tagged with
            // requestCode.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            val title = activity.getString(ResSTRING.meitu_webview_choose_file)
            activity.startActivityForResult(Intent.createChooser(intent, title), requestCode)
        }
        ANRTrace.a(18708)
    }

    companion object {
        val openPhotoLibraryUrl = "mtcommand://openPhotoLibrary"

        /**
         * Request code of the image chooser started by this script.
         */
        val requestCode = 681
        /**
         * Shared state for the pending pick, cleared back to these defaults after each delivery.
         */
        var imageWidth = 0
        var imageHeight = 0
        var handlerCode = "0"
        var base64 = false
        /**
         * Resolves the Uri to a file path before posting, since the script builders read a path.
         */
        fun loadImageFromUri(view: WebView, uri: Uri) {
            ANRTrace.e(41343)
            val url = UriUtils.getPath(view.context, uri)
            postImageInfo(view, url)
            ANRTrace.a(41343)
        }

        fun postImageInfo(view: WebView, url: String) {
            ANRTrace.e(41343)
            // Decoding, scaling and encoding happen on TaskExecutor rather than on the caller's
            // thread.
            TaskExecutor.execute(PostImageInfoTask(url, view, "postImageInfoToH5"))
            ANRTrace.a(41343)
        }

        @Throws(Exception::class)
        fun getSizeLimitedInfo(handlerCode: String, path: String): Array<String> {
            ANRTrace.e(41344)
            // Uses fixed bounds of 1600 by 1200 in place of the stored width and height.
            val scripts =
                buildInfoScript(handlerCode, path, 1600, 1200)
            ANRTrace.a(41344)
            return scripts
        }

        @Throws(Exception::class)
        fun buildInfoScript(
            handlerCode: String,
            url: String,
            maxWidth: Int,
            maxHeight: Int
        ): Array<String> {
            ANRTrace.e(41344)
            // size[0] is the width and size[1] the height of the file on disk.
            val size = BitmapUtil.getImageSize(url)
            // A single bound scales by that side; two bounds scale by the longer side.
            val scale: Float = if (maxWidth > 0 && maxHeight == 0) {
                maxWidth.toFloat() / size[0].toFloat()
            } else if (maxHeight > 0 && maxWidth == 0) {
                maxHeight.toFloat() / size[1].toFloat()
            } else if (maxHeight > 0 && maxWidth > 0) {
                // Example: a 4000x3000 image with bounds 1600x1200 is landscape, so scale =
                // 1600/4000 = 0.4, giving 1600x1200. A 3000x4000 portrait uses 1200/4000 = 0.3,
                // giving 900x1200.
                if (size[0] >= size[1]) {
                    maxWidth.toFloat() / size[0].toFloat()
                } else {
                    maxHeight.toFloat() / size[1].toFloat()
                }
            } else {
                // With no positive bound the file is sent at its own size. A single bound smaller
                // than the image shrinks it, and one larger enlarges it: 800 wide with maxWidth
                // 1600 gives 2.0.
                1.0f
            }
            var finalPath = url
            // The scaled copy is written as a JPEG at quality 100 to this path and then replaces
            // the source.
            val tmpPath = StoragePaths.getPicturesDir()
            if (scale != 1.0f) {
                var bitmap = BitmapUtil.decodeFile(url)
                bitmap = BitmapUtil.scale(bitmap, scale, true)
                // If scaling yields null, the original path and size are reported unchanged.
                if (bitmap != null) {
                    WebUtils.logIfDebug("MTJavaScriptFactory", "scale image from " + size[0] + "x" + size[1])
                    // Keeps the reported dimensions in step with the image actually sent.
                    size[0] = bitmap.width
                    size[1] = bitmap.height
                    val info = size[0].toString() + "x" + size[1]
                    BitmapUtils.saveBitmapToFile(
                        bitmap, tmpPath, 100, Bitmap.CompressFormat.JPEG
                    )
                    bitmap!!.recycle()
                    WebUtils.logIfDebug("MTJavaScriptFactory", "scale image to $info")
                    finalPath = tmpPath
                }
            }
            val buffer = StringBuilder()
            buffer.append("{width:").append(size[0])
            buffer.append(",height:").append(size[1])
            // The payload is a JavaScript object literal with unquoted keys, and img holds the
            // file's base64 text.
            buffer.append(",img:'").append(encodeBase64(finalPath)).append("'}")
            val script = MTJavaScriptFactory.buildPostMessageScript(handlerCode, buffer.toString())
            ANRTrace.a(41344)
            return arrayOf(script)
        }

        /**
         * Scales the image the same way as buildInfoScript, but it reports the file path rather
         * than its contents and returns two scripts.
         */
        fun buildCameraDataScripts(
            handleCode: String,
            url: String,
            maxWidth: Int,
            maxHeight: Int
        ): Array<String> {
            ANRTrace.e(41345)
            val size = BitmapUtil.getImageSize(url)
            // A single bound scales by that side; two bounds scale by the longer side.
            val scale: Float = if (maxWidth > 0 && maxHeight == 0) {
                maxWidth.toFloat() / size[0].toFloat()
            } else if (maxHeight > 0 && maxWidth == 0) {
                maxHeight.toFloat() / size[1].toFloat()
            } else if (maxHeight > 0 && maxWidth > 0) {
                if (size[0] >= size[1]) {
                    maxWidth.toFloat() / size[0].toFloat()
                } else {
                    maxHeight.toFloat() / size[1].toFloat()
                }
            } else {
                1.0f
            }
            var finalPath = url
            val tmpPath = StoragePaths.getPicturesDir()
            if (scale != 1.0f) {
                var bitmap = BitmapUtil.decodeFile(url)
                bitmap = BitmapUtil.scale(bitmap, scale, true)
                if (bitmap != null) {
                    WebUtils.logIfDebug("MTJavaScriptFactory", "scale image from " + size[0] + "x" + size[1])
                    size[0] = bitmap.width
                    size[1] = bitmap.height
                    val info = size[0].toString() + "x" + size[1]
                    BitmapUtils.saveBitmapToFile(
                        bitmap, tmpPath, 100, Bitmap.CompressFormat.JPEG
                    )
                    bitmap!!.recycle()
                    WebUtils.logIfDebug("MTJavaScriptFactory", "scale image to $info")
                    finalPath = tmpPath
                }
            }
            val buffer = StringBuilder()
            buffer.append("[{width:").append(size[0])
            buffer.append(",height:").append(size[1])
            // The path sits inside a single-quoted string in a javascript: URL, so it is escaped
            // first.
            buffer.append(",img:'").append(escapeJsString(finalPath)).append("'}]")
            val jsonArray = buffer.toString()
            val result = StringBuilder()
            result.append("javascript:")
            // The first script fires the page's '_getCameraData_' event; the second posts the same
            // array to the request's handler.
            result.append("MTJs.dispatchEvent('_getCameraData_',").append(jsonArray).append(");")
            val script1 = result.toString()
            val script2 = MTJavaScriptFactory.buildPostMessageScript(handleCode, jsonArray)
            ANRTrace.a(41345)
            return arrayOf(script1, script2)
        }

        /**
         * Rewrites characters that would end or break a single-quoted JavaScript string, and turns
         * %, #, < and > into \x hex escapes so they never appear literally in the script URL.
         * Example: a'b%c becomes a\'b\x25c.
         */
        private fun escapeJsString(value: String): String {
            val sb = StringBuilder(value.length + 16)
            for (c in value) {
                when (c) {
                    '\\' -> sb.append("\\\\")
                    '\'' -> sb.append("\\'")
                    '"' -> sb.append("\\\"")
                    '%' -> sb.append("\\x25")
                    '#' -> sb.append("\\x23")
                    '<' -> sb.append("\\x3c")
                    '>' -> sb.append("\\x3e")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '\u2028' -> sb.append("\\u2028")
                    '\u2029' -> sb.append("\\u2029")
                    else -> sb.append(c)
                }
            }
            return sb.toString()
        }

        /**
         * Reads the whole file, so the cost grows with the image size.
         */
        fun encodeBase64(filePath: String): String {
            ANRTrace.e(41346)
            val base64 = Base64Util.encodeFileToBase64(filePath)
            ANRTrace.a(41346)
            return base64
        }

        /**
         * Builds the reply off the main thread and then delivers it to the given WebView.
         */
        private class PostImageInfoTask(
            imagePath: String,
            webView: WebView,
            name: String
        ) : NamedTask(name) {
            private val imagePath: String = imagePath
            private val webView: WebView = webView
            override fun execute() {
                ANRTrace.e(6714)
                // The base64 flag chooses the form of the reply: one postMessage script with the
                // encoded image, or the event and postMessage pair that carries the path.
                val b = if (base64) {
                    buildInfoScript(handlerCode, imagePath, imageWidth, imageHeight)
                } else {
                    buildCameraDataScripts(handlerCode, imagePath, imageWidth, imageHeight)
                }
                // WebView calls are made on the main thread, and the shared fields are cleared
                // there so the next request starts from the defaults.
                MainThread2.runOnMainThread(Runnable {
                    ANRTrace.e(9637)
                    imageWidth = 0
                    imageHeight = 0
                    handlerCode = "0"
                    base64 = false
                    if (webView != null && b != null) {
                        // Scripts load in array order, and empty entries are skipped.
                        if (b.size > 0 && !b[0].isNullOrEmpty()) {
                            webView.loadUrl(b[0])
                        }
                        if (b.size > 1 && !b[1].isNullOrEmpty()) {
                            webView.loadUrl(b[1])
                        }
                    }
                    ANRTrace.a(9637)
                })
                ANRTrace.a(6714)
            }
        }
    }
}
