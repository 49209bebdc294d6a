/*
 * Lets a node follow aspect-ratio switches, before and after they happen, and the activity's
 * pause; every hook does nothing by default, so an implementer overrides only those it needs.
 */
package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCamera.AspectRatio;
import com.renvozo.library.camera.MTCamera;

public interface AspectRatioListener extends com.renvozo.library.camera.node.Node {

    default void onBeforeAspectRatioChanged(AspectRatio oldRatio, AspectRatio newRatio, boolean scaleChanged, boolean sizeChanged) {
    }

    default void onActivityPause() {
    }

    default void onSwitchRatio(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio, boolean scaleChanged, boolean sizeChanged) {
    }

    default void onRatioSwitched(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio) {
    }
}
