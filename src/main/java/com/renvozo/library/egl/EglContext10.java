package com.renvozo.library.egl;

import javax.microedition.khronos.egl.EGLContext;

public class EglContext10 {
    private EGLContext eglContext;
    private boolean null;

    public static Object getEglContext() {
        return null;
    }

    public void setEglContext(EGLContext eGLContext) {
        this.eglContext = eGLContext;
    }

    public boolean isNull() {
        return null;
    }

    public void clear() {
    }
}
