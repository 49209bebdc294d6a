/*
 * Holds one EGL14 context for the renderer's EglContext type, with EGL_NO_CONTEXT marking empty.
 * EglCore14 fills it when it creates a context, reads it to bind or destroy that context, and
 * resets it on release.
 */
package com.renvozo.library.egl2;

import android.opengl.EGL14;
import android.opengl.EGLContext;

import androidx.annotation.RequiresApi;

import com.renvozo.library.render.egl.EglContext;
import com.res.ANRTrace;

@RequiresApi(17)
public class EglContextWrapper extends EglContext {

    /**
     * Starts empty, so a wrapper from the no-argument constructor reports isEmpty() true until
     * setContext is called.
     */
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;

    public EglContextWrapper() {
    }

    public EglContextWrapper(EGLContext eglContext) {
        this.eglContext = eglContext;
    }

    @Override
    public boolean isEmpty() {
        ANRTrace.e(46332);
        boolean z = this.eglContext == EGL14.EGL_NO_CONTEXT;
        ANRTrace.a(46332);
        return z;
    }

    @Override
    public void reset() {
        ANRTrace.e(46331);
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        ANRTrace.a(46331);
    }

    public EGLContext getContext() {
        ANRTrace.e(46329);
        EGLContext eGLContext = this.eglContext;
        ANRTrace.a(46329);
        return eGLContext;
    }

    public void setContext(EGLContext eGLContext) {
        ANRTrace.e(46330);
        this.eglContext = eGLContext;
        ANRTrace.a(46330);
    }
}
