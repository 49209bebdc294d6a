package com.renvozo.library.camera.node;

import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

/**
 * A node that works on each frame's texture. The consumer dispatcher calls isProcessTextureEnabled
 * and processTexture; the detectors name the same work isRequiredProcessTexture and process, which
 * these lead to.
 */
public interface UpdateNode {

    default boolean isProcessTextureEnabled() {
        return isRequiredProcessTexture();
    }

    default boolean isRequiredProcessTexture() {
        return false;
    }

    String getName();

    default void processTexture(SessionState sessionState) {
        process(sessionState);
    }

    /** Works on the frame's texture; what it returns is the detector's own result, or null. */
    default Object process(SessionState sessionState) {
        return null;
    }
}
