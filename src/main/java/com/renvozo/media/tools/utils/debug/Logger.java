/*
 * Writes media-tool log lines to android.util.Log under a default tag. Debug and verbose lines
 * depend on a flag that any thread can change at any time, while info, warn and error lines are
 * always written.
 */
package com.renvozo.media.tools.utils.debug;

import android.util.Log;

/**
 * The media tools' log, under one tag unless one is given. Debug and verbose output is off until
 * setDebug(true).
 */
public class Logger {

    private static final String TAG = "MediaTools";
    /**
     * Volatile, so a setDebug call on one thread is seen by logging on other threads without
     * locking.
     */
    private static volatile boolean debug = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void verbose(String msg) {
        if (debug) {
            Log.v(TAG, msg);
        }
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg) {
        info(msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Info under the media tools' tag; an older name of {@link #info(String)}.
     */
    public static void J(String msg) {
        info(msg);
    }

    /**
     * Goes through i(tag, msg), so it never depends on the debug flag.
     */
    public static void info(String tag, String msg) {
        i(tag, msg);
    }
}
