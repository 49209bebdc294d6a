/*
 * Sets the engine's state string on whatever thread runs it and logs old and new values as a
 * warning; BaseEglThread.changeState runs it inline or queues it for the engine thread.
 */
package com.renvozo.library.egl.queue;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.task.TaggedRunnable;
import com.res.ANRTrace;

class ChangeStateTask extends TaggedRunnable {

    final String newState;
    final BaseEglThread engine;

    /**
     * Constructor
     *
     * @param tag tag for trace and debug.
     */
    ChangeStateTask(BaseEglThread engine, final String tag, final String newState) {
        super(tag);
        this.engine = engine;
        this.newState = newState;
    }

    @Override
    public void execute() {
        ANRTrace.e(45892);
        ThrottledCameraLog.warn(engine.getTag(), "[LifeCycle]engine state change to " + newState + " from " + engine.state);
        // state is volatile, so callers on other threads see this write.
        engine.state = newState;
        ANRTrace.a(45892);
    }
}
