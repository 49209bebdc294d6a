/*
 * Drives one Android Camera1 device. The constructor lists the hardware cameras and picks the
 * selected and next ones. Open, close, surface, orientation and preview work is posted through
 * postCameraTask, so it runs in order on the base camera's thread. hardwareCamera and
 * cameraParameters are the shared state: openCamera fills them, and closeCamera clears them along
 * with the surfaces and the preview flag. startPreview needs an open camera and a surface set
 * since the last open. Setting changes go through a Camera1ParamsBuilder, whose apply() holds
 * paramLock while applyParameters pushes them to the device, then updates the camera info and
 * tells the listeners.
 */
package com.renvozo.library.camera.basecamera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.renvozo.library.camera.MTCamera;

import org.aspectj.lang.JoinPoint;

/**
 * The Camera1 device: the open hardware camera, the handler its calls run on, and its current
 * parameters, which are changed under the parameter lock. Open, close, surface and preview run
 * on the camera thread of the base camera.
 */
@SuppressWarnings("deprecation")
public class BaseCameraImpl extends AbsBaseCamera implements CameraController.LifecycleCallback {
    /**
     * Copied once from the base camera in the constructor; getHandler() and getCameraHandler()
     * both return this copy.
     */
    private Handler cameraHandler;
    /**
     * Null whenever no device is open. openCamera sets it and closeCamera clears it on the camera
     * thread, and the builder, the preview callback and the static helpers read it.
     */
    private Camera hardwareCamera;
    /**
     * The parameters read at open or last accepted by applyParameters. The preview callback reads
     * its frame size from here, so frames are dropped once close sets it to null.
     */
    private Camera.Parameters cameraParameters;
    /**
     * Held by apply() around applyParameters; getParamLock lets code outside this class take the
     * same lock around parameter writes.
     */
    private final Object paramLock = new Object();
    private final Context context;
    private SurfaceHolder surfaceHolder;
    private SurfaceTexture surfaceTexture;
    /**
     * True only between a successful preview start and the next stop or close; stopPreview does
     * nothing while it is false.
     */
    private boolean previewing;

