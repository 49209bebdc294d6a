package f.k.webview.callback;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTCommandDispatcher;

/**
 * What a page's owner decides about it: links and schemes it handles itself, downloads, and the
 * page's loading events. The web view calls the framework's names below; each passes to the
 * owner's method of the same job.
 */
public interface CommonWebViewListener {

    /** True: the owner handles the app's own scheme link (mtcommand://…). */
    boolean shouldOverrideUrl(CommonWebView webView, Uri uri);

    /** True: the owner injects the page's start-up script itself. */
    boolean shouldIntercept(CommonWebView webView);

    /** True: the owner handles a link of a scheme the web view does not know. */
    boolean onHandleUri(CommonWebView webView, Uri uri);

    /** True: the owner takes over the download. */
    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                            long contentLength);

    /**
     * These three share their names with the framework's, so no default passes them on.
     */
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    default boolean onInterceptScheme(CommonWebView webView, Uri uri) {
        return shouldOverrideUrl(webView, uri);
    }

    default boolean onInterceptInitJs(CommonWebView webView) {
        return shouldIntercept(webView);
    }

    /** A command of the app's scheme that no script answered is not the owner's to load: the web view client ends it. */
    default boolean onUnknownScheme(CommonWebView webView, Uri uri) {
        // Short-circuits: onHandleUri is never called for a command URL, which always returns
        // false here.
        return !MTCommandDispatcher.isMTCommandUrl(uri.toString()) && onHandleUri(webView, uri);
    }

    default boolean onDownloadFile(String url, String userAgent, String contentDisposition, String mimeType,
                                   long contentLength) {
        return onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
    }

    /**
     * Page success reaches the owner as onPageFinished.
     */
    default void onPageSuccess(WebView view, String url) {
        onPageFinished(view, url);
    }
}
