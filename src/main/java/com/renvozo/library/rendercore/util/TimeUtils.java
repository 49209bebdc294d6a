package com.renvozo.library.rendercore.util;

import java.util.concurrent.TimeUnit;

/** Monotonic time for measuring durations: now() in nanoseconds, toMillis turns a span into ms. */
public class TimeUtils {

    /**
     * Pass the difference of two now() values. The result is truncated, so 1,500,000 ns gives 1
     * ms.
     */
    public static long toMillis(long time) {
        return TimeUnit.NANOSECONDS.toMillis(time);
    }

    public static long now() {
        return System.nanoTime();
    }
}
