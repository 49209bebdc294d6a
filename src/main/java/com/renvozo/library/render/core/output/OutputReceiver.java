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

    public void prepareGlResource(this.engin[...]ine() ]ine()) {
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
}
