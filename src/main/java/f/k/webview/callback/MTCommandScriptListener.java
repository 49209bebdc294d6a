package f.k.webview.callback;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.RequestConfig;
import com.renvozo.webview.mtscript.ScriptResponse;

import java.util.HashMap;

/**
 * What the page scripts (mtcommand://…) ask of the app: requests, downloads, album and camera,
 * sharing, statistics and the loading state. The script classes call the framework's names below;
 * each passes to the app's handler method of the same job.
 */
public interface MTCommandScriptListener {

    /**
     * Implementations get the page's request headers in params; see requestGet.
     */
    String doHttpGet(Context context, String url, HashMap<String, String> params, RequestConfig config);

    String doHttpPost(Context context, String url, HashMap<String, String> params,
                      HashMap<String, String> extras, RequestConfig config);

    void downloadFile(Context context, String url, String savePath, FileCallback fileCallback);

    void logEvent(Context context, String eventId, HashMap<String, String> params);

    boolean onOpenAlbum(Context context, String params);

    boolean onOpenCamera(Context context, String params);

    void onOpenUrl(Context context, boolean openExternal, String url, String downloadUrl,
                   ScriptResponse scriptResponse);

    /** A script reports something about the page (an error loading data, …). */
    void onPageEvent(Context context, WebView webView, String data);

    void onShare(Context context, String url, String title, String text, String type,
                 ResultCallback resultCallback);

    void onShareEnabled(Context context, boolean enabled);

    void onShareMedia(Context context, String text, String mediaPath, int mode, ResultCallback resultCallback);

    /** The page shows or hides its loading state. */
    void onStateChanged(Context context, boolean state);

    default String requestGet(Activity activity, String url, HashMap<String, String> headers, RequestConfig config) {
        // The script's headers arrive as doHttpGet's params.
        return doHttpGet(activity, url, headers, config);
    }

    default String requestPost(Activity activity, String url, HashMap<String, String> headers,
                               HashMap<String, String> params, RequestConfig config) {
        // Swapped on purpose: the script's params become doHttpPost's params and its headers
        // become the extras.
        return doHttpPost(activity, url, params, headers, config);
    }

    default void onWebViewLogEvent(Activity activity, String eventId, HashMap<String, String> params) {
        logEvent(activity, eventId, params);
    }

    default void onOpenWebViewActivity(Activity activity, boolean isLocal, String url, String params,
                                       ScriptResponse scriptResponse) {
        // Arguments pass by position: isLocal becomes openExternal and the params string becomes
        // downloadUrl.
        onOpenUrl(activity, isLocal, url, params, scriptResponse);
    }

    default void sharePageInfo(Activity activity, String imageUrl, String title, String content, String link,
                               ResultCallback resultCallback) {
        // onShare takes the link first; arguments are passed in onShare's order.
        onShare(activity, link, title, content, imageUrl, resultCallback);
    }

    default void onWebViewSharePhoto(Activity activity, String title, String image, int type,
                                     ResultCallback resultCallback) {
        // title becomes the text, image the media path and type the mode.
        onShareMedia(activity, title, image, type, resultCallback);
    }

    default void showRequestError(Activity activity, CommonWebView webView, String url) {
        // The failing url reaches the owner as the event data.
        onPageEvent(activity, webView, url);
    }

    /**
     * All three loading callbacks end in onStateChanged, so the owner handles one method.
     */
    default void onWebViewLoading(Context context, boolean show) {
        onStateChanged(context, show);
    }

    default void onWebViewLoadingStateChanged(Activity activity, boolean show) {
        onStateChanged(activity, show);
    }

    default void showLoading(Activity activity, boolean show) {
        onStateChanged(activity, show);
    }

    /** An Android web view does not bounce past its ends, so there is nothing to switch. */
    default void onWebViewBouncesEnableChanged(Activity activity, boolean enabled) {
    }

    interface FileCallback {
        void onSuccess();

        void onError();
    }

    /** The result of a share the page asked for. */
    interface ResultCallback {
        void onSuccess();

        /**
         * A failed share is ignored unless overridden.
         */
        default void onFailure() {
        }

        /** The share type or platform the user picked. */
        default void onResult(String type) {
            // Passes to onShareResult, whose default also ignores it.
            onShareResult(type);
        }

        default void onShareResult(String platformCode) {
        }
    }
}
