/*
 * Fronts a preview pipeline and a frame consumer for outside callers, forwarding orientation,
 * capture mirroring, SurfaceTexture listeners and consumers to them. Orientation goes through
 * OrientationController, which records the most recent orientation the pipeline refused so that
 * applyPendingOrientation can push it again later. SurfaceTexture listeners reach the pipeline
 * only when it is a SurfaceTextureInput; otherwise the call is logged and dropped.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.consumer.mtcamera.CameraFrameConsumer;
import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.preview.pipeline.PreviewPipeline;
import com.renvozo.library.imagereader.CameraProducer;

public class CameraRenderPenetrateHelper {

    private final PreviewPipeline cameraInput;
    private final CameraProducer deviceHelper;
    private final CameraFrameConsumer surfaceProcessor;

    public CameraRenderPenetrateHelper(@NonNull PreviewPipeline cameraInput,
                                       @NonNull CameraProducer deviceHelper,
                                       @NonNull CameraFrameConsumer surfaceProcessor) {
        this.cameraInput = cameraInput;
        this.deviceHelper = deviceHelper;
        this.surfaceProcessor = surfaceProcessor;
    }

    /**
     * A single controller is created per helper; as an inner class it calls the enclosing helper's
     * cameraInput.
     */
    private OrientationController orientationController = new OrientationController();


    public class OrientationController {
        /**
         * Null means nothing is pending; otherwise it holds the latest orientation that could not
         * be applied, and each new failure overwrites the previous one.
         */
        private Integer pendingOrientation;


        /**
         * The pending value is not cleared here, and the result is not checked, so each call
         * re-applies it until a successful setDeviceOrientation resets it.
         */
        public void applyPendingOrientation() {
            if (pendingOrientation != null) {
                cameraInput.setDeviceOrientation(pendingOrientation);
            }
        }

        public void setDeviceOrientation(int orientation) {
            // A false result from the pipeline is treated as the handler being unable to take the
            // orientation yet.
            boolean setDeviceOrientationByHandler = cameraInput.setDeviceOrientation(orientation);
            if (!setDeviceOrientationByHandler) {
                // setDeviceOrientation by handler failed,record first and init it later
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error("CameraRenderPenetrateHelper", "setDeviceOrientation by handler failed,record first and init it later");
                }
                pendingOrientation = orientation;
            } else {
                // Success clears any earlier pending value, so a stale orientation is never
                // replayed over a newer one.
                pendingOrientation = null;
            }
        }
    }


    public OrientationController getOrientationController() {
        return orientationController;
    }


    public void addSurfaceTextureListener(SurfaceTextureInput.SurfaceTextureListener surfaceTextureListener) {
        // Only SurfaceTextureInput inputs own a SurfaceTexture; other pipelines just log and drop
        // the listener.
        if (cameraInput instanceof SurfaceTextureInput) {
            ((SurfaceTextureInput) cameraInput).addSurfaceTextureListener(surfaceTextureListener);
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("CameraRenderPenetrateHelper", "do not try to add surfaceTexture to a input witch is not CameraInputEngine");
            }
        }
    }

    public void removeSurfaceTextureListener(SurfaceTextureInput.SurfaceTextureListener surfaceTextureListener) {
        // Same rule as adding: removal happens only on a SurfaceTextureInput, and any other
        // pipeline just logs.
        if (cameraInput instanceof SurfaceTextureInput) {
            ((SurfaceTextureInput) cameraInput).removeSurfaceTextureListener(surfaceTextureListener);
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("CameraRenderPenetrateHelper", "do not try to remove surfaceTexture to a input witch is not CameraInputEngine");
            }
        }
    }

    public void setMirrored(boolean isMirrored) {
        // The flag is passed through unchanged as the pipeline's
        // disable-auto-mirror-when-capturing setting.
        cameraInput.setDisableAutoMirrorWhenCapturing(isMirrored);
    }


    public void addCallback(RendererManager.Consumer consumer) {
        // The consumer is registered as a filter on the frame consumer.
        surfaceProcessor.addFilter(consumer);
    }

    public void removeCallback(RendererManager.Consumer consumer) {
        surfaceProcessor.setCaptureListener(consumer);
    }
}
