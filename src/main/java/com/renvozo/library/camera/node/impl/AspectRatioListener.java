package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCamera.AspectRatio;

public interface AspectRatioListener {

    void onBeforeAspectRatioChanged(AspectRatio aspectRatio, AspectRatio aspectRatio2, boolean enabled, boolean enabled2);

    void onActivityPause();
}
