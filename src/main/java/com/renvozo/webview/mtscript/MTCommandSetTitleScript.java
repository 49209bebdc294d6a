/*
 * Handles the setTitle command from the page: execute passes fetchParams a ParamCallback built for
 * Model, and when the parsed Model arrives, applyTitle hands its content to the WebView's
 * WebChromeClient as a received title. The title is forwarded only on API 26 or later, where
 * WebView offers getWebChromeClient, and only when a client is set. Either way applyTitle then
 * loads the script from buildPostMessageJs, so the page's callback runs with no arguments even
 * when the title was skipped.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.res.ANRTrace;

/**
 * 使用方法 :
 *
 *  <p>
 *      调用 设置 Title MTCommand.setTitle -> {content:XXX} 回调没有参数
 *  </p>
 */
public class MTCommandSetTitleScript extends BaseMTScript {


    public static final String SET_TITLE_ACTION = "setTitle";

    public MTCommandSetTitleScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.enter(60430);
        ANRTrace.exit(60430);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.enter(60429);
        fetchParams(new ParamCallback(Model.class) {
            @Override
            public void onModelParsed(UnProguard model) {
                ANRTrace.enter(60325);
                applyTitle((Model) model);
                ANRTrace.exit(60325);
            }

            public void applyTitle(Model model) {
                ANRTrace.enter(60324);
                WebView webView = getWebView();
                if (webView != null && Build.VERSION.SDK_INT >= 26) {
                    WebChromeClient client = webView.getWebChromeClient();
                    if (client != null) {
                        String content = model.content;
                        // A missing content field becomes an empty title instead of passing null
                        // to onReceivedTitle.
                        if (content == null) {
                            content = "";
                        }
                        client.onReceivedTitle(webView, content);
                    }
                }
                loadUrl(buildPostMessageJs());
                ANRTrace.exit(60324);
            }
        });

        ANRTrace.exit(60429);
        return true;
    }

    public static class Model implements UnProguard {
        public String content;
    }
}
