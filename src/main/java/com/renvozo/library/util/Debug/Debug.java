/*
 * Routes log messages to android.util.Log through one static level shared by every caller. write
 * drops anything below that level, and everything when the level is NONE. It then fills in the
 * default tag and the text "null" for missing values and picks the Log call that matches the
 * level. throwable logs at error level with the stack trace attached. Every other public method is
 * a one-line alias that fixes a level and, where it takes no tag, uses the default tag b.
 */
package com.renvozo.library.util.Debug;

import android.util.Log;

/**
 * The app's log facade: messages at or above the current level go to android.util.Log. Each level
 * has several names; the short ones are older names for the full ones beside them: z verbose
 * (trace), n debug (debug), X info (info), P and W warn (warn), m error (logError); a0, q, h, p and g
 * print a throwable (printThrowable).
 */
public class Debug {
    /** The tag used where a caller gives none. */
    public static String b = "Debug";

    /**
     * The constants run from most to least verbose, and allows compares their ordinals, so their
     * order is the filter order and NONE has to stay last.
     */
    public enum DebugLevel {
        VERBOSE, DEBUG, INFO, WARN, ERROR, NONE
    }

    /**
     * Starts at VERBOSE, so everything is logged until setDebugLevel is called; the value is
     * static and applies to all callers at once.
     */
    private static DebugLevel level = DebugLevel.VERBOSE;

    public static void setDebugLevel(DebugLevel debugLevel) {
        // A null level turns logging off instead of keeping the previous level.
        level = debugLevel == null ? DebugLevel.NONE : debugLevel;
    }

    public static DebugLevel getDebugLevel() {
        return level;
    }

    /**
     * Only NONE disables logging; any other level still lets at least ERROR through.
     */
    public static boolean isEnabled() {
        return level != DebugLevel.NONE;
    }

    private static boolean allows(DebugLevel wanted) {
        // With level WARN (ordinal 3), INFO (2) is dropped and ERROR (4) passes; the explicit NONE
        // test also blocks a write made at NONE itself, which the ordinal test alone would let
        // through (5 >= 5).
        return wanted.ordinal() >= level.ordinal() && level != DebugLevel.NONE;
    }

    private static String tagOf(String tag) {
        // A null tag falls back to b, which is read at call time and is public and non-final, so
        // reassigning it changes the tag for all later untagged calls.
        return tag == null ? b : tag;
    }

    private static String textOf(String text) {
        return text == null ? "null" : text;
    }

    public static void write(DebugLevel debugLevel, String tag, String text) {
        if (!allows(debugLevel)) {
            return;
        }
        String t = tagOf(tag);
        String s = textOf(text);
        // ERROR is the only level that reaches the default branch, because allows has already
        // rejected NONE, so the default branch means Log.e.
        switch (debugLevel) {
            case VERBOSE:
                Log.v(t, s);
                break;
            case DEBUG:
                Log.d(t, s);
                break;
            case INFO:
                Log.i(t, s);
                break;
            case WARN:
                Log.w(t, s);
                break;
            default:
                Log.e(t, s);
                break;
        }
    }

    public static void throwable(String tag, Throwable throwable) {
        if (allows(DebugLevel.ERROR)) {
            // Uses the same ERROR gate as write. The message is the throwable's own message, which
            // may itself be null and print as "null". The throwable is passed on so Log appends
            // its stack trace, and a null throwable still produces one line.
            Log.e(tagOf(tag), throwable == null ? "null" : String.valueOf(throwable.getMessage()), throwable);
        }
    }

    // verbose
    public static void z(String tag, String text) {
        write(DebugLevel.VERBOSE, tag, text);
    }

    public static void trace(String tag, String text) {
        write(DebugLevel.VERBOSE, tag, text);
    }

    // debug
    public static void n(String tag, String text) {
        write(DebugLevel.DEBUG, tag, text);
    }

    public static void d(String text) {
        // Like every untagged alias, this reads b at the moment of the call.
        write(DebugLevel.DEBUG, b, text);
    }

    public static void debug(String tag, String text) {
        write(DebugLevel.DEBUG, tag, text);
    }

    public static void logDebug(String tag, String text) {
        write(DebugLevel.DEBUG, tag, text);
    }

    public static void log(String tag, String text) {
        write(DebugLevel.DEBUG, tag, text);
    }

    public static void log(String text) {
        write(DebugLevel.DEBUG, b, text);
    }

    public static void logMessage(String text) {
        write(DebugLevel.DEBUG, b, text);
    }

    public static void print(String tag, String text) {
        write(DebugLevel.DEBUG, tag, text);
    }

    public static void print(String text) {
        write(DebugLevel.DEBUG, b, text);
    }

    public static void logWithTag(String tag, String text) {
        write(DebugLevel.DEBUG, tag, text);
    }

    // info
    public static void X(String tag, String text) {
        write(DebugLevel.INFO, tag, text);
    }

    public static void info(String tag, String text) {
        write(DebugLevel.INFO, tag, text);
    }

    public static void logInfo(String tag, String text) {
        write(DebugLevel.INFO, tag, text);
    }

    // warn
    public static void P(String tag, String text) {
        write(DebugLevel.WARN, tag, text);
    }

    public static void W(String text) {
        write(DebugLevel.WARN, b, text);
    }

    public static void warn(String tag, String text) {
        write(DebugLevel.WARN, tag, text);
    }

    public static void warn(String text) {
        write(DebugLevel.WARN, b, text);
    }

    public static void logWarning(String tag, String text) {
        write(DebugLevel.WARN, tag, text);
    }

    // error
    public static void e(String tag, String text) {
        write(DebugLevel.ERROR, tag, text);
    }

    public static void m(String text) {
        write(DebugLevel.ERROR, b, text);
    }

    public static void logError(String tag, String text) {
        write(DebugLevel.ERROR, tag, text);
    }

    public static void logError(String text) {
        write(DebugLevel.ERROR, b, text);
    }

    public static void assertLog(String tag, String text) {
        write(DebugLevel.ERROR, tag, text);
    }

    public static void error(String tag, String text, Throwable throwable) {
        // Writes two separate entries, the text and then the throwable, both at error level under
        // the same tag; turning the level to NONE silences both.
        write(DebugLevel.ERROR, tag, text);
        throwable(tag, throwable);
    }

    // throwables
    public static void a0(Throwable throwable) {
        // Every throwable alias without a tag logs under b; the tagged ones pass their tag on
        // unchanged, so null still falls back to b.
        throwable(b, throwable);
    }

    public static void q(Throwable throwable) {
        throwable(b, throwable);
    }

    public static void h(Throwable throwable) {
        throwable(b, throwable);
    }

    public static void p(String tag, Throwable throwable) {
        throwable(tag, throwable);
    }

    public static void g(String tag, Throwable throwable) {
        throwable(tag, throwable);
    }

    public static void logException(Throwable throwable) {
        throwable(b, throwable);
    }

    public static void logThrowable(Throwable throwable) {
        throwable(b, throwable);
    }

    public static void logError(Throwable throwable) {
        throwable(b, throwable);
    }

    public static void printStackTrace(Throwable throwable) {
        throwable(b, throwable);
    }

    public static void printException(Throwable throwable) {
        throwable(b, throwable);
    }

    public static void printThrowable(Throwable throwable) {
        throwable(b, throwable);
    }

    public static void traceThrowable(Throwable throwable) {
        throwable(b, throwable);
    }

    public static void printThrowable(String tag, Throwable throwable) {
        throwable(tag, throwable);
    }

    public static void logTaggedThrowable(String tag, Throwable throwable) {
        throwable(tag, throwable);
    }
}
