package com.renvozo.library.camera.nodes.observer;

public interface NodesPreviewFrameObserver {

    default boolean isPreviewFrameRequired() {
        return false;
    }

    default void onPreviewFrame(byte[] data, int width, int height) {
    }
}
