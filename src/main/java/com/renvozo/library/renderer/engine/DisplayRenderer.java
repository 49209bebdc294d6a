/*
 * Builds the preview's render partner. It creates a SurfaceTextureInput on the preview engine's
 * primary pipeline, with 2 as its dataType, and passes it to the parent together with the input
 * engine and the detach flag.
 */
package com.renvozo.library.renderer.engine;

import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.render.core.RenderPartnerLifecycleManager;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputEngine;
import com.renvozo.library.renderarch.arch.input.camerainput.SurfaceTextureInput;

/**
 * The camera's display engine: the camera frames come in through a SurfaceTextureInput on the
 * preview engine's primary pipeline and are drawn for the preview.
 */
public class DisplayRenderer extends RenderPartnerLifecycleManager {

    public DisplayRenderer(PreviewEngine previewEngine, CameraInputEngine inputEngine, boolean detachGlRender) {
        super(previewEngine, inputEngine, detachGlRender, new SurfaceTextureInput(previewEngine.getPrimaryPipeline(), 2));
    }

    /**
     * The preview stops drawing new frames (the screen is covered); resume brings them back.
     */
    public void pause() {
        // input is inherited from the parent. pause and resume only toggle its enabled flag, and
        // they may be called in any order or repeated.
        input.setEnabled(false);
    }

    public void resume() {
        input.setEnabled(true);
    }
}
