package com.sdk.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.network.SdkLog;

/**
 * The ad SDK's settings, set by AdxManagerFactory.init: the app context, test mode, the app's
 * channel (manifest meta-data "channel") and the user's CCPA choice, sent with each ad request
 * as the IAB us_privacy string.
 */
public final class ApiConfig {

    private static final String TAG = "ApiConfig";

    private static Context context;
    private static boolean testMode;
    private static boolean debugOn;
    /**
     * Until setCCPALocationApproximately is called, data sale counts as allowed and the string is
     * "1YNN".
     */
    private static boolean dataSaleAllowed = true;
    /**
     * Because the field is volatile, a tag set on one thread is seen by other threads.
     */
    private static volatile String testVastTag;

    private ApiConfig() {
    }

    static void init(Context appContext, boolean test) {
        // Only the application context is kept, so the static field holds no activity.
        context = appContext.getApplicationContext();
        testMode = test;
    }

    static void setDebugOn(boolean on) {
        debugOn = on;
    }

    static void setDataSaleAllowed(boolean allowed) {
        dataSaleAllowed = allowed;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    /**
     * A VAST tag (document or url) that replaces every video ad's own tag in test mode, so a
     * creative can be checked without serving it.
     */
    public static void setTestVastTag(String tag) {
        testVastTag = tag;
    }

    public static String getTestVastTag() {
        return testVastTag;
    }

    public static String getChannel() {
        // Before init the channel is "".
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none. The value may be a number, so it
            // goes through String.valueOf.
            Object channel = info.metaData != null ? info.metaData.get("channel") : null;
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** "1YNN" when the user allows the sale of their data, "1YYN" when they opted out. */
    public static String getUsPrivacy(Context context) {
        // The IAB positions are version 1, notice given Y, opt-out of sale Y or N, and LSPA N.
        return "1Y" + (dataSaleAllowed ? "N" : "Y") + "N";
    }

    /** Records how loading a position's ads went (code 200 success; type 0 from cache, 1 network). */
    public static void reportLoad(String posId, int code, long durationMillis, int type) {
        if (debugOn) {
            // Any type other than 0 is printed as network.
            SdkLog.debug(TAG, "load posid=" + posId + " code=" + code + " duration=" + durationMillis
                    + " type=" + (type == 0 ? "cache" : "network"));
        }
    }
}
