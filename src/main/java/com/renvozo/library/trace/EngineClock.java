package com.renvozo.library.trace;

public class EngineClock {

    public static int elapsed(long time) {
        return 0;
    }

    public static int nanosToMillis(long time) {
        return 0;
    }

    public static long now() {
        return 0L;
    }

    public static long toMillis(long time) {
        return 0L;
    }

    public static long nowNanos() {
        return 0L;
    }

    public static int nsToMs(long time) {
        return 0;
    }

    public static long msToNs(long time) {
        return 0L;
    }

    public static long convertDuration(long time) {
        return 0L;
    }
}
