/*
 * Wraps an offscreen pbuffer EGL surface of a fixed width and height, created through the given
 * EngineFrame in the constructor and torn down by releaseOffscreenSurface, which logs first when
 * debugging is enabled.
 */
package com.renvozo.library.render.egl;

import com.renvozo.library.camera.util.ThrottledCameraLog;

/**
 * 创建本地渲染对象 render buffer
 */
public class OffscreenEglSurface extends EglSurfaceBase {

    public OffscreenEglSurface(EngineFrame engineFrame,
                               int width, int height) {
        super(engineFrame);
        createOffscreenSurface(width, height);
    }

    public void releaseOffscreenSurface() {
        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.warn("BaseEglSurface", "[EGLLifecycle] Surface OffscreenSurface release:" + this);
        }
        releaseEglSurface();
    }
}
