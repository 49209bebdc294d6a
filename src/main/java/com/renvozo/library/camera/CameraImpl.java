/*
 * Coordinates one camera session between a camera state machine (`baseCamera`) and the preview
 * layout: opening, configuring, previewing, switching cameras or controllers, changing aspect
 * ratio or preview size, and taking pictures. Requests such as `switchCamera`, `changeBaseCamera`,
 * `setPreviewParams` and `setPreviewSize` set an `AtomicBoolean` flag and stop the preview or
 * close the camera. The work then continues in the controller callbacks: `afterCameraStopPreview`,
 * `onCameraClosed`, `onCameraOpenSuccess`, `afterCameraStartPreview` and the first-frame path.
 * `isCameraProcessing` ORs those flags with the first-frame state, so a new request is refused
 * while an earlier one is still in flight. A main-looper handler carries delayed first-frame
 * checks, open retries and all layout and cover updates.
 */
package com.renvozo.library.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.AnyThread;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.annotation.XmlRes;
import androidx.core.content.ContextCompat;

import com.renvozo.library.camera.basecamera.CameraController;
import com.renvozo.library.camera.basecamera.CameraStateMachine;
import com.renvozo.library.camera.component.preview.MTSurfaceView;
import com.renvozo.library.camera.focus.NodesServerProvider;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.LayoutProvider;
import com.renvozo.library.camera.node.impl.ReporterListener;
import com.renvozo.library.camera.preview.CameraStrategy;
import com.renvozo.library.camera.security.SecurityProgramsFinder;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.CameraSettings;
import com.renvozo.library.camera.util.CameraUtils;
import com.renvozo.library.camera.util.MTGestureDetector;
import com.renvozo.library.camera.util.MediaActionSoundHelper;
import com.renvozo.library.camera.util.OrientationListener;
import com.renvozo.library.camera.util.PictureUtils;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.engine.core.annotation.ProducerCallback;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.camera.statistics2.PreviewStatistics;
import com.renvozo.library.trace.HardwareEncodeSupport;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.elrovio.beautyplus.R;

/**
 * Registers itself as lifecycle, state, event, capture and face listener on each controller it
 * adopts, and as preview-frame listener when frames are needed. Most public methods either forward
 * to `baseCamera` through `edit().apply()` or feed the state flags below.
 */
public class CameraImpl extends CameraBase implements CameraApi {

    private static final String TAG = "MTCameraImpl";

    /**
     * Fallback order for focus modes: `setFocusMode` and `getFocusModeSetting` take the first
     * entry that the opened camera reports as supported.
     */
    private static final String[] focusModes = new String[]{
            "continuous-picture",
            "auto",
            "fixed"
    };
    /**
     * True from `setPreviewParams` until the params turn out unchanged, are applied without a
     * ratio switch, or a ratio switch finishes in `onAspectRatioChangeFinished`; while true,
     * `isCameraProcessing` reports busy.
     */
    private final AtomicBoolean previewParamsPending = new AtomicBoolean(false);
    /**
     * One-shot gate for `onPreviewFrame`: it is consumed by the first frame that dispatches
     * `onFirstFrameAvailable` and re-armed each time the preview stops.
     */
    private final AtomicBoolean frameCallbackPending = new AtomicBoolean(true);
    /**
     * Cleared by `onCameraOpenSuccess`, so after an open `onPreviewFrame` does not dispatch the
     * first frame itself; `dispatchFirstFrameCallback` has to do it unless something turns this
     * back on.
     */
    private final AtomicBoolean frameCallbackEnabled = new AtomicBoolean(true);
    /**
     * False after open, before each preview start, after each stop and during a same-size ratio
     * switch; set true only on the main thread in `onAspectRatioChangeFinished`. While false,
     * `isCameraProcessing` is true, so pictures and new changes are refused.
     */
    private final AtomicBoolean firstFrameAvailable = new AtomicBoolean(false);
    /**
     * Set while a preview size change waits for the preview to stop and restart; also cleared on
     * open success.
     */
    private final AtomicBoolean sizeChangePending = new AtomicBoolean(false);
    /**
     * False between `pausePreview` and `resumePreview`; `callbackOnShowPreviewCover` shows the
     * cover only while this is true. Stop and close callbacks set it back to true.
     */
    private final AtomicBoolean previewActive = new AtomicBoolean(true);
    protected NodeServer pluginManager;
    private SurfaceHolder surfaceHolder;
    private SurfaceTexture surfaceTexture;
    private MTCamera.CameraParamsSettings cameraSettings;
    private PermissionHandler handler;
    private CameraContainer cameraContext;
    private MTCameraLayout cameraLayout;
    private CameraStateMachine baseCamera;
    private MTCamera.CameraInfo cameraInfo;
    /**
     * Set in `onCameraOpenSuccess`, cleared in `onCameraClosed`; the `is*Opened` checks need both
     * this and the controller state.
     */
    private boolean cameraReady;
    /**
     * Set by every preview frame and cleared before each preview start; `PermissionHandler` reads
     * it to decide whether frames ever arrived.
     */
    private final AtomicBoolean previewFrameReceived = new AtomicBoolean(false);
    /**
     * Set when a runtime permission grant opened the camera from `IDLE`, so that `onStart` does
     * not open it again; `stopCamera` clears it.
     */
    private final AtomicBoolean cameraPermissionGranted = new AtomicBoolean(false);
    /**
     * True from `switchCamera` until `afterCameraStartPreview` reports the other camera
     * previewing.
     */
    private final AtomicBoolean switchingCamera = new AtomicBoolean(false);
    /**
     * True from `changeBaseCamera` (outside `IDLE`) until the new controller starts previewing.
     */
    private final AtomicBoolean changingBaseCamera = new AtomicBoolean(false);
    /**
     * True from `switchAspectRatio` until `onAspectRatioChangeFinished`; while true,
     * `afterCameraStopPreview` and `onCameraClosed` treat a stop or close as part of the ratio
     * switch.
     */
    private final AtomicBoolean changingAspectRatio = new AtomicBoolean(false);
    /**
     * Copied from `takeJpegPicture` and read in `afterTakePicture` to decide whether the preview
     * is restarted.
     */
    private boolean restartPreview;
    /**
     * Preview size that `afterCameraStopPreview` applies before restarting, when `setPreviewSize`
     * had to stop a running preview.
     */
    private MTCamera.PreviewSize pendingPreviewSize;
    private OrientationListener orientationListener;
    private boolean highlightScreen;
    private MTCamera.AspectRatio aspectRatio;
    /**
     * Camera to open from `onCameraClosed` after a switch, or after a ratio switch that changed
     * sizes; null or empty means nothing is reopened.
     */
    private String nextCameraId;
    @XmlRes
    private int securityProgramXml;
    /**
     * Filled lazily by `getSecurityPrograms` and then reused.
     */
    private List<MTCamera.SecurityProgram> securityPrograms = new ArrayList<>();
    /**
     * Controller handed to `changeBaseCamera`; `applyBaseCameraChange` attaches listeners to it
     * and `onBaseCameraChangedSuccess` clears it.
     */
    private CameraController pendingBaseCamera;
    private boolean showCoverOnFirstFrame = true;
    /**
     * Set when `onCreateCamera` starts an open so that `onStart` does not start a second one;
     * cleared on open failure, close and `stopCamera`.
     */
    private boolean cameraOpening = false;
    /**
     * True from open success until the first `afterCameraStartPreview`. While true,
     * `updatePreviewFrameCallback` attaches the frame listener and
     * `disablePreviewFrameCallbackIfPossible` leaves it attached.
     */
    private boolean justOpened;
    private CameraStrategy cameraFeature;
    /**
     * Device orientation at the moment `takeJpegPicture` ran; `onJpegPictureTaken` copies it into
     * the picture data.
     */
    private int pictureOrientation;
    /**
     * Last size reported by `onPictureSizeChanged`; the crop rectangle of each taken picture is
     * computed from it.
     */
    private MTCamera.PictureSize lastPictureSize;
    /**
     * Set by `openPreviewFrameCallback`. Together with `callbackDisableScheduled` it makes the
     * next disable request a no-op that only clears both flags.
     */
    private volatile boolean previewCallbackOpen;
    /**
     * Set by `scheduleFirstFrameCheck` after each first preview start following an open.
     */
    private volatile boolean callbackDisableScheduled;

    private MTCamera.PreviewParams previewParams = new MTCamera.PreviewParams();
    /**
     * Both rects are updated in place by `onDisplayRectChanged`. `displayRect` drives the
     * full-screen ratio guess and the crop of taken pictures.
     */
    private RectF layoutRect = new RectF();
    private Rect displayRect = new Rect();

    /**
     * Passed to the controller on open and on every rotation update; `onJpegPictureTaken` adds 90
     * degrees to the crop rotation whenever it is not 1.
     */
    private int displayRotation = 1;
    /**
     * 镜像开关
     */
    private boolean mirrorPreview = false;

    private SurfaceRectHelper displayHelper;
    /**
     * Latest reporter handed to the nodes, replaced by each `create*` call.
     */
    private EventReporter displayConfig;

    /**
     * Serializes `openPreviewFrameCallback` against `disablePreviewFrameCallbackIfPossible`, so
     * their flag checks and listener changes do not interleave.
     */
    private final Object frameLock = new Object();

    /**
     * When true, a ratio switch that changes sizes closes the camera and reopens the same facing
     * via `nextCameraId`, and the reopen keeps the current preview params. When false, the camera
     * is reconfigured and the preview restarted without closing.
     */
    private final boolean supportsSwitchCamera = HardwareEncodeSupport.isEncodeSupported();

    /**
     * Set by `enterAppInteractionMode` and saved in the instance state. While set, open failures
     * skip the security check and `handleRetryOpenCamera` keeps retrying.
     */
    private volatile boolean appInteractionMode = false;
    /**
     * Retry attempts in the current interaction-mode loop; reset to 0 when the loop ends or
     * interaction mode is entered.
     */
    private int retryCount;
    /**
     * Set by `onStart` and cleared by `onResume`; `onResume` reopens the camera only when no
     * `onStart` came before it.
     */
    private boolean foregroundPending = false;
    /**
     * True until the first `onStart` and again after `onStop`; a retry is dropped while it is set.
     */
    private volatile boolean stopped = true;

