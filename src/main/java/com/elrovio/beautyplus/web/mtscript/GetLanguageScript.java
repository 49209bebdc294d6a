/*
 * Tells a web page which language the app is using. getLanguage reads the app language from
 * LanguageUtil and normalizes it through LanguageCodeMapper. buildJs wraps that code in single
 * quotes as the data of an MTJs.postMessage call. execute then loads the result into the web view
 * under the request's handler id.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.LanguageUtil;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.res.ANRTrace;

import app.language.LanguageCodeMapper;
import app.core.context.AppContext;

public class GetLanguageScript extends BaseMTScript {

    public GetLanguageScript(Activity activity, CommonWebView commonWebView, Uri uri) {
        super(activity, commonWebView, uri);
    }

    private String getLanguage() {
        ANRTrace.begin(24140);
        String language = LanguageUtil.getLanguage(AppContext.getContext());
        // Normalization happens before the empty check in buildJs, so an empty or null result from
        // either step ends up as "en".
        language = LanguageCodeMapper.normalizeLanguageCode(language);
        ANRTrace.end(24140);
        return language;
    }

    private String buildJs(String handlerId, String language) {
        ANRTrace.begin(24141);
        // A null or empty language falls back to "en", so the page always receives a non-empty
        // string. Handler 4 with no language yields javascript:MTJs.postMessage({handler:4,data:
        // 'en'});
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        String js = new StringBuilder()
                .append("javascript:MTJs.postMessage(")
                .append("{")
                .append("handler:")
                .append(handlerId)
                .append(",")
                .append("data: ")
                .append("'").append(language).append("'")
                .append("})")
                .append(";")
                .toString();
        ANRTrace.end(24141);
        return js;
    }

    @Override
    public boolean isReady() {
        ANRTrace.begin(24139);
        ANRTrace.end(24139);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.begin(24138);
        String js = buildJs(getHandlerId(), getLanguage());
        if (!TextUtils.isEmpty(js)) {
            loadUrl(js);
        }
        ANRTrace.end(24138);
        return true;
    }
}
