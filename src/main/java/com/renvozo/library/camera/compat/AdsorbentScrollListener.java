package com.renvozo.library.camera.compat;

public interface AdsorbentScrollListener {

    default void onPrepare() {
    }

    default void onRelease() {
    }

    default byte[] buildOnceData() {
        return null;
    }

    default void deleteSentEvents() {
    }

    boolean isPictureSizeSupported(Object value);
}
