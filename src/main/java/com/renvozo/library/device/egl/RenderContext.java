package com.renvozo.library.device.egl;

/**
 * The rendering context of an {@link EglCore}, as the core's implementation wraps it; empty until made and after clear.
 */
public abstract class RenderContext {

    public abstract boolean isNull();

    /**
     * In EglContext10, clear() only resets the handle and destroys nothing.
     */
    public abstract void clear();
}
