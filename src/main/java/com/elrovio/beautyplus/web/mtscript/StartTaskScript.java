/*
 * Handles a web page request by starting the AbTestKey flow bound to the script's activity, then
 * returns true. isReady always returns false, and nothing is sent back to the page.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.res.ANRTrace;

import lib.common.abtest.AbTestKey;

public class StartTaskScript extends BaseMTScript {

    public StartTaskScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.begin(40002);
        ANRTrace.end(40002);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.begin(40001);
        // Runs on the calling thread and uses no parameters from the page.
        AbTestKey.getInstance().with(getActivity()).start();
        ANRTrace.end(40001);
        return true;
    }

}
