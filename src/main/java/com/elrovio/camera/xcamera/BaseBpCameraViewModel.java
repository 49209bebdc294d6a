/*
 * Runs a camera screen that can use either a regular camera or an ARCore camera, and switches
 * between them through one switch controller. initCamera must run first: it builds both camera
 * builders and hangs the same render, preview, focus, face, audio, recording and event nodes on
 * each. It also stores the cameras, render managers and switch controller that almost every other
 * method dereferences. Lifecycle calls are forwarded to the controller, and preview, capture,
 * zoom, flash, ratio and recording calls pick the AR or regular path by asking it which camera is
 * available. Camera events come back through listener nodes into plain fields and LiveData for the
 * UI, and captured bitmaps reach whatever photoCallback holds at that moment.
 */
package com.elrovio.camera.xcamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.beautyplus.FpsTracker;
import com.elrovio.beautyplus.face.FaceUtil;
import com.elrovio.camera.SharedEngineHelper;
import com.elrovio.camera.aiengine.CameraFeature;
import com.elrovio.camera.newrender.renderproxy.ar.NoOpTouchListener;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.camera.xcamera.listener.NoOpCameraListener;
import com.elrovio.camera.xcamera.listener.NoOpCameraObserver;
import com.elrovio.camera.xcamera.util.ArPerformanceRecorder;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.MainThread2;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.arcore2.ArCoreHitTestProvider;
import com.renvozo.library.arcore2.ArCoreInfoProvider;
import com.renvozo.library.arcore.preview.ArCoreCameraPreview;
import com.renvozo.library.arcore.input.ArCoreRenderManager;
import com.renvozo.library.arswitch.ArCoreCameraSwitchController;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.basecamera.v2.CameraInfoImpl2;
import com.renvozo.library.camera.component.preview.PreviewManager;
import com.renvozo.library.camera.listeners.ZoomGestureHandler;
import com.renvozo.library.camera.focus2.FocusManager;
import com.renvozo.library.camera.audio.AudioProcessor;
import com.renvozo.library.camera.audio.BaseVideoRecorder;
import com.renvozo.library.camera.audio.VideoRecordInfo;
import com.renvozo.library.camera.audio.VideoRecorderHardware;
import com.renvozo.library.camera.focus.FaceFocusExposure;
import com.renvozo.library.camera.focus.ShakeFocusController;
import com.renvozo.library.camera.node.NodeProvider;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraEventObserver;
import com.renvozo.library.camera.node.impl.CameraLifecycleListener;
import com.renvozo.library.camera.statistics.MTCameraStatisticsManager;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.camera.statistics.fps.FpsStatisticsData;
import com.renvozo.library.camera.util.CameraUtils2;
import com.renvozo.library.imagereader.ParallelDetector.ResultHolder;
import com.renvozo.library.render.controller.PreviewController;
import com.renvozo.library.preview.pipeline.SimpleCaptureCallback;
import com.renvozo.library.renderarch.arch.input.camerainput.DisplayCameraRenderManager;
import com.renvozo.library.renderarch.arch.input.camerainput.RenderFpsManager;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.provider.ResSTRING;

import app.device.DeviceModels;
import app.settings.CameraConfig2;
import app.core.context.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Map;

/**
 * Base view model for the camera screen. State reaches the UI through LiveData fields, while plain
 * fields such as orientation, zoomLevel, cameraInfo and arCoreInfo mirror the latest camera
 * callbacks. Subclasses extend it through configureCameraBuilders, onTrackingChanged and the
 * protected takePhoto.
 */
public class BaseBpCameraViewModel extends BaseVm {
    /**
     * Capture-state codes written to captureStateLiveData. Busy is set only when takePhoto builds
     * its own callback, and idle is posted from that callback's onFrameReady. A caller-supplied
     * callback neither sets nor clears the state.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_BUSY = 1;
    /**
     * Gives callers the two capture-state codes through getIdleState and getBusyState. The
     * built-in photo callback uses it to post the idle code.
     */
    public static final StateCodes COMPANION = new StateCodes(null);
    /**
     * 拍照状态，忙，闲
     */
    @NonNull
    private final MutableLiveData<Integer> captureStateLiveData = new MutableLiveData<>();
    /**
     * Receives the input-side value from the render fps manager, but only while
     * AppTools.isTestFeatureDisabled() returns true.
     */
    @NonNull
    private final MutableLiveData<Long> frameTimeLiveData = new MutableLiveData<>();
    /**
     * Receives the output-side fps value from the render fps manager, under the same
     * AppTools.isTestFeatureDisabled() condition.
     */
    @NonNull
    private final MutableLiveData<Long> fpsLiveData = new MutableLiveData<>();

    /**
     * Gets every output fps sample, cast to int, whatever the test flag says, so AR performance is
     * recorded in every build.
     */
    @NonNull
    private final ArPerformanceRecorder arPerformanceRecorder = new ArPerformanceRecorder();
    /**
     * Holds the preview-size and device-level text built in onPreviewSizeChanged. It is exposed
     * through getCameraInfoLiveData.
     */
    @NonNull
    private final MutableLiveData<String> cameraDebugLiveData = new MutableLiveData<>();
    /**
     * Holds the "CameraApi" label that CameraOpenListener posts when the regular camera opens.
     */
    @NonNull
    private final MutableLiveData<String> cameraApiLiveData = new MutableLiveData<>();
    /**
     * orientation and cameraId info
     */
    private int zoomLevel;
    /**
     * The last snapped angle: 0, 90, 180 or 270. It starts at 0 and is kept as is when the sensor
     * reading falls between the bands.
     */
    private int orientation;
    /**
     * Posted only when the snapped angle differs from its current value, so observers are not
     * woken for repeated readings in the same band.
     */
    @NonNull
    private final MutableLiveData<Integer> orientationLiveData = new MutableLiveData<>();
    /**
     * Receives the facing string from either camera's open callback, or null when the info or
     * provider is null.
     */
    @NonNull
    private final MutableLiveData<String> cameraIdLiveData = new MutableLiveData<>();

    /**
     * Replaced on every regular-camera open. Until the first open it is null, so the preview size
     * getters return 0 and isPreviewing, isVideoModeActive and isCameraInfoReady return false.
     */
    @Nullable
    private MTCamera.CameraInfo cameraInfo;
    /**
     * Set from the AR camera's open callback. It stays null until the AR camera has opened.
     */
    @Nullable
    private ArCoreCamera.CameraProvider arCoreInfo;

    /**
     * Told TRUE on record start and FALSE on record error or finish. It is stored with a wildcard
     * type and narrowed by an unchecked cast in its getter.
     */
    @Nullable
    private Function1<? super Boolean, Unit> recordingStateCallback;
    /**
     * Read only once, inside initCamera, to add extra nodes to both builders. Setting it after
     * initCamera has no effect on the built cameras.
     */
    private Function2<? super MTCamera.Builder, ? super ArCoreCamera.Builder, Unit> cameraAddNodeCallback;
    /**
     * Receives start, progress, stop and finished-video events from VideoRecordCallback.
     */
    @Nullable
    private VideoRecordListener recordCallback;
    /**
     * Second boolean recording listener. notifyRecordState invokes it after recordingStateCallback
     * in each recorder event.
     */
    @Nullable
    private Function1<? super Boolean, Unit> recordStateListener;
    /**
     * 闪光灯模式和前后置摄像头信息
     */
    @NonNull
    private final CameraParams cameraSettings = new CameraParams(
            "off",
            CameraConfig2.getPictureRatioType(AppContext.getContext()),
            CameraConfig2.getCameraId(AppContext.getContext()),
            CameraConfig2.getArCoreCameraId(AppContext.getContext()),
            0, 0, 0,
            96, null
    );
    /**
     * One dispatcher registered on both builders in configureCameraBuilders. The camera observer,
     * sensor listener and AR listener added to it there get their events through it.
     */
    @NonNull
    private final CameraNodeDispatcher cameraEventListener = new CameraNodeDispatcher();
    /**
     * Starts from the saved ratio in CameraConfig2. setPictureRatio changes it only after the
     * camera accepts the new preview params.
     */
    @NonNull
    private final MutableLiveData<Integer> pictureRatioLiveData = new MutableLiveData<>(CameraConfig2.getPictureRatioType(AppContext.getContext()));
    /**
     * Has no initial value. It is set only after the camera accepts a new mode in setFlashMode.
     */
    @NonNull
    private final MutableLiveData<String> flashModeLiveData = new MutableLiveData<>();
    /**
     * camera and cameraConfig
     */
    private XCamera cameraConfig;
    /**
     * Plugin holding the same cameraSettings object for the AR builder's hooks, just as the
     * XCamera config does for the regular builder. Both cameras therefore read one shared
     * parameter set.
     */
    private CameraParamsPlugin arCoreCameraConfig;

