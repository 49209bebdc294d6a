package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.component.preview.MTSurfaceView;

public class CameraLayoutCreator {

    public static Object createCameraLayout(MTSurfaceView mTSurfaceView) {
        return null;
    }
}
