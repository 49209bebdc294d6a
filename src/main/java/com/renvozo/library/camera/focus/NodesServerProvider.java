/*
 * Declares a camera focus feature as a node whose callbacks all have empty defaults, so a feature
 * overrides only the events it handles. The node server setter and the two point requests forward
 * to other methods of this same interface, which a feature may override instead. Nothing here
 * keeps state; where the node server is stored, and what a request does, is up to the implementing
 * feature.
 */
package com.renvozo.library.camera.focus;

import android.graphics.Rect;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.LifecycleNode;
import com.renvozo.library.camera.node.Node;
import com.renvozo.library.camera.node.NodeServer;
import android.graphics.RectF;

/**
 * A focus feature node of the camera: it hears the camera's layout and lifecycle events and the
 * focus and metering requests at a point of the preview.
 */
public interface NodesServerProvider extends Node, LifecycleNode {

    /** The node server hands itself to each node it adds; a focus feature keeps it here. */
    @Override
    default void setNodeServer(NodeServer nodeServer) {
        // setNodesServer does nothing by default, so a feature that overrides neither keeps
        // nothing and getNodesServer returns null.
        setNodesServer(nodeServer);
    }

    default void setNodesServer(NodeServer nodeServer) {
    }

    default NodeServer getNodesServer() {
        return null;
    }

    /** The camera was reset (closed or switched): pending focus state is dropped. */
    default void onCameraReset() {
    }

    /** Focus (and, with isMeasure, metering) at the point (x, y) of the preview rect. */
    default void requestFocus(int x, int y, Rect previewRect, int width, int height, boolean isAutoFocus, boolean isMeasure) {
        // Arguments go on unchanged and in order: isAutoFocus becomes focus and isMeasure becomes
        // metering.
        onFocusRegionTouched(x, y, previewRect, width, height, isAutoFocus, isMeasure);
    }

    default void requestMetering(int x, int y, Rect previewRect, int width, int height, boolean meterAutoOrFix) {
        // meterAutoOrFix is passed on as autoOrFix.
        onFocusAreaChanged(x, y, previewRect, width, height, meterAutoOrFix);
    }

    // The same two requests under the names the hold-focus feature takes them by.

    default void onFocusRegionTouched(int x, int y, Rect previewRect, int width, int height, boolean focus, boolean metering) {
    }

    default void onFocusAreaChanged(int x, int y, Rect previewRect, int width, int height, boolean autoOrFix) {
    }

    /**
     * Neither onTouchFocus nor onFaceFocus is reached from requestFocus or requestMetering; both
     * do nothing unless overridden.
     */
    default void onTouchFocus(int centerX, int centerY, Rect rect, int previewWidth, int previewHeight, boolean metering) {
    }

    default void onFaceFocus(int centerX, int centerY, Rect rect, int previewWidth, int previewHeight, boolean focus, boolean metering) {
    }

    default void setAeLock2(boolean aeLock) {
    }

    default void onBaseCameraChanged(boolean enabled) {
    }

    default void setCoverVisible(boolean enabled) {
    }

    default void onPreviewLayoutChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled) {
    }

    default void onPreviewDataChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled, boolean enabled2) {
    }



    default void beforePreviewStart() {
    }

    default void beforeAspectRatioChange(MTCamera.AspectRatio aspectRatio) {
    }


    default void beforePreviewStop() {
    }

    default void beforeCameraSwitch() {
    }

    /**
     * Receives both the ratio before and the ratio after the change, while beforeAspectRatioChange
     * gets only one.
     */
    default void afterAspectRatioChange(MTCamera.AspectRatio before, MTCamera.AspectRatio after) {
    }

    default void afterCameraSwitch() {
    }


    /**
     * Hands the feature an AutoFocusCallbacks controller; the default keeps nothing.
     */
    default void bindController(AutoFocusCallbacks controll) {
    }

    default void beforeCameraClose() {
    }

    default void updateRects(RectF previewSize, boolean displayChanged, Rect display, boolean cropChanged, Rect crop) {
    }

    default void setFaceRect(RectF faceRect, Rect cropRect) {
    }

    default void lockAutoExposure(boolean lockAutoExposure) {
    }

    default void onCameraReleased(String callerTag) {
    }

    default void onCameraDestroyed() {
    }

    default void onCaptureStarted() {
    }

    default void onCameraPaused() {
    }

    default void onVideoStarted() {
    }

    default void onCameraResumed() {
    }
}
