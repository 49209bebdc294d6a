package com.renvozo.library.analytics.app.util;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

/**
 * Stack trace utilities
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StackTraceUtil {

    /**
     * Returns the current thread's stack trace when this method is executed
     *
     * @return The stack trace information, one element per line.
     */
    public static String getCurrentStackTrace() {
        ANRTrace.enter(54746);
        String stackTrace = StackTraceUtil.joinStackTrace(Thread.currentThread().getStackTrace());
        ANRTrace.exit(54746);
        return stackTrace;
    }

    /**
     * Returns the stack trace string that calls the current method
     *
     * @return The stack trace information, formatted by StackTraceElement.toString()
     */
    public static String getCallerStackTrace() {
        ANRTrace.enter(54747);
        // Skipping 5 frames drops getStackTrace itself plus the wrapper frames, so the output
        // starts near the caller; the exact number depends on this call chain.
        String stackTrace = formatStackTraceFrom(Thread.currentThread().getStackTrace(), 5);
        ANRTrace.exit(54747);
        return stackTrace;
    }

    /**
     * Returns the stack trace information starting from the specified stack level
     *
     * @return The stack trace information, formatted by StackTraceElement.toString()
     */
    public static String getStackTrace2(int level) {
        ANRTrace.enter(54748);
        // level counts frames from the top of getStackTrace's result, so small values include this
        // utility's own frames.
        String stackTrace = formatStackTraceFrom(Thread.currentThread().getStackTrace(), level);
        ANRTrace.exit(54748);
        return stackTrace;
    }

    /**
     * Returns the first two stack trace information
     */
    public static String firstTwoLines(String fullStackTrace) {
        ANRTrace.enter(54752);
        // The two lines are concatenated with no separator between them.
        String[] splitLines = fullStackTrace.split("\n");
        if (splitLines.length > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(splitLines[0]);
            builder.append(splitLines[1]);
            String str = builder.toString();
            ANRTrace.exit(54752);
            return str;
        } else if (splitLines.length == 1) {
            String str = splitLines[0];
            ANRTrace.exit(54752);
            return str;
        } else {
            // Reached only for input made of nothing but newlines, since split drops trailing
            // empty strings.
            ANRTrace.exit(54752);
            return "";
        }
    }

    /**
     * To format the stack trace information, use the previous JDK StackTraceElement toString format, line separator is "\n"
     *
     * @param stackTrace The stack of the stack
     * @return The formatted stack trace string
     */
    public static String formatStackTrace(StackTraceElement[] stackTrace) {
        ANRTrace.enter(54750);
        String stackTrace2 = formatStackTraceFrom(stackTrace, 0);
        ANRTrace.exit(54750);
        return stackTrace2;
    }

    /**
     * An index past the end gives "", while a null array or null element makes the catch return
     * null.
     */
    private static String formatStackTraceFrom(StackTraceElement[] stackTrace, int index) {
        ANRTrace.enter(54751);
        String str;
        try {
            StringBuilder builder = new StringBuilder();
            for (int i = index; i < stackTrace.length; i++) {
                builder.append(stackTrace[i].toString());
                builder.append("\n");
            }
            str = builder.toString();
        } catch (Exception e) {
            ANRTrace.exit(54751);
            return null;
        }
        ANRTrace.exit(54751);
        return str;
    }

    /**
     * To format the stack trace information, use JDK StackTraceElement for formatting, using "\n" line separation
     */
    public static String joinStackTrace(StackTraceElement[] stackTrace) {
        // Unlike formatStackTrace, a null array or null element throws here rather than returning
        // null.
        ANRTrace.enter(54749);
        StringBuilder builder = new StringBuilder();
        int length = stackTrace.length;
        for (int i = 0; i < length; i++) {
            builder.append(stackTrace[i].toString());
            builder.append("\n");
        }
        String str = builder.toString();
        ANRTrace.exit(54749);
        return str;
    }
}
