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

}
