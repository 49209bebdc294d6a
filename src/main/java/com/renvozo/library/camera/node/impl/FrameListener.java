package com.renvozo.library.camera.node.impl;

import android.view.MotionEvent;
import com.renvozo.library.camera.node.NodeServer;

import android.graphics.Rect;
import android.graphics.RectF;

public interface FrameListener {

    void setNodesServer(NodeServer nodesServer);

    void onValidRectChange(RectF validRectF, boolean isDisplayRectChange, Rect displayRect, boolean isPreviewSizeRectChange, Rect previewSizeRect);

    NodeServer getNodesServer();

    void onSingleTap(MotionEvent e, MotionEvent rawEvent);

}
