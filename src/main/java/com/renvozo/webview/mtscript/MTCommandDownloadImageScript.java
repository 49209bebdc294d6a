/*
 * Saves an image URL from the page through DownloadHelper.saveImage and reports the result back.
 * On success the page gets code 0 together with the path WebFileUtils derives from the same URL;
 * otherwise it gets code 110.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.download.DownloadHelper;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebFileUtils;
import com.res.ANRTrace;

/**
 * Saves an image from the web page.
 */

public class MTCommandDownloadImageScript extends BaseMTScript {
    public static final String COMMAND_NAME = "saveImage";

    public MTCommandDownloadImageScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.e(60059);
        ANRTrace.a(60059);
        // Unlike the sibling commands in this package, this one reports itself as ready.
        return true;
    }

    protected void downloadImage(Model initObject) {
        ANRTrace.e(60060);
        String message;
        // The reply depends only on the boolean that saveImage returns.
        if (DownloadHelper.saveImage(initObject.url)) {
            String savePath = WebFileUtils.createNamedPhotoPath(initObject.url);
            // For example, a successful save sends the body {code:0, path:'…'}, with the path
            // computed by createNamedPhotoPath for initObject.url.
            message = MTJavaScriptFactory.buildPostMessageScript(getHandlerId(), "{code:0, path:'" + savePath + "'}");
        } else {
            // The failure reply carries only the code, with no path.
            message = MTJavaScriptFactory.buildCodeMessageScript(getHandlerId(), 110);
        }
        loadUrl(message);
        ANRTrace.a(60060);
    }

    @Override
    public boolean execute() {
        ANRTrace.e(60058);
        fetchParams(new BaseMTScript.ParamCallback(Model.class) {
            @Override
            public void onModelParsed(UnProguard proguard) {
                ANRTrace.e(60013);
                handleModel((Model) proguard);
                ANRTrace.a(60013);
            }

            public void handleModel(Model model) {
                ANRTrace.e(60012);
                downloadImage(model);
                ANRTrace.a(60012);
            }
        });
        ANRTrace.a(60058);
        return true;
    }


    public static class Model implements UnProguard {
        public String url;
    }
}
