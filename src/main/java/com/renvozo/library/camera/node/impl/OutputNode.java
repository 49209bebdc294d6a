package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import com.renvozo.library.camera.MTCameraLayout;

public interface OutputNode {

    public static void onLayoutChanged(MTCameraLayout mTCameraLayout, Rect rect, Rect rect2) {
    }

    public static void onCameraLayoutCreated(MTCameraLayout mTCameraLayout) {
    }

    public static void onCameraLayoutChanged(MTCameraLayout mTCameraLayout, Rect rect, Rect rect2) {
    }
}
