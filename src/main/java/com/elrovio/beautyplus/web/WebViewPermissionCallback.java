/*
 * Handles a permission result for a page navigation client. For each granted permission it builds
 * a PostValueScript for the web view and uri, stores it as the owning WebPageHandler's script
 * handler, sets its value to 1 and runs it. Denied permissions are ignored.
 */
package com.elrovio.beautyplus.web;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.web.mtscript.PostValueScript;
import com.elrovio.util.permission.PermissionDelegate;
import com.elrovio.util.permission.PermissionResult;
import com.renvozo.webview.core.CommonWebView;
import com.res.ANRTrace;

import java.util.List;

class WebViewPermissionCallback extends PermissionDelegate {
    /**
     * Reached through owner.owner to get the client's WebPageHandler.
     */
    final WebPageHandler.PageNavigationClient owner;

    final CommonWebView webView;

    final Uri uri;

    WebViewPermissionCallback(WebPageHandler.PageNavigationClient pageNavigationClient, List list, boolean z, CommonWebView commonWebView, Uri uri2) {
        super(list, z);
        this.owner = pageNavigationClient;
        this.webView = commonWebView;
        this.uri = uri2;
    }

    @Override
    public void onPermissionsResult(@Nullable List<? extends PermissionResult> list, boolean z) {
        ANRTrace.begin(35610);
        for (PermissionResult result : list) {
            if (result.isSuccess()) {
                // Each grant replaces any stored handler with a new script, which is then run.
                WebPageHandler.setMtScriptHandler(owner.owner, new PostValueScript(WebPageHandler.getActivity(owner.owner), webView, uri));
                WebPageHandler.getMtScriptHandler(owner.owner).setValue(1);
                WebPageHandler.getMtScriptHandler(owner.owner).execute();
            }
        }
        ANRTrace.end(35610);
    }
}
