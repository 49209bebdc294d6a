package com.renvozo.library.camera.filter;

public class PictureSizeFilter {
    public static int ANRTrace;

    public static boolean isValid(Object value) {
        return false;
    }
}
