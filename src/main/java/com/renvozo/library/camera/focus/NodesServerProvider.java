package com.renvozo.library.camera.focus;

import android.graphics.Rect;

public interface NodesServerProvider {

    public static Object onBaseCameraChanged(boolean enabled) {
        return null;
    }

    public static Object setCoverVisible(boolean enabled) {
        return null;
    }

    public static Object onPreviewLayoutChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled) {
        return null;
    }

    public static Object onPreviewDataChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled, boolean enabled2) {
        return null;
    }
}
