package com.renvozo.library.egl.core;

import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.render.egl.OffscreenEglSurface;

/**
 * The small offscreen surface an engine's context is made current on when it has no window.
 */
public class OffscreenSurface extends OffscreenEglSurface {

    public OffscreenSurface(EngineFrame engineFrame, int width, int height) {
        super(engineFrame, width, height);
    }

    /**
     * Public release under a shorter name; the work is in
     * OffscreenEglSurface.releaseOffscreenSurface.
     */
    public void release() {
        releaseOffscreenSurface();
    }
}
