package com.renvozo.library.camera.filter;

/**
 * Which of the camera's flash modes the app offers per facing: every mode the camera info
 * recognised (a named one) is kept.
 */
public class FlashModeFilter {

    public static boolean isSupportedForFront(String mode) {
        return mode != null && !mode.isEmpty();
    }

    public static boolean isSupportedForBack(String mode) {
        return mode != null && !mode.isEmpty();
    }
}
