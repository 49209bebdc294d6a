package com.renvozo.library.render.egl;

/**
 * An EGL surface of either EGL version (EGL14 or EGL10), empty once released.
 */
public abstract class EglSurface {

    /**
     * BaseLayer2 treats an empty surface as none and allows a new one.
     */
    public abstract boolean isEmpty();

    /**
     * Sets it back to no surface. Each implementation overrides reset or clear; each calls the
     * other here.
     */
    public void reset() {
        clear();
    }

    public void clear() {
        reset();
    }
}
