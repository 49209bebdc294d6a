package com.renvozo.library.render.egl;

/**
 * A window surface (a screen view's or an encoder's) on an EngineFrame.
 */
public class WindowSurface extends WindowEglSurface {

    /**
     * releaseOnDestroy is passed through to WindowEglSurface as given.
     */
    public WindowSurface(EngineFrame engineFrame, Object surface, boolean releaseOnDestroy) {
        super(engineFrame, surface, releaseOnDestroy);
    }

    /**
     * The same as releaseWindowSurface, under a shorter name.
     */
    public void release() {
        releaseWindowSurface();
    }
}
