package com.renvozo.library.camera.node;

import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

public interface UpdateNode {

    boolean isProcessTextureEnabled();

    String getName();

    void processTexture(SessionState sessionState);
}
