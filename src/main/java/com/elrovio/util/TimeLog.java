package com.elrovio.util;

import android.os.SystemClock;

/**
 * Measures time since the last {@link #reset()}, in milliseconds of uptime. A new TimeLog has not
 * been started, so its elapsed time is {@link Long#MAX_VALUE} until the first reset; a throttle
 * built on it lets the first event through.
 */
public final class TimeLog {

    /**
     * -1 marks "not started"; elapsedRealtime is never negative.
     */
    private long startTime = -1L;

    private TimeLog() {
    }

    public static TimeLog create() {
        return new TimeLog();
    }

    /** Starts measuring from now. */
    public void reset() {
        // elapsedRealtime keeps counting in deep sleep and is not moved by wall clock changes.
        startTime = SystemClock.elapsedRealtime();
    }

    public boolean isStarted() {
        return startTime >= 0;
    }

    /** Milliseconds since the last reset, or Long.MAX_VALUE before the first one. */
    public long getElapsedTime() {
        // Example: reset at 10000 and read at 10250 gives 250.
        return startTime < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() - startTime;
    }
}
