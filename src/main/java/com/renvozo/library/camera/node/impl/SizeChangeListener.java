package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCamera;

/**
 * A camera data node told when the preview size or the picture size has changed.
 */
public interface SizeChangeListener {

    /**
     * PreviewListener has an onPreviewSizeChanged that takes FrameInfo; the argument type picks
     * which one runs.
     */
    void onPreviewSizeChanged(MTCamera.PictureInfo previewSize);

    void onPictureSizeChanged(MTCamera.FrameInfo pictureSize);
}
