/*
 * Runs JavaScript in a CommonWebView and hands its result back through a prompt() call. executeJs
 * stores the callback under an increasing numeric key. It then loads a javascript: URL whose
 * prompt message is the prefix plus "#" plus the key, and whose default value is the script's
 * result. The code that intercepts the prompt passes the message and the value to handleJsResult.
 * handleJsResult finds the callback by its key, decodes unicode escapes in the value and delivers
 * it on the main thread. clear drops all pending callbacks and restarts the numbering.
 */
package com.renvozo.webview.core;

import android.text.TextUtils;

import com.renvozo.webview.utils.MainThreadUtils;
import com.renvozo.webview.utils.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView 中执行 javascript 的统一管理类
 */
public class JavascriptExecutor {

    private static final String TAG = "CommonWebView[JavascriptExecutor]";

    public static final String JS_EXECUTE_PREFIX = "MTJs:commonJsExecute";

    private Map<String, JsCallback> callbacks = new HashMap<>();
    /**
     * Keys start again at "1" after each clear.
     */
    private long counter = 0;

    public static boolean isJsExecuteUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(JS_EXECUTE_PREFIX);
    }

    public void executeJs(CommonWebView commonWebView, String script, JsCallback callback) {
        // On the third call the key is "3" and the loaded URL is
        // javascript:prompt('MTJs:commonJsExecute#3',<script>). The script is spliced in unquoted,
        // so it must be a valid JavaScript expression.
        counter++;
        String key = String.valueOf(counter);
        callbacks.put(key, callback);

        WebUtils.logIfDebug(TAG, "put key:" + key + " [" + hashCode() + "]");

        StringBuilder jsUrl = new StringBuilder();
        jsUrl.append("javascript:prompt('")
                .append(JS_EXECUTE_PREFIX)
                .append("#")
                .append(key)
                .append("',")
                .append(script)
                .append(")");
        commonWebView.loadUrl(jsUrl.toString());
    }

    /**
     * @return true：被 {@link JavascriptExecutor} 处理完成了，false：不属于 {@link JavascriptExecutor} 处理的范围
     */
    public boolean handleJsResult(String url, String result) {
        if (TextUtils.isEmpty(url) || !url.startsWith(JS_EXECUTE_PREFIX)) {
            return false;
        }

        String[] temp = url.split("#");
        // A message with more than one '#' is rejected as not belonging here.
        if (temp.length != 2) {
            return false;
        }

        String key = temp[1];
        final String decoded = WebUtils.decodeUnicodeEscapes(result);

        WebUtils.logWarnIfDebug(TAG, "[" + key + "]onReceiveValue:" + decoded);

        WebUtils.logIfDebug(TAG, "remove key:" + key + " [" + hashCode() + "]");

        // Removing the entry means each key is answered once; a repeated or post-clear result
        // finds no callback but still returns true.
        final JsCallback callback = callbacks.remove(key);
        if (callback == null) {
            WebUtils.logAssertIfDebug(TAG, "callback is null");
        } else {
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onReceiveValue(decoded);
                }
            });
        }

        return true;
    }

    public void clear() {
        WebUtils.logIfDebug(TAG, "clear");
        callbacks.clear();
        counter = 0;
    }

}
