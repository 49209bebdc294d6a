/*
 * First-frame available and reset callbacks, both doing nothing by default.
 */
package com.renvozo.library.camera.nodes.observer;

public interface NodesFirstFrameObserver {

    default void onResetFirstFrame() {
    }

    default void onFirstFrameAvailable() {
    }
}
