/*
 * Checks a flash mode name per facing before it is offered.
 */
package com.renvozo.library.camera.filter;

/**
 * Which of the camera's flash modes the app offers per facing: every mode the camera info
 * recognised (a named one), unless this device model is on the flash mode block list.
 */
public class FlashModeFilter {

    public static boolean isSupportedForFront(String mode) {
        // Null and empty names are refused here, so the device block-list check only ever sees a
        // non-empty name.
        return mode != null && !mode.isEmpty() && com.renvozo.library.camera.compat.FacingFlashModeSupport.isFrontFlashModeSupported(mode);
    }

    public static boolean isSupportedForBack(String mode) {
        return mode != null && !mode.isEmpty() && com.renvozo.library.camera.compat.FacingFlashModeSupport.isBackFlashModeSupported(mode);
    }
}
