package com.renvozo.library.egl.core.queue.request;

import com.renvozo.library.egl.queue.BaseEglThread;

/**
 * A request that waits for the preview engine: the engine runs it (getRecordEngine) once its
 * record pipeline is prepared.
 */
public abstract class EngineRequest implements BaseEglThread.EngineCallback {

    /**
     * Runs the request through onReady(), the callback's ready call.
     */
    public void getRecordEngine() {
        onReady();
    }
}