    /**
     * The regular camera, built last in initCamera and null before then. setZoom, setPictureRatio,
     * setFlashMode and canTakePhoto dereference it.
     */
    private MTCamera camera;
    /**
     * The AR camera, built in initCamera before the regular one. switchCamera uses it when AR is
     * available.
     */
    private ArCoreCamera arCoreCamera;

    /**
     * 拍照中
     */
    @NonNull
    private final MutableLiveData<CaptureState> takeScreenShotLiveData = new MutableLiveData<>();
    /**
     * Receives the FaceFrameData produced by the built-in photo callback.
     */
    @NonNull
    private final MutableLiveData<FaceFrameData> captureResultLiveData = new MutableLiveData<>();
    /**
     * Receives the storage-permission tip when canTakePhoto finds the read permission missing.
     */
    @NonNull
    private final MutableLiveData<String> permissionTipLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> busyLiveData = new MutableLiveData<>();
    /**
     * Posted after every face result, with 0 when no face is found.
     */
    @NonNull
    private final MutableLiveData<Integer> faceCountLiveData = new MutableLiveData<>();
    /**
     * Not final: the setter may swap in another instance. The first-frame observer reads it
     * through the getter when the event fires, so the instance current at that moment receives
     * true.
     */
    @NonNull
    private MutableLiveData<Boolean> cameraReadyLiveData = new MutableLiveData<>();
    /**
     * One RectF mutated in place on every face result, in detection-image pixels. getFaceBounds
     * returns this same object, so holders see later updates.
     */
    @NonNull
    private final RectF faceBounds = new RectF();
    /**
     * camera and preview and eglEngine
     */
    private PreviewManager yuvView;
    /**
     * Created in createPreviewView. It serves regular-camera capture, pause and resume, and is
     * told not to skip the first frame when recording or capturing starts.
     */
    private DisplayCameraRenderManager cameraRenderManager;
    /**
     * Exists only when DeviceModels.isFeatureEnabled() returned true during initCamera. Otherwise
     * it stays null and the start and stop recording calls do nothing.
     */
    private BaseVideoRecorder videoRecorder;
    /**
     * Built in createPreviewView with time collecting on. Its listeners feed the fps LiveData, the
     * fps trackers and arPerformanceRecorder.
     */
    private RenderFpsManager renderFpsManager;
    /**
     * The shared engine from SharedEngineHelper. Both render managers are configured with it, so
     * it must be set before createPreviewView runs.
     */
    private PreviewController lifecycleEglEngine;
    /**
     * The CameraOpenListener node, kept so setZoomEnabled can toggle pinch zoom after initCamera.
     */
    private CameraOpenListener cameraZoomer;

    /**
     * AR preview on the same layout id as the regular preview. startPreview and stopPreview use it
     * while the AR camera is available.
     */
    private ArCoreCameraPreview arCoreCameraPreviewManager;
    /**
     * AR render manager. It handles AR capture, pause and resume, and forwards bitmaps to
     * photoCallback.
     */
    private ArCoreRenderManager arCoreCameraRenderManager;
    /**
     * Created in initCamera. Every lifecycle forward and every mode check goes through it, so
     * calling those methods before initCamera dereferences null.
     */
    private ArCoreCameraSwitchController arCoreCameraSwitchController;

    /**
     * Hit-test provider shared by the AR info provider and the AR touch listener.
     */
    private ArCoreHitTestProvider arCoreInfoHitTestProvider;

    /**
     * Target for captured and preview bitmaps from both render managers. takePhoto replaces it on
     * each shot; while it is null, bitmaps go only to the base class handlers.
     */
    private SimpleCaptureCallback photoCallback;

    /**
     * camera statistics
     */
    private MTCameraStatisticsManager cameraStatisticsManager;
    /**
     * Set in onDestroy only when the libraries are loaded, and cleared by onCreateCamera.
     * takePhoto does nothing while it is true.
     */
    private boolean destroyed;

    public BaseBpCameraViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Needs initCamera to have run, because it dereferences the switch controller. It clears the
     * destroyed flag so takePhoto works again, and sets a fixed scene name on the beauty filter
     * manager.
     */
    public final void onCreateCamera(@Nullable Bundle bundle) {
        destroyed = false;
        arCoreCameraSwitchController.onCreate(bundle);
        NewBeautyFilterManager.Companion.getInstance().setScene("自拍");
        // Reports creation to CameraLaunchHelper after the controller has seen the bundle.
        CameraLaunchHelper.onCameraCreate();
    }

    public void onPauseCamera() {
        // Pause, stop and destroy are forwarded only when AppTools.isSoLoaded() returns true.
        // Create, start and resume are forwarded unconditionally.
        if (AppTools.isSoLoaded()) {
            arCoreCameraSwitchController.onPause();
        }
    }

    /**
     * Forwards permission results so the controller can finish the requests it made itself.
     */
    public final void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        arCoreCameraSwitchController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Lets the controller add its state to the bundle that onCreateCamera later hands back to it.
     */
    public final void saveCameraState(@NonNull Bundle outState) {
        arCoreCameraSwitchController.onSaveInstanceState(outState);
    }

    public void onStartCamera() {
        arCoreCameraSwitchController.onStart();
    }

    /**
     * Stops the shared engine and then starts it again, so the engine is running when this
     * returns.
     */
    public final void releaseEglEngine() {
        lifecycleEglEngine.stopEngine();
        lifecycleEglEngine.startEngine();
    }

    /**
     * Reads the AR camera id while AR state is active and the regular camera id otherwise, and
     * treats 1 as front. Both ids start from CameraConfig2 and change only in switchCamera.
     */
    public final boolean isFrontFacing() {
        return arCoreCameraSwitchController.isArCoreStateActive() ? cameraSettings.getArCoreFaceId() == 1 : cameraSettings.getCameraId() == 1;
    }

    public final boolean isCameraInfoReady() {
        return cameraInfo != null && cameraInfo.isReady();
    }

    /**
     * Builds a hardware recorder whose events go to a new VideoRecordCallback. That callback
     * forwards them to recordCallback and both boolean listeners.
     */
    private BaseVideoRecorder createVideoRecorder() {
        VideoRecorderHardware.Builder builder = new VideoRecorderHardware.Builder();
        builder.setCallback(new VideoRecordCallback());
        BaseVideoRecorder videoRecorder = builder.build();
        return videoRecorder;
    }

