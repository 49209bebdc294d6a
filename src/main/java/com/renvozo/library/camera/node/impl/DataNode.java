package com.renvozo.library.camera.node.impl;

public interface DataNode {

    boolean isPreviewFrameUpdateRequired();

    void onPreviewFrameUpdate();

    public static Object onPreviewFrameDisabled() {
        return null;
    }
}
