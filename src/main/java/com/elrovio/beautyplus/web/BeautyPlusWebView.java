/*
 * A WebView that shows a thin loading bar over the page, downloads files the page links to, saves
 * images a page script passes in through a prompt, and forwards page titles to a listener. The
 * constructor that takes attributes adds the bar and installs a ChromeClient and a
 * DownloadHandler; ChromeClient drives the bar from load progress, hands image data to a
 * SaveImageTask on a background executor, and passes titles to whatever TitleListener
 * setOnReceivedTitle stored.
 */
package com.elrovio.beautyplus.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.FileDownloader;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebChromeClient;
import com.renvozo.webview.core.CommonWebView;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

public class BeautyPlusWebView extends CommonWebView {

    private ProgressBar progressBar;


    /**
     * Only the attribute constructor below adds the progress bar, chrome client and download
     * listener; this one adds none of them.
     */
    public BeautyPlusWebView(Context context) {
        super(context);
    }

    public BeautyPlusWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);

        // Full width and 2 dp tall; AbsoluteLayout params copied from plain ones place it at x 0,
        // y 0, over the top edge of the page.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPxInt(2));
        AbsoluteLayout.LayoutParams layoutParams2=new AbsoluteLayout.LayoutParams(layoutParams);

        progressBar.setLayoutParams(layoutParams2);
        addView(progressBar);

        setWebChromeClient(new ChromeClient());
        setDownloadListener(new DownloadHandler());

    }

    private class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            ANRTrace.e(28514);
            Context context = getContext();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.postShortRes(ResSTRING.link_not_correct);
                ANRTrace.a(28514);
                return;
            }
            try {
                // Takes everything after the last slash; a url ending in /files/app.apk gives
                // app.apk, and a url with no slash gives the whole url.
                String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());

                // Only a url whose last characters are .apk gets the install receiver; a query
                // string after the file name stops the match.
                boolean isAppFile = url.endsWith(".apk");

                FileDownloader.DownloadInStallBroadcastReceiver broadcastReceiver = null;
                if (isAppFile) {
                    broadcastReceiver = new FileDownloader.DownloadInStallBroadcastReceiver();
                }

                FileDownloader.enqueueDownload(context, url, fileName, broadcastReceiver);
                ToastUtils.postShortRes(ResSTRING.downloading);
            } catch (Exception e) {
                Debug.printException(e);
                ToastUtils.postShortRes(ResSTRING.download_failed);
            }
            ANRTrace.a(28514);
        }
    }

    public class ChromeClient extends CommonWebChromeClient {

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            ANRTrace.e(12271);
            // A new 10 by 10 ARGB_8888 bitmap is fully transparent, so videos show no poster image
            // before they play.
            Bitmap poster = Bitmap.createBitmap(10,10, Bitmap.Config.ARGB_8888);
            ANRTrace.a(12271);
            return poster;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            ANRTrace.e(12272);
            // A page asks for a save by calling prompt with this exact message and the Base64
            // image as the default value; cancelling the result and returning true stops the
            // WebView from showing a dialog.
            if ("MTJs:saveToClient".equals(message)) {
                saveImage(defaultValue);
                result.cancel();
                ANRTrace.a(12272);
                return true;
            }

            boolean handled = super.onJsPrompt(view, url, message, defaultValue, result);
            ANRTrace.a(12272);
            return handled;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ANRTrace.e(12273);
            super.onProgressChanged(view, newProgress);
            // At 100 the bar hides; any lower value shows it again if hidden and sets its level,
            // so a new page load brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            ANRTrace.a(12273);
        }

        private void saveImage(String data) {
            ANRTrace.e(12275);
            // Null or empty data is ignored; decoding and writing run on TaskExecutor, away from
            // the UI thread.
            if (!TextUtils.isEmpty(data)) {
                TaskExecutor.execute(new SaveImageTask(this, "WebView-SaveImage", data));
            }
            ANRTrace.a(12275);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            ANRTrace.e(12274);
            super.onReceivedTitle(view, title);
            // No listener is required; titles are dropped when none has been set.
            if (titleListener != null) {
                titleListener.onTitleReceived(title);
            }
            ANRTrace.a(12274);
        }
    }


    interface TitleListener {
        void onTitleReceived(String title);
    }

    private TitleListener titleListener;

    public void setOnReceivedTitle(TitleListener listener) {
        ANRTrace.e(9932);
        this.titleListener = listener;
        ANRTrace.a(9932);
    }
}
