/*
 * Wraps one EGLSurface as a RenderSurface, with EGL_NO_SURFACE as the empty state that isNull
 * tests for and clear restores; EglCore10 casts RenderSurface arguments to this type to reach the
 * EGLSurface.
 */
package com.renvozo.library.egl;

import com.renvozo.library.device.egl.RenderSurface;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

public class EglSurface10 extends RenderSurface {
    private EGLSurface surface;

    public EglSurface10() {
        surface = EGL10.EGL_NO_SURFACE;
    }

    public EglSurface10(EGLSurface surface) {
        this.surface = surface;
    }

    public EGLSurface getSurface() {
        return surface;
    }

    public void setSurface(EGLSurface surface) {
        this.surface = surface;
    }

    @Override
    public boolean isNull() {
        return (surface == EGL10.EGL_NO_SURFACE);
    }

    @Override
    public void clear() {
        surface = EGL10.EGL_NO_SURFACE;
    }
}
