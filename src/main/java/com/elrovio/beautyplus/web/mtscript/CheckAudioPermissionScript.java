/*
 * Answers a web page's request by reporting whether the app holds the record-audio permission.
 * execute calls buildJs, which asks hasAudioPermission, and loads the resulting JavaScript URL
 * into the web view. The page's MTJs.postMessage then receives 1 for granted or 0 otherwise,
 * tagged with the request's handler id.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.PermissionUtil;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.res.ANRTrace;

public class CheckAudioPermissionScript extends BaseMTScript {

    public CheckAudioPermissionScript(Activity activity, CommonWebView commonWebView, Uri uri) {
        super(activity, commonWebView, uri);
    }

    private boolean hasAudioPermission() {
        ANRTrace.begin(4485);
        boolean hasPermission =  PermissionUtil.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        ANRTrace.end(4485);
        return hasPermission;
    }

    private String buildJs() {
        ANRTrace.begin(4486);
        // The result is encoded as a number rather than a boolean: granted gives data:1, and any
        // other permission state gives data:0.
        int code = hasAudioPermission()? 1:0;
        // With a handler id of 7 and the permission granted, this yields
        // javascript:MTJs.postMessage({handler:7,data:1});
        String js =  new StringBuilder()
                .append("javascript:MTJs.postMessage(")
                .append("{")
                .append("handler:")
                .append(getHandlerId())
                .append(",")
                .append("data:")
                .append(code)
                .append("})")
                .append(";")
                .toString();
        ANRTrace.end(4486);
        return js;
    }

    @Override
    public boolean isReady() {
        ANRTrace.begin(4484);
        ANRTrace.end(4484);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.begin(4483);
        String js = buildJs();
        if(!TextUtils.isEmpty(js)) {
            loadUrl(js);
        }
        ANRTrace.end(4483);
        // Returns true whether or not the script was loaded.
        return true;
    }

}
