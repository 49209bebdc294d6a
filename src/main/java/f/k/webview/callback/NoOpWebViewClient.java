/*
 * Implements every CommonWebViewListener callback shown with an empty body. Each boolean callback
 * returns false and each void callback does nothing besides tracing, so it handles no URL, URI,
 * interception or download.
 */
package f.k.webview.callback;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.renvozo.webview.core.CommonWebView;
import com.res.ANRTrace;

public class NoOpWebViewClient implements CommonWebViewListener {
    /**
     * Returns false for every URL.
     */
    @Override
    public boolean shouldOverrideUrl(CommonWebView mCommonWebView, Uri url) {
        ANRTrace.enter(60420);
        ANRTrace.exit(60420);
        return false;
    }

    @Override
    public boolean shouldIntercept(CommonWebView view) {
        ANRTrace.enter(60417);
        ANRTrace.exit(60417);
        return false;
    }

    /**
     * Returns false for every URI.
     */
    @Override
    public boolean onHandleUri(CommonWebView view, Uri uri) {
        ANRTrace.enter(60419);
        ANRTrace.exit(60419);
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ANRTrace.enter(60421);
        ANRTrace.exit(60421);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ANRTrace.enter(60422);
        ANRTrace.exit(60422);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ANRTrace.enter(60423);
        ANRTrace.exit(60423);
    }

    /**
     * Returns false for every download regardless of its URL, type or length.
     */
    @Override
    public boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ANRTrace.enter(60418);
        ANRTrace.exit(60418);
        return false;
    }

}
