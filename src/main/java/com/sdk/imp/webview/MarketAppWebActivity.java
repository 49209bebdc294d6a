/*
 * Hosts a single in-app WebView page that loads the URL and title passed as intent extras and
 * sends "intent:", WeChat and market links outside the WebView. onCreate checks the intent extras
 * and a WebView cache database, then setupWebView binds the views, installs the chrome and page
 * clients and calls loadUrl3. The page client's callbacks start and stop a spinner, record load
 * errors and route URLs. Reported progress passes through ProgressState so the bar only moves
 * forward. onNewIntent re-reads the extras and reloads in the same activity.
 */
package com.sdk.imp.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sdk.api.ResourceIds;
import app.network.FilterItem;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URISyntaxException;

public class MarketAppWebActivity extends Activity {
    
    public static final String EXTRA_URL =  "app_web_url";
    
    public static String EXTRA_TITLE =  "app_web_title";
    
    private static final String WEIXIN_SCHEME = "weixin://";
    
    private static final String MARKET_PACKAGE = "com.android.vending";
    
    private static final String MARKET_ACTIVITY = "com.google.android.finsky.activities.MainActivity";
    
    /**
     * Set false when reading the launching intent's extras throws in onCreate; onNewIntent then
     * ignores every later intent.
     */
    private boolean securityPassed = true;

    BaseWebView webView = null;

    TextView titleView = null;

    ProgressBar progressBar = null;
    
    private ImageView loadingIcon;

    private TextView urlView;

    private String url = "";
    
    private String title = null;
    
    private String postData = "";

    Context appContext;

    /**
     * Set true by onReceivedError and reset to false by loadUrl3; nothing in this class reads it.
     */
    boolean loadFailed = false;
    
    private RotateAnimation loadingAnimation;
    
    FrameLayout contentContainer;
    
    View normalView;
    
    /**
     * Full-screen view that WebChromeClient supplied through onShowCustomView; non-null only while
     * it replaces normalView in contentContainer.
     */
    View customView;
    
    WebChromeClient.CustomViewCallback customViewCallback = null;

    /**
     * When true before setupWebView runs, network images stay blocked until the first
     * onPageFinished turns blocking off.
     */
    boolean blockNetworkImage = false;
    
    /**
     * Cleared when each page starts and set by onReceivedError; onBackPressed reads it to leave
     * the activity instead of going back in history.
     */
    boolean hasLoadError = false;
    
    /**
     * Progress State
     */
    private static class ProgressState {
        /**
         * 最大进度
         */
        final int maxProgress = 100;
        /**
         * progress holds the raw value from the WebView, used to drop repeats and decreases;
         * displayedProgress holds the smoothed value shown, which smoothProgress never lets fall.
         */
        boolean finished = false;
        int progress = 0;
        int displayedProgress = 0;
        
        public void complete() {
            progress = maxProgress;
            displayedProgress = maxProgress;
            finished = true;
        }
        
        public void reset() {
            progress = 0;
            displayedProgress = 0;
            finished = false;
        }
    }
    
    private ProgressState progressState = new ProgressState();
    
    /**
     * Steps back through WebView history, but closes the activity when there is no history or the
     * current page reported a load error.
     */
    @Override
    public void onBackPressed() {
        if (null != webView) {
            if (webView.canGoBack()) {
                //如果有加载错误，直接退出页面
                if (hasLoadError) {
                    super.onBackPressed();
                } else {
                    webView.goBack();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Needs a focused view, because the soft keyboard is hidden through that view's window token;
     * with no focus nothing happens.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE); 
        View focusView = getCurrentFocus();
        if(inputMethodManager != null && focusView != null)
        {  
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);  
        }  
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceIds.Layout2.LAYOUT_APP_WEB_ACTIVITY);

        // If reading an extra from the launching intent throws, the activity marks the check
        // failed and closes before any view setup.
        try {
            getIntent().getStringExtra("SecurityCheck");
        } catch (Exception ignore) {
            securityPassed = false;
            finish();
            return;
        }

        // A true result from the cache database check closes the activity.
        if (MarketAppWebActivity.checkWebViewCacheDb(this)) {
            finish();
        }

        appContext = this;
        readIntentExtras();
        setupWebView();
    }
    
