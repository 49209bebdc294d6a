/*
 * Runs the page's proxy request commands. The command's JSON parameters become a Model, and
 * sendRequest turns that into a URL, body parameters, headers and a RequestConfig. The request
 * then runs on a new background thread through commandHandler. The host of the command URI chooses
 * GET or POST, and whether the current page must pass isTrustedUrl. The worker thread reads the
 * requestUrl field that sendRequest wrote, so that field is shared between the two threads. A JSON
 * response is cached when cache_key is set and posted back to the page under this command's
 * handler id; otherwise a code message is sent and the loading and error UI are updated on the UI
 * thread.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebH5ModularUtils;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理 getproxy / postproxy / mtgetproxy / mtpostproxy 请求代理命令。
 * <p>
 * mt 前缀的命令要求当前页面在白名单内;
 * 请求成功且设置了 cache_key 时, 返回的数据以 cache_key 为 key 保存到本地。
 */
public class MTCommandRequestProxyScript extends BaseMTScript {

    /**
     * Host names compared case-insensitively against the command URI's host; the mt-prefixed pair
     * adds the trusted-page check.
     */
    public static final String GET_PROXY_HOST = "getproxy";
    public static final String POST_PROXY_HOST = "postproxy";
    public static final String MT_GET_PROXY_HOST = "mtgetproxy";
    public static final String MT_POST_PROXY_HOST = "mtpostproxy";
    private static final String TAG14 = "CommonWebView[MTCommandRequestProxyScript]";

    /**
     * Keys read from the command's JSON parameters in parseAndDispatch.
     */
    private static final String DATA_KEY = "data";
    private static final String URL_KEY = "url";
    private static final String CACHE_KEY_KEY = "cache_key";
    private static final String SHOW_LOADING_KEY = "show_loading";
    private static final String SHOW_ERROR_KEY = "show_error";

    private static final String HEADERS_KEY = "headers";
    private static final String TIMEOUT_INTERVAL_KEY = "timeoutInterval";

    /**
     * Set in sendRequest to the final URL, including any GET query string, and read afterwards by
     * RequestTask and notifyError on other threads.
     */
    private String requestUrl;

    public MTCommandRequestProxyScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    /**
     * Returns false only when the URI or url is missing; an untrusted mt command returns true
     * without sending anything. Every path pairs ANRTrace.enter with an exit before returning.
     */
    private boolean sendRequest(Model model) {
        ANRTrace.enter(60090);
        Uri uri = getUri();
        if (uri == null) {
            WebUtils.logAssertIfDebug(TAG14, "uri == null , return");
            ANRTrace.exit(60090);
            return false;
        }

        String host = uri.getHost();
        // A null host counts as neither POST nor mt, so it falls through to a plain GET.
        final boolean isPost = host != null &&
                (POST_PROXY_HOST.equalsIgnoreCase(host)
                        || MT_POST_PROXY_HOST.equalsIgnoreCase(host)
                );
        final boolean isMtProxy = host != null &&
                (MT_GET_PROXY_HOST.equalsIgnoreCase(host)
                        || MT_POST_PROXY_HOST.equalsIgnoreCase(host));
        // The trust check runs before the url is read, so a rejected mt command shows no loading
        // UI and starts no thread.
        if (isMtProxy && !isTrustedUrl()) {
            WebUtils.logAssertIfDebug(TAG14, "current url is not in WHITE LIST.");
            ANRTrace.exit(60090);
            return true;
        }

        requestUrl = model.url;
        if (TextUtils.isEmpty(requestUrl)) {
            WebUtils.logAssertIfDebug(TAG14, "mRequestURL isEmpty , return");
            ANRTrace.exit(60090);
            return false;
        }
        boolean show_error = model.show_error;
        boolean show_loading = model.show_loading;
        final String cache_key = model.cache_key;
        final RequestConfig config = new RequestConfig();
        config.mtProxy = isMtProxy;
        config.url = model.url;
        final String data = model.data;
        // Loading is shown here on the calling thread, and only RequestTask hides it again.
        if (show_loading && commandHandler != null) {
            commandHandler.showLoading(getActivity(), true);
        }
        String queryString = "";
        HashMap<String, String> params = null;
        // For POST, the data object is sent as body parameters and the URL is left unchanged.
        if (isPost) {
            params = parseJsonMap(data);
            config.params = params;
        } else {
            // For GET, the data fields are appended to the URL. For example, url "a?x=1" with data
            // {"k":"v"} gives "?k=v", which becomes "&k=v", so the request goes to "a?x=1&k=v".
            params = parseJsonMap(data);
            queryString = buildQueryString(params);
            config.params = params;
            if (!TextUtils.isEmpty(queryString)) {
                if (requestUrl.contains("?")) {
                    queryString = "&" + queryString.substring(1);
                }
                requestUrl = requestUrl + queryString;
            }
            // Cleared so that RequestTask gets null params for GET, because the values are already
            // in requestUrl.
            params = null;
        }

        String headers = model.headers;
        HashMap<String, String> headerMap = parseHeaders(headers);

        final int timeoutInterval = model.timeoutInterval;
        // Zero or negative values, including the 0 that optInt gives for a missing key, leave the
        // RequestConfig default unchanged.
        if (timeoutInterval > 0) {
            config.timeoutInterval = timeoutInterval;
        }
        // The network call is blocking, so it runs on its own thread. The task holds this script
        // and reads requestUrl and commandHandler from it when it runs.
        new Thread(new RequestTask(this, isPost, params, headerMap, config, cache_key, show_loading, show_error), "CommonWebView-MTCommandRequestProxyScript").start();

        ANRTrace.exit(60090);
        return true;
    }

