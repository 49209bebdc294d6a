package com.renvozo.library.camera.basecamera;

/**
 * The open-camera event without a timeout: opens the camera of the given id.
 */
class CameraEventAction extends OpenCameraAction {

    /**
     * Nothing is added to OpenCameraAction, and the id is passed on unchanged.
     */
    CameraEventAction(CameraStateMachine camera, String cameraId) {
        super(camera, cameraId);
    }
}
