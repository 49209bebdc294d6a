package com.renvozo.library.renderer.engine;

import com.renvozo.library.preview.pipeline.PreviewPipeline;

/**
 * The engine a render manager creates to show its camera frames: it owns the input pipeline the
 * frames come in through.
 */
public abstract class CameraEngine {
    protected final PreviewPipeline input;

    protected CameraEngine(PreviewPipeline input) {
        this.input = input;
    }

    public PreviewPipeline getInput() {
        return input;
    }
}
