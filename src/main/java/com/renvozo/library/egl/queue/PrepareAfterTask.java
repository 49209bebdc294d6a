package com.renvozo.library.egl.queue;

import com.renvozo.library.camera.util.task.TaggedRunnable;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.res.ANRTrace;

/**
 * Runs after the GL_CREATED change, which is queued or applied first, and hands the context to
 * every listener.
 */
class PrepareAfterTask extends TaggedRunnable {

    final PrepareEglCoreTask owner;

    /**
     * Constructor
     *
     * @param tag tag for trace and debug.
     */
    PrepareAfterTask(final PrepareEglCoreTask owner, final String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void execute() {
        ANRTrace.e(45825);
        if ("MTRenderEglEngine".equals(owner.engine.tag)) {
            CameraStatistics.getStatistics().getPrepareStages().startStage("after_render_prepare");
        }
        // Falls back to the shared context when this engine created none, as after
        // shareThreadAndContext.
        owner.engine.dispatchEglContext(owner.engine.eglContext != null
                ? owner.engine.eglContext
                : owner.engine.sharedEglContext);
        if ("MTRenderEglEngine".equals(owner.engine.tag)) {
            CameraStatistics.getStatistics().getPrepareStages().endStage("after_render_prepare");
        }
        ANRTrace.a(45825);
    }
}
