/*
 * State-machine action that stops the target's preview, enabled when the machine reports
 * isPreviewingOrFocusingAsync.
 */
package com.renvozo.library.camera.basecamera;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

/**
 * 停止预览Action
 */
class StopPreviewAction extends CameraStateMachine.CameraAction {

    final CameraStateMachine owner;

    StopPreviewAction(CameraStateMachine owner) {
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.begin(45282);
        boolean enabled = owner.isPreviewingOrFocusingAsync();
        ANRTrace.end(45282);
        return enabled;
    }

    @Override
    public void execute() {
        ANRTrace.begin(45283);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("StateCamera", "Execute stop preview action.");
        }
        // The state moves to "STOPPING_PREVIEW" only when isPreviewingOrFocusing also holds, but
        // stopPreview is called on the target either way.
        if (owner.isPreviewingOrFocusing()) {
            CameraStateMachine.setState(owner, "STOPPING_PREVIEW");
        }
        CameraStateMachine.getTarget(owner).stopPreview();
        ANRTrace.end(45283);
    }

    @Override
    public String toString() {
        ANRTrace.begin(45281);
        ANRTrace.end(45281);
        return "Stop Preview";
    }
}
