package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import com.renvozo.library.camera.MTCameraLayout;

public interface OutputNode {

    default void onLayoutChanged(MTCameraLayout mTCameraLayout, Rect rect, Rect rect2) {
    }

    default void onCameraLayoutCreated(MTCameraLayout mTCameraLayout) {
    }

    default void onCameraLayoutChanged(MTCameraLayout mTCameraLayout, Rect rect, Rect rect2) {
    }
}
