/*
 * Opens another app for the page. openTarget first asks needsInstall whether the app is missing or
 * older than the requested version. If so: an APK url is downloaded in-app through the web view's
 * DownloadApkListener when APK downloads are allowed, and otherwise the market page for the
 * package opens. A non-APK url loads in the web view, and with no url the market page opens. If
 * the app is present, a scheme is launched through ACTION_VIEW; without one, the package is
 * launched directly. No reply script is sent to the page.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.download.DownloadApkListener;
import com.renvozo.webview.download.DownloadHelper;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebUtils;

/**
 * Def: MTJS方法：打开指定第三方App
 * Description: 表示实现MT script中定义的openapp方法
 */

public class MTCommandOpenAppScript extends BaseMTScript {

    /**
     * Starts as true; the constructor replaces it with webView.isCanDownloadApk() when a web view
     * is given.
     */
    private boolean useInAppDownload = true;

    public MTCommandOpenAppScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
        if (webView != null) {
            useInAppDownload = webView.isCanDownloadApk();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean execute() {
        fetchParams(new ParamCallback<Model>(Model.class) {
            @Override
            public void onModel(Model aModel) {
                openTarget(aModel);
            }
        });
        return true;
    }

    protected boolean openTarget(Model aModel) {
        String packageName = aModel.packageName;
        String scheme = aModel.scheme;
        String url = aModel.url;
        Activity ctx = getActivity();
        // An empty packageName makes needsInstall return false, so the install branch is skipped
        // and only the scheme can open anything.
        boolean isInstalled = !needsInstall(aModel);

        if (!isInstalled) {
            if (!TextUtils.isEmpty(url)) {
                if (WebUtils.isApkUrl(url)) {
                    if (useInAppDownload) {
                        CommonWebView webView = getWebView();
                        DownloadApkListener downloadApkListener = null;
                        if (webView != null) {
                            downloadApkListener = webView.getDownloadApkListener();
                        }
                        DownloadHelper.downloadAppWithCallback(url, downloadApkListener);
                    } else {
                        WebUtils.openMarketPage(ctx, packageName);
                    }
                } else {
                    loadUrlInView(getWebView(), url);
                }
            } else {
                WebUtils.openMarketPage(ctx, packageName);
            }
            return true;
        }

        // if use scheme, launch by scheme
        if (ctx != null && !TextUtils.isEmpty(scheme)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(scheme));
                ctx.startActivity(intent);
            } catch (Exception e) {
                // A failed launch, for example when no app handles the scheme, is only printed.
                // There is no fallback to launching by package.
                e.printStackTrace();
            }
            return true;
        }

        //try use package to launch
        if (!TextUtils.isEmpty(packageName)) {
            if (AppUtils.isPackageInstalled(packageName)) {
                AppUtils.launchApp(ctx, packageName);
            }
        }
        return true;
    }

    private boolean needsInstall(Model aModel) {
        if (TextUtils.isEmpty(aModel.packageName)) {
            return false;
        }

        if (!AppUtils.isPackageInstalled(aModel.packageName)) {
            return true;
        }

        // Example: version 120 requested and installed version code 110 gives 110 < 120, so an
        // install is needed. A version of 0 or less skips the check.
        if (aModel.version > 0 && (WebUtils.getVersionCode(aModel.packageName)) < aModel.version) {
            return true;
        }

        return false;
    }

    protected void loadUrlInView(CommonWebView webView, String url) {
        if (webView != null)
            webView.loadUrl(url);
    }

    public static class Model implements UnProguard {
        public String push_title;
        public String push_installed;
        public String push_not_installed;

        public int version;
        public String url;
        public String scheme;

        /**
         * The JSON key "package" is a Java keyword, so it is mapped onto packageName.
         */
        @SerializedName("package")
        public String packageName;
    }

    public static final String COMMAND_NAME = "openapp";
}
