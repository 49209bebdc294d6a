/*
 * Static logging entry point that sends every log call through one TagLogger to a swappable
 * LogDelegate, which starts as an AndroidLogPrinter. The TagLogger, and any writer attached with
 * setLogWriter, holds a fixed forwarding delegate. That forwarder looks up the current delegate
 * field on each call, so a later setDelegate redirects all of them at once without re-attaching.
 * Level get and set calls go to the current delegate directly. All state is static and is set up
 * in the class initializer before any method can run.
 */
package com.renvozo.library.log;

import com.res.ANRTrace;

import com.renvozo.library.log.core.delegate.LogDelegate;

/**
 * Log日志系统
 * 本系统提供log接口写入器方法，通过setLogWriter和resetLogWriter设置调用关系
 * log提供verbose、debug、info、warn、error、fatal六个级别
 */

public class LogFacade {
    //记录详细的信息
    public static final int LEVEL_VERBOSE = 0;
    //调试信息
    public static final int LEVEL_DEBUG = 1;
    //一般信息
    public static final int LEVEL_INFO = 2;
    //警告
    public static final int LEVEL_WARN = 3;
    //错误
    public static final int LEVEL_ERROR = 4;
    //致命错误
    public static final int LEVEL_FATAL = 5;
    /**
     * Levels are ordered ints from 0 (verbose) to 5 (fatal); LEVEL_NONE is 6, one above
     * LEVEL_FATAL, so it ranks above every real level.
     */
    public static final int LEVEL_NONE = 6;

    /**
     * The writer that finally receives output. It starts as an AndroidLogPrinter, is replaced only
     * by setDelegate, and is read again on every forwarded call.
     */
    private static LogDelegate delegate;

    /**
     * Assigned once in the class initializer and never replaced. Because it forwards instead of
     * writing, anything holding it follows the current delegate.
     */
    private static LogDelegate defaultDelegate;

    /**
     * The TagLogger behind every static log* method and the tag accessors; it wraps
     * defaultDelegate, not delegate.
     */
    private static TagLogger logImpl;

    static {
        // Each method opens with ANRTrace.e and closes with ANRTrace.a using the same number, and
        // calls a before every return; new exit paths must keep that pairing.
        ANRTrace.e(61839);
        delegate = new AndroidLogPrinter();
        // 转发到当前设置的日志实现
        defaultDelegate = new LogDelegate() {
            @Override
            public void verbose(String tag, String text) {
                ANRTrace.e(61844);
                // Calling getDelegate() on each call, rather than capturing delegate when this
                // object is built, is what lets setDelegate take effect for TagLoggers that
                // already exist.
                getDelegate().verbose(tag, text);
                ANRTrace.a(61844);
            }

            @Override
            public void debug(String tag, String text) {
                ANRTrace.e(61840);
                getDelegate().debug(tag, text);
                ANRTrace.a(61840);
            }

            @Override
            public void info(String tag, String text) {
                ANRTrace.e(61842);
                getDelegate().info(tag, text);
                ANRTrace.a(61842);
            }

            @Override
            public void warn(String tag, String text) {
                ANRTrace.e(61841);
                getDelegate().warn(tag, text);
                ANRTrace.a(61841);
            }

            @Override
            public void error(String tag, String text) {
                ANRTrace.e(61845);
                getDelegate().error(tag, text);
                ANRTrace.a(61845);
            }

            @Override
            public void fatal(String tag, String text) {
                ANRTrace.e(61843);
                getDelegate().fatal(tag, text);
                ANRTrace.a(61843);
            }

            @Override
            public void setLogLevel(int logLevel) {
                ANRTrace.e(61847);
                getDelegate().setLogLevel(logLevel);
                ANRTrace.a(61847);
            }

            @Override
            public int getLogLevel() {
                ANRTrace.e(61846);
                int logLevel = getDelegate().getLogLevel();
                ANRTrace.a(61846);
                return logLevel;
            }

        };
        // Must come after defaultDelegate is assigned, or logImpl would be built around null.
        logImpl = new TagLogger(defaultDelegate);
        ANRTrace.a(61839);
    }

