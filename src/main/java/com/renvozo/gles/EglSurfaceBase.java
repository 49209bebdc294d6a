/*
 * Holds one EGL surface at a time on an EglCore and forwards makeCurrent, swap and timestamp calls
 * to it with that surface. A new surface can be created only after releaseEglSurface() has reset
 * the handle to EGL_NO_SURFACE.
 */
package com.renvozo.gles;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * An EGL surface (window or offscreen) on an EglCore.
 */
public abstract class EglSurfaceBase {

    protected EglCore eglCore;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    /**
     * A value of -1 means the size is unknown and must be asked from EGL. Only offscreen surfaces
     * set it.
     */
    private int width = -1;
    private int height = -1;

    protected EglSurfaceBase(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    public void createWindowSurface(Object surface) {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        eglSurface = eglCore.createWindowSurface(surface);
    }

    public void createOffscreenSurface(int width, int height) {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        eglSurface = eglCore.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        // Window surfaces are queried on each call, since their size follows the window. A
        // 1280x720 pbuffer returns 1280 without asking EGL.
        return width < 0 ? eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH) : width;
    }

    public int getHeight() {
        return height < 0 ? eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT) : height;
    }

    public void releaseEglSurface() {
        eglCore.destroySurface(eglSurface);
        eglSurface = EGL14.EGL_NO_SURFACE;
        width = -1;
        height = -1;
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    public void setPresentationTime(long nsecs) {
        eglCore.setPresentationTime(eglSurface, nsecs);
    }
}