    /**
     * The WebView is taken out of its parent and its children removed before destroy(), and the
     * field is cleared so later callbacks see null.
     */
    @Override
    protected void onDestroy() {
        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

	@Override
	protected void onPause() {
		super.onPause();
        // WebView.onPause is called by reflection, and any exception is swallowed, including the
        // one raised when webView is already null.
        try {
            Method method = Class.forName("android.webkit.WebView").getMethod("onPause", new Class[0]);
            method.invoke(webView, new Object[0]);
        } catch (Exception e) {
        }
	}

	@Override
	protected void onResume() {
		super.onResume();

        try {
            Method method = Class.forName("android.webkit.WebView").getMethod("onResume", new Class[0]);
            method.invoke(webView, new Object[0]);
        } catch (Exception e) {
        }
	}

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, since Android requires it to
     * start an activity from outside an activity's task.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, MarketAppWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void readIntentExtras() {        
        String extraUrl = getIntent().getStringExtra(EXTRA_URL);
        String extraTitle = getIntent().getStringExtra(EXTRA_TITLE);
        this.url = extraUrl;
        this.title = extraTitle;
    }
    
    @SuppressLint({ "SetJavaScriptEnabled", "InlinedApi", "NewApi" })
    private void setupWebView() {
        contentContainer = (FrameLayout)findViewById(ResourceIds.Id.container);
        normalView = findViewById(ResourceIds.Id.layout_normal);
        progressBar = (ProgressBar) findViewById(ResourceIds.Id.progress);
        titleView = (TextView) findViewById(ResourceIds.Id.title);
        urlView = (TextView) findViewById(ResourceIds.Id.url);
        webView = (BaseWebView) findViewById(ResourceIds.Id.webView);
        loadingIcon = (ImageView) findViewById(ResourceIds.Id.loading_icon);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (blockNetworkImage) {
            webView.getSettings().setBlockNetworkImage(true);
        }
        // Progress changes feed updateProgress; the custom-view callbacks swap normalView for a
        // full-screen view supplied by the page and swap it back later.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }
            
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
            
            @Override
            public void onHideCustomView() {
                if(customView == null) {
                    return;
                }
                contentContainer.removeView(customView);
                customView = null;
                contentContainer.addView(normalView);
                customViewCallback.onCustomViewHidden();
            }

            @Override
            public void onShowCustomView(View view,
                                         CustomViewCallback callback) {
                // Only one custom view may be shown at a time, so a second request is told at once
                // that it has been hidden.
                if(customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                
                contentContainer.removeView(normalView);
                contentContainer.addView(view);
                customView = view;
                customViewCallback = callback;
            }
        });

