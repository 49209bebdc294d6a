/*
 * Shows a web page in a dialog and serves as the WebPageView for a WebPageHandler, which calls
 * back into it for routing, browser and page-load events. The constructor wires up the web view:
 * valid URLs the page navigates to are rewritten by buildUrl and reloaded in the same view, and
 * load progress drives a progress bar. Router results either open the update dialog, start the
 * subscription page tagged with the dialog's source, or hand off to generic routing, and each of
 * these paths dismisses the dialog. The close button triggers cancel, which reports onDismiss to
 * the OperateAdListener, while onDialogCancel reports onClose. Many WebPageView callbacks only
 * open and close a trace bracket.
 */
package com.elrovio.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.web.BeautyPlusWebView;
import com.elrovio.beautyplus.web.UrlSchemeUtils;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.beautyplus.web.WebPageContract.WebPagePresenter;
import com.elrovio.beautyplus.web.WebPageContract.WebPageView;
import com.elrovio.beautyplus.web.WebPageHandler;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.util.AppTools;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.MainThread2;
import com.elrovio.widget.dialog.BaseDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebChromeClient;
import com.renvozo.webview.core.CommonWebViewClient;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

import app.core.context.AppContext;
import app.toast.ToastUtils;

public class OperateAdDialog extends BaseDialog implements WebPageView {
    private BeautyPlusWebView webView;
    private Activity activity;
    /**
     * Chooses the tag prefix passed to ProActivityLauncher in handleRouterResult; the constructor
     * always overwrites this default.
     */
    private boolean isHomeSource = true;
    /**
     * Appended to the tag prefix chosen by isHomeSource when the subscription page is launched.
     */
    private String source;
    private WebPagePresenter webBridge;
    private ProgressBar progressBar;
    private OperateAdListener operateListener;

