package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.component.preview.MTSurfaceView;

/**
 * The layout provider under the name the ARCore camera dispatcher asks it by.
 */
public interface CameraLayoutCreator extends LayoutProvider {

    default MTCameraLayout createCameraLayout(MTSurfaceView surfaceView) {
        // Leads to createLayout, so a provider overrides createLayout and both names give the same
        // layout.
        return createLayout(surfaceView);
    }
}
