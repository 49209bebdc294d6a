/*
 * Starts downloading a named module for the page. When both the url and the module name are
 * non-empty, they are passed with the activity, web view, command listener and the disableRefresh
 * flag to WebH5ModularUtils.downloadModuleInternal. The page is replied to either way.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebH5ModularUtils;
import com.res.ANRTrace;

public class MTCommandDownloadModularScript extends BaseMTScript {
    public static final String COMMAND_NAME = "downloadmodule";

    public MTCommandDownloadModularScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.e(60075);
        ANRTrace.a(60075);
        return false;
    }

    protected void downloadModule(Model initObject) {
        ANRTrace.e(60076);
        String url = initObject.url;
        String moduleName = initObject.module;

        // An empty or missing url or module skips the download silently. The page still gets the
        // same reply, so it cannot tell a skipped download from a started one.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(moduleName)) {
            WebH5ModularUtils.downloadModuleInternal(getActivity(), moduleName, url, getWebView(), commandHandler, initObject.disableRefresh);
        }
        // The reply goes out once downloadModuleInternal returns; it carries no download result.
        loadUrl(buildPostMessageJs());
        ANRTrace.a(60076);
    }

    @Override
    public boolean execute() {
        ANRTrace.e(60074);
        fetchParams(new BaseMTScript.ParamCallback(Model.class) {
            @Override
            public void onModelParsed(UnProguard proguard) {
                ANRTrace.e(60008);
                handleModel((Model) proguard);
                ANRTrace.a(60008);
            }

            public void handleModel(Model model) {
                ANRTrace.e(60007);
                downloadModule(model);
                ANRTrace.a(60007);
            }
        });
        ANRTrace.a(60074);
        return true;
    }

    public static class Model implements UnProguard {
        public String url;
        public String module;
        /**
         * A primitive field, so it stays false unless the page sets it, and it is passed straight
         * through to the download.
         */
        public boolean disableRefresh;
    }

}
