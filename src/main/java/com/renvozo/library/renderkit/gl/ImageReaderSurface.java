package com.renvozo.library.renderkit.gl;

import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.render.egl.WindowSurface;

/**
 * The window surface over an ImageReader's input surface: the camera producer draws each frame
 * into it and swaps, which hands the frame to the reader.
 */
public class ImageReaderSurface extends WindowSurface {

    public ImageReaderSurface(EngineFrame engineFrame, Object surface, boolean releaseOnDestroy) {
        super(engineFrame, surface, releaseOnDestroy);
    }

    /** Makes this surface the current draw target on the engine's context. */
    public void open() {
        // EGL binds a context to the calling thread, so call this on the thread that holds the
        // engine's context, before drawing.
        makeCurrent();
    }
}
