/*
 * Shows a web page inside the app and lets that page call back into the app. It is set up from the
 * launch intent extras: url, title, from, to, id and PARAMETER_FROM_AR_H5. setupViews reads these
 * extras and lays out the header and the network error overlay for the kind of page. It then binds
 * a WebPageHandler presenter as both the script command listener and the navigation listener,
 * installs WebViewClientImpl, exposes JsModel to page script, and loads the URL. Every load goes
 * through loadUrl2, which passes the URL through appendClientParams. The presenter reports back
 * through the WebPageView methods below to share, route, open apps and toggle the loading dialog.
 * Back and close first ask the page through evaluateJavascript whether it handles them itself.
 */
package com.elrovio.beautyplus.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.web.mtscript.MTCommandOpenCameraScript;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.referral.MTReferral;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.ApiRequestUtil;
import com.elrovio.util.AppTools;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.SocialUtils;
import com.elrovio.util.TransitionUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ShareUtils;
import com.elrovio.util.delegate.process.ImageShareDelegate;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.widget.LoadingDialog;
import com.elrovio.widget.NotchUtils;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.google.gson.JsonArray;
import com.renvozo.countrylocation.location.TokenEncoder;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebViewClient;
import com.res.provider.ResANIM;
import com.res.provider.ResDIMEN;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import framework.dialog.BaseDialog;
import app.settings.AppSettings;
import app.settings.CameraConfig2;
import app.core.context.AppContext;
import app.toast.ToastUtils;
import app.log.Logger;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts both as the click listener for its own header buttons and as the view side of the presenter
 * contract. WebPageHandler therefore drives navigation, sharing and loading state through the
 * methods of this activity.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener, WebPageContract.WebPageView {

    public static final int TYPE_REFERRAL = 3;
    public static final int TYPE_HELP = 1;//帮助

    public static final int REQUEST_CODE_PICK = 825;

    private static final String RESTORE_FEEDBACK_URL = "http://feedback.example/cym/restore-feedback/";
    private static final String RESTORE_FEEDBACK_URL_SEA = "http://feedback-sea.example/cym/restore-feedback/";

    /**
     * Result extra that carries the saved image path after the camera returns. It is read in
     * onActivityResult only for REQUEST_CODE_OPEN_CAMERA.
     */
    public static final String EXTRA_SAVE_URI = "saveUri";
    /**
     * Request code that onActivityResult matches before posting the image path back to the page.
     */
    public static final int REQUEST_CODE_OPEN_CAMERA = 306;


    /**
     * A single loading dialog shared by showDialog and the dismiss paths. The dismiss paths set it
     * back to null, so the next showDialog builds a new dialog.
     */
    protected LoadingDialog mDialog = null;
    private BeautyPlusWebView mWebView;
    /**
     * mUrl holds the launch URL, possibly rewritten for referral banners in setupViews. It also
     * supplies the reference host that sigEncode checks against.
     */
    private String mUrl, mTitle;
    /**
     * The URL the web view last reported in onPageStateChanged. onNewIntent compares against it so
     * that the page already on screen is not reloaded.
     */
    private String mCurrentUrl;
    private WebPageContract.WebPagePresenter mPresenter;
    /**
     * The "from" extra. It is passed to the presenter and compared with "home_ad4" to choose the
     * header layout.
     */
    private String mFrom;
    private TextView mTitleView;
    private Button mRestoreButton;
    /**
     * mFlNetError is the whole error overlay and mLlNetError is the retry content inside it. A
     * retry hides only the inner part until the next page state change hides the overlay.
     */
    private View mFlNetError;
    private View mLlNetError;
    /**
     * Host of the page that most recently started loading. It is written on the UI thread in
     * onPageStarted and read by sigEncode, which runs on the WebView's JavaBridge thread, so it is
     * volatile.
     */
    private volatile String mPageHost;


    /**
     * Registers this activity with the SPM manager as the entered page, using the class simple
     * name as the page id.
     */
    @Override
    protected void reportPageView() {
        PositionModel model = new PositionModel();
        model.setPageObject(this);
        model.setPageId(WebActivity.class.getSimpleName());
        SPMManager.Companion.getInstance().onPageEnter(model);
    }

    /**
     * Replaces the top model instead of entering the page again, so coming back to this screen
     * does not stack a second entry.
     */
    @Override
    protected void onReturnToPage() {
        PositionModel model = new PositionModel();
        model.setPageObject(this);
        model.setPageId(WebActivity.class.getSimpleName());
        SPMManager.Companion.getInstance().replaceTopModel(model);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLAYOUT.activity_advert_web);
        // On notched screens the header grows by the status bar height and is padded by the same
        // amount, so its content sits below the status bar. For example, a 24px status bar and a
        // 48px top_bar_height give a 72px header with 24px top padding.
        if (NotchUtils.hasNotch()) {
            int statusBarHeight = DeviceUtils.getStatusBarHeight();
            View view = findViewById(ResID.advert_web_top);
            ViewUtils2.setViewHeight(view, statusBarHeight + ResourceUtil.getDimensionPixelSize2(ResDIMEN.top_bar_height));
            view.setPadding(0, statusBarHeight, 0, 0);
        }
        // setupViews may call finish() before any view is bound when the url extra is missing.
        setupViews();
    }

    /**
     * Static entry point used by WebViewClientImpl.shouldOverrideUrlLoading. It only delegates to
     * appendClientParams on the given activity.
     */
    static String rewriteUrl(WebActivity context, String overriderUrl) {
        return context.appendClientParams(overriderUrl);
    }

    /**
     * 为Url拼接客户端公共参数
     */
    private String appendClientParams(String overrideUrl) {
        // The branches are tried in order and only the first match applies: the {{clientVersion}}
        // placeholder, then voice-commands pages, then /2020/hms_h5 pages. A null, empty or
        // non-matching URL is returned unchanged.
        if (!TextUtils.isEmpty(overrideUrl) && overrideUrl.contains("{{clientVersion}}")) {
            String versionName = AppUtils.getVersionName();
            if (!TextUtils.isEmpty(versionName)) {
                // When the version name is empty, the placeholder stays in the URL as it is.
                overrideUrl = overrideUrl.replace("{{clientVersion}}", versionName);
            }
        } else if (!TextUtils.isEmpty(overrideUrl) && overrideUrl.contains("voice-commands")) {
            // A missing ad id becomes an empty string, so the query carries "gid=" rather than the
            // text "null".
            String gid = AnalyticsAgent2.getAdId();
            if (TextUtils.isEmpty(gid)) {
                gid = "";
            }
            String lang = LanguageUtil.getLanguageCode(AppContext.getAppContext());
            String countryCode = LocationUtils.getCountryCodeSafe(AppContext.getAppContext());
            // A URL with no '?' gets a new query. For example, .../voice-commands becomes
            // .../voice-commands?gid=G&lang=L&countryCode=C. Any other URL gets the parameters
            // appended after '&'.
            if (!(overrideUrl.split("\\?").length > 1)) {
                overrideUrl = overrideUrl + "?gid=" + gid + "&lang=" + lang + "&countryCode=" + countryCode;
            } else {
                // Only a query that begins with lang is recognised here. In that case, for example
                // ...?lang=en, only &gid=G&countryCode=C is added, and any other query falls to
                // the else branch.
                if (overrideUrl.contains("?lang")) {
                    overrideUrl = overrideUrl + "&gid=" + gid + "&countryCode=" + countryCode;
                } else {
                    overrideUrl = overrideUrl + "&gid=" + gid + "&lang=" + lang + "&countryCode=" + countryCode;
                }
            }
        } else if (!TextUtils.isEmpty(overrideUrl) && overrideUrl.contains("/2020/hms_h5")) {
            try {
                // Uri.Builder encodes the values and appends them after any existing query. A
                // parse or build exception leaves overrideUrl as it was.
                Uri uri = Uri.parse(overrideUrl);
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("lang", LanguageUtil.getLanguageCode(AppContext.getAppContext()));
                // The flag is 1 only when AppTools.getDeviceId returns exactly this fixed channel
                // string.
                boolean hwChannel = "huawei".equals(AppTools.getDeviceId(AppContext.getAppContext()));
                // allow is always sent as "0".
                String isRecordAllowed = "0";
                Uri lastUrl = builder.appendQueryParameter("hwChannel", hwChannel ? "1" : "0")
                        .appendQueryParameter("allow", isRecordAllowed)
                        .build();
                overrideUrl = lastUrl.toString();
            } catch (Exception e) {
                // keep the original url
            }
        }
        // Each branch returns the rewritten URL, and every other case returns the input unchanged,
        // null included.
        return overrideUrl;
    }

    /**
     * The page's answer arrives later on the UI thread and goes to handleClose. The activity
     * therefore stays open until the script has been evaluated.
     */
    private void queryNeedControlClose() {
        mWebView.evaluateJavascript("window.MTJs.needControlClose", value -> handleClose(value));
    }


    /**
     * Loads the fan page inside this web view only when the social app check says the app is not
     * available. Otherwise this method does nothing.
     */
    private void openFacebookFans() {
        if (!SocialUtils.isFacebookAvailable(this)) {
            loadUrl2(getString(ResSTRING.join_facebook_fans_url));
        }
    }

    /**
     * Same rule as openFacebookFans, using the other social app check and the other URL resource.
     */
    private void openTwitterAttention() {
        if (!SocialUtils.isTwitterAvailable(this)) {
            loadUrl2(getString(ResSTRING.twitter_attention_url));
        }
    }

    /**
     * onNewIntent calls this again, so every step reapplies state from the current intent to the
     * same views. The presenter, listeners and JS interface are recreated on each call.
     */
    private void setupViews() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        Debug.debug("WebUrl", mUrl);
        // With no url there is nothing to show, so the activity finishes before any view lookup.
        // On first launch mWebView then stays null, which loadUrl2, onPause, onResume and
        // onDestroy guard against.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }

        mFlNetError = findViewById(ResID.fl_net_error);
        mLlNetError = findViewById(ResID.ll_net_error);
        mWebView = findViewById(ResID.advert_web);
        findViewById(ResID.ibtn_go_home).setOnClickListener(this);
        // Pages opened with PARAMETER_FROM_AR_H5 get a close icon. finish() checks the same extra
        // to pick its exit animation.
        if (getIntent().getBooleanExtra("PARAMETER_FROM_AR_H5", false)) {
            ((ImageButton) findViewById(ResID.ibtn_go_home)).setImageResource(ResDRAWABLE.common_close_icon_board);
        }
        mFrom = intent.getStringExtra("from");
        String typeName = getIntent().getStringExtra("to");
        // Help mode covers both help type values. It controls the white header, the fixed title
        // and the absence of the blocking network error dialog.
        boolean isHelp = "help_feedback".equals(typeName) || "zendesk_faq".equals(typeName);
        // A home_ad4 banner that points at the referral base URL is rewritten to the referral
        // template. Any other home_ad4 link shows the follow-us link. Launches from anywhere else
        // show the finish button.
        if (!TextUtils.isEmpty(mFrom) && mFrom.equals("home_ad4")) {
            if (mUrl.startsWith(ResourceUtil.getString3(AppTools.isTestFeatureDisabled() ? ResSTRING.referral_base_beta : ResSTRING.referral_base))) {
                // typeName was read above, so this rewrite affects only later reads of the "to"
                // extra, such as the one in onReceivedError.
                getIntent().putExtra("to", "referral");
                // The template arguments in order are: language code, country code, the fixed
                // source "banner", and the ad id.
                mUrl = String.format(
                        ResourceUtil.getString3(AppTools.isTestFeatureDisabled() ? ResSTRING.referral_beta : ResSTRING.referral),
                        LanguageUtil.getLanguageCode(this),
                        LocationUtils.getCountryCodeSafe(this),
                        "banner",
                        AnalyticsAgent2.getAdId()
                );
            } else {
                findViewById(ResID.tv_follow_us_on_facebook).setVisibility(View.VISIBLE);
                findViewById(ResID.tv_follow_us_on_facebook).setOnClickListener(this);
            }
        } else {
            PressImageView finishWeb = findViewById(ResID.finishWeb);
            finishWeb.setVisibility(View.VISIBLE);
            finishWeb.setOnClickListener(this);
        }
        // Help pages place the web view and the error overlay below an opaque white header.
        // Referral pages drop that anchor so the content runs under a transparent header.
        if (isHelp) {
            ((ImageButton) findViewById(ResID.ibtn_go_home)).setImageResource(ResDRAWABLE.arrow_back_icon_black);
            findViewById(ResID.advert_web_top).setBackgroundColor(Color.WHITE);
            RelativeLayout.LayoutParams mContentViewLp = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
            mContentViewLp.addRule(RelativeLayout.BELOW, ResID.advert_web_top);
            mWebView.setLayoutParams(mContentViewLp);
            RelativeLayout.LayoutParams netErrorViewLp = (RelativeLayout.LayoutParams) mFlNetError.getLayoutParams();
            netErrorViewLp.addRule(RelativeLayout.BELOW, ResID.advert_web_top);
            mFlNetError.setLayoutParams(netErrorViewLp);
        } else if ("referral".equals(typeName)) {
            findViewById(ResID.finishWeb).setVisibility(View.GONE);
            findViewById(ResID.advert_web_top).setBackgroundColor(Color.TRANSPARENT);
            ((ImageButton) findViewById(ResID.ibtn_go_home)).setImageResource(ResDRAWABLE.arrow_back_icon_white);
            RelativeLayout.LayoutParams mContentViewLp = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
            mContentViewLp.addRule(RelativeLayout.BELOW, -1);
            mWebView.setLayoutParams(mContentViewLp);
            RelativeLayout.LayoutParams netErrorViewLp = (RelativeLayout.LayoutParams) mFlNetError.getLayoutParams();
            netErrorViewLp.addRule(RelativeLayout.BELOW, -1);
            mFlNetError.setLayoutParams(netErrorViewLp);
        }
        ImageView iv_feedback_email = findViewById(ResID.iv_feedback_email);
        // FAQ pages show the feedback email icon and turn off the built-in zoom controls. All
        // other pages hide the icon.
        if ("zendesk_faq".equals(typeName)) {
            iv_feedback_email.setVisibility(View.VISIBLE);
            iv_feedback_email.setOnClickListener(this);
            WebSettings settings = ((WebView) mWebView).getSettings();
            settings.setBuiltInZoomControls(false);
            //设置不显示缩放按钮
            settings.setDisplayZoomControls(false);
        } else {
            iv_feedback_email.setVisibility(View.GONE);
        }
        // Hides the header only when "to" was put as the boolean false, as openWebPage does for
        // non-advert pages. A missing or non-boolean value falls back to true, so the header stays
        // visible.
        if (!intent.getBooleanExtra("to", true)) {
            findViewById(ResID.advert_web_top).setVisibility(View.GONE);
        }
        mTitle = intent.getStringExtra("title");
        mTitleView = findViewById(ResID.advert_title);

        // Cleared first so that a rerun from onNewIntent does not keep the previous page's title
        // when the new intent has none.
        mTitleView.setText("");
        if (isHelp) {
            mTitleView.setText(ResSTRING.help_feedback);
        } else {
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleView.setText(mTitle);
            }
        }


        // The presenter gets the id extra (0 when absent) and the from value. The WebJsCallback
        // and PageNavigationClient below are inner instances bound to this same presenter, so they
        // share its state.
        mPresenter = new WebPageHandler(this, this, intent.getIntExtra("id", 0), mFrom);

        mWebView.setMTCommandScriptListener(((WebPageHandler) mPresenter).new WebJsCallback());
        mWebView.setCommonWebViewListener(((WebPageHandler) mPresenter).new PageNavigationClient(0));
        // WebViewClientImpl extends CommonWebViewClient and hands every callback it does not
        // change to that class.
        mWebView.setWebViewClient(new WebViewClientImpl());
        // The page's own title replaces the header text, except in help mode or while the network
        // is unavailable.
        mWebView.setOnReceivedTitle(title -> updateTitleText(typeName, title));

        ((WebView) mWebView).addJavascriptInterface(new JsModel(), "jsModel");
        mRestoreButton = (Button) findViewById(ResID.btn_restore_feedback);
        mRestoreButton.setOnClickListener(this);
        mWebView.setIsCanSaveImageOnLongPress(true);
        // Loaded through loadUrl2, so the launch URL gets the same client parameters as every
        // later navigation.
        loadUrl2(mUrl);
    }

    /**
     * Registered under the name "jsModel", so page script calls these methods on window.jsModel.
     * They run on the WebView's bridge thread, not the UI thread.
     */
    final private class JsModel {

        @JavascriptInterface
        public void back() {
            closePage();
        }

        @JavascriptInterface
        public void logEvent(String eventName, String paramKey, String paramValue) {
            // An empty key logs the event with no parameters. Otherwise a single key/value pair is
            // logged.
            if (TextUtils.isEmpty(paramKey)) {
                AnalyticsAgent2.logSimpleEvent(eventName);
            } else {
                AnalyticsAgent2.logSingleParamEvent(eventName, paramKey, paramValue);
            }
        }

        // Builds the signed payload (meta + body) for a request made by the page
        @JavascriptInterface
        public String sigEncode(String body, String timeKey) {
            // Signs only when the page that most recently started has the same host as the launch
            // URL, ignoring case. After a navigation to another host, or a start with a null URL,
            // this returns null.
            String allowedHost = Uri.parse(mUrl).getHost();
            if (allowedHost == null || !allowedHost.equalsIgnoreCase(mPageHost)) {
                return null;
            }
            JSONObject signature = new JSONObject();
            String res = null;
            try {
                // The timestamp is whole seconds since the epoch. The same string goes into the
                // signed values and into meta.sig_timestamp.
                int timestamp = (int) (System.currentTimeMillis() / 1000);
                // body must be the text of a JSON object; otherwise parsing throws, the error is
                // logged and null is returned. The four fields put next overwrite any keys of the
                // same name in the page's body before signing.
                JSONObject httpParams = new JSONObject(body);
                List<String> httpParamsValue = new ArrayList<>();
                String timeVal = String.valueOf(timestamp);
                httpParams.put("uid", "");
                httpParams.put("access_token", "");
                httpParams.put("app_id", "YOUR_APP_ID");
                httpParams.put("sig_timestamp", timeVal);
                // Only the values are collected, not the keys. Each value is converted with
                // toString, so a nested object contributes its JSON text.
                Iterator<String> iter = httpParams.keys();
                while (iter.hasNext()) {
                    httpParamsValue.add(httpParams.get(iter.next().toString()).toString());
                }
                // Sorting makes the signature independent of key order in the body. For example,
                // values "b" and "a" become ["a","b"] whatever order the keys came in.
                Collections.sort(httpParamsValue);
                JsonArray paramsList = new JsonArray();
                for (int i = 0; i < httpParamsValue.size(); ++i) {
                    paramsList.add(httpParamsValue.get(i));
                }
                // The sorted values, as JSON array text, are encoded once. The key is then
                // appended and timeKey prepended, the whole string is encoded again, and the
                // result is reversed to form sig.
                String paramsListStr = TokenEncoder.encode(paramsList.toString());

                String privateKey;
                // The key is chosen by the same AppTools flag that picks the beta referral
                // resources.
                if (AppTools.isTestFeatureDisabled()) {
                    privateKey = "YOUR_TEST_SIGN_KEY";
                } else {
                    privateKey = "YOUR_SIGN_KEY";
                }
                paramsListStr = paramsListStr + privateKey;
                paramsListStr = timeKey + paramsListStr;
                paramsListStr = TokenEncoder.encode(paramsListStr);
                String sig = new StringBuilder(paramsListStr).reverse().toString();
                JSONObject meta = new JSONObject();
                meta.put("uid", "");
                meta.put("access_token", "");
                meta.put("app_id", "YOUR_APP_ID");
                meta.put("sig", sig);
                meta.put("sig_timestamp", timeVal);
                // body is parsed again from the original string, so the payload's body is what the
                // page sent, without the signing fields. Only meta carries those fields.
                JSONObject jsonBody = new JSONObject(body);
                signature.put("meta", meta);
                signature.put("body", jsonBody);
                res = signature.toString();
            } catch (Exception e) {
                Debug.printThrowable(e);
            }
            // Null on a host mismatch or on any exception during signing.
            return res;
        }
    }

    /**
     * The reference is cleared only when the dialog was showing. A dialog that exists but is
     * hidden is kept and reused by showDialog.
     */
    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * evaluateJavascript hands back a JSON-encoded result, so only a boolean true, not the string
     * "true", passes the close to the page as an event. Anything else, including null or
     * undefined, closes the activity. When it was launched from a data URI, home is started first
     * with CLEAR_TOP|SINGLE_TOP.
     */
    private void handleClose(String flagData) {
        if ("true".equals(flagData)) {
            mWebView.evaluateJavascript("window.MTJs.dispatchEvent('_mtjs_webview_close_');", null);
        } else {
            if (!TextUtils.isEmpty(getIntent().getDataString())) {
                Intent intent = new Intent(this, NewHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Help pages keep their fixed title. While offline, the existing header text is kept.
     */
    private void updateTitleText(String typeName, String title) {
        boolean isHelp = "help_feedback".equals(typeName) || "zendesk_faq".equals(typeName);
        if (!isHelp && NetworkUtils.isNetworkAvailable(this)) {
            mTitleView.setText(title);
        }
    }

    /**
     * Reached through toggleLoading on the main thread. The saved-to-album toast appears only when
     * the passed flag is true.
     */
    private void onSaveImageResult(boolean result) {
        runUiAction();
        //图片下载成功时做Toast显示
        if (result) {
            ToastUtils.showShortText(getText(ResSTRING.save_to_album));
        }
    }

    /**
     * onShareImage calls this with channelType as imagePath, referPath as shareType and shareDesc
     * as appPkg. Type 1 saves the image through ImageShareDelegate. Any other type sends
     * ACTION_SEND with the image attached when the file exists. Both paths close the loading
     * dialog afterwards.
     */
    private void shareContent(int type, String imagePath, String shareType, String appPkg, String dialogTitle) {

        if (type == 1) {
            //保存图片
            DelegateHolder delegateHolder = new DelegateHolder(this);
            delegateHolder.dispatch(new ImageShareDelegate(imagePath) {
                @Override
                public void onShareFinished() {

                }
            });
        } else {
            try {
                // Plain string concatenation, so a null part becomes "null". For example, "Try "
                // and "it" give "Try it", and a non-empty dialogTitle is added on a new line.
                String msg = shareType + appPkg;

                String pkg;
                if (TextUtils.isEmpty(dialogTitle)) {
                    pkg = msg;
                } else {
                    pkg = msg + "\n" + dialogTitle;
                }

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                if (FileUtils.exists(imagePath)) {
                    Uri imageUri = ShareUtils.getFileUri(this, imagePath);
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                }
                intent.setType("image/jpeg");
                if (!TextUtils.isEmpty(pkg)) {
                    intent.putExtra(Intent.EXTRA_TEXT, pkg);
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // No package is set, so the system resolves the target. A failure to start the
                // activity is caught and only printed.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The same dismissal as dismissDialog, done directly on the current thread, which is the
        // UI thread here because onShareImage posts this call there.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * A boolean true result lets the page handle back through its event. Anything else steps back
     * one entry in history. Both callers check canGoBack before asking.
     */
    private void handleBack(String needControlBack) {
        if ("true".equals(needControlBack)) {
            mWebView.evaluateJavascript("window.MTJs.dispatchEvent('_mtjs_webview_back_');", null);
        } else {
            mWebView.goBack();
        }
    }

    /**
     * setIntent runs first so that setupViews and later getIntent reads see the new extras. A new
     * url equal to the page now shown is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(mCurrentUrl) && mCurrentUrl.equals(url)) {
            return;
        }
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view is null when setupViews finished early, so pause and resume are forwarded
        // only when it exists.
        if (this.mWebView != null) {
            this.mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.mWebView != null) {
            this.mWebView.onResume();
        }
    }

    /**
     * Reloads the failed URL, or the launch URL when the error carried none, hides the retry
     * content and gives the overlay a 2dp top margin. The overlay itself stays until
     * onPageStateChanged hides it.
     */
    private void retryWithParams(String url, MarginLayoutParams layoutParams, View view) {
        loadUrl2(!TextUtils.isEmpty(url) ? url : mUrl);
        mLlNetError.setVisibility(View.GONE);
        layoutParams.topMargin = DeviceUtils.dpToPxInt(2.0F);
        mFlNetError.setLayoutParams(layoutParams);
    }

    /**
     * 跳转到打开Iap问题反馈页面
     */
    private void openIapFeedback() {
        // Loads the feedback page in place and logs the same event name to both analytics back
        // ends.
        loadUrl2(getString(ResSTRING.iap_feedback));
        FirebaseAgent.logEvent(this, "iap_fail_faq_feedback");
        AnalyticsAgent2.logSimpleEvent("iap_fail_faq_feedback");
    }

    /**
     * 加载网页
     *
     * @param url 网页地址
     */
    private void loadUrl2(String url) {
        // The single load path for plain URLs. An empty url or a missing web view is silently
        // ignored, and the URL is logged before it is rewritten.
        if (!TextUtils.isEmpty(url) && mWebView != null) {
            Logger.logMessage(url);
            mWebView.loadUrl(appendClientParams(url));
        }
    }

    /**
     * Same guards and rewriting as loadUrl2, but sends the given headers with the request.
     */
    private void loadUrlWithHeaders(String url, Map<String, String> headers) {
        if (!TextUtils.isEmpty(url) && mWebView != null) {
            mWebView.loadUrl(appendClientParams(url), headers);
        }
    }

    /**
     * Headers come from ApiRequestUtil.buildUserHeaders. The dialog is shown after the load
     * starts, and onPageStateChanged or closePage dismisses it later.
     */
    private void loadUrlAndShowDialog(String url) {
        Map<String, String> builder = ApiRequestUtil.buildUserHeaders(this);
        loadUrlWithHeaders(url, builder);
        showDialog();
    }

    /**
     * Adds host tracking for sigEncode, error handling, render-crash handling and URL rewriting on
     * top of CommonWebViewClient.
     */
    class WebViewClientImpl extends CommonWebViewClient {
        WebViewClientImpl() {
            super();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before calling super, so sigEncode compares against the page now loading
            // rather than the previous one.
            mPageHost = url == null ? null : Uri.parse(url).getHost();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // A SecurityException from the base class is logged instead of crashing the
                // activity.
                super.onPageFinished(view, url);
            } catch (SecurityException e) {
                Debug.printThrowable(e);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Every error of this kind shows the error overlay for the failing URL. The blocking
            // dialog appears only outside help pages, and confirming it closes the page.
            super.onReceivedError(view, errorCode, description, failingUrl);
            Debug.debug("WebError", errorCode + "--" + description + "--" + failingUrl);
            showErrorPage(failingUrl);
            String typeName = getIntent().getStringExtra("to");
            if ("help_feedback".equals(typeName) || "zendesk_faq".equals(typeName)) {
                return;
            }
            try {
                // Any exception while showing the dialog is swallowed, leaving the overlay as the
                // only error display.
                CommonDialog.showMessageWithCallback(getString(ResSTRING.error_network),
                        getString(ResSTRING.dialog_i_konw), dialog -> dismissDialogAndClose(dialog));
            } catch (Exception e) {
                Debug.d("WebActivity net error dialog");
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Logs whether the render process crashed, on API 26 and up, then finishes. Returning
            // true tells WebView that the app handled the loss, so the app process is not killed
            // along with it.
            if (detail != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (detail.didCrash()) {
                        Debug.debug("WebRender", "Render process for this WebView has crashed.");
                    } else {
                        Debug.debug("WebRender", "Render process is gone for this WebView. Unspecified cause.");
                    }
                }
            }
            WebActivity.this.finish();
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          String url) {
            WebResourceResponse response = super.shouldInterceptRequest(view,
                    url);
            return response;
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String overriderUrl) {
            if (!TextUtils.isEmpty(overriderUrl) && overriderUrl.startsWith("mtcommand://shareContent")) {
                //拦截分享的跳转链接
                new MTReferral(WebActivity.this, mWebView, Uri.parse(overriderUrl)).execute();
                return true;
            } else if (URLUtil.isValidUrl(overriderUrl)) {
                //判断是否为有效url就处理后继续加载
                String overrideTmpUrl = rewriteUrl(WebActivity.this, overriderUrl);
                // URLs that pass URLUtil.isValidUrl are loaded again after appendClientParams.
                // Returning true stops the WebView from also loading the unmodified URL.
                if (mWebView != null)
                    mWebView.loadUrl(overrideTmpUrl);
                return true;
            } else if (overriderUrl.startsWith("intent://")) {
                try {
                    Intent intent = Intent.getIntent(overriderUrl);
                    // a web page must not pick an explicit component, nor one that takes no browsable links
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any other scheme is left to the base class.
            return super.shouldOverrideUrlLoading(view, overriderUrl);
        }

        /**
         * The callback for the network error dialog: it dismisses the dialog and then closes the
         * whole page.
         */
        private void dismissDialogAndClose(BaseDialog baseDialog) {
            CommonDialog dialog = (CommonDialog) baseDialog;
            dialog.dismiss();
            closePage();
        }
    }

    /**
     * Called for each error. The retry listener captures this failing url and this LayoutParams
     * object, so a click reloads exactly the page that failed and replaces any earlier retry
     * listener.
     */
    private void showErrorPage(String url) {
        Debug.debug("WebError", url);
        ((ImageButton) findViewById(ResID.ibtn_go_home)).setImageResource(ResDRAWABLE.arrow_back_icon_black);
        mFlNetError.setVisibility(View.VISIBLE);
        mLlNetError.setVisibility(View.VISIBLE);
        MarginLayoutParams layoutParams = (MarginLayoutParams) mFlNetError.getLayoutParams();
        layoutParams.topMargin = 0;
        mFlNetError.setLayoutParams(layoutParams);
        mFlNetError.setOnClickListener(v -> retryWithParams(url, layoutParams, v));
    }

    /**
     * Presenter callback for page state changes. It records the current URL for onNewIntent. When
     * the URL is under the referral base, the header switches to the transparent referral style
     * with an empty title. The error overlay and loading dialog are always hidden.
     */
    @Override
    public void onPageStateChanged() {
        mCurrentUrl = mWebView.getUrl();
        if (!TextUtils.isEmpty(mWebView.getUrl())) {
            String typeName = mWebView.getUrl();
            if (typeName.startsWith(ResourceUtil.getString3(AppTools.isTestFeatureDisabled() ? ResSTRING.referral_base_beta : ResSTRING.referral_base))) {
                ((ImageButton) findViewById(ResID.ibtn_go_home)).setImageResource(ResDRAWABLE.arrow_back_icon_white);
                findViewById(ResID.finishWeb).setVisibility(View.GONE);
                findViewById(ResID.advert_web_top).setBackgroundColor(Color.TRANSPARENT);
                RelativeLayout.LayoutParams mContentViewLp = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
                mContentViewLp.addRule(RelativeLayout.BELOW, -1);
                mWebView.setLayoutParams(mContentViewLp);
                RelativeLayout.LayoutParams netErrorViewLp = (RelativeLayout.LayoutParams) mFlNetError.getLayoutParams();
                netErrorViewLp.addRule(RelativeLayout.BELOW, -1);
                mFlNetError.setLayoutParams(netErrorViewLp);
                mTitleView.setText("");
            }
        }
        mFlNetError.setVisibility(View.GONE);
        dismissLoadingOnUi();
    }

    @Override
    public void onShareCallback(String shareImagePath, String thumbImagePath, String dialogTitle, String thumbUrl) {
        mPresenter.requestShareImage(thumbUrl);
    }

    /**
     * Posted to the UI thread because sharing starts activities and dismisses the dialog. Note the
     * argument order passed to shareContent.
     */
    @Override
    public void onShareImage(String shareDesc, String image_url, String referPath, String channelType, int shareToPlatform, String copywritingContent) {
        // 触发了分享到各个App
        runOnUiThread(() -> shareContent(shareToPlatform, channelType, referPath, shareDesc, copywritingContent));
    }

    /**
     * Passes channelType to the presenter as the image to request.
     */
    @Override
    public void onSharePlatform(String shareDesc, String image_url, String referPath, String channelType) {
        mPresenter.requestShareImage(channelType);
    }

    @Override
    public void onRouterEntity(RouterEntity routerEntity) {

    }


    @Override
    public void onDialogCancel() {

    }

    /**
     * Tries the given package for the URI. If startActivity throws, for example when the app is
     * not installed, webUrl is loaded in this web view instead.
     */
    @Override
    public void openAppByPackage(String pkg, Uri uri, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(pkg);
        try {
            startActivity(intent);
        } catch (Exception e) {
            loadUrlFromCallback(webUrl);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With history available, the page decides how to go back. Otherwise the page is asked
            // whether it handles closing.
            case R.id.ibtn_go_home:
                if (mWebView.canGoBack()) {
                    queryNeedControlBack();
                    break;
                }
                queryNeedControlClose();
                break;
            case R.id.finishWeb:
                queryNeedControlClose();
                break;
            case R.id.btn_restore_feedback:
                openIapFeedback();
                break;
            case R.id.iv_feedback_email:
                GoFunctionUtils.sendFeedbackEmail(this);
                break;
            case R.id.tv_follow_us_on_facebook:
                // The device language decides which of the two social links is opened.
                if (LanguageUtil.useTwitter(this)) {
                    openTwitterAttention();
                } else {
                    openFacebookFans();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void openUriInBrowser(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            ToastUtils.showShortRes(ResSTRING.open_failed);
        }
    }

    @Override
    public void handleRouterResult(int openResult, Uri IntentUri, RouterEntity entity) {
        // When an update is required, the dialog is shown and no routing happens.
        if (UrlSchemeUtils.isUpdateRequired(IntentUri.toString())) {
            CommonDialog.showUpdateDialog(this);
            return;
        }

        UrlSchemeUtils.handleRouteTarget(this, openResult, IntentUri, entity);
        // Result 5 keeps this page open after routing. Any other result finishes it.
        if (openResult == 5) {
            return;
        }

        finish();
    }

    @Override
    public void closePage() {
        dismissLoadingOnUi();
        finish();
    }

    @Override
    public void hideLoading() {
        dismissLoadingOnUi();
    }

    @Override
    public void loadUri(Uri uri) {
        loadUrl2(uri.toString());
    }

    @Override
    public BeautyPlusWebView getWebView() {
        return mWebView;
    }


    /**
     * Forwards the flag to onSaveImageResult on the main thread, where true shows the saved toast.
     */
    @Override
    public void toggleLoading(boolean loading) {
        MainThread2.runOnMainThread(() -> onSaveImageResult(loading));
    }

    /**
     * Starts another WebActivity and puts isAdvert as the boolean "to" extra. setupViews reads
     * that extra and hides the header when it is false.
     */
    @Override
    public void openWebPage(String title, String link, boolean isAdvert, String lastPage) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", link);
        intent.putExtra("title", title);
        intent.putExtra("to", isAdvert);

        startActivity(intent);
    }

    @Override
    public void showShareDialog() {
        MainThread2.runOnMainThread(() -> showDialog());
    }

    /**
     * Rebuilds the intent from the URI text and removes any explicit component and selector. Parse
     * errors are only logged. A missing target activity raises a toast only when the URI text
     * names that one photo app.
     */
    @Override
    public void openIntentUri(Uri shareIntent) {
        try {
            Intent intent = Intent.getIntent(shareIntent.toString());
            // a web page must not pick an explicit component
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (URISyntaxException e) {
            Debug.printThrowable(e);
        } catch (ActivityNotFoundException e) {
            if (shareIntent.toString().contains("Instagram") || shareIntent.toString().contains("instagram")) {
                ToastUtils.postShortText(String.format(getString(ResSTRING.share_app_not_installed), "Instagram"));
            }
        }

    }

    @Override
    public void loadUrlFromCallback(String overriderUrl) {
        loadUrl2(overriderUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the web view first, so page-level handlers also see
        // cancelled or failed results.
        if (mWebView != null) {
            mWebView.dispatchActivityResult(requestCode, resultCode, data);
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_OPEN_CAMERA) {
            String path;
            // The path comes from the EXTRA_SAVE_URI extra only when setup is done and the extra
            // is present. Otherwise the presenter's getClientSign value is posted instead.
            if (AppSettings.getSetupDoneFlag()) {
                if (data != null && data.getExtras() != null && data.getExtras().getString(EXTRA_SAVE_URI) != null) {
                    path = data.getExtras().getString(EXTRA_SAVE_URI);
                } else {
                    path = mPresenter.getClientSign();
                }
            } else {
                path = mPresenter.getClientSign();
            }
            // Hands the path to the page through the camera command script.
            MTCommandOpenCameraScript.Companion.postImageInfo(mWebView, path);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history available, the back key is handled like the header back button and
        // consumed. Otherwise the default back behaviour finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                queryNeedControlBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the page whether it handles back. The answer goes to handleBack on the UI thread.
     */
    private void queryNeedControlBack() {
        mWebView.evaluateJavascript("window.MTJs.needControlBack", value -> handleBack(value));
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before it is destroyed. The cached camera id is
        // reset only when a web view was created.
        if (mWebView != null) {
            RelativeLayout rootLayout = (RelativeLayout) findViewById(ResID.rl_advert_web);
            rootLayout.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            CameraConfig2.setCachedCameraId(1);
        }
        dismissLoadingOnUi();
        if (mPresenter != null) {
            // The presenter is torn down before super.onDestroy, after the web view it was bound
            // to is gone.
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }


    public void dismissLoadingOnUi() {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so this can be called
        // from any thread.
        runOnUiThread(() -> dismissDialog());
    }


    public void showDialog() {
        // Builds a cancelable dialog the first time and reuses it afterwards. It must run on the
        // UI thread, which is why off-thread callers go through MainThread2.
        if (mDialog == null) {
            mDialog = new LoadingDialog.LoadingDialogBuilder(this).setCancelable(true)
                    .create();
        }

        mDialog.show();

    }

    @Override
    public void finish() {
        // The transition is set after super.finish so it applies to this exit. AR H5 launches use
        // the push-down transition and all others slide out to the right.
        super.finish();
        if (getIntent().getBooleanExtra("PARAMETER_FROM_AR_H5", false)) {
            TransitionUtils.pushDownTransition(this);
        } else {
            overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_right_out);
        }
    }

    @Override
    public void onLoadingState(boolean show) {
        if (show) {
            showDialog();
        } else {
            dismissLoadingOnUi();
        }
    }
}
