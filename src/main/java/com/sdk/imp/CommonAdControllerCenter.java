package com.sdk.imp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdk.api.Const;
import com.sdk.api.InternalAdError;
import com.sdk.imp.base.BaseHtmlWebView;
import com.sdk.imp.internal.loader.Ad;
import com.sdk.imp.request.AdEventReporter;
import com.sdk.imp.request.AdShowReporter;

import app.network.DigestMethod;

import java.util.List;

/**
 * Prepares and runs the view of one html ad for CommonAdView: the ad's html is rendered in a
 * {@link BaseHtmlWebView}, a tap that navigates opens the target in the browser (reported as a
 * click), and the first time the view is attached to a window counts as the impression.
 *
 * <p>Only html ads ({@link Ad#RES_TYPE_HTML}, or any ad whose html is markup rather than a VAST
 * document) are shown here; video ads go through VideoCardAd. Any other ad fails preparation with
 * the media type error, so CommonAdView moves on to its next ad.
 */
public class CommonAdControllerCenter {

    private static final String TAG = "CommonAdController";

    private static final String MUTE_MEDIA_JS = "javascript:(function(){var m=document.querySelectorAll('video,audio');"
            + "for(var i=0;i<m.length;i++){m[i].muted=true;}})();";

    public interface ViewPrepareListener {
        void onViewPrepareFailed(int code);

        void onViewPrepared(View view);

        void onImpression();

        void onAdClick();
    }

    public interface PlayListener {
        /** The ad page has finished loading and is showing. */
        void onPlayed();
    }

    public interface PreloadListener {
        /** @param count number of ads ready to be shown without further downloads */
        void onPreloaded(int count);
    }

    private final Context context;
    private String posId;
    private ViewPrepareListener viewPrepareListener;
    private PlayListener playListener;
    private PreloadListener preloadListener;
    private boolean defaultMute;
    private boolean bannerNeedPrepareView;

    private BaseHtmlWebView webView;
    private Ad currentAd;
    private boolean pageLoaded;
    private boolean failed;
    private boolean impressionReported;
    private boolean destroyed;

