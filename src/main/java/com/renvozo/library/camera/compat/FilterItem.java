package com.renvozo.library.camera.compat;

public class FilterItem {

    public static boolean isPreviewSizeSupported(Object value) {
        return false;
    }
}
