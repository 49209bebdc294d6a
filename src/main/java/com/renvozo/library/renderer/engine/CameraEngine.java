package com.renvozo.library.renderer.engine;

import com.renvozo.library.gles.render.pool.FrameListener;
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

    /**
     * One recycler per engine, made with it and kept as long as the engine lives.
     */
    private final FrameListener frameRecycler = new FrameListener();

    /** Where a receiver that took a camera framebuffer over gives it back. */
    public FrameListener getFrameRecycler() {
        return frameRecycler;
    }
}
