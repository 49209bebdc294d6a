/*
 * Lets a caller bind a given EGL context on the display that is current at construction, using a
 * private 1x1 pbuffer surface as both draw and read target. Construct it while a display is
 * current, call makeCurrent to switch, and call destroySurface when done. The context that was
 * current at construction is kept in a field.
 */
package com.renvozo.mtmvcore.application;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * 用于切换当前 EGLContext
 */
public class EGLContextDelegate {

    private EGLContext previousContext; //原来的 context
    private EGLDisplay display;
    private EGLSurface surface;

    private EGL10 egl;
    private EGLConfig eglConfig;
    private EGLContext context; // 下一个 context

    public EGLContextDelegate(EGL10 egl, EGLContext context, EGLConfig eglConfig) {
        this.egl = egl;
        this.eglConfig = eglConfig;
        this.context = context;

        previousContext = egl.eglGetCurrentContext();
        display = egl.eglGetCurrentDisplay();

        surface = egl.eglCreatePbufferSurface(display, this.eglConfig, new int[]{
                EGL10.EGL_WIDTH, 1,
                EGL10.EGL_HEIGHT, 1,
                EGL10.EGL_NONE
        });
    }

    public void makeCurrent() {
        egl.eglMakeCurrent(display, surface, surface, context);
    }

    public void release() {
    }

    public void destroySurface() {
        egl.eglDestroySurface(display, surface);
    }
}