    @SuppressLint("RestrictedApi")
    private PreviewManager createPreviewView(Activity activity, int layoutId) {
        RenderFpsManager.RenderFpsManagerBuilder fpsConfigBuilder = new RenderFpsManager.RenderFpsManagerBuilder();
        // Output samples always go to the output tracker and to arPerformanceRecorder. They reach
        // fpsLiveData only while the test-feature check returns true.
        fpsConfigBuilder.setOutputListener((fps, analysis) -> {
            if (AppTools.isTestFeatureDisabled()) {
                fpsLiveData.postValue(fps);
            }
            FpsTracker.Companion.getOutputTracker().addSample((int) fps);
            arPerformanceRecorder.addSample((int) fps);
        }).setInputListener((fps, analysis) -> {
            if (AppTools.isTestFeatureDisabled()) {
                frameTimeLiveData.postValue(fps);
            }
            FpsTracker.Companion.getInputTracker().addSample((int) fps);
        });
        renderFpsManager = fpsConfigBuilder.setTimeCollecting(true).build();
        DisplayCameraRenderManager.CameraRenderManagerBuilder builder = new DisplayCameraRenderManager.CameraRenderManagerBuilder();
        builder.setFpsManager(renderFpsManager).setEglCoreConfig(lifecycleEglEngine);
        // A fixed adapter passes each captured or preview bitmap to whatever photoCallback holds
        // at that moment. This lets takePhoto swap callbacks without rebuilding the render
        // manager.
        cameraRenderManager = builder.setPreviewInfoManager(new SimpleCaptureCallback() {
            @Override
            public void onBitmapCaptured(@Nullable Bitmap bitmap, int facing, @Nullable ResultHolder resultHolder) {
                // The base handler runs first, then the current photoCallback if one is set.
                super.onBitmapCaptured(bitmap, facing, resultHolder);
                SimpleCaptureCallback callback = getPhotoCallbackOf(BaseBpCameraViewModel.this);
                if (callback != null) {
                    callback.onBitmapCaptured(bitmap, facing, resultHolder);
                }
            }

            @Override
            public void onBitmapPreview(@Nullable Bitmap bitmap, int facing, @Nullable ResultHolder resultHolder) {
                super.onBitmapPreview(bitmap, facing, resultHolder);
                SimpleCaptureCallback callback = getPhotoCallbackOf(BaseBpCameraViewModel.this);
                if (callback != null) {
                    callback.onBitmapPreview(bitmap, facing, resultHolder);
                }
            }
        }).createRenderManager();
        PreviewManager.ManagerBuilder previewBuilder = new PreviewManager.ManagerBuilder(activity, layoutId, cameraRenderManager);
        return previewBuilder.build();
    }

    public final int getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Only records the value. onZoomChanged calls it, and neither camera is touched.
     */
    public final void setZoomLevel(int level) {
        zoomLevel = level;
    }

    public final int getOrientation() {
        return orientation;
    }

    public final void setOrientation(int value) {
        orientation = value;
    }

    /**
     * Applies zoom to the regular camera and records it in cameraSettings. It does not change
     * zoomLevel, which follows onZoomChanged.
     */
    public final void setZoom(int zoomLevel) {
        camera.setZoom(zoomLevel);
        cameraSettings.setZoom(zoomLevel);
    }

