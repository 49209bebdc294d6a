package com.renvozo.library.render.core.output;

import com.renvozo.library.camera.engine.GlRenderContext;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

/**
 * A receiver of the camera consumer's rendered frames (the screen, the video encoder): the
 * dispatcher hands each frame's texture on to it.
 */
public abstract class OutputReceiver {
    private String name;

    /**
     * Whether the receiver takes frames now: while it is active.
     */
    public boolean isEnabled() {
        return isActive();
    }

    /**
     * A receiver that draws off the record engine's thread draws into a surface of its own, whose
     * context is made current before it takes a frame.
     */
    public boolean hasOwnEglContext() {
        return !isRecordEngineCurrent();
    }

    /**
     * The render engine's context goes: the receiver lets go of what it made in it.
     */
    public void releaseGlResource() {
        releaseGLContext();
    }

    /**
     * The render engine's context is ready (or the receiver joined a ready one): the receiver
     * prepares in it.
     */
    public void prepareGlResource(EngineFrame engineFrame) {
        prepareGLContext(engineFrame);
    }

    public String getName() {
        return name;
    }

    /**
     * No context is made current here; a receiver with a surface of its own overrides this.
     */
    public boolean makeCurrent() {
        return false;
    }

    /**
     * The dispatcher hands a rendered frame's texture on: the receiver takes the frame.
     */
    public void outputTexture(GlRenderContext glRenderContext, SessionState sessionState, int value) {
        receiveFrame(glRenderContext, sessionState, value);
    }

    /**
     * The public methods above only pass through to these abstract ones; a subclass supplies the
     * work.
     */
    public abstract boolean isActive();

    public abstract boolean isAvailable();

    public abstract void onPrepareGLContext(EngineFrame eglCore);

    public abstract void onReleaseGLContext();

    public abstract boolean onOutputTexture(GlRenderContext context, SessionState sessionState, int input);

    /**
     * hasOwnEglContext returns the negation of this.
     */
    public abstract boolean isRecordEngineCurrent();

    public abstract void releaseGLContext();

    public abstract void prepareGLContext(EngineFrame engineFrame);

    /**
     * Returns whether the frame was taken; outputTexture returns nothing, so the result is not
     * passed on.
     */
    public abstract boolean receiveFrame(GlRenderContext renderContext, SessionState state, int textureId);
}
