package com.renvozo.library.rendercore.util;

public class TimeUtils {

    public static long toMillis(long time) {
        return 0L;
    }

    public static long now() {
        return 0L;
    }
}
