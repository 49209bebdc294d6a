/*
 * Sets up one EGL display, an RGBA8888 config and a GLES 2 context in the constructor, then
 * creates, binds, swaps and destroys window or pbuffer surfaces on them. Every surface method
 * passes the stored display and config, so surfaces must be made between construction and
 * release(). After release() the object holds no display, context or config.
 */
package com.renvozo.gles;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

/**
 * An EGL14 display, config and GLES2 context, with the surfaces made on it. Used on one thread
 * at a time.
 */
public class EglCore {

    /**
     * The surfaces can feed a MediaCodec encoder.
     */
    public static final int FLAG_RECORDABLE = 1;

    /**
     * Attribute key of the EGL_ANDROID_recordable extension, asked for only when FLAG_RECORDABLE
     * is set.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config;

    public EglCore() {
        this(null, 0);
    }

    public EglCore(EGLContext sharedContext, int flags) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major version to version[0] and the minor version to
        // version[1]. On failure the display is reset before throwing, so the object never keeps a
        // display that failed to initialize.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            display = EGL14.EGL_NO_DISPLAY;
            throw new RuntimeException("unable to initialize EGL14");
        }
        // Without FLAG_RECORDABLE this slot holds EGL_NONE, which ends the list there, so the
        // trailing 1 and EGL_NONE are ignored. With the flag, the list asks for a recordable
        // config with value 1.
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                (flags & FLAG_RECORDABLE) != 0 ? EGL_RECORDABLE_ANDROID : EGL14.EGL_NONE, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only the first matching config is taken. If none matches, config stays null, context
        // stays EGL_NO_CONTEXT, and no exception is thrown.
        if (EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) && count[0] > 0) {
            config = configs[0];
            // A null sharedContext becomes EGL_NO_CONTEXT, so the new context shares no objects
            // with another. The attribute list asks for client version 2.
            context = EGL14.eglCreateContext(display, config,
                    sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        }
    }

    public EGLContext getContext() {
        return context;
    }

    public EGLSurface createWindowSurface(Object surface) {
        return EGL14.eglCreateWindowSurface(display, config, surface, new int[]{EGL14.EGL_NONE}, 0);
    }

    public EGLSurface createOffscreenSurface(int width, int height) {
        return EGL14.eglCreatePbufferSurface(display, config,
                new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
    }

    public boolean makeCurrent(EGLSurface surface) {
        return EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    public boolean isCurrent(EGLSurface surface) {
        // True only when this context is bound on the calling thread with this surface as its draw
        // surface.
        return context.equals(EGL14.eglGetCurrentContext())
                && surface.equals(EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW));
    }

    public boolean swapBuffers(EGLSurface surface) {
        return EGL14.eglSwapBuffers(display, surface);
    }

    /**
     * Sets the timestamp, in nanoseconds, that the frame of the next swapBuffers on this surface
     * carries, for example into an encoder's input surface.
     */
    public void setPresentationTime(EGLSurface surface, long nsecs) {
        EGLExt.eglPresentationTimeANDROID(display, surface, nsecs);
    }

    public int querySurface(EGLSurface surface, int what) {
        int[] value = new int[1];
        // The query's success flag is ignored, so a failed query returns 0.
        EGL14.eglQuerySurface(display, surface, what, value, 0);
        return value[0];
    }

    public boolean destroySurface(EGLSurface surface) {
        return EGL14.eglDestroySurface(display, surface);
    }

    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            // Unbinds the context first so it can be destroyed, then frees this thread's EGL state
            // and the display.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        // Because the fields are reset here, a second release() skips all the EGL calls.
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }
}
