/*
 * Wraps one TagLogger, created at class load, behind static methods that write every message under
 * a single fixed tag, with the caller's tag in brackets at the front of the message. The info,
 * debug and warn paths each compare the time since lastLogTime with their throttle and move that
 * mark only when they write. The error paths skip the throttle and leave lastLogTime untouched.
 * setDebugEnabled gates the info and error output, and the alias methods at the end only forward.
 */
package com.renvozo.library.camera.util;

import com.renvozo.library.log.AndroidLogPrinter;
import com.renvozo.library.log.TagLogger;
import com.res.ANRTrace;

/**
 * A simple log utility intended to reduce the unnecessary eat-resources repetitive logs
 */
public class ThrottledCameraLog {

    /**
     * Shared by every level, so a recent log of any level can suppress a throttled message of
     * another.
     */
    private static long lastLogTime;
    private static boolean debugEnabled;
    private static final TagLogger logger;

    static {
        ANRTrace.e(45138);
        // Logging is off until setDebugEnabled(true).
        debugEnabled = false;
        logger = new TagLogger(new AndroidLogPrinter());
        ANRTrace.a(45138);
    }

    public static void info(final String tag, final String msg) {
        ANRTrace.e(45128);
        // A throttle of 0 logs whenever the clock has not moved backwards.
        infoThrottled(tag, msg, 0);
        ANRTrace.a(45128);
    }

    public static void infoThrottled(final String tag, final String msg,
        long throttleMilli) {
        ANRTrace.e(45130);
        if (debugEnabled) {
            // lastLogTime starts at 0 and now is wall-clock milliseconds, so the first message
            // after class load passes unless the throttle exceeds the current epoch time.
            long now = System.currentTimeMillis();
            // Example: with a 500 ms throttle and the last write at 1000 ms, a call at 1300 ms is
            // dropped and one at 1500 ms passes. A dropped call leaves lastLogTime as it was, so
            // suppressed messages never push the window back.
            if (now - lastLogTime >= throttleMilli) {
                lastLogTime = now;
                // Info messages are written through the logger's debug level.
                logger.debug("MTCameraSDK", "[" + tag + "] " + msg);
            }
        }
        ANRTrace.a(45130);
    }

    /**
     * A null message is logged as "[tag] null".
     */
    public static void infoException(String tag, Throwable tr) {
        ANRTrace.e(45129);
        infoThrottled(tag, tr.getMessage(), 0);
        ANRTrace.a(45129);
    }

    public static void debug(final String tag, final String msg) {
        ANRTrace.e(45134);
        debugThrottled(tag, msg, 0);
        ANRTrace.a(45134);
    }

    /**
     * Ignores debugEnabled and writes at error level. Callers check isDebugEnabled themselves.
     */
    public static void debugThrottled(final String tag, final String msg,
        long throttleMilli) {
        ANRTrace.e(45137);
        long now = System.currentTimeMillis();
        if (now - lastLogTime >= throttleMilli) {
            lastLogTime = now;
            logger.error("MTCameraSDK", "[" + tag + "] " + msg);
        }
        ANRTrace.a(45137);
    }

    /**
     * The error paths never read or set lastLogTime, so they are not throttled and do not hold
     * back a following throttled message.
     */
    public static void errorWithThrowable(final String tag, final String msg, Throwable tr) {
        ANRTrace.e(45136);
        if (debugEnabled) {
            logger.error("MTCameraSDK", "[" + tag + "] " + msg, tr);
        }
        ANRTrace.a(45136);
    }

    public static void errorException(final String tag, final Throwable throwable) {
        ANRTrace.e(45135);
        if (debugEnabled) {
            // The message is only the bracketed tag, and the throwable carries the detail.
            logger.error("MTCameraSDK", "[" + tag + "] ", throwable);
        }
        ANRTrace.a(45135);
    }

    public static boolean isDebugEnabled() {
        ANRTrace.e(45127);
        boolean enabled = debugEnabled;
        ANRTrace.a(45127);
        return enabled;
    }

    public static TagLogger getLogger() {
        ANRTrace.e(45126);
        TagLogger tagLogger = logger;
        ANRTrace.a(45126);
        return tagLogger;
    }

    /**
     * Also switches TraceUtils, so both follow one flag.
     */
    public static void setDebugEnabled(final boolean enabled) {
        ANRTrace.e(45125);
        debugEnabled = enabled;
        TraceUtils.setEnabled(enabled);
        ANRTrace.a(45125);
    }

    public static void warn(String tag, String msg) {
        ANRTrace.e(45131);
        warnThrottled(tag, msg, 0);
        ANRTrace.a(45131);
    }

    /**
     * Like debugThrottled, this logs even when debug is disabled.
     */
    public static void warnThrottled(String tag, String msg, int throttleMilli) {
        ANRTrace.e(45133);
        long now = System.currentTimeMillis();
        // The throttle is an int here, unlike the long taken by the info and debug variants, and
        // it is widened for the comparison.
        if (now - lastLogTime >= throttleMilli) {
            lastLogTime = now;
            logger.warn("MTCameraSDK", "[" + tag + "] " + msg);
        }
        ANRTrace.a(45133);
    }

    public static void warnException(String tag, Throwable tr) {
        ANRTrace.e(45132);
        // A throwable with no message is written as "[tag] null", as with infoException.
        warnThrottled(tag, tr.getMessage(), 0);
        ANRTrace.a(45132);
    }

    // The names below are the ones the camera code logs under; each goes to the matching call above.

    public static boolean isEnabled() {
        // isEnabled, isLoggable and isDebug all return the same debugEnabled value.
        return isDebugEnabled();
    }

    public static boolean isLoggable() {
        return isDebugEnabled();
    }

    public static boolean isDebug() {
        return isDebugEnabled();
    }

    public static void setEnabled(boolean enabled) {
        setDebugEnabled(enabled);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void infoWithDuration(String tag, String msg, long durationMs) {
        // Example: msg "open" with 12 gives "open cost:12ms".
        info(tag, msg + " cost:" + durationMs + "ms");
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debugWithDuration(String tag, String msg, long durationMs) {
        debug(tag, msg + " cost:" + durationMs + "ms");
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }

    public static void warnWithLevel(String tag, String msg, int throttleMilli) {
        warnThrottled(tag, msg, throttleMilli);
    }

    public static void error(String tag, String msg) {
        // Passes a null throwable, so only the message is written.
        errorWithThrowable(tag, msg, null);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void error(String tag, Throwable tr) {
        errorException(tag, tr);
    }

    public static void logError(String tag, Throwable tr) {
        errorException(tag, tr);
    }

    public static void logException(String tag, Throwable tr) {
        errorException(tag, tr);
    }

    public static void exception(String tag, Throwable tr) {
        errorException(tag, tr);
    }

    public static void logThrowable(String tag, Throwable tr) {
        errorException(tag, tr);
    }

    public static void errorFromThrowable(String tag, Throwable tr) {
        errorException(tag, tr);
    }

    public static void printStackTrace(String tag, Throwable tr) {
        // Writes through errorException, so nothing is printed to standard error and output
        // depends on debugEnabled.
        errorException(tag, tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        errorWithThrowable(tag, msg, tr);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        errorWithThrowable(tag, msg, tr);
    }

    public static void errorWithCause(String tag, String msg, Throwable tr) {
        errorWithThrowable(tag, msg, tr);
    }

    public static void warn(String tag, Throwable tr) {
        warnException(tag, tr);
    }
}
