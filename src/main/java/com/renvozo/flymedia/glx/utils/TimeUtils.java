package com.renvozo.flymedia.glx.utils;

public class TimeUtils {

    public static Object nanoTime() {
        return null;
    }
}
