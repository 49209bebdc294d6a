package com.renvozo.library.camera.node.impl;

import android.view.MotionEvent;
import com.renvozo.library.camera.node.NodeServer;

import android.graphics.Rect;
import android.graphics.RectF;

public interface FrameListener {

    default void setNodesServer(NodeServer nodesServer) {
    }

    default void onValidRectChange(RectF validRectF, boolean isDisplayRectChange, Rect displayRect, boolean isPreviewSizeRectChange, Rect previewSizeRect) {
    }

    NodeServer getNodesServer();

    default void onSingleTap(MotionEvent e, MotionEvent rawEvent) {
    }

}
