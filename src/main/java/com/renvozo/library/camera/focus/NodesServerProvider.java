package com.renvozo.library.camera.focus;

import android.graphics.Rect;

public interface NodesServerProvider {

    default void onBaseCameraChanged(boolean enabled) {
    }

    default void setCoverVisible(boolean enabled) {
    }

    default void onPreviewLayoutChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled) {
    }

    default void onPreviewDataChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled, boolean enabled2) {
    }
}
