/*
 * Gives a node focus-state hooks, all empty except the texture valid-rect change, which fans out
 * to whichever of three other node roles the same object also plays.
 */
package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import android.graphics.RectF;
import com.renvozo.library.camera.focus.AutoFocusCallbacks;
import com.renvozo.library.camera.focus.NodesServerProvider;
import com.renvozo.library.camera.nodes.observer.NodesRectObserver;
import com.renvozo.library.camera.MTCamera;

public interface FocusStateListener extends com.renvozo.library.camera.node.Node {

    /**
     * The valid rect on the texture and its rect on the GL surface: the preview (its texture rect),
     * the render input (the rect its frames are drawn for) and the face focus (the rect it maps
     * faces in) take them under their own names. The preview draws a frame only when the frame's
     * rect is the one it was given, so the two go together.
     */
    default void onValidRectOnTextureChange(RectF rectF, Rect rect) {
        // The three checks are separate ifs, not else-if, so a node playing several roles gets
        // each call, in this order, with the same two rects.
        if (this instanceof NodesRectObserver) {
            ((NodesRectObserver) this).onValidRectChange(rectF, rect);
        }
        if (this instanceof TextureRectListener) {
            ((TextureRectListener) this).onTextureRectChanged(rectF, rect);
        }
        // NodesServerProvider takes the pair as setFaceRect; its other rect hook, updateRects, is
        // reached from FrameListener instead.
        if (this instanceof NodesServerProvider) {
            ((NodesServerProvider) this).setFaceRect(rectF, rect);
        }
    }

    default void onFocusReset() {
    }

    default void onFocusModeSet(String mode) {
    }

    /**
     * onFocusAreaChanged and onFocusRegionTouched differ by one trailing boolean; they are
     * separate methods, and each does nothing unless overridden.
     */
    default void onFocusAreaChanged(int i, int i1, Rect rect, int i2, int i3, boolean b) {
    }

    default void onAutoFocusStarted() {
    }

    default void onAutoFocusEnded() {
    }

    default void onCameraStateChanged(MTCamera.AspectRatio aspectRatio) {
    }

    default void onCameraStateTransition(MTCamera.AspectRatio aspectRatio, MTCamera.AspectRatio aspectRatio1) {
    }

    default void onStateInfoChanged(AutoFocusCallbacks callbacks) {
    }

    default void onFocusRegionTouched(int i, int i1, Rect rect, int i2, int i3, boolean b, boolean b1) {
    }
}
