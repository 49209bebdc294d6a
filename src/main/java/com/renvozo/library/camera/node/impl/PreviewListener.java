/*
 * Declares the preview callbacks a camera node can receive, all as empty defaults, so an
 * implementer overrides only the events it needs. The one default with a body forwards each
 * frame's render data to onFrameDataReceived when the same object is also a FrameListener, so a
 * node that implements both gets frame data without overriding onTextureCallback.
 */
package com.renvozo.library.camera.node.impl;

import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.CameraContainer;
import android.os.Bundle;

public interface PreviewListener extends com.renvozo.library.camera.node.Node {

    /** The frame's render data: a frame node takes it as the frame data it received. */
    default void onTextureCallback(RenderDataResult renderDataResult) {
        // The forward depends on this object's runtime type, so it happens only for nodes that are
        // FrameListeners and do not override this method without calling the default.
        if (this instanceof FrameListener) {
            ((FrameListener) this).onFrameDataReceived(renderDataResult);
        }
    }

    default void prepareTextureCallback() {
    }

    default void releaseTextureCallback() {
    }



    default void onPreviewSizeChanged(MTCamera.FrameInfo size) {
    }

    default void beforeStartPreview() {
    }

    default void onPreviewReady() {
    }



    default void onPreviewSizeChanged() {
    }

    default void onPreviewPaused() {
    }

    default void onPreviewStop() {
    }

    default void onPreviewDisplayed() {
    }

    default void onBeforeOpenPreview(CameraContainer container) {
    }

    default void onPreviewCallback(byte[] bytes, int width, int height) {
    }

    default void onPreviewCreate(CameraContainer container, Bundle bundle) {
    }

    default void onPreviewCreated(CameraContainer container, Bundle bundle) {
    }

    default void onPreviewDetach(CameraContainer container) {
    }

    default void onPreviewDestroyed(CameraContainer container) {
    }

    default void onPreviewResumed(CameraContainer container, Bundle bundle) {
    }

    default void onPreviewDestroy(CameraContainer container) {
    }

    default void onPreviewStart() {
    }

    // Around the camera's preview start and stop, as the segment detector follows them.

    default void afterStartPreview() {
    }

    default void beforeStopPreview() {
    }
}
