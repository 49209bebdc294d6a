/*
 * Preview component that keeps the ARCore controller delivered by onArCoreCreated and starts its
 * session only after the first preview frame is ready. The superclass obtains the frame callback
 * from createFirstFrameCallback, and its onReady reads the controller held at that moment. Host
 * destruction or a failed ARCore creation clears the controller, so a later first-frame signal
 * starts nothing. The nested Builder lets the generic preview builder create this type.
 */
package com.renvozo.library.arcore.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.arcore.camera.listener.ArComponent;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.component.preview.AbstractPreview;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.preview.pipeline.FrameCallback;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputEngine;

/**
 * ArCore Camera预览
 */
public class ArCoreCameraPreview extends AbstractPreview implements ArComponent, FocusEventListener {
    //ArCoreCamera相关
    private ArCoreCamera arController;
    /**
     * Created lazily and reused, so every call to createFirstFrameCallback returns the same
     * instance.
     */
    private FirstFrameCallback firstFrameCallback;

    public ArCoreCameraPreview(Builder builder) {
        super(builder);
    }

    @Override
    protected FrameCallback createFirstFrameCallback() {
        if (firstFrameCallback == null) {
            firstFrameCallback = new FirstFrameCallback();
        }
        return firstFrameCallback;
    }

    @Override
    protected String getTag() {
        // Same tag used by the first-frame debug log below.
        return "MTArCoreCameraPreviewManager";
    }
    @Override
    public void onHostCreate() {

    }

    @Override
    public void onHostStart() {

    }

    @Override
    public void onHostStop() {

    }

    @Override
    public void onHostDestroy() {
        // Clearing the controller here means a first frame that arrives after destruction does not
        // start a session.
        arController = null;
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostViewCreated() {

    }

    @Override
    public void onHostViewDestroyed() {

    }

    @Override
    public void onAspectRatioChanging(@NonNull MTCamera.AspectRatio oldRatio, @NonNull MTCamera.AspectRatio newRatio) {
    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {
    }

    @Override
    public void onArCoreCreated(ArCoreCamera arController, Session session, ArCoreCamera.CameraProvider cameraProvider) {
        this.arController = arController;
    }

    @Override
    public void onArCoreCreateEnd() {

    }

    @Override
    public void onArCoreCreateStart() {

    }

    @Override
    public void onTrackingStateChanged(@Nullable TrackingState lastTrackingState, TrackingState trackingState) {

    }

    @Override
    public void onArCoreResumed() {

    }

    @Override
    public void onArCorePaused() {

    }

    @Override
    public void onArCoreCreateFailed(String reason) {
        // Without a controller, the first-frame callback has nothing to start.
        arController = null;
    }

    @Override
    public void onArCoreClosed() {

    }

    /**
     * As an inner class it reads the outer arController when onReady runs, not when the callback
     * is created, so a controller set afterwards is still used.
     */
    private final class FirstFrameCallback implements FrameCallback {

        @Override
        @CallbackTarget
        public void onReady() {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug("MTArCoreCameraPreviewManager", "FirstFrameRenderCallback onFirstFrameRendered ");
            }
            //首帧准备好后再启用ARCore session
            if (arController != null) {
                // Starting the session waits for the first frame so ARCore does not begin before
                // the preview can show its output.
                arController.startSession();
            }
        }

    }

    public static class Builder
            extends PreviewBuilder<ArCoreCameraPreview.Builder> {

        /**
         * All three arguments are passed unchanged to the base preview builder.
         */
        public Builder(Object host, int cameraID, CameraInputEngine engine) {
            super(host, cameraID, engine);
        }

        @Override
        public AbstractPreview createPreview() {
            // Delegates to create, so the generic and the typed entry points build the same
            // concrete preview.
            return create();
        }

        public ArCoreCameraPreview create() {
            return new ArCoreCameraPreview(this);
        }

    }
}
