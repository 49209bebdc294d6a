/*
 * Wraps one EGL surface owned by an EngineFrame and passes every operation through that frame, so
 * the frame must outlive the surface. A surface is created once, as either a window surface or an
 * offscreen pbuffer. A second create throws until releaseEglSurface clears the first. Offscreen
 * sizes are cached; window sizes are queried from EGL on each call.
 */
package com.renvozo.library.render.egl;

import android.opengl.EGL14;

/**
 * An EGL surface (window or offscreen) on one EngineFrame: made, made current, swapped and
 * released through the frame.
 */
public abstract class EglSurfaceBase {

    protected EngineFrame engineFrame;
    private EglSurface eglSurface;
    /**
     * -1 means no size is cached. Window surfaces keep this value, so getWidth and getHeight ask
     * EGL for the live size instead.
     */
    private int width = -1;
    private int height = -1;

    protected EglSurfaceBase(EngineFrame engineFrame) {
        this.engineFrame = engineFrame;
    }

    /**
     * surface: a Surface, SurfaceTexture or SurfaceHolder.
     */
    public void createWindowSurface(Object surface) {
        // A non-null surface that reports isEmpty may be replaced; only a live surface blocks a
        // second create.
        if (eglSurface != null && !eglSurface.isEmpty()) {
            throw new IllegalStateException("surface already created");
        }
        eglSurface = engineFrame.createWindowSurface(surface);
    }

    public void createOffscreenSurface(int width, int height) {
        if (eglSurface != null && !eglSurface.isEmpty()) {
            throw new IllegalStateException("surface already created");
        }
        eglSurface = engineFrame.createPbufferSurface(width, height);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        if (width < 0) {
            // Before any surface exists this returns 0 instead of querying EGL.
            return eglSurface == null ? 0 : engineFrame.querySurface(eglSurface, EGL14.EGL_WIDTH);
        }
        return width;
    }

    public int getHeight() {
        if (height < 0) {
            return eglSurface == null ? 0 : engineFrame.querySurface(eglSurface, EGL14.EGL_HEIGHT);
        }
        return height;
    }

    public boolean isValid() {
        return eglSurface != null && !eglSurface.isEmpty();
    }

    public void releaseEglSurface() {
        if (eglSurface != null) {
            engineFrame.destroySurface(eglSurface);
            eglSurface = null;
        }
        // Resetting to -1 makes a later window surface report its queried size rather than an old
        // offscreen size.
        width = -1;
        height = -1;
    }

    public boolean makeCurrent() {
        // Returns false without calling the frame when no surface exists, and the same holds for
        // isCurrent and swapBuffers.
        return eglSurface != null && engineFrame.makeCurrent(eglSurface);
    }

    public boolean isCurrent() {
        return eglSurface != null && engineFrame.isCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglSurface != null && engineFrame.swapBuffers(eglSurface);
    }

    /**
     * Time of the next frame in nanoseconds, for the encoder.
     */
    public void setPresentationTime(long nsecs) {
        if (eglSurface != null) {
            engineFrame.setPresentationTime(eglSurface, nsecs);
        }
    }
}
