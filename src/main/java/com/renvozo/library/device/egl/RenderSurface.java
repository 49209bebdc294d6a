package com.renvozo.library.device.egl;

/**
 * A drawing surface of an {@link EglCore}, as the core's implementation wraps it; empty until made and after clear.
 */
public abstract class RenderSurface {

    /**
     * OffscreenSurface checks this before destroying, so an empty surface is never passed to
     * destroySurface.
     */
    public abstract boolean isNull();

    public abstract void clear();
}
