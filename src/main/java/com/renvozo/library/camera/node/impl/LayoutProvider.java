package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.component.preview.MTSurfaceView;

public class LayoutProvider {

    public static Object createLayout(MTSurfaceView mTSurfaceView) {
        return null;
    }
}
