package com.renvozo.flymedia.glx.utils;

/**
 * Thrown when the graphics backend cannot run, such as on a device without OpenGL ES 2.0.
 */
public class GlxRuntimeException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it; catch it where a fallback path exists.
     */
    public GlxRuntimeException(String message) {
        super(message);
    }
}
