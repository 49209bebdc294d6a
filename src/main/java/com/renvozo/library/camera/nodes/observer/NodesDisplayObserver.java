/*
 * Display rect and rotation callbacks, empty by default; the rect call says separately whether
 * each of its two rects changed.
 */
package com.renvozo.library.camera.nodes.observer;
import android.graphics.RectF;
import android.graphics.Rect;

public interface NodesDisplayObserver {

    default void onDisplayRectChange(RectF displayRect, boolean rectChanged, Rect displayRectOnScreen, boolean screenRectChanged, Rect surfaceRect) {
    }

    default void onDisplayRotationChanged(int rotation) {
    }
}
