/*
 * Always-enabled action like the plain open action, but it passes a timeout to the target's
 * openCameraWithTimeout and logs nothing; its toString returns the same "Open Camera" text.
 */
package com.renvozo.library.camera.basecamera;

import com.res.ANRTrace;

/**
 * 带超时的开启摄像头Action
 */
class OpenCameraWithTimeoutAction extends CameraStateMachine.CameraAction {

    final CameraStateMachine camera;
    final String cameraId;
    final long timeout;

    OpenCameraWithTimeoutAction(CameraStateMachine camera, String cameraId, long timeout) {
        this.camera = camera;
        this.cameraId = cameraId;
        this.timeout = timeout;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.begin(44964);
        ANRTrace.end(44964);
        return true;
    }

    @Override
    public void execute() {
        ANRTrace.begin(44965);
        // "OPENING" is set before the call, so the machine already reports opening while the
        // target opens.
        CameraStateMachine.setState(camera, "OPENING");
        CameraStateMachine.getTarget(camera).openCameraWithTimeout(cameraId, timeout);
        ANRTrace.end(44965);
    }

    @Override
    public String toString() {
        ANRTrace.begin(44963);
        ANRTrace.end(44963);
        return "Open Camera";
    }
}
