/*
 * Posts a single integer back to the web page as the data for the request named by the handler id;
 * the caller sets that integer through setValue.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.res.ANRTrace;

public class PostValueScript extends BaseMTScript {
    /**
     * Stays 0 unless setValue is called before execute, because buildPostMessage reads it only
     * when the message is sent.
     */
    private int value = 0;

    public PostValueScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.enter(39880);
        ANRTrace.exit(39880);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.enter(39879);
        String postMessage = buildPostMessage();
        if (!TextUtils.isEmpty(postMessage)) {
            loadUrl(postMessage);
        }
        ANRTrace.exit(39879);
        return true;
    }

    private String buildPostMessage() {
        ANRTrace.enter(39881);
        StringBuilder sb = new StringBuilder("javascript:");
        sb.append("MTJs.postMessage(");
        sb.append("{handler:"+getHandlerId());
        // For value 42 and handler 3 the script is javascript:MTJs.postMessage({handler:3,data:
        // 42});
        sb.append(",data: "+value);
        sb.append("});");
        String jsonString = sb.toString();
        ANRTrace.exit(39881);
        return jsonString;
    }

    public void setValue(int value) {
        ANRTrace.enter(39882);
        this.value = value;
        ANRTrace.exit(39882);
    }
}
