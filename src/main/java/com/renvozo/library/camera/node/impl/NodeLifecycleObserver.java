/*
 * Lets a node supply the camera layout built around the surface view; the default returns null.
 */
package com.renvozo.library.camera.node.impl;
import com.renvozo.library.camera.component.preview.MTSurfaceView;
import com.renvozo.library.camera.MTCameraLayout;

public interface NodeLifecycleObserver {

    default MTCameraLayout setupCameraLayout(MTSurfaceView mSurfaceView) {
        return null;
    }
}
