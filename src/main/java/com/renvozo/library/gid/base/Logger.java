/*
 * Static logging front end that filters messages by one shared gate level and passes the ones that
 * get through to a chain of printers. The gate starts at ERROR and is recomputed from the
 * printers' own levels only when addLogger or setLevels runs, so debug and info calls are dropped
 * until one of those is called. The nested LogDispatcher singleton owns the printer chain, seeded
 * with an Android printer and a file printer, and fans each message out to every node.
 */
package com.renvozo.library.gid.base;

import android.util.Log;

/**
 * 日志工具
 */
public final class Logger {

    /**
     * These mirror the android.util.Log priorities, where a larger number is more severe, so each
     * log method passes when its constant is at or above the gate.
     */
    public static final int LEVEL_ASSERT = Log.ASSERT;
    public static final int LEVEL_ERROR = Log.ERROR;
    public static final int LEVEL_WARN = Log.WARN;
    public static final int LEVEL_INFO = Log.INFO;
    public static final int LEVEL_DEBUG = Log.DEBUG;

    private static final String LOG_FORMAT = "[BlueHoleAnalytics][%s]:%s";

    //筛选值
    //只会吐出等于或比此值高的log
    private static int level = Log.ERROR;

    /**
     * 日志分发实现
     */
    static class LogDispatcher implements LogPrinter {
        /**
         * Created eagerly when the class loads, and shared by every static method of Logger.
         */
        static volatile LogDispatcher INSTANCE = new LogDispatcher();

        private ChainNode<LogPrinter> chain;

        private LogDispatcher() {
            chain = ChainNode.<LogPrinter>of(new AndroidLogger()).append(new FileLogger());
        }

        @Override
        public void log(int level, String TAG, String content) {
            // Every message is handed to every printer in chain order, starting with the Android
            // logger and then the file logger.
            for (ChainNode<LogPrinter> node = chain; node != null; node = node.getNext()) {
                node.value.log(level, TAG, content);
            }
        }

        @Override
        public int getLevel() {
            // The effective level is the lowest printer level, capped at ASSERT. For example,
            // printers at 4 and 6 give 4, so info and above pass the gate.
            int level = Log.ASSERT;
            for (ChainNode<LogPrinter> node = chain; node != null; node = node.getNext()) {
                // Printers added through addLogger take part here too, so one low-level printer
                // lowers the gate for all.
                level = Math.min(level, node.value.getLevel());
            }
            return level;
        }
    }

    /**
     * 增加日志输出端
     *
     * @param printer 日志输出
     */
    public static void addLogger(LogPrinter printer) {
        // After adding a printer, the gate level is recomputed so the new printer's lower level
        // can take effect.
        LogDispatcher.INSTANCE.chain.append(printer);
        level = LogDispatcher.INSTANCE.getLevel();
    }


    public static void debug(String TAG, String content) {

        // With the starting gate of ERROR (6), DEBUG (3) fails this check, so nothing reaches the
        // printers.
        if (LEVEL_DEBUG >= level) {
            LogDispatcher.INSTANCE.log(LEVEL_DEBUG, TAG, content);
        }
    }

    public static void debugFormat(String TAG, String content, Object... pair) {

        if (LEVEL_DEBUG >= level) {
            // Formatting happens only after the level check, so filtered calls do not pay for
            // String.format.
            LogDispatcher.INSTANCE.log(LEVEL_DEBUG, TAG, String.format(content, pair));
        }
    }

    public static void info(String TAG, String content) {

        if (LEVEL_INFO >= level) {
            LogDispatcher.INSTANCE.log(LEVEL_INFO, TAG, content);
        }
    }

    public static void infoFormat(String TAG, String content, Object... pair) {

        if (LEVEL_INFO >= level) {
            LogDispatcher.INSTANCE.log(LEVEL_INFO, TAG, String.format(content, pair));
        }
    }

    public static void warn(String TAG, String content) {

        if (LEVEL_WARN >= level) {
            LogDispatcher.INSTANCE.log(LEVEL_WARN, TAG, content);
        }
    }

    public static void warnFormat(String TAG, String content, Object... pair) {

        if (LEVEL_WARN >= level) {
            LogDispatcher.INSTANCE.log(LEVEL_WARN, TAG, String.format(content, pair));
        }
    }

    public static void error(String TAG, String content) {

        if (LEVEL_ERROR >= level) {
            LogDispatcher.INSTANCE.log(LEVEL_ERROR, TAG, content);
        }
    }

    public static void errorFormat(String TAG, String content, Object... pair) {

        if (LEVEL_ERROR >= level) {
            LogDispatcher.INSTANCE.log(LEVEL_ERROR, TAG, String.format(content, pair));
        }
    }

    /**
     * level1 sets the Android printer's minimum and level2 the file printer's; because the gate is
     * the lowest printer level, a message that passes it goes to every printer in the chain, even
     * one whose own minimum is higher.
     */
    public static void setLevels(int level1, int level2) {

        // Levels above ASSERT (7) or below DEBUG (3) are clamped to ASSERT. For example, 2 becomes
        // 7, 8 becomes 7, and 5 stays 5.
        AndroidLogger.minLevel = level1 <= Logger.LEVEL_ASSERT ? (level1 < Logger.LEVEL_DEBUG ? Logger.LEVEL_ASSERT : level1) : Logger.LEVEL_ASSERT;
        FileLogger.minLevel = level2 <= Logger.LEVEL_ASSERT ? (level2 < Logger.LEVEL_DEBUG ? Logger.LEVEL_ASSERT : level2) : Logger.LEVEL_ASSERT;

        // The gate level is refreshed from the new printer minimums. Until this line, the old gate
        // level still applies.
        level = LogDispatcher.INSTANCE.getLevel();

    }

}
