package com.renvozo.library.camera.filter;

public class PictureSizeFilter {

    public static boolean isValid(Object value) {
        return false;
    }
}
