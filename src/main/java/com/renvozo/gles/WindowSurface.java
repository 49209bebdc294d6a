/*
 * Wraps an EGL window surface that the base class creates from either a SurfaceTexture or a
 * Surface. Only the Surface constructor keeps its Surface, so only that form can be rebuilt on
 * another EglCore. Release frees the EGL surface before it optionally releases the Surface.
 */
package com.renvozo.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.res.ANRTrace;

public class WindowSurface extends EglSurfaceBase {
    private Surface surface;
    /**
     * When true, release() also releases the Surface; the SurfaceTexture constructor leaves it
     * false.
     */
    private boolean ownsSurface;

    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        createWindowSurface(surfaceTexture);
    }


    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        this.surface = surface;
        this.ownsSurface = releaseSurface;
    }

    /**
     * Recreates the EGL surface for the held Surface using another EGL core.
     */
    public void recreate(EglCore newEglCore) {
        ANRTrace.enter(56987);
        if (surface != null) {
            this.eglCore = newEglCore;
            createWindowSurface(surface);
        } else {
            RuntimeException e = new RuntimeException("not yet implemented for SurfaceTexture");
            ANRTrace.exit(56987);
            throw e;
        }
        ANRTrace.exit(56987);
    }

    public void release() {
        ANRTrace.enter(56986);
        releaseEglSurface();
        if (surface != null) {
            if (ownsSurface) {
                surface.release();
            }
            surface = null;
        }
        ANRTrace.exit(56986);
    }
}
