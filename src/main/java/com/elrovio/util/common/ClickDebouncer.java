/*
 * Reports whether calls come too close together, using one class-wide timestamp shared by every
 * caller and guarded by the class lock. Each check also records the current time.
 */
package com.elrovio.util.common;

import com.res.ANRTrace;

/**
 * description:限制重复点击间隔，按照毫秒计算
 */
public class ClickDebouncer {

    private static long lastCallTime = 0;

    public static final int DELAY_SHORT = 100;
    public static final int DELAY_MEDIUM = 300;
    public static final int DELAY_LONG = 500;

    public static boolean isRepeatClick() {
        synchronized (ClickDebouncer.class) {
            ANRTrace.e(3349);
            boolean repeat = isWithinInterval(500);
            ANRTrace.a(3349);
            return repeat;
        }
    }

    public static boolean isWithinInterval(long interval) {
        synchronized (ClickDebouncer.class) {
            ANRTrace.e(3350);
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - lastCallTime;
            // Updated on every call, repeats included, so steady tapping keeps reporting repeats.
            // The first call compares against 0 and returns false. The elapsed > 0 test rejects
            // calls in the same millisecond and clock steps backwards.
            lastCallTime = currentTime; // 更新最后一次调用时间
            boolean within = elapsedTime < interval && elapsedTime > 0;
            ANRTrace.a(3350);
            return within;
        }
    }

}
