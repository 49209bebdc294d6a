/*
 * Adds a listener on the engine thread while the engine is running, skipping one already in the
 * list. It then brings the newcomer up to the engine's current stage: lifecycle listeners get the
 * handler, and once GL exists the listener also gets the prepare and context-ready calls.
 */
package com.renvozo.library.egl.queue;

import com.renvozo.library.camera.util.task.TaggedRunnable;
import com.res.ANRTrace;

class AddListenerTask extends TaggedRunnable {

    final BaseEglThread engine;

    final GpuInfoListener listener;

    final boolean addFirst;

    /**
     * Constructor
     *
     * @param tag tag for trace and debug.
     */
    AddListenerTask(BaseEglThread engine, String tag, final GpuInfoListener listener, final boolean addFirst) {
        super(tag);
        this.engine = engine;
        this.listener = listener;
        this.addFirst = addFirst;
    }

    @Override
    public void execute() {
        ANRTrace.e(45027);
        synchronized (engine.listeners) {
            if (!engine.listeners.contains(listener)) {
                if (addFirst) {
                    engine.listeners.add(0, listener);
                } else {
                    engine.listeners.add(listener);
                }
            }
        }
        if (!"THREAD_QUITED".equals(engine.state) && listener instanceof EngineLifecycleListener) {
            ((EngineLifecycleListener) listener).onHandlerReady(engine.handler);
        }

        // Replaying these two calls lets a listener added after preparation start from the same
        // point as earlier ones; before GL_CREATED it waits for the regular dispatch.
        if ("GL_CREATED".equals(engine.state)) {
            listener.onGpuInfoPrepare();
            listener.onEglContextReady(engine.eglContext);
        }
        ANRTrace.a(45027);
    }
}
