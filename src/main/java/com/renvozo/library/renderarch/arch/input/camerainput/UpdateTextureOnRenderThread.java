/*
 * Task that, when run on its named thread, asks the given input's pipeline control to request a
 * frame.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.camera.util.executor.ThreadTask;

class UpdateTextureOnRenderThread extends ThreadTask {

    final SurfaceTextureInput engine;

    /**
     * The thread name is handed to ThreadTask, which selects where execute runs.
     */
    UpdateTextureOnRenderThread(SurfaceTextureInput engine, String glthread) {
        super(glthread);
        this.engine = engine;
    }

    @Override
    public void execute() {
        SurfaceTextureInput.getPipelineControl(engine).requestFrame();
    }
}
