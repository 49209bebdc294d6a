package com.renvozo.library.trace;

import android.os.SystemClock;

/**
 * The one clock of the camera and render engines: monotonic nanoseconds (elapsedRealtimeNanos),
 * so durations stay right across wall-clock changes.
 */
public class EngineClock {

    private static final long NANOS_PER_MILLI = 1000000L;

    public static long now() {
        // Counts from boot and keeps running in deep sleep, so it never goes back.
        return SystemClock.elapsedRealtimeNanos();
    }

    public static long nowNanos() {
        return now();
    }

    public static long toMillis(long nanos) {
        // Truncates: 1,999,999 ns gives 1 ms.
        return nanos / NANOS_PER_MILLI;
    }

    public static long nanosToMillis(long nanos) {
        return toMillis(nanos);
    }

    public static long nsToMs(long nanos) {
        return toMillis(nanos);
    }

    public static long msToNs(long millis) {
        // Overflows past about 9.2e12 ms.
        return millis * NANOS_PER_MILLI;
    }

    /**
     * A duration of two now() values in milliseconds.
     */
    public static long elapsed(long nanos) {
        return toMillis(nanos);
    }

    public static long convertDuration(long nanos) {
        return toMillis(nanos);
    }
}