    /**
     * Storage read permission is checked first: any nonzero result posts the storage tip and
     * returns false. After that, the AR camera being available is enough; otherwise the regular
     * camera must be open and not busy.
     */
    public final boolean canTakePhoto() {
        if (PermissionUtil.checkPermission(getApplication(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            permissionTipLiveData.postValue(ResourceUtil.getString(ResSTRING.storage_permission_tip));
            return false;
        }
        return arCoreCameraSwitchController.isArCoreCameraAvailable() || (camera.isCameraOpened() && !camera.isCameraBusy());
    }

    public final void setCameraReadyLiveData(@NonNull MutableLiveData<Boolean> liveData) {
        cameraReadyLiveData = liveData;
    }

    /**
     * Switches to the AR core camera when {@code bool} is true, otherwise to the normal camera.
     */
    protected final boolean switchCameraMode(boolean bool) {
        // Asking for AR while AR is already available returns false without calling the
        // controller. Any other request returns the controller's result from switchToArCoreCamera
        // (bool true) or switchToNormalCamera (bool false).
        return bool && arCoreCameraSwitchController.isArCoreCameraAvailable() ? false : (bool ? arCoreCameraSwitchController.switchToArCoreCamera() : arCoreCameraSwitchController.switchToNormalCamera());
    }

    /**
     * Called from the AR open listener with the provider of the session just opened.
     */
    protected final void setArCoreInfo(@Nullable ArCoreCamera.CameraProvider cameraProvider) {
        arCoreInfo = cameraProvider;
    }

    @Nullable
    public final ArCoreCamera.CameraProvider getArCoreInfo() {
        return arCoreInfo;
    }

    @Nullable
    protected final ArCoreCamera.CameraProvider getArCoreInfoSnapshot() {
        return arCoreInfo;
    }

    @Nullable
    protected final MTCamera.CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Returns 0 until the regular camera has opened, so callers must allow for a zero size.
     */
    public int getPreviewWidth() {
        return cameraInfo != null ? cameraInfo.getPreviewWidth() : 0;
    }

    public int getPreviewHeight() {
        return cameraInfo != null ? cameraInfo.getPreviewHeight() : 0;
    }

    /**
     * Called from the camera observer on every open, so the stored info always belongs to the most
     * recent open.
     */
    protected final void setCameraInfo(@Nullable MTCamera.CameraInfo cameraInfo2) {
        cameraInfo = cameraInfo2;
    }

    /**
     * destroyed is set only inside the isSoLoaded branch, so takePhoto is blocked after destroy
     * only when the libraries were loaded.
     */
    public void onDestroy() {
        if (AppTools.isSoLoaded()) {
            destroyed = true;
            arCoreCameraSwitchController.onDestroy();
        }
    }

    public final boolean isVideoModeActive() {
        return cameraInfo != null && cameraInfo.isVideoMode();
    }

    /**
     * The controller resumes first, then startPreview resumes whichever preview belongs to the
     * camera now available.
     */
    public void onResume() {
        arCoreCameraSwitchController.onResume();
        startPreview();
    }

    public final void onStop() {
        if (AppTools.isSoLoaded()) {
            arCoreCameraSwitchController.onStop();
        }
    }

    @NonNull
    protected final ArCoreCameraSwitchController getArCoreCameraSwitchController() {
        return arCoreCameraSwitchController;
    }

    /**
     * Pauses the renderer for the active mode. On the back camera it then re-sends the stored
     * flash mode when that mode is not "off". This matters because the built-in photo callback
     * turns only the camera's flash off, leaving cameraSettings unchanged.
     */
    public void pausePreview() {
        if (arCoreCameraSwitchController.isArCoreStateActive()) {
            arCoreCameraRenderManager.getArCoreRenderer().pause();
        } else {
            cameraRenderManager.getDisplayRenderer().pause();
        }
        // Only the back camera gets its flash re-sent; front-facing cameras skip this step.
        if (!isFrontFacing() && !Intrinsics.areEqual("off", cameraSettings.getFlashMode())) {
            setCameraFlashMode(cameraSettings.getFlashMode());
        }
    }

    /**
     * Resumes only the renderer for the active mode. Preview managers are resumed separately by
     * startPreview.
     */
    public void resumeRender() {
        if (arCoreCameraSwitchController.isArCoreStateActive()) {
            arCoreCameraRenderManager.getArCoreRenderer().resume();
        } else {
            cameraRenderManager.getDisplayRenderer().resume();
        }
    }

    /**
     * Changes the camera's flash directly. Unlike setFlashMode, it updates neither cameraSettings
     * nor flashModeLiveData.
     */
    private void setCameraFlashMode(String str) {
        this.camera.setFlashMode(str);
    }

    /**
     * Prefers the AR preview when the AR camera is available, otherwise the regular preview. If
     * neither camera is available it only logs.
     */
    public final void startPreview() {
        if (arCoreCameraSwitchController.isArCoreCameraAvailable()) {
            arCoreCameraPreviewManager.resumeRendering();
        } else if (arCoreCameraSwitchController.isNormalCameraAvailable()) {
            yuvView.resumeRendering();
        } else {
            Debug.logError("startPreview error,no camera is active");
        }
    }

    /**
     * Uses the same order as startPreview, pausing rendering instead of resuming it.
     */
    public final void stopPreview() {
        if (arCoreCameraSwitchController.isArCoreCameraAvailable()) {
            arCoreCameraPreviewManager.pauseRendering();
        } else if (arCoreCameraSwitchController.isNormalCameraAvailable()) {
            yuvView.pauseRendering();
        } else {
            Debug.logError("stopPreview error,no camera is active");
        }
    }

    /**
     * Does nothing when no recorder was built. str is handed to RecordParams. Size precedence: AR
     * mode sets size and bitrate to 0; otherwise a positive width and height are used as given,
     * for example 720x1280. When neither applies, the size is left unset except on one device
     * model, where a 640x480 or 1920x1080 picture size both become 720x960.
     */
    public final void startVideoRecording(int width, int height, @BaseVideoRecorder.OrientationRange int videoOrientation, @NonNull String str) {
        BaseVideoRecorder baseVideoRecorder = videoRecorder;
        if (baseVideoRecorder != null) {
            BaseVideoRecorder.RecordParams recordParams = new BaseVideoRecorder.RecordParams(str);
            recordParams.setMaxOutputDuration(185_000L);
            recordParams.setMuteWhenAudioDenied(true);
            recordParams.setRecordAudio(true);
            recordParams.setOrientation(videoOrientation);
            // True only for the front camera when CameraUtils2.hasCameraFeature returns false,
            // which turns auto-mirror off. The back camera gives false here, so auto-mirror stays
            // on.
            boolean isOpenCameraMirror = isFrontFacing() && !CameraUtils2.hasCameraFeature(getApplication());
            recordParams.setVideoBitrate(4000000);
            recordParams.setAutoMirror(!isOpenCameraMirror);
            recordParams.setRendererCount(-1);
            // AR mode overrides both the size and the bitrate of 4000000 set above with 0,
            // whatever width and height were passed.
            if (arCoreCameraSwitchController.isArCoreCameraAvailable()) {
                recordParams.setVideoSize(0, 0);
                recordParams.setVideoBitrate(0);
            } else if (width > 0 && height > 0) {
                recordParams.setVideoSize(width, height);
            } else {
                // The model name is compared ignoring case, and only when the config reports a
                // picture size.
                if (cameraConfig.getPictureSize() != null && StringsKt.equals("XT1053", Build.MODEL, true)) {
                    if (cameraConfig.getPictureSize().width == 640 && cameraConfig.getPictureSize().height == 480) {
                        recordParams.setVideoSize(720, 960);
                    } else if (cameraConfig.getPictureSize().width == 1920 && cameraConfig.getPictureSize().height == 1080) {
                        recordParams.setVideoSize(720, 960);
                    }
                }
            }
            baseVideoRecorder.startRecord2(recordParams);
        }
    }

    public final void setRecordCallback(@Nullable VideoRecordListener videoRecordListener) {
        recordCallback = videoRecordListener;
    }

    /**
     * Without a recorder this does nothing. Finish and error are reported later through
     * VideoRecordCallback, not here.
     */
    public final void stopVideoRecording() {
        BaseVideoRecorder baseVideoRecorder = videoRecorder;
        if (baseVideoRecorder != null) {
            baseVideoRecorder.stopRecord2();
        }
    }

    /**
     * Switches the AR camera when it is available. Otherwise it starts the APM switch tracker and
     * then switches the regular camera.
     */
    public final boolean switchCamera() {
        boolean startSwitch;
        if (arCoreCameraSwitchController.isArCoreCameraAvailable()) {
            startSwitch = arCoreCamera.switchCamera();
        } else {
            ApmEventReporter.getInstance().getSwitchCameraTracker().start();
            startSwitch = camera.switchCamera();
        }
        if (startSwitch) {
            // isFrontFacing still reads the old id at this point, so the stored value is the new
            // side. A back camera (id 0) writes 1, and a front camera writes 0.
            int cameraId = !isFrontFacing() ? 1 : 0;
            // The new id goes to CameraConfig2 and cameraSettings for the mode whose state is
            // active, so AR and regular cameras keep separate saved sides.
            if (arCoreCameraSwitchController.isArCoreStateActive()) {
                CameraConfig2.setArCoreCameraId(getApplication(), cameraId);
                cameraSettings.setArCoreFaceId(cameraId);
            } else {
                CameraConfig2.setCameraId(getApplication(), cameraId);
                cameraSettings.setCameraId(cameraId);
            }
        }
        return startSwitch;
    }

    /**
     * cameraSettings rewrites the camera's preview params for the ratio, and the params are handed
     * back to the camera. Only when the camera accepts them do cameraSettings and
     * pictureRatioLiveData change, so a rejected ratio leaves both at the old value. setValue
     * means this must run on the main thread.
     */
    public final boolean setPictureRatio(int pictureRatio) {
        boolean z = false;
        MTCamera.PreviewParams previewParams = this.camera.getPreviewParams();
        cameraSettings.applyCaptureMode(previewParams, pictureRatio);
        if (this.camera.setPreviewParams(previewParams)) {
            cameraSettings.setPictureRatio(pictureRatio);
            pictureRatioLiveData.setValue(pictureRatio);
            z = true;
        }
        return z;
    }

    /**
     * Always returns the argument, so acceptance cannot be read from the result. The stored mode
     * and flashModeLiveData change only when the camera accepts the mode, and setValue requires
     * the main thread.
     */
    @NonNull
    public final String setFlashMode(@NonNull String str) {
        boolean a = this.camera.setFlashMode(str);
        if (a) {
            cameraSettings.setFlashMode(str);
            flashModeLiveData.setValue(str);
        }
        return str;
    }

    public final boolean isPreviewing() {
        return cameraInfo != null && cameraInfo.isPreviewing();
    }

    /**
     * Must be set before initCamera, which is the only place the callback is invoked.
     */
    public final void setCameraAddNodeCallback(@NonNull Function2<? super MTCamera.Builder, ? super ArCoreCamera.Builder, Unit> function22) {
        this.cameraAddNodeCallback = function22;
    }

    public final void setRecordingStateCallback(@Nullable Function1<? super Boolean, Unit> function1) {
        recordingStateCallback = function1;
    }

    @NonNull
    public final MutableLiveData<Integer> getCaptureStateLiveData() {
        return captureStateLiveData;
    }

    @NonNull
    public final MutableLiveData<Long> getFrameTimeLiveData() {
        return frameTimeLiveData;
    }

    @NonNull
    public final MutableLiveData<Long> getFpsLiveData() {
        return fpsLiveData;
    }

    @NonNull
    public final ArPerformanceRecorder getPerformanceRecorder() {
        return arPerformanceRecorder;
    }

    @NonNull
    public final MutableLiveData<String> getCameraInfoLiveData() {
        return cameraDebugLiveData;
    }

    @NonNull
    public final MutableLiveData<String> getCameraApiLiveData() {
        return cameraApiLiveData;
    }

    @NonNull
    public final MutableLiveData<Integer> getOrientationLiveData() {
        return orientationLiveData;
    }

    @NonNull
    public final MutableLiveData<String> getCameraIdLiveData() {
        return cameraIdLiveData;
    }

    /**
     * The cast narrows the stored wildcard type so callers can invoke it with a Boolean.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public final Function1<Boolean, Unit> getRecordingStateCallback() {
        return (Function1<Boolean, Unit>) recordingStateCallback;
    }

    @Nullable
    public final VideoRecordListener getRecordCallback() {
        return recordCallback;
    }

    /**
     * The shared parameter object. It starts with flash "off" and the picture ratio, camera id and
     * AR camera id read from CameraConfig2. switchCamera, setPictureRatio, setFlashMode, setZoom
     * and the face callback keep it current, and both camera configs read it.
     */
    @NonNull
    public final CameraParams getCameraSettings() {
        return cameraSettings;
    }

    /**
     * Subclasses can add their own observers here, next to those registered in
     * configureCameraBuilders.
     */
    @NonNull
    public final CameraNodeDispatcher getCameraEventListener() {
        return cameraEventListener;
    }

    @NonNull
    public final MutableLiveData<Integer> getPictureRatioLiveData() {
        return pictureRatioLiveData;
    }

    @NonNull
    public final MutableLiveData<String> getFlashModeLiveData() {
        return flashModeLiveData;
    }

    @NonNull
    public final MutableLiveData<CaptureState> getTakeScreenShotLiveData() {
        return takeScreenShotLiveData;
    }

    @NonNull
    public final MutableLiveData<FaceFrameData> getCaptureResultLiveData() {
        return captureResultLiveData;
    }

    @NonNull
    public final MutableLiveData<String> getPermissionTipLiveData() {
        return permissionTipLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getBusyLiveData() {
        return busyLiveData;
    }

    @NonNull
    public final MutableLiveData<Integer> getFaceCountLiveData() {
        return faceCountLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getCameraReadyLiveData() {
        return cameraReadyLiveData;
    }

    /**
     * Returns the live instance that the face callback overwrites, not a snapshot.
     */
    @NonNull
    public final RectF getFaceBounds() {
        return faceBounds;
    }

    /**
     * Must run before onCreateCamera and before anything that touches the cameras, controller or
     * render managers. The steps are ordered: the engine is fetched before createPreviewView uses
     * it, and cameraRenderManager is added right after that call creates it. Configs and the
     * controller's listeners are attached before cameraAddNodeCallback. The AR camera is built
     * before the statistics node, and the regular camera is built last.
     */
    public final void initCamera(@NonNull Activity activity, int focusType, int layoutId) {
        ViewUtils.log("initCamera", "CoverContainer");
        // The engine is initialized and fetched before any render manager is built, because both
        // render managers are configured with it.
        SharedEngineHelper.initEngine();
        PreviewController lifecycleEglEngine = SharedEngineHelper.getEngine();
        this.lifecycleEglEngine = lifecycleEglEngine;
        // A new controller is created on every call, replacing any earlier one along with the
        // state it held.
        arCoreCameraSwitchController = new ArCoreCameraSwitchController(AppContext.getContext(), false);
        MTCamera.Builder cameraBuilder = new MTCamera.Builder(activity);
        ArCoreCamera.Builder arCoreCameraBuilder = new ArCoreCamera.Builder(activity);
        // With auto open off, building the regular camera does not open it by itself.
        cameraBuilder.setAutoOpen(false);
        // One hit-test provider is shared by the info provider and the touch listener on the AR
        // builder.
        ArCoreHitTestProvider build = new ArCoreHitTestProvider.HitTestProviderFactory().create();
        arCoreInfoHitTestProvider = build;
        NodeProvider arCoreInfoProvider = new ArCoreInfoProvider();
        arCoreInfoProvider.addProvider(build);
        arCoreCameraBuilder.addCallback(arCoreInfoProvider);
        arCoreCameraBuilder.addCallback(new NoOpTouchListener(build));
        // The same state-callback instance is registered on both builders.
        CameraStateCallback cameraStateCallback = new CameraStateCallback();
        cameraBuilder.addNode(cameraStateCallback);
        arCoreCameraBuilder.addCallback(cameraStateCallback);
        // The open listener is also the zoom gesture handler, kept for setZoomEnabled.
        CameraOpenListener cameraOpenListener = new CameraOpenListener();
        cameraZoomer = cameraOpenListener;
        cameraBuilder.addNode(cameraOpenListener);
        PreviewManager createPreviewView = createPreviewView(activity, layoutId);
        yuvView = createPreviewView;
        // Preview manager and render manager are added as a pair, both from createPreviewView.
        cameraBuilder.addNode(createPreviewView);
        cameraBuilder.addNode(cameraRenderManager);
        // AR render manager on the same shared engine in AR mode, with the same forwarding adapter
        // as the regular one, so photoCallback receives bitmaps from either mode.
        ArCoreRenderManager rendererManager = ((ArCoreRenderManager.Builder) new ArCoreRenderManager.Builder()
                .setEglCoreConfig(lifecycleEglEngine))
                .setArCoreMode(true)
                .setPreviewInfoManager(new SimpleCaptureCallback() {
                    @Override
                    public void onBitmapCaptured(@Nullable Bitmap bitmap, int facing, @Nullable ResultHolder resultHolder) {
                        super.onBitmapCaptured(bitmap, facing, resultHolder);
                        SimpleCaptureCallback callback = getPhotoCallbackOf(BaseBpCameraViewModel.this);
                        if (callback != null) {
                            callback.onBitmapCaptured(bitmap, facing, resultHolder);
                        }
                    }

                    @Override
                    public void onBitmapPreview(@Nullable Bitmap bitmap, int facing, @Nullable ResultHolder resultHolder) {
                        super.onBitmapPreview(bitmap, facing, resultHolder);
                        SimpleCaptureCallback callback = getPhotoCallbackOf(BaseBpCameraViewModel.this);
                        if (callback != null) {
                            callback.onBitmapPreview(bitmap, facing, resultHolder);
                        }
                    }
                }).create();
        arCoreCameraRenderManager = rendererManager;
        // The AR preview uses the same layout id and is driven by the AR render manager.
        ArCoreCameraPreview build2 = new ArCoreCameraPreview.Builder(
                activity,
                layoutId,
                rendererManager
        ).create();
        arCoreCameraPreviewManager = build2;
        arCoreCameraBuilder.addCallback(arCoreCameraRenderManager);
        arCoreCameraBuilder.addCallback(this.arCoreCameraPreviewManager);
        // With focusType 0, neither focus nodes nor the face-result feature are registered, so
        // faceCount, gender and faceBounds are never updated.
        if (focusType != 0) {
            initFocusManager(cameraBuilder, arCoreCameraBuilder, focusType);
        }
        // Audio processor and recorder exist only when the feature check passes. The recorder
        // takes the processor as its source, and both are added to both builders.
        if (DeviceModels.isFeatureEnabled()) {
            AudioProcessor create = new AudioProcessor.Builder().build();
            BaseVideoRecorder createVideoRecorder = createVideoRecorder();
            createVideoRecorder.setSource(create);
            cameraBuilder.addNode(create);
            cameraBuilder.addNode(createVideoRecorder);
            arCoreCameraBuilder.addCallback(create);
            arCoreCameraBuilder.addCallback(createVideoRecorder);
            videoRecorder = createVideoRecorder;
        }
        // Overridable hook that registers the event dispatcher and its observers.
        configureCameraBuilders(cameraBuilder, arCoreCameraBuilder);
        // Regular camera config. Its only added behaviour is the preview-size debug text.
        XCamera build3 = new XCamera() {
            @Override
            public void onPreviewSizeChanged(@Nullable MTCamera.PictureInfo pictureInfo, @Nullable MTCamera.PictureInfo pictureInfo2) {
                // Runs only when the test-feature check returns true and both sizes are present.
                // The second argument is labelled as the camera size and the first as the real
                // size.
                if (AppTools.isTestFeatureDisabled() && pictureInfo != null && pictureInfo2 != null) {
                    MutableLiveData<String> debugLiveData = getCameraInfoLiveData();
                    StringBuilder sb = new StringBuilder();
                    sb.append("相机尺寸:").append(pictureInfo2.width).append("x").append(pictureInfo2.height).append("\n");
                    sb.append("真实尺寸:").append(pictureInfo.width).append("x").append(pictureInfo.height).append("\n");
                    sb.append("机型等级:").append(DeviceLevel.getDeviceLevelName()).append("(").append(DeviceLevel.strategyName).append(")");
                    debugLiveData.postValue(sb.toString());
                }
            }
        };
        // The config receives the regular render manager as input and the shared cameraSettings.
        build3.setCameraInput(cameraRenderManager);
        build3.setCameraParams(cameraSettings);
        cameraConfig = build3;
        CameraParamsPlugin cameraParamsPlugin = new CameraParamsPlugin();
        cameraParamsPlugin.setCameraParams(cameraSettings);
        arCoreCameraConfig = cameraParamsPlugin;
        cameraBuilder.setCameraConfig(cameraConfig);
        arCoreCameraBuilder.setHooks(arCoreCameraConfig);
        // The controller's listeners go on each camera so it can follow both cameras' states.
        ArCoreCameraSwitchController arCoreCameraSwitchController = this.arCoreCameraSwitchController;
        cameraBuilder.addNode(arCoreCameraSwitchController.getNormalListener());
        arCoreCameraBuilder.addCallback(arCoreCameraSwitchController.getArCoreListener());
        // Extra nodes from the callback come after every built-in node on both builders.
        Function2<? super MTCamera.Builder, ? super ArCoreCamera.Builder, Unit> function2 = this.cameraAddNodeCallback;
        if (function2 != null) {
            function2.invoke(cameraBuilder, arCoreCameraBuilder);
        }
        cameraBuilder.setDebugEnabled(AppTools.isTestFeatureDisabled());
        arCoreCameraBuilder.setSkipDialog(AppTools.isTestFeatureDisabled());
        cameraBuilder.setEnabled(true);
        arCoreCameraBuilder.setEnabled(true);
        // The AR camera is built before the statistics node is created, so only the regular camera
        // gets that node.
        ArCoreCamera build4 = arCoreCameraBuilder.build();
        arCoreCamera = build4;
        // Camera2 use follows the saved config.
        cameraBuilder.setCamera2Enabled(CameraConfig2.isCamera2Open());
        MTCameraStatisticsManager build5 = new MTCameraStatisticsManager.Builder().setFpsEnabled(true)
                .setStatisticsCore(new FpsStatisticsData())
                .setApmReporter(ApmEventReporter.getInstance())
                .build();
        cameraStatisticsManager = build5;
        cameraBuilder.addNode(build5);
        // From here on camera is non-null; every method that dereferences it depends on this line
        // having run.
        MTCamera build6 = cameraBuilder.build();
        camera = build6;
    }

    /**
     * Builds one focus manager with a 45 dp square area and wraps it in face focus and exposure
     * control and a shake focus controller that observe each other. All of these, plus a
     * face-result feature, are registered on both builders so focus works in either mode.
     */
    private void initFocusManager(MTCamera.Builder cameraBuilder, ArCoreCamera.Builder arCoreCameraBuilder, int focusType) {
        int dpToPxInt = DeviceUtils.dpToPxInt(45.0f);
        FocusManager.Builder builder = new FocusManager.Builder(dpToPxInt, dpToPxInt);
        builder.setFocusAction(focusType);
        builder.touchMode("FOCUS_ONLY", false);
        builder.setFaceMode("FOCUS_AND_METERING", true);
        FocusManager c = builder.build();
        // Face focus and exposure drives the focus manager. setBrightnessRange receives the bounds
        // 80 and 170.
        FaceFocusExposure faceFocusExposure = new FaceFocusExposure(c, new FunctionCallbackAdapter(FaceFocusExposureOne.INSTANCE));
        faceFocusExposure.setBrightnessRange(80, 170);
        // The shake controller is attached to the face focus object and is also set as its
        // listener, so each holds the other.
        ShakeFocusController shakeFocusController = new ShakeFocusController(AppContext.getContext());
        shakeFocusController.attach(faceFocusExposure);
        faceFocusExposure.setListener(shakeFocusController);
        cameraBuilder.addNode(shakeFocusController);
        arCoreCameraBuilder.addCallback(shakeFocusController);
        cameraBuilder.addNode(faceFocusExposure);
        arCoreCameraBuilder.addCallback(faceFocusExposure);
        cameraBuilder.addNode(c);
        arCoreCameraBuilder.addCallback(c);
        // Asks the engine for face data. Each result updates cameraSettings, faceBounds, face
        // focus and faceCountLiveData.
        CameraFeature cameraFeature = new CameraFeature() {
            @Override
            public boolean needFaceData() {
                return true;
            }

            @Override
            public void onFaceResult(@Nullable MTFaceResult mTFaceResult) {
                // Only the first face drives bounds and focus. Gender is set only when there is
                // exactly one face, and -1 is stored for several faces or none.
                if (mTFaceResult != null && mTFaceResult.faces != null && mTFaceResult.faces.length > 0) {
                    getCameraSettings().setFaceCount(mTFaceResult.faces.length);
                    if (mTFaceResult.faces.length > 1) {
                        getCameraSettings().setGender(-1);
                    } else {
                        getCameraSettings().setGender(FaceUtil.getGender(mTFaceResult.faces[0]));
                    }
                    // Worked example: normalized bounds 0.25, 0.1, 0.75, 0.6 on a 720x1280
                    // detection image become 180, 128, 540, 768.
                    RectF rectF = mTFaceResult.faces[0].faceBounds;
                    MTAiEngineSize mTAiEngineSize = mTFaceResult.size;
                    int i = mTAiEngineSize.width;
                    int i2 = mTAiEngineSize.height;
                    // face bounds come normalized, scale them to the detection image size
                    getFaceBounds().set(rectF.left * i, rectF.top * i2, rectF.right * i, rectF.bottom * i2);
                    // Focus gets the face count, the normalized rect and the scaled rect together.
                    faceFocusExposure.updateFaceFocus(mTFaceResult.faces.length, rectF, getFaceBounds());
                } else {
                    // No faces: count 0, gender -1, and focus is told there is no face region.
                    getCameraSettings().setFaceCount(0);
                    getCameraSettings().setGender(-1);
                    faceFocusExposure.updateFaceFocus(0, null, null);
                }
                // Posted on every result, so observers also see the drop to 0.
                getFaceCountLiveData().postValue(getCameraSettings().getFaceCount());
            }

            @Override
            @Nullable
            public NodeServer getNodesServer() {
                return null;
            }

            @Override
            public void setNodesServer(@Nullable NodeServer nodeServer) {
            }
        };
        cameraBuilder.addNode(cameraFeature);
        arCoreCameraBuilder.addCallback(cameraFeature);
    }

    /**
     * Subclass hook. It receives both TrackingState arguments exactly as the AR listener got them;
     * the base version does nothing.
     */
    public void onTrackingChanged(@Nullable TrackingState trackingState, @Nullable TrackingState trackingState2) {
    }

    /**
     * Registers the dispatcher on both builders and attaches the observers. An override that skips
     * this version loses the cameraInfo, camera id, ready, orientation, zoom and arCoreInfo
     * updates.
     */
    protected void configureCameraBuilders(@NonNull MTCamera.Builder cameraBuilder, @NonNull ArCoreCamera.Builder arCoreCameraBuilder) {
        cameraBuilder.addNode(this.cameraEventListener);
        arCoreCameraBuilder.addCallback(this.cameraEventListener);
        this.cameraEventListener.addCameraNode(new NoOpCameraObserver() {
            @Override
            public void onCameraOpened(@Nullable MTCamera mTCamera, @Nullable MTCamera.CameraInfo cameraInfo) {
                super.onCameraOpened(mTCamera, cameraInfo);
                setCameraInfo(cameraInfo);
                getCameraIdLiveData().postValue(cameraInfo != null ? cameraInfo.getFacing() : null);
                Map<String, String> map = new HashMap<>(4);
                map.put("camera_api", cameraInfo instanceof CameraInfoImpl2 ? "2" : "1");
                map.put("model", Build.MODEL);
                AnalyticsAgent2.logEventInternal("camera_api_use", map);
            }

            @Override
            public void onFirstFrameAvailable() {
                super.onFirstFrameAvailable();
                getCameraReadyLiveData().postValue(true);
            }

            @Override
            public void onCameraRestarted(@Nullable MTCamera.CameraInfo cameraInfo) {
                super.onCameraRestarted(cameraInfo);
                FpsTracker.Companion companion = FpsTracker.Companion;
                companion.getInputTracker().reset();
                companion.getOutputTracker().reset();
            }
        });
        cameraEventListener.addSensorListener(new CameraLifecycleListener() {
            @Override
            public void onOrientationChanged(int i) {
                // snap the sensor angle to the nearest right angle, keep the last one in between
                int oldOrientation;
                if (-15 <= i && 15 >= i) {
                    oldOrientation = 0;
                } else if (75 <= i && 105 >= i) {
                    oldOrientation = 90;
                } else if (165 <= i && 195 >= i) {
                    oldOrientation = 180;
                } else if (255 > i || 285 < i) {
                    oldOrientation = getOrientation();
                } else {
                    oldOrientation = 270;
                }
                setOrientation(oldOrientation);
                Integer value = orientationLiveData.getValue();
                // Compares with the LiveData's current value and posts only on a change.
                if ((value == null || value != oldOrientation)) {
                    orientationLiveData.postValue(oldOrientation);
                }
            }

            @Override
            public void onZoomChanged(int zoom) {
                setZoomLevel(zoom);
            }

            @Override
            @Nullable
            public NodeServer getNodesServer() {
                return null;
            }

            @Override
            public void setNodesServer(@Nullable NodeServer nodeServer) {
            }
        });
        cameraEventListener.addArNode(new NoOpCameraListener() {
            @Override
            public void onArCameraOpened(@Nullable ArCoreCamera arCoreCamera, @Nullable Session session, @Nullable ArCoreCamera.CameraProvider cameraProvider) {
                super.onArCameraOpened(arCoreCamera, session, cameraProvider);
                setArCoreInfo(cameraProvider);
                getCameraIdLiveData().postValue(cameraProvider != null ? cameraProvider.getFacing() : null);
            }

            @Override
            public void onTrackingStateChanged(@Nullable TrackingState trackingState, @Nullable TrackingState trackingState2) {
                super.onTrackingStateChanged(trackingState, trackingState2);
                onTrackingChanged(trackingState, trackingState2);
            }
        });
    }

    /**
     * Holder for the capture-state codes. The public constructor takes a marker and only delegates
     * to the private one.
     */
    public static final class StateCodes {
        private StateCodes() {
        }

        public StateCodes(DefaultConstructorMarker marker) {
            this();
        }

        public final int getIdleState() {
            return BaseBpCameraViewModel.getStateIdle();
        }

        public final int getBusyState() {
            return BaseBpCameraViewModel.getStateBusy();
        }
    }

    /**
     * Pinch-zoom handler registered as a node. On open it posts the API label when the test check
     * passes. On a zoom-capable back camera it calls setZoomRatio(0.0f).
     */
    public final class CameraOpenListener extends ZoomGestureHandler implements com.renvozo.library.camera.node.Node {
        @Override
        public void onCameraOpened(@Nullable MTCamera mTCamera, @Nullable MTCamera.CameraInfo cameraInfo) {
            super.onCameraOpened(mTCamera, cameraInfo);
            if (AppTools.isTestFeatureDisabled()) {
                getCameraApiLiveData().postValue(
                        new StringBuilder()
                                .append("CameraApi\t:\t")
                                .append((cameraInfo instanceof CameraInfoImpl2) ? "2" : "1")
                                .toString()
                );
            }
            // The facing is compared with a non-null literal, so cameraInfo is non-null when the
            // isZoomSupported call runs.
            if (Intrinsics.areEqual(cameraInfo != null ? cameraInfo.getFacing() : null, "BACK_FACING")
                    && cameraInfo.isZoomSupported()
                    && mTCamera != null
            ) {
                mTCamera.setZoomRatio(0.0f);
            }
        }
    }

    /**
     * Registered on both builders. All its event handlers have empty bodies, and getNodesServer
     * returns null.
     */
    public final class CameraStateCallback implements CameraEventObserver, com.renvozo.library.camera.node.Node {
        @Override
        @Nullable
        public NodeServer getNodesServer() {
            return null;
        }

        @Override
        public void setNodesServer(@Nullable NodeServer nodeServer) {
        }

        @Override
        public void onCameraStarted(@NonNull MTCamera mTCamera) {
        }

        @Override
        public void onCameraParamsChanged(@NonNull MTCamera mTCamera, @Nullable MTCamera.CameraState cameraState) {
        }

        @Override
        public void onCameraStopped(@NonNull MTCamera mTCamera) {
        }

        @Override
        public void onCameraReleased(@NonNull MTCamera mTCamera) {
        }
    }

    /**
     * Bridges recorder events to recordCallback and both boolean listeners. lastFrameTime keeps
     * the latest progress time so the finish event can report it.
     */
    public final class VideoRecordCallback implements BaseVideoRecorder.RecordCallback {
        private long lastFrameTime;

        /**
         * Each progress time replaces the last, so the finish event reports the final one.
         */
        @Override
        public void onProgress(long timeUpdate) {
            lastFrameTime = timeUpdate;
            VideoRecordListener videoRecordListener = getRecordCallback();
            if (videoRecordListener != null) {
                videoRecordListener.onVideoProgress(timeUpdate);
            }
        }

        /**
         * An error ends the recording for listeners: onVideoStop, then FALSE to both boolean
         * listeners.
         */
        @Override
        public void onRecordError(@Nullable String message) {
            VideoRecordListener videoRecordListener = getRecordCallback();
            if (videoRecordListener != null) {
                videoRecordListener.onVideoStop();
            }
            Function1<Boolean, Unit> recordStateCallback = getRecordingStateCallback();
            if (recordStateCallback != null) {
                recordStateCallback.invoke(Boolean.FALSE);
            }
            notifyRecordState(false);
        }

        /**
         * Reports only when a recorder exists: no recorder means no result and no FALSE. It passes
         * the preview width and height, the last progress time and the file. Exceptions while
         * reporting are logged, and the listeners still get FALSE.
         */
        @Override
        public void onRecordFinish(@Nullable VideoRecordInfo videoRecordInfo) {
            BaseVideoRecorder recorder = getVideoRecorderOf(BaseBpCameraViewModel.this);
            if (recorder != null) {
                try {
                    MTCamera.Area previewSize = recorder.getPreviewSize();
                    if (videoRecordInfo != null && previewSize != null) {
                        VideoRecordListener videoRecordListener = getRecordCallback();
                        if (videoRecordListener != null) {
                            int i = previewSize.width;
                            int i2 = previewSize.height;
                            long j = lastFrameTime;
                            String videoFile = videoRecordInfo.getVideoFile();
                            videoRecordListener.onVideoRecorded(i, i2, j, videoFile);
                        }
                    }
                } catch (Exception e) {
                    Debug.logException(e);
                }
                Function1<Boolean, Unit> recordStateCallback = getRecordingStateCallback();
                if (recordStateCallback != null) {
                    recordStateCallback.invoke(Boolean.FALSE);
                }
                notifyRecordState(false);
            }
        }

        /**
         * Clears first-frame skipping and resets lastFrameTime, then notifies onVideoStart and
         * sends TRUE to both boolean listeners.
         */
        @Override
        public void onRecordStart() {
            getCameraRenderManagerOf(BaseBpCameraViewModel.this).setSkipFirstFrame(false);
            lastFrameTime = 0L;
            VideoRecordListener videoRecordListener = getRecordCallback();
            if (videoRecordListener != null) {
                videoRecordListener.onVideoStart();
            }
            Function1<Boolean, Unit> recordStateCallback = getRecordingStateCallback();
            if (recordStateCallback != null) {
                recordStateCallback.invoke(Boolean.TRUE);
            }
            notifyRecordState(true);
        }
    }

    /**
     * Static accessors that let the nested classes and local actions read or replace private
     * fields.
     */
    public static BaseVideoRecorder getVideoRecorderOf(BaseBpCameraViewModel ref) {
        return ref.videoRecorder;
    }

    public static void setVideoRecorderOf(BaseBpCameraViewModel ref, BaseVideoRecorder baseVideoRecorder) {
        ref.videoRecorder = baseVideoRecorder;
    }

    public static DisplayCameraRenderManager getCameraRenderManagerOf(BaseBpCameraViewModel ref) {
        return ref.cameraRenderManager;
    }

    public static void setCameraRenderManagerOf(BaseBpCameraViewModel ref, DisplayCameraRenderManager cameraRenderManager2) {
        ref.cameraRenderManager = cameraRenderManager2;
    }

    @NonNull
    public final DisplayCameraRenderManager getCameraRenderManager() {
        return cameraRenderManager;
    }

    @NonNull
    public final ArCoreRenderManager getArCoreRenderManager() {
        return arCoreCameraRenderManager;
    }

    public static ArCoreRenderManager getArCoreRenderManagerOf(BaseBpCameraViewModel ref) {
        return ref.arCoreCameraRenderManager;
    }

    public static void setArCoreRenderManagerOf(BaseBpCameraViewModel ref, ArCoreRenderManager arCoreRenderManager) {
        ref.arCoreCameraRenderManager = arCoreRenderManager;
    }

    @NonNull
    public final PreviewController getEglEngine() {
        return lifecycleEglEngine;
    }

    /**
     * The forwarding adapters in both render managers read the callback through this on every
     * bitmap.
     */
    public static SimpleCaptureCallback getPhotoCallbackOf(BaseBpCameraViewModel ref) {
        return ref.photoCallback;
    }

    public static void setPhotoCallbackOf(BaseBpCameraViewModel ref, SimpleCaptureCallback capturePhotoCallback) {
        ref.photoCallback = capturePhotoCallback;
    }

    /**
     * Needs initCamera to have run, since cameraZoomer is created there.
     */
    public final void setZoomEnabled(boolean bl) {
        cameraZoomer.setEnabled(bl);
    }

    public static ArCoreCameraSwitchController getArCoreSwitchControllerOf(BaseBpCameraViewModel ref) {
        return ref.arCoreCameraSwitchController;
    }

    public static void setArCoreSwitchControllerOf(BaseBpCameraViewModel ref, ArCoreCameraSwitchController arCoreCameraSwitchController) {
        ref.arCoreCameraSwitchController = arCoreCameraSwitchController;
    }

    public static int getStateIdle() {
        return STATE_IDLE;
    }

    public static int getStateBusy() {
        return STATE_BUSY;
    }

    /**
     * Camera-only flash change used by the built-in photo callback. cameraSettings keeps its mode.
     */
    public static void applyFlashModeOf(BaseBpCameraViewModel ref, String str) {
        ref.setCameraFlashMode(str);
    }

    /**
     * Fills in default arguments before calling takePhoto. Bit 32 of mask resets shouldDelay to
     * false, and bit 64 sets needMirror to true, so mask 96 applies both. A non-null marker throws
     * UnsupportedOperationException.
     */
    public static void takePhotoWithDefaults(BaseBpCameraViewModel ref, boolean needOri, boolean needEffect, boolean isPlaySound, FaceFrameProcessor resultCallback, CaptureState captureState, boolean shouldDelay, boolean needMirror, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 32) != 0) {
                shouldDelay = false;
            }
            if ((mask & 64) != 0) {
                needMirror = true;
            }
            ref.takePhoto(needOri, needEffect, isPlaySound, resultCallback, captureState, shouldDelay, needMirror);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: takeScreenShot");
    }

    /**
     * Bit 1 of mask replaces the bundle with null before onCreateCamera. A non-null marker throws.
     */
    public static void onCreateCameraWithDefaults(BaseBpCameraViewModel ref, Bundle bundle, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 1) != 0) {
                bundle = null;
            }
            ref.onCreateCamera(bundle);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onCreate");
    }