    public OperateAdDialog(Activity context, String url, boolean isHomeSource, String source, OperateAdListener operateAdListener) {
        super(context, ResSTYLE.OperateAdDialog);
        this.activity = context;
        this.isHomeSource = isHomeSource;
        this.source = source;
        this.operateListener = operateAdListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView;
        try {
            // If inflation throws, the dialog is dismissed and the constructor returns early.
            // webView, progressBar and webBridge then stay null, so getWebView returns null for
            // such a dialog.
            rootView = inflater.inflate(ResLAYOUT.dialog_operate_ad, null);
        } catch (Throwable e) {
            dismiss();
            return;
        }
        rootView.findViewById(ResID.dialog_operate_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ANRTrace.startTracing(19418);
                try {
                    // cancel() runs the OnCancelListener set at the end of the constructor, so the
                    // close button ends in onDismiss on the listener.
                    cancel();
                } catch (Exception e) {
                    Debug.printStackTrace(e);
                }
                ANRTrace.endTracing(19418);
            }
        });

        progressBar = (ProgressBar) rootView.findViewById(ResID.dialog_operate_progressbar);
        webBridge = new WebPageHandler(activity,this);
        webView = (BeautyPlusWebView) rootView.findViewById(ResID.dialog_operate_webview);
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                ANRTrace.startTracing(10360);
                // Valid URLs are taken over: the rewritten URL is loaded in this dialog's web
                // view, and returning true stops the WebView from loading the original. URLs that
                // URLUtil rejects, such as a custom scheme, fall through to CommonWebViewClient.
                if (URLUtil.isValidUrl(url)) {
                    String buildUrl = buildUrl(url);
                    if (getWebViewOf(OperateAdDialog.this) != null){
                        getWebViewOf(OperateAdDialog.this).loadUrl(buildUrl);
                    }
                    ANRTrace.endTracing(10360);
                    return true;
                }
                boolean value = super.shouldOverrideUrlLoading(webView, url);
                ANRTrace.endTracing(10360);
                return value;
            }
        });
        // The casts hold because webBridge was created as a WebPageHandler just above, and these
        // inner-class instances need that enclosing handler.
        webView.setMTCommandScriptListener(((WebPageHandler) webBridge).new WebJsCallback());
        webView.setCommonWebViewListener(((WebPageHandler) webBridge).new PageNavigationClient(1));
        webView.setWebChromeClient(new ProgressChromeClient());
        // The first load also goes through buildUrl, so the initial page gets the same query
        // parameters as later navigations.
        webView.loadUrl(buildUrl(url));
        setContentView(rootView);
        // Taps outside the dialog don't cancel it; the close button is the visible way to close
        // it.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ANRTrace.startTracing(1256);
                if (getListenerOf(OperateAdDialog.this) != null) {
                    getListenerOf(OperateAdDialog.this).onDismiss();
                }
                ANRTrace.endTracing(1256);
            }
        });
    }

    /**
     * Static accessors let the anonymous and inner classes read private fields through one traced
     * call.
     */
    static BeautyPlusWebView getWebViewOf(OperateAdDialog dialog) {
        ANRTrace.startTracing(18534);
        BeautyPlusWebView operateAdDialog = dialog.webView;
        ANRTrace.endTracing(18534);
        return operateAdDialog;
    }


    static OperateAdListener getListenerOf(OperateAdDialog dialog) {
        ANRTrace.startTracing(18535);
        OperateAdListener dialogOf = dialog.operateListener;
        ANRTrace.endTracing(18535);
        return dialogOf;
    }

    static ProgressBar getProgressBarOf(OperateAdDialog dialog) {
        ANRTrace.startTracing(18536);
        ProgressBar operateAdDialog = dialog.progressBar;
        ANRTrace.endTracing(18536);
        return operateAdDialog;
    }

    private class ProgressChromeClient extends CommonWebChromeClient {
        /**
         * The same object as OperateAdDialog.this, kept so the static accessors can be called with
         * it.
         */
        final OperateAdDialog owner;

        private ProgressChromeClient() {
            super();
            this.owner = OperateAdDialog.this;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            ANRTrace.startTracing(18510);
            // At 100 the bar is hidden with INVISIBLE, which keeps its layout space. Any lower
            // value, say 30 on a later navigation, shows the bar again and sets it to 30.
            if (newProgress == 100) {
                getProgressBarOf(owner).setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == getProgressBarOf(owner).getVisibility()) {
                    getProgressBarOf(owner).setVisibility(View.VISIBLE);
                }
                getProgressBarOf(owner).setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
            ANRTrace.endTracing(18510);
        }
    }

    @Override
    public void onPageStateChanged() {
        ANRTrace.startTracing(18530);
        ANRTrace.endTracing(18530);
    }

    @Override
    public void onShareCallback(String success, String message, String platform, String extra) {
        ANRTrace.startTracing(18514);
        ANRTrace.endTracing(18514);
    }

    @Override
    public void openUriInBrowser(Uri uri) {
        ANRTrace.startTracing(18518);
        try {
            // ACTION_VIEW lets the system pick a handler. If starting it throws, for example when
            // no app can handle the URI, a toast is shown instead. The dialog is dismissed either
            // way.
            activity.startActivity(new android.content.Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            ToastUtils.showShortRes(ResSTRING.open_failed);
        }
        dismiss();
        ANRTrace.endTracing(18518);
    }

    @Override
    public void onRouterEntity(RouterEntity entity) {
        ANRTrace.startTracing(18531);
        // The entity is handed to a SubscriptionRunnable that is posted to the main thread rather
        // than run inline.
        MainThread2.runOnMainThread(new SubscriptionRunnable(this, entity));
        ANRTrace.endTracing(18531);
    }


    @Override
    public void handleRouterResult(int state, Uri uri, RouterEntity entity) {
        ANRTrace.startTracing(18520);
        String url = uri.toString();
        // A URL that needs an update dismisses this dialog first, then shows the update dialog on
        // the activity.
        if (UrlSchemeUtils.isUpdateRequired(url)) {
            dismiss();
            CommonDialog.showUpdateDialog(activity);
        } else {
            // State 16 or a subscribe URL opens the subscription page. For example, with source
            // "banner" the tag is "首页弹窗_banner" when isHomeSource is true, otherwise
            // "Push_banner".
            if(state == 16 || isSubscribeUrl(url)){
                SpmCache.INSTANCE.put("source_click_position","内容");
                if (isHomeSource) {
                    ProActivityLauncher.startProWithDeepLink(activity, "首页弹窗_" + source, entity);
                } else {
                    ProActivityLauncher.startProWithDeepLink(activity, "Push_" + source, entity);
                }
            }else {
                UrlSchemeUtils.handleRouteTarget(activity,state, uri, entity);
            }
            // The dialog is dismissed after either launch, so it does not stay on top of the new
            // screen.
            dismiss();
        }
        ANRTrace.endTracing(18520);
    }



    private boolean isSubscribeUrl(String url){
        ANRTrace.startTracing(18521);
        boolean isSubscribe = false;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("beautyplus://subscribe") || url.startsWith("beautyplus://8")) {
                isSubscribe = true;
            }
        }
        ANRTrace.endTracing(18521);
        return isSubscribe;
    }


    private void handleSubscription(RouterEntity entity ){
        ANRTrace.startTracing(18533);
        // The click position is recorded only for host "p_subscription"; a null entity or any
        // other host just dismisses.
        if(entity != null && "p_subscription".equals(entity.getHost())){
            SpmCache.INSTANCE.put("source_click_position","内容");
        }
        dismiss();
        ANRTrace.endTracing(18533);
    }

    @Override
    public void openIntentUri(Uri uri) {
        ANRTrace.startTracing(18519);
        ANRTrace.endTracing(18519);
    }

    @Override
    public void toggleLoading(boolean show) {
        ANRTrace.startTracing(18526);
        ANRTrace.endTracing(18526);
    }


    @Override
    public void loadUri(Uri uri) {
        ANRTrace.startTracing(18513);
        // Opens the URI in a full WebActivity through the "url" extra, then closes this dialog.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", uri.toString());
        activity.startActivity(intent);
        dismiss();
        ANRTrace.endTracing(18513);
    }

    @Override
    public void showShareDialog() {
        ANRTrace.startTracing(18525);
        ANRTrace.endTracing(18525);
    }

    @Override
    public void onDismissLoading() {
        ANRTrace.startTracing(18528);
        ANRTrace.endTracing(18528);

    }

    @Override
    public void openWebPage(String url, String from, boolean needUrlEncode, String extra) {
        ANRTrace.startTracing(18524);
        ANRTrace.endTracing(18524);
    }

    @Override
    public void dismiss() {
        ANRTrace.startTracing(18511);
        // Any Exception from the base dismiss is logged instead of thrown, so the many call sites
        // here, including the constructor's failure path, need no guard.
        try {
            super.dismiss();
        } catch (Exception e) {
            Debug.printStackTrace(e);
        }
        ANRTrace.endTracing(18511);
    }

    @Override
    public void onSharePlatform(String callback, String json, String platform, String extra) {
        ANRTrace.startTracing(18515);
        ANRTrace.endTracing(18515);
    }

    @Override
    public void onDialogCancel() {
        ANRTrace.startTracing(18512);
        // Reports onClose, which is separate from the onDismiss sent by the cancel listener. The
        // listener may be null.
        if (operateListener != null) {
            operateListener.onClose();
        }
        ANRTrace.endTracing(18512);
    }


    @Override
    public void loadUrlFromCallback(String url) {
        ANRTrace.startTracing(18523);
        ANRTrace.endTracing(18523);
    }

    @Override
    public void openAppByPackage(String url, Uri uri, String action) {
        ANRTrace.startTracing(18522);
        ANRTrace.endTracing(18522);
    }

    @Override
    public BeautyPlusWebView getWebView() {
        ANRTrace.startTracing(18517);
        BeautyPlusWebView beautyPlusWebView = webView;
        ANRTrace.endTracing(18517);
        return beautyPlusWebView;
    }

    @Override
    public void closePage() {
        ANRTrace.startTracing(18527);
        ANRTrace.endTracing(18527);
    }

    @Override
    public void onLoadingState(boolean waiting) {
        ANRTrace.startTracing(18529);
        ANRTrace.endTracing(18529);
    }

    public String buildUrl(String url) {
        ANRTrace.startTracing(18532);
        // Only URLs containing "/2020/hms_h5" are rewritten; all others, including null or empty
        // ones, come back unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("/2020/hms_h5")) {
            try {
                Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                // appendQueryParameter adds to any existing query, so "…/2020/hms_h5/a?x=1"
                // becomes "…?x=1&lang=<language>&hwChannel=0&allow=0". hwChannel is "1" only when
                // AppTools.getDeviceId returns "huawei".
                uriBuilder.appendQueryParameter("lang", LanguageUtil.getLanguage(AppContext.getContext()))
                        .appendQueryParameter("hwChannel", "huawei".equals(AppTools.getDeviceId(AppContext.getContext())) ? "1" : "0")
                        .appendQueryParameter("allow", "0");
                String url2 = uriBuilder.build().toString();
                ANRTrace.endTracing(18532);
                return url2;
            } catch (Exception e2) {
                ANRTrace.endTracing(18532);
                return url;
            }
        } else {
            ANRTrace.endTracing(18532);
            return url;
        }
    }

    @Override
    public void onShareImage(String callback, String json, String platform, String extra, int num, String p) {
        ANRTrace.startTracing(18516);
        ANRTrace.endTracing(18516);

    }

    public void onEntityClick(RouterEntity entity) {
        // Records the click position for subscription entities and closes the dialog.
        handleSubscription(entity);
    }

    /**
     * onClose comes from onDialogCancel; onDismiss comes from cancelling the dialog, for example
     * with the close button.
     */
    public interface OperateAdListener {
        void onClose();
        void onDismiss();
    }
}
