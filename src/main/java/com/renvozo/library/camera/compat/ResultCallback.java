package com.renvozo.library.camera.compat;

public class ResultCallback {

    public static boolean isFrontFocusModeSupported(String text) {
        return false;
    }

    public static boolean isBackFocusModeSupported(String text) {
        return false;
    }
}
