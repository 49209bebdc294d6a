/*
 * Routes command URIs whose host is "miniprogram" to MTCommandMiniProgramScript. The script's
 * listener is the handler shared through CommandScript.
 */
package com.renvozo.webview.mtscript.miniprogram;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.CommandScript;
import com.renvozo.webview.mtscript.MTCommandMiniProgramScript;
import com.res.ANRTrace;

public class MiniProgramCommandScript extends CommandScript {
    @Override
    public boolean handle(Activity activity, CommonWebView webView, Uri uri) {
        // The value returned by execute is not used.
        ANRTrace.begin(60056);
        MTCommandMiniProgramScript mtCommandMiniProgramScript = new MTCommandMiniProgramScript(activity, webView, uri);
        mtCommandMiniProgramScript.setListener(this.getCommandScriptHandlerValue());
        mtCommandMiniProgramScript.execute();
        // Handled means some handler exists: the shared static one or the web view's own. For
        // example, with neither set, the script still runs but false is returned.
        boolean handled = this.getCommandScriptHandlerValue() != null || webView.getCommandScriptHandler() != null;
        ANRTrace.end(60056);
        return handled;
    }

    @Override
    public boolean canHandle(CommonWebView webView, Uri uri) {
        ANRTrace.begin(60055);
        // A null URI becomes "" and is declined. Host matching is case-sensitive.
        String host = uri == null ? "" : uri.getHost();
        boolean equals = "miniprogram".equals(host);
        ANRTrace.end(60055);
        return equals;
    }
}
