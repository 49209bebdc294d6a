/*
 * Gives a node no-op hooks across the camera's focus, open, start and stop, layout, container
 * lifecycle, preview-stop, ratio and touch events. Several of these are reached through other
 * interfaces' defaults, each only when the node also implements this interface. FocusEventListener
 * hands its container lifecycle calls to the onContainer methods. OutputNode hands a new camera
 * layout to setCameraLayout, and FrameListener hands valid-rect changes to onValidRectChanged.
 */
package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.CameraEventDispatcher;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.CameraContainer;
import android.os.Bundle;
import android.graphics.Rect;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.library.camera.node.NodeServer;
import android.view.MotionEvent;
import android.graphics.RectF;

public interface CameraStateListener extends com.renvozo.library.camera.node.Node {

    /**
     * onAutoFocusSuccess and onAutoFocusStart also exist in FocusEventListener with an MTCamera
     * argument; those are separate overloads, so overriding one leaves the other empty.
     */
    default void onAutoFocusSuccess(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onAutoFocusFinished(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onAutoFocusEnd(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onAutoFocusStart(CameraEventDispatcher cameraEventDispatcher) {
    }

    /**
     * Shares its signature with defaults in CameraNode and ParamsListener, so a class implementing
     * two of them must override it.
     */
    default void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
    }

    default void onCameraStart() {
    }

    default void onCameraStarted(MTCamera.FrameInfo frameInfo) {
    }

    default void setCameraSize(MTCamera.Area a) {
    }

    default void onCameraStopped(MTCamera.PictureInfo pictureInfo) {
    }

    default void setCameraLayout(MTCameraLayout layout) {
    }

    default void onCameraCreated(CameraContainer container, Bundle savedInstanceState) {
    }



    default void onFrameInfo(MTCamera.FrameInfo frameInfo) {
    }

    default void onPictureInfo(MTCamera.PictureInfo pictureInfo) {
    }

    default void onDisplayAreaChanged(MTCameraLayout layout, Rect swapped, Rect unswapped) {
    }

    default void setRecordName(String recordName) {
    }

    /**
     * Returns null unless overridden, so any caller reading the result must handle null.
     */
    default Object onSessionStateChanged(SessionState state) {
        return null;
    }

    default void onCameraOpenCompleted(MTCamera mtCamera, long costTime) {
    }

    default void beforeCameraOpen(MTCamera.CameraInfo info) {
    }

    default void beforePreviewStop() {
    }

    default void onSceneModeChanged(String sceneMode) {
    }

    default void onContainerPause(CameraContainer container) {
    }

    default void onContainerResume(CameraContainer container) {
    }

    default void onContainerDestroy(CameraContainer container) {
    }

    default void afterAspectRatioChange(MTCamera.AspectRatio newRatio) {
    }

    default void onContainerViewCreated(CameraContainer container, Bundle arguments) {
    }

    default void onContainerStop(CameraContainer container) {
    }

    default void onIsoModeChanged(String isoMode) {
    }

    default void onContainerStart(CameraContainer container) {
    }

    default void beforeCameraClose() {
    }

    /**
     * Called by FrameListener.onValidRectChange, which passes its five arguments through unchanged
     * and in the same order.
     */
    default void onValidRectChanged(RectF previewAreaRect, boolean isPreviewRectChanged, Rect previewRect_, boolean isSensorRegionRectChanged, Rect sensorRect_) {
    }

    default void afterCameraClose() {
    }

    default void onCameraError() {
    }

    default void onContainerSaveInstanceState(CameraContainer container, Bundle outState) {
    }

    default void beforeAspectRatioChange(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio) {
    }

    /**
     * The only hook here besides onSessionStateChanged that gives a result; it returns false
     * unless overridden.
     */
    default boolean onZoomBegin() {
        return false;
    }

    default void onTouchStateChanged(int touchEvent) {
    }

    default void onSingleTap(MotionEvent e, MotionEvent pointEvent, boolean isTouchedInCamera) {
    }

    default void onContainerCreate(CameraContainer container, Bundle outState) {
    }

    default void afterPreviewStop() {
    }

    default void onZoomEnd() {
    }

}
