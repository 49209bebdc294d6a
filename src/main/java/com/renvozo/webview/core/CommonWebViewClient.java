/*
 * Drives the page lifecycle for a CommonWebView. It records fragment-stripped URLs as they start
 * loading, so that onPageFinished injects the bridge and init scripts once per load. It tracks
 * whether the current load hit an error, so success is reported only for clean loads. URLs with
 * non-standard schemes go through a chain of handlers in progressJS. The listeners are read from
 * the attached CommonWebView on every call, and onPageFinished uses mCommonWebView directly, so
 * setCommonWebView must be called before WebView callbacks arrive.
 */
package com.renvozo.webview.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvozo.webview.mtscript.IntentLauncher;
import com.renvozo.webview.mtscript.MTCommandDispatcher;
import com.renvozo.webview.mtscript.MTJavaScriptFactory;
import com.renvozo.webview.mtscript.CommandScript;
import com.renvozo.webview.utils.WebH5ModularUtils;
import com.renvozo.webview.utils.WebUtils;

import java.util.HashSet;
import java.util.List;

import f.k.webview.callback.CommonWebViewListener;
import f.k.webview.callback.MTCommandScriptListener;

public class CommonWebViewClient extends WebViewClient {

    private static final String TAG = "CommonWebViewClient";

    private CommonWebView mCommonWebView;
    /**
     * Holds fragment-stripped URLs whose onPageStarted has been seen but whose onPageFinished has
     * not yet triggered injection; a set, so repeated starts of one URL collapse into a single
     * entry.
     */
    private HashSet<String> mLoadingUrlSet;
    /**
     * Set by handleReceivedError and cleared only when a network, file or content URL starts
     * loading; while true it suppresses onPageSuccess.
     */
    private boolean mReceiveError = false;

    public CommonWebViewClient() {
        mLoadingUrlSet = new HashSet<>();
    }

    /**
     * Subclasses returning true make onPageFinished check the page for the bridge on every finish,
     * instead of relying on the once-per-start URL set.
     */
    protected boolean allowInitJsMoreThanOnce() {
        return false;
    }

    public CommonWebView getCommonWebView() {
        return mCommonWebView;
    }

