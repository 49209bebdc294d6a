package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.component.preview.MTSurfaceView;

/**
 * A camera node that makes the camera layout around the preview's surface view.
 */
public interface LayoutProvider {

    /**
     * There is no default here, unlike NodeServerOwner's createLayout, which returns null.
     */
    MTCameraLayout createLayout(MTSurfaceView surfaceView);
}
