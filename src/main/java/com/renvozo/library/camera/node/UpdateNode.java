package com.renvozo.library.camera.node;

import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

public interface UpdateNode {

    default boolean isProcessTextureEnabled() {
        return false;
    }

    String getName();

    default void processTexture(SessionState sessionState) {
    }
}
