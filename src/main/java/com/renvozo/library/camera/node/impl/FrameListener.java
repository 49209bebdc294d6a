/*
 * Gives a node frame, tap and frame-size hooks, plus a valid-rect hook that fans out to two other
 * roles. Only getNodesServer must be defined; setNodesServer does nothing by default, so an
 * implementer stores the server by its own means.
 */
package com.renvozo.library.camera.node.impl;

import android.view.MotionEvent;
import com.renvozo.library.camera.node.NodeServer;

import android.graphics.Rect;
import android.graphics.RectF;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.focus.NodesServerProvider;

public interface FrameListener extends com.renvozo.library.camera.node.Node {


    default void setNodesServer(NodeServer nodesServer) {
    }

    /**
     * The preview's valid rect and its display and sensor rects, as the camera sends them: the
     * focus nodes take them under their own names (onValidRectChanged, updateRects).
     */
    default void onValidRectChange(RectF validRectF, boolean isDisplayRectChange, Rect displayRect, boolean isPreviewSizeRectChange, Rect previewSizeRect) {
        // The two checks are independent: a node that is both gets onValidRectChanged first, then
        // updateRects, each with all five arguments unchanged.
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).onValidRectChanged(validRectF, isDisplayRectChange, displayRect, isPreviewSizeRectChange, previewSizeRect);
        }
        if (this instanceof NodesServerProvider) {
            ((NodesServerProvider) this).updateRects(validRectF, isDisplayRectChange, displayRect, isPreviewSizeRectChange, previewSizeRect);
        }
    }

    NodeServer getNodesServer();

    default void onSingleTap(MotionEvent e, MotionEvent rawEvent) {
    }


    /**
     * ParamsListener calls this on a ratio change and before a preview start, when the node also
     * implements FrameListener.
     */
    default void resetFirstFrame() {
    }

    default void onFrameStart(CameraContainer cameraContainer) {
    }

    default void onFrameDataReceived(RenderDataResult result) {
    }

    default void onEngineFrame(EngineFrame frame) {
    }

    default void onFrameStateChanged() {
    }

    /** The size of the frame the faces were found in, handed on as it is measured. */
    default void updateWidth(int width) {
    }

    default void updateHeight(int height) {
    }
}
