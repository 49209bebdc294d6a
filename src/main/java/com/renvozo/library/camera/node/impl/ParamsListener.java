/*
 * Gives a camera node preview, ratio, open and close, focus, flash, crop and scale hooks on top of
 * PreviewListener. A few defaults rename a dispatcher call to the node's own hook: onRatioChanged
 * leads to onAspectRatioChanged, onCameraOpenSuccess to onCameraOpened, and onFirstFrameAvailable
 * to onFirstFrame. Two of them, onRatioChanged and beforeCameraStartPreview with a controller,
 * also reset the first frame when the node is a FrameListener. A node that overrides either must
 * keep that step.
 */
package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.CameraEventDispatcher;
import com.renvozo.library.camera.MTCamera.AspectRatio;
import com.renvozo.library.camera.MTCamera.CameraInfo;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.camera.MTCamera;
import android.view.MotionEvent;
import android.graphics.RectF;
import android.graphics.Rect;
import com.renvozo.library.camera.node.NodeServer;

public interface ParamsListener extends PreviewListener, com.renvozo.library.camera.node.Node {

    default void onPreviewStopped() {
    }

    /**
     * onPreviewStarted with no arguments is also a default in CameraNode, so a class implementing
     * both must override it.
     */
    default void onPreviewStarted() {
    }

    default void afterStopPreview() {
    }

    default void afterAspectRatioChanged(AspectRatio aspectRatio) {
    }

    /**
     * The camera dispatcher's ratio switch, new ratio first: the node hears it as onAspectRatioChanged. A node that
     * shows the camera's frames waits for the first frame at the new ratio, which ends the switch.
     */
    default void onRatioChanged(AspectRatio newRatio, AspectRatio oldRatio) {
        // Runs before the first-frame reset, so the node hears the new ratio before
        // resetFirstFrame is called.
        onAspectRatioChanged(newRatio, oldRatio);
        if (this instanceof FrameListener) {
            ((FrameListener) this).resetFirstFrame();
        }
    }

    default void beforeCameraStopPreview() {
    }

    default void afterCameraStartPreview() {
    }

    default void beforeAspectRatioChange() {
    }

    default void onAspectRatioChanging(AspectRatio from, AspectRatio to) {
    }

    /**
     * Told before the camera starts its preview, with the base camera that runs it: a node that
     * shows the camera's frames waits for the first frame of the new preview.
     */
    default void beforeCameraStartPreview(com.renvozo.library.camera.basecamera.CameraController controller) {
        // Only this controller-taking overload resets; beforeStartPreview here, and the
        // no-argument beforeCameraStartPreview in OutputNode and CameraEventListener, do nothing
        // by default.
        if (this instanceof FrameListener) {
            ((FrameListener) this).resetFirstFrame();
        }
    }

    default void afterCameraStopPreview() {
    }

    /** The camera dispatcher's open call: the node hears it as onCameraOpened. */
    default void onCameraOpenSuccess(CameraEventDispatcher cameraEventDispatcher, CameraInfo cameraInfo) {
        // The dispatcher is handed on as the first argument of onCameraOpened; overriding
        // onCameraOpenSuccess itself bypasses that hook.
        onCameraOpened(cameraEventDispatcher, cameraInfo);
    }

    default void onCameraError(String text) {
    }

    default void onCameraNotice(String text) {
    }

    default void onCameraClosed() {
    }

    /** The camera's first frame: the node dispatchers hear it as onFirstFrame. */
    default void onFirstFrameAvailable() {
        // Overriding onFirstFrameAvailable without calling ParamsListener.super skips
        // onFirstFrame.
        onFirstFrame();
    }

    default void afterSwitchCamera() {
    }

    // The camera's state calls as the camera node dispatcher hands them on to each camera node.

    default void onCameraOpened(com.renvozo.library.camera.MTCamera camera, CameraInfo cameraInfo) {
    }

    default void onCameraInfoChanged(CameraInfo cameraInfo) {
    }

    default void onCameraOpenFailed(String error) {
    }

    default void onCameraStarted() {
    }

    default void onCameraStopped() {
    }

    default void onCameraReleased() {
    }


    default void onPreviewResumed() {
    }

    default void onFirstFrame() {
    }

    default void onAspectRatioSet(AspectRatio currentRatio) {
    }

    /**
     * Takes the new ratio first and the old one second, the order in which onRatioChanged passes
     * them; onAspectRatioChanging, above, takes from and then to.
     */
    default void onAspectRatioChanged(AspectRatio newRatio, AspectRatio oldRatio) {
    }

    default void beforeStartPreview(MTCamera.CameraInfo info) {
    }

    default void onFocusModeChanged(String focusMode) {
    }

    default void onPreviewRatioChanged(MTCamera.AspectRatio oldRatio) {
    }

    default void onFlashModeChanged(String flashMode) {
    }

    default void onCropRectChanged(RectF cropRect, boolean needResize, Rect resizeScaleSize, boolean isRealResize, Rect documentSize) {
    }

    default void onPreviewPause() {
    }

    default void onSurfaceChanged() {
    }

    default void onPictureTaken() {
    }

    default void setStatsListener(EventReporter statsListener) {
    }

    default boolean onScaleBegin() {
        return false;
    }

    default void onScale(float factor) {
    }

    default void onMultiTouch(MotionEvent firstEvent, MotionEvent secondEvent, boolean state) {
    }

    default void onScaleEnd() {
    }

    default void onCameraParamsReady(MTCamera.CameraInfo cameraInfo) {
    }

}
