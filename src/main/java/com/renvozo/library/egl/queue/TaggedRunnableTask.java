/*
 * Runs a posted TaggedRunnable on the engine thread with the engine's trace tag set to the task's
 * own tag, then clears the tag.
 */
package com.renvozo.library.egl.queue;

import com.renvozo.library.camera.util.task.TaggedRunnable;
import com.res.ANRTrace;

class TaggedRunnableTask extends TaggedRunnable {

    final Runnable runnable;
    final BaseEglThread engine;

    /**
     * Constructor
     *
     * @param tag tag for trace and debug.
     */
    TaggedRunnableTask(BaseEglThread engine, final String tag, final Runnable runnable) {
        super(tag);
        this.engine = engine;
        this.runnable = runnable;
    }

    @Override
    public void execute() {
        ANRTrace.e(45771);
        // The cast holds because BaseEglThread.wrapRunnable only wraps TaggedRunnable instances.
        engine.setTraceTag(((TaggedRunnable) runnable).getTag());
        ((TaggedRunnable) runnable).execute();
        engine.setTraceTag(null);
        ANRTrace.a(45771);
    }
}
