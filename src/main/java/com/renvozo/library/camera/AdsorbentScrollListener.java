package com.renvozo.library.camera;

public interface AdsorbentScrollListener {

    public static boolean isPictureSizeSupported(Object value) {
        return false;
    }
}
