/*
 * Reports the current subscription state to a web page. execute reads the state number from
 * SubscribeManager and loads a JavaScript URL that posts it to MTJs as data.status under the
 * request's handler id. The constructor only forwards its arguments and rejects nulls.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SubscribeManager;

public final class GetStatusScript extends BaseMTScript {

    public GetStatusScript(@NonNull Activity activity, @NonNull CommonWebView webView, @NonNull Uri protocolUri) {
        super(activity, webView, protocolUri);
        // Throws if any argument is null; these checks run only after the super call has already
        // received the arguments.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(protocolUri, "protocolUri");
    }

    @Override
    public boolean isReady() {
        ANRTrace.begin(32958);
        ANRTrace.end(32958);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.begin(32959);
        int status =SubscribeManager.getSubscribeState();
        StringBuilder js = new StringBuilder();
        // A state of 2 with handler 5 produces
        // javascript:MTJs.postMessage({handler:5,data:{status:2}}); the string is never empty, so
        // it is loaded without a check.
        js.append("javascript:MTJs.postMessage")
                .append("({handler:")
                .append(getHandlerId())
                .append(",data:{status:")
                .append(status)
                .append("}});");


        loadUrl(js.toString());
        ANRTrace.end(32959);
        return true;
    }
}
