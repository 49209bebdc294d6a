package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import android.graphics.RectF;

public interface FocusStateListener {

    default void onValidRectOnTextureChange(RectF rectF, Rect rect) {
    }
}
