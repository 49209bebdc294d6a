/*
 * Handles the closeWebview command by finishing the hosting Activity when one is still available.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;

public class CloseWebviewScript extends BaseMTScript {
    public static final String CLOSE_COMMAND = "closeWebview";

    public CloseWebviewScript(Activity activity, CommonWebView commonWebView, Uri uri) {
        super(activity, commonWebView, uri);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean execute() {
        Activity activity = getActivity();
        // With no Activity nothing is closed, yet true is still returned, so the command always
        // counts as handled.
        if (activity != null) {
            activity.finish();
        }
        return true;
    }
}
