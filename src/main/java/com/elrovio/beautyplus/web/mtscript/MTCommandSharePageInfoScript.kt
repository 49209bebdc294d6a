/*
 * Handles the page's share-page-info command. Page parameters are read into Model and forwarded,
 * together with the current activity, to the handler's saveShareInfo. Its callbacks answer the
 * page: onSuccess posts the default message, onShareResult posts the platform name as a type
 * field, and onFailure posts code 110, all through loadUrl. Nothing is forwarded or posted when
 * the handler is not a WebJsCallback or no activity is available.
 */
package com.elrovio.beautyplus.web.mtscript

import android.app.Activity
import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.elrovio.beautyplus.web.WebPageHandler
import com.renvozo.webview.core.CommonWebView
import com.renvozo.webview.mtscript.BaseMTScript
import com.renvozo.webview.mtscript.MTJavaScriptFactory
import com.renvozo.webview.utils.UnProguard
import com.renvozo.webview.utils.WebUtils
import f.k.webview.callback.MTCommandScriptListener

/**
 * 分享文章
 */
class MTCommandSharePageInfoScript(activity: Activity?, commonWebView: CommonWebView?, uri: Uri?) : BaseMTScript(activity, commonWebView, uri) {
    override fun isReady(): Boolean {
        // Returns true, unlike the save-video script, which returns false.
        return true
    }

    companion object {
        const val commandUrl = "mtcommand://sharePageInfo"
    }

    /**
     * Returns true once fetchParams has the callback, whatever happens with the share afterwards.
     */
    override fun execute(): Boolean {
        val pageInfoCommand = SharePageInfoCommand(Model::class.java)
        fetchParams(pageInfoCommand)
        return true
    }

    /**
     * All fields are nullable and are passed to saveShareInfo unchecked.
     */
    class Model : UnProguard {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("link")
        var link: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("image")
        var image: String? = null

        @SerializedName("hashtag")
        var hashtag: String? = null

    }


    inner class SharePageInfoCommand(clazz: Class<Model>?) : BaseMTScript.ParamCallback<Model>(clazz) {
        override fun onModel(t: Model) {
            share(t)
        }

        fun share(model: Model) {
            val shareContent = model.description
            val shareImageUrl = model.image
            val link = model.link
            val title = model.title
            val hashtag = model.hashtag
            // Logs each share field along with decodedUriText through logIfDebug.
            WebUtils.logIfDebug(
                "MTScript",
                "title==" + title + "==localUri=" + decodedUriText + " shareContent=" + shareContent + " shareImageUrl=" + shareImageUrl + " link:" + link + " hashTag:" + hashtag
            )
            val activty: Activity? = getActivity()
            // Both checks must pass; otherwise the share is silently dropped and the page gets no
            // reply.
            if (commandHandler is WebPageHandler.WebJsCallback && activty != null) {
                val webOnClickCallback = commandHandler as WebPageHandler.WebJsCallback
                webOnClickCallback.saveShareInfo(activty, shareImageUrl, title, shareContent, link, hashtag, object: MTCommandScriptListener.ResultCallback {
                    override fun onSuccess() {
                        // Reports plain success using the default post-message script for this
                        // command.
                        loadUrl(buildPostMessageJs())
                    }

                    override fun onShareResult(platformName: String) {
                        //Notice WEB H5 Share CallBack
                        loadUrl(
                            MTJavaScriptFactory.buildPostMessageScript(
                                handlerId,
                                "{type:'$platformName'}"
                            )
                        )

                    }

                    override fun onFailure() {
                        // Failure is reported with the same code 110 that the save-video script
                        // uses for a failed save.
                        loadUrl(
                            MTJavaScriptFactory.buildCodeMessageScript(
                                handlerId,
                                110
                            )
                        )
                    }
                })
            }

        }

    }

}
