/*
 * Starts the supplied AudioRecorder when the page asks, then at once posts back whether starting
 * succeeded, as data 1 or 0, tagged with the request's handler id.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.common.AudioRecorder;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.res.ANRTrace;

public class PostSupportScript extends BaseMTScript {
    private AudioRecorder source;

    public PostSupportScript(Activity activity, CommonWebView webView, Uri uri, AudioRecorder source) {
        super(activity, webView, uri);
        this.source = source;
    }

    @Override
    public boolean isReady()
    {
        ANRTrace.enter(32126);
        ANRTrace.exit(32126);
        return false;
    }

    @Override
    public boolean execute()
    {
        ANRTrace.enter(32125);
        String postMessage = buildQueryMessage();
        if (!TextUtils.isEmpty(postMessage))
        {
            loadUrl(postMessage);
        }
        ANRTrace.exit(32125);
        return true;
    }

    private String buildQueryMessage()
    {
        ANRTrace.enter(32127);
        // Building the message also starts the recorder, so each execute call tries to start
        // recording again.
        String status = source.start(getActivity()) ? "1" : "0";
        StringBuilder sb = new StringBuilder("javascript:");
        sb.append("MTJs.postMessage(");
        sb.append("{handler:"+getHandlerId());
        sb.append(",data: "+status);
        // With handler id 7 and a successful start the result is
        // javascript:MTJs.postMessage({handler:7,data: 1});
        sb.append("});");
        String jsonString = sb.toString();
        ANRTrace.exit(32127);
        return jsonString;
    }
}
