package com.renvozo.library.device.egl;

import com.renvozo.library.egl.EglCore10;

/**
 * Core EGL state (display, context, config) behind surfaces and contexts that do not tie callers to one EGL API.
 * The context must only be attached to one thread at a time.
 */
public abstract class EglCore {

    public abstract boolean destroySurface(RenderSurface surface);

    public abstract boolean swapBuffers(RenderSurface surface);

    public abstract void setPresentationTime(RenderSurface surface, long nsecs);

    /**
     * Size in pixels; this is the surface used when the context must be current without a window.
     */
    public abstract RenderSurface createOffscreenSurface(int width, int height);

    public abstract RenderSurface createWindowSurface(Object surface);

    public abstract RenderContext getContext();

    public abstract int getGlVersion();

    public abstract boolean isCurrent(RenderSurface surface);

    public abstract boolean makeCurrentSingle(RenderSurface surface);

    /**
     * Draw and read may be different surfaces; makeCurrentSingle takes one.
     */
    public abstract void makeCurrent(RenderSurface drawSurface, RenderSurface readSurface);

    public abstract boolean releaseCurrent();

    public abstract String queryString(int name);

    public abstract int querySurface(RenderSurface surface, int attribute);

    public abstract void logCurrentState(String tag);

    public abstract void release();

    /**
     * Makes a core with its own context (sharing with none), trying GLES3 first and falling back to GLES2.
     */
    public static class Builder {

        public EglCore build() {
            // A null context shares with no other; the flag asks EglCore10 for GLES3.
            return new EglCore10((RenderContext) null, EglCore10.FLAG_GLES3);
        }
    }
}
