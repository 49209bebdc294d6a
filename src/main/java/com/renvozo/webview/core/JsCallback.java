package com.renvozo.webview.core;

/**
 * Receives the value a script run in the web view returned (CommonWebView.executeJavascriptWithCallback).
 */
public interface JsCallback {
    /**
     * This is called with the script's result as the web view reports it.
     */
    void onReceiveValue(String value);
}
