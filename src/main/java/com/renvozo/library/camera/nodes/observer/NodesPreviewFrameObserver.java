package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.node.impl.PreviewFrameListener;

/**
 * A node that takes the camera's preview frames (the camera input engine): it is the camera's
 * PreviewFrameListener, enabled while it requires preview frames.
 */
public interface NodesPreviewFrameObserver extends PreviewFrameListener {

    /**
     * False by default, so isEnabled is false until an implementer overrides this.
     */
    default boolean isPreviewFrameRequired() {
        return false;
    }

    @Override
    default boolean isEnabled() {
        return isPreviewFrameRequired();
    }

    /**
     * Frames that do arrive are dropped unless this is overridden.
     */
    @Override
    default void onPreviewFrame(byte[] data, int width, int height) {
    }
}
