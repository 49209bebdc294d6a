package com.renvozo.webview.utils;

/**
 * Receives the web view's debug log lines (WebUtils.setLogListener), for an app that writes them
 * to its own log.
 */
public interface LogListener {
    /**
     * This receives only the web view's debug lines.
     */
    void onLog(String tag, String message);
}
