package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import android.graphics.RectF;

public interface FocusStateListener {

    public static Object onValidRectOnTextureChange(RectF rectF, Rect rect) {
        return null;
    }
}
