package com.renvozo.library.camera.nodes.observer;
import android.graphics.RectF;
import android.graphics.Rect;

/**
 * A render node told the preview's valid rect (on the texture and on the surface); the camera
 * sends it to its focus state listeners.
 */
public interface NodesRectObserver extends com.renvozo.library.camera.node.impl.FocusStateListener {

    /**
     * This two-argument form is apart from FrameListener's five-argument one; neither calls the
     * other.
     */
    default void onValidRectChange(RectF validRect, Rect validRectOnScreen) {
    }
}
