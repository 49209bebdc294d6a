package com.renvozo.library.camera.nodes.observer;
import android.graphics.RectF;
import android.graphics.Rect;

public interface NodesRectObserver {

    default void onValidRectChange(RectF validRect, Rect validRectOnScreen) {
    }
}
