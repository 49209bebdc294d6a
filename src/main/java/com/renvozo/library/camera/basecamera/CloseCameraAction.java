/*
 * State-machine action that closes the target camera, enabled when the machine reports idle or
 * closing. It marks the machine "CLOSING" and then asks the target to close.
 */
package com.renvozo.library.camera.basecamera;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

/**
 * 关闭摄像头Action
 */
class CloseCameraAction extends CameraStateMachine.CameraAction {

    final CameraStateMachine owner;

    CloseCameraAction(CameraStateMachine owner) {
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.begin(44959);
        boolean enabled = owner.isIdleOrClosing();
        ANRTrace.end(44959);
        return enabled;
    }

    @Override
    public void execute() {
        ANRTrace.begin(44960);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("StateCamera", "Execute close camera action.");
        }
        // The state is set first, so any state check made while closeCamera runs already sees
        // "CLOSING".
        CameraStateMachine.setState(owner, "CLOSING");
        CameraStateMachine.getTarget(owner).closeCamera();
        ANRTrace.end(44960);
    }

    @Override
    public String toString() {
        ANRTrace.begin(44958);
        ANRTrace.end(44958);
        return "Close Camera";
    }
}