    /**
     * Reads every collaborator from `options`; `cameraContainer` must be non-null because its
     * context is needed to build the orientation listener.
     */
    public CameraImpl(CameraStateMachine cameraStateMachine, MTCamera.Options options) {
        super(cameraStateMachine);
        cameraContext = options.cameraContainer;
        pluginManager = options.nodeServer;
        baseCamera = cameraStateMachine;
        cameraSettings = options.paramsSettings;
        orientationListener = new OrientationListener(cameraContext.getContext(), new CallbackAdapter());
        handler = new PermissionHandler(this);
        securityProgramXml = options.securityProgramXml;
        highlightScreen = options.highlightScreen;
        showCoverOnFirstFrame = options.showCoverOnFirstFrame;
        mirrorPreview = options.mirrorPreview;
        displayHelper = new SurfaceRectHelper(this);
        cameraFeature = options.strategy;
    }

    @WorkerThread
    private void checkPictureRatio(MTCamera.CameraInfo cameraInfo) {
        if (cameraInfo != null) {
            MTCamera.Size pictureSize = cameraInfo.getPictureSize();
            MTCamera.Size previewSize = cameraInfo.getPreviewSize();
            if (pictureSize != null && previewSize != null) {
                final float pictureSizeRatio = pictureSize.width / (float) pictureSize.height;
                final float previewSizeRatio = previewSize.width / (float) previewSize.height;
                if (Math.abs(pictureSizeRatio - previewSizeRatio) > 0.05f) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logError(TAG, "Picture size ratio ["
                                + pictureSize + ", "
                                + pictureSizeRatio + "] must equal to preview size ratio ["
                                + previewSize + ", "
                                + previewSizeRatio + "].");
                    }
                }
            }
        }
    }

    /**
     * Runs on the main looper and holds the camera only weakly, so a pending delayed message does
     * not keep a released camera reachable. It also serves as the poster for every main-thread
     * runnable in the class.
     */
    private static class PermissionHandler extends Handler {

        private WeakReference<CameraImpl> cameraRef;

        public PermissionHandler(CameraImpl camera) {
            super(Looper.getMainLooper());
            cameraRef = new WeakReference<>(camera);
        }

        @Override
        public void handleMessage(Message msg) {
            CameraImpl camera = cameraRef.get();
            // Message 0 is the delayed check whether preview frames arrived after the camera opened
            if (camera != null && msg.what == 0) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logError(TAG, "run check camera permission denied.");
                }
                // A failure is reported only when the controller is still previewing yet no frame
                // arrived and the named package is installed. Otherwise the check passes silently.
                CameraStateMachine baseCamera = camera.baseCamera;
                Context context = camera.cameraContext.getContext();
                boolean receivedFrame = camera.previewFrameReceived.get();
                if (context != null
                        && baseCamera != null
                        && baseCamera.isPreviewingOrFocusing()
                        && !receivedFrame
                        && CameraUtils.hasPackageInstalled(context, "com.iqoo.secure")) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logError(TAG, "Failed to open camera, maybe the camera permission is denied.");
                    }
                    // Goes through the normal failure path, so the security-program check and the
                    // retry posting also run.
                    camera.onCameraOpenFailed(baseCamera, "CAMERA_PERMISSION_DENIED");
                }
                // Runs whether or not a failure was reported. When `openPreviewFrameCallback` had
                // opened the callback, this call only clears the two flags and leaves the listener
                // in place.
                camera.disablePreviewFrameCallbackIfPossible();
            }
        }
    }

    /**
     * The raw-orientation callback goes to `onDisplayRotationChanged`, and the rotation callback
     * goes to `onOrientationChanged`.
     */
    private class CallbackAdapter implements OrientationListener.OrientationCallback {

        @Override
        public void onRotationChanged(int rotation) {
            CameraImpl.this.onOrientationChanged(rotation);
        }

        @Override
        public void onRawOrientationChanged(int rotation) {
            CameraImpl.this.onDisplayRotationChanged(rotation);
        }
    }

    /**
     * Chooses between a full ratio switch and an in-place layout update, based on the ratios after
     * `FULL_SCREEN` has been resolved.
     */
    private void onPreviewParamsChanged(@NonNull MTCamera.PreviewParams newParams, @NonNull MTCamera.PreviewParams oldParams) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "On preview params changed:\nNewParams: "
                    + newParams + "\nOldParams: " + oldParams);
        }
        // With either ratio null nothing is applied, and previewParamsPending is cleared.
        if (oldParams.aspectRatio != null && newParams.aspectRatio != null) {
            if (isAspectRatioChanged(oldParams.aspectRatio, newParams.aspectRatio)) {
                //与上次比例不同
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "Aspect ratio changed from " + oldParams.aspectRatio + " to " + newParams.aspectRatio);
                }
                // Leaves `previewParamsPending` set; `onAspectRatioChangeFinished` clears it when
                // the switch ends.
                switchAspectRatio(newParams.aspectRatio, oldParams.aspectRatio);
            } else {
                //与上次比例相同
                applyAspectRatioToCamera();
                if (displayHelper.updateCameraConfig(previewParams)) {
                    updateCoverView();
                    updateSurfaceViewLayout();
                    callbackOnHidePreviewCover();
                }
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "Aspect ratio no changed.");
                }
                previewParamsPending.set(false);
            }
        } else {
            previewParamsPending.set(false);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logWarn(TAG, "old or new aspectRatio is null ");
            }
        }
    }

    private void notifyPluginsPreviewParams(EventReporter config) {
        // Every data node that is a `ReporterListener` receives the reporter; `onDestroy` passes
        // null through here.
        ArrayList<?> facades = pluginManager.getDataNodes();
        for (int i = 0; i < facades.size(); i++) {
            if (facades.get(i) instanceof ReporterListener) {
                ((ReporterListener) facades.get(i)).setReporter(config);
            }
        }
    }

    /**
     * Returns true only when the params differ. The old params are copied before the field is
     * replaced, and the caller's object becomes the stored params.
     */
    private boolean applyPreviewParams(MTCamera.PreviewParams newPreviewParams) {
        if (newPreviewParams != null && !previewParams.equals(newPreviewParams)) {
            MTCamera.PreviewParams oldPreviewParams = previewParams.copy();
            previewParams = newPreviewParams;
            onPreviewParamsChanged(newPreviewParams, oldPreviewParams);
            return true;
        } else {
            // With null or equal params nothing changes, but the pending flag set by
            // `setPreviewParams` must still be cleared, or `isCameraProcessing` would stay true.
            previewParamsPending.set(false);
            return false;
        }
    }

    @Nullable
    private MTCamera.PreviewSize calcPreviewSize(MTCamera.PictureSize pictureSize) {
        MTCamera.PreviewSize previewSize;
        if (cameraFeature.isActive() && cameraFeature.isEnabled()) {
            previewSize = cameraFeature.resolvePreviewSize(cameraInfo, pictureSize);
        } else {
            previewSize = cameraSettings.resolvePreviewSize(cameraInfo, pictureSize);
        }
        return previewSize != null ? previewSize : new MTCamera.PreviewSize(640, 480);
    }

    private MTCamera.AspectRatio getDisplayAspectRatio() {
        return aspectRatio;
    }

    private void setDisplayAspectRatio(MTCamera.AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * The caller must set `pendingBaseCamera` first. Listener registration goes through
     * `postRunnableAction` on that controller; with `openCamera` it also starts an open and tells
     * each provider node whether the new controller is in video mode.
     */
    private void applyBaseCameraChange(final boolean openCamera) {
        final CameraController controller = pendingBaseCamera;
        baseCamera.postRunnableAction(controller, new Runnable() {
            @Override
            public void run() {
                controller.addLifecycleCallback(CameraImpl.this);
                controller.addStateListener(CameraImpl.this);
                controller.addEventListener(CameraImpl.this);
                controller.addCaptureListener(CameraImpl.this);
                controller.setFaceListener(CameraImpl.this);
            }
        });
        if (!openCamera) {
            return;
        }
        beforeOpenCamera();
        // Opens the camera in the same way as `openCameraInternal` and `onCameraClosed`.
        baseCamera.postTimedEvent(getCameraIdToOpen(), 6000L);
        ArrayList<?> facades = pluginManager.getLifecycleNodes();
        for (int i = 0; i < facades.size(); i++) {
            if (facades.get(i) instanceof NodesServerProvider) {
                ((NodesServerProvider) facades.get(i)).onBaseCameraChanged(pendingBaseCamera.isVideoMode());
            }
        }
    }

    /**
     * Resolves `FULL_SCREEN` on either side to the cached display ratio, computing it first if
     * needed, then compares. If the old ratio is `FULL_SCREEN` resolved to `RATIO_WIDE` and the
     * new one is `RATIO_WIDE`, the result is false and no switch happens; a null new ratio also
     * yields false.
     */
    private boolean isAspectRatioChanged(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio) {
        MTCamera.AspectRatio oldRealRatio = oldRatio;
        if (oldRatio == MTCamera.AspectRatios.FULL_SCREEN) {
            adjustFullScreenAspectRatio(oldRatio);
            if (getDisplayAspectRatio() != null) {
                oldRealRatio = getDisplayAspectRatio();
            }
        }
        MTCamera.AspectRatio newRealRatio = newRatio;
        if (newRatio == MTCamera.AspectRatios.FULL_SCREEN) {
            adjustFullScreenAspectRatio(newRatio);
            if (getDisplayAspectRatio() != null) {
                newRealRatio = getDisplayAspectRatio();
            }
        }
        return newRealRatio != null && !newRealRatio.equals(oldRealRatio);
    }

    /**
     * Resolves the full screen ratio to the nearest real aspect ratio of the display area.
     */
    private void adjustFullScreenAspectRatio(@NonNull MTCamera.AspectRatio ratio) {
        // Computes the ratio once. In the shown code `aspectRatio` is only ever set here and only
        // while null, so later calls keep the first result.
        if (ratio == MTCamera.AspectRatios.FULL_SCREEN && getDisplayAspectRatio() == null) {
            Rect rect = displayRect;
            // Without a laid-out display rect nothing is computed, and `FULL_SCREEN` stays
            // unresolved for this call.
            if (rect != null && rect.width() > 0) {
                ThrottledCameraLog.logInfo(TAG, "afterAspectRatioChanged,AspectRatio is full screen,calc nearest real ratio");
                float height;
                int width;
                // The layout view's size takes precedence over `displayRect` once a layout exists.
                if (cameraLayout != null) {
                    height = cameraLayout.getHeight();
                    width = cameraLayout.getWidth();
                } else {
                    height = displayRect.height();
                    width = displayRect.width();
                }
                // The ratio is height over width; a 1080x2400 layout gives about 2.22. An exact
                // float match with `RATIO_WIDE` or `RATIO_STANDARD` wins first.
                float realRatio = height / width;
                MTCamera.AspectRatio nearest = null;
                if (realRatio == MTCamera.AspectRatios.RATIO_WIDE.value()) {
                    nearest = MTCamera.AspectRatios.RATIO_WIDE;
                } else if (realRatio == MTCamera.AspectRatios.RATIO_STANDARD.value()) {
                    nearest = MTCamera.AspectRatios.RATIO_STANDARD;
                }
                // Otherwise the candidate in `ASPECT_RATIOS` with the smallest absolute difference
                // wins, and on a tie the earlier candidate stays because the comparison is strict.
                if (nearest == null) {
                    float minDiff = Float.MAX_VALUE;
                    for (MTCamera.AspectRatio candidate : MTCamera.ASPECT_RATIOS) {
                        if (Math.abs(candidate.value() - realRatio) < minDiff) {
                            minDiff = Math.abs(candidate.value() - realRatio);
                            nearest = candidate;
                        }
                    }
                }
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "calc nearest real ratio is " + nearest);
                }
                setDisplayAspectRatio(nearest);
            }
        }
    }

    private int getSensorOrientation() {
        return cameraSettings.getSensorOrientation();
    }

    private boolean isMirrorEnabled() {
        return cameraSettings.isMirrorEnabled();
    }

    private Boolean getAutoExposureLock() {
        return cameraSettings.getAutoExposureLock();
    }

    /**
     * Always null, so `onCameraOpenSuccess` passes a null white-balance lock to the controller.
     */
    private Boolean getAutoWhiteBalanceLock() {
        return null;
    }

    private int[] getPreviewFpsRange() {
        return cameraSettings.getPreviewFpsRange();
    }

    @ProducerCallback
    private void applyInitialPreviewParams() {
        if (isCameraOpened()) {
            MTCamera.PreviewParams initParams = cameraSettings.initPreviewParams(previewParams.copy());
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "Initialize preview params: " + initParams);
            }
            applyPreviewParams(initParams);
        }
    }

    /**
     * Needs both an activity and camera info; without either the controller keeps its previous
     * display orientation and activity rotation.
     */
    private void updateDisplayOrientation() {
        Activity activity = cameraContext.getActivity();
        MTCamera.CameraInfo info = cameraInfo;
        if (activity != null && info != null) {
            int displayOrientation = CameraUtils.getDisplayOrientation(info);
            baseCamera.setDisplayOrientation(displayOrientation);
            baseCamera.setActivityRotation(CameraUtils.getActivityRotationDegrees(cameraContext.getActivity()));
        }
    }

    @Override
    public void takeJpegPicture(boolean isTakeRawData) {
        takeJpegPicture(isTakeRawData, false);
    }

    @Override
    public void takeJpegPicture(boolean isTakeRawData, boolean restartPreview) {
        // Refused while any change is in flight or before the first frame; the failure callback
        // then fires instead.
        if (canTakePicture()) {
            CameraStatistics.getStatistics().getTakePictureReporter().markStage("before_take_picture", 1);
            assert orientationListener != null : "Orientation updater must not be null on take picture.";
            assert cameraInfo != null : "Opened camera info must not be null on take picture.";
            // Captures the device orientation at shutter time, both for the sensor rotation passed
            // to the controller and for `onJpegPictureTaken`.
            this.restartPreview = restartPreview;
            int orientation = orientationListener.getOrientation();
            pictureOrientation = orientation;
            int rotation = CameraUtils.getRotatedOrientation(cameraInfo, orientation);
            baseCamera.takePicture(rotation, false, isTakeRawData);
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Current camera state is not allow to take jpeg picture.");
            }
            onTakePictureFailed();
        }
    }

    @Override
    public void setPreviewFps(int minFps, int maxFps) {
        // The parameter setters below push a single value through the controller's editor and
        // apply it immediately.
        baseCamera.edit().setPreviewFps(minFps, maxFps).apply();
    }

    @Override
    public void setSensorOrientation(int sensorOrientation) {
        baseCamera.edit().setSensorOrientation(sensorOrientation).apply();
    }

    @Override
    public void setMirrorEnabled(boolean mirrorEnabled) {
        baseCamera.edit().setMirrorEnabled(mirrorEnabled).apply();
    }

    @Override
    public void setPreviewFpsRange(int[] fpsRange) {
        baseCamera.edit().setPreviewFpsRange(fpsRange).apply();
    }

    @Override
    public EventReporter createEventReporter(@NonNull EventReporter.ReportCallback callback) {
        // Each call replaces the reporter held here and hands the new one to every
        // `ReporterListener` data node.
        displayConfig = new EventReporter(callback);
        notifyPluginsPreviewParams(displayConfig);
        return displayConfig;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public EventReporter createPreviewStatistics(@NonNull EventReporter.ReportCallback callback) {
        displayConfig = new PreviewStatistics(callback);
        notifyPluginsPreviewParams(displayConfig);
        return displayConfig;
    }

    @Override
    public boolean setZoom(float zoomRatio) {
        // Returns the editor's apply result.
        return baseCamera.edit().setZoomRatio(zoomRatio).apply();
    }

    @Override
    public void setExposureCompensation(int exposureCompensation) {
        baseCamera.edit().setExposureCompensation(exposureCompensation).apply();
    }

    @Override
    public void setVideoStabilization(boolean enabled) {
        // Silently ignored when the controller reports stabilization as unavailable.
        if (baseCamera.isVideoStabilizationAvailable()) {
            baseCamera.edit().setVideoStabilization(enabled).apply();
        }
    }

    @Override
    public boolean setFocusMode(String focusMode) {
        if (baseCamera.canSetFocusMode()) {
            if (null != focusMode && isFocusModeSupported(focusMode)) {
                return baseCamera.edit().setFocusMode(focusMode).apply();
            }
            for (String fm : focusModes) {
                if (isFocusModeSupported(fm)) {
                    return baseCamera.edit().setFocusMode(fm).apply();
                }
            }
        }
        return false;
    }

    @Override
    public boolean setFlashMode(String flashMode) {
        boolean changed;
        CameraInfoHolder:
        {
            MTCamera.CameraInfo info = cameraInfo;
            if (baseCamera.canSetFlashMode() && info != null && info.isFlashSupported()
                    && !switchingCamera.get() && !changingAspectRatio.get() && !changingBaseCamera.get()) {
                changed = baseCamera.edit()
                        .setFlashMode(flashMode)
                        .apply();
                break CameraInfoHolder;
            }
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Current camera state is not allow to set flash mode.");
            }
            changed = false;
        }
        return changed;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setFirstFrameCallbackEnabled(boolean enabled) {
        frameCallbackEnabled.set(enabled);
    }

    /**
     * 比例切换
     *
     * @param currentRatio current aspect ratio
     * @param oldRatio     old aspect ratio
     */
    protected void switchAspectRatio(@NonNull MTCamera.AspectRatio currentRatio, @NonNull MTCamera.AspectRatio oldRatio) {
        if (isCameraOpened()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "----------------------- Switch Aspect Ratio Start ------------------------");
                ThrottledCameraLog.logInfo(TAG, "Switch aspect ratio from " + oldRatio + " to " + currentRatio);
            }
            // Evaluated before `changingAspectRatio` is set, so the cover rect reflects the new
            // params even if the later steps stop the preview.
            final boolean coverChanged = displayHelper.updateCameraConfig(previewParams);
            changingAspectRatio.set(true);
            applyAspectRatioToCamera();

            // Both comparisons run after the new ratio is in `cameraInfo`, which `getPictureSize`
            // and `calcPreviewSize` receive.
            final boolean previewSizeChanged = isPreviewSizeChanged();
            final boolean pictureSizeChanged = isPictureSizeChanged();
            // `FULL_SCREEN` is replaced by the resolved display ratio for the report only.
            MTCamera.AspectRatio current = currentRatio == MTCamera.AspectRatios.FULL_SCREEN ? getDisplayAspectRatio() : currentRatio;
            MTCamera.AspectRatio old = oldRatio == MTCamera.AspectRatios.FULL_SCREEN ? getDisplayAspectRatio() : oldRatio;
            CameraStatistics.getStatistics().getReporter().reportAspectRatioSwitch(current, old);
            beforeAspectRatioChanged(currentRatio, oldRatio, previewSizeChanged, pictureSizeChanged);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logInfo(TAG, "onAspectRatioChanged post run");
                    }
                    if (coverChanged) {
                        updateCoverView();
                    }
                    // After the stop, `afterCameraStopPreview` either closes the camera so that
                    // `onCameraClosed` reopens `nextCameraId`, or applies the new sizes and
                    // restarts the preview.
                    if (isCameraPreviewing() && (previewSizeChanged || pictureSizeChanged)) {
                        // Sizes changed: stop preview, the camera gets reopened once it is closed
                        nextCameraId = null;
                        if (supportsSwitchCamera) {
                            if (baseCamera.isFrontFacing()) {
                                nextCameraId = baseCamera.getFrontFacingCameraId();
                            } else if (baseCamera.isBackFacing()) {
                                nextCameraId = baseCamera.getBackFacingCameraId();
                            }
                        }
                        // With `supportsSwitchCamera` false, `nextCameraId` stays null, so the
                        // stop leads to an in-place reconfigure rather than a close.
                        baseCamera.stopPreview();
                    } else if (isCameraPreviewing()) {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.logInfo(TAG, "onAspectRatioChanged post firstFrameAvailable : " + firstFrameAvailable.get());
                        }
                        // Without a restart, `isCameraProcessing` stays true until the next
                        // first-frame dispatch reaches `onAspectRatioChangeFinished`.
                        firstFrameAvailable.set(false);
                        if (cameraLayout != null && cameraLayout.hasDisplayAreaChanged()) {
                            // Posting the relayout and then posting `onFirstFrameShown` from
                            // inside it keeps the hook behind the layout work on the main queue.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateSurfaceViewLayout();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            onFirstFrameShown();
                                        }
                                    });
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onFirstFrameShown();
                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (displayHelper.updateCameraConfig(previewParams)) {
                updateCoverView();
            }
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Failed to switch aspect ratio for camera is not opened.");
            }
        }
    }

    @Override
    public Handler getCameraHandler() {
        return baseCamera.getHandler();
    }

    @Override
    public Camera.Parameters getCameraParameters() {
        return baseCamera.getCameraParameters();
    }

    @Override
    @Nullable
    public MTCamera.CameraInfo getOpenedCameraInfo() {
        return cameraInfo;
    }

    @Override
    public CameraApi getCameraApi() {
        return this;
    }

    @Override
    public MTCamera.PreviewParams getPreviewParams() {
        return previewParams.copy();
    }

    @Override
    public void onShutter() {

    }

    @Override
    public void release() {
        baseCamera.release();
    }

    @Override
    public void resumePreview() {
        ((OrientationEventListener) orientationListener).enable();
        if (baseCamera.canStartPreview()) {
            startPreview();
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "forceStartPreview canceled: the current state cannot start the camera");
        }
        previewActive.set(true);
    }

    @Override
    public void pausePreview() {
        ((OrientationEventListener) orientationListener).disable();
        previewActive.set(false);
        stopPreview();
    }

    @Override
    public void stopPreview() {
        beforeStopPreview();
        baseCamera.stopPreview();
    }

    @Override
    public void startPreview() {
        // The frame listener is attached or dropped before the controller starts, so the first
        // frames of a fresh open reach `onPreviewFrame`.
        beforeStartPreview();
        updatePreviewFrameCallback();
        baseCamera.startPreview();
    }

    @Override
    public boolean setPreviewParams(MTCamera.PreviewParams params) {
        // Locks on this, as `switchCamera` and `changeBaseCamera` do, so the busy check and the
        // flag that follows cannot interleave with another request.
        synchronized (this) {
            boolean isCameraProcessing = isCameraProcessing();
            if (isCameraProcessing) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logError(TAG, "Failed to set preview params: isCameraProcessing = " + isCameraProcessing);
                }
                return false;
            }
            // Full screen takes no margins: any nonzero margin on the caller's object is reset to
            // 0.
            if (params != null && params.aspectRatio == MTCamera.AspectRatios.FULL_SCREEN) {
                if (params.marginTop != 0) {
                    params.marginTop = 0;
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logError(TAG, "Rest preview margin top 0.");
                    }
                }
                if (params.marginBottom != 0) {
                    params.marginBottom = 0;
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logError(TAG, "Rest preview margin bottom 0.");
                    }
                }
                if (params.marginLeft != 0) {
                    params.marginLeft = 0;
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logError(TAG, "Rest preview margin left 0.");
                    }
                }
                if (params.marginRight != 0) {
                    params.marginRight = 0;
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logError(TAG, "Rest preview margin right 0.");
                    }
                }
            }
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "Set preview params: " + params);
            }
            // Set before applying; `applyPreviewParams` clears it unless a ratio switch keeps it
            // until that switch finishes.
            previewParamsPending.set(true);
            return applyPreviewParams(params);
        }
    }

    @AnyThread
    protected void runOnMainThread(Runnable runnable) {
        if (handler != null) {
            if (Thread.currentThread() == handler.getLooper().getThread()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    @Deprecated
    @Override
    public void setPreviewSize(MTCamera.PreviewSize previewSize) {
        if (isCameraProcessing()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Can't set preview size for camera is busy.");
            }
            return;
        }
        if (!isCameraOpened()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Can't set preview size for camera is not opened.");
            }
            return;
        }
        if (cameraInfo == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Can't set preview size for opened camera info is null.");
            }
            return;
        }
        MTCamera.Size lastSize = cameraInfo.getPreviewSize();
        if (lastSize != null && lastSize.equals(previewSize)) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Can't set preview size for preview size not changed.");
            }
            return;
        }
        sizeChangePending.set(true);
        if (isCameraPreviewing()) {
            // The new size is applied once the preview has stopped
            callbackOnShowPreviewCover();
            pendingPreviewSize = previewSize;
            stopPreview();
        } else {
            //change the preview size
            baseCamera.edit().setPreviewSize(previewSize).apply();
            sizeChangePending.set(false);
            checkPictureRatio(cameraInfo);
        }
    }

    @Override
    public void onFlashModeChanged(@NonNull String reason) {
        super.onFlashModeChanged(reason);
    }

    protected void onDoubtfulSecurityProgramsDetected(@NonNull List<MTCamera.SecurityProgram> doubtful) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logError(TAG, "Doubtful security programs: " + doubtful);
        }
    }

    protected void onAppInteractionChanged(boolean appInteractionMode) {

    }

    @Override
    public boolean hasFrontFacingCamera() {
        return baseCamera.hasFrontFacingCamera();
    }

    @Override
    public boolean hasBackFacingCamera() {
        return baseCamera.hasBackFacingCamera();
    }

    /**
     * These three checks also require `cameraReady`, so they are false between a close and the
     * next successful open.
     */
    @Override
    public boolean isBackFacingCameraOpened() {
        return baseCamera.isBackFacing() && cameraReady;
    }

    @Override
    public boolean isCameraOpened() {
        return baseCamera.isOpened() && cameraReady;
    }

    @Override
    public boolean isFrontFacingCameraOpened() {
        return baseCamera.isFrontFacing() && cameraReady;
    }

    @Override
    public boolean isCameraPreviewing() {
        return baseCamera.isPreviewingOrFocusing();
    }

    @Override
    public boolean isCameraProcessing() {
        // Any in-flight change, a busy controller, or a missing first frame counts as processing.
        // Right after `onCameraOpenSuccess` this is true until `onAspectRatioChangeFinished` marks
        // the first frame.
        return sizeChangePending.get()
                || previewParamsPending.get()
                || switchingCamera.get()
                || changingBaseCamera.get()
                || changingAspectRatio.get()
                || baseCamera.isBusyState()
                || !firstFrameAvailable.get();
    }

    @Override
    public boolean isFirstFrameAvailable() {
        return firstFrameAvailable.get();
    }

    @Override
    public boolean canTakePicture() {
        return !isCameraProcessing() && baseCamera.canTakePicture();
    }

    @Override
    public boolean isVideoCamera() {
        return baseCamera.isVideoCamera();
    }

    @Override
    public boolean isFocusModeSupported(String focusMode) {
        // False while no camera info is held, which means before the first open.
        MTCamera.CameraInfo info = cameraInfo;
        return info != null && CameraUtils.isInList(focusMode, info.getSupportedFocusModes());
    }

    @Override
    public boolean isFlashModeSupported(String flashMode) {
        MTCamera.CameraInfo info = cameraInfo;
        return info != null && CameraUtils.isInList(flashMode, info.getSupportedFlashModes());
    }

    protected boolean isPreviewMirrored() {
        return mirrorPreview;
    }

    protected boolean isJustOpened() {
        return justOpened;
    }

    protected void openCameraInternal() {
        // Does nothing when neither facing exists, because no id can be chosen.
        String cameraId = getCameraIdToOpen();
        if (!TextUtils.isEmpty(cameraId)) {
            beforeOpenCamera();
            baseCamera.postTimedEvent(cameraId, 6000L);
        }
    }

    @CallSuper
    protected void onCreateCamera(CameraContainer host, @Nullable Bundle savedInstanceState) {
        // Restores the interaction-mode flag saved by `onSaveInstanceState` before deciding
        // whether to open.
        if (savedInstanceState != null) {
            appInteractionMode = savedInstanceState.getBoolean("AppInteractionMode", appInteractionMode);
        }
        if (hasCameraPermission()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "Open camera onCreate");
            }
            // Marks the open as started, so the `onStart` that follows does not open a second
            // time.
            cameraOpening = true;
            openCameraInternal();
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Failed to open camera on start due to camera permission denied at runtime.");
            }
        }
    }

    @CallSuper
    protected void onCameraPermissionGranted() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "Camera permission has been granted at runtime.");
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "Open camera on permission granted.");
        }
        // Opens only from `IDLE`, and records the grant so that `onStart` skips its own open.
        if ("IDLE".equals(baseCamera.getCurrentState())) {
            cameraPermissionGranted.set(true);
            openCameraInternal();
        }
    }

    @CallbackTarget
    protected void onAspectRatioChangeFinished(@NonNull MTCamera.AspectRatio aspectRatio) {
        //比例切换完成，更新覆盖层
        if (isCameraPreviewing()) {
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    callbackOnHidePreviewCover();
                    firstFrameAvailable.set(true);
                }
            });
        }
        changingAspectRatio.set(false);
        previewParamsPending.set(false);
        adjustFullScreenAspectRatio(aspectRatio);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "----------------------- Switch Aspect Ratio Finish ------------------------");
        }
    }

    @MainThread
    protected void onDisplayRotationChanged(int rotation) {

    }

    @MainThread
    protected void onOrientationChanged(int orientation) {

    }

    @Override
    public void onSurfaceDestroyed(SurfaceTexture surface) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onSurfaceDestroyed() called with: surface = [" + surface + "]");
        }
        surfaceTexture = surface;
        clearSurfaceTarget();

    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onSurfaceChanged() called with: surface = [" + holder + "]");
        }
        surfaceHolder = holder;
        updateSurfaceTarget();

    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onSurfaceDestroyed() called with: surface = [" + holder + "]");
        }

        // Stores the holder so that `clearSurfaceTarget` clears the holder branch.
        surfaceHolder = holder;
        clearSurfaceTarget();

    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onSurfaceCreated() called with: surface = [" + holder + "]");
        }
        onSurfaceChanged(holder);
    }

    @Override
    public void onSurfaceCreated(SurfaceTexture surface) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onSurfaceCreated() called with: surface = [" + surface + "]");
        }
        onSurfaceChanged(surface);
    }

    @Override
    public void onSurfaceChanged(SurfaceTexture surface) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onSurfaceChanged() called with: surface = [" + surface + "]");
        }
        surfaceTexture = surface;
        updateSurfaceTarget();
    }

    @ProducerCallback
    protected void updateSurfaceTarget() {
        if (baseCamera.isIdleOpeningClosing()) {
            SurfaceHolder holder = surfaceHolder;
            if (holder != null) {
                baseCamera.setPreviewDisplay(holder);
            } else {
                SurfaceTexture texture = surfaceTexture;
                if (texture != null) {
                    baseCamera.setPreviewTexture(texture);
                }
            }
        }
    }

    @ProducerCallback
    protected void clearSurfaceTarget() {
        if (surfaceHolder != null) {
            surfaceHolder = null;
            if (baseCamera.isIdleOpeningClosing()) {
                baseCamera.setPreviewDisplay(null);
            }
        } else if (surfaceTexture != null) {
            surfaceTexture = null;
            if (baseCamera.isIdleOpeningClosing()) {
                baseCamera.setPreviewTexture(null);
            }
        }
    }

    @Override
    public void setCoverVisible(boolean visible) {
        // Every provider node receives the visibility; there is no fallback when no provider node
        // exists.
        ArrayList<?> facades = pluginManager.getLifecycleNodes();
        for (int i = 0; i < facades.size(); i++) {
            if (facades.get(i) instanceof NodesServerProvider) {
                ((NodesServerProvider) facades.get(i)).setCoverVisible(visible);
            }
        }
    }

    @Override
    public void onCancel(PointF f, MotionEvent event) {
        super.onCancel(f, event);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e1, MotionEvent e2, MotionEvent e3) {
        return super.onDoubleTap(e1, e2, e3);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return super.onDown(e);
    }

    @Override
    public boolean onLongPressUp(MotionEvent e) {
        return super.onLongPressUp(e);
    }

    @Override
    public boolean onLongPress(MotionEvent e) {
        return super.onLongPress(e);
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent e) {
        return super.onMajorFingerDown(e);
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent e) {
        return super.onMajorFingerUp(e);
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent e) {
        return super.onMinorFingerDown(e);
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent e) {
        return super.onMinorFingerUp(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onMajorScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFlingFromTopToBottom(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onPinchEnd(MTGestureDetector detector) {
        super.onPinchEnd(detector);
    }

    @Override
    public boolean onPinch(MTGestureDetector detector) {
        return super.onPinch(detector);
    }

    @Override
    public boolean onPinchBegin(MTGestureDetector detector) {
        return super.onPinchBegin(detector);
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFlingFromLeftToRight(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onTap(MotionEvent e1, MotionEvent e2) {
        return super.onTap(e1, e2);
    }

    @Override
    public void onTapEvent(MotionEvent e1, MotionEvent e2, boolean handled) {
        super.onTapEvent(e1, e2, handled);
    }

    /**
     * Schedules the delayed check whether preview frames arrive after opening.
     */
    private void scheduleFirstFrameCheck() {
        callbackDisableScheduled = true;
        if (baseCamera.getCameraIndex() != 2) {
            handler.sendEmptyMessageDelayed(0, 3500L);
        }
    }

    @Override
    public void onAutoFocusCanceled() {
    }

    @Override
    public void onAutoFocusFailed() {
    }

    @Override
    public void onAutoFocusStart() {
    }

    @Override
    public void onAutoFocusSuccess() {
    }

    @Override
    public void onValidRectChanged(RectF validRect, Rect rect) {
    }

    @SuppressLint("NewApi")
    protected void applyAspectRatioToCamera() {
        if (baseCamera.isIdleOrOpening()) {
            assert this.cameraInfo != null : "Camera info must not be null on config aspect ratio.";
            this.cameraInfo.setAspectRatio(previewParams.aspectRatio);
        }
    }

    @Override
    @ProducerCallback
    public void onCameraOpenSuccess(CameraController host, @NonNull MTCamera.CameraInfo cameraInfo) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onCameraOpenSuccess");
        }
        cameraReady = true;
        appInteractionMode = false;
        this.cameraInfo = cameraInfo;
        justOpened = true;
        // On a size-changing ratio switch that reopened the camera with `supportsSwitchCamera`
        // true, the switched params are kept rather than reset to the initial ones.
        if (!changingAspectRatio.get() || !supportsSwitchCamera) {
            applyInitialPreviewParams();
        }
        baseCamera.setDisplayRotation(displayRotation);
        applyAspectRatioToCamera();
        updateDisplayOrientation();
        updateSurfaceTarget();
        // The preview size is derived from the picture size, so the picture size must be resolved
        // first.
        MTCamera.PictureSize pictureSize = getPictureSize();
        MTCamera.PreviewSize previewSize = calcPreviewSize(pictureSize);
        String flashMode = getFlashModeSetting();
        String focusMode = getFocusModeSetting();
        int[] fpsRange = getPreviewFpsRange();
        boolean mirrorEnabled = isMirrorEnabled();
        Boolean autoExposureLockEnabled = getAutoExposureLock();
        Boolean autoWhiteBalanceLockEnabled = getAutoWhiteBalanceLock();
        int sensorOrientation = getSensorOrientation();
        baseCamera.edit().setPictureSize(pictureSize)
                .setPreviewSize(previewSize)
                .setFlashMode(flashMode)
                .setFocusMode(focusMode)
                .setPreviewFpsRange(fpsRange)
                .setMirrorEnabled(mirrorEnabled)
                .setSensorOrientation(sensorOrientation)
                .setAutoExposureLock(autoExposureLockEnabled)
                .setAutoWhiteBalanceLock(autoWhiteBalanceLockEnabled)
                .apply();
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (cameraLayout != null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logInfo(TAG, "runOnMain mCameraLayout not null");
                    }
                    cameraLayout.setCameraOpened(true);

                    updateSurfaceViewLayout();
                } else if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logWarn(TAG, "runOnMain mCameraLayout is null");
                }
            }
        });
        Context context = cameraContext.getContext();
        if (context != null) {
            // Supported sizes are saved per facing whenever a context is available.
            CameraSettings.setSupportedPictureSizes(context, cameraInfo.getFacing(), cameraInfo.getSupportedPictureSizes());
            CameraSettings.setSupportedPreviewSizes(context, cameraInfo.getFacing(), cameraInfo.getSupportedPreviewSizes());
        }
        firstFrameAvailable.set(false);
        sizeChangePending.set(false);
        // From here on, only `dispatchFirstFrameCallback` can mark the first frame unless the
        // callback is re-enabled.
        setFirstFrameCallbackEnabled(false);
    }

    @Override
    public void onCameraOpenFailed(CameraController host, @NonNull String errorCode) {
        cameraOpening = false;
        switch (errorCode) {
            case "OPEN_CAMERA_ERROR":
            case "OPEN_ERROR_MAX_CAMERAS_IN_USE":
            case "OPEN_ERROR_CAMERA_DISABLED":
            case "CAMERA_PERMISSION_DENIED":
            case "OPEN_ERROR_CAMERA_2":
            case "OPEN_ERROR_CAMERA_SERVICE":
            case "OPEN_ERROR_CAMERA_DEVICE":
            case "OPEN_ERROR_CAMERA_IN_USE":
                if (!appInteractionMode) {
                    checkSecurityPrograms();
                }
                break;
            default:
                break;
        }
        postRetryOpenCamera();
    }

    @Override
    public void onCameraError(String errorCode) {
        super.onCameraError(errorCode);
        if ("FAILED_TO_GET_CAMERA_INFO".equals(errorCode)) {
            checkSecurityPrograms();
        }
    }

    /**
     * Any program loaded from the list is reported as doubtful; an empty list falls back to the
     * unknown-program hook.
     */
    private void checkSecurityPrograms() {
        if (!getSecurityPrograms().isEmpty()) {
            onDoubtfulSecurityProgramsDetected(securityPrograms);
        } else {
            onUnknownSecurityProgramDenied();
        }
    }

    /**
     * Uses the configured XML when nonzero, otherwise the bundled list. A null or empty load
     * leaves the cache empty, so the next call loads again.
     */
    private List<MTCamera.SecurityProgram> getSecurityPrograms() {
        Context context = cameraContext.getContext();
        if (securityPrograms.isEmpty() && context != null) {
            SecurityProgramsFinder finder = new SecurityProgramsFinder(context);
            List<MTCamera.SecurityProgram> programs;
            if (securityProgramXml != 0) {
                programs = finder.loadPrograms(securityProgramXml);
                if (programs != null) {
                    securityPrograms.addAll(programs);
                }
            } else {
                programs = finder.loadPrograms(R.xml.security_programs);
                if (programs != null) {
                    securityPrograms.addAll(programs);
                }
            }
        }
        return securityPrograms;
    }

    protected void onUnknownSecurityProgramDenied() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logError(TAG, "Camera permission denied by unknown security programs.");
        }
    }

    /**
     * The hook hears the current mode first; the attempt itself runs 500 ms later on the main
     * thread.
     */
    private void postRetryOpenCamera() {
        onAppInteractionChanged(appInteractionMode);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "handle retry open camera");
                }
                handleRetryOpenCamera();
            }
        }, 500L);
    }

    @MainThread
    private void handleRetryOpenCamera() {
        if (!appInteractionMode) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "the current mode is not the interactive mode between apps");
            }
        } else if (stopped) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "retry cancel,the current page has been stopped");
            }
        } else {
            retryCount++;
            if (retryCount == 10) {
                appInteractionMode = false;
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "last retry open camera");
                }
            }
            if (retryCount > 10) {
                appInteractionMode = false;
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "camera is disable, stop retry");
                }
                return;
            }
            if (baseCamera.isBusyState() && isCameraPreviewing() && isCameraOpened()) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "camera is processing");
                }
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "try open camera count:" + retryCount);
                }
                openCamera();
            }
            return;
        }
        retryCount = 0;
    }

    @Override
    public void beforeCameraStartPreview(CameraController controller) {
        previewFrameReceived.set(false);
        firstFrameAvailable.set(false);
        assert cameraInfo != null : "Opened camera info must not be null before start preview.";
        checkPictureRatio(cameraInfo);
    }

    @Override
    public void afterCameraStopPreview(CameraController controller) {
        super.afterCameraStopPreview(controller);
        frameCallbackPending.set(true);
        firstFrameAvailable.set(false);
        previewActive.set(true);
        // A switch, a controller change, or a size-changing ratio switch with a reopen target
        // closes the camera; `onCameraClosed` takes over from there.
        if (switchingCamera.get() || changingBaseCamera.get() || (supportsSwitchCamera && changingAspectRatio.get() && !TextUtils.isEmpty(nextCameraId))) {
            baseCamera.closeCamera();
        } else if (changingAspectRatio.get()) {
            MTCamera.PictureSize pictureSize = getPictureSize();
            MTCamera.PreviewSize previewSize = calcPreviewSize(pictureSize);
            baseCamera.edit().setPictureSize(pictureSize).setPreviewSize(previewSize).apply();
            updateSurfaceViewLayout();
            startPreview();
        } else if (sizeChangePending.get() && pendingPreviewSize != null) {
            baseCamera.edit().setPreviewSize(pendingPreviewSize).apply();
            startPreview();
        }
    }

    @Override
    public void beforeCameraStopPreview(CameraController controller) {
        super.beforeCameraStopPreview(controller);
        handler.removeMessages(0);
    }

    @Override
    public void onCameraPrepared(CameraController controller) {
        if (baseCamera.canStartPreview()) {
            startPreview();
        }
    }

    /**
     * Compares the size resolved now with the one the camera was last configured with; an
     * unresolvable size counts as unchanged.
     */
    private boolean isPictureSizeChanged() {
        assert cameraInfo != null : "Camera info must not be null on config picture size.";
        MTCamera.PictureSize pictureSize = getPictureSize();
        return pictureSize != null && !pictureSize.equals(cameraInfo.getPictureSize());
    }

    private boolean isPreviewSizeChanged() {
        assert cameraInfo != null : "Camera info must not be null on config preview size.";
        MTCamera.Size previewSize = calcPreviewSize(getPictureSize());
        if (previewSize == null) {
            previewSize = new MTCamera.PreviewSize(640, 480);
        }
        if (!previewSize.equals(cameraInfo.getPreviewSize())) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "Preview size changed from " + cameraInfo.getPreviewSize() + " to " + previewSize);
            }
            return true;
        }
        return false;
    }

    @Nullable
    private MTCamera.PictureSize getPictureSize() {
        if (cameraFeature.isActive() && cameraFeature.isEnabled()) {
            return cameraFeature.resolvePictureSize(cameraInfo);
        }
        return cameraSettings.resolvePictureSize(cameraInfo);
    }

    @Nullable
    private String getFlashModeSetting() {
        String flashMode = cameraSettings.getFlashMode(cameraInfo);
        if (isFlashModeSupported(flashMode)) {
            return flashMode;
        }
        return null;
    }

    @Nullable
    private String getFocusModeSetting() {
        MTCamera.CameraInfo info = cameraInfo;
        String focusMode = cameraSettings.getFocusMode(info);
        if (focusMode != null && isFocusModeSupported(focusMode)) {
            return focusMode;
        }
        for (String fm : focusModes) {
            if (isFocusModeSupported(fm)) {
                return fm;
            }
        }
        return null;
    }

    @Nullable
    private String getCameraIdToOpen() {
        boolean hasBack = baseCamera.hasBackFacingCamera();
        boolean hasFront = baseCamera.hasFrontFacingCamera();
        String facing = cameraSettings.getCameraFacing(hasFront, hasBack);
        if (facing == null) {
            if (hasFront) {
                facing = "FRONT_FACING";
            } else if (hasBack) {
                facing = "BACK_FACING";
            }
        }
        String cameraId = null;
        if ("FRONT_FACING".equals(facing) && hasFront) {
            cameraId = baseCamera.getFrontFacingCameraId();
        } else if ("BACK_FACING".equals(facing) && hasBack) {
            cameraId = baseCamera.getBackFacingCameraId();
        } else if (hasFront) {
            cameraId = baseCamera.getFrontFacingCameraId();
        } else if (hasBack) {
            cameraId = baseCamera.getBackFacingCameraId();
        }
        return cameraId;
    }

    private boolean hasCameraPermission() {
        // A missing context counts as no permission.
        Context context = cameraContext.getContext();
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void updateSurfaceViewLayout() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "updateSurfaceViewLayout is called and waite to run");
        }
        // On the main thread, sizes the surface from the current preview size and then refreshes
        // the layout's display area. It does nothing until both camera info and the layout exist.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (cameraInfo != null && cameraLayout != null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logInfo(TAG, "Update surface rect.");
                    }
                    displayHelper.setSurfaceSize(cameraInfo.getPreviewSize());
                    cameraLayout.refreshDisplayArea();
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logInfo(TAG, "updateSurfaceViewLayout is already run");
                    }
                }
            }
        });
    }

    private void callbackOnHidePreviewCover() {
        ThrottledCameraLog.logInfo(TAG, "callbackOnHidePreviewCover is called and waite to run");
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                onHidePreviewCover();
                ThrottledCameraLog.logInfo(TAG, "callbackOnHidePreviewCover is already run");
            }
        });
    }

    private void callbackOnShowPreviewCover() {
        ThrottledCameraLog.logInfo(TAG, "callbackOnShowPreviewCover is called and waite to run");
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // During a camera switch the cover also needs `showCoverOnFirstFrame`; otherwise
                // only `previewActive` matters. With the flag false, a switch shows no cover.
                boolean showCover = switchingCamera.get()
                        ? previewActive.get() && showCoverOnFirstFrame
                        : previewActive.get();
                if (showCover) {
                    onShowPreviewCover();
                    ThrottledCameraLog.logInfo(TAG, "callbackOnShowPreviewCover is already run");
                }
            }
        });
    }

    protected void onShowPreviewCover() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onShowPreviewCover() called");
        }
        if (cameraLayout != null) {
            cameraLayout.showPreviewCover();
        }
    }

    protected void onHidePreviewCover() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onHidePreviewCover() called");
        }

        if (cameraLayout != null) {
            cameraLayout.hidePreviewCover();
        }
    }

    /**
     * The preview cover rect is recomputed on the main thread; nothing happens before the layout
     * exists.
     */
    private void updateCoverView() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "updateCoverView is called and waite to run");
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (cameraLayout != null) {
                    cameraLayout.updatePreviewCoverRect(true);
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logInfo(TAG, "updateCoverView is already run");
                    }
                }
            }
        });
    }

    /**
     * Right after an open the frame listener is attached so first frames arrive; later starts try
     * to drop it again.
     */
    private void updatePreviewFrameCallback() {
        if (isJustOpened()) {
            baseCamera.addPreviewFrameListener(this);
        } else {
            disablePreviewFrameCallbackIfPossible();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        previewFrameReceived.set(true);
        if (!frameCallbackEnabled.get() || !frameCallbackPending.get()) {
            return;
        }
        frameCallbackPending.set(false);
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFirstFrameAvailable();
            }
        });
    }

    @CallbackTarget
    protected void onFirstFrameAvailable() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "On first frame available.");
        }
        if (!baseCamera.isPreviewingOrFocusing()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Current camera state is not allow to set flash mode.");
            }
            return;
        }
        onAspectRatioChangeFinished(cameraInfo.getAspectRatio());
    }

    @ProducerCallback
    @Override
    public void afterCameraStartPreview(CameraController controller) {
        if (changingBaseCamera.get()) {
            onBaseCameraChangedSuccess();
        } else if (switchingCamera.get()) {
            onSwitchCameraSuccess();
        } else if (sizeChangePending.get()) {
            sizeChangePending.set(false);
            checkPictureRatio(cameraInfo);
        }
        if (justOpened) {
            justOpened = false;
            scheduleFirstFrameCheck();
        }
        if (cameraLayout != null) {
            cameraLayout.setAnimEnabled(true);
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logWarn(TAG, "afterCameraStartPreview mCameraLayout is null");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFirstFrameShown();
            }
        });
    }

    protected void onFirstFrameShown() {
    }

    @ProducerCallback
    private void onBaseCameraChangedSuccess() {
        changingBaseCamera.set(false);
        pendingBaseCamera = null;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "Change base camera success.");
            ThrottledCameraLog.logInfo(TAG, "----------------------- Change Base Camera Finish ------------------------");
        }
    }

    @Override
    public void onCameraClosed(CameraController host) {
        if (changingBaseCamera.get() && pendingBaseCamera != null) {
            ThrottledCameraLog.logInfo(TAG, "start change base camera");
            applyBaseCameraChange(true);
        } else if ((switchingCamera.get() || (supportsSwitchCamera && changingAspectRatio.get())) && !TextUtils.isEmpty(nextCameraId)) {
            ThrottledCameraLog.logInfo(TAG, "Open the other one camera.");
            beforeOpenCamera();
            baseCamera.postTimedEvent(nextCameraId, 6000L);
        } else {
            if (cameraLayout != null) {
                cameraLayout.setAnimEnabled(false);
            } else {
                ThrottledCameraLog.logWarn(TAG, "onCameraClosed mCameraLayout is null");
            }
        }
        // Always runs after a close. With the texture dropped, a later `updateSurfaceTarget` can
        // bind only a holder until a texture arrives again.
        surfaceTexture = null;
        cameraReady = false;
        cameraOpening = false;
        previewActive.set(true);
        callbackOnShowPreviewCover();
    }

    protected void onPreviewFrameDisabled() {
    }

    @ProducerCallback
    protected void onSwitchCameraSuccess() {
        switchingCamera.set(false);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "Switch camera success.");
            ThrottledCameraLog.logInfo(TAG, "----------------------- Switch Camera Finish ------------------------");
        }
    }

    @Override
    public void afterTakePicture() {
        int cameraIndex = baseCamera.getCameraIndex();
        if (restartPreview && cameraIndex == 2) {
            return;
        }
        stopPreview();
        if (restartPreview) {
            startPreview();
        }
    }

    @Override
    public void onJpegPictureTaken(MTCamera.PictureData pictureData) {
        boolean isSpecialModel = "GN151".equalsIgnoreCase(Build.MODEL);
        int extraRotation = 0;
        if (isSpecialModel && isFrontFacingCameraOpened() && pictureData.data != null) {
            // Only read the bounds to check that the jpeg matches the configured picture size
            ByteArrayInputStream stream = new ByteArrayInputStream(pictureData.data);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, new Rect(), options);
            MTCamera.Size pictureSize = cameraInfo.getPictureSize();
            assert pictureSize != null;
            // On a size mismatch the method returns before any field is filled.
            if (pictureSize.width * pictureSize.height != options.outWidth * options.outHeight) {
                return;
            }
        }
        Context context = cameraContext.getContext();
        if (context != null) {
            pictureData.needMirror = PictureUtils.needMirror(context, "FRONT_FACING".equals(cameraInfo.getFacing()));
            pictureData.rotation = PictureUtils.getRotation(context, pictureData.data,
                    "FRONT_FACING".equals(cameraInfo.getFacing()), cameraInfo.getOrientation());
        } else {
            pictureData.needMirror = false;
            pictureData.rotation = 0;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logWarn(TAG, "Failed to init mirror flag and rotation as context is null.");
            }
        }
        pictureData.exifOrientation = PictureUtils.toExifOrientation(pictureData.rotation, pictureData.needMirror);
        pictureData.originalExifOrientation = PictureUtils.readExifOrientation(pictureData.data);
        pictureData.aspectRatio = cameraInfo.getAspectRatio();
        pictureData.deviceOrientation = pictureOrientation;
        MTCamera.PictureSize pictureSize = lastPictureSize;
        Rect rect = displayRect;
        RectF cropRect = null;
        // Indices 1 to 3 become 90, 180 and 270 degrees; any other value is used as is.
        int rotationIndex = CameraSettings.getImageOrientation(context, cameraInfo.getFacing());
        int rotation;
        if (rotationIndex == 1 || rotationIndex == 2 || rotationIndex == 3) {
            rotation = rotationIndex * 90;
        } else {
            rotation = rotationIndex;
        }
        if (displayRotation != 1) {
            extraRotation = 90;
        }
        // The device orientation plus the configured rotation, plus a further 90 when the display
        // rotation is not 1, wrapped to 0..359. Only 0 and 180 keep the crop axes unswapped.
        int totalRotation = (pictureData.deviceOrientation + rotation + extraRotation) % 360;
        // The crop needs a reported picture size and a non-empty display rect; otherwise
        // `cropRect` stays null.
        if (pictureSize != null && pictureSize.width > 0 && pictureSize.height > 0 && rect != null && !rect.isEmpty()) {
            RectF crop = calcCropRect(pictureSize, rect);
            // With device orientation 90, rotation 0 and display rotation 1 the total is 90, so a
            // crop of (0, 0.1, 1, 0.9) becomes (0.1, 0, 0.9, 1).
            if (totalRotation != 0 && totalRotation != 180) {
                cropRect = new RectF(crop.top, crop.left, crop.bottom, crop.right);
            } else {
                cropRect = new RectF(crop.left, crop.top, crop.right, crop.bottom);
            }
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logWarn(TAG, "take picture,get crop rect fail,pictureSize:" + pictureSize + ":displayRect:" + rect);
        }
        pictureData.cropRect = cropRect;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "On jpeg picture taken: " + pictureData);
        }
    }

    /**
     * Normalized region of the picture that is visible in the display rect.
     */
    @NonNull
    private RectF calcCropRect(@NonNull MTCamera.PictureSize pictureSize, @NonNull Rect rect) {
        float pictureWidth = pictureSize.width;
        float pictureHeight = pictureSize.height;
        float displayHeight = rect.height();
        float displayWidth = rect.width();
        float pictureRatio = pictureWidth / pictureHeight;
        float displayRatio = displayHeight / displayWidth;
        // The picture is relatively longer, so top and bottom are trimmed. A 1920x1080 picture on
        // a 1080x1440 display has scaled height 1920 and offset 0.125, giving (0, 0.125, 1,
        // 0.875).
        if (pictureRatio > displayRatio) {
            float scaledHeight = displayWidth * pictureRatio;
            float offset = (scaledHeight - displayHeight) / 2.0f / scaledHeight;
            return new RectF(0.0f, offset, 1.0f, 1.0f - offset);
        } else if (pictureRatio < displayRatio) {
            float scaledWidth = displayHeight / pictureRatio;
            float offset = (scaledWidth - displayWidth) / 2.0f / scaledWidth;
            return new RectF(offset, 0.0f, 1.0f - offset, 1.0f);
        }
        return new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    }

    @Override
    public void onPictureSizeChanged(@NonNull MTCamera.PictureSize pictureSize) {
        super.onPictureSizeChanged(pictureSize);
        lastPictureSize = pictureSize;
    }

    @Override
    public void onPreviewSizeChanged(@NonNull MTCamera.PreviewSize previewSize) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "On preview size changed: " + previewSize);
        }
        displayHelper.setSurfaceSize(previewSize);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        }
        if (cameraContext.getActivity() != null && highlightScreen) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "Highlight screen.");
            }
            Window win = cameraContext.getActivity().getWindow();
            int screenBright = Settings.System.getInt(cameraContext.getActivity().getContentResolver(), "screen_brightness_mode", 0);
            if (screenBright == 1) {
                WindowManager.LayoutParams winParams = win.getAttributes();
                winParams.screenBrightness = 0.7f;
                win.setAttributes(winParams);
            }
        }
        MediaActionSoundHelper.getInstance().init(cameraContext.getContext());
        onCreateCamera(cameraContext, savedInstanceState);
        if (cameraContext.isActivity()) {
            initCameraLayout(cameraContext, savedInstanceState);
        }
    }

    protected void initCameraLayout(@NonNull CameraContainer host, Bundle savedInstanceState) {
        // Creates the layout once, then resets params and cover without animation.
        setupCameraLayout(null);
        resetPreviewParams(false);
    }

    @Override
    public void onDestroy() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onDestroy() called");
        }
        notifyPluginsPreviewParams(null);
        MediaActionSoundHelper.getInstance().release();
        release();
    }

    @Override
    public void onPause() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onPause() called");
        }
        baseCamera.onPause();
        pausePreview();
    }

    @Override
    public void onResume() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onResume() called");
        }

        if (appInteractionMode && !foregroundPending && !isCameraOpened() && !isCameraProcessing() && !isCameraPreviewing()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "app paused->resume, but camera is closed,try open camera");
            }
            appInteractionMode = false;
            openCamera();
        }
        foregroundPending = false;

        baseCamera.onResume();
        resumePreview();
    }

    @Override
    public void setAutoUpdateEnabled(boolean autoUpdateEnabled) {
        displayHelper.setAutoUpdateEnabled(autoUpdateEnabled);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onSaveInstanceState() called with: outState = [" + outState + "]");
        }
        if (outState == null) {
            return;
        }
        outState.putBoolean("AppInteractionMode", appInteractionMode);
    }

    @Override
    public void onPreviewLayoutChanged(int width, int height, Rect previewSurface, int marginX, int marginY, boolean isFull) {
        if (baseCamera.hasPreviewListeners()) {
            ArrayList<?> facades = pluginManager.getLifecycleNodes();
            boolean hasProvider = false;
            for (int i = 0; i < facades.size(); i++) {
                if (facades.get(i) instanceof NodesServerProvider) {
                    ((NodesServerProvider) facades.get(i)).onPreviewLayoutChanged(width, height, previewSurface, marginX, marginY, isFull);
                    hasProvider = true;
                }
            }
            if (!hasProvider) {
                baseCamera.onPreviewLayoutChanged(width, height, previewSurface, marginX, marginY, isFull);
            }
        }
    }

    @Override
    public void onPreviewDataChanged(int width, int height, Rect previewSurface, int marginX, int marginY, boolean isFull, boolean isFill) {
        if (baseCamera.hasPreviewListeners()) {
            ArrayList<?> facades = pluginManager.getLifecycleNodes();
            boolean hasProvider = false;
            for (int i = 0; i < facades.size(); i++) {
                if (facades.get(i) instanceof NodesServerProvider) {
                    ((NodesServerProvider) facades.get(i)).onPreviewDataChanged(width, height, previewSurface, marginX, marginY, isFull, isFill);
                    hasProvider = true;
                }
            }
            if (!hasProvider) {
                baseCamera.onPreviewDataChanged(width, height, previewSurface, marginX, marginY, isFull, isFill);
            }
        }
    }

    @Override
    @MainThread
    public void onDisplayRectChanged(RectF layoutRect, boolean fullFilled, Rect displayRect, boolean fullScreen, Rect surfaceRect) {
        this.layoutRect.set(layoutRect);
        this.displayRect.set(displayRect);
    }

    @Override
    public void updateFeature(String key, String value) {
        baseCamera.onFeatureChanged(key, value);
    }

    @Override
    public void onLayoutSizeChanged(MTCameraLayout layout, Rect previewSize, Rect viewportSize) {
        super.onLayoutSizeChanged(layout, previewSize, viewportSize);
    }

    @Override
    public void onViewCreated(View container, @Nullable Bundle savedInstanceState) {
        initCameraLayout(cameraContext, savedInstanceState);
    }

    @Override
    public boolean switchCamera() {
        synchronized (this) {
            if (!isCameraProcessing()) {
                switchingCamera.set(false);
                nextCameraId = null;
                if (baseCamera.isFrontFacing() && baseCamera.hasBackFacingCamera()) {
                    nextCameraId = baseCamera.getBackFacingCameraId();
                } else if (baseCamera.isBackFacing() && baseCamera.hasFrontFacingCamera()) {
                    nextCameraId = baseCamera.getFrontFacingCameraId();
                }
                if (!TextUtils.isEmpty(nextCameraId)) {
                    beforeSwitchCamera();
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logInfo(TAG, "----------------------- Switch Camera Start ------------------------");
                        ThrottledCameraLog.logInfo(TAG, "Switch camera from front facing to back facing.");
                    }
                    switchingCamera.set(true);
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logInfo(TAG, "Close current opened camera.");
                    }
                    if (baseCamera.isPreviewingOrFocusing()) {
                        stopPreview();
                        // Continues in onCameraClosed once the camera is closed.
                    } else {
                        baseCamera.closeCamera();
                    }
                    return true;
                }
            } else if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "Failed to switch camera for camera is processing.");
            }
            return false;
        }
    }

    protected void beforeSwitchCamera() {
    }

    @Override
    public boolean changeBaseCamera(CameraController cameraController) {
        synchronized (this) {
            boolean isCameraProcessing = isCameraProcessing();
            if (isCameraProcessing) {
                return false;
            }
            ThrottledCameraLog.logInfo(TAG, "changeBaseCamera called.");
            String currentState = baseCamera.getCurrentState();
            // In the idle state the listeners are attached right away without opening.
            // pendingBaseCamera holds the controller passed to this call.
            if ("IDLE".equals(currentState)) {
                pendingBaseCamera = cameraController;
                applyBaseCameraChange(false);
            } else {
                pendingBaseCamera = cameraController;
                changingBaseCamera.set(true);
                if (baseCamera.isPreviewingOrFocusing()) {
                    stopPreview();
                    // Continues in onCameraClosed once the camera is closed.
                } else {
                    baseCamera.closeCamera();
                }
            }
            return true;
        }
    }

    @Override
    public void stopCamera() {
        baseCamera.onStop();
        cameraPermissionGranted.set(false);
        switchingCamera.set(false);
        changingBaseCamera.set(false);
        changingAspectRatio.set(false);
        handler.removeMessages(0);
        baseCamera.clearActions();
        cameraOpening = false;
        baseCamera.closeCamera();
        callbackOnShowPreviewCover();
    }

    @Override
    public void onStop() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onStop() called");
        }
        stopped = true;
        stopCamera();
    }

    @Override
    public void enterAppInteractionMode() {
        pausePreview();
        stopCamera();
        appInteractionMode = true;
        retryCount = 0;
    }

    @Override
    public void openCamera() {
        baseCamera.onStart();
        openCameraInternal();
    }

    @Override
    public void onStart() {
        stopped = false;
        foregroundPending = true;

        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "onStart() called");
        }
        baseCamera.onStart();
        callbackOnShowPreviewCover();
        if (!cameraOpening) {
            if (hasCameraPermission()) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo(TAG, "Open camera onStart");
                }
                if (!cameraPermissionGranted.get()) {
                    openCameraInternal();
                }
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logError(TAG, "Failed to open camera on start due to camera permission denied at runtime.");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        int permissionCameraIndex = -1;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                permissionCameraIndex = i;
            }
        }
        if (permissionCameraIndex != -1 && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults[permissionCameraIndex] == PackageManager.PERMISSION_GRANTED) {
                    onCameraPermissionGranted();
                }
            }
        }
    }

    @Override
    public void onCaptureEnded() {
        super.onCaptureEnded();
    }

    @Override
    public void onCaptureStarted() {
        super.onCaptureStarted();
    }

    @Override
    public void onTakePictureFailed() {
        super.onTakePictureFailed();
    }

    @Override
    public void onFocusModeChanged(@NonNull String reason) {
        super.onFocusModeChanged(reason);
    }

    @Override
    public void onCameraStateChanged(String state) {
        super.onCameraStateChanged(state);
    }

    @Override
    public void updateDisplayRotation(int rotation) {
        super.updateDisplayRotation(rotation);
        this.displayRotation = rotation;
        baseCamera.setDisplayRotation(rotation);
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @CallbackTarget
    public void dispatchFirstFrameCallback() {
        if (!firstFrameAvailable.get()) {
            onFirstFrameAvailable();
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "dispatchFirstFrameCallback mFirstFrameAvailable is false");
        }
    }

    @Override
    public void setupCameraLayout(MTSurfaceView surfaceView) {
        if (cameraLayout == null) {
            MTCameraLayout layout = createCameraLayout(surfaceView);
            cameraLayout = layout;
            layout.addCallback(this);
            if (cameraContext != null && cameraContext.getActivity() != null
                    && cameraContext.getActivity().getResources() != null) {
                cameraLayout.setActivityOrientation(
                        cameraContext.getActivity().getResources().getConfiguration().orientation);
            }
            cameraLayout.addOrientationListener(displayHelper);
            onLayoutCreated(cameraLayout);
        }
    }

    protected void onLayoutCreated(MTCameraLayout cameraLayout) {

    }

    @Override
    public void resetPreviewParams(boolean animEnabled) {
        MTCamera.PreviewParams initPreviewParams = cameraSettings.initPreviewParams(previewParams.copy());
        previewParams = initPreviewParams;
        displayHelper.reset();
        if (cameraLayout != null) {
            cameraLayout.setAnimEnabled(animEnabled);
        }
        if (displayHelper.updateCameraConfig(initPreviewParams)) {
            cameraLayout.updatePreviewCoverRect(true);
        }
    }

    private MTCameraLayout createCameraLayout(MTSurfaceView surfaceView) {
        // The first `LayoutProvider` among the data nodes builds the layout; with none, the result
        // is null.
        ArrayList<?> facades = pluginManager.getDataNodes();
        for (int i = 0; i < facades.size(); i++) {
            if (facades.get(i) instanceof LayoutProvider) {
                return ((LayoutProvider) facades.get(i)).createLayout(surfaceView);
            }
        }
        return null;
    }

    @Override
    public void beforeOpenCamera() {
        super.beforeOpenCamera();
    }

    @Override
    public void beforeStopPreview() {
        super.beforeStopPreview();
    }

    @Override
    public void beforeStartPreview() {
        super.beforeStartPreview();
    }

    /**
     * 提前通知用户全面屏转换结果
     *
     * @param currentRatio          final AspectRatio
     * @param oldRatio              final AspectRatio
     * @param previewSizeChanged    boolean
     * @param pictureAreaSizeChange boolean
     */
    protected void beforeAspectRatioChanged(@NonNull MTCamera.AspectRatio currentRatio, @NonNull MTCamera.AspectRatio oldRatio, boolean previewSizeChanged, boolean pictureAreaSizeChange) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logInfo(TAG, "beforeAspectRatioChanged mCameraLayout:" + cameraLayout);
        }
        if ((cameraLayout != null && cameraLayout.hasDisplayAreaChanged()) || previewSizeChanged || pictureAreaSizeChange) {
            callbackOnShowPreviewCover();
        }
    }

    @AnyThread
    protected CameraContainer getCameraContainer() {
        return cameraContext;
    }

    @Override
    public void openPreviewFrameCallback() {
        synchronized (frameLock) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "openPreviewFrameCallback");
            }
            previewCallbackOpen = true;
            CameraController machine = baseCamera;
            if (machine != null) {
                machine.addPreviewFrameListener(this);
                machine.enablePreviewFrameCallback();
            }
        }
    }

    @Override
    public void disablePreviewFrameCallbackIfPossible() {
        synchronized (frameLock) {
            if (callbackDisableScheduled && previewCallbackOpen) {
                callbackDisableScheduled = false;
                previewCallbackOpen = false;
                return;
            }
            final long time = System.currentTimeMillis();
            if (!isJustOpened() && baseCamera.hasPreviewFrameListener(this)) {
                baseCamera.disablePreviewFrameCallback();
                onPreviewFrameDisabled();
            }
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo(TAG, "disableOnPreviewFrameIfPossible cost time:" + (System.currentTimeMillis() - time));
            }
        }
    }

    @Override
    public boolean isCamera2() {
        return baseCamera.isCamera2();
    }

    // ---- Focus and metering at a point of the preview, handed to the focus feature nodes ----

    @Override
    public void autoFocus(int x, int y, Rect previewRect, int width, int height, boolean focus, boolean metering) {
        // Every provider node gets the request, unlike layout creation, which stops at the first
        // provider.
        ArrayList<com.renvozo.library.camera.node.Node> nodes = pluginManager.getNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof NodesServerProvider) {
                ((NodesServerProvider) nodes.get(i)).requestFocus(x, y, previewRect, width, height, focus, metering);
            }
        }
    }

    @Override
    public void autoMetering(int x, int y, Rect previewRect, int width, int height, boolean autoOrFix) {
        // Metering requests reach every provider node in the same way.
        ArrayList<com.renvozo.library.camera.node.Node> nodes = pluginManager.getNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof NodesServerProvider) {
                ((NodesServerProvider) nodes.get(i)).requestMetering(x, y, previewRect, width, height, autoOrFix);
            }
        }
    }

    @Override
    public void touchFocus(int x, int y, Rect previewRect, int width, int height, boolean metering) {
        // Touch focus reaches every provider node.
        ArrayList<com.renvozo.library.camera.node.Node> nodes = pluginManager.getNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof NodesServerProvider) {
                ((NodesServerProvider) nodes.get(i)).onTouchFocus(x, y, previewRect, width, height, metering);
            }
        }
    }

    // ---- Hooks the event dispatcher takes the camera's events on, each after the camera's own step ----

    /** The base camera the camera runs on, handed to the nodes told before a preview starts. */
    public CameraController getController() {
        return baseCamera;
    }

    /** The activity's orientation changed; the rect helper hears it from the layout itself. */
    @Override
    public void onActivityOrientationChanged(int orientation) {
    }

    /** The layout's size changed; the rect helper hears the new size from the layout itself. */
    @Override
    public void onLayoutChanged(MTCameraLayout layout, Rect previewRect, Rect validRect) {
    }

    /**
     * The remaining hooks have empty bodies here.
     */
    public void onCameraStopped() {
    }

    public void onPreviewStarted() {
    }

    public void onAutoFocusFinished() {
    }

    public void onAutoFocusEnd() {
    }

    public void onBeforeTakePicture() {
    }

    public void onPictureTaken(MTCamera.CameraParams cameraParams) {
    }

    public void onScrollEnd(MotionEvent e1, MotionEvent e2, boolean flung) {
    }
}
