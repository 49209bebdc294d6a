/*
 * Builds the engine's EGL context on the engine thread. It checks the state, tells listeners
 * preparation is starting, creates a context from the config with a 1x1 offscreen surface and
 * makes it current, then moves to GL_CREATED and dispatches the context through PrepareAfterTask.
 * Outside THREAD_RUNNING it only tells lifecycle listeners that the request was ignored.
 */
package com.renvozo.library.egl.queue;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.task.TaggedRunnable;
import com.renvozo.library.render.egl.EglContext;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.egl.core.OffscreenSurface;
import com.res.ANRTrace;

class PrepareEglCoreTask extends TaggedRunnable {

    final BaseEglThread engine;
    final EglContext config;

    /**
     * Constructor
     *
     * @param tag tag for trace and debug.
     */
    PrepareEglCoreTask(final BaseEglThread engine, final String tag, final EglContext config) {
        super(tag);
        this.engine = engine;
        this.config = config;
    }

    @Override
    public void execute() {
        ANRTrace.e(46139);
        // Covers a prepare arriving before the state change from startThread, a second prepare
        // after GL_CREATED, and one after quit.
        if (!"THREAD_RUNNING".equals(engine.state)) {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.debug(engine.getTag(), "try to prepare but state is " + engine.state);
            }
            synchronized (engine.listeners) {
                final int size = engine.listeners.size();
                for (int i = 0; i < size; i++) {
                    GpuInfoListener listener = engine.listeners.get(i);
                    if (listener instanceof EngineLifecycleListener) {
                        ((EngineLifecycleListener) listener).onPrepareIgnored();
                    }
                }
            }
            ANRTrace.a(46139);
            return;
        }
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(engine.getTag(), "[LifeCycle]beforeCreateEGLCore");
        }
        // 线程准备
        engine.notifyPrepare();
        try {
            engine.eglContext = new EngineFrame.Builder().setSharedContext(config).build();
            // The surface gives the new context something to bind to; syncMakeDefaultEglCurrent
            // later rebinds this same surface.
            engine.offscreenSurface = new OffscreenSurface(engine.eglContext, 1, 1);
            engine.offscreenSurface.makeCurrent();
        } catch (Exception e) {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.errorWithThrowable(engine.getTag(), "[LifeCycle]create eglCore fail", e);
            }
            // On failure listeners still get onEngineAttached, but the engine stays in
            // THREAD_RUNNING and PrepareAfterTask does not run.
            engine.notifyEngineAttached();
            ANRTrace.a(46139);
            return;
        }
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(engine.getTag(), "[LifeCycle]create eglCore success");
        }
        // Both calls run inline because this task is already on the engine thread, so the state
        // reads GL_CREATED before PrepareAfterTask dispatches the context.
        engine.changeState("GL_CREATED");
        engine.runOnEglThread(new PrepareAfterTask(this, "EnginePrepareAfter"));
        ANRTrace.a(46139);
    }
}
