package com.elrovio.referral;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.renvozo.webview.utils.UnProguard;

/**
 * The web page's "mtcommand://shareContent" command (a referral invite): the text and link the
 * page gives are shared through the system's share sheet, then the page is told it went out.
 */
public class MTReferral extends BaseMTScript {

    public MTReferral(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        // Always ready, so the command runs without waiting.
        return true;
    }

    @Override
    public boolean execute() {
        fetchParams(new ParamCallback<Model>(Model.class) {
            @Override
            protected void onModel(Model model) {
                share(model);
            }
        });
        // Returns true as soon as the params are asked for, whatever they turn out to be.
        return true;
    }

    private void share(Model model) {
        Activity activity = getActivity();
        // With no activity, nothing is shared and the page is not told.
        if (activity == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(model.content)) {
            text.append(model.content);
        }
        if (!TextUtils.isEmpty(model.link)) {
            // The space goes only between content and link: content "hi" gives "hi " followed by
            // the link; with no content the text is just the link, and with neither it is empty.
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(model.link);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(model.title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, model.title);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        // A null title gives a chooser without a title.
        activity.startActivity(Intent.createChooser(send, model.title));
        // The page is told as soon as the chooser opens, not after a target is picked.
        loadUrl(buildPostMessageJs());
    }

    /** What the page sends: a title, the text and the invite link. */
    public static class Model implements UnProguard {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("link")
        public String link;
    }
}
