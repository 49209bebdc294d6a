package com.renvozo.library.camera.node.impl;

import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.camera.MTCamera;

public interface PreviewListener {

    default void onTextureCallback(RenderDataResult renderDataResult) {
    }

    default void prepareTextureCallback() {
    }

    default void releaseTextureCallback() {
    }

    default void beforeStartPreview(MTCamera.CameraInfo info) {
    }

    default void onPreviewReady() {
    }

    default void onPreviewSizeChanged(MTCamera.FrameInfo size) {
    }

    default void beforeStartPreview() {
    }

    default void afterStartPreview() {
    }

    default void beforeStopPreview() {
    }

    default void onPreviewSizeChanged() {
    }

    default void onPreviewPaused() {
    }
}
