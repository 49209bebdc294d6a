/*
 * Wraps one EGL10 context handle so it can be passed around as the engine's generic EglContext.
 * EGL_NO_CONTEXT marks the empty state: the no-argument constructor and clear() set it, and
 * isEmpty() tests for it by reference.
 */
package com.renvozo.library.egl10;

import androidx.annotation.NonNull;

import com.renvozo.library.render.egl.EglContext;
import com.res.ANRTrace;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class EglContextHolder extends EglContext {
    private EGLContext eglContext;

    public EglContextHolder() {
        eglContext = EGL10.EGL_NO_CONTEXT;
    }

    /**
     * The handle is stored as given. A null handle therefore counts as non-empty, because
     * isEmpty() only compares against EGL_NO_CONTEXT.
     */
    public EglContextHolder(EGLContext eglContext) {
        this.eglContext = eglContext;
    }

    @Override
    public boolean isEmpty() {
        ANRTrace.enter(46026);
        try {
            return eglContext == EGL10.EGL_NO_CONTEXT;
        } finally {
            ANRTrace.exit(46026);
        }
    }

    @Override
    public void clear() {
        ANRTrace.enter(46027);
        try {
            eglContext = EGL10.EGL_NO_CONTEXT;
        } finally {
            ANRTrace.exit(46027);
        }
    }

    public EGLContext getContext() {
        ANRTrace.enter(46024);
        try {
            return eglContext;
        } finally {
            ANRTrace.exit(46024);
        }
    }

    /**
     * Replaces the reference only; the previously held context is not destroyed here.
     */
    public void setContext(@NonNull EGLContext context) {
        ANRTrace.enter(46025);
        try {
            this.eglContext = context;
        } finally {
            ANRTrace.exit(46025);
        }
    }
}
