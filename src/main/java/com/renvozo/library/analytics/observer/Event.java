package com.renvozo.library.analytics.observer;

import android.os.SystemClock;

/**
 * An event's payload with the wall-clock time and the elapsed-since-boot time it happened at, as
 * it is handed between threads and processes.
 */
public class Event<T> {
    public final T data;
    public final long time;
    /**
     * Differences of usingTime ignore wall-clock changes but only compare within one boot.
     */
    public final long usingTime;

    public Event(T data) {
        this.data = data;
        this.time = System.currentTimeMillis();
        this.usingTime = SystemClock.elapsedRealtime();
    }
}
