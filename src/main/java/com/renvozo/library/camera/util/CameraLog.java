package com.renvozo.library.camera.util;

import com.res.ANRTrace;

/**
 * 用于控制MTCamera 库内的日志，只有打开开关后才会输出日志。
 */
public class CameraLog {
    /**
     * Logging stays off until setEnabled(true) is called; every output method checks this flag
     * before forwarding to ThrottledCameraLog.
     */
    private static boolean enabled;

    static {
        ANRTrace.e(46955);
        enabled = false;
        ANRTrace.a(46955);
    }

    public static void setEnabled(boolean enable) {
        ANRTrace.e(46943);
        enabled = enable;
        ANRTrace.a(46943);
    }

    /**
     * True only when this switch is on and ThrottledCameraLog also reports itself loggable, so callers can
     * skip building costly messages.
     */
    public static boolean isLoggable() {
        ANRTrace.e(46944);
        boolean z = enabled && ThrottledCameraLog.isLoggable();
        ANRTrace.a(46944);
        return z;
    }

    public static void info(String tag, String text) {
        ANRTrace.e(46945);
        infoWithDuration(tag, text, 0);
        ANRTrace.a(46945);
    }

    /**
     * Logs only the throwable's message, so the stack trace is dropped; a null throwable throws
     * before the enabled check.
     */
    public static void infoFromThrowable(String tag, Throwable throwable) {
        ANRTrace.e(46946);
        infoWithDuration(tag, throwable.getMessage(), 0);
        ANRTrace.a(46946);
    }

    /**
     * Unlike isLoggable, this checks only the local switch and leaves any further filtering to
     * ThrottledCameraLog.
     */
    public static void infoWithDuration(String tag, String text, long duration) {
        ANRTrace.e(46947);
        if (enabled) {
            ThrottledCameraLog.infoWithDuration(tag, text, duration);
        }
        ANRTrace.a(46947);
    }

    public static void warn(String tag, String text) {
        ANRTrace.e(46948);
        warnWithLevel(tag, text, 0);
        ANRTrace.a(46948);
    }

    /**
     * Same as warn but uses the throwable's message; a null throwable throws even when logging is
     * off.
     */
    public static void warnFromThrowable(String tag, Throwable throwable) {
        ANRTrace.e(46949);
        warnWithLevel(tag, throwable.getMessage(), 0);
        ANRTrace.a(46949);
    }

    public static void warnWithLevel(String tag, String text, int level) {
        ANRTrace.e(46950);
        if (enabled) {
            ThrottledCameraLog.warnWithLevel(tag, text, level);
        }
        ANRTrace.a(46950);
    }

    public static void debug(String tag, String text) {
        ANRTrace.e(46951);
        debugWithDuration(tag, text, 0);
        ANRTrace.a(46951);
    }

    public static void errorFromThrowable(String tag, Throwable throwable) {
        ANRTrace.e(46952);
        if (enabled) {
            ThrottledCameraLog.errorFromThrowable(tag, throwable);
        }
        ANRTrace.a(46952);
    }

    public static void errorWithThrowable(String tag, String text, Throwable throwable) {
        ANRTrace.e(46953);
        if (enabled) {
            ThrottledCameraLog.errorWithThrowable(tag, text, throwable);
        }
        ANRTrace.a(46953);
    }

    public static void debugWithDuration(String tag, String text, long duration) {
        ANRTrace.e(46954);
        if (enabled) {
            ThrottledCameraLog.debugWithDuration(tag, text, duration);
        }
        ANRTrace.a(46954);
    }

    // The names below are the ones the camera code logs under; each goes to the matching call above.

    public static boolean isEnabled() {
        return isLoggable();
    }

    public static void log(String tag, String text) {
        info(tag, text);
    }

    public static void error(String tag, String text) {
        errorWithThrowable(tag, text, null);
    }

    public static void error(String tag, String text, Throwable throwable) {
        errorWithThrowable(tag, text, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        errorFromThrowable(tag, throwable);
    }
}
