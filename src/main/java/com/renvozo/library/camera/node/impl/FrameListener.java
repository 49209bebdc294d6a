package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import android.graphics.RectF;

public interface FrameListener {

    public static Object onValidRectChange(RectF rectF, boolean enabled, Rect rect, boolean enabled2, Rect rect2) {
        return null;
    }
}
