/*
 * Shows GL output on screen by building an EGL window surface from an Android Surface or a
 * SurfaceTexture. Only a Surface is remembered, so only that case can be rebuilt on another
 * EngineFrame through rebind. releaseWindowSurface frees the EGL surface first and then, if asked
 * at construction, the Surface itself.
 */
package com.renvozo.library.render.egl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.renvozo.library.camera.util.ThrottledCameraLog;

/**
 * 将OpenGLES渲染结果实时显示出来
 */
public class WindowEglSurface extends EglSurfaceBase {
    private boolean releaseOnDestroy;
    private Surface surface;

    public WindowEglSurface(EngineFrame engineFrame, Object surface,
                            boolean releaseOnDestroy) {
        super(engineFrame);
        createWindowSurface(surface);
        // Any other kind of object is handed to EGL but not kept, which leaves rebind unable to
        // recreate it.
        if (surface instanceof Surface) {
            this.surface = (Surface) surface;
        }
        this.releaseOnDestroy = releaseOnDestroy;
    }

    /**
     * 重连
     */
    public void rebind(EngineFrame engineFrame) {
        if (surface != null) {
            this.engineFrame = engineFrame;
            createWindowSurface(surface);
        } else {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
    }

    public void releaseWindowSurface() {
        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.warn("BaseEglSurface",
                    "[EGLLifecycle] Surface WindowSurface release:" + this);
        }
        releaseEglSurface();
        if (surface != null) {
            if (releaseOnDestroy) {
                surface.release();
            }
            // Clearing the reference keeps a repeat call from releasing the Surface twice, and
            // makes a later rebind throw.
            surface = null;
        }
    }

    public WindowEglSurface(EngineFrame engineFrame, SurfaceTexture surfaceTexture
    ) {
        super(engineFrame);
        createWindowSurface(surfaceTexture);
    }
}
