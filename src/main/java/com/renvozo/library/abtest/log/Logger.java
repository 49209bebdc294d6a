/*
 * A static front for the SDK's logging. Each call is checked against a cached overall threshold
 * and then passed to LogDispatcher, which writes it to every sink in its chain; the chain starts
 * with logcat and file. The cached level is the lowest sink threshold, so it has to be recomputed
 * whenever sinks or their thresholds change, as addSink and setLevels do.
 */
package com.renvozo.library.abtest.log;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.util.ChainNode;

/**
 * 这里只是一个 facade
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Logger {
    /**
     * Levels are ordered so that a higher number is more severe; a message passes when its level
     * is at or above the threshold.
     */
    public static final int LEVEL_DEBUG = 3;
    /**
     * These values match android.util.Log's priority constants of the same names.
     */
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;
    /**
     * Cached minimum of all sink thresholds, so calls below every sink skip formatting and
     * dispatch; it must be refreshed whenever a sink or a sink level changes.
     */
    private static int level = LEVEL_ERROR;

    public static void debug(String tag, String message) {
        // The cached check only saves work; each sink still filters on its own level.
        if (LEVEL_DEBUG >= level) {
            LogDispatcher.INSTANCE.write(LEVEL_DEBUG, tag, message);
        }
    }

    public static void debugFormat(String tag, String message, Object... args) {
        if (LEVEL_DEBUG >= level) {
            // String.format runs only after the level check, so a filtered call pays no formatting
            // cost. A bad pattern throws from this line.
            LogDispatcher.INSTANCE.write(LEVEL_DEBUG, tag, String.format(message, args));
        }
    }

    public static void info(String tag, String message) {
        if (LEVEL_INFO >= level) {
            LogDispatcher.INSTANCE.write(LEVEL_INFO, tag, message);
        }
    }

    public static void infoFormat(String tag, String message, Object... args) {
        if (LEVEL_INFO >= level) {
            LogDispatcher.INSTANCE.write(LEVEL_INFO, tag, String.format(message, args));
        }
    }

    public static void warn(String tag, String message) {
        if (LEVEL_WARN >= level) {
            LogDispatcher.INSTANCE.write(LEVEL_WARN, tag, message);
        }
    }

    public static void warnFormat(String tag, String message, Object... args) {
        if (LEVEL_WARN >= level) {
            LogDispatcher.INSTANCE.write(LEVEL_WARN, tag, String.format(message, args));
        }
    }

    public static void error(String tag, String message) {
        if (LEVEL_ERROR >= level) {
            LogDispatcher.INSTANCE.write(LEVEL_ERROR, tag, message);
        }
    }

    public static void errorFormat(String tag, String message, Object... args) {
        if (LEVEL_ERROR >= level) {
            LogDispatcher.INSTANCE.write(LEVEL_ERROR, tag, String.format(message, args));
        }
    }

    public static void addSink(LogSink sink) {
        // Appending a sink can lower the overall threshold, so the cached level is recomputed
        // right after.
        LogDispatcher.getSinks(LogDispatcher.INSTANCE).append(sink);
        level = LogDispatcher.INSTANCE.getLevel();
    }

    public static boolean isDebugEnabled() {
        // True only while some sink accepts debug, that is, while the cached level is 3 or lower.
        return LEVEL_DEBUG >= level;
    }

    /**
     * Out-of-range values (below 3 or above 7) fall back to assert, which in practice silences
     * that sink except for assert-level writes.
     */
    public static void setLevels(int logcatLevel, int fileLevel) {
        // For example, setLevels(2, 6) sets logcat to 7 and the file to 6. If the sinks report
        // these thresholds, the cached level becomes 6.
        if (logcatLevel > LEVEL_ASSERT || logcatLevel < LEVEL_DEBUG) {
            logcatLevel = LEVEL_ASSERT;
        }
        LogcatLogger.level = logcatLevel;
        if (fileLevel > LEVEL_ASSERT || fileLevel < LEVEL_DEBUG) {
            fileLevel = LEVEL_ASSERT;
        }
        FileLogWriter.level = fileLevel;
        // Recompute the cached level last, after both sink thresholds are set.
        level = LogDispatcher.INSTANCE.getLevel();
    }

    /**
     * Fans each message out to every sink in chain order; each sink applies its own threshold
     * again.
     */
    static class LogDispatcher implements LogSink {
        /**
         * Created in the static block when LogDispatcher is first initialized.
         */
        static volatile LogDispatcher INSTANCE;

        static {
            INSTANCE = new LogDispatcher();
        }

        /**
         * The head of a singly linked chain; write and getLevel walk it through getNext() until
         * they reach null.
         */
        private ChainNode<LogSink> sinks;

        /**
         * Creating the file writer registers an idle handler, so this runs once, from the static
         * initializer.
         */
        private LogDispatcher() {
            LogcatLogger logcatLogger = new LogcatLogger();
            LogSink fileLogWriter = new FileLogWriter();
            sinks = ChainNode.<LogSink>of(logcatLogger).append(fileLogWriter);
        }

        static ChainNode getSinks(LogDispatcher dispatcher) {
            // Returns the raw ChainNode so that addSink can append to the chain.
            return dispatcher.sinks;
        }

        @Override
        public void write(int level, String tag, String message) {
            // Sinks are written in chain order on the caller's thread. There is no exception
            // handling here, so a sink that throws stops the rest.
            for (ChainNode<LogSink> sink = sinks; sink != null; sink = sink.getNext()) {
                sink.value.write(level, tag, message);
            }
        }

        @Override
        public int getLevel() {
            // Starts at assert so the result is the most permissive sink level; for example,
            // logcat 7 and file 6 gives 6.
            int result = LEVEL_ASSERT;
            for (ChainNode<LogSink> sink = sinks; sink != null; sink = sink.getNext()) {
                result = Math.min(result, sink.value.getLevel());
            }
            return result;
        }
    }
}
