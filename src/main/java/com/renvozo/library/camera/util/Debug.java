/*
 * Writes info, warning and statistics lines straight to the Android log under the caller's tag.
 * Output depends on ThrottledCameraLog's debug flag, with no throttling.
 */
package com.renvozo.library.camera.util;

import android.util.Log;

/**
 * Logs of the camera statistics, written only while the camera log is on.
 */
public class Debug {

    public static boolean isEnabled() {
        return ThrottledCameraLog.isDebugEnabled();
    }

    public static void logInfo(String tag, String msg) {
        if (isEnabled()) {
            Log.i(tag, msg);
        }
    }

    public static void logWarning(String tag, String msg) {
        if (isEnabled()) {
            Log.w(tag, msg);
        }
    }

    public static void logStatistics(String tag, String msg) {
        if (isEnabled()) {
            Log.d(tag, "[statistics] " + msg);
        }
    }
}
