/*
 * Handles the setWebViewBouncesEnabled page command. The params are parsed into a Model holding
 * one boolean, which is passed with the current activity to the command listener. The page is then
 * sent a post-message reply.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.res.ANRTrace;

import f.k.webview.callback.MTCommandScriptListener;

public class MTCommandBouncesEnabledScript extends BaseMTScript {
    public static final String COMMAND_NAME = "setWebViewBouncesEnabled";

    public MTCommandBouncesEnabledScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.e(60138);
        ANRTrace.a(60138);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.e(60137);
        // The real work runs in the callback once fetchParams delivers the parsed model; execute
        // itself reports true whatever the params turn out to be.
        fetchParams(new BaseMTScript.ParamCallback(Model.class) {
            @Override
            public void onModelParsed(UnProguard proguard) {
                ANRTrace.e(60428);
                handleModel((Model) proguard);
                ANRTrace.a(60428);
            }

            public void handleModel(Model model) {
                ANRTrace.e(60427);
                Activity activity = getActivity();
                MTCommandScriptListener scriptListener = commandHandler;
                // With no listener or no activity the change is dropped, but the page still gets
                // its reply below.
                if (scriptListener != null && activity != null) {
                    scriptListener.onWebViewBouncesEnableChanged(activity, model.value);
                }
                loadUrl(buildPostMessageJs());
                ANRTrace.a(60427);
            }
        });
        ANRTrace.a(60137);
        return true;
    }

    public static class Model implements UnProguard {
        /**
         * A primitive field, so it starts as false before any parsing fills it.
         */
        boolean value;
    }

}
