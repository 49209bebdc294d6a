/*
 * Handles a web page's request to open another web view. The script parses the url, title, navbar
 * flag and data into Model. When the command handler is a
 * WebPresenter.BeautyPlusCommandScriptListener, those values go to its showShareDialog, with data
 * turned into JSON. After that, the post-message script is loaded back into the page, whether or
 * not the dialog was shown.
 */
package com.elrovio.beautyplus.web.mtscript

import android.app.Activity
import android.net.Uri
import com.elrovio.beautyplus.web.WebPresenter
import com.google.gson.annotations.SerializedName
import com.renvozo.webview.core.CommonWebView
import com.renvozo.webview.mtscript.BaseMTScript
import com.renvozo.webview.mtscript.BaseMTScript.ParamCallback
import com.renvozo.webview.utils.UnProguard

/**
 * mtcommand://webview
 *
 */
class MTCommandOpenWebViewScript(activity: Activity, webView: CommonWebView, protocolUri: Uri) : BaseMTScript(activity, webView, protocolUri) {

    companion object {
        /**
         * Protocol URL this script answers to.
         */
        val openWebViewUrl = "mtcommand://webview"

    }

    class Model : UnProguard {

        @SerializedName("url")
        var url: String? = null
        @SerializedName("title")
        var title: String? = null
        @SerializedName("data")
        var data: Map<String, *>? = null
        @SerializedName("navbar")
        var navbar = true
    }

    override fun isReady(): Boolean {

        return false
    }

    override fun execute(): Boolean {
        fetchParams(object : ParamCallback<Model>(Model::class.java) {
            override fun onModelParsed(model: Model?) {
                if (model != null) {
                    // Handlers of other types get no call, but the page is still answered below.
                    if (commandHandler != null && commandHandler is WebPresenter.BeautyPlusCommandScriptListener) {
                        commandHandler?.apply {
                            (this as WebPresenter.BeautyPlusCommandScriptListener).showShareDialog(model.title, model.url, model.navbar, toJson2(model.data))
                        }
                    }
                }
                // This also runs for a null model, so the page always gets a reply.
                loadUrl(buildPostMessageJs())
            }
        })
        return true
    }

}
