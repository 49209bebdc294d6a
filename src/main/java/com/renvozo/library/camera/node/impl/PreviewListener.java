package com.renvozo.library.camera.node.impl;

import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;

public interface PreviewListener {

    public static Object onTextureCallback(RenderDataResult renderDataResult) {
        return null;
    }

    public static Object prepareTextureCallback() {
        return null;
    }

    public static Object releaseTextureCallback() {
        return null;
    }
}
