/*
 * Wraps one EGL10 surface handle as the engine's generic EglSurface. EGL_NO_SURFACE is the empty
 * marker: the no-argument constructor and clear() set it, and isEmpty() checks for it by
 * reference. EglCore10 creates these holders and unwraps them through getSurface().
 */
package com.renvozo.library.egl10;

import com.renvozo.library.render.egl.EglSurface;
import com.res.ANRTrace;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

public class EglSurfaceHolder extends EglSurface {
    private EGLSurface surface;

    public EglSurfaceHolder() {
        surface = EGL10.EGL_NO_SURFACE;
    }

    public EglSurfaceHolder(EGLSurface surface) {
        this.surface = surface;
    }

    @Override
    public boolean isEmpty() {
        ANRTrace.enter(45992);
        try {
            return surface == EGL10.EGL_NO_SURFACE;
        } finally {
            ANRTrace.exit(45992);
        }
    }

    @Override
    public void clear() {
        ANRTrace.enter(45991);
        try {
            // Only drops the reference; the surface itself is destroyed separately through
            // EglCore10.destroySurface.
            this.surface = EGL10.EGL_NO_SURFACE;
        } finally {
            ANRTrace.exit(45991);
        }
    }

    public EGLSurface getSurface() {
        ANRTrace.enter(45989);
        try {
            return surface;
        } finally {
            ANRTrace.exit(45989);
        }
    }

    public void setSurface(EGLSurface surface) {
        ANRTrace.enter(45990);
        try {
            this.surface = surface;
        } finally {
            ANRTrace.exit(45990);
        }
    }
}
