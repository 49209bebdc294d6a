/*
 * Serves the localstorageget and localstorageset commands, but only for pages whose URL passes
 * isTrustedUrl. execute reads key and value from the request data, then handleStorage picks the
 * operation from the URI host. A get runs a StorageGetTask that posts the stored value back, and a
 * set writes the pair and posts the standard reply. Both run on new threads, so the page's answer
 * arrives asynchronously.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebH5ModularUtils;
import com.renvozo.webview.utils.WebUtils;

import org.json.JSONObject;

/**
 * 应用内的存储 K/V
 *
 */
public class MTCommandStorageScript extends BaseMTScript {

    public static final String SET_COMMAND = "localstorageset";
    public static final String GET_COMMAND = "localstorageget";

    public MTCommandStorageScript(Activity activity, CommonWebView commonWebView, Uri uri) {
        super(activity, commonWebView, uri);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    protected boolean handleStorage(final Model request) {

        Uri uri = getUri();
        if (uri == null) {
            return false;
        }

        String host = uri.getHost();
        // Only the exact get host reads; any other host, including a null one, is treated as a
        // set.
        boolean isGet = host != null && "localstorageget".equals(host);
        if (isGet) {
            new Thread(new StorageGetTask(this, request.key), "CommonWebView-MTCommandStorageScript-get").start();
        } else {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    WebH5ModularUtils.saveKeyValueToFile(request.key, request.value);
                    loadUrl(buildPostMessageJs());
                }
            }, "CommonWebView-MTCommandStorageScript-set").start();
        }
        return true;
    }

    @Override
    public boolean execute() {
        // Untrusted pages get no reply, but the command still counts as handled.
        if (!isTrustedUrl()) {
            WebUtils.logAssertIfDebug("MTScript", "current url is not in WHITE LIST.");
            return true;
        }
        fetchParams(new ParamCallback(Model.class) {

            @Override
            protected void parseAndDispatch(String data) {
                if (data == null) {
                    return;
                }
                Model model = new Model();
                try {
                    JSONObject json = new JSONObject(data);
                    model.key = json.optString("key");
                    model.value = json.optString("value");
                } catch (Exception e) {
                }
                dispatchModel(model);
            }

            @Override
            public void onModelParsed(UnProguard model) {
                dispatchModel((Model) model);
            }

            public void dispatchModel(Model model) {
                handleStorage(model);
            }
        });
        return true;
    }

    public static class Model implements UnProguard {
        public String key;
        public String value;
    }
}