    public CommonAdControllerCenter(Context context) {
        this.context = context;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setViewPrepareListener(ViewPrepareListener listener) {
        this.viewPrepareListener = listener;
    }

    public void setPlayListener(PlayListener listener) {
        this.playListener = listener;
    }

    public void setPreloadListener(PreloadListener listener) {
        this.preloadListener = listener;
    }

    /** Mutes audio and video elements of the ad page once it has loaded. */
    public void setDefaultMute(boolean mute) {
        this.defaultMute = mute;
        // Before the page has loaded there is nothing to mute; onPageFinished injects the script
        // then.
        if (mute && webView != null && pageLoaded) {
            webView.loadUrl(MUTE_MEDIA_JS);
        }
    }

    /**
     * True: the view is handed to the listener only after the page has loaded (banners that must
     * not show a blank frame). False: it is handed over right away and fills in while loading.
     */
    public void setBannerNeedPrepareView(boolean needPrepareView) {
        this.bannerNeedPrepareView = needPrepareView;
    }

    /** Whether an ad page has loaded and can be shown. */
    public boolean isReady() {
        return webView != null && pageLoaded && !failed && !destroyed;
    }

    /** Html ads need no download, so every html ad in the list counts as preloaded. */
    public void preloadAds(List<Ad> ads) {
        int ready = 0;
        if (ads != null) {
            for (Ad ad : ads) {
                if (isHtmlAd(ad)) {
                    ready++;
                }
            }
        }
        if (preloadListener != null) {
            preloadListener.onPreloaded(ready);
        }
    }

    public void prepareAd(final Ad ad) {
        // Each call starts from scratch: the previous page is torn down and every flag is reset,
        // so the state of an earlier ad never carries over. This also clears destroyed, but
        // destroy() has already dropped the listeners.
        releaseWebView();
        currentAd = ad;
        pageLoaded = false;
        failed = false;
        impressionReported = false;
        destroyed = false;
        // Failure sets failed, so a late onPageFinished can never mark this ad loaded.
        if (ad == null || !isHtmlAd(ad)) {
            DigestMethod.log(TAG, "prepareAd: not an html ad");
            notifyFailed(InternalAdError.MEDIA_TYPE_ERROR.getErrorCode());
            return;
        }
        try {
            webView = new BaseHtmlWebView(context);
        } catch (RuntimeException e) {
            // The WebView package can be missing or updating.
            DigestMethod.log(TAG, "prepareAd: no web view: " + e.getMessage());
            notifyFailed(InternalAdError.EXCEPTION_ERROR.getErrorCode());
            return;
        }
        webView.enableTouchHandling();
        webView.setWebViewClient(new AdWebViewClient());
        // Attach can happen again after reparenting; reportImpression counts only the first time
        // for each prepareAd.
        webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                reportImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        webView.loadHtml(ad.getHtml());
        // In this mode onPageFinished never hands the view over again, because it checks the same
        // flag.
        if (!bannerNeedPrepareView && viewPrepareListener != null) {
            viewPrepareListener.onViewPrepared(webView);
        }
    }

    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void destroy() {
        destroyed = true;
        releaseWebView();
        viewPrepareListener = null;
        playListener = null;
        preloadListener = null;
    }

    private void releaseWebView() {
        if (webView != null) {
            // A view can have only one parent, so it is removed before destroy() to leave no dead
            // view in the host's layout.
            if (webView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    private static boolean isHtmlAd(Ad ad) {
        if (ad == null || TextUtils.isEmpty(ad.getHtml())) {
            return false;
        }
        if (ad.getResType() == Ad.RES_TYPE_HTML) {
            return true;
        }
        // Only the first 5 characters are compared, ignoring case. Example: "  <vast version=..."
        // trims to "<vast...", which is not html; "<div>" is html.
        String html = ad.getHtml().trim();
        return html.startsWith("<") && !html.regionMatches(true, 0, "<VAST", 0, 5)
                && !html.regionMatches(true, 0, "<?xml", 0, 5);
    }

    private void reportImpression() {
        if (impressionReported || currentAd == null || destroyed) {
            return;
        }
        impressionReported = true;
        // The ad is captured now, so a later prepareAd cannot change which ad the background
        // report names.
        final Ad ad = currentAd;
        // The report runs off the calling thread; the listener is notified at once without waiting
        // for it.
        app.network.AsyncRunner.run(new Runnable() {
            @Override
            public void run() {
                AdShowReporter.report(posId, ad);
            }
        });
        if (viewPrepareListener != null) {
            viewPrepareListener.onImpression();
        }
    }

    private void notifyFailed(int code) {
        failed = true;
        if (viewPrepareListener != null) {
            viewPrepareListener.onViewPrepareFailed(code);
        }
    }

    /** Opens a tapped link outside the ad; false when nothing can open it. */
    private boolean openClick(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // NEW_TASK lets the browser start even when context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DigestMethod.log(TAG, "no activity for " + url);
            return false;
        }
        // The click is reported only after an activity was actually started.
        AdEventReporter.report(Const.Event.CLICKED, currentAd, posId, 0, 0L);
        if (viewPrepareListener != null) {
            viewPrepareListener.onAdClick();
        }
        return true;
    }

    private final class AdWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The listeners get at most one prepared and one played call for each prepareAd, and
            // none after a failure or destroy.
            if (failed || destroyed || pageLoaded) {
                return;
            }
            pageLoaded = true;
            if (defaultMute) {
                // Muting has to wait until the page's media elements exist.
                view.loadUrl(MUTE_MEDIA_JS);
            }
            if (bannerNeedPrepareView && viewPrepareListener != null) {
                viewPrepareListener.onViewPrepared(view);
            }
            if (playListener != null) {
                playListener.onPlayed();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only navigation caused by the user's tap leaves the ad; scripted redirects are
            // blocked.
            if (webView != null && webView.isClicked()) {
                // The flag is cleared so that one tap opens at most one link.
                webView.resetClicked();
                openClick(url);
            }
            // Returning true for every url keeps all navigation out of the WebView; tapped urls
            // are opened externally instead.
            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Errors after the page has loaded are ignored; only a failure before load fails
            // preparation.
            if (!pageLoaded) {
                DigestMethod.log(TAG, "ad page failed: " + description);
                notifyFailed(InternalAdError.EXCEPTION_ERROR.getErrorCode());
            }
        }
    }
}
