package com.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Starts the ad SDK and passes it the app's choices: test mode, debug logging, the user's
 * privacy choices (compliance, CCPA).
 */
public final class AdxManagerFactory {

    private static boolean complianceOpen;
    private static boolean approximateLocation;

    private AdxManagerFactory() {
    }

    /** test: ads from the test server; warmUp: prepare the web view ads are shown in. */
    public static void init(Context context, boolean test, boolean warmUp) {
        // init must run first: the warm-up reads the context it stores.
        ApiConfig.init(context, test);
        if (warmUp) {
            tryToRunIfPossibleDetectWebView();
        }
    }

    /** Whether the privacy compliance mode (GDPR) limits what is collected. */
    public static void openCompliance(Context context, boolean open) {
        complianceOpen = open;
    }

    public static boolean isComplianceOpen() {
        return complianceOpen;
    }

    public static void setDebugOn(boolean on) {
        ApiConfig.setDebugOn(on);
    }

    /**
     * The user's CCPA choice: with approximateLocation only a coarse location is sent, and
     * dataSaleAllowed goes into the us_privacy string.
     */
    public static void setCCPALocationApproximately(Context context, boolean approximate, boolean dataSaleAllowed) {
        approximateLocation = approximate;
        ApiConfig.setDataSaleAllowed(dataSaleAllowed);
    }

    public static boolean isLocationApproximate() {
        return approximateLocation;
    }

    /** Creates a web view once on the main thread, so the first ad page opens without delay. */
    public static void tryToRunIfPossibleDetectWebView() {
        final Context context = ApiConfig.getContext();
        // Before init there is no context, and the warm-up does nothing.
        if (context == null) {
            return;
        }
        // The post runs the creation on the main thread, so this may be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The view is destroyed at once; only its creation matters for the warm-up.
                    new WebView(context).destroy();
                } catch (RuntimeException e) {
                    // No web view on this device: ads that need one will fail when shown.
                }
            }
        });
    }
}
