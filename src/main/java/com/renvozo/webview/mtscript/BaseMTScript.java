/*
 * Base class for a command that a web page triggers through a URI. It holds the activity and web
 * view weakly, so neither is kept alive by the script. It reads query parameters from the command
 * URI with '#' protected, so that text after a '#' is not split off as a fragment. fetchParams
 * either asks the page for its parameters with MTJs.getParams and the "handler" id, or turns the
 * URI's own query into JSON. It then hands the result to a ParamCallback, which uses Gson to turn
 * it into a model object. buildPostMessageJs and buildGetParamsJs address the page's callback by
 * the same handler id.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.core.JsCallback;
import com.renvozo.webview.utils.GsonUtils;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebH5ModularUtils;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import f.k.webview.callback.MTCommandScriptListener;
import f.k.webview.callback.MiniProgramHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseMTScript {
    protected static final String TAG = "MTScript";
    public static final String HANDLER_KEY = "handler";
    private final WeakReference<Activity> activityRef;
    private final WeakReference<CommonWebView> webViewRef;
    private final Uri uri;
    /**
     * Set only through setCommandHandler and left null until then; subclasses read it directly.
     */
    protected MTCommandScriptListener commandHandler;

    public BaseMTScript(Activity activity, CommonWebView webView, Uri uri) {
        this.activityRef = new WeakReference(activity);
        this.webViewRef = new WeakReference(webView);
        this.uri = uri;
    }

    private String unescapeHash(String originStr) {
        return originStr.replaceAll("@_@", "#");
    }

    private String escapeHash(String originStr) {
        return originStr.replaceAll("#", "@_@");
    }

    public CommonWebView getWebView() {
        return (CommonWebView)this.webViewRef.get();
    }

    /**
     * This decides the path fetchParams takes: page-supplied parameters or the URI's own query.
     */
    public boolean hasHandlerParam() {
        return !TextUtils.isEmpty(this.getParam("handler"));
    }

    public abstract boolean isReady();

    /**
     * False when the web view has already been collected. Otherwise the web view's current URL
     * decides, not the command URI.
     */
    public boolean isTrustedUrl() {
        CommonWebView webView = this.getWebView();
        return webView != null && WebH5ModularUtils.isUrlAllowed(webView.getUrl());
    }

    /**
     * With a handler id, the JSON arrives later through the web view's JavaScript callback. If the
     * web view is already gone, the callback is never called. Without a handler id, the query map
     * is serialized and dispatched at once on the calling thread; parseAndDispatch gets null when
     * the URI has no query. A null callback does nothing.
     */
    public <T extends UnProguard> void fetchParams(final ParamCallback<T> callback) {
        if (callback != null) {
            if (this.hasHandlerParam()) {
                CommonWebView webView = this.getWebView();
                if (webView != null) {
                    webView.executeJavascriptWithCallback(this.buildGetParamsJs(), new JsCallback() {
                        @Override
                        public void onReceiveValue(String url) {
                            ANRTrace.begin(60011);
                            callback.parseAndDispatch(url);
                            ANRTrace.end(60011);
                        }
                    });
                }
            } else {
                // Nested JSON values from getParamMap become JSON objects and arrays here, so the
                // model can declare them as nested types or lists.
                String params = null;
                HashMap<String, Object> paramMap = this.getParamMap();
                if (paramMap != null) {
                    params = GsonUtils.getGson().toJson(paramMap);
                }

                callback.parseAndDispatch(params);
            }

        }
    }

    /**
     * Dropped without error when the activity has been collected.
     */
    public void runOnUiThread(Runnable runnable) {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }

    }

    /**
     * Empty or null URLs are ignored. The web view reference is read again when the runnable runs,
     * so a view collected in between is skipped. The lock covers only the posting step, not the
     * load itself.
     */
    public void loadUrlOnUiThread(final String url) {
        synchronized (this) {
            if (!TextUtils.isEmpty(url)) {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ANRTrace.begin(60184);
                        CommonWebView webView = webViewRef.get();
                        if (webView != null) {
                            webView.loadUrl(url);
                        }
                        ANRTrace.end(60184);
                    }
                });
            }
        }
    }

    /** Runs a javascript: url (or loads a page) in the web view, on the UI thread. */
    public void loadUrl(String url) {
        loadUrlOnUiThread(url);
    }

    public Activity getActivity() {
        return (Activity)this.activityRef.get();
    }

    public abstract boolean execute();

    /**
     * Example: handler "5" gives "javascript:MTJs.postMessage({handler: 5});". A handler "ab"
     * gives the same text with "ab" quoted. The "javascript:" prefix suits loadUrl.
     */
    public String buildPostMessageJs() {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:MTJs.postMessage({");
        sb.append("handler: ");
        sb.append(this.toJsHandlerLiteral(this.getHandlerId()));
        sb.append("});");
        return sb.toString();
    }

    /**
     * Has no "javascript:" prefix because it is passed to executeJavascriptWithCallback, not
     * loadUrl. Example: handler "7" gives MTJs.getParams(7).
     */
    public String buildGetParamsJs() {
        StringBuilder sb = new StringBuilder();
        sb.append("MTJs.getParams(");
        sb.append(this.toJsHandlerLiteral(this.getHandlerId()));
        sb.append(")");
        return sb.toString();
    }

    private String toJsHandlerLiteral(String handlerId) {
        if (handlerId.matches("-?\\d+(\\.\\d+)?")) {
            return handlerId;
        }
        return JSONObject.quote(handlerId).replace("%", "\\u0025");
    }

    /**
     * A missing or empty handler parameter becomes "0", so the built JavaScript always has an
     * argument.
     */
    public String getHandlerId() {
        String handlerId = this.getParam("handler");
        if (TextUtils.isEmpty(handlerId)) {
            handlerId = "0";
        }

        return handlerId;
    }

    public String getDecodedUri() {
        return this.uri == null ? null : Uri.decode(this.uri.toString());
    }

    /**
     * Returns null when there is no URI, when the URI is not hierarchical (for example
     * "mailto:x"), or when the parameter is missing or empty. The URI is parsed again on each
     * call.
     */
    public String getParam(String name) {
        if (this.uri != null) {
            String uriStr = this.escapeHash(this.uri.toString());
            Uri _uri = Uri.parse(uriStr);
            if (_uri.isHierarchical()) {
                String param = _uri.getQueryParameter(name);
                if (!TextUtils.isEmpty(param)) {
                    param = this.unescapeHash(param);
                    return param;
                }
            } else {
                String info = String.format("uri[%s] isHierarchical == False when getParam!", uriStr);
                WebUtils.logAssertIfDebug("MTScript", info);
                WebUtils.logToListener("MTScript", info);
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Boolean.valueOf accepts "true" in any letter case. Every other value, including "1" or
     * "yes", gives false.
     */
    public boolean getBooleanParam(String name) {
        String param = this.getParam(name);
        return TextUtils.isEmpty(param) ? false : Boolean.valueOf(param);
    }

    /**
     * Returns 0 both when the parameter is missing and when it fails to parse, for example "12a".
     * The failure is only printed, so callers can't tell 0 from these two cases.
     */
    public int getIntParam(String name) {
        int paramInt = 0;
        String param = this.getParam(name);
        if (TextUtils.isEmpty(param)) {
            return paramInt;
        } else {
            try {
                paramInt = Integer.parseInt(param);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return paramInt;
        }
    }

    /**
     * Builds one entry per distinct query name, using the first value of each name. A value that
     * is a JSON object becomes a HashMap of its top-level entries; nested values stay as
     * JSONObject or JSONArray. A JSON array becomes a list of strings. Anything else stays a plain
     * string. Example: "?a={\"x\":1}&b=[1,2]&c=hi" gives a→{x=1}, b→["1","2"], c→"hi". Returns
     * null when there is no URI or no query.
     */
    public HashMap<String, Object> getParamMap() {
        if (this.uri == null) {
            return null;
        } else {
            String uriStr = this.uri.toString();
            uriStr = this.escapeHash(uriStr);
            Uri _uri = Uri.parse(uriStr);
            Set<String> set = _uri.getQueryParameterNames();
            if (set != null && set.size() > 0) {
                HashMap<String, Object> paramMap = new HashMap(set.size());
                Iterator keyIterator = set.iterator();

                // The outer loop runs once; it returns as soon as all keys are consumed.
                while(true) {
                    while(keyIterator.hasNext()) {
                        String key = (String)keyIterator.next();
                        String value = this.getParam(key);
                        // getParam returns null for an empty value, so such keys are stored with a
                        // null value.
                        if (TextUtils.isEmpty(value)) {
                            paramMap.put(key, value);
                        } else {
                            boolean isStringObj;
                            try {
                                JSONObject jsonOb = new JSONObject(value);
                                HashMap<String, Object> objMap = new HashMap();
                                Iterator<String> keys = jsonOb.keys();

                                while(keys.hasNext()) {
                                    String k = String.valueOf(keys.next());
                                    Object v = jsonOb.get(k);
                                    objMap.put(k, v);
                                }

                                paramMap.put(key, objMap);
                                Debug.e("MTScript", "getParamMap, is jsonObject");
                            } catch (Exception e) {
                                // Reached only when the value is not a JSON object. A string that
                                // is neither an object nor an array falls through to the
                                // plain-string case.
                                try {
                                    JSONArray jsonArr = new JSONArray(value);
                                    ArrayList<String> strArr = new ArrayList(jsonArr.length());

                                    for(int i = 0; i < jsonArr.length(); ++i) {
                                        String val = jsonArr.getString(i);
                                        strArr.add(val);
                                    }

                                    paramMap.put(key, strArr);
                                    isStringObj = false;
                                    Debug.e("MTScript", "getParamMap, is jsonArray");
                                } catch (Exception e1) {
                                    isStringObj = true;
                                }

                                if (isStringObj) {
                                    paramMap.put(key, value);
                                    Debug.e("MTScript", "getParamMap, is normal string");
                                }
                            }
                        }
                    }

                    return paramMap;
                }
            } else {
                return null;
            }
        }
    }

    public String getUriString() {
        return this.uri == null ? "" : this.uri.toString();
    }

    public Uri getUri() {
        return this.uri;
    }

    /**
     * Same result as getDecodedUri, for subclasses.
     */
    protected String getDecodedUriText() {
        return this.uri == null ? null : Uri.decode(this.uri.toString());
    }

    /**
     * Gives "{}" for null rather than Gson's "null", so the output always reads as a JSON object.
     */
    protected String toJson2(Object srcObj) {
        return srcObj == null ? "{}" : GsonUtils.getGson().toJson(srcObj);
    }

    protected MiniProgramHandler getCommandScriptHandler() {
        CommonWebView commonWebView = this.getWebView();
        return commonWebView == null ? null : commonWebView.getCommandScriptHandler();
    }

    public void setCommandHandler(MTCommandScriptListener commandHandler) {
        this.commandHandler = commandHandler;
    }

    /**
     * An inner class, so each callback needs an enclosing script instance. The model class needs a
     * public no-argument constructor, which parseAndDispatch uses as a fallback.
     */
    public abstract class ParamCallback<T extends UnProguard> {
        private Class<T> modelClass;

        public ParamCallback(Class<T> modelClz) {
            this.modelClass = modelClz;
            this.checkModelClass();
        }

        /**
         * Only in debug builds: creating one instance early makes a model without a usable public
         * constructor fail here, instead of failing silently later in parseAndDispatch.
         */
        protected void checkModelClass() {
            if (WebUtils.isDebugBuild() && this.modelClass != null) {
                try {
                    this.modelClass.newInstance();
                } catch (Exception e) {
                    throw new IllegalArgumentException("代码错误:当前的参数模型class, 对外不可见! 请修改class的可见性 eg:[public static class Model implements UnProguard]");
                }
            }

        }

        /**
         * Null JSON or text that doesn't parse makes fromJson6 return null. A default instance is
         * then used instead. If that instance can't be created either, onModelParsed is not
         * called.
         */
        protected void parseAndDispatch(String json) {
            StringBuilder sb = new StringBuilder();
            sb.append("Auto parse json:").append(json);
            Debug.e("MTScript", sb.toString());
            T model = GsonUtils.fromJson6(json, this.modelClass);
            if (model == null) {
                Debug.warn("MTScript", "Auto parse json to model failed, use the default model instance.");

                try {
                    model = this.modelClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (model != null) {
                this.onModelParsed(model);
            }

        }

        protected void onModelParsed(T model) {
            onModel(model);
        }

        /** The parsed parameters; scripts override this or onModelParsed. */
        protected void onModel(T model) {
        }
    }
}
