/*
 * Wraps Android Log with one fixed tag, a "[module] " prefix, and static switches for debug and
 * verbose output. The plain debug, error and warn methods pass a throttle of 0 to their throttled
 * forms. Those throttled forms all check and update the single lastLogTime, so a message at one
 * level can hold back a throttled message at another. Debug output and the two throwable error
 * methods print only when debugEnabled is true, while error and warn messages print regardless of
 * it.
 */
package com.renvozo.library.camera.util2;

import android.util.Log;

import com.res.ANRTrace;

/**
 * StrategyLog
 * <p>
 * 策略定制配置使用的logger
 * <p>
 */

public class StrategyLog {

    public static final String strategyKeyPrefix = "StrategyKey ";

    private static final String tag = "MTCameraSDKStrategy";

    private static boolean debugEnabled;
    private static boolean verboseEnabled;

    /**
     * 最后一次输出时间
     */
    private static long lastLogTime;

    static {
        ANRTrace.enter(47293);
        debugEnabled = false;
        verboseEnabled = false;
        ANRTrace.exit(47293);
    }

    /**
     * @return 是否开启了d\w\e调试
     */
    public static boolean isDebugEnabled() {
        ANRTrace.enter(47282);
        boolean enabled = debugEnabled;
        ANRTrace.exit(47282);
        return enabled;
    }

    /**
     * @return 是否开启了v调试
     */
    public static boolean isVerboseEnabled() {
        ANRTrace.enter(47280);
        boolean enabled = verboseEnabled;
        ANRTrace.exit(47280);
        return enabled;
    }

    /**
     * 设置是否开启d\w\e调试
     *
     * @param enabled 是否开启d\w\e调试
     */
    public static void setDebugEnabled(boolean enabled) {
        ANRTrace.enter(47281);
        debugEnabled = enabled;
        ANRTrace.exit(47281);
    }

    /**
     * 设置是否开启v调试
     *
     * @param enabled 是否开启v调试
     */
    public static void setVerboseEnabled(boolean enabled) {
        ANRTrace.enter(47279);
        verboseEnabled = enabled;
        ANRTrace.exit(47279);
    }

    public static void debug(String module, String message) {
        ANRTrace.enter(47283);
        debugThrottled(module, message, 0L);
        ANRTrace.exit(47283);
    }

    /**
     * Logs only the message text, not the stack trace; a throwable with no message logs as "null".
     */
    public static void debugException(String module, Throwable e) {
        ANRTrace.enter(47284);
        debugThrottled(module, e.getMessage(), 0L);
        ANRTrace.exit(47284);
    }

    public static void debugThrottled(String module, String message, long throttleTime) {
        ANRTrace.enter(47285);
        if (debugEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            // A message passes when at least throttleTime ms have passed since the last printed
            // one. With 1000 and a last print at t=5000, a call at t=5600 is dropped and one at
            // t=6000 prints. A throttle of 0 passes whenever the clock has not moved backward.
            if (currentTimeMillis - lastLogTime >= throttleTime) {
                lastLogTime = currentTimeMillis;
                Log.d(tag, "[" + module + "] " + message);
            }
        }
        ANRTrace.exit(47285);
    }

    public static void error(String module, String message) {
        ANRTrace.enter(47289);
        errorThrottled(module, message, 0L);
        ANRTrace.exit(47289);
    }

    /**
     * Logs the full stack trace, but only in debug mode, and it neither checks nor updates
     * lastLogTime.
     */
    public static void errorException(String module, Throwable throwable) {
        ANRTrace.enter(47290);
        if (debugEnabled) {
            Log.e(tag, "[" + module + "] ", throwable);
        }
        ANRTrace.exit(47290);
    }

    /**
     * Not gated by debugEnabled, so these errors print whether or not debug mode is on.
     */
    public static void errorThrottled(String module, String message, long throttleTime) {
        ANRTrace.enter(47292);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastLogTime >= throttleTime) {
            lastLogTime = currentTimeMillis;
            Log.e(tag, "[" + module + "] " + message);
        }
        ANRTrace.exit(47292);
    }

    /**
     * Like errorException, this prints only in debug mode and leaves lastLogTime unchanged, but it
     * adds the message text.
     */
    public static void errorWithThrowable(String module, String message, Throwable throwable) {
        ANRTrace.enter(47291);
        if (debugEnabled) {
            Log.e(tag, "[" + module + "] " + message, throwable);
        }
        ANRTrace.exit(47291);
    }

    public static void warn(String module, String message) {
        ANRTrace.enter(47286);
        warnThrottled(module, message, 0);
        ANRTrace.exit(47286);
    }

    public static void warnException(String module, Throwable e) {
        ANRTrace.enter(47287);
        warnThrottled(module, e.getMessage(), 0);
        ANRTrace.exit(47287);
    }

    /**
     * Follows the same rule as errorThrottled, with an int throttle that widens to long in the
     * comparison.
     */
    public static void warnThrottled(String module, String message, int throttleTime) {
        ANRTrace.enter(47288);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastLogTime >= throttleTime) {
            lastLogTime = currentTimeMillis;
            Log.w(tag, "[" + module + "] " + message);
        }
        ANRTrace.exit(47288);
    }
}
