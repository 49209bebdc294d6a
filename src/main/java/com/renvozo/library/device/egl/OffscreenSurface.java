package com.renvozo.library.device.egl;

/**
 * An offscreen (pbuffer) surface of the given size on an {@link EglCore}, made when constructed, so that the core's
 * context can be made current without a window.
 */
public class OffscreenSurface {

    private final EglCore eglCore;
    private RenderSurface surface;

    public OffscreenSurface(EglCore eglCore, int width, int height) {
        this.eglCore = eglCore;
        this.surface = eglCore.createOffscreenSurface(width, height);
    }

    public boolean makeCurrent() {
        return eglCore.makeCurrentSingle(surface);
    }

    public void release() {
        // Skips an empty surface; with the field nulled after, a second release() does nothing.
        if (surface != null && !surface.isNull()) {
            eglCore.destroySurface(surface);
            surface.clear();
        }
        surface = null;
    }
}
