package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCamera.AspectRatio;
import com.renvozo.library.camera.MTCamera;

public interface AspectRatioListener extends com.renvozo.library.camera.node.Node2 {

    void onBeforeAspectRatioChanged(AspectRatio aspectRatio, AspectRatio aspectRatio2, boolean enabled, boolean enabled2);

    void onActivityPause();

    default void onSwitchRatio(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio, boolean scaleChanged, boolean sizeChanged) {
    }

    default void onRatioSwitched(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio) {
    }
}
