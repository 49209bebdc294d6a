/*
 * Turns a page request into an Android broadcast. execute installs a callback that parses the JSON
 * params itself into an action and a data string. sendBroadcastIntent then builds an intent with
 * that action, the data extra and the page's current URL, sends it from the activity, and replies
 * to the page.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import org.json.JSONObject;

/**
 * Lets a web page send a broadcast to the app.
 */

public class MTCommandBroadcastScript extends BaseMTScript {
    public static final String COMMAND_NAME = "broadcast";
    /**
     * Extra key under which the URL of the sending page travels with each broadcast.
     */
    public static final String SOURCE_URL = "source_url";

    public MTCommandBroadcastScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.e(60307);
        ANRTrace.a(60307);
        return false;
    }

    protected boolean sendBroadcastIntent(Model model) {
        ANRTrace.e(60308);
        // Only actions with the app's own package prefix are sent; an empty or foreign action
        // returns with no broadcast and no reply. For example, an action like com.renvozo.refresh
        // passes, while android.intent.action.VIEW is dropped. Every path returns true.
        if (TextUtils.isEmpty(model.action) || !model.action.startsWith("com.renvozo")) {
            ANRTrace.a(60308);
            return true;
        }
        try {
            Activity activity = getActivity();
            if (activity == null) {
                ANRTrace.a(60308);
                return true;
            }
            Intent intent = new Intent(model.action);
            if (model.data != null) {
                intent.putExtra("data", model.data);
            }
            // The URL is read from the web view at send time, so receivers see the page that is
            // loaded when the broadcast goes out.
            intent.putExtra(SOURCE_URL, ((WebView) getWebView()).getUrl()); //current url adds source_url field
            activity.sendBroadcast(intent);
            WebUtils.logIfDebug("MTScript", "send broadcast" + " - action:" + model.action + " data:" +
                    model.data + " url: " + intent.getStringExtra(SOURCE_URL));
            loadUrl(buildPostMessageJs());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.a(60308);
        return true;
    }

    @Override
    public boolean execute() {
        ANRTrace.e(60306);
        fetchParams(new BaseMTScript.ParamCallback(Model.class) {
            @Override
            protected void parseAndDispatch(String params) {
                ANRTrace.e(60464);
                if (params == null) {
                    ANRTrace.a(60464);
                    return;
                }

                Model model = new Model();
                try {
                    JSONObject jsonParams = new JSONObject(params);
                    // optString returns an empty string for a missing key, so a missing action
                    // fails the prefix check, and a missing data key still yields a non-null,
                    // empty extra. Malformed JSON leaves both fields null and is swallowed, yet
                    // the model still reaches handleModel.
                    model.action = jsonParams.optString("action");
                    model.data = jsonParams.optString("data");
                } catch (Exception e) {
                }
                handleModel(model);
                ANRTrace.a(60464);
            }

            @Override
            public void onModelParsed(UnProguard proguard) {
                ANRTrace.e(60466);
                handleModel((Model) proguard);
                ANRTrace.a(60466);
            }

            public void handleModel(Model model) {
                ANRTrace.e(60465);
                sendBroadcastIntent(model);
                ANRTrace.a(60465);
            }
        });
        ANRTrace.a(60306);
        return true;
    }

    public static class Model implements UnProguard {
        public String action;
        public String data;
    }

}
