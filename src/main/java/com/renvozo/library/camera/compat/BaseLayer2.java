package com.renvozo.library.camera.compat;

public class BaseLayer2 {

    public static boolean isFrontFlashModeSupported(String text) {
        return false;
    }

    public static boolean isBackFlashModeSupported(String text) {
        return false;
    }
}
