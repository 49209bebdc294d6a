package com.renvozo.mtmvcore.backend.android.offscreen;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The offscreen GL thread: a looper thread holding an OpenGL ES 2.0 context current on a 1x1
 * pbuffer, so the work posted to its handler can draw without a view. Once the context is made,
 * the init callback gets the thread's looper and handler. The view size is the size the offscreen
 * frames are drawn at; it is marked dirty when it changes.
 */
public class OffscreenRenderThread extends HandlerThread {
    private static final String THREAD_NAME = "MTMV_OffscreenThread";

    private final InitCallback callback;
    private final OffscreenStateListener stateListener;
    /**
     * Volatile so a size set on one thread is seen by any thread that reads it.
     */
    private volatile int viewWidth;
    private volatile int viewHeight;
    /**
     * Set only when resetSize changes the size; it stays set until setSizeDirty(false).
     */
    private volatile boolean sizeDirty;
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public OffscreenRenderThread(InitCallback callback, OffscreenStateListener stateListener) {
        super(THREAD_NAME);
        this.callback = callback;
        this.stateListener = stateListener;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * A call with the current size changes nothing and leaves sizeDirty as it is.
     */
    public void resetSize(int width, int height) {
        if (width != viewWidth || height != viewHeight) {
            viewWidth = width;
            viewHeight = height;
            sizeDirty = true;
        }
    }

    public void setSizeDirty(boolean enabled) {
        this.sizeDirty = enabled;
    }

    /**
     * Releases the context on the thread itself, then ends the looper after the work already
     * posted.
     */
    public void destroyOffscreenThread() {
        // getLooper is null when the thread is not alive; otherwise it waits until the looper is
        // ready.
        Looper looper = getLooper();
        if (looper == null) {
            return;
        }
        // Posted instead of called here: EGL objects must be released on the thread whose context
        // is current.
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                releaseEgl();
            }
        });
        // quitSafely still runs the messages already queued, including the release above, before
        // the looper stops.
        quitSafely();
    }

    @Override
    protected void onLooperPrepared() {
        // The context is made current before the callback, so work posted to the handler can draw
        // at once.
        createEgl();
        if (callback != null) {
            callback.onInitialized(getLooper(), new Handler(getLooper()));
        }
    }

    private void createEgl() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, count, 0);
        // With no matching config the EGL fields keep their NO_ values; the callback still runs,
        // without a current context.
        if (count[0] <= 0) {
            return;
        }
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // The 1x1 pbuffer only lets the context be made current; frames are drawn at viewWidth by
        // viewHeight.
        eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, configs[0],
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    private void releaseEgl() {
        // Returns at once after a release, so a second release does nothing.
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            return;
        }
        // The context is unbound before its surface and the context itself are destroyed.
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
        }
        if (eglContext != EGL14.EGL_NO_CONTEXT) {
            EGL14.eglDestroyContext(eglDisplay, eglContext);
        }
        EGL14.eglTerminate(eglDisplay);
        // Reset so that a later releaseEgl returns at once.
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }

    /**
     * Told the offscreen thread's looper and handler once its GL context is current.
     */
    public interface InitCallback {
        void onInitialized(Looper looper, Handler handler);
    }
}
