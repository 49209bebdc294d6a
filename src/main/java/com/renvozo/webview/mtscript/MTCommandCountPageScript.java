/*
 * Relays page timing from the web content to the app. The params are parsed into a page id and a
 * type, and these go to the web view's WebPageTimeEventListener as either a start call or an end
 * call. The page then gets its reply.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.res.ANRTrace;

import f.k.webview.callback.WebPageTimeEventListener;

/**
 * Reports page start and end events.
 */

public class MTCommandCountPageScript extends BaseMTScript {

    public static final String COMMAND_NAME = "countPage";

    public MTCommandCountPageScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.e(60220);
        ANRTrace.a(60220);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.e(60219);
        fetchParams(new BaseMTScript.ParamCallback(Model.class) {
            @Override
            public void onModelParsed(UnProguard proguard) {
                ANRTrace.e(60183);
                handleModel((Model) proguard);
                ANRTrace.a(60183);
            }

            public void handleModel(Model model) {
                ANRTrace.e(60182);
                CommonWebView webView = getWebView();
                // With no web view nothing happens and no reply is sent. With a web view but no
                // time listener, the event is dropped but the reply is still sent.
                if (webView != null) {
                    WebPageTimeEventListener timeEventListener = webView.getWebPageTimeEventListener();
                    if (timeEventListener != null) {
                        // The comparison is case-sensitive and null-safe, so a type of "Start" or
                        // a missing type both end up calling onPageEnd.
                        if ("start".equals(model.type)) {//begin
                            // page_id is handed over as parsed, null included; pairing start and
                            // end calls is left to the listener.
                            timeEventListener.onPageStart(model.page_id);
                        } else {//end
                            timeEventListener.onPageEnd(model.page_id);
                        }
                    }
                    loadUrl(buildPostMessageJs());
                }
                ANRTrace.a(60182);
            }
        });
        ANRTrace.a(60219);
        return true;
    }

    public static class Model implements UnProguard {
        /**
         * Page id; the start and end events of one page use the same id.
         */
        public String page_id;

        /**
         * "start" marks the page start; any other value marks its end.
         */
        public String type;
    }
}
