/*
 * A thin static wrapper over android.util.Log that fixes the tag. Each method is a direct Log call
 * and does no level filtering of its own.
 */
package com.renvozo.libmtsns.framwork.util;

import android.util.Log;

/**
 * The share library's log, under the tag "SNS".
 */
public final class SNSLog {
    private static final String TAG = "SNS";

    /**
     * Private, so the class is used only through its static methods.
     */
    private SNSLog() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
