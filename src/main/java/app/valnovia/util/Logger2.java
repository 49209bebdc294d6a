/*
 * Thin wrappers over android.util.Log. Each method maps to one level (debug, info or error) and
 * writes either under the shared TAG or under a tag the caller passes.
 */
package app.valnovia.util;

import android.util.Log;

/**
 * The subscription library's log, under the tag "ValnoVia" unless a tag is given.
 */
public final class Logger2 {
    /**
     * Tag for every overload that takes no tag argument.
     */
    private static final String TAG = "ValnoVia";

    private Logger2() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    /**
     * Same level as info(), but under the caller's tag.
     */
    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Exception e) {
        Log.e(TAG, message, e);
    }

    public static void error(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    /**
     * Like error(tag, message, e) without a throwable.
     */
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
