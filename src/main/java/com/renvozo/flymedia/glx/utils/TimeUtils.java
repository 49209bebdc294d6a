package com.renvozo.flymedia.glx.utils;

/**
 * The clock the player's frame timer paces frames with.
 */
public class TimeUtils {

    /**
     * nanoTime has no fixed origin: only the difference between two calls means anything.
     */
    public static long nanoTime() {
        return System.nanoTime();
    }
}
