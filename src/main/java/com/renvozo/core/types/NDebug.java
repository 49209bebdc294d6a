package com.renvozo.core.types;

import android.util.Log;

/**
 * Log of the image engines, under one tag unless a tag is given. Debug output is off until
 * setDebug(true); errors and infos always go out.
 */
public class NDebug {

    public static final String TAG = "mtimage";

    private static boolean debug = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Only debug output checks the flag; i and e always log.
     */
    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null msg into "null", since Log does not take a null message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
