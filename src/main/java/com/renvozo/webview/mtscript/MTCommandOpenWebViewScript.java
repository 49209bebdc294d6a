/*
 * Handles the page's link command. handleModel treats any type other than 2 as 1. Type 1 goes to
 * commandHandler's onOpenWebViewActivity, with the share and header flags in a ScriptResponse and
 * data as JSON. Type 2 opens the system browser through ACTION_VIEW. The method then always
 * replies: with a code message using 110 when islocal is set and the url is not an existing file,
 * and with buildPostMessageJs otherwise.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import f.k.webview.callback.MTCommandScriptListener;

import java.util.HashMap;

public class MTCommandOpenWebViewScript extends BaseMTScript {
    public static final String COMMAND_NAME = "link";

    public static class Model implements UnProguard {
        // 1 - CommonWebView, 2 - System Browser
        public int type;
        public String url;
        public HashMap data;
        public boolean islocal;
        public boolean show_shareButton;
        public boolean hideHeader;
    }

    private static final int TYPE_WEB_VIEW = 1;
    private static final int TYPE_BROWSER = 2;

    public MTCommandOpenWebViewScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean execute() {
        fetchParams(new ParamCallback<Model>(Model.class) {
            @Override
            public void onModel(Model model) {
                handleModel(model);
            }
        });
        return true;
    }

    protected void handleModel(Model aModel) {
        String url = aModel.url;
        int type = aModel.type;
        // Example: a missing type (0) or a type of 5 becomes 1, the in-app web view.
        if (type != TYPE_WEB_VIEW && type != TYPE_BROWSER) {
            // 默认是内嵌webview
            type = TYPE_WEB_VIEW;
        }

        switch (type) {
            case TYPE_WEB_VIEW:
                ScriptResponse scriptResponse = new ScriptResponse();
                scriptResponse.showShareButton = aModel.show_shareButton;
                scriptResponse.hideHeader = aModel.hideHeader;
                openWebView(aModel.islocal, url, toJson2(aModel.data), scriptResponse);
                break;

            case TYPE_BROWSER:
                Activity activity = getActivity();
                // With no Activity or an empty url nothing opens, but the reply below is still
                // sent.
                if (activity != null && !TextUtils.isEmpty(url)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;
        }

        // 给本次请求方一个消息回调
        if (aModel.islocal && !FileUtils.isFileExist(aModel.url)) {
            loadUrl(MTJavaScriptFactory.buildCodeMessageScript(getHandlerId(), 110));
        } else {
            loadUrl(buildPostMessageJs());
        }
    }

    public void openWebView(boolean isLocal, String aUrl, String aParams, ScriptResponse scriptResponse) {
        Activity activity = getActivity();
        MTCommandScriptListener listener = commandHandler;
        // Nothing opens unless both the listener and the Activity are present.
        if (listener != null && activity != null) {
            listener.onOpenWebViewActivity(activity, isLocal, aUrl, aParams, scriptResponse);
        }
    }
}
