package com.renvozo.library.render.egl;

/**
 * An EGL context of either EGL version (EGL14 or EGL10), empty once released; given as the shared
 * context when another engine is built on it.
 */
public abstract class EglContext {

    /**
     * True when no context is held; an empty context counts as released.
     */
    public abstract boolean isEmpty();

    /**
     * Sets it back to no context. Each implementation overrides reset or clear; each calls the
     * other here.
     */
    public void reset() {
        clear();
    }

    public void clear() {
        reset();
    }
}