    /**
     * Does nothing after onDestroy or when canTakePhoto fails, which may post the permission tip.
     * It installs photoCallback, posts captureState to takeScreenShotLiveData, and then fires the
     * shot through the render manager for the current mode, either immediately or 50 ms later.
     */
    protected final void takePhoto(boolean needOri, boolean needEffect, boolean isPlaySound, @Nullable FaceFrameProcessor callback, @Nullable CaptureState captureState, boolean shouldDelay, boolean needMirror) {
        if (!destroyed && canTakePhoto()) {
            // The APM capture event is reset on every shot but started only for the regular
            // camera.
            ApmEventReporter.getInstance().getCameraEventTracker().resetEvent();
            if (!arCoreCameraSwitchController.isArCoreCameraAvailable()) {
                ApmEventReporter.getInstance().getCameraEventTracker().start();
            }
            // First-frame skipping is cleared on the regular render manager even when the shot
            // goes through AR.
            cameraRenderManager.setSkipFirstFrame(false);
            // With no callback given, capture is marked busy and a built-in callback is installed
            // that posts idle and the result; a given callback is used as is.
            if (callback == null) {
                captureStateLiveData.setValue(STATE_BUSY);
                photoCallback = new FaceFrameProcessor(needOri, needEffect, captureState) {
                    @Override
                    public void onFrameReady(@NonNull FaceFrameData captureResult) {
                        // When ViewUtils.isTrue reports the capture state's mirrored flag, and the
                        // back camera's flash is not "off", only the camera's flash is turned off.
                        // pausePreview later re-sends the stored mode.
                        Boolean localBoolean = captureState != null ? captureState.isMirrored() : null;
                        if (ViewUtils.isTrue(localBoolean)
                                && !isFrontFacing()
                                && !Intrinsics.areEqual("off", getCameraSettings().getFlashMode())
                        ) {
                            applyFlashModeOf(BaseBpCameraViewModel.this, "off");
                        }
                        // Posted rather than set, which LiveData allows from any thread.
                        getCaptureStateLiveData().postValue(COMPANION.getIdleState());
                        getCaptureResultLiveData().postValue(captureResult);
                    }
                };
            } else {
                photoCallback = callback;
            }
            // setValue here, so takePhoto must run on the main thread.
            takeScreenShotLiveData.setValue(captureState);
            // Holds the capture flags. It chooses the render manager when invoked, so after a
            // delay the mode at firing time decides.
            final class ScreenShotAction extends Lambda<Unit> implements Function0<Unit> {
                final boolean isPlaySound;
                final boolean needEffect;
                final boolean needMirror;
                final boolean needOri;
                final BaseBpCameraViewModel viewModel;

                ScreenShotAction(BaseBpCameraViewModel ref, boolean needOri, boolean needEffect, boolean isPlaySound, boolean needMirror) {
                    super(0);
                    viewModel = ref;
                    this.needOri = needOri;
                    this.needEffect = needEffect;
                    this.isPlaySound = isPlaySound;
                    this.needMirror = needMirror;
                }

                @Override
                public Unit invoke() {
                    if (BaseBpCameraViewModel.getArCoreSwitchControllerOf(viewModel).isArCoreCameraAvailable()) {
                        BaseBpCameraViewModel.getArCoreRenderManagerOf(viewModel).takePicture(needOri, needEffect, isPlaySound, needMirror);
                    } else {
                        BaseBpCameraViewModel.getCameraRenderManagerOf(viewModel).takePicture(needOri, needEffect, isPlaySound, needMirror);
                    }
                    return Unit.INSTANCE;
                }
            }
            final Function0<Unit> action = new ScreenShotAction(this, needOri, needEffect, isPlaySound, needMirror);
            // The delay goes through the main handler, with RunnableInvoker adapting the action to
            // a Runnable.
            if (shouldDelay) {
                MainThread2.getMainHandler().postDelayed(new RunnableInvoker(action), 50L);
            } else {
                action.invoke();
            }
        }
    }

    /**
     * Runs a Kotlin Function0 as a Runnable so it can be posted to a Handler.
     */
    private static final class RunnableInvoker implements Runnable {
        private final Function0<Unit> task;

        RunnableInvoker(Function0<Unit> task) {
            super();
            this.task = task;
        }

        @Override
        public void run() {
            task.invoke();
        }
    }

    /**
     * The video cover's form of the record callback: told true when recording starts and false when
     * it ends or fails, beside the recording-state callback that the effect manager holds.
     */
    public final void setRecordCallback(@Nullable Function1<? super Boolean, Unit> listener) {
        // Replaces any earlier listener; null turns notifications off.
        recordStateListener = listener;
    }

    /**
     * Called after recordingStateCallback in each recorder event. A null listener is skipped.
     */
    private void notifyRecordState(boolean recording) {
        Function1<? super Boolean, Unit> listener = recordStateListener;
        if (listener != null) {
            listener.invoke(recording);
        }
    }

    /** The recorder is still writing a video; false when no recorder was created. */
    public final boolean isVideoRecording() {
        return videoRecorder != null && videoRecorder.isRecording();
    }
}
