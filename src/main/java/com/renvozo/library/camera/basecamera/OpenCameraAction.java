/*
 * Always-enabled state-machine action that opens a camera by id. It marks the machine "OPENING"
 * before asking the target to open, so state checks made during the open already see the new
 * state.
 */
package com.renvozo.library.camera.basecamera;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

/**
 * 开启摄像头Action
 */
class OpenCameraAction extends CameraStateMachine.CameraAction {

    final CameraStateMachine camera;
    final String cameraId;

    /** Opens the camera the machine's camera has selected. */
    OpenCameraAction(CameraStateMachine camera) {
        // The selected camera name is read from the current target when the action is built, not
        // when it executes, so a later target change does not alter the id it opens.
        this(camera, CameraStateMachine.getTarget(camera).getSelectedCameraName());
    }

    OpenCameraAction(CameraStateMachine camera, String cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.begin(45969);
        ANRTrace.end(45969);
        return true;
    }

    @Override
    public void execute() {
        ANRTrace.begin(45970);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("StateCamera", "Execute open camera action.");
        }
        CameraStateMachine.setState(camera, "OPENING");
        CameraStateMachine.getTarget(camera).openCamera(cameraId);
        ANRTrace.end(45970);
    }

    @Override
    public String toString() {
        ANRTrace.begin(45968);
        ANRTrace.end(45968);
        return "Open Camera";
    }
}
