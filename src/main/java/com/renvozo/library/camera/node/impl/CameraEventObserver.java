package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;

public interface CameraEventObserver {

    NodeServer getNodesServer();

    void setNodesServer(NodeServer nodeServer);

    void onCameraStarted(MTCamera mTCamera);

    void onCameraParamsChanged(MTCamera mTCamera, MTCamera.CameraState cameraState);

    void onCameraStopped(MTCamera mTCamera);

    void onCameraReleased(MTCamera mTCamera);
}
