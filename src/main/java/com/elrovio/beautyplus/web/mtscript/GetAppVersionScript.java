/*
 * Replies to a web page with the platform name and the app version code stored in AppSettings.
 * execute reads the last saved version code and passes it, with the request's handler id, to
 * buildJs. The resulting JavaScript URL is then loaded into the web view.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.res.ANRTrace;

import app.settings.AppSettings;
import app.core.context.AppContext;

public class GetAppVersionScript extends BaseMTScript {

    public GetAppVersionScript(Activity activity, CommonWebView commonWebView, Uri uri) {
        super(activity, commonWebView, uri);
    }

    private String buildJs(String handlerId, int version) {
        ANRTrace.begin(3007);
        // The answer is nested under result rather than data, and the version is quoted so the
        // page sees a string. Version 120 with handler 3 gives
        // javascript:MTJs.postMessage({handler:3,result: {platform: 'android',version: '120'}});
        String js = new StringBuilder()
                .append("javascript:MTJs.postMessage(")
                .append("{")
                .append("handler:")
                .append(handlerId)
                .append(",")
                .append("result: ")
                .append("{")
                .append("platform: 'android',")
                .append("version: '").append(version).append("'")
                .append("}")
                .append("})")
                .append(";")
                .toString();
        ANRTrace.end(3007);
        return js;
    }


    @Override
    public boolean isReady() {
        ANRTrace.begin(3006);
        ANRTrace.end(3006);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.begin(3005);
        // Reads the setting through the application-wide context from AppContext, not the script's
        // activity.
        String js = buildJs(getHandlerId(), AppSettings.getLastVersionCode(AppContext.getContext()));
        if (!TextUtils.isEmpty(js)) {
            loadUrl(js);
        }
        ANRTrace.end(3005);
        return true;
    }
}
