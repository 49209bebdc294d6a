/*
 * Lets a page show or hide a loading indicator. execute parses the params into Model and passes
 * show, along with the current Activity, to the commandHandler listener. It then acknowledges the
 * request with buildPostMessageJs.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import f.k.webview.callback.MTCommandScriptListener;

/**
 * Def: MTJS方法：网页中请求loading的显示与隐藏
 * Description: 表示实现MT script中定义的loading方法
 */

public class MTCommandLoadingScript extends BaseMTScript {

    public MTCommandLoadingScript(Activity aActivity, CommonWebView webView, Uri aUri) {
        super(aActivity, webView, aUri);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean execute() {
        fetchParams(new ParamCallback<Model>(Model.class) {
            @Override
            public void onModel(Model aModel) {
                Activity activity = getActivity();
                // With no Activity nothing happens, not even the acknowledgement to the page.
                if (activity == null) {
                    return;
                }
                // Copied to a local variable so the null check and the call use the same
                // reference.
                MTCommandScriptListener listener = commandHandler;
                if (listener != null) {
                    listener.onWebViewLoading(activity, aModel.show);
                }
                loadUrl(buildPostMessageJs());
            }
        });
        return true;
    }

    public static final String COMMAND_NAME = "loading";

    public static class Model implements UnProguard {
        /**
         * true shows the indicator and false hides it; if the key is missing, the field keeps
         * Java's default of false.
         */
        public boolean show;
    }
}
