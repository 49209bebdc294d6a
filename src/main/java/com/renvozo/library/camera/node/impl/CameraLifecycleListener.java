package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.node.NodeServer;

public interface CameraLifecycleListener {

    void onOrientationChanged(int i);

    void onZoomChanged(int zoom);

    NodeServer getNodesServer();

    void setNodesServer(NodeServer nodeServer);

    public static Object onDeviceOrientationChanged(int value) {
        return null;
    }

    public static Object onDeviceOrientationLocked(int value) {
        return null;
    }

}
