/*
 * Treats two aspect ratios as equal when they differ by less than 0.05.
 */
package com.renvozo.library.camera.preview;

public class RatioUtil {

    public static boolean isSameRatio(float ratio1, float ratio2) {
        final float tolerance = 0.05f;
        return Math.abs(ratio1 - ratio2) < tolerance;
    }
}
