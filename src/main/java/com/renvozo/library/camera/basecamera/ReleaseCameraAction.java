/*
 * Always-enabled action that calls release on the machine's target. Unlike the open, close and
 * stop actions, it sets no machine state itself.
 */
package com.renvozo.library.camera.basecamera;

import com.res.ANRTrace;

/**
 * 释放摄像头Action
 */
class ReleaseCameraAction extends CameraStateMachine.CameraAction {

    final CameraStateMachine owner;

    ReleaseCameraAction(CameraStateMachine owner) {
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.begin(46941);
        ANRTrace.end(46941);
        return true;
    }

    @Override
    public void execute() {
        ANRTrace.begin(46942);
        CameraStateMachine.getTarget(owner).release();
        ANRTrace.end(46942);
    }

    @Override
    public String toString() {
        ANRTrace.begin(46940);
        ANRTrace.end(46940);
        return "Release Camera";
    }
}
