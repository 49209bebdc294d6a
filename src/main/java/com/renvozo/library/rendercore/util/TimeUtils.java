package com.renvozo.library.rendercore.util;

public class TimeUtils {

    public static long now() {
        return 0L;
    }
}
