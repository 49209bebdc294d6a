package com.renvozo.library.camera.compat;

/**
 * The Camera2 info's check of the focus modes it lists, per facing: a mode is offered unless this
 * device model is on the focus mode block list (the back camera's lists are the main ones, the
 * front camera's the extra ones).
 */
public class ResultCallback {

    /**
     * The front camera uses the extra list and the back camera the main one. Swapping them would
     * apply the other facing's block list.
     */
    public static boolean isFrontFocusModeSupported(String text) {
        return FocusModeFilter.isFocusModeAllowedExtra(text);
    }

    public static boolean isBackFocusModeSupported(String text) {
        return FocusModeFilter.isFocusModeAllowed(text);
    }
}
