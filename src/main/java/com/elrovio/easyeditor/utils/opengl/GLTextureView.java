/*
 * Runs an EglThread that draws into this TextureView's SurfaceTexture, with pause and release
 * routed through an EglThreadDelegate that wraps the same thread. The thread starts only from
 * onSurfaceTextureAvailable, so setRenderer and setShareContext must be called before the texture
 * becomes available if they are to reach the thread. Size changes go straight to the thread, and
 * requestRender forwards draw requests to it.
 */
package com.elrovio.easyeditor.utils.opengl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.TextureView;

import com.elrovio.studio.EglThreadDelegate;

/**
 * GLES Texture View
 */

public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private EglThreadDelegate eglProvider;
    private EglThread eglThread;
    private GLRenderer renderer;
    private SurfaceTexture surfaceTexture;
    private int surfaceWidth;
    private int surfaceHeight;
    private EGLContext shareContext = EGL14.EGL_NO_CONTEXT;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GLTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
        eglThread = new EglThread();
        eglProvider = new EglThreadDelegate(eglThread);
    }

    private void startRendering() {
        if (surfaceTexture != null && renderer != null) {
            if (!eglThread.isRunning()) {
                eglThread.setShareContext(shareContext);
                // This is the only place the renderer reaches the thread; a renderer set after the
                // start is stored but not passed on.
                eglThread.setRenderer(renderer);
                eglThread.setSurface(surfaceTexture, surfaceWidth, surfaceHeight);
                eglThread.start();
            } else {
                eglThread.setSurface(surfaceTexture, surfaceWidth, surfaceHeight);
            }
        }
    }

    /**
     * Passes the pause on to the delegate, as the surface view does; the thread draws only on
     * request, so it is not started here.
     */
    public void onPause() {
        eglProvider.onPause();
    }

    public EglThreadDelegate getEglProvider() {
        return eglProvider;
    }

    public EglThread getEglThread() {
        return eglThread;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Release goes through the delegate, as onPause does, rather than to the thread directly.
        eglProvider.release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        surfaceWidth = width;
        surfaceHeight = height;
        startRendering();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        // The new size is passed directly, without a restart.
        if (eglThread != null) eglThread.setSurface(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (eglThread != null) eglThread.onSurfaceDestroyed();
        // Returning true lets TextureView release the SurfaceTexture itself after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void setRenderer(GLRenderer renderer) {
        // Only stored; startRendering hands it to the thread.
        this.renderer = renderer;
    }

    public void setShareContext(EGLContext shareContext) {
        this.shareContext = shareContext;
    }

    /** Asks the GL thread to draw a new frame. */
    public void requestRender() {
        eglThread.requestRender();
    }
}