        // hasLoadError is cleared in onPageStarted and set in onReceivedError, so it reflects only
        // the page currently loading.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(blockNetworkImage) {
                    webView.getSettings().setBlockNetworkImage(false);
                }
                onLoadFinished();
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                onLoadStarted();
                hasLoadError = false;
                super.onPageStarted(view, url, favicon);
            }
            
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                loadFailed = true;
                onLoadFailed();
                hasLoadError = true;
            }
            
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops any page whose certificate fails validation from
                // loading.
                if (handler != null) {
                    handler.cancel();
                }
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Resetting lets the next page's progress, which starts low again, pass the
                // non-decreasing check in updateProgress.
                progressState.reset();
                // An "intent:" URL may start another activity and finish this one; the WebView
                // never loads it itself.
                if (!TextUtils.isEmpty(url) && url.startsWith("intent:")) {
                    launchIntentUrl(url);
                    return true;
                }
                // WeChat and market links go to handleExternalUrl, whose boolean decides whether
                // the WebView skips the URL.
                if (!TextUtils.isEmpty(url) && isSpecialUrl(url)) {
                    return handleExternalUrl(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webView.setWebViewClient(webViewClient);

        final int version = Build.VERSION.SDK_INT;
        // The "searchBoxJavaBridge_" JavaScript interface is removed only on API levels 11 through
        // 16.
        if (version > 10 && version < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        View button = findViewById(ResourceIds.Id.header_back);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }

        });

        //设置参数
        updateHeaderTexts();
        webView.init();
        loadUrl3();
    }

    /**
     * Raw progress is accepted only when it rises. It is then smoothed, and once the shown value
     * passes 50 the WebView is made visible and the spinner stops. At 100 the state is marked
     * finished and the bar hidden; below 100 the bar is shown only while the state is not
     * finished.
     */
    void updateProgress(int progress) {

        //防止进度条后退
        if (progressState.progress >= progress) {
            return;
        }

        progressState.progress = progress;
        progress = smoothProgress(progress, progressState.maxProgress);
        if (progress < 0) {
            return;
        }

        if (progress > 50) {
            if (null != webView) {
                webView.setVisibility(View.VISIBLE);
            }
            stopLoadingAnimation();
        }

        progressBar.setProgress(progress);
        // once loading has finished the bar stays hidden
        if (progress >= progressState.maxProgress) {
            progressState.complete();
            progressBar.setVisibility(View.GONE);
        } else if (!progressState.finished) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps raw progress to the shown value for a maximum n, or returns -1 when n is at most 0 or
     * progress is negative. For n = 100, limit is 40 and threshold is (int)(40 / 1.2) = 33. So 20
     * becomes 24, 33 becomes 39, values from 34 to 50 pass through unchanged, and 60 becomes 66.
     * 95 becomes 104 and is capped at 100. The result is then raised to displayedProgress if
     * lower, so the bar never moves back.
     */
    private int smoothProgress(int progress, int n) {
        if (n <= 0 || progress < 0) {
            return -1;
        }

        int i = progress;
        if (progress < n) {
            final double f1 = 0.4;
            final float f2 = 1.2f;
            final float f3 = 1.1f;
            final double f4 = 0.5;
            int limit = (int) (n * f1);
            int threshold = (int) (limit / f2);
            int j = (int) (n * f4);
            if (progress <= threshold) {
                i = (int) (progress * f2);
                if (i > limit) {
                    i = limit;
                }
            } else if (threshold < progress && progress <= j) {
                i = progress;
            } else {
                i = (int) (progress * f3);
            }
        }

        if (i > n) {
            i = n;
        }

        if (progressState.displayedProgress > i) {
            i = progressState.displayedProgress;
        } else {
            progressState.displayedProgress = i;
        }

        return i;
    }
    
    /**
     * Parses an "intent:" URL, adds BROWSABLE and clears the component and selector, so the intent
     * resolves only by its action, data and categories. If an activity matches, it is started and
     * this activity closes. Otherwise only a "browser_fallback_url" extra starting with "market:"
     * is used, through FilterItem.openMarketUrl, and the activity closes. Parse or launch failures
     * are only printed.
     */
    private void launchIntentUrl(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith("intent:")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                if (Build.VERSION.SDK_INT >= 15) {
                    intent.setSelector(null);
                }
                if (getPackageManager().resolveActivity(intent, 0) == null) {
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl != null && fallbackUrl.startsWith("market:")) {
                        FilterItem.openMarketUrl(fallbackUrl, this, null);
                        this.finish();
                    }
                } else {
                    startActivity(intent);
                    this.finish();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    boolean isSpecialUrl(String url) {

        return !TextUtils.isEmpty(url) && ((url != null && url.contains(WEIXIN_SCHEME)) || url.startsWith("market://"));
    }

    /**
     * An empty URL loads nothing. A non-empty postData is sent as a POST body using the platform
     * default charset; otherwise a plain GET is made.
     */
    void loadUrl3() {
        if(!TextUtils.isEmpty(url)) {
            loadFailed = false;
            if(webView != null) {
                if (!TextUtils.isEmpty(postData)) {
                    webView.postUrl(url, postData.getBytes());
                } else {
                    webView.loadUrl(url);
                }
            }
        }
    }

    /**
     * Returns false when webviewCache.db already exists under the app's data directory, or when it
     * can be opened or created; any opened handle is closed. Returns true only when
     * openOrCreateDatabase throws or returns null.
     */
    public static boolean checkWebViewCacheDb(Context context) {
        SQLiteDatabase db = null;
        boolean doClear = false;

        File file = new File("/data/data/" + context.getPackageName() + "/databases/webviewCache.db");
        if (file.exists()) {
            return false;
        }

        try {
            db = context.openOrCreateDatabase("webviewCache.db", Context.MODE_PRIVATE, null);
            if (db != null) {
                db.close();
                return false;
            }
            doClear = true;
        } catch (Exception e) {
            e.printStackTrace();
            doClear = true;
            if (db != null) {
                db.close();
            }
        }
        return doClear;
    }

    public boolean handleExternalUrl(String url) {
        Intent browserIntent = null;
        try {
            browserIntent = Intent.parseUri(url, 1);
        } catch (URISyntaxException e) {
            return false;
        } 
        
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setComponent(null);
        if (Build.VERSION.SDK_INT >= 15) {
            browserIntent.setSelector(null);
        }
        
        if (browserIntent.getDataString().startsWith("mms://")) {
            return false;
        } else if (browserIntent.getDataString().startsWith("rtsp://")) {
            return true;
        } else if (Intent.ACTION_VIEW.equals(browserIntent.getAction()) && 
                (url.startsWith("file://") || url.startsWith("ftp://"))) {
            return false;
        } else if (Intent.ACTION_VIEW.equals(browserIntent.getAction()) && 
                (url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        
        if (url.startsWith("market://")) {
            if (hasMarketApp(getApplicationContext())) {
                openMarketApp(getApplicationContext(), url);
            }
            return true;
        }
        
        boolean result = false;
        try {
            // A request code of -1 asks for no result; startActivityIfNeeded returns false when
            // this activity itself would handle the intent.
            result = startActivityIfNeeded(browserIntent, -1);
        } catch (ActivityNotFoundException e) {
            return false;
        } catch (SecurityException e) {
            return false;
        }
        if (result) {
            return true;
        } else {
            return false;
        }
    }
    
    public static boolean hasMarketApp(Context context) {
        return isPackageInstalled(context, MARKET_PACKAGE);
    }
    
    /**
     * getPackageInfo throws when the package is absent, so any exception counts as not installed,
     * as does a null context.
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        if (context == null) {
            return false;
        }
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(pkg, 0);
        } catch (Exception e) {
            return false;
        }

        return pi != null;
    }
    
    /**
     * The intent names the store's main activity explicitly and carries NEW_TASK, because callers
     * here pass the application context.
     */
    public static void openMarketApp(Context context, String packageUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        intent.setClassName(MARKET_PACKAGE, MARKET_ACTIVITY);
        intent.setData(Uri.parse(packageUrl));
        FilterItem.startActivitySafely(context, intent);
    }

    private void updateHeaderTexts() {
        if(titleView != null && title != null) {
            titleView.setText(title);
        }
        if (urlView != null && url != null) {
            urlView.setText(url);
        }
    }
    
    /**
     * Rotates the icon a full turn about its centre every 800 ms, at constant speed and without
     * end, until stopLoadingAnimation clears it.
     */
    private void startLoadingAnimation() {
        loadingAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(800);
        loadingAnimation.setRepeatMode(Animation.RESTART);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingIcon.startAnimation(loadingAnimation);
        loadingIcon.setVisibility(View.VISIBLE);
    }
    
    /**
     * Acts only after an animation has been created and while the icon is visible, so repeated
     * calls are harmless.
     */
    private void stopLoadingAnimation() {
        if(loadingAnimation != null && loadingIcon.getVisibility() == View.VISIBLE) {
            loadingIcon.clearAnimation();
            loadingIcon.setVisibility(View.GONE);
        }
    }
    
    protected void onLoadFinished() {
        stopLoadingAnimation();
    }
    
    protected void onLoadStarted() {
        startLoadingAnimation();
    }
    
    protected void onLoadFailed() {
        if(this.isFinishing()) {
            return;
        }
    }

    /**
     * Intents are ignored once the first check has failed. The re-check reads the intent the
     * activity still holds, before setIntent replaces it. The new extras then replace url and
     * title, and the page is reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (!securityPassed) {
            return;
        }

        try {
            getIntent().getStringExtra("SecurityCheck");
        } catch (Exception ignore) {
            return;
        }

        this.setIntent(intent);
        readIntentExtras();
        loadUrl3();
        updateHeaderTexts();
    }
}
