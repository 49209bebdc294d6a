/*
 * Gives a node layout, camera open and switch, preview and layer lifecycle hooks. All are empty
 * except onCameraLayoutCreated, which passes the new layout to setCameraLayout when the same
 * object also implements CameraStateListener. getNodesServer returns null by default.
 */
package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.CameraContainer;
import android.os.Bundle;

public interface OutputNode extends com.renvozo.library.camera.node.Node {

    /**
     * onLayoutChanged and onCameraLayoutChanged take the same arguments but are separate hooks, so
     * overriding one leaves the other empty.
     */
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


    /**
     * A default here, but abstract in CameraEventListener, CameraEventObserver,
     * CameraLifecycleListener and FrameListener; a class joining this interface with any of them
     * must declare getNodesServer itself.
     */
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


    /**
     * Unlike FocusEventListener's container callbacks, these layer lifecycle hooks forward nothing
     * to CameraStateListener; each is empty until overridden.
     */
    default void onLayerCreate(CameraContainer layer, Bundle args) {
    }

    default void onLayerViewCreated(CameraContainer layer, Bundle args) {
    }

    default void onLayerStart(CameraContainer layer) {
    }

    default void onLayerPause(CameraContainer layer) {
    }

    default void onLayerResume(CameraContainer layer) {
    }

    default void onLayerDestroy(CameraContainer layer) {
    }

    default void onLayerSaveInstanceState(CameraContainer layer, Bundle args) {
    }

    default void onLayerStop(CameraContainer layer) {
    }
}
