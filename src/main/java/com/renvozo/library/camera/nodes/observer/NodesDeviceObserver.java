/*
 * Device orientation and format-orientation callbacks, both ignored unless overridden.
 */
package com.renvozo.library.camera.nodes.observer;

public interface NodesDeviceObserver {

    default void onDeviceOrientationChanged(int orientation) {
    }

    default void onDeviceFormatOrientationChanged(int orientation) {
    }
}
