/*
 * Hooks a node into per-frame texture work and into the camera's lifecycle. Every method but
 * getName has a default, so an implementer overrides only what it needs. Texture work runs through
 * two pairs: isProcessTextureEnabled defers to isRequiredProcessTexture, and processTexture defers
 * to process. Overriding the inner method of each pair is therefore enough for both callers. The
 * remaining hooks do nothing or return false or null by default.
 */
package com.renvozo.library.camera.node;

import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.camera.MTCamera.CameraInfo;
import com.renvozo.library.camera.MTCamera.AspectRatio;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.CameraContainer;

/**
 * A node that works on each frame's texture. The consumer dispatcher calls isProcessTextureEnabled
 * and processTexture; the detectors name the same work isRequiredProcessTexture and process, which
 * these lead to.
 */
public interface UpdateNode extends com.renvozo.library.camera.node.Node {

    /**
     * Overriding this replaces the check outright, so isRequiredProcessTexture is then no longer
     * consulted on this path.
     */
    default boolean isProcessTextureEnabled() {
        return isRequiredProcessTexture();
    }

    default boolean isRequiredProcessTexture() {
        return false;
    }

    /**
     * The only abstract method, so every implementer must name itself.
     */
    String getName();

    /**
     * The result of process is dropped here; a caller that needs the detector's result must call
     * process itself.
     */
    default void processTexture(SessionState sessionState) {
        process(sessionState);
    }

    /** Works on the frame's texture; what it returns is the detector's own result, or null. */
    default Object process(SessionState sessionState) {
        return null;
    }

    default void afterCaptureFrame() {
    }

    /**
     * Null by default, as is getTraceId below.
     */
    default String getNodeKey() {
        return null;
    }

    default void onRenderDataResult(RenderDataResult dataResult) {
    }

    default void onCameraOpenFailed(String effectKey) {
    }

    default void onCameraOpenSuccess(MTCamera camera, CameraInfo info) {
    }

    default void onCameraInfoChanged(CameraInfo info) {
    }

    default void beforeSwitchCamera() {
    }

    default void onAspectRatioChanging(AspectRatio from, AspectRatio to) {
    }

    default void onAspectRatioChanged(AspectRatio ratio) {
    }

    default void beforeCaptureFrame() {
    }

    default void onReleaseGLResource() {
    }

    default void setErrorFilterEnabled(boolean errorFilterEnabled) {
    }

    default String getTraceId() {
        return null;
    }

    default boolean isStatisticsEnabled() {
        return false;
    }

    default void onParamsUpdated(MTCamera camera, MTCamera.CameraParams params) {
    }

    default void onFrameAvailable() {
    }

    default void onScreenOutputReceiver() {
    }

    default void onDispatchFirstFrame() {
    }

    default void onAttach(CameraContainer container) {
    }

    default boolean isFpsReportable() {
        return false;
    }

    default void onRecordingStart(String recordingSessionId) {
    }

    default void setCurrentMode(String mode) {
    }

    default void onRecordingStop(String recordingSessionId) {
    }

    default void onStopEGL() {
    }
}
