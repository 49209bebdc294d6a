package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.node.impl.base.EffectNode;

/**
 * A camera effect node that takes the preview frames. While it is enabled the camera keeps its
 * preview-frame callback open; it is told when the first frame has arrived.
 */
public interface PreviewFrameListener extends EffectNode {

    /**
     * Read to decide whether the camera keeps its preview-frame callback open for this node.
     */
    boolean isEnabled();

    void onPreviewFrame(byte[] data, int width, int height);

    void onFirstFrameAvailable();
}
