package com.renvozo.library.camera.filter;

public class FlashModeFilter {

    public static boolean isSupportedForFront(String text) {
        return false;
    }

    public static boolean isSupportedForBack(String text) {
        return false;
    }
}
