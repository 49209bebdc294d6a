/*
 * Picks the flash mode block-list check by camera facing: the front camera uses the extra check,
 * the back camera the main one.
 */
package com.renvozo.library.camera.compat;

/**
 * The Camera2 info's check of the flash modes it lists, per facing: a mode is offered unless this
 * device model is on the flash mode block list (the back camera's lists are the main ones, the
 * front camera's the extra ones).
 */
public class FacingFlashModeSupport {

    /**
     * The string is passed on unchanged; FlashModeFilter rejects null and empty names before
     * calling here.
     */
    public static boolean isFrontFlashModeSupported(String text) {
        return FlashModeFilter.isFlashModeAllowedExtra(text);
    }

    public static boolean isBackFlashModeSupported(String text) {
        return FlashModeFilter.isFlashModeAllowed(text);
    }
}
