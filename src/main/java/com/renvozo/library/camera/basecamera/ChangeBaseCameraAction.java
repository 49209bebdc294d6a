/*
 * State-machine action that replaces the machine's target controller and is enabled only while the
 * machine is in "IDLE". After the swap it runs an optional callback.
 */
package com.renvozo.library.camera.basecamera;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

/**
 * 更换摄像头Action
 */
class ChangeBaseCameraAction extends CameraStateMachine.CameraAction {

    final CameraStateMachine camera;
    final CameraController state;
    final Runnable callback;

    ChangeBaseCameraAction(CameraStateMachine camera, CameraController state, Runnable callback) {
        this.camera = camera;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.begin(45009);
        // Only the "IDLE" state enables the swap, so a swap requested while opening, previewing or
        // closing is not enabled.
        boolean enabled = camera.isInStates("IDLE");
        ANRTrace.end(45009);
        return enabled;
    }

    @Override
    public void execute() {
        ANRTrace.begin(45010);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("StateCamera", "Execute change baseCamera action.");
        }
        // The target is set before the callback runs, so the callback already sees the new
        // controller.
        CameraStateMachine.setTarget(camera, state);
        if (callback != null) {
            callback.run();
        }
        ANRTrace.end(45010);
    }

    @Override
    public String toString() {
        ANRTrace.begin(45008);
        ANRTrace.end(45008);
        return "Change BaseCamera";
    }
}
