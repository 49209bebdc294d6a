package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCamera.AspectRatio;

public interface AspectRatioListener {

    public static Object onBeforeAspectRatioChanged(AspectRatio aspectRatio, AspectRatio aspectRatio2, boolean enabled, boolean enabled2) {
        return null;
    }

    public static Object onActivityPause() {
        return null;
    }
}
