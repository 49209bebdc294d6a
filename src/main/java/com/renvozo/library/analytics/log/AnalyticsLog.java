/*
 * Static logging front end for the library. Each level method compares its level with a cached
 * threshold. If the level passes, the message goes to a single LoggerDispatcher, which forwards it
 * to every sink in a linked list that starts with a logcat sink and a queued file sink. The
 * threshold currentLevel is the lowest minimum level across all sinks, and addLogger and setLevels
 * recompute it. Each sink still applies its own minimum, so the threshold only saves work when no
 * sink would accept the message.
 */
package com.renvozo.library.analytics.log;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import com.renvozo.library.analytics.app.util.ListNode;
import com.res.ANRTrace;

public final class AnalyticsLog {
    private static final String FORMAT = "[BlueHoleAnalytics][%s]:%s";
    /**
     * These level numbers match the android.util.Log priorities, so a higher number means more
     * severe; a message passes a threshold when its level is greater than or equal to that
     * threshold.
     */
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    private static int currentLevel;

    static {
        ANRTrace.e(54347);
        // A starting value of 6 lets only errors through; it equals the lower of the built-in
        // sinks' defaults, 7 for logcat and 6 for the file sink.
        currentLevel = 6;
        ANRTrace.a(54347);
    }

    static class LoggerDispatcher implements LogSink {
        /**
         * The logcat sink comes first, then the file sink; sinks passed to addLogger are appended
         * to this same list.
         */
        private ListNode<LogSink> delegates = ListNode.<LogSink>of(new LogcatLogger()).append(new QueuedFileLogger());
        static volatile LoggerDispatcher INSTANCE;

        static {
            ANRTrace.e(55003);
            INSTANCE = new LoggerDispatcher();
            ANRTrace.a(55003);
        }

        private LoggerDispatcher() {
        }

        @Override
        public void log(int level, String tag, String message) {
            ANRTrace.e(55000);
            ListNode<LogSink> node = this.delegates;
            while (node != null) {
                node.value.log(level, tag, message);
                node = node.next();
            }
            ANRTrace.a(55000);
        }

        @Override
        public int getMinLevel() {
            ANRTrace.e(55001);
            // Starts at 7, the highest level, and keeps the lowest value found; for example, sinks
            // at 7 and 4 give 4.
            int levels = 7;
            ListNode<LogSink> node = this.delegates;
            while (node != null) {
                levels = Math.min(levels, node.value.getMinLevel());
                node = node.next();
            }
            ANRTrace.a(55001);
            return levels;
        }
    }

    /**
     * Static accessor that lets AnalyticsLog reach the dispatcher's private sink list.
     */
    static ListNode<LogSink> delegatesOf(LoggerDispatcher loggerDispatcher) {
        ANRTrace.e(55002);
        ListNode<LogSink> delegates = loggerDispatcher.delegates;
        ANRTrace.a(55002);
        return delegates;
    }

    public static void debug(String tag, String message) {
        ANRTrace.e(54336);
        // Debug is level 3, so with the default currentLevel of 6 this returns without calling any
        // sink, and the format variants also skip String.format.
        if (3 >= currentLevel) {
            LoggerDispatcher.INSTANCE.log(3, tag, message);
        }
        ANRTrace.a(54336);
    }

    public static void debugFormat(String tag, String messageformat, Object... args) {
        ANRTrace.e(54337);
        if (3 >= currentLevel) {
            LoggerDispatcher.INSTANCE.log(3, tag, String.format(messageformat, args));
        }
        ANRTrace.a(54337);
    }

    public static void info(String tag, String message) {
        ANRTrace.e(54338);
        if (4 >= currentLevel) {
            LoggerDispatcher.INSTANCE.log(4, tag, message);
        }
        ANRTrace.a(54338);
    }

    public static void infoFormat(String tag, String messageformat, Object... args) {
        ANRTrace.e(54339);
        if (4 >= currentLevel) {
            LoggerDispatcher.INSTANCE.log(4, tag, String.format(messageformat, args));
        }
        ANRTrace.a(54339);
    }

    public static void warn(String tag, String message) {
        ANRTrace.e(54340);
        if (5 >= currentLevel) {
            LoggerDispatcher.INSTANCE.log(5, tag, message);
        }
        ANRTrace.a(54340);
    }

    public static void warnFormat(String tag, String messageformat, Object... args) {
        ANRTrace.e(54341);
        if (5 >= currentLevel) {
            LoggerDispatcher.INSTANCE.log(5, tag, String.format(messageformat, args));
        }
        ANRTrace.a(54341);
    }

    public static void error(String tag, String message) {
        ANRTrace.e(54342);
        if (6 >= currentLevel) {
            LoggerDispatcher.INSTANCE.log(6, tag, message);
        }
        ANRTrace.a(54342);
    }

    public static void errorFormat(String tag, String messageformat, Object... args) {
        ANRTrace.e(54343);
        if (6 >= currentLevel) {
            LoggerDispatcher.INSTANCE.log(6, tag, String.format(messageformat, args));
        }
        ANRTrace.a(54343);
    }

    public static void addLogger(LogSink logSink) {
        ANRTrace.e(54344);
        // The threshold is recomputed after the append, so a new sink with minimum 3 lowers
        // currentLevel to 3 and lets debug messages through to every sink, which then filter for
        // themselves.
        delegatesOf(LoggerDispatcher.INSTANCE).append(logSink);
        currentLevel = LoggerDispatcher.INSTANCE.getMinLevel();
        ANRTrace.a(54344);
    }

    @RestrictTo({Scope.LIBRARY})
    public static int getLevel() {
        ANRTrace.e(54345);
        int i = currentLevel;
        ANRTrace.a(54345);
        return i;
    }

    public static void setLevels(int logcatLevel, int fileLevel) {
        ANRTrace.e(54346);
        // Out-of-range input is clamped to 7; for example, 2 or 8 becomes 7, which silences the
        // sink because the level methods only log at levels 3 to 6.
        int minLevel = (logcatLevel > 7 || logcatLevel < 3) ? 7 : logcatLevel;
        LogcatLogger.minLevel = minLevel;
        minLevel = (fileLevel > 7 || fileLevel < 3) ? 7 : fileLevel;
        QueuedFileLogger.minLevel = minLevel;
        // Recomputed from every sink, including added ones; for example, logcat at 4 and file at 6
        // give 4.
        currentLevel = LoggerDispatcher.INSTANCE.getMinLevel();
        ANRTrace.a(54346);
    }
}
