package com.renvozo.library.render.core.output;

import com.renvozo.library.camera.engine.GlRenderContext;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

public abstract class OutputReceiver {
    private boolean enabled;
    private String name;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasOwnEglContext() {
        return false;
    }

    public void releaseGlResource() {
    }

    public void prepareGlResource(EngineFrame engineFrame) {
    }

    public String getName() {
        return name;
    }

    public boolean makeCurrent() {
        return false;
    }

    public void outputTexture(GlRenderContext glRenderContext, SessionState sessionState, int value) {
    }

    public abstract boolean isActive();

    public abstract boolean isAvailable();

    public abstract void onPrepareGLContext(EngineFrame eglCore);

    public abstract void onReleaseGLContext();

    public abstract boolean onOutputTexture(GlRenderContext context, SessionState sessionState, int input);

    public abstract boolean isRecordEngineCurrent();

    public abstract void releaseGLContext();

    public abstract void prepareGLContext(EngineFrame engineFrame);

    public abstract boolean receiveFrame(GlRenderContext renderContext, SessionState state, int textureId);
}
