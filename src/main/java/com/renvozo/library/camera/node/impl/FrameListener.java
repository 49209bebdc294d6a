package com.renvozo.library.camera.node.impl;

import android.view.MotionEvent;
import com.renvozo.library.camera.node.NodeServer;

import android.graphics.Rect;
import android.graphics.RectF;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.camera.CameraContainer;

public interface FrameListener extends com.renvozo.library.camera.node.Node2 {


    default void setNodesServer(NodeServer nodesServer) {
    }

    default void onValidRectChange(RectF validRectF, boolean isDisplayRectChange, Rect displayRect, boolean isPreviewSizeRectChange, Rect previewSizeRect) {
    }

    NodeServer getNodesServer();

    default void onSingleTap(MotionEvent e, MotionEvent rawEvent) {
    }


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
