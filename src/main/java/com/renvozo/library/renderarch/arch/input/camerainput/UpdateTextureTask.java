/*
 * Task that runs the given input's updateSurfaceTexture on the thread named at construction.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.camera.util.executor.ThreadTask;

class UpdateTextureTask extends ThreadTask {
    final SurfaceTextureInput engine;

    UpdateTextureTask(SurfaceTextureInput engine, String thread) {
        super(thread);
        this.engine = engine;
    }

    @Override
    public void execute() {
        // This executes on the thread chosen by the name passed to the constructor, not on the
        // caller's thread.
        engine.updateSurfaceTexture();
    }
}
