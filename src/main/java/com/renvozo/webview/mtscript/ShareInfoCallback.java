/*
 * Receives the parsed sharePageInfo Model, logs its fields through WebUtils.logIfDebug, and asks
 * the owning script's commandHandler to share the page from the script's Activity. The script
 * field is the outer instance of the inner ParamCallback, which is why the constructor calls
 * script.super, and it supplies the activity, handler, handler id and loadUrl. The result callback
 * answers the page in one of three ways: success posts the plain reply, a share result posts the
 * platform code as type, and failure posts code 110.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;

import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import f.k.webview.callback.MTCommandScriptListener;

class ShareInfoCallback extends MTCommandSharePageInfoScript.ParamCallback {
    private final MTCommandSharePageInfoScript script;

    ShareInfoCallback(MTCommandSharePageInfoScript script, Class modelCls) {
        script.super(modelCls);
        this.script = script;
    }

    @Override
    public void onModelParsed(UnProguard model) {
        ANRTrace.enter(60432);
        shareInfo((MTCommandSharePageInfoScript.Model) model);
        ANRTrace.exit(60432);
    }

    public void shareInfo(MTCommandSharePageInfoScript.Model model) {
        ANRTrace.enter(60431);
        final String shareContent = model.description;
        final String shareImageUrl = model.image;
        final String link= model.link;
        final String title= model.title;
        WebUtils.logIfDebug("MTScript", "title==" + title + "==localUri=" + script.getDecodedUriText() +
                " shareContent=" + shareContent + " shareImageUrl=" + shareImageUrl + " link:" + link);

        final Activity activity = script.getActivity();
        // Without a handler or an activity nothing is shared and no reply is sent, so the page's
        // callback never runs.
        if (script.commandHandler != null && activity != null) {
            script.commandHandler.sharePageInfo(activity, shareImageUrl, title, shareContent, link, new MTCommandScriptListener.ResultCallback() {

                @Override
                public void onSuccess() {
                    ANRTrace.enter(60279);
                    script.loadUrl(script.buildPostMessageJs());
                    ANRTrace.exit(60279);
                }

                @Override
                public void onShareResult(String platformCode) {
                    ANRTrace.enter(60280);
                    // The platform code is placed inside single quotes, so code abc produces
                    // {type:'abc'}.
                    script.loadUrl(MTJavaScriptFactory.buildPostMessageScript(script.getHandlerId(), "{type:'" + platformCode + "'}"));
                    ANRTrace.exit(60280);
                }

                @Override
                public void onFailure() {
                    ANRTrace.enter(60281);
                    script.loadUrl(MTJavaScriptFactory.buildCodeMessageScript(script.getHandlerId(), 110));
                    ANRTrace.exit(60281);
                }
            });
        }
        ANRTrace.exit(60431);
    }
}
