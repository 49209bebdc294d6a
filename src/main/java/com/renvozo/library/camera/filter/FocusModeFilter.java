package com.renvozo.library.camera.filter;

/**
 * Which of the camera's focus modes the app offers per facing: every mode the camera info
 * recognised (a named one), unless this device model is on the focus mode block list.
 */
public class FocusModeFilter {

    /**
     * Null and empty modes are rejected before ResultCallback is asked, so it never sees either.
     * Front and back facings are asked separately.
     */
    public static boolean isSupportedForFront(String mode) {
        return mode != null && !mode.isEmpty() && com.renvozo.library.camera.compat.ResultCallback.isFrontFocusModeSupported(mode);
    }

    public static boolean isSupportedForBack(String mode) {
        return mode != null && !mode.isEmpty() && com.renvozo.library.camera.compat.ResultCallback.isBackFocusModeSupported(mode);
    }
}
