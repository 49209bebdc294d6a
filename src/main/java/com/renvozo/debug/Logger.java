/*
 * Filters the engine's log calls by one shared level and forwards the calls that pass to a single
 * LogPrinter, with no throwable. Each level method checks on() first, so a filtered call never
 * reaches the printer.
 */
package com.renvozo.debug;

/**
 * The media engine's log: messages at or above the current level go to LogPrinter, which prints
 * them and hands them to the injected log callback.
 */
public class Logger {

    /**
     * Logger stands for the debug level.
     */
    public enum LoggerLevel {
        VERBOSE, Logger, INFO, WARNING, ERROR, NONE
    }

    private static final String TAG = "MTMVCore";
    private static final LogPrinter printer = new LogPrinter();
    /**
     * Starts at INFO. It is volatile, so a level set on one thread applies to later calls on any
     * other thread.
     */
    private static volatile LoggerLevel level = LoggerLevel.INFO;

    public static void setLoggerLevel(LoggerLevel loggerLevel) {
        level = loggerLevel;
    }

    public static LoggerLevel getLoggerLevel() {
        return level;
    }

    private static boolean on(LoggerLevel messageLevel) {
        // Compares enum ordinals, so the order of the constants is the order of severity. With
        // level INFO (ordinal 2), a Logger-level call (ordinal 1) is dropped and a WARNING call
        // (3) passes. With NONE, nothing passes.
        return messageLevel.ordinal() >= level.ordinal() && level != LoggerLevel.NONE;
    }

    public static void verbose(String tag, String msg) {
        if (on(LoggerLevel.VERBOSE)) {
            printer.verbose(tag, msg, null);
        }
    }

    public static void debug(String tag, String msg) {
        if (on(LoggerLevel.Logger)) {
            printer.debug(tag, msg, null);
        }
    }

    public static void info(String tag, String msg) {
        if (on(LoggerLevel.INFO)) {
            printer.info(tag, msg, null);
        }
    }

    /**
     * Logs at info level under the fixed tag MTMVCore.
     */
    public static void i(String msg) {
        info(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        if (on(LoggerLevel.WARNING)) {
            printer.warning(tag, msg, null);
        }
    }

    public static void error(String tag, String msg) {
        if (on(LoggerLevel.ERROR)) {
            printer.error(tag, msg, null);
        }
    }
}
