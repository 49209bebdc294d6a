/*
 * Renders into a TextureView on a GL thread it creates itself. The client version, config chooser
 * and renderer are set on the view first. When the surface texture becomes available, a new thread
 * sets up the EGL display, context and window surface and calls onSurfaceCreated. It then loops,
 * calling onSurfaceChanged after a size change and onDrawFrame before each buffer swap. Size and
 * pause changes reach the thread under its monitor, and destroying the surface ends the loop and
 * waits until the thread has freed its EGL objects.
 */
package com.renvozo.mtmvcore.backend.android.surfaceview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.renvozo.mtmvcore.backend.android.AndroidGraphics;
import com.renvozo.mtmvcore.backend.android.offscreen.OffscreenStateListener;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The backend's texture view: while its surface texture is available a GL thread renders the
 * renderer's frames into it, with a context of the set client version and a config from the set
 * chooser (or sizes); pauseRender holds the thread until resumeRender. Its size is the measurer's.
 */
public class TextureView20 extends MTTextureView implements android.view.TextureView.SurfaceTextureListener {
    /**
     * The EGL attribute key for the context client version; EGL10 has no constant for it.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    private final SizeMeasurer measurer;
    /**
     * The thread reads this only when it creates its context, so changing it affects only the next
     * surface that becomes available.
     */
    private int eGLContextClientVersion = 2;
    /**
     * While this is null, the thread uses 8-bit red, green, blue and alpha with a 16-bit depth
     * buffer and no stencil.
     */
    private GLSurfaceView.EGLConfigChooser eGLConfigChooser;
    /**
     * The thread reads this once for onSurfaceCreated and again on every pass of its loop.
     */
    private GLSurfaceView.Renderer renderer;
    /**
     * Written by the surface callbacks; pauseRender, resumeRender and the size callback copy it to
     * a local so that the null check and the call use the same thread object.
     */
    private GLThread thread;

    public TextureView20(Context context, SizeMeasurer measurer, AndroidGraphics graphics, OffscreenStateListener textureProvider) {
        super(context);
        this.measurer = measurer;
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int value) {
        this.eGLContextClientVersion = value;
    }

    public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser value) {
        this.eGLConfigChooser = value;
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    public void setEGLConfigSizes(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        this.eGLConfigChooser = new RgbaEglConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize, 0);
    }

    public void pauseRender() {
        GLThread t = thread;
        if (t != null) {
            t.setPaused(true);
        }
    }

    public void resumeRender() {
        GLThread t = thread;
        if (t != null) {
            t.setPaused(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measurer == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        SizeMeasurer.MeasuredSize size = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size.width, size.height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Each available surface gets a new thread, which owns the EGL context and window surface
        // for that texture.
        thread = new GLThread(surface, width, height);
        thread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        GLThread t = thread;
        if (t != null) {
            t.setSize(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GLThread t = thread;
        // The field is cleared before finishing, so later pause, resume or size calls find no
        // thread.
        thread = null;
        if (t != null) {
            // finish blocks until the GL thread has destroyed its EGL surface and context, so the
            // texture is no longer in use when true tells the view to release it.
            t.finish();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private class GLThread extends Thread {
        private final SurfaceTexture surface;
        private int width;
        private int height;
        /**
         * Starts true so the first frame always gets onSurfaceChanged with the initial size.
         */
        private boolean sizeChanged = true;
        private boolean paused;
        private boolean done;

        GLThread(SurfaceTexture surface, int width, int height) {
            super("TextureView20-GL");
            this.surface = surface;
            this.width = width;
            this.height = height;
        }

        /**
         * Only records the new size; the loop picks it up on its next pass and clears the flag
         * under the same lock.
         */
        synchronized void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
        }

        synchronized void setPaused(boolean paused) {
            this.paused = paused;
            // Wakes the loop if it is waiting while paused, so it re-checks both flags.
            notifyAll();
        }

        void finish() {
            synchronized (this) {
                done = true;
                notifyAll();
            }
            try {
                // Joining waits for run's finally block to finish; if the calling thread is
                // interrupted, the wait ends early and the interrupt flag is set again.
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(display, new int[2]);
            GLSurfaceView.EGLConfigChooser chooser = eGLConfigChooser != null ? eGLConfigChooser
                    : new RgbaEglConfigChooser(8, 8, 8, 8, 16, 0, 0);
            EGLConfig config = chooser.chooseConfig(egl, display);
            // The attribute list asks for the client version that was set, so the default of 2
            // yields an OpenGL ES 2.0 context.
            EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                    new int[]{EGL_CONTEXT_CLIENT_VERSION, eGLContextClientVersion, EGL10.EGL_NONE});
            EGLSurface eglSurface = egl.eglCreateWindowSurface(display, config, surface, null);
            // Makes the context current on this thread, which is where every renderer call below
            // runs.
            egl.eglMakeCurrent(display, eglSurface, eglSurface, context);
            GL10 gl = (GL10) context.getGL();
            GLSurfaceView.Renderer r = renderer;
            if (r != null) {
                r.onSurfaceCreated(gl, config);
            }
            try {
                while (true) {
                    int w;
                    int h;
                    boolean changed;
                    synchronized (this) {
                        // Waits while paused; done is also checked so that finish can end a thread
                        // that is paused.
                        while (paused && !done) {
                            wait();
                        }
                        if (done) {
                            break;
                        }
                        // Size and flag are copied under the lock, so a setSize that arrives
                        // during a frame sets the flag again and is applied on the next pass
                        // rather than lost.
                        w = width;
                        h = height;
                        changed = sizeChanged;
                        sizeChanged = false;
                    }
                    // Renderer calls run outside the lock, so setSize and setPaused never wait
                    // behind a frame.
                    r = renderer;
                    if (r != null) {
                        if (changed) {
                            r.onSurfaceChanged(gl, w, h);
                        }
                        r.onDrawFrame(gl);
                    }
                    // The loop draws the next frame as soon as the swap returns; it has no pacing
                    // of its own.
                    egl.eglSwapBuffers(display, eglSurface);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                // Unbinds the context before destroying it, so neither surface nor context is
                // current while freed; this runs both on a normal exit and on an interrupt.
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, eglSurface);
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
            }
        }
    }
}
