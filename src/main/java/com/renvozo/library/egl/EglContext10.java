/*
 * Wraps one EGL10 context handle so that EglCore10 can pass it around as a RenderContext.
 */
package com.renvozo.library.egl;

import com.renvozo.library.device.egl.RenderContext;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * The EGL10 context of an EglCore10, EGL_NO_CONTEXT until made and after release.
 */
public class EglContext10 extends RenderContext {

    private EGLContext eglContext = EGL10.EGL_NO_CONTEXT;

    public EGLContext getEglContext() {
        return eglContext;
    }

    public void setEglContext(EGLContext eglContext) {
        this.eglContext = eglContext;
    }

    public boolean isNull() {
        // A handle set to null through setEglContext also counts as empty.
        return eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT;
    }

    public void clear() {
        // This drops only the handle; the EGL context it named is not destroyed here.
        eglContext = EGL10.EGL_NO_CONTEXT;
    }
}
