package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.node.NodeServer;

import android.os.Bundle;
import com.renvozo.library.camera.CameraContainer;

public interface FocusEventListener {

    void onViewCreated(CameraContainer cameraContainer, Bundle bundle);

    void onCreate(CameraContainer cameraContainer, Bundle bundle);

    void onResume(CameraContainer cameraContainer);

    void onPause(CameraContainer cameraContainer);

    void onStart(CameraContainer cameraContainer);

    void onStop(CameraContainer cameraContainer);

    void onDestroy(CameraContainer cameraContainer);

    void onSaveInstanceState(CameraContainer cameraContainer, Bundle bundle);

    void setNodesServer(NodeServer nodesServer);

    NodeServer getNodesServer();

    public static void onDestroy(CameraContainer cameraContainer) {
    }

    public static void onSaveInstanceState(CameraContainer cameraContainer, Bundle bundle) {
    }

    public static void onViewCreated(CameraContainer cameraContainer, Bundle bundle) {
    }

    public static void onPause(CameraContainer cameraContainer) {
    }

    public static void onCreate(CameraContainer cameraContainer, Bundle bundle) {
    }

    public static void onResume(CameraContainer cameraContainer) {
    }

    public static void onStart(CameraContainer cameraContainer) {
    }

    public static void onStop(CameraContainer cameraContainer) {
    }
}
