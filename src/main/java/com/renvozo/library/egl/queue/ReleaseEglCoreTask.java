/*
 * Tears down the EGL context on the engine thread but keeps the thread alive, returning the state
 * from GL_CREATED to THREAD_RUNNING so that a later prepareEglCore can build a new context.
 * Listeners get onRelease first, while the context still exists. Then the surface and context are
 * released, and lifecycle listeners hear onReleaseCompleted.
 */
package com.renvozo.library.egl.queue;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.task.TaggedRunnable;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.res.ANRTrace;

class ReleaseEglCoreTask extends TaggedRunnable {

    final BaseEglThread engine;

    /**
     * Constructor
     *
     * @param tag tag for trace and debug.
     */
    ReleaseEglCoreTask(BaseEglThread engine, final String tag) {
        super(tag);
        this.engine = engine;
    }

    @Override
    public void execute() {
        ANRTrace.e(47171);
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(engine.getTag(), "[LifeCycle]release eglCore");
        }
        // In any other state nothing is freed and lifecycle listeners get onReleaseIgnored
        // instead, for example when a failed prepare left the state at THREAD_RUNNING.
        if (!"GL_CREATED".equals(engine.state)) {
            ThrottledCameraLog.debug(engine.getTag(), "[LifeCycle]the curr state is " + engine.state + ", try pause error!");
            synchronized (engine.listeners) {
                final int size = engine.listeners.size();
                for (int i = 0; i < size; i++) {
                    GpuInfoListener listener = engine.listeners.get(i);
                    if (listener instanceof EngineLifecycleListener) {
                        ((EngineLifecycleListener) listener).onReleaseIgnored();
                    }
                }
            }
            ANRTrace.a(47171);
            return;
        }

        if ("MTRenderEglEngine".equals(engine.tag)) {
            CameraStatistics.getStatistics().getRenderStages().startStage("before_render_release");
        }
        // Runs before the surface and context are released, so listeners can still free their GL
        // objects on a live context.
        synchronized (engine.listeners) {
            final int size = engine.listeners.size();
            for (int i = 0; i < size; i++) {
                engine.listeners.get(i).onRelease();
            }
        }
        if ("MTRenderEglEngine".equals(engine.tag)) {
            CameraStatistics.getStatistics().getRenderStages().endStage("before_render_release");
        }
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(engine.getTag(), "[LifeCycle]release eglCore onEngineStopAfter");
        }
        // The surface goes first, the reverse of the creation order in PrepareEglCoreTask.
        if (engine.offscreenSurface != null) {
            engine.offscreenSurface.release();
            engine.offscreenSurface = null;
        }

        if (engine.eglContext != null) {
            engine.eglContext.release();
        }
        engine.sharedEglContext = null;
        // Written directly, not through changeState, since this already runs on the engine thread;
        // the thread stays up for a new prepare.
        engine.state = "THREAD_RUNNING";

        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(engine.getTag(), "[LifeCycle]release eglCore end");
        }
        synchronized (engine.listeners) {
            final int size = engine.listeners.size();
            for (int i = 0; i < size; i++) {
                GpuInfoListener listener = engine.listeners.get(i);
                if (listener instanceof EngineLifecycleListener) {
                    ((EngineLifecycleListener) listener).onReleaseCompleted();
                }
            }
        }
        ANRTrace.a(47171);
    }
}
