package com.renvozo.library.camera.node.impl;

import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;

public interface PreviewListener {

    default void onTextureCallback(RenderDataResult renderDataResult) {
    }

    default void prepareTextureCallback() {
    }

    default void releaseTextureCallback() {
    }
}