    public BaseCameraImpl(Context context) {
        this.context = context;
        // Read through super so the base camera's handler is taken, not this class's
        // getCameraHandler, which would still return the unset field.
        this.cameraHandler = super.getCameraHandler();
        // Every Camera1 device is listed; the first front camera is selected, the first back one is next.
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            BaseCameraInfo cameraInfo = new BaseCameraInfo(i, info);
            addCamera(cameraInfo);
            // A second front camera is listed but not chosen, and a front camera never becomes
            // next, because the else branch only looks at back cameras.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && !hasSelectedCamera()) {
                setSelectedCamera(cameraInfo);
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && !hasNextCamera()) {
                setNextCamera(cameraInfo);
            }
        }
        // With no front camera the first back one becomes selected as well, so selected and next
        // are then the same camera.
        if (selectedCamera == null) {
            selectedCamera = nextCamera;
        }
    }

    @Override
    public Handler getHandler() {
        // getCameraHandler here is this class's override, which returns the handler copied in the
        // constructor.
        return getCameraHandler();
    }

    @Override
    public ParamsBuilder getParamsBuilder() {
        // Each call gives a new builder over the device's parameters as read now; nothing reaches
        // the camera until that builder's apply().
        return new Camera1ParamsBuilder();
    }

    /**
     * Collects the changes on a copy of the camera's parameters; apply() sets them on the open
     * camera and records them in its camera info.
     */
    private final class Camera1ParamsBuilder implements CameraController.ParamsBuilder {
        /**
         * Null when no camera was open when the builder was made; every setter then does nothing
         * and apply() returns false.
         */
        private final Camera.Parameters parameters;
        /**
         * Kept only when set, so apply() updates the camera info and notifies only for the sizes
         * this builder changed.
         */
        private MTCamera.PreviewSize previewSize;
        private MTCamera.PictureSize pictureSize;

        Camera1ParamsBuilder() {
            Camera camera = hardwareCamera;
            Camera.Parameters current = null;
            if (camera != null) {
                try {
                    current = camera.getParameters();
                } catch (RuntimeException e) {
                    // If reading from the device fails, the cached parameters from the last open
                    // or apply are edited instead.
                    current = cameraParameters;
                }
            }
            parameters = current;
        }

        @Override
        public ParamsBuilder setFlashMode(String flashMode) {
            // A mode the camera does not list as supported is ignored without an error, and the
            // builder is still returned for chaining.
            if (parameters != null && flashMode != null && parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            }
            return this;
        }

        @Override
        public ParamsBuilder setFocusMode(String focusMode) {
            if (parameters != null && focusMode != null && parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            }
            return this;
        }

        @Override
        public ParamsBuilder setPreviewSize(MTCamera.PreviewSize size) {
            if (parameters != null && size != null) {
                parameters.setPreviewSize(size.width, size.height);
                previewSize = size;
            }
            return this;
        }

        @Override
        public ParamsBuilder setPictureSize(MTCamera.PictureSize size) {
            if (parameters != null && size != null) {
                parameters.setPictureSize(size.width, size.height);
                pictureSize = size;
            }
            return this;
        }

        /** The zoom as a ratio (1 is no zoom), set as the nearest of the camera's zoom steps. */
        @Override
        public ParamsBuilder setZoom(float zoom) {
            if (parameters != null && parameters.isZoomSupported() && parameters.getZoomRatios() != null) {
                java.util.List<Integer> ratios = parameters.getZoomRatios();
                // Ratios are in hundredths, so a zoom of 1.5 looks for 150; with ratios 100, 150,
                // 200 the loop picks index 1. Ties keep the earlier index because the comparison
                // is strict.
                int target = Math.round(zoom * 100);
                int index = 0;
                for (int i = 0; i < ratios.size(); i++) {
                    if (Math.abs(ratios.get(i) - target) < Math.abs(ratios.get(index) - target)) {
                        index = i;
                    }
                }
                // The index found is the zoom step, capped at getMaxZoom() so it never goes past
                // the camera's last step.
                parameters.setZoom(Math.min(index, parameters.getMaxZoom()));
            }
            return this;
        }

        @Override
        public ParamsBuilder setPreviewFps(int[] fpsRange) {
            // Anything but a {min, max} pair is ignored. The values are not checked here, so a bad
            // range only fails in setParameters during apply().
            if (parameters != null && fpsRange != null && fpsRange.length == 2) {
                parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            }
            return this;
        }

        @Override
        public ParamsBuilder setExposure(int value) {
            // Out-of-range values are dropped, not clamped: with a range of -12 to 12, a value of
            // 20 leaves the compensation unchanged. A camera reporting 0 to 0 accepts only 0.
            if (parameters != null && value >= parameters.getMinExposureCompensation()
                    && value <= parameters.getMaxExposureCompensation()) {
                parameters.setExposureCompensation(value);
            }
            return this;
        }

        @Override
        public ParamsBuilder setVideoStabilization(boolean enabled) {
            if (parameters != null && parameters.isVideoStabilizationSupported()) {
                parameters.setVideoStabilization(enabled);
            }
            return this;
        }

        /** Null keeps the camera's lock as it is; a camera without the lock ignores it. */
        @Override
        public ParamsBuilder setAutoExposureLock(Boolean enabled) {
            if (parameters != null && enabled != null && parameters.isAutoExposureLockSupported()) {
                parameters.setAutoExposureLock(enabled);
            }
            return this;
        }

        @Override
        public ParamsBuilder setAutoWhiteBalanceLock(Boolean enabled) {
            if (parameters != null && enabled != null && parameters.isAutoWhiteBalanceLockSupported()) {
                parameters.setAutoWhiteBalanceLock(enabled);
            }
            return this;
        }

        /**
         * These settings have no Camera1 form, so they do nothing. They return this rather than
         * the interface default of null, so a chain passing through them keeps working.
         */
        @Override
        public ParamsBuilder setFlashModeImmediate(Boolean immediate) {
            return this;
        }

        @Override
        public ParamsBuilder setMeiosPreviewFpsRange(int minFps, int maxFps) {
            return this;
        }

        @Override
        public ParamsBuilder setVideoStabilizationImmediate(Boolean enabled) {
            return this;
        }

        @Override
        public ParamsBuilder setMeiosBeautyLevel(int level) {
            return this;
        }

        @Override
        public ParamsBuilder setMeiosOisEnabled(boolean enabled) {
            return this;
        }

        @Override
        public boolean apply() {
            if (parameters == null) {
                return false;
            }
            boolean applied;
            // Any other code holding getParamLock waits while this write is made.
            synchronized (paramLock) {
                applied = applyParameters(BaseCameraImpl.this, parameters);
            }
            // The camera info changes only after the device has accepted the parameters, so it
            // never shows settings the camera refused.
            if (applied && currentCamera instanceof BaseCameraInfo) {
                BaseCameraInfo info = (BaseCameraInfo) currentCamera;
                info.update(parameters);
                if (previewSize != null) {
                    info.setPreviewSize(previewSize);
                }
                if (pictureSize != null) {
                    info.setPictureSize(pictureSize);
                }
            }
            // The camera's listeners hear of the sizes now set on it.
            if (applied && previewSize != null) {
                notifyEventPictureTaken(previewSize);
            }
            if (applied && pictureSize != null) {
                notifyEventFrameInfo(pictureSize);
            }
            // True only when an open device accepted the whole parameter set.
            return applied;
        }
    }

    @Override
    public int getCameraApi() {
        // Marks this as the Camera1 path; the LifecycleCallback default returns 0.
        return 1;
    }

    @Override
    public void openCamera(final String cameraId) {
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                // The info is looked up before opening. An id with no listed camera still opens
                // the device, but currentCamera becomes null and the camera-changed event is
                // skipped.
                MTCamera.CameraInfo info = findCameraByName(cameraId);
                try {
                    // The id must be the decimal Camera1 index, such as "1". A non-numeric id
                    // throws NumberFormatException, which this RuntimeException handler turns into
                    // OPEN_CAMERA_ERROR.
                    hardwareCamera = Camera.open(Integer.parseInt(cameraId));
                    cameraParameters = hardwareCamera.getParameters();
                    if (info instanceof BaseCameraInfo) {
                        ((BaseCameraInfo) info).update(cameraParameters);
                    }
                    // Listeners hear camera-changed before opened, so the new info is already in
                    // place when they react to the open.
                    currentCamera = info;
                    if (info != null) {
                        notifyEventCameraChanged(info);
                    }
                    notifyEventOpened();
                } catch (RuntimeException e) {
                    // If the device opened but reading its parameters failed, the field holds the
                    // device and it is released here before being cleared.
                    if (hardwareCamera != null) {
                        hardwareCamera.release();
                    }
                    hardwareCamera = null;
                    notifyEventMessage("OPEN_CAMERA_ERROR");
                    notifyStateChanged("OPEN_CAMERA_ERROR");
                }
            }
        });
    }

    @Override
    public void closeCamera() {
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                // Read once into a local, so the null check and the release use the same object.
                Camera camera = hardwareCamera;
                if (camera != null) {
                    // Closing is announced before the release, while the device is still open.
                    notifyEventClosing();
                    camera.release();
                }
                hardwareCamera = null;
                // Everything tied to the device is reset, so a later startPreview fails until
                // there is a new open and a new surface.
                cameraParameters = null;
                previewing = false;
                surfaceHolder = null;
                surfaceTexture = null;
                currentCamera = null;
            }
        });
    }

    @Override
    public void setSurface(final SurfaceHolder holder) {
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no open camera the surface is neither recorded nor announced, so it has
                    // to be set again after openCamera.
                    if (hardwareCamera != null) {
                        hardwareCamera.setPreviewDisplay(holder);
                        surfaceHolder = holder;
                        notifyEventPrepared();
                    }
                } catch (Exception e) {
                    // Both an IOException from setPreviewDisplay and a RuntimeException from the
                    // device land here; the holder is not recorded then.
                    notifyStateChanged("SET_SURFACE_ERROR");
                }
            }
        });
    }

    @Override
    public void setSurface(final SurfaceTexture surface) {
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                try {
                    if (hardwareCamera != null) {
                        hardwareCamera.setPreviewTexture(surface);
                        surfaceTexture = surface;
                        notifyEventPrepared();
                    }
                } catch (Exception e) {
                    notifyStateChanged("SET_SURFACE_ERROR");
                }
            }
        });
    }

    /** The display's rotation, as the opened camera's info keeps it for its focus areas. */
    @Override
    public void setDisplayRotation(int rotation) {
        // Unlike the posted calls, this runs on the caller's thread, and it has no effect when the
        // current camera info is not a BaseCameraInfo.
        if (currentCamera instanceof BaseCameraInfo) {
            ((BaseCameraInfo) currentCamera).setDisplayRotation(rotation);
        }
    }

    @Override
    public void setDisplayOrientation(final int degrees) {
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                if (hardwareCamera != null) {
                    // Ignored when no camera is open. It is not stored, so it must be sent again
                    // after each open.
                    hardwareCamera.setDisplayOrientation(degrees);
                }
            }
        });
    }

    @Override
    public void startPreview() {
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                // Either surface is enough. Close clears both, so the order has to be open, set
                // surface, then start.
                if (hardwareCamera == null || (surfaceHolder == null && surfaceTexture == null)) {
                    notifyStateMessage("INTERNAL_START_PREVIEW_ERROR");
                    return;
                }
                // Registered before the start so the first frame is delivered. Each frame reads
                // cameraParameters when it arrives, so a preview size applied later is used for
                // later frames.
                hardwareCamera.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera camera) {
                        Camera.Parameters parameters = cameraParameters;
                        if (parameters != null && data != null) {
                            Camera.Size size = parameters.getPreviewSize();
                            dispatchPreviewFrame(data, size.width, size.height);
                        }
                    }
                });
                // Only a result of 0 marks the camera as previewing and fires the started action.
                if (nativeStartPreview(BaseCameraImpl.this, null) == 0) {
                    previewing = true;
                    notifyActionStarted();
                } else {
                    notifyStateChanged("START_PREVIEW_ERROR");
                }
            }
        });
    }

    @Override
    public void stopPreview() {
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                Camera camera = hardwareCamera;
                // A stop while not previewing does nothing and sends no stopped event.
                if (camera != null && previewing) {
                    // The callback is removed before stopping, so no frame reaches
                    // dispatchPreviewFrame after the stop.
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    previewing = false;
                    notifyActionStopped();
                }
            }
        });
    }

    @Override
    public Camera.Parameters getParameters() {
        // The cached set, not a fresh read from the device; null before open and after close.
        return cameraParameters;
    }

    @Override
    public boolean hasCurrentCamera() {
        return hardwareCamera != null;
    }

    /** The body of the woven start-preview call: 0 when the preview started, -1 when not. */
    public static int nativeStartPreview(BaseCameraImpl baseCameraImpl, JoinPoint joinPoint) {
        // Reads the field directly from the given instance, so the device can be started from a
        // static call.
        Camera camera = baseCameraImpl.hardwareCamera;
        if (camera == null) {
            return -1;
        }
        try {
            camera.startPreview();
            return 0;
        } catch (RuntimeException e) {
            // Camera.startPreview throws when the device cannot start; that becomes -1 instead of
            // an exception on the camera thread.
            return -1;
        }
    }

    public Handler getCameraHandler() {
        return cameraHandler;
    }

    /**
     * Gives code outside the class the live device or null. The read is not posted, so the field
     * may change on the camera thread afterwards.
     */
    public static Camera getHardwareCamera(BaseCameraImpl baseCameraImpl) {
        return baseCameraImpl.hardwareCamera;
    }

    public static Object getParamLock(BaseCameraImpl baseCameraImpl) {
        return baseCameraImpl.paramLock;
    }

    public Camera.Parameters getCameraParameters() {
        return cameraParameters;
    }

    /** Sets the parameters on the open camera; false when there is none or it refuses them. */
    public static boolean applyParameters(BaseCameraImpl baseCameraImpl, Camera.Parameters parameters) {
        Camera camera = baseCameraImpl.hardwareCamera;
        if (camera == null || parameters == null) {
            return false;
        }
        try {
            camera.setParameters(parameters);
            // Cached only after setParameters succeeds, so cameraParameters holds what the device
            // last accepted or reported at open.
            baseCameraImpl.cameraParameters = parameters;
            return true;
        } catch (RuntimeException e) {
            // A refused set leaves the cache at its previous value.
            return false;
        }
    }
}
