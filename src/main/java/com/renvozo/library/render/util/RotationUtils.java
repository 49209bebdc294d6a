/*
 * Answers whether a frame turns 180 degrees: false, whatever flag is passed.
 */
package com.renvozo.library.render.util;

public class RotationUtils {

    public static boolean shouldRotate180(boolean enabled) {
        return false;
    }
}
