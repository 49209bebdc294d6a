/*
 * Lets a node follow orientation, zoom and display-rotation changes and take a picture-info
 * listener, each a no-op by default. Only the node-server getter and setter must be defined, so
 * the implementer holds the server itself.
 */
package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.MTCamera;

public interface CameraLifecycleListener extends com.renvozo.library.camera.node.Node {

    default void onOrientationChanged(int orientation) {
    }

    default void onZoomChanged(int zoom) {
    }

    NodeServer getNodesServer();

    void setNodesServer(NodeServer nodeServer);

    default void onDeviceOrientationChanged(int value) {
    }

    default void onDisplayRotationChanged(int rotation) {
    }

    default void onDeviceOrientationLocked(int value) {
    }

    default void setCameraListener(MTCamera.PictureInfo cameraListener) {
    }
}