    /**
     * 设置本地日志实现
     */
    public static void setDelegate(LogDelegate delegate) {
        ANRTrace.e(61800);
        // Takes effect at once for logImpl and for every writer attached with setLogWriter, since
        // they all reach delegate through defaultDelegate. There is no null check: after null is
        // passed, level calls and every call forwarded by defaultDelegate throw
        // NullPointerException.
        LogFacade.delegate = delegate;
        ANRTrace.a(61800);
    }

    /**
     * 获取本地日志实现
     */
    public static LogDelegate getLogger() {
        ANRTrace.e(61801);
        LogDelegate logDelegate = delegate;
        ANRTrace.a(61801);
        return logDelegate;
    }

    /**
     * 设置日志等级
     *
     * @param level 日志等级
     */
    public static void setLogLevel(int level) {
        ANRTrace.e(61805);
        // Goes straight to the delegate installed at this moment; the value is not stored here, so
        // a delegate installed later by setDelegate does not receive it.
        delegate.setLogLevel(level);
        ANRTrace.a(61805);
    }

    /**
     * 设置日志写入接口
     */
    public static void setLogWriter(TagLogger tagLogger) {
        ANRTrace.e(61802);
        if (tagLogger != null) {
            // Attaches the forwarding defaultDelegate rather than the current delegate, so the
            // given writer keeps following later setDelegate calls. A null tagLogger is ignored.
            tagLogger.setLogger(defaultDelegate);
        }
        ANRTrace.a(61802);
    }

    /**
     * Undoes setLogWriter by setting the writer's logger to null; how the writer behaves after
     * that is up to TagLogger. A null tagLogger is ignored.
     */
    public static void resetLogWriter(TagLogger tagLogger) {
        ANRTrace.e(61803);
        if (tagLogger != null) {
            tagLogger.setLogger(null);
        }
        ANRTrace.a(61803);
    }

    public static int getLogLevel2() {
        ANRTrace.e(61804);
        // Reads the level from the current delegate, which is the same value
        // defaultDelegate.getLogLevel() would return.
        int logLevel = delegate.getLogLevel();
        ANRTrace.a(61804);
        return logLevel;
    }

    public static void setTag(String tag) {
        ANRTrace.e(61806);
        // The tag is stored in logImpl only, so it applies to the static log* methods and not to
        // other TagLogger instances attached through setLogWriter.
        logImpl.setTag(tag);
        ANRTrace.a(61806);
    }

    public static String getTag() {
        ANRTrace.e(61807);
        String tag = logImpl.getTag();
        ANRTrace.a(61807);
        return tag;
    }

    public static void setTagPrefix(String tagName) {
        ANRTrace.e(61808);
        // Passes tagName to logImpl.verbose as a one-argument message, exactly like
        // logVerbose(String); it does not call setTag.
        logImpl.verbose(tagName);
        ANRTrace.a(61808);
    }

    public static void logNamed(String tag, String newTagName) {
        ANRTrace.e(61809);
        // This method and the two after it make the same calls as logVerbose(String, String),
        // logVerbose(String, Throwable) and logVerbose(Throwable).
        logImpl.verbose(tag, newTagName);
        ANRTrace.a(61809);
    }

    public static void logException(String tag, Throwable tr) {
        ANRTrace.e(61810);
        logImpl.verbose(tag, tr);
        ANRTrace.a(61810);
    }

    public static void logThrowable(Throwable e) {
        ANRTrace.e(61811);
        logImpl.verbose(e);
        ANRTrace.a(61811);
    }

    public static void logNamedThrowable(String newTagName, String msg, Throwable tr) {
        ANRTrace.e(61812);
        logImpl.verbose(newTagName, msg, tr);
        ANRTrace.a(61812);
    }

    /**
     * Each level has five overloads (message; tag and message; tag and throwable; throwable; tag,
     * message and throwable), and each maps one-to-one onto the logImpl method of the same shape.
     * Anything done about a missing tag is left to logImpl.
     */
    public static void logWarn(String message) {
        ANRTrace.e(61813);
        logImpl.warn(message);
        ANRTrace.a(61813);
    }

    public static void logWarn(String tag, String message) {
        ANRTrace.e(61814);
        logImpl.warn(tag, message);
        ANRTrace.a(61814);
    }