    /**
     * Builds "?k1=v1&k2=v2" with each key and value passed through Uri.encode, in HashMap
     * iteration order. It returns null for null params or when no entry has both a key and a
     * value.
     */
    private String buildQueryString(HashMap<String, String> params) {
        ANRTrace.enter(60091);
        if (params == null) {
            ANRTrace.exit(60091);
            return null;
        }
        Iterator it = params.entrySet().iterator();
        String queryString = null;
        while (it.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
            // Entries with an empty value are dropped from GET requests, although parseJsonMap
            // keeps them.
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                if (TextUtils.isEmpty(queryString)) {
                    queryString = "?" + Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue());
                } else {
                    queryString = queryString + "&" + Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue());
                }
            }
        }
        ANRTrace.exit(60091);
        return queryString;
    }

    /**
     * Turns a JSON object string into a header map of its non-empty key/value pairs. The result is
     * null for empty input, "{}", input that fails to parse, or when no pair survives.
     */
    private HashMap<String, String> parseHeaders(String headerString) {
        ANRTrace.enter(60093);
        if (TextUtils.isEmpty(headerString) || "{}".equals(headerString)) {
            ANRTrace.exit(60093);
            return null;
        }
        HashMap<String, String> headerMap = null;
        try {
            JSONObject headerJson = new JSONObject(headerString);
            Iterator<String> headerIterators = headerJson.keys();
            while (headerIterators.hasNext()) {
                String key = headerIterators.next();
                String value = headerJson.optString(key);
                // optString turns non-string values into text, so numbers and booleans are sent as
                // their string form.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (headerMap == null) {
                        headerMap = new HashMap<>();
                    }
                    headerMap.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(60093);
        return headerMap;
    }

    /**
     * The response is inserted as raw script text, so callers pass validated JSON, which becomes
     * an object literal in the page.
     */
    private String buildMessageJs(String postData) {
        ANRTrace.enter(60094);
        // An empty payload becomes a quoted empty string so that the generated script still has a
        // value after "data:".
        if (TextUtils.isEmpty(postData)) {
            postData = " '' ";
        }
        String js = "javascript:MTJs.postMessage({handler: " + getHandlerId() + ", data: " + postData + "});";
        ANRTrace.exit(60094);
        return js;
    }

    /**
     * Unlike parseHeaders, this keeps entries whose value is empty and drops only empty keys. It
     * returns null for empty data, unparsable data, or an object with no keys.
     */
    private HashMap<String, String> parseJsonMap(String data) {
        ANRTrace.enter(60092);
        if (TextUtils.isEmpty(data)) {
            ANRTrace.exit(60092);
            return null;
        }
        HashMap<String, String> ret = null;
        final JSONObject json;
        try {
            json = new JSONObject(data);
            Iterator<String> iterators = json.keys();
            while (iterators.hasNext()) {
                String key = iterators.next();
                String value = json.optString(key);
                if (!TextUtils.isEmpty(key)) {
                    if (ret == null) {
                        ret = new HashMap<>();
                    }
                    ret.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(60092);
        return ret;
    }

    /**
     * Called from the worker thread, so the UI change is posted to the UI thread.
     */
    private void hideLoading() {
        ANRTrace.enter(60095);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(60282);
                if (commandHandler != null) {
                    commandHandler.showLoading(getActivity(), false);
                }
                ANRTrace.exit(60282);
            }
        });
        ANRTrace.exit(60095);
    }

    /**
     * Reads requestUrl when the posted runnable runs, so the error shows the URL that was actually
     * requested.
     */
    private void notifyError() {
        ANRTrace.enter(60096);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(60040);
                if (commandHandler != null) {
                    commandHandler.showRequestError(getActivity(), getWebView(), requestUrl);
                }
                ANRTrace.exit(60040);
            }
        });
        ANRTrace.exit(60096);
    }

    @Override
    public boolean isReady() {
        ANRTrace.enter(60089);
        ANRTrace.exit(60089);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.enter(60088);
        // Parameters arrive in one of two ways: as a raw JSON string to parseAndDispatch, or as an
        // already-parsed Model to onModelParsed. Both paths end in sendRequest.
        fetchParams(new ParamCallback(Model.class) {
            @Override
            protected void parseAndDispatch(String data) {
                ANRTrace.enter(60258);
                // Null data stops the command here: no request is made and nothing is posted back
                // to the page.
                if (data == null) {
                    ANRTrace.exit(60258);
                    return;
                }
                Model model = new Model();
                // If parsing fails, the Model keeps whatever fields were set before the failure.
                // Missing keys give "" for strings, false for flags and 0 for the timeout.
                try {
                    JSONObject json = new JSONObject(data);
                    model.data = json.optString(DATA_KEY);
                    model.url = json.optString(URL_KEY);
                    model.cache_key = json.optString(CACHE_KEY_KEY);
                    model.show_loading = json.optBoolean(SHOW_LOADING_KEY);
                    model.show_error = json.optBoolean(SHOW_ERROR_KEY);
                    model.headers = json.optString(HEADERS_KEY);
                    model.timeoutInterval = json.optInt(TIMEOUT_INTERVAL_KEY);
                } catch (Exception ignored) {
                }

                dispatchModel(model);
                ANRTrace.exit(60258);
            }

            @Override
            public void onModelParsed(UnProguard model) {
                ANRTrace.enter(60260);
                dispatchModel((Model) model);
                ANRTrace.exit(60260);
            }

            public void dispatchModel(Model model) {
                ANRTrace.enter(60259);
                WebUtils.logIfDebug(TAG14, "onReceiveValue:" + model);
                sendRequest(model);
                ANRTrace.exit(60259);
            }
        });

        ANRTrace.exit(60088);
        return true;
    }

    /**
     * Carries everything the request needs, captured at dispatch time, except requestUrl and
     * commandHandler, which it reads from the script when it runs.
     */
    private static class RequestTask implements Runnable {
        private final MTCommandRequestProxyScript script;
        private final boolean isPost;
        private final HashMap<String, String> params;
        private final HashMap<String, String> headers;
        private final RequestConfig config;
        private final String cacheKey;
        private final boolean showLoading;
        private final boolean showError;

        RequestTask(MTCommandRequestProxyScript script,
                    boolean isPost,
                    HashMap<String, String> params,
                    HashMap<String, String> headers,
                    RequestConfig config,
                    String cacheKey,
                    boolean showLoading,
                    boolean showError) {
            this.script = script;
            this.isPost = isPost;
            this.params = params;
            this.headers = headers;
            this.config = config;
            this.cacheKey = cacheKey;
            this.showLoading = showLoading;
            this.showError = showError;
        }

        @Override
        public void run() {
            ANRTrace.enter(60426);
            String response = null;
            WebUtils.logIfDebug(TAG14, "start request");
            // Without network, response stays null, so control falls into the failure branch
            // below.
            if (NetworkUtils.canNetwork(BaseApplication.getApplication())) {
                if (isPost) {
                    if (script.commandHandler != null) {
                        response = script.commandHandler.requestPost(script.getActivity(), script.requestUrl, params, headers, config);
                    }
                } else {
                    if (script.commandHandler != null) {
                        response = script.commandHandler.requestGet(script.getActivity(), script.requestUrl, headers, config);
                    }
                }
            } else {
                WebUtils.logInfoIfDebug(TAG14, "NetUtils.canNetworking == false");
            }
            // A null response, including when commandHandler is null, is handled the same as
            // non-JSON. The page gets a code message, then loading is hidden and the error is
            // shown if the page asked for it.
            if (response == null || !WebH5ModularUtils.isValidJson(response)) {
                WebUtils.logAssertIfDebug(TAG14, "request data is not valid");
                script.loadUrl(MTJavaScriptFactory.buildCodeMessageScript(script.getHandlerId(), 110));
                if (showLoading) {
                    script.hideLoading();
                }
                if (showError) {
                    script.notifyError();
                }
            } else {
                WebUtils.logIfDebug(TAG14, "request data is valid");
                // The response is cached only when cache_key is non-empty, and it is saved before
                // the page is notified.
                if (!TextUtils.isEmpty(cacheKey) && !TextUtils.isEmpty(response)) {
                    WebH5ModularUtils.saveKeyValueToFile(cacheKey, response);
                }
                script.loadUrl(script.buildMessageJs(response));
                if (showLoading) {
                    script.hideLoading();
                }
            }
            ANRTrace.exit(60426);
        }
    }

    /**
     * Parsed command parameters. The field names match the JSON keys, and UnProguard lets
     * onModelParsed receive it directly.
     */
    public static class Model implements UnProguard {
        public String data;
        public String url;
        public String cache_key;
        public boolean show_loading;
        public boolean show_error;
        public String headers;
        public int timeoutInterval;

        @Override
        public String toString() {
            ANRTrace.enter(60291);
            String text = "Model{" +
                    "data='" + data + '\'' +
                    ", url='" + url + '\'' +
                    ", cache_key='" + cache_key + '\'' +
                    ", show_loading=" + show_loading +
                    ", show_error=" + show_error +
                    ", headers='" + headers + '\'' +
                    ", timeoutInterval=" + timeoutInterval +
                    '}';
            ANRTrace.exit(60291);
            return text;
        }
    }
}
