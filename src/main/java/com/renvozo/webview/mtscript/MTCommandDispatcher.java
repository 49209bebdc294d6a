/*
 * Turns "mtcommand" URLs from a web view into script objects and runs them. The URI scheme is
 * checked first, then the host picks a script class, with case ignored. handleCommand attaches the
 * listener and either executes the script or, when the script reports it is ready and the same
 * script class ran less than 500 ms earlier, counts the command as handled without running it. The
 * URL and view-less entry points both lead into handleCommand. Call times live in a static map
 * shared by every call and guarded by the class lock.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.webview.core.CommonWebView;
import com.res.ANRTrace;

import f.k.webview.callback.MTCommandScriptListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 调度mtcommand命令的分发类
 */
public class MTCommandDispatcher {

    public static final String SCHEME = "mtcommand";

    /**
     * Returns null when the URI is null, its scheme is not exactly "mtcommand", or its host is
     * empty or not recognised.
     */
    public static BaseMTScript getScriptForUri(Activity activity, CommonWebView webView, Uri uri) {
        ANRTrace.e(60236);
        BaseMTScript result = null;

        String scheme = uri == null ? null : uri.getScheme();
        if (scheme != null && SCHEME.equals(scheme)) {
            result = getScriptForHost(activity, webView, uri);
        }

        ANRTrace.a(60236);
        return result;
    }

    /**
     * Returns false when no script matches, true for a throttled command, and otherwise whatever
     * execute returns.
     */
    public static boolean handleCommand(Activity activity, CommonWebView webView, Uri uri,
            MTCommandScriptListener listener) {
        ANRTrace.e(60234);
        BaseMTScript script = getScriptForUri(activity, webView, uri);
        boolean handled = false;
        if (script != null) {
            script.setCommandHandler(listener);
            // Because of short-circuit evaluation, isThrottled runs and records a time only for
            // ready scripts. The key is the class name, so throttling applies per script type:
            // "getproxy" followed by "postproxy" within 500 ms counts as a repeat, since both map
            // to MTCommandRequestProxyScript.
            if (script.isReady() && isThrottled(script.getClass().getName())) {
                handled = true;
            } else {
                handled = script.execute();
            }
        }
        ANRTrace.a(60234);
        return handled;
    }

    /**
     * A null or empty URL returns false without being parsed.
     */
    public static boolean handleCommandUrl(Activity activity, CommonWebView webView, String url,
            MTCommandScriptListener listener) {
        ANRTrace.e(60234);
        if (!TextUtils.isEmpty(url)) {
            boolean handled = handleCommand(activity, webView, Uri.parse(url), listener);
            ANRTrace.a(60234);
            return handled;
        }
        ANRTrace.a(60234);
        return false;
    }

    /**
     * Passes a null web view, so any script reached this way gets no view.
     */
    public static boolean handleCommandWithoutView(Activity activity, String url, MTCommandScriptListener listener) {
        ANRTrace.e(60234);
        boolean handled = handleCommandUrl(activity, null, url, listener);
        ANRTrace.a(60234);
        return handled;
    }

    /**
     * Only checks the text prefix and does not parse the URL; the match is case-sensitive, unlike
     * the host lookup.
     */
    public static boolean isMTCommandUrl(String url) {
        ANRTrace.e(60235);
        boolean result = !TextUtils.isEmpty(url) && url.startsWith(SCHEME);
        ANRTrace.a(60235);
        return result;
    }

    private static BaseMTScript getScriptForHost(Activity activity, CommonWebView webView, Uri uri) {
        ANRTrace.e(60237);

        BaseMTScript mtScript = null;

        // getHost returns null for opaque URIs such as "mtcommand:foo", and the empty check below
        // covers that case.
        String host = uri.getHost();

        if (TextUtils.isEmpty(host)) {
            ANRTrace.a(60237);
            return null;
        }

        // Hosts are compared ignoring case, the first match in this chain wins, and several hosts
        // can map to the same script class.
        if (host.equalsIgnoreCase("closeWebview")) {
            mtScript = new CloseWebviewScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("getNetwork")) {
            mtScript = new GetNetworkScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("getproxy") || host.equalsIgnoreCase("postproxy") ||
                host.equalsIgnoreCase("mtgetproxy") || host.equalsIgnoreCase("mtpostproxy")) {
            mtScript = new MTCommandRequestProxyScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("localstorageget") || host.equalsIgnoreCase("localstorageset")) {
            mtScript = new MTCommandStorageScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("openapp")) {
            mtScript = new MTCommandOpenAppScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("link")) {
            mtScript = new MTCommandOpenWebViewScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("count")) {
            mtScript = new MTCommandCountScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("sharePageInfo")) {
            mtScript = new MTCommandSharePageInfoScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("saveImage")) {
            mtScript = new MTCommandDownloadImageScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("downloadmodule")) {
            mtScript = new MTCommandDownloadModularScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("loading")) {
            mtScript = new MTCommandLoadingScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("goBack")) {
            mtScript = new GoBackScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("getImageBase64")) {
            mtScript = new MTCommandImageBase64GetScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("openPhotoLibrary")) {
            mtScript = new MTCommandOpenAlbumScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("openCamera")) {
            mtScript = new MTCommandOpenCameraScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("sharePhoto")) {
            mtScript = new MTCommandSharePhotoScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("setWebViewBouncesEnabled")) {
            mtScript = new MTCommandBouncesEnabledScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("drawImage")) {
            mtScript = new MTCommandDrawImageScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("countPage")) {
            mtScript = new MTCommandCountPageScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("broadcast")) {
            mtScript = new MTCommandBroadcastScript(activity, webView, uri);
        } else if (host.equalsIgnoreCase("setTitle")) {
            mtScript = new MTCommandSetTitleScript(activity, webView, uri);
        }

        ANRTrace.a(60237);
        return mtScript;
    }

    /**
     * Keyed by script class name and holding the last call time in milliseconds; entries are added
     * and overwritten but never removed.
     */
    private static Map<String, Long> LAST_CALL_TIMES;
    /**
     * Throttle window in milliseconds.
     */
    private static final long THROTTLE = 500;

    static {
        ANRTrace.e(60238);
        LAST_CALL_TIMES = new HashMap<String, Long>();
        ANRTrace.a(60238);
    }

    /**
     * Returns true when the same key was seen less than THROTTLE ms ago; always records the current call time.
     */
    public static boolean isThrottled(String key) {
        synchronized (MTCommandDispatcher.class) {
            ANRTrace.e(60233);
            boolean isThrottled = false;
            Long last = LAST_CALL_TIMES.get(key);
            if (last != null) {
                long current = System.currentTimeMillis();
                // With last=1000, current=1300 gives 300, which is throttled; current=1500 gives
                // 500, which is not. A negative difference, from the clock moving backwards, is
                // never throttled.
                if (current - last >= 0 && current - last < THROTTLE) {
                    //throttled
                    isThrottled = true;
                }
            }
            // Stores a fresh clock reading, not the one used above, and stores it even for a
            // throttled call, so steady repeats under 500 ms apart stay throttled.
            LAST_CALL_TIMES.put(key, System.currentTimeMillis());
            ANRTrace.a(60233);
            return isThrottled;
        }
    }
}
