package com.renvozo.library.rendercore.engine.egl;

/**
 * The EGL engine as the camera input hands it out: the threads that hold the input and render
 * contexts.
 */
public abstract class AbsEglEngine {
}
