/*
 * Preview-frame hooks whose defaults ask for no updates and ignore both the update and the
 * disabled callbacks.
 */
package com.renvozo.library.camera.node.impl;

public interface DataNode {

    default boolean isPreviewFrameUpdateRequired() {
        return false;
    }

    default void onPreviewFrameUpdate() {
    }

    default void onPreviewFrameDisabled() {
    }
}
