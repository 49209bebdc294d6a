/*
 * Removes a listener on the engine thread after giving it the teardown calls it would otherwise
 * miss: onRelease if GL is created, and onThreadReleased for lifecycle listeners while the engine
 * is not quit.
 */
package com.renvozo.library.egl.queue;

import com.renvozo.library.camera.util.task.TaggedRunnable;
import com.res.ANRTrace;

class RemoveListenerTask extends TaggedRunnable {

    final BaseEglThread engine;
    
    final GpuInfoListener listener;

    /**
     * Constructor
     *
     * @param tag tag for trace and debug.
     */
    RemoveListenerTask(BaseEglThread engine, final String tag, final GpuInfoListener listener) {
        super(tag);
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public void execute() {
        ANRTrace.e(47017);
        synchronized (engine.listeners) {
            // A listener not in the list gets no calls, so a second removal does nothing.
            if (engine.listeners.contains(listener)) {
                if ("GL_CREATED".equals(engine.state)) {
                    listener.onRelease();
                }
                if (!"THREAD_QUITED".equals(engine.state) && listener instanceof EngineLifecycleListener) {
                    ((EngineLifecycleListener) listener).onThreadReleased();
                }
                engine.listeners.remove(listener);
            }
        }
        ANRTrace.a(47017);
    }
}
