package com.renvozo.library.camera.node.impl;

/**
 * A camera data node told when the first preview frame has arrived and when it is shown on screen.
 */
public interface FirstFrameListener {

    /**
     * Both callbacks are empty, so an implementor overrides only the one it needs.
     */
    default void onFirstFrameAvailable() {
    }

    default void onFirstFrameShown() {
    }
}
