/*
 * Lets a node take touch and gesture events, face and zoom changes, camera open, preview and
 * switch events, and its node server. The server arrives through bindServer, which hands it to
 * onAttachNodesServer. Since that hook does nothing by default, an implementer that needs the
 * server later must keep it there and return it from getNodesServer, the one method it must
 * define. Gesture hooks that return a boolean give false unless overridden; the rest do nothing.
 */
package com.renvozo.library.camera.node.impl;

import android.graphics.RectF;
import com.renvozo.library.camera.node.NodeServer;

import android.graphics.PointF;
import android.view.MotionEvent;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.camera.MTCamera;

public interface CameraEventListener extends com.renvozo.library.camera.node.Node {


    default boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    default void onFaceRectChanged(int rawX, RectF rect) {
    }

    default void onFaceCountChanged(int faceNumber) {
    }

    /**
     * Two onZoom overloads exist here: this one takes a single float, and the one further down
     * takes two events and a direction, so overriding one leaves the other a no-op.
     */
    default void onZoom(float v) {
    }

    default void onAttachNodesServer(NodeServer nodeServer) {
    }

    /** The node server's binding call: the listener takes the server as onAttachNodesServer. */
    @Override
    default void bindServer(NodeServer nodeServer) {
        // An implementer that overrides bindServer itself skips onAttachNodesServer entirely.
        onAttachNodesServer(nodeServer);
    }

    /**
     * Abstract here, while FocusEventListener and OutputNode give getNodesServer a default; a
     * class that joins this interface with either of them must declare its own.
     */
    NodeServer getNodesServer();

    default boolean isInterceptTouch() {
        return false;
    }

    default boolean onDoubleTap(MotionEvent motionEvent, MotionEvent motionEvent1, MotionEvent motionEvent2) {
        return false;
    }

    default boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    default boolean onFlingFromBottomToTop(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    default boolean onFlingFromLeftToRight(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    default boolean onFlingFromRightToLeft(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    default boolean onFlingFromTopToBottom(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    default boolean onMajorScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    default boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    default boolean onTap(MotionEvent motionEvent, MotionEvent motionEvent1) {
        return false;
    }

    default void onTouchHint(MotionEvent motionEvent, MotionEvent motionEvent1, boolean b) {
    }

    /**
     * onReset with no arguments is also a default in CameraNode, so a class implementing both must
     * override it.
     */
    default void onReset() {
    }

    default boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    default boolean onMajorFingerDown(MotionEvent motionEvent) {
        return false;
    }

    default boolean onMajorFingerUp(MotionEvent motionEvent) {
        return false;
    }

    default boolean onMinorFingerDown(MotionEvent motionEvent) {
        return false;
    }

    default boolean onMinorFingerUp(MotionEvent motionEvent) {
        return false;
    }

    default boolean onPinchBegin() {
        return false;
    }

    default void onPinchEnd() {
    }

    default void onPinch(float amount) {
    }

    default boolean onLongPress(MotionEvent motionEvent) {
        return false;
    }

    default boolean onLongPressUp(MotionEvent motionEvent) {
        return false;
    }

    default void onGestureEnd(MotionEvent motionEvent, MotionEvent motionEvent2, boolean enabled) {
    }

    default void onShowPress(MotionEvent motionEvent) {
    }

    default void onCancel(PointF pointF, MotionEvent motionEvent) {
    }

    default void onScrollEnd(MotionEvent motionEvent, MotionEvent motionEvent2, boolean enabled) {
    }

    /**
     * The same signature is a default in UpdateNode and OutputNode too. OutputNode also defaults
     * onCameraStartPreview, beforeCameraStartPreview, beforeCameraSwitch and afterCameraSwitch
     * with these signatures. A class that implements two of these interfaces must override each
     * shared method, or it does not compile.
     */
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

    default void setEventReporter(EventReporter reporter) {
    }

    // Gesture and action events of the camera screen; a listener overrides those it takes.

    default void onZoom(MotionEvent event, MotionEvent event2, boolean isZoomIn) {
    }

    default void onTranslationChanged(float translation) {
    }

    default void onGestureReset() {
    }

    default void onActionStart(String message) {
    }

    default void onActionEnd(String message) {
    }

    default void onActionCancel() {
    }
}
