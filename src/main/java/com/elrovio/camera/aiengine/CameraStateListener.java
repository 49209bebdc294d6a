package com.elrovio.camera.aiengine;

import com.renvozo.library.camera.MTCamera;

/** A node that follows the camera: opened, its info, its container's start, resume, pause and destroy, and ratio changes. */
public interface CameraStateListener {

    void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info);

    void onCameraInfo(MTCamera.CameraInfo info);

    void onAspectRatioChanging(MTCamera.AspectRatio oldAspectRatio, MTCamera.AspectRatio newAspectRatio);

    void onCameraStart();

    void onCameraResume();

    void onCameraPause();

    void onCameraDestroy();
}
