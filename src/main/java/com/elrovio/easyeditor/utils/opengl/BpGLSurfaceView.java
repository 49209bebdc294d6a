/*
 * Shows frames drawn by an EglThread on this SurfaceView's surface. The holder callback records
 * the surface and its size. startRendering runs from surfaceChanged and from setRenderer and acts
 * only once both a surface and a renderer exist: it starts the thread the first time and
 * afterwards only passes on the new surface and size. setShareContext must come before that first
 * start. Queue, post, pause and release calls are forwarded to the thread, and detaching from the
 * window releases it.
 */
package com.elrovio.easyeditor.utils.opengl;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface View 中使用的OpenGL显示
 */

public class BpGLSurfaceView extends SurfaceView implements EglProvider {

    private GLRenderer renderer;
    private EglThread eglThread;
    private EGLContext shareContext = EGL14.EGL_NO_CONTEXT;

    private Surface surface;
    private int surfaceWidth;
    private int surfaceHeight;

    public BpGLSurfaceView(Context context) {
        this(context, null);
    }

    public BpGLSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BpGLSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Only recorded; rendering waits for surfaceChanged, which supplies the size.
                surface = holder.getSurface();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                surfaceWidth = width;
                surfaceHeight = height;
                startRendering();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clearing it makes later startRendering calls do nothing until a new surface is
                // created.
                surface = null;
                stopEglThread();
            }
        });
        eglThread = new EglThread();
    }

    private void stopEglThread() {
        if (eglThread == null) return;
        eglThread.onSurfaceDestroyed();
    }


    private void startRendering() {
        if (surface != null && renderer != null) {
            // The share context reaches the thread only on this first start; a later
            // setShareContext does not affect a running thread.
            if (!eglThread.isRunning()) {
                eglThread.setShareContext(shareContext);
                eglThread.setSurface(surface, surfaceWidth, surfaceHeight);
                eglThread.start();
            } else {
                // Already running: only the surface and its size are refreshed.
                eglThread.setSurface(surface, surfaceWidth, surfaceHeight);
            }
        }
    }

    @Override
    public void queueEvent(Runnable runnable) {
        if (eglThread != null) {
            eglThread.queueEvent(runnable);
        }
    }

    @Override
    public void postEvent(Runnable eglThreadRunnable) {
        if (eglThread != null) {
            eglThread.postEvent(eglThreadRunnable);
        }
    }

    public EglThread getEglThread() {
        return eglThread;
    }

    @Override
    public void queueEventDelayed(Runnable runnable) {
        if (eglThread != null) {
            // Goes to the thread's postEvent with no delay argument, the same call that postEvent
            // makes.
            eglThread.postEvent(runnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void release() {
        if (eglThread != null) {
            eglThread.release();
        }
    }

    public void setRenderer(GLRenderer renderer) {
        this.renderer = renderer;
        // The thread receives the renderer before startRendering, so the first start already has
        // it.
        eglThread.setRenderer(renderer);
        startRendering();
    }

    public void setShareContext(EGLContext shareContext) {
        // Only stored; startRendering reads it when the thread is first started.
        this.shareContext = shareContext;
    }

    @Override
    public void onPause() {
        if (eglThread != null) {
            eglThread.onPause();
        }
    }
}
