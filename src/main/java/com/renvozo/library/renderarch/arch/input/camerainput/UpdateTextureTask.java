package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.camera.util.executor.ThreadTask;

/**
 * Latches the newest camera image into the texture on the thread given at creation.
 */
class UpdateTextureTask extends ThreadTask {
    final CameraInputEngine2 engine;

    UpdateTextureTask(CameraInputEngine2 engine, String thread) {
        super(thread);
        this.engine = engine;
    }

    @Override
    public void execute() {
        engine.updateSurfaceTexture();
    }
}
