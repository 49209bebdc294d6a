/*
 * Makes a node follow the camera's start, parameter changes, stop and release, and hold its node
 * server; all six methods are abstract, so an implementer defines each one.
 */
package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;

public interface CameraEventObserver extends com.renvozo.library.camera.node.Node {

    NodeServer getNodesServer();

    void setNodesServer(NodeServer nodeServer);

    void onCameraStarted(MTCamera mTCamera);

    void onCameraParamsChanged(MTCamera mTCamera, MTCamera.CameraState cameraState);

    void onCameraStopped(MTCamera mTCamera);

    void onCameraReleased(MTCamera mTCamera);
}
