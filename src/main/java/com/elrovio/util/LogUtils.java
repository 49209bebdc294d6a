package com.elrovio.util;

import android.util.Log;

import androidx.annotation.Nullable;

/** Debug logging, switched on and off with {@link #setEnabled}. */
public final class LogUtils {

    private static final String DEFAULT_TAG = "BeautyPlus";
    /**
     * Logging starts on. volatile lets setEnabled on one thread be seen by loggers on others
     * without locking.
     */
    private static volatile boolean enabled = true;

    private LogUtils() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Logs msg at debug level under tag (the default tag when tag is empty). */
    public static void printLog(@Nullable String msg, @Nullable String tag) {
        if (!enabled) {
            return;
        }
        // String.valueOf logs a null msg as the text "null".
        Log.d(tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, String.valueOf(msg));
    }

    public static void printLog(@Nullable String msg) {
        printLog(msg, null);
    }

    /**
     * Logs msg under tag; a Throwable passed as extra is logged with it. The last two arguments
     * are the default-argument mask and marker of Kotlin callers and are ignored.
     */
    public static void log(@Nullable String msg, @Nullable String tag, @Nullable Object extra, int mask, @Nullable Object marker) {
        if (!enabled) {
            return;
        }
        String t = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
        if (extra instanceof Throwable) {
            Log.d(t, String.valueOf(msg), (Throwable) extra);
        } else if (extra != null) {
            // Other extras are appended after a space; for example, ("size", tag, 3) logs "size
            // 3".
            Log.d(t, msg + " " + extra);
        } else {
            Log.d(t, String.valueOf(msg));
        }
    }

    public static void log(@Nullable String msg, @Nullable String tag) {
        // The zero mask and null marker are ignored by the five-argument form.
        log(msg, tag, null, 0, null);
    }
}
