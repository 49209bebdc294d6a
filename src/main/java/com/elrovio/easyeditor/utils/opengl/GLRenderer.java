package com.elrovio.easyeditor.utils.opengl;

/**
 * Draws on an {@link EglThread}'s surface. All calls come on the GL thread: onCreate once the
 * context is current, onSurfaceCreated/onSurfaceChanged for each window surface, onDrawFrame per
 * render request, onDestroy before the context goes.
 */
public interface GLRenderer {

    void onSurfaceCreated();

    void onDrawFrame();

    default void onCreate() {
    }

    default void onDestroy() {
    }

    default void onSurfaceChanged(int width, int height) {
        onSizeChanged(width, height);
    }

    default void onSizeChanged(int width, int height) {
    }

    /** Told which thread runs it, before onCreate. */
    default void setEglProvider(EglProvider provider) {
        onAttach(provider);
    }

    default void onAttach(EglProvider provider) {
    }
}
