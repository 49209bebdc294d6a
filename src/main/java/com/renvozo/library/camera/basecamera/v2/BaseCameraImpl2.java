/*
 * Drives one Camera2 device: the constructor enumerates the system's cameras, and open, preview,
 * picture and close work is queued with postCameraTask so that it runs in order. A static
 * ConditionVariable serialises devices across instances: the timed open waits for it and closes
 * it, while closeCamera, a failed open and onStop with no device open it again. The preview
 * request is built once from ValueHolder objects for flash, focus, areas, exposure and
 * stabilisation. Changing a holder and resubmitting the repeating request on mCameraExecutor is
 * how settings reach the device. CameraParamsBuilder stages changes and apply() pushes them, and
 * the static accessors share these fields with the open, session and preview tasks.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ImageReader;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.Range;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.basecamera.AbsBaseCamera;
import com.renvozo.library.camera.basecamera.CameraController;
import com.renvozo.library.camera.basecamera.CameraController.ParamsBuilder;
import com.renvozo.library.camera.basecamera.v2.capture.ConvergedController;
import com.renvozo.library.camera.basecamera.v2.capture.ConvergedImageCapture;
import com.renvozo.library.camera.basecamera.v2.capture.ImageReaderWrapper;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureRequestBuilder;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureSessionWrapper;
import com.renvozo.library.camera.basecamera.v2.capture2.FaceDetectRequestBuilder;
import com.renvozo.library.camera.basecamera.v2.capture2.ZoomCropRegionController;
import com.renvozo.library.camera.focus.AutoFocusCallbacks;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.CameraUtils;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * This class implements the basic camera operations:
 * <ol>
 *     <li>
 *         Open or close camera? : {@link #openCamera(String)},
 *         {@link #openCamera(String, long)},
 *         {@link #closeCamera()}
 *     </li>
 *     <li>
 *         Start preview? : {@link #setSurface(SurfaceHolder)},
 *         {@link #startPreview()},
 *         {@link #stopPreview()}
 *     </li>
 * </ol>
 *
 * Note:
 * The operations are posted with postCameraTask(Runnable) and
 * run in order on the camera thread.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class BaseCameraImpl2 extends AbsBaseCamera implements CameraController.LifecycleCallback {

    private static final String TAG = "BaseCameraImpl2";

    /**
     * Starts open, meaning no device is held. The timed openCamera closes it before opening, and
     * closeCamera's finally block, handleOpenFailure and onStop (when no device exists) open it
     * again. It is static, so a second instance's open waits on the first instance's close.
     */
    private static final ConditionVariable sCameraClosed = new ConditionVariable(true);

    /**
     * Kept only to look up the camera service in initCameras and to hand out through getContext.
     */
    private Context mContext;
    // Multiple cameras support, init with all camera info.
    private CameraManager mCameraManager;

    /**
     * Null means no device is open. Nearly every public method and every builder setter checks
     * this first and returns early when it is null. Tasks set it through setCameraDevice, and
     * closeCamera and handleOpenFailure clear it.
     */
    private CameraDevice mCameraDevice;
    /**
     * Set by the session tasks through setCaptureSession. stopPreview and closeCamera close it,
     * and resetCameraState drops the reference.
     */
    private CaptureSessionWrapper mCaptureSession;
    /**
     * Runs every repeating-request submission, one queued task per submitRepeatingRequest call.
     * stopPreview and cancelPendingRequests empty its queue, and closeCamera shuts it down and
     * nulls it.
     */
    private ThreadPoolExecutor mCameraExecutor;
    /**
     * Receives takeJpegPicture calls on the camera thread. closeCamera calls its onDestroy, and
     * resetCameraState drops it.
     */
    private ConvergedController mPreviewController;
    /**
     * The single request that every repeating submission sends. It is built by
     * createPreviewRequest and cleared by closeCamera.
     */
    private CaptureRequestBuilder mPreviewRequest;
    /**
     * A JPEG reader sized to the picture size. It is rebuilt whenever createCaptureImageReader
     * runs and closed by closeCamera.
     */
    private ImageReaderWrapper mImageReaderWrapper;

    /**
     * The caller waiting on an autofocus scan. mPreviewCallback answers it once, and it is dropped
     * by cancelAutoFocus, by a capture starting, or when the scan result arrives.
     */
    private AutoFocusCallbacks.FocusResultCallback mPendingFocusCallback;
    /**
     * Set once notifyCameraPrepared has fired for the current surface, so a repeated check does
     * not fire it again. Clearing the surface or closing the camera resets it.
     */
    private boolean mCameraPrepared;
    /**
     * True once a non-null SurfaceHolder or SurfaceTexture is held. startPreview refuses to queue
     * a preview task without it.
     */
    private boolean mSurfaceReady;
    /**
     * Raised by onPause and read by the tasks through isClosing. It is volatile because it is
     * written outside the camera thread and read by posted tasks, and resetCameraState or
     * setClosing lower it.
     */
    private volatile boolean mClosing;
    /**
     * True from the start of an autofocus scan until its result, a capture start or a close. While
     * it is set, closeCamera calls notifyLifecycleInit before posting the close.
     */
    private boolean mReopenPending;
    /**
     * Gates stopPreview and takeJpegPicture on the caller's thread. While it is false, a new
     * picture size rebuilds the capture reader at once.
     */
    private boolean mPreviewRunning;
    /**
     * Written by the lifecycle callbacks and read inside posted tasks, hence volatile. While it is
     * true, surface errors are not reported as state changes.
     */
    private volatile boolean mPaused;
    /**
     * While this is true, the timed open gives up once it gets the latch, and RetryOpenTask does
     * nothing.
     */
    private volatile boolean mStopped;
    /**
     * Drives the AF/AE scan. autoFocus starts it, and cancelAutoFocus, stopPreview and
     * applyFocusMode cancel it. It is installed through setRequestController and nulled on close.
     */
    private AfAeScanController mRequestController;
    /**
     * closeCamera resets this to 0, and the open tasks raise it through incrementRetryCount and
     * read it through getRetryCount.
     */
    private int mRetryCount = 0;
    /**
     * closeCamera reposts it to the camera handler before closing the session and then clears it.
     */
    private Runnable mPendingRunnable;

    // Common params
    private CameraConfigHolder.ValueHolder<String> mFlashModeHolder = new CameraConfigHolder.ValueHolder<>(null);
    /**
     * The flash and focus mode holders are not reset by closeCamera, so a reopened camera starts
     * with the last modes. A null focus mode makes autoFocus succeed at once without scanning.
     */
    private CameraConfigHolder.ValueHolder<String> mFocusModeHolder = new CameraConfigHolder.ValueHolder<>(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    /**
     * A null array means no AF regions, and toMeteringRectangles gives null for an empty area
     * list.
     */
    private CameraConfigHolder.ValueHolder<MeteringRectangle[]> mFocusAreaHolder = new CameraConfigHolder.ValueHolder<>(null);
    /**
     * A null array means no AE regions. closeCamera and a capture that did not focus both set it
     * back to null.
     */
    private CameraConfigHolder.ValueHolder<MeteringRectangle[]> mExposureAreaHolder = new CameraConfigHolder.ValueHolder<>(null);
    /**
     * Exposure compensation steps, 0 by default and reset to 0 on close. setExposure keeps the
     * value within the camera's range.
     */
    private CameraConfigHolder.ValueHolder<Integer> mExposureHolder = new CameraConfigHolder.ValueHolder<>(0);
    /**
     * Cleared to false on close.
     */
    private CameraConfigHolder.ValueHolder<Boolean> mVideoStabilizationHolder = new CameraConfigHolder.ValueHolder<>(false);
    /**
     * Supplies SCALER_CROP_REGION each time the preview request applies its defaults, and takes
     * the zoom from updateParameters. It must be set through setCropController before a request is
     * built.
     */
    private ZoomCropRegionController mCropController;

    /**
     * Guards adding and removing preview callbacks, so the two never interleave on the superclass
     * list.
     */
    private final Object mFrameLock = new Object();
    /**
     * When both a holder and a texture are set, getPreviewSurface uses the holder. Both are
     * cleared on close.
     */
    private SurfaceHolder mSurfaceHolder;
    private SurfaceTexture mSurfaceTexture;

    /**
     * Each callback reposts its work with postCameraTask, so focus state changes happen in order
     * with the open, preview and close tasks rather than on the capture's own thread.
     */
    private ConvergedImageCapture.CaptureListener mCameraCallback = new ConvergedImageCapture.CaptureListener() {

        @Override
        public void onCaptureStarted() {
            postCameraTask(new Runnable() {
                @Override
                public void run() {
                    // A capture that has begun makes any waiting focus scan moot, so the pending
                    // callback is dropped before the scan can answer it.
                    onFocusCleanup();
                }
            });
        }

        @Override
        public void onCaptureFinished(final boolean focused) {
            postCameraTask(new Runnable() {
                @Override
                public void run() {
                    // The areas are cleared before onCameraReady, so the next action after a
                    // failed focus runs on the whole-frame request.
                    if (!focused) {
                        resetFocusState();
                    }
                    onCameraReady();
                }
            });
        }

        @Override
        public void onCaptureCompleted() {

        }
    };

    /**
     * Exposed through getAutoFocusCallbacks. Every change it makes is written into the
     * ValueHolders, and it resubmits the repeating request for the change to take effect.
     */
    private AutoFocusCallbacks mFocusMeteringController = new AutoFocusCallbacks() {
        @Override
        public void autoFocus(AutoFocusCallbacks.FocusResultCallback callback) {
            String focusMode = mFocusModeHolder.get();
            // With no focus mode, or with the same string object as FOCUS_MODE_FIXED, there is
            // nothing to scan. The callback gets true at once, and the request is still
            // resubmitted so that any new areas apply.
            if (focusMode == null || focusMode == Camera.Parameters.FOCUS_MODE_FIXED) {
                callback.onAutoFocus(true);
                submitRepeatingRequest("autoFocus");
                return;
            }
            // The flag and callback are stored before the scan starts, so a result arriving on
            // another thread finds them set.
            mReopenPending = true;
            mPendingFocusCallback = callback;
            mRequestController.start();
        }

        @Override
        public void cancelAutoFocus() {
            // The callback is cleared before the scan is cancelled, so a result that still arrives
            // afterwards is not passed on.
            mPendingFocusCallback = null;
            mRequestController.cancel();
        }

        @Override
        public void lockAe(boolean lock) {
            mVideoStabilizationHolder.set(lock);
            submitRepeatingRequest("lockAe");
        }

        // AF areas are stored only when triggerAf is set and the camera reports AF regions, and AE
        // areas likewise. The focus mode is replaced only when ignoreFocusMode is true, and the
        // request is resubmitted only when maintainFocus is false. It returns true on every path.
        @Override
        public boolean applyFocusAndMetering(boolean maintainFocus,
                                             boolean triggerAf, List<MTCamera.Area> afAreas,
                                             boolean triggerAe, List<MTCamera.Area> aeAreas,
                                             boolean ignoreFocusMode, String focusMode) {
            if (triggerAf) {
                CameraInfoImpl2 cameraInfo = getCameraInfoImpl();
                if (cameraInfo.hasAfRegions()) {
                    MeteringRectangle[] rectangles = toMeteringRectangles(afAreas);
                    mFocusAreaHolder.set(rectangles);
                }
            }
            if (triggerAe) {
                CameraInfoImpl2 cameraInfo = getCameraInfoImpl();
                if (cameraInfo.hasAeRegions()) {
                    MeteringRectangle[] rectangles = toMeteringRectangles(aeAreas);
                    mExposureAreaHolder.set(rectangles);
                }
            }
            if (ignoreFocusMode) {
                mFocusModeHolder.set(focusMode);
            }
            if (!maintainFocus) {
                submitRepeatingRequest("resetFocusAndMetering");
            }
            return true;
        }

        @Override
        public void onFocusCancel() {

        }

        // One MeteringRectangle per area, in list order, keeping its rect and weight. For example,
        // two areas give a two-element array, and a null or empty list gives null, which clears
        // the regions in the holder.
        private MeteringRectangle[] toMeteringRectangles(List<MTCamera.Area> rects) {
            if (rects == null || rects.isEmpty()) {
                return null;
            }
            MeteringRectangle[] result = new MeteringRectangle[rects.size()];
            int i = 0;
            for (MTCamera.Area area : rects) {
                result[i++] = new MeteringRectangle(area.rect, area.weight);
            }
            return result;
        }

        @Override
        public CameraController.LifecycleCallback getCameraController() {
            return BaseCameraImpl2.this;
        }
    };

    /**
     * The scan may finish off the camera thread, so the result is handed to the camera handler. If
     * there is no handler, the result is lost and the pending callback stays until a cancel, a
     * capture or a close clears it.
     */
    private AfScanCommand.ScanCallback mPreviewCallback =
            new AfScanCommand.ScanCallback() {

                @Override
                public void onScanComplete(final boolean success) {
                    final Handler handler = getCameraHandler();
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mReopenPending = false;
                                AutoFocusCallbacks.FocusResultCallback callback = mPendingFocusCallback;
                                // A scan that completes after the device or handler is gone is not
                                // reported. The pending state is cleared either way.
                                if (callback != null && mCameraDevice != null && getCameraHandler() != null) {
                                    callback.onAutoFocus(success);
                                }
                                mPendingFocusCallback = null;
                            }
                        });
                    }
                }
            };

    /**
     * Cameras are enumerated at once, so camera info exists before any open call.
     */
    public BaseCameraImpl2(Context context) {
        mContext = context;
        initCameras();
    }

    /**
     * A failure is reported only once, after the loop ends, as FAILED_TO_GET_CAMERA_INFO.
     */
    private void initCameras() {
        boolean isInitSuccess = true;
        try {
            // Obtain the camera manager
            this.mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);

            // Each id's characteristics are read here, and the ids that come back decide which
            // cameras exist for the life of this object.
            String[] cameraIds = mCameraManager.getCameraIdList();
            if (cameraIds != null) {
                for (String id : cameraIds) {
                    CameraInfoImpl2 cameraInfo = new CameraInfoImpl2(id, mCameraManager.getCameraCharacteristics(id));
                    addCamera(cameraInfo);
                    // Every camera is added, but only the first front-facing one becomes the
                    // selected camera and only the first back-facing one becomes the next camera.
                    // For example, ids 0 (back) and 1 (front) give selected 1 and next 0, and any
                    // external camera is added but never chosen.
                    if ("FRONT_FACING".equals(cameraInfo.getFacing())) {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.logDebug(TAG, "init Front Camera.");
                        }
                        if (!hasSelectedCamera()) {
                            setSelectedCamera(cameraInfo);
                        }
                    } else if ("BACK_FACING".equals(cameraInfo.getFacing())) {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.logDebug(TAG, "init Back Camera.");
                        }
                        if (!hasNextCamera()) {
                            setNextCamera(cameraInfo);
                        }
                    } else {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.logDebug(TAG, "not support Ext Camera.");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends enumeration where it happened, and the cameras already added
            // stay.
            isInitSuccess = false;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logException(TAG, e);
            }
        }

        if (!isInitSuccess) {
            notifyStateChanged("FAILED_TO_GET_CAMERA_INFO");
        }
    }

    /**
     * This needs an open device, so it returns with only a warning when called too early. Passing
     * the same holder again does nothing. Passing null clears both surface flags, so the next
     * surface fires the prepared event again.
     */
    @MainThread
    @Override
    public void setSurface(SurfaceHolder holder) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "setSurface SurfaceHolder");
        }
        if (this.mCameraDevice == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logWarn(TAG, "You must open camera before set surface.");
            }
            return;
        }
        if (holder != null && holder != mSurfaceHolder) {
            try {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logDebug(TAG, "Set camera preview surface.");
                }
                this.mSurfaceHolder = holder;
                this.mSurfaceReady = true;
                // A failure here is reported as SET_SURFACE_ERROR, unless the camera is paused, in
                // which case it is only logged.
                checkCameraPrepared();
            } catch (Exception e) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logError(TAG, "Failed to set preview surface holder.", e);
                }
                if (mPaused) {
                    return;
                }
                notifyStateChanged("SET_SURFACE_ERROR");
            }
        } else if (holder == null) {
            mSurfaceHolder = null;
            mSurfaceReady = false;
            mCameraPrepared = false;
        }
    }

    /**
     * Both possible targets are sized to the current preview size. This reads currentCamera
     * without a check, so a camera with a preview size must be current.
     */
    private void updateSurfaceSize() {
        if (this.mSurfaceHolder != null) {
            this.mSurfaceHolder.setFixedSize(getCameraInfoImpl().currentPreviewSize.width,
                    getCameraInfoImpl().currentPreviewSize.height);
        }
        if (this.mSurfaceTexture != null) {
            this.mSurfaceTexture.setDefaultBufferSize(getCameraInfoImpl().currentPreviewSize.width,
                    getCameraInfoImpl().currentPreviewSize.height);
        }
    }

    /**
     * Null after closeCamera sets currentCamera to null. Callers that run after a close, such as
     * apply, check for this.
     */
    private CameraInfoImpl2 getCameraInfoImpl() {
        return (CameraInfoImpl2) currentCamera;
    }

    /**
     * It fires only when a surface is held and the prepared event has not yet fired for it.
     */
    private void checkCameraPrepared() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "checkCameraPrepared : " + mSurfaceReady + "/" + mCameraPrepared);
        }
        // To check if all the items are ready, and then start preview.
        if (mSurfaceReady && !mCameraPrepared) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "ok now let's start preivew.");
            }
            // The prepared event is sent before the flag is set. If a listener throws, the flag
            // stays false, and the surface setter's catch reports SET_SURFACE_ERROR.
            notifyCameraPrepared();
            mCameraPrepared = true;
        }
    }

    /**
     * The queued task waits up to millis for the previous device to release the latch. On timeout
     * it reports OPEN_CAMERA_TIMEOUT. If the latch was got but the camera is stopped, it returns
     * without closing the latch, so the next open does not wait.
     */
    @MainThread
    @Override
    public void openCamera(String cameraId, long millis) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "openCamera : " + cameraId + "/" + millis);
        }
        // Add open camera task, and wait for current camera close if exists.
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // block returns false when the wait ran out before the latch opened.
                boolean openTimeout = !sCameraClosed.block(millis);
                if (mStopped && !openTimeout) {
                    return;
                }

                if (openTimeout) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logWarn(TAG, "Open camera timeout.");
                    }
                    handleOpenFailure("OPEN_CAMERA_TIMEOUT");
                } else {
                    // The latch is taken before opening, so any later timed open waits until this
                    // device is closed or its open fails.
                    sCameraClosed.close();
                    // Despite its name, this is the elapsed milliseconds spent waiting for the
                    // previous close.
                    long seconds = System.currentTimeMillis() - startTime;
                    if (seconds > 0 && ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logInfo(TAG, "It takes " + seconds + "ms to close previous camera.");
                    }
                    // When close camera over, let's start opening device.
                    openCamera(cameraId);
                }
            }
        });
    }

    /**
     * This posts the open task directly and does not wait on the latch. The timed overload and
     * RetryOpenTask use it after their own checks.
     */
    @MainThread
    @Override
    public void openCamera(String cameraId) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "openCamera : " + cameraId);
        }
        postCameraTask(new OpenCameraTask(this, cameraId));
    }

    @Override
    public void setDisplayOrientation(int degress) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "setDisplayOrientation");
        }
        getCameraInfoImpl().maxZoom = degress;
    }

    /**
     * Every call returns a fresh builder, so values staged on one builder never leak into another.
     */
    @Override
    public ParamsBuilder getParamsBuilder() {
        return createParamsBuilder();
    }

    public CameraParamsBuilder createParamsBuilder() {
        return new CameraParamsBuilder();
    }

    /**
     * Reports the Camera2 API to callers choosing between implementations.
     */
    @Override
    public int getCameraApi() {
        return 2;
    }

    @Override
    public void setSurfaceFormat(int format) {
    }

    /**
     * This works the same way as the SurfaceHolder overload. A texture is used only when no holder
     * is set, because getPreviewSurface checks the holder first.
     */
    @Override
    public void setSurface(SurfaceTexture surface) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "setSurface SurfaceTexture");
        }
        if (this.mCameraDevice == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logWarn(TAG, "You must open camera before set surface.");
            }
            return;
        }
        if (surface != null && surface != mSurfaceTexture) {
            try {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logDebug(TAG, "Set camera preview surface.");
                }
                this.mSurfaceTexture = surface;
                this.mSurfaceReady = true;
                checkCameraPrepared();
            } catch (Exception e) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logException(TAG, e);
                    ThrottledCameraLog.logWarn(TAG, "Failed to set preview surface texture.");
                }
                if (mPaused) {
                    return;
                }
                notifyStateChanged("SET_SURFACE_ERROR");
            }
        } else if (surface == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "Clear camera preview surface.");
            }
            mSurfaceTexture = null;
            mSurfaceReady = false;
            mCameraPrepared = false;
        }
    }

    /**
     * The device and surface are checked on the caller's thread. A failure is reported as
     * INTERNAL_START_PREVIEW_ERROR through notifyStateMessage rather than as a state change, and
     * only the success path queues StartPreviewTask.
     */
    @Override
    public void startPreview() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "startPreview");
        }
        if (mCameraDevice == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logWarn(TAG, "You must open camera before start preview.");
            }
            notifyStateMessage("INTERNAL_START_PREVIEW_ERROR");
        } else if (!mSurfaceReady) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logWarn(TAG, "You must set surface before start preview.");
            }
            notifyStateMessage("INTERNAL_START_PREVIEW_ERROR");
        } else {
            postCameraTask(new StartPreviewTask(this));
        }
    }

    @Override
    public void pausePreview() {

    }

    /**
     * mPreviewRunning is read on the caller's thread, so a stop requested before the preview task
     * has set it is ignored.
     */
    @Override
    public void stopPreview() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "stopPreview");
        }
        if (!mPreviewRunning) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logWarn(TAG, "You must start preview before stop preview.");
            }
            return;
        }
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                try {
                    BuglyLogHelper.logVerbose("cmr2", "stp_p");
                    // Queued resubmissions are dropped and the scan is cancelled first, so nothing
                    // is sent to a session that is closing.
                    mCameraExecutor.getQueue().clear();
                    mRequestController.cancel();
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug(TAG, "Stop preview.");
                    }
                    // Listeners hear the captured event before the session is closed.
                    notifyEventCaptured();
                    mCaptureSession.close();
                } catch (Exception e) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logWarn(TAG, "Failed to stop preview: " + e.getMessage());
                    }
                } finally {
                    // The flag is cleared and listeners are resumed even when closing the session
                    // throws.
                    mPreviewRunning = false;
                    notifyEventResumed();
                }
            }
        });
    }

    @Override
    public void release() {
        notifyLifecycleDestroy();
    }

    /**
     * This API has no Camera.Parameters object, so this always returns null.
     */
    @Override
    public Camera.Parameters getParameters() {
        return null;
    }

    @Override
    public void setFocusRegion(int displayOrientation, int frameOrientation,
                               Rect frameRect, int orientation, int facing, boolean mirror,
                               boolean isAutoFocus) {
        // Do nothing
    }

    @Override
    public void setFocusArea(int displayOrientation,
                             int frameOrientation, Rect rect, int orientation,
                             int facing, boolean mirror) {
        // Do nothing
    }

    @Override
    public void setDisplayRotation(int rotationDegress) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "setDisplayRotation");
        }
        getCameraInfoImpl().minZoom = rotationDegress;
    }

    /**
     * The same controller instance is returned on every call.
     */
    @Override
    public AutoFocusCallbacks getAutoFocusCallbacks() {
        return mFocusMeteringController;
    }

    /**
     * This reflects only whether a device is held, not whether a preview is running.
     */
    @Override
    public boolean hasCurrentCamera() {
        return mCameraDevice != null;
    }

    @Override
    public void onCameraStopped() {
        // Do nothing.
    }

    @Override
    public void onInit() {
        notifyLifecycleInit();
    }

    @Override
    public void pauseLifecycle() {
        notifyLifecyclePause();
    }

    @Override
    public void resumeLifecycle() {
        notifyLifecycleResume();
    }

    /**
     * Clearing the flag lets later timed opens and RetryOpenTask proceed.
     */
    @Override
    public void onStart() {
        super.onStart();
        mStopped = false;
    }

    /**
     * With no device held, nothing will ever run closeCamera, so the latch is opened here.
     * Otherwise a later timed open would wait until it timed out.
     */
    @Override
    public void onStop() {
        super.onStop();
        mStopped = true;
        if (mCameraDevice == null) {
            // If already closed, just release the camera open latch.
            sCameraClosed.open();
        }
    }

    @Override
    public void onResume() {
        mPaused = false;
    }

    /**
     * Pausing also marks the camera as closing. onResume clears only mPaused, and mClosing stays
     * raised until resetCameraState or setClosing lowers it.
     */
    @Override
    public void onPause() {
        mPaused = true;
        mClosing = true;
    }

    /**
     * notifyLifecycleInit runs on the caller's thread, before the close is queued, only while a
     * scan is outstanding. The close itself runs after any tasks already queued.
     */
    @Override
    public void closeCamera() {
        if (mReopenPending) {
            notifyLifecycleInit();
        }
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logDebug(TAG, "closeCamera");
                }

                // The retry count restarts, so the next open gets its full number of retries.
                mRetryCount = 0;
                try {

                    BuglyLogHelper.logVerbose("cmr2", "cc");
                    // The pending runnable is reposted, with any queued copy removed first, before
                    // the session goes away.
                    if (mPendingRunnable != null) {
                        runOnHandler(mPendingRunnable);
                        mPendingRunnable = null;
                    }
                    // Session close errors are swallowed, so the device close below always runs.
                    if (mCaptureSession != null) {
                        mCaptureSession.close();
                    }
                } catch (Exception ignore) {

                }
                try {
                    if (mCameraDevice != null) {
                        mCameraDevice.close();
                    }
                } catch (Exception e) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logException(TAG, e);
                    }
                } finally {
                    // The cleanup runs whether or not closing the device threw. It leaves no
                    // device, request, executor or current camera, clears both surface flags, and
                    // resets the areas, exposure and stabilisation holders.
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug(TAG, "On camera closed.");
                    }
                    if (mPreviewController != null) {
                        mPreviewController.onDestroy();
                    }
                    if (mCameraExecutor != null) {
                        mCameraExecutor.shutdown();
                    }
                    mCameraExecutor = null;
                    mCameraDevice = null;
                    mPreviewRequest = null;
                    if (getCameraInfoImpl() != null) {
                        getCameraInfoImpl().reset();
                    }
                    currentCamera = null;
                    mSurfaceReady = false;
                    mCameraPrepared = false;
                    mReopenPending = false;
                    mSurfaceHolder = null;
                    mSurfaceTexture = null;
                    mExposureAreaHolder.set(null);
                    mFocusAreaHolder.set(null);
                    mExposureHolder.set(0);
                    mVideoStabilizationHolder.set(false);

                    if (mImageReaderWrapper != null) {
                        mImageReaderWrapper.close();
                        mImageReaderWrapper = null;
                    }

                    // The latch is opened last, after all state is cleared, so an open waiting on
                    // it never sees a half-closed camera.
                    resetCameraState();
                    // Close operation completed, open latch.
                    sCameraClosed.open();
                }
            }
        });
    }

    /**
     * A preview must be running, checked on the caller's thread. The capture is queued behind
     * earlier tasks, and rotation and allowCached are passed to the preview controller.
     */
    @Override
    public void takeJpegPicture(final int rotation, final boolean isAuto,
                                final boolean allowCached) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug(TAG, "takeJpegPicture Params: " + rotation + "/" + isAuto + "/" + allowCached);
        }
        if (!mPreviewRunning) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logWarn(TAG, "You must start preview before take picture.");
            }
            return;
        }
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                // The camera-thread start of the capture is recorded in frame statistics before
                // the controller is asked for the JPEG.
                CameraStatistics.getStatistics().getFrameStatistics().recordEvent("camera_thread_take_picture", 2);
                mPreviewController.takeJpegPicture(rotation, allowCached);
            }
        });
    }

    /**
     * This holds mFrameLock so it never interleaves with a removal.
     */
    @Override
    public void addPreviewCallback(CameraController.PreviewCallback callback) {
        synchronized (mFrameLock) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "addOnPreviewFrameListener");
            }
            super.addPreviewCallback(callback);
        }
    }

    /**
     * Returns the superclass result, which tells the caller whether the callback was removed.
     */
    @Override
    public boolean removePreviewCallback(CameraController.PreviewCallback callback) {
        synchronized (mFrameLock) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "removeOnPreviewFrameListener");
            }
            return super.removePreviewCallback(callback);
        }
    }

    /**
     * The holder wins when both are set. A texture is wrapped in a new Surface on every call. With
     * neither set the result is null.
     */
    private Surface getPreviewSurface() {
        Surface surface = null;
        if (mSurfaceHolder != null) {
            surface = mSurfaceHolder.getSurface();
        } else if (mSurfaceTexture != null) {
            surface = new Surface(mSurfaceTexture);
        }
        return surface;
    }

    /**
     * For example, given ranges [15,15], [7,30], [15,30] and [30,60], [30,60] is skipped for
     * exceeding 30. [7,30] beats [15,15] on its max, and [15,30] ties on max but does not have a
     * lower min, so 7–30 is set.
     */
    private void applyFpsRange(CaptureRequest.Builder builder) {
        if (currentCamera != null && currentCamera.getPreviewFpsRanges() != null) {
            int[] minRange = null;
            List<int[]> ranges = currentCamera.getPreviewFpsRanges();
            if (ranges != null) {
                // Prefer the highest max fps not above 30, then the lowest min fps.
                for (int[] range : ranges) {
                    if (range != null && range[1] <= 30) {
                        if (minRange == null || range[1] > minRange[1] || (range[1] >= minRange[1] && range[0] < minRange[0])) {
                            minRange = range;
                        }
                    }
                }
                // A fixed range such as [30,30] is never applied, and the builder keeps its own
                // default.
                if (minRange != null && minRange[0] != minRange[1]) {
                    Range<Integer> fps_selected = new Range<>(minRange[0], minRange[1]);
                    builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fps_selected);
                }
            }
        }
    }

    //===========================================
    // Other methods
    //===========================================

    private void submitRepeatingRequest(final String reason) {
        // The session and request are read when the task runs, not when it is queued, so the
        // latest holder values at run time are the ones sent. Failures are only logged, tagged
        // with reason.
        mCameraExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mCaptureSession.setRepeatingRequest(1, mPreviewRequest);
                } catch (Exception e) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logWarn(TAG, "setRepeatingRequest Exception In Action : " + reason);
                        ThrottledCameraLog.logException(TAG, e);
                    }
                }
            }
        });
    }

    /**
     * A null or false value turns stabilisation off, and only true turns it on.
     */
    private void applyVideoStabilization(Boolean enabled, CaptureRequestBuilder builder) {
        if (builder == null) {
            return;
        }
        builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, enabled != null && enabled ? CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON : CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
    }

    /**
     * Only a two-element [min, max] array is applied, and anything else is ignored. Range.create
     * throws when min is greater than max.
     */
    private void applyPreviewFpsRange(int[] previewFpsArray, CaptureRequestBuilder builder) {
        if (previewFpsArray == null || previewFpsArray.length != 2 || builder == null) {
            return;
        }
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range.create(previewFpsArray[0], previewFpsArray[1]));
    }

    /**
     * The builders are layered with flash innermost around the device, then face detection, with
     * AF/AE outermost. AF/AE is given the holder objects themselves rather than their values, so
     * later holder changes reach each rebuilt request.
     */
    private void createPreviewRequest(Surface surface) {
        AfAeRequestBuilder builder =
                new AfAeRequestBuilder(
                        new FaceDetectRequestBuilder(
                                new FlashModeRequestBuilder(
                                        mCameraDevice,
                                        mFlashModeHolder)));

        builder.setSuppliers(mFocusModeHolder, mFocusAreaHolder, mExposureAreaHolder,
                mExposureHolder, mVideoStabilizationHolder);
        mPreviewRequest = new CaptureRequestBuilder(builder) {
            @Override
            protected void applyDefaults(CaptureRequest.Builder builder) {
                super.applyDefaults(builder);
                // Set crop region.
                builder.set(CaptureRequest.SCALER_CROP_REGION, mCropController.getCropRegion());
                applyFpsRange(builder);
            }
        };
        // The control mode and target are set once here. The target is the preview surface the
        // caller passes.
        mPreviewRequest.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        mPreviewRequest.addTarget(surface);
    }

    /**
     * The previous reader is closed first, so only one exists. The new one is JPEG at the current
     * picture size, holds at most one image, and delivers on the camera handler. currentCamera
     * must be non-null.
     */
    private void createCaptureImageReader() {
        if (mImageReaderWrapper != null) {
            mImageReaderWrapper.close();
            mImageReaderWrapper = null;
        }
        // Frame statistics record the picture size through setPreviewSize.
        CameraStatistics.getStatistics().getFrameStatistics().setPreviewSize(currentCamera.getPictureSize().width, currentCamera.getPictureSize().height);

        mImageReaderWrapper = new ImageReaderWrapper(ImageReader.newInstance(
                currentCamera.getPictureSize().width, currentCamera.getPictureSize().height, ImageFormat.JPEG, 1),
                getCameraHandler());
    }


    // The open, state and session callbacks and the preview tasks of this package reach the camera's state through
    // these.

    static ConditionVariable getCameraLock() {
        // Shares the static latch so that the open tasks can release it on their own failure
        // paths.
        return sCameraClosed;
    }

    static Context getContext(BaseCameraImpl2 camera) {
        return camera.mContext;
    }

    static CameraManager getCameraManager(BaseCameraImpl2 camera) {
        return camera.mCameraManager;
    }

    static CameraDevice getCameraDevice(BaseCameraImpl2 camera) {
        return camera.mCameraDevice;
    }

    static void setCameraDevice(BaseCameraImpl2 camera, CameraDevice device) {
        camera.mCameraDevice = device;
    }

    static CaptureSessionWrapper getCaptureSession(BaseCameraImpl2 camera) {
        return camera.mCaptureSession;
    }

    static void setCaptureSession(BaseCameraImpl2 camera, CaptureSessionWrapper session) {
        camera.mCaptureSession = session;
    }

    static ThreadPoolExecutor getCameraExecutor(BaseCameraImpl2 camera) {
        return camera.mCameraExecutor;
    }

    static void setCameraExecutor(BaseCameraImpl2 camera, ThreadPoolExecutor executor) {
        camera.mCameraExecutor = executor;
    }

    static ConvergedController getPreviewController(BaseCameraImpl2 camera) {
        return camera.mPreviewController;
    }

    static void setPreviewController(BaseCameraImpl2 camera, ConvergedController controller) {
        camera.mPreviewController = controller;
    }

    static CaptureRequestBuilder getPreviewRequest(BaseCameraImpl2 camera) {
        return camera.mPreviewRequest;
    }

    static ImageReaderWrapper getImageReaderWrapper(BaseCameraImpl2 camera) {
        return camera.mImageReaderWrapper;
    }

    static boolean isClosing(BaseCameraImpl2 camera) {
        return camera.mClosing;
    }

    static void setClosing(BaseCameraImpl2 camera, boolean closing) {
        camera.mClosing = closing;
    }

    static boolean isPaused(BaseCameraImpl2 camera) {
        return camera.mPaused;
    }

    static boolean isStopped(BaseCameraImpl2 camera) {
        return camera.mStopped;
    }

    /**
     * Marking the preview as running also fires notifyActionStarted, while setPreviewStarted sets
     * the same flag without notifying.
     */
    static void setPreviewRunning(BaseCameraImpl2 camera, boolean running) {
        camera.mPreviewRunning = running;
        // A running preview is reported as the started action.
        if (running) {
            camera.notifyActionStarted();
        }
    }

    static int getRetryCount(BaseCameraImpl2 camera) {
        return camera.mRetryCount;
    }

    /**
     * Only increments; closeCamera is what resets the count to 0.
     */
    static void incrementRetryCount(BaseCameraImpl2 camera) {
        camera.mRetryCount++;
    }

    static Runnable getPendingRunnable(BaseCameraImpl2 camera) {
        return camera.mPendingRunnable;
    }

    static void setPendingRunnable(BaseCameraImpl2 camera, Runnable runnable) {
        camera.mPendingRunnable = runnable;
    }

    static CameraConfigHolder.ValueHolder<String> getFlashModeHolder(BaseCameraImpl2 camera) {
        return camera.mFlashModeHolder;
    }

    static CameraConfigHolder.ValueHolder<String> getFocusModeHolder(BaseCameraImpl2 camera) {
        return camera.mFocusModeHolder;
    }

    static CameraConfigHolder.ValueHolder<MeteringRectangle[]> getFocusAreaHolder(BaseCameraImpl2 camera) {
        return camera.mFocusAreaHolder;
    }

    static CameraConfigHolder.ValueHolder<MeteringRectangle[]> getExposureAreaHolder(BaseCameraImpl2 camera) {
        return camera.mExposureAreaHolder;
    }

    static CameraConfigHolder.ValueHolder<Integer> getExposureHolder(BaseCameraImpl2 camera) {
        return camera.mExposureHolder;
    }

    static ZoomCropRegionController getCropController(BaseCameraImpl2 camera) {
        return camera.mCropController;
    }

    static void setCropController(BaseCameraImpl2 camera, ZoomCropRegionController controller) {
        camera.mCropController = controller;
    }

    /**
     * Same result as getCameraInfo; both return the current camera cast to CameraInfoImpl2.
     */
    static CameraInfoImpl2 getCameraInfoOf(BaseCameraImpl2 camera) {
        return camera.getCameraInfoImpl();
    }

    static CameraInfoImpl2 getCameraInfo(BaseCameraImpl2 camera) {
        return camera.getCameraInfoImpl();
    }

    static void createPreviewRequestFor(BaseCameraImpl2 camera, Surface surface) {
        camera.createPreviewRequest(surface);
    }

    static void createCaptureImageReaderFor(BaseCameraImpl2 camera) {
        camera.createCaptureImageReader();
    }

    static Surface getPreviewSurfaceFor(BaseCameraImpl2 camera) {
        return camera.getPreviewSurface();
    }

    static void updateSurfaceSizeFor(BaseCameraImpl2 camera) {
        camera.updateSurfaceSize();
    }

    static void triggerCameraPreparedCheck(BaseCameraImpl2 camera) {
        camera.checkCameraPrepared();
    }

    /**
     * This closes any half-opened device, opens the latch, sends the reason as an event message
     * and then as a state change. It can therefore be called whether or not the device ever
     * opened.
     */
    private void handleOpenFailure(@NonNull String reason) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "Failed to open camera.");
        }
        try {
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When open failed, the camera device could have not been open,
        // so we just release the camera latch here.
        sCameraClosed.open();
        notifyEventMessage(reason);
        notifyStateChanged(reason);
    }

    /**
     * This reopens the camera only if it has not been stopped by the time it runs.
     * openCamera(String) posts a fresh OpenCameraTask without waiting on the latch.
     */
    class RetryOpenTask implements Runnable {
        private String mCameraId;

        @Override
        public void run() {
            ThrottledCameraLog.logDebug(TAG, "retry open camera " + mStopped);
            if (!mStopped) {
                openCamera(mCameraId);
            }
        }

        public RetryOpenTask(String cameraId) {
            this.mCameraId = cameraId;
        }
    }

    /**
     * The setters check the open device and the current camera info, and stage a value only when
     * it is valid and differs from the camera's current one. apply() then writes the staged values
     * into the holders and request and resubmits once.
     */
    public class CameraParamsBuilder implements CameraController.ParamsBuilder {

        /**
         * Null, -1 or -1f mean "not staged", and apply and updateParameters skip any field left
         * that way.
         */
        private String mFlashMode = null;
        private boolean mFlashModeImmediate;
        private String mFocusMode = null;
        private MTCamera.PreviewSize mPreviewSize = null;
        private MTCamera.PictureSize mPictureSize = null;
        private float mZoom = -1f;
        private int[] mFpsRange = null;
        private Integer mExposure = null;
        private Boolean mOisEnabled = null;
        private int[] mMeiosFpsRange = null;
        private int mBeautyLevel = -1;
        private Boolean mVideoStabilization = null;

        private CameraParamsBuilder() {

        }

        @Override
        public ParamsBuilder setFlashModeImmediate(Boolean immediate) {
            return this;
        }

        /**
         * A mode is staged only if the device is open, the camera lists the mode, and it differs
         * from the camera's current flash mode. A null current mode counts as different.
         */
        private ParamsBuilder setFlashModeInternal(String flashMode, boolean immediate) {
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before set flash mode.");
                }
                return this;
            }
            if (!CameraUtils.isInList(flashMode, getCameraInfoImpl().getFlashModes())) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "Flash mode [" + flashMode + "] is not supported.");
                }
                return this;
            }
            String cameraFlashMode = getCameraInfoImpl().getFlashMode();
            boolean flashModeChanged = cameraFlashMode == null || !cameraFlashMode.equals(flashMode);
            if (flashModeChanged) {
                this.mFlashMode = flashMode;
                this.mFlashModeImmediate = immediate;
            }
            return this;
        }

        /**
         * Update params to current camera.
         *
         * @return true, also when the device, session or request is not ready yet.
         */
        private boolean updateParameters() {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "updateParameters");
            }
            // Each missing piece returns early, before any holder is written, so staged values are
            // not applied to a camera that is not ready.
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "updateParameters but Device is Null.");
                }
                return true;
            }

            if (mCaptureSession == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "updateParameters but Session is Null.");
                }
                return true;
            }

            if (BaseCameraImpl2.this.mPreviewRequest == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "updateParameters but Request is Null.");
                }
                return true;
            }

            // Holder writes take effect on the next submission through the builder chain, not on
            // the request directly.
            if (mFlashMode != null) {
                mFlashModeHolder.set(mFlashMode);
            }

            if (mFocusMode != null) {
                mFocusModeHolder.set(mFocusMode);
            }

            // Zoom is applied only when staged and a crop controller exists. The new crop region
            // is picked up when the request's defaults are applied.
            if (mZoom != -1f && mCropController != null) {
                mCropController.setZoom(mZoom);
            }
            // Unlike the holders, the fps range and stabilisation are written straight onto the
            // preview request builder.
            if (mFpsRange != null) {
                applyPreviewFpsRange(mFpsRange, BaseCameraImpl2.this.mPreviewRequest);
            }
            if (mExposure != null) {
                mExposureHolder.set(mExposure);
            }
            if (mMeiosFpsRange != null) {
                int length = mMeiosFpsRange.length;
            }
            if (mVideoStabilization != null) {
                applyVideoStabilization(mVideoStabilization, mPreviewRequest);
            }
            // One resubmission carries every change made above.
            submitRepeatingRequest("updateParameters");
            return true;
        }

        /**
         * Apply the current camera configurations.
         *
         * @return true only if current camera parameters are applied successfully.
         */
        @Override
        public boolean apply() {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "apply");
            }
            // The holders and request are updated first, and then the camera info and surfaces are
            // brought in line below.
            boolean success = updateParameters();

            CameraInfoImpl2 info = getCameraInfoImpl();

            if (!success) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "apply but success is false.");
                }
            }
            if (info == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "apply but camerainfo is null.");
                }
            }
            // Camera info is updated only when it still exists. A close between staging and
            // applying leaves it null, and then nothing below runs.
            if (success && info != null) {
                if (mFlashMode != null) {
                    info.physicalId = mFlashMode;
                    // Only an immediate flash change writes the holder and resubmits again.
                    // setFlashMode always stages as immediate.
                    if (mFlashModeImmediate) {
                        applyFlashMode(mFlashMode);
                    }
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug(TAG, "Set flash mode: " + mFlashMode);
                    }
                }
                if (mFocusMode != null) {
                    info.logicalId = mFocusMode;
                    // Setting the focus mode also cancels any running scan, since that scan was
                    // started under the old mode.
                    applyFocusMode(mFocusMode);
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug(TAG, "Set focus mode: " + mFocusMode);
                    }
                }

                // The size is stored before the prepared check and the resize, because
                // updateSurfaceSize reads currentPreviewSize from the camera info.
                if (mPreviewSize != null) {
                    info.currentPreviewSize = mPreviewSize;
                    checkCameraPrepared();
                    applyPreviewSize(mPreviewSize);
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug(TAG, "Set preview size: " + mPreviewSize);
                    }
                }

                if (mPictureSize != null) {
                    info.currentPictureSize = mPictureSize;
                    // The capture reader is rebuilt at this size only while no preview is running.
                    applyPictureSize(mPictureSize);
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug(TAG, "Set picture size: " + mPictureSize);
                    }
                }
                if (mZoom != -1f) {
                    info.zoomRatio = mZoom;
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug(TAG, "Set zoom value: " + mZoom);
                    }
                }
                // Only logged here, because updateParameters already wrote the range, or skipped
                // it if it did not hold two values.
                if (mFpsRange != null) {
                    if (mFpsRange.length > 1) {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.logDebug(TAG, "Set preview fps: " + mFpsRange[0] + "-" + mFpsRange[1]);
                        }
                    } else {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.logDebug(TAG, "Set preview fps error params.");
                        }
                    }
                }
                if (mExposure != null) {
                    info.flashMode = mExposure;
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug(TAG, "Set exposure value: " + mExposure);
                    }
                }
                if (mVideoStabilization != null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug(TAG, "Set video stabilization: " + mVideoStabilization);
                    }
                }
            } else {
                if (mFlashMode != null && ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "Failed to set flash mode: " + mFlashMode);
                }
                if (mFocusMode != null && ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "Failed to set focus mode: " + mFocusMode);
                }
                if (mPreviewSize != null && ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "Failed to set preview size: " + mPreviewSize);
                }
                if (mPictureSize != null && ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "Failed to set picture size: " + mPictureSize);
                }
                if (mZoom != -1f && ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "Failed to set zoom value: " + mZoom);
                }
                if (mExposure != null && ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "Failed to set exposure value: " + mExposure);
                }
                if (mVideoStabilization != null && ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "Failed Set video stabilization: " + mVideoStabilization);
                }
            }
            return success;
        }

        @Override
        public ParamsBuilder setFlashMode(String flashMode) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setFlashMode : " + flashMode);
            }
            setFlashModeInternal(flashMode, true);
            return this;
        }

        @Override
        public ParamsBuilder setFocusMode(String focusMode) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setFocusMode : " + focusMode);
            }

            // A mode is staged only if the device is open, the camera lists the mode, and it
            // differs from the current focus mode.
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before set focus mode.");
                }
                return this;
            }
            if (!CameraUtils.isInList(focusMode, getCameraInfoImpl().getFocusModes())) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "Focus mode [" + focusMode + "] is not supported.");
                }
                return this;
            }
            String cameraFocusMode = getCameraInfoImpl().getFocusMode();
            boolean focusChanged = cameraFocusMode == null || !cameraFocusMode.equals(focusMode);
            if (focusChanged) {
                this.mFocusMode = focusMode;
            }
            return this;
        }

        @Override
        public ParamsBuilder setPreviewSize(MTCamera.PreviewSize size) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setPreviewSize : " + size);
            }

            // The null check runs before the device check. A size equal to the camera's current
            // preview size is not staged.
            if (size == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "Preview size must not be null on set preview size.");
                }
                return this;
            }
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before set preview size.");
                }
                return this;
            }
            MTCamera.Size previewSize = getCameraInfoImpl().getPreviewSize();
            boolean previewSizeChanged = previewSize == null || !previewSize.equals(size);
            if (previewSizeChanged) {
                this.mPreviewSize = size;
            }
            return this;
        }

        @Override
        public ParamsBuilder setPictureSize(MTCamera.PictureSize size) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setPictureSize : " + size);
            }

            // The device is checked before null here, which is the reverse of setPreviewSize. A
            // size equal to the current picture size is not staged.
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before set picture size.");
                }
                return this;
            }
            if (size == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "Picture size must not be null.");
                }
                return this;
            }

            MTCamera.Size pictureSize = getCameraInfoImpl().getPictureSize();
            boolean sizeChanged = pictureSize == null || !pictureSize.equals(size);
            if (sizeChanged) {
                this.mPictureSize = size;
            }
            return this;
        }

        @Override
        public ParamsBuilder setZoom(float zoom) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setZoom : " + zoom);
            }
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before set zoom.");
                }
                return this;
            }
            // Zoom is taken only within [min, max], ends included. For example, with min 1.0 and
            // max 4.0, 4.0 is staged while 0.5 and 4.5 are not.
            CameraInfoImpl2 info = getCameraInfoImpl();
            if (info == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "You must open camera before set zoom.");
                }
                return this;
            }
            if (zoom < info.getMinZoom()) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "The value must be greater than or equal the minimum zoom value.");
                }
                return this;
            }
            if (zoom > info.getMaxZoom()) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "The value must be less than or equal the minimum zoom value.");
                }
                return this;
            }
            this.mZoom = zoom;
            return this;
        }

        @Override
        public ParamsBuilder setPreviewFps(int[] fpsRange) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setPreviewFps : ");
            }
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before setPreviewFps.");
                }
                return this;
            }
            // The array is staged as given. applyPreviewFpsRange later ignores it unless it holds
            // exactly two values.
            this.mFpsRange = fpsRange;
            return this;
        }

        @Override
        public ParamsBuilder setMeiosPreviewFpsRange(int minFps, int maxFps) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setMeiosPreviewFpsRange : " + minFps + "-" + maxFps);
            }
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before setMeiosPreviewFpsRange.");
                }
                return this;
            }
            // Staged only on devices whose Build.MANUFACTURER matches a fixed string, ignoring
            // case.
            if (!"Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
                return this;
            }
            this.mMeiosFpsRange = new int[]{minFps, maxFps};
            return this;
        }

        @Override
        public ParamsBuilder setExposure(int value) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setExposure : " + value);
            }
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before set Exposure value.");
                }
                return this;
            }
            // Exposure is staged only when compensation is available and the value lies within
            // [min, max], ends included. For example, with a range of −4 to 4, 4 is staged and 5
            // is not.
            if (!getCameraInfoImpl().isExposureCompensationAvailable()) {
                return this;
            }
            if (value > getCameraInfoImpl().getMaxExposure()
                    || value < getCameraInfoImpl().getMinExposure()) {
                return this;
            }
            this.mExposure = value;
            return this;
        }

        @Override
        public ParamsBuilder setVideoStabilization(boolean enabled) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setVideoStabilization : " + enabled);
            }
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before set video stabilization value.");
                }
                return this;
            }
            // Left unstaged on cameras that do not report stabilisation.
            if (getCameraInfoImpl().isVideoStabilizationAvailable()) {
                mVideoStabilization = enabled;
            }
            return this;
        }

        @Override
        public ParamsBuilder setVideoStabilizationImmediate(Boolean enabled) {
            return this;
        }

        @Override
        public CameraController.ParamsBuilder setMeiosBeautyLevel(int level) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setMeiosBeautyLevel : " + level);
            }
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before setMeiosBeautyLevel.");
                }
                return this;
            }
            if (!"Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
                return this;
            }
            if (level >= 0) {
                return this;
            }
            this.mBeautyLevel = level;
            return this;
        }

        @Override
        public CameraController.ParamsBuilder setMeiosOisEnabled(boolean enabled) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug(TAG, "setMeiosOisEnabled : " + enabled);
            }
            if (mCameraDevice == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "You must open camera before setMeiosOisEnabled.");
                }
                return this;
            }
            if (!"Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
                return this;
            }
            if ("BACK_FACING".equals(getCameraInfoImpl().getFacing())) {
                return this;
            }
            this.mOisEnabled = enabled;
            return this;
        }
    }

    // ---- The capture, focus and close steps, and what the open, session and preview tasks call ----

    /** A capture started: the focus scan waiting for an answer is dropped. */
    private void onFocusCleanup() {
        // Both are cleared, so a scan result arriving later finds no callback to answer.
        mReopenPending = false;
        mPendingFocusCallback = null;
    }

    /** A capture that did not focus: the focus and metering areas go back to the whole frame. */
    private void resetFocusState() {
        mFocusAreaHolder.set(null);
        mExposureAreaHolder.set(null);
        // The resubmission is skipped once closeCamera has cleared the executor, session or
        // request. The cleared holders are still used by the next request built.
        if (mCameraExecutor != null && mCaptureSession != null && mPreviewRequest != null) {
            submitRepeatingRequest("resetFocusState");
        }
    }

    /** The camera can take the next action. */
    private void onCameraReady() {
        notifyActionReady();
    }

    private void notifyCameraPrepared() {
        notifyEventPrepared();
    }

    /**
     * Any queued copy is removed first, so at most one copy of the runnable waits on the handler.
     * Without a handler the runnable is dropped.
     */
    private void runOnHandler(Runnable runnable) {
        Handler handler = getCameraHandler();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    /** After the device closed: no session, request controller or preview remain. */
    private void resetCameraState() {
        // The holders and surfaces are cleared by closeCamera. This resets only the session, scan
        // and preview state, then notifies closing listeners.
        mCaptureSession = null;
        mRequestController = null;
        mPreviewController = null;
        mPreviewRunning = false;
        mClosing = false;
        notifyEventClosing();
    }

    /** A flash mode applied at once: the repeating request is sent again with it. */
    private void applyFlashMode(String flashMode) {
        mFlashModeHolder.set(flashMode);
        // Like resetFocusState, this updates the holder even when no session exists, so the mode
        // still applies to the next request built.
        if (mCameraExecutor != null && mCaptureSession != null && mPreviewRequest != null) {
            submitRepeatingRequest("applyFlashMode");
        }
    }

    /** A new focus mode ends the focus scan running under the old one. */
    private void applyFocusMode(String focusMode) {
        mFocusModeHolder.set(focusMode);
        // After a close there is no scan controller, so only the holder is updated.
        if (mRequestController != null) {
            mRequestController.cancel();
        }
    }

    /**
     * The size argument is not read; updateSurfaceSize takes the size from the camera info that
     * apply has just set.
     */
    private void applyPreviewSize(MTCamera.PreviewSize previewSize) {
        updateSurfaceSize();
    }

    /** The capture reader is made at the picture size; while no preview runs it is made again now. */
    private void applyPictureSize(MTCamera.PictureSize pictureSize) {
        if (!mPreviewRunning && currentCamera != null) {
            createCaptureImageReader();
        }
    }

    /**
     * Removes any queued copy from the camera handler, then runs the runnable directly on the
     * calling thread.
     */
    static void postToHandlerNow(BaseCameraImpl2 camera, Runnable runnable) {
        Handler handler = camera.getCameraHandler();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        runnable.run();
    }

    static void postToHandlerDelayed(BaseCameraImpl2 camera, Runnable runnable, long delayMillis) {
        camera.postCameraTaskDelayed(runnable, delayMillis);
    }

    /**
     * Same as notifyOpenFailed; both run handleOpenFailure at once on the calling thread.
     */
    static void reportFailureNow(BaseCameraImpl2 camera, String reason) {
        camera.handleOpenFailure(reason);
    }

    static void notifyOpenFailed(BaseCameraImpl2 camera, String reason) {
        camera.handleOpenFailure(reason);
    }

    /**
     * Sets the flag without firing notifyActionStarted, unlike setPreviewRunning.
     */
    static void setPreviewStarted(BaseCameraImpl2 camera, boolean started) {
        camera.mPreviewRunning = started;
    }

    static void onCameraReady(BaseCameraImpl2 camera) {
        camera.onCameraReady();
    }

    static void notifyInternalError(BaseCameraImpl2 camera, String reason) {
        camera.notifyStateMessage(reason);
    }

    static CameraInfoImpl2 findCameraInfo(BaseCameraImpl2 camera, String cameraId) {
        // Looks the camera up by id in the list built by initCameras and casts it, since every
        // entry there is a CameraInfoImpl2.
        return (CameraInfoImpl2) camera.findCameraByName(cameraId);
    }

    static void setCameraInfoField(BaseCameraImpl2 camera, CameraInfoImpl2 cameraInfo) {
        camera.currentCamera = cameraInfo;
    }

    /** The opened camera's info is handed to the listeners. */
    static void applyCameraInfoFor(BaseCameraImpl2 camera, CameraInfoImpl2 cameraInfo) {
        // Camera-changed is sent only for non-null info, but opened is always sent.
        if (cameraInfo != null) {
            camera.notifyEventCameraChanged(cameraInfo);
        }
        camera.notifyEventOpened();
    }

    static AfScanCommand.ScanCallback getPreviewCallback(BaseCameraImpl2 camera) {
        return camera.mPreviewCallback;
    }

    static void setRequestController(BaseCameraImpl2 camera, AfAeScanController controller) {
        camera.mRequestController = controller;
    }

    /** The JPEG of a capture arrived. */
    static void notifyCaptureStarted(BaseCameraImpl2 camera, MTCamera.CameraParams params) {
        camera.notifyActionPreviewSize(params);
    }

    static ConvergedImageCapture.CaptureListener getCaptureCallbackFor(BaseCameraImpl2 camera) {
        return camera.mCameraCallback;
    }

    static void applyPreviewFpsRangeFor(BaseCameraImpl2 camera, int[] fpsRange, CaptureRequestBuilder builder) {
        camera.applyPreviewFpsRange(fpsRange, builder);
    }

    /** Repeating-request submissions still queued are dropped. */
    static void cancelPendingRequests(BaseCameraImpl2 camera) {
        // Without an executor, as after closeCamera, there is nothing to clear.
        if (camera.mCameraExecutor != null) {
            camera.mCameraExecutor.getQueue().clear();
        }
    }

    /**
     * Queued behind earlier tasks. Unlike handleOpenFailure, it only reports the state change,
     * without closing a device or opening the latch.
     */
    static void reportFailureLater(final BaseCameraImpl2 camera, final String reason) {
        camera.postCameraTask(new Runnable() {
            @Override
            public void run() {
                camera.notifyStateChanged(reason);
            }
        });
    }

    /**
     * Same as notifyInternalErrorLater.
     */
    static void notifyErrorAsync(BaseCameraImpl2 camera, String reason) {
        notifyInternalErrorLater(camera, reason);
    }

    /**
     * Queued behind earlier tasks, so the message is sent after they have run.
     */
    static void notifyInternalErrorLater(final BaseCameraImpl2 camera, final String reason) {
        camera.postCameraTask(new Runnable() {
            @Override
            public void run() {
                camera.notifyStateMessage(reason);
            }
        });
    }
}
