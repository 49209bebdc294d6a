package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.camera.util.executor.ThreadTask;

/**
 * Asks the pipeline for a frame from the render thread each time the camera delivers one.
 */
class UpdateTextureOnRenderThread extends ThreadTask {

    final CameraInputEngine2 engine;

    UpdateTextureOnRenderThread(CameraInputEngine2 engine, String glthread) {
        super(glthread);
        this.engine = engine;
    }

    @Override
    public void execute() {
        CameraInputEngine2.getPipelineControl(engine).requestFrame();
    }
}
