package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.BaseLayer2;
import android.os.Bundle;

public interface OutputNode extends com.renvozo.library.camera.node.Node {

    default void onLayoutChanged(MTCameraLayout mTCameraLayout, Rect rect, Rect rect2) {
    }

    /** The camera's layout is made: a node that keeps the layout (the video recorder) takes it. */
    default void onCameraLayoutCreated(MTCameraLayout mTCameraLayout) {
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).setCameraLayout(mTCameraLayout);
        }
    }

    default void onCameraLayoutChanged(MTCameraLayout mTCameraLayout, Rect rect, Rect rect2) {
    }

    default void onLayoutAttached() {
    }

    default void onLayoutDetached() {
    }

    default void onLayoutHidden() {
    }

    default void beforeAspectRatioChanged(MTCamera.AspectRatio aspectRatio, MTCamera.AspectRatio actualAspectRatio) {
    }

    default void onLayoutShown() {
    }


    default NodeServer getNodesServer() {
        return null;
    }

    default void onCameraAttached(MTCamera camera, long injectTime) {
    }



    default void afterCameraOpen(MTCamera camera, MTCamera.CameraInfo info) {
    }

    default void afterCameraClose() {
    }

    default void onPreviewBoundsChanged(MTCameraLayout cameraLayout, Rect oldBounds, Rect newBounds) {
    }

    default void onCameraOpenSuccess(MTCamera mtCamera, MTCamera.CameraInfo cameraInfo) {
    }

    default void onCameraStartPreview(MTCamera.CameraInfo cameraInfo) {
    }

    default void beforeCameraStartPreview() {
    }


    default void beforeCameraSwitch() {
    }


    default void afterCameraSwitch() {
    }


    default void onLayerCreate(BaseLayer2 layer, Bundle args) {
    }

    default void onLayerViewCreated(BaseLayer2 layer, Bundle args) {
    }

    default void onLayerStart(BaseLayer2 layer) {
    }

    default void onLayerPause(BaseLayer2 layer) {
    }

    default void onLayerResume(BaseLayer2 layer) {
    }

    default void onLayerDestroy(BaseLayer2 layer) {
    }

    default void onLayerSaveInstanceState(BaseLayer2 layer, Bundle args) {
    }

    default void onLayerStop(BaseLayer2 layer) {
    }
}
