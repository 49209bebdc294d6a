/*
 * Forwards a named statistics event from the page to the app. The event id, attributes and type go
 * first to the web view's WebPageLogEventListener. Only when that listener is absent does the
 * command listener receive the event, and it gets no type. The page is replied to in every case
 * except when the activity is gone.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.res.ANRTrace;

import java.util.HashMap;

/**
 * Reports statistics events from the page.
 */

public class MTCommandCountScript extends BaseMTScript {

    public static final String COMMAND_NAME = "count";

    public MTCommandCountScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.e(60249);
        ANRTrace.a(60249);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.e(60248);
        fetchParams(new BaseMTScript.ParamCallback(Model.class) {
            @Override
            public void onModelParsed(UnProguard proguard) {
                ANRTrace.e(60212);
                handleModel((Model) proguard);
                ANRTrace.a(60212);
            }

            public void handleModel(Model model) {
                ANRTrace.e(60211);
                // A null model or an empty eventId skips logging, but control still falls through
                // to the reply below.
                if (model != null && !TextUtils.isEmpty(model.eventId)) {
                    Activity activity = getActivity();
                    // Returning here skips the reply too, unlike the empty-event case above.
                    if (activity == null) {
                        ANRTrace.a(60211);
                        return;
                    }

                    CommonWebView webView = getWebView();
                    // The web view's listener takes precedence; commandHandler is only a fallback
                    // and never sees model.type, and when neither exists the event is dropped.
                    if (webView != null && webView.getWebPageLogEventListener() != null) {
                        webView.getWebPageLogEventListener().onLogEvent(activity, model.eventId, model.attributes, model.type);
                    } else if (commandHandler != null) {
                        commandHandler.onWebViewLogEvent(activity, model.eventId, model.attributes);
                    }
                }
                loadUrl(buildPostMessageJs());
                ANRTrace.a(60211);
            }
        });
        ANRTrace.a(60248);
        return true;
    }

    public static class Model implements UnProguard {
        public String eventId;
        public String type;
        /**
         * Passed to whichever listener handles the event exactly as parsed, without copying or
         * checks.
         */
        public HashMap<String, String> attributes;
    }
}
