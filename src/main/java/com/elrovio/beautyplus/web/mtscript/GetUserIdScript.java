/*
 * Sends an identifier to a web page. getUserId takes the value returned by
 * ApiRequestUtil.computeAuthorization. buildJs substitutes "0" when that value is null or empty
 * and quotes it as the message data. execute loads the resulting JavaScript URL into the web view.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.ApiRequestUtil;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.res.ANRTrace;

public class GetUserIdScript extends BaseMTScript {

    public GetUserIdScript(Activity activity, CommonWebView commonWebView, Uri uri) {
        super(activity, commonWebView, uri);
    }

    private String getUserId() {
        ANRTrace.begin(3928);
        String userID = ApiRequestUtil.computeAuthorization();
        ANRTrace.end(3928);
        return userID;
    }

    private String buildJs(String handlerId, String userId) {
        ANRTrace.begin(3929);
        // A null or empty value becomes the string "0", so the page always gets a quoted value.
        // Handler 2 with no value yields javascript:MTJs.postMessage({handler:2,data: '0'});
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
        String js = new StringBuilder()
                .append("javascript:MTJs.postMessage(")
                .append("{")
                .append("handler:")
                .append(handlerId)
                .append(",")
                .append("data: ")
                .append("'").append(userId).append("'")
                .append("})")
                .append(";")
                .toString();
        ANRTrace.end(3929);
        return js;
    }
    @Override
    public boolean isReady() {
        ANRTrace.begin(3927);
        ANRTrace.end(3927);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.begin(3926);
        String js = buildJs(getHandlerId(), getUserId());
        if (!TextUtils.isEmpty(js)) {
            loadUrl(js);
        }
        ANRTrace.end(3926);
        return true;
    }
}
