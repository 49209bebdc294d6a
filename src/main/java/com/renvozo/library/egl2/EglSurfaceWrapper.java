/*
 * Holds one EGL14 surface for the renderer's EglSurface type, with EGL_NO_SURFACE marking empty.
 * EglCore14 wraps each surface it creates in one and unwraps it again for every surface operation.
 */
package com.renvozo.library.egl2;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import androidx.annotation.RequiresApi;

import com.renvozo.library.render.egl.EglSurface;
import com.res.ANRTrace;

@RequiresApi(17)
public class EglSurfaceWrapper extends EglSurface {
    /**
     * isEmpty compares by identity, so only this exact constant counts as empty; a surface set to
     * null does not.
     */
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;


    public EglSurfaceWrapper() {
    }

    public EglSurfaceWrapper(EGLSurface eGLsurface) {
        this.eglSurface = eGLsurface;
    }

    @Override
    public boolean isEmpty() {
        ANRTrace.e(45025);
        boolean z = this.eglSurface == EGL14.EGL_NO_SURFACE;
        ANRTrace.a(45025);
        return z;
    }

    @Override
    public void reset() {
        ANRTrace.e(45024);
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        ANRTrace.a(45024);
    }

    public EGLSurface getSurface() {
        ANRTrace.e(45022);
        EGLSurface surface = this.eglSurface;
        ANRTrace.a(45022);
        return surface;
    }

    public void setSurface(EGLSurface surface) {
        ANRTrace.e(45023);
        this.eglSurface = surface;
        ANRTrace.a(45023);
    }
}