    public boolean isReceiveError() {
        return mReceiveError;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebUtils.logIfDebug(TAG, "onPageStarted:" + url);
        // Every started URL is recorded, including schemes that do not reset the error flag below,
        // so onPageFinished can match it after its fragment is stripped.
        mLoadingUrlSet.add(getSimpleUrl(url));

        // Only real page loads reset the error flag and notify the listener; other schemes leave
        // an earlier error in place.
        if (URLUtil.isNetworkUrl(url)
                || URLUtil.isFileUrl(url)
                || URLUtil.isContentUrl(url)) {
            mReceiveError = false;
            if(getWebViewListener() != null) {
                getWebViewListener().onPageStarted(view, url, favicon);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebUtils.logWarnIfDebug(TAG, "shouldOverrideUrlLoading:" + url);
        // Valid URLs get default handling; for other URLs progressJS returns true on every path
        // past its CommonWebView and Activity check, so those URLs are consumed here.
        if (!URLUtil.isValidUrl(url) && progressJS(webView, url)) {
            return true;
        }

        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebUtils.logIfDebug(TAG, "onPageFinished:" + url);

        if (allowInitJsMoreThanOnce()) {
            // 兼容做法，以前做法用的就是这个
            if (getWebViewListener() == null || !getWebViewListener().onInterceptInitJs(mCommonWebView)) {
                // Initialization runs only when the check script's result is the string "true".
                mCommonWebView.executeJavascriptWithCallback(MTJavaScriptFactory.getBridgeUndefinedCheckScript(), new JsCallback() {
                    @Override
                    public void onReceiveValue(String value) {
                        WebUtils.logIfDebug(TAG, "onPageFinished: This page already inject MTJs : " + value);
                        if ("true".equals(value)) {
                            doInitJsWebPage();
                        }
                    }
                });
            }
        } else {
            String simpleUrl = getSimpleUrl(url);
            // A start for "a.html#x" and a finish for "a.html#y" both map to "a.html", so
            // injection happens; a second finish for the same URL without a new start finds no
            // entry and is skipped.
            if (mLoadingUrlSet.contains(simpleUrl)) {
                mLoadingUrlSet.remove(simpleUrl);

                boolean handledByBusiness = false;
                if (getWebViewListener() != null) {
                    // 是否由业务方去初始化 js 代码
                    handledByBusiness = getWebViewListener().onInterceptInitJs(mCommonWebView);
                }

                if (!handledByBusiness) {
                    doInitJsWebPage();
                }
            } else {
                WebUtils.logAssertIfDebug(TAG, "This page already init js:" + url);
            }
        }


        // Reached in both injection modes; reports success only if no error has been recorded
        // since the last qualifying start.
        if (!mReceiveError && getWebViewListener() != null) {
            getWebViewListener().onPageSuccess(view, url);
        }
    }

    private String getSimpleUrl(String url) {
        try {
            // For "a.html#top" this gives "a.html"; for "#" the split yields an empty array and a
            // null URL throws, and both exceptions fall back to returning the input unchanged.
            return url.split("#")[0];
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * Loads the bridge script first, then the init script, and the second step only when
     * WebH5ModularUtils.isUrlAllowed accepts the view's current URL.
     */
    private void doInitJsWebPage() {

        WebUtils.logWarnIfDebug(TAG, "doInitJsWebPage");

        // step-1 盖章
        mCommonWebView.loadUrl(MTJavaScriptFactory.getBridgeScript());
        // step-2 推荐的 init.js
        if (WebH5ModularUtils.isUrlAllowed(mCommonWebView.getUrl())) {
            mCommonWebView.loadUrl(MTJavaScriptFactory.getInitScriptForView(mCommonWebView));
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default implementation cancels the load; this override only adds a log line.
        super.onReceivedSslError(view, handler, error);
        Log.e(TAG, "call WebViewClient#onReceivedSslError; " +
                "Current WebPage SSL has error." +
                " Don't ignore the problem by handler.proceed()");
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebUtils.logIfDebug(TAG, "onReceivedError 6.0-");
        // On API 23 and higher the request-based overload handles errors, so this path only defers
        // to super and errors are not handled twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.onReceivedError(view, errorCode, description, description);
            return;
        }

        if (handleReceivedError(view, errorCode, description, failingUrl)) {
            return;
        }
        super.onReceivedError(view, errorCode, description, description);
    }

    // 需要 Android 6.0
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        WebUtils.logIfDebug(TAG, "onReceivedError 6.0+");

        // Only main-frame failures are handled; subresource errors go straight to super. If error
        // is null, the code stays -1 and the description stays empty.
        if (request != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && request.isForMainFrame()) {
            int errorCode = -1;
            String description = "";
            if (error != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    errorCode = error.getErrorCode();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    description = String.valueOf(error.getDescription());
                }
            }
            Uri mainUrl = request.getUrl();
            // Falls back to the view's current URL when the request carries none.
            String failingUrl = (mainUrl != null) ? mainUrl.toString() : mCommonWebView.getUrl();
            if (handleReceivedError(view, errorCode, description, failingUrl)) {
                return;
            }
        }
        super.onReceivedError(view, request, error);
    }

    protected boolean handleReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebUtils.logInfoIfDebug(TAG, "onReceivedError[code:" + errorCode + "]:" + failingUrl);

        // An unsupported scheme that progressJS takes counts as a navigation, not an error, so
        // mReceiveError is left alone and the listener hears nothing.
        if (errorCode == ERROR_UNSUPPORTED_SCHEME
                && progressJS(view, failingUrl)) {
            WebUtils.logIfDebug(TAG, "progressJS success");
            return true;
        }

        mReceiveError = true;

        if (getWebViewListener() != null) {
            getWebViewListener().onReceivedError(view, errorCode, description, failingUrl);
        }

        // Returning false lets the caller pass the error on to super after the error has been
        // recorded.
        return false;
    }

    /**
     * Returns false only when the view is not a CommonWebView inside an Activity. Otherwise it
     * tries, in order, IntentLauncher.tryOpenUrl, the listener's onInterceptScheme,
     * MTCommandDispatcher, the registered CommandScripts and the listener's onUnknownScheme, and
     * it returns true on every path.
     */
    private boolean progressJS(WebView view, String url) {
        if (
                !(view instanceof CommonWebView)
                        || !(view.getContext() instanceof Activity)
                ) {
            return false;
        }

        // 先检查是否支持默认协议，如果不支持的话，会返回false
        if (IntentLauncher.tryOpenUrl(view.getContext(), url)) {
            return true;
        }

        String urlText = url;
        Uri uri = Uri.parse(urlText);

        CommonWebView commonWebView = (CommonWebView) view;


        // Step 1. 优先让 CommonWebViewListener 处理
        if (onWebViewInterceptScheme(commonWebView, uri)) {
            return true;
        }


        // Step 2. 如果属于 MTCommandDispatcher 处理以下协议范围内，交由其处理，结束。
        if (MTCommandDispatcher.isMTCommandUrl(urlText)
                && MTCommandDispatcher.handleCommand((Activity) (view.getContext()), commonWebView, uri,
                getMtCommandScriptListener())) {
            return true;
        }

        // Step 3. 交由已注册的 PathScript 的实现处理
        for (CommandScript script : (List<CommandScript>) CommandScript.getScripts().clone()) {
            // A script that handles the URI but reports false lets the loop go on to the next
            // script.
            if (script.canHandle(commonWebView, uri)) {
                boolean success = script
                        .handle((Activity) (view.getContext()), commonWebView, uri);
                if (success) {
                    return true;
                }
            }
        }

        // Step 4. 如果 CommonWebViewListener 也不处理，那么会执行默认的 startViewIntent
        if (onWebViewUnKnownScheme(commonWebView, uri)) {
            return true;
        }
        // A command URL that no handler accepted is still consumed, without launching an external
        // intent.
        if (MTCommandDispatcher.isMTCommandUrl(urlText)) {
            return true;
        } else {
            IntentLauncher.startViewIntent(view.getContext(), urlText);
        }

        return true;
    }

    private boolean onWebViewInterceptScheme(CommonWebView webView, Uri uri) {
        return getWebViewListener() != null && getWebViewListener().onInterceptScheme(webView, uri);
    }

    private boolean onWebViewUnKnownScheme(CommonWebView webView, Uri uri) {
        return getWebViewListener() != null && getWebViewListener().onUnknownScheme(webView, uri);
    }

    /**
     * Null until setCommonWebView is called, so every caller checks the result before using it.
     */
    private CommonWebViewListener getWebViewListener() {
        if (mCommonWebView != null) {
            return mCommonWebView.getCommonWebViewListener();
        } else {
            return null;
        }
    }

    private MTCommandScriptListener getMtCommandScriptListener() {
        if (mCommonWebView != null) {
            return mCommonWebView.getMTCommandScriptListener();
        } else {
            return null;
        }
    }

    public void setCommonWebView(CommonWebView commonWebView) {
        mCommonWebView = commonWebView;
    }
}
