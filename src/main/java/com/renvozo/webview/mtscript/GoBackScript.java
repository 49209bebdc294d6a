/*
 * Handles the goBack command by stepping back in the web view's history when possible and
 * otherwise finishing the hosting Activity.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.renvozo.webview.core.CommonWebView;

public class GoBackScript extends BaseMTScript {
    public static final String GO_BACK_COMMAND = "goBack";

    public GoBackScript(Activity activity, CommonWebView commonWebView, Uri uri) {
        super(activity, commonWebView, uri);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean execute() {
        WebView webView = getWebView();
        // A null web view or an empty history falls through to finishing the Activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return true;
    }
}
