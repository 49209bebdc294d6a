package com.renvozo.webview.mtscript;

import java.util.HashMap;

/**
 * How a page's proxied request (MTCommandRequestProxyScript) is to be sent: its url, its
 * parameters, whether it goes through the app's own proxy, and its timeout in seconds (0 keeps
 * the client's).
 */
public class RequestConfig {
    public String url;
    public HashMap<String, String> params;
    public boolean mtProxy;
    /**
     * The value is in seconds; 0 keeps the client's timeout.
     */
    public int timeoutInterval;
}
