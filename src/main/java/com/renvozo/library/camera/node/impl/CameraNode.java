/*
 * Gives a camera node no-op hooks for the camera's open, preview, layout, ratio, orientation, path
 * and release events, and also extends SizeChangeListener. The one method with a body turns the
 * FrameInfo picture-size call into the Area overload, so a node overrides that Area overload to
 * hear picture sizes.
 */
package com.renvozo.library.camera.node.impl;
import com.renvozo.library.renderarch.arch.data.snapshot.RecordKey;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.MTCamera;

public interface CameraNode extends com.renvozo.library.camera.node.Node, SizeChangeListener {

    /**
     * Gives SizeChangeListener's preview-size hook an empty body, so implementers need not define
     * it.
     */
    @Override
    default void onPreviewSizeChanged(MTCamera.PictureInfo previewSize) {
    }

    /** The camera's new picture size: the node takes it under its own name. */
    @Override
    default void onPictureSizeChanged(MTCamera.FrameInfo pictureSize) {
        // The cast is needed: without it, this call would resolve to this same FrameInfo overload
        // and recurse without end. The argument must be an Area at run time or the cast throws
        // ClassCastException; null passes through.
        onPictureSizeChanged((MTCamera.Area) pictureSize);
    }

    default void onPreviewSurfaceDestroyed() {
    }

    default void onFrameStop() {
    }

    default void onPreviewStarted() {
    }

    default void onPreviewStopping() {
    }

    default void afterFirstFrameAvailable() {
    }

    default void onAppInteractionChanged(boolean enabled) {
    }

    default void onRecordKeyReady(RecordKey key) {
    }

    /**
     * The same signature is a default in CameraStateListener and ParamsListener, and
     * onPreviewStarted is also one in ParamsListener; a class implementing two of these must
     * override the shared method itself.
     */
    default void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
    }

    default void onCameraReady() {
    }

    default void setLayout(MTCameraLayout layout) {
    }

    default void onPathChanged(String sdCardDir) {
    }

    default void onAspectRatioChanged(MTCamera.AspectRatio aspectRatio) {
    }

    default void onAspectRatioSwitched(MTCamera.AspectRatio previous, MTCamera.AspectRatio current) {
    }

    default void onDisplayRotation(int degrees) {
    }

    default void setOrientation(int orientation) {
    }

    default void onSurfaceReady() {
    }

    default void onPictureSizeChanged(MTCamera.Area size) {
    }

    default void onReset() {
    }

    default void onCameraStop() {
    }

    default void onRelease() {
    }

    default void onCameraBuild(MTCamera camera, long time) {
    }

    default void onCameraChanged(MTCamera camera) {
    }

    default void onCameraAttached(MTCamera camera) {
    }

    default void onCameraClosed(MTCamera camera) {
    }

    default void onCameraInfoUpdated(MTCamera.CameraInfo cameraInfo) {
    }

    default void onCameraRemoved(String summary) {
    }

    default void onCameraInfoReset() {
    }

    default void onOpenCameraError(String type) {
    }

    default void onSwitchCamera() {
    }

    default void onCameraInit() {
    }

    default void onCameraStartPreview() {
    }

    default void onCameraStopPreview() {
    }

    default void onCameraDisconnect() {
    }

    default void onBeforeCameraRelease() {
    }
}
