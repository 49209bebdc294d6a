/*
 * A SurfaceView that renders through an EglThread and forwards work to it as an EglProvider. The
 * thread is started once both a surface and a renderer exist, from surfaceChanged or setRenderer,
 * whichever comes last. Later surface changes only pass the new surface and size to it. Destroying
 * the surface tells the thread the surface is gone, while detaching from the window quits it
 * through release().
 */
package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elrovio.easyeditor.utils.opengl.EglProvider;
import com.elrovio.easyeditor.utils.opengl.EglThread;
import com.elrovio.easyeditor.utils.opengl.GLRenderer;
import com.res.ANRTrace;

public class EasyEditorSurfaceView extends SurfaceView implements EglProvider {

    // OpenGL ES 上下文线程
    private EglThread glThread;
    private Surface surface;

    private GLRenderer renderer;

    /**
     * Set by surfaceChanged; 0 until its first call.
     */
    private int viewWidth, viewHeight;

    public EasyEditorSurfaceView(Context context) {
        this(context, null);
    }

    public EasyEditorSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyEditorSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                ANRTrace.enter(18982);
                surface = holder.getSurface();
                ANRTrace.exit(18982);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                ANRTrace.enter(18983);
                viewWidth = width;
                viewHeight = height;
                redrawSurface();
                ANRTrace.exit(18983);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                ANRTrace.enter(18984);
                // Cleared first so a setRenderer call before the next surfaceCreated does nothing.
                surface = null;
                quitGLThread();
                ANRTrace.exit(18984);
            }
        });
        glThread = new EglThread();
    }

    private void redrawSurface() {
        ANRTrace.enter(23248);
        // Both the surface and the renderer are needed; until then the call does nothing, and a
        // later setRenderer or surfaceChanged tries again.
        if (surface == null || renderer == null) {
            ANRTrace.exit(23248);
            return;
        }
        // The thread is given its renderer and surface before start is called; on later calls only
        // the surface and size are updated.
        if (!glThread.isStarted()) {
            glThread.prepare();
            glThread.setRenderer(renderer);
            glThread.setSurface(surface, viewWidth, viewHeight);
            glThread.start();
        } else {
            glThread.setSurface(surface, viewWidth, viewHeight);
        }
        ANRTrace.exit(23248);
    }

    private void quitGLThread() {
        ANRTrace.enter(23249);
        if (glThread == null) {
            ANRTrace.exit(23249);
            return;
        }
        glThread.onSurfaceDestroyed();
        ANRTrace.exit(23249);
    }

    public void setRenderer(GLRenderer renderer) {
        ANRTrace.enter(23247);
        this.renderer = renderer;
        // Starts the thread right away if a surface is already available.
        redrawSurface();
        ANRTrace.exit(23247);
    }

    @Override
    public void requestRender() {
        ANRTrace.enter(23251);
        if (glThread != null) {
            glThread.requestRender();
        }
        ANRTrace.exit(23251);
    }

    @Override
    public void queueEvent(Runnable r) {
        ANRTrace.enter(23252);
        if (glThread != null) {
            glThread.queueEvent(r);
        }
        ANRTrace.exit(23252);
    }

    @Override
    public void runOnGLThread(Runnable r) {
        ANRTrace.enter(23253);
        if (glThread != null) {
            glThread.runOnGLThread(r);
        }
        ANRTrace.exit(23253);
    }

    /**
     * Returns this view, which implements EglProvider by passing work on to the thread.
     */
    public EglProvider getGLThreadExecutor() {
        ANRTrace.enter(23250);
        ANRTrace.exit(23250);
        return this;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        ANRTrace.enter(23254);
        if (glThread != null) {
            // Routed the same way as runOnGLThread.
            glThread.runOnGLThread(runnable);
        }
        ANRTrace.exit(23254);
    }

    @Override
    protected void onDetachedFromWindow() {
        ANRTrace.enter(23255);
        super.onDetachedFromWindow();
        // Quits the GL thread when the view leaves the window.
        release();
        ANRTrace.exit(23255);
    }

    @Override
    public void release() {
        ANRTrace.enter(23256);
        if (glThread != null) {
            glThread.quit();
        }
        ANRTrace.exit(23256);
    }
}
