package com.renvozo.library.camera.filter;

public class PreviewSizeFilter {

    public static boolean isValid(Object value) {
        return false;
    }
}