    public static void logWarn(String tag, Throwable tr) {
        ANRTrace.e(61815);
        logImpl.warn(tag, tr);
        ANRTrace.a(61815);
    }

    public static void logWarn(Throwable exception) {
        ANRTrace.e(61816);
        logImpl.warn(exception);
        ANRTrace.a(61816);
    }

    public static void logWarn(String tag, String msg, Throwable tr) {
        ANRTrace.e(61817);
        logImpl.warn(tag, msg, tr);
        ANRTrace.a(61817);
    }

    public static void logVerbose(String message) {
        ANRTrace.e(61818);
        logImpl.verbose(message);
        ANRTrace.a(61818);
    }

    public static void logVerbose(String tag, String message) {
        ANRTrace.e(61819);
        logImpl.verbose(tag, message);
        ANRTrace.a(61819);
    }

    public static void logVerbose(String tag, Throwable tr) {
        ANRTrace.e(61820);
        logImpl.verbose(tag, tr);
        ANRTrace.a(61820);
    }

    public static void logVerbose(Throwable tr) {
        ANRTrace.e(61821);
        logImpl.verbose(tr);
        ANRTrace.a(61821);
    }

    public static void logVerbose(String tag, String msg, Throwable tr) {
        ANRTrace.e(61822);
        logImpl.verbose(tag, msg, tr);
        ANRTrace.a(61822);
    }

    public static void logError(String message) {
        ANRTrace.e(61823);
        logImpl.error(message);
        ANRTrace.a(61823);
    }

    public static void logError(String tag, String message) {
        ANRTrace.e(61824);
        logImpl.error(tag, message);
        ANRTrace.a(61824);
    }

    public static void logError(String tag, Throwable tr) {
        ANRTrace.e(61825);
        logImpl.error(tag, tr);
        ANRTrace.a(61825);
    }

    public static void logError(Throwable exception) {
        ANRTrace.e(61826);
        logImpl.error(exception);
        ANRTrace.a(61826);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        ANRTrace.e(61827);
        logImpl.error(tag, msg, tr);
        ANRTrace.a(61827);
    }

    public static void logDebug(String message) {
        ANRTrace.e(61828);
        logImpl.debug(message);
        ANRTrace.a(61828);
    }

    public static void logDebug(String tag, String message) {
        ANRTrace.e(61829);
        logImpl.debug(tag, message);
        ANRTrace.a(61829);
    }

    public static void logDebug(String tag, Throwable tr) {
        ANRTrace.e(61830);
        logImpl.debug(tag, tr);
        ANRTrace.a(61830);
    }

    public static void logDebug(Throwable exception) {
        ANRTrace.e(61831);
        logImpl.debug(exception);
        ANRTrace.a(61831);
    }

    public static void logDebug(String tag, String msg, Throwable tr) {
        ANRTrace.e(61832);
        logImpl.debug(tag, msg, tr);
        ANRTrace.a(61832);
    }

    public static void logInfo(String message) {
        ANRTrace.e(61833);
        logImpl.info(message);
        ANRTrace.a(61833);
    }

    public static void logInfo(String tag, String message) {
        ANRTrace.e(61834);
        logImpl.info(tag, message);
        ANRTrace.a(61834);
    }

    public static void logInfo(String tag, Throwable tr) {
        ANRTrace.e(61835);
        logImpl.info(tag, tr);
        ANRTrace.a(61835);
    }

    public static void logInfo(Throwable exception) {
        ANRTrace.e(61836);
        logImpl.info(exception);
        ANRTrace.a(61836);
    }

    public static void logInfo(String tag, String msg, Throwable tr) {
        ANRTrace.e(61837);
        logImpl.info(tag, msg, tr);
        ANRTrace.a(61837);
    }

    /**
     * 获取真正写入日志的实现（默认为AndroidLogPrinter）
     */

    static LogDelegate getDelegate() {
        // Package-private read of delegate, used by defaultDelegate's forwarding; it returns the
        // same field as getLogger().
        ANRTrace.e(61838);
        LogDelegate logDelegate = delegate;
        ANRTrace.a(61838);
        return logDelegate;
    }

}
