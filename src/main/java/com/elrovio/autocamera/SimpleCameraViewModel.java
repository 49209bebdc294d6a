/*
 * Builds and drives a camera session for the UI and reports its results through LiveData.
 * openCamera assembles an MTCamera from a preview manager, a face detector, optional focus and
 * recording components and a chain of render proxies (beauty, AR modules, parameters, filter). The
 * flash, exposure, filter, makeup, mirror and mode controls act on the objects created there, so
 * they expect openCamera to have run first. lifecycleState orders startCamera, onResume,
 * pauseCamera, onStop and onDestroy, so each transition is taken only from the states it accepts.
 * Preview and captured bitmaps come back through PreviewFrameCallback as FrameResult objects, and
 * recorder callbacks come back through RecordStateCallback as RecordEvent objects.
 */
package com.elrovio.autocamera;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.beautyplus.face.FaceUtil;
import com.elrovio.camera.CameraTaskDispatcher;
import com.elrovio.camera.SharedEngineHelper;
import com.elrovio.camera.aiengine.AiEngineDetectorManager;
import com.elrovio.camera.dispatch.CameraResultDispatcher;
import com.elrovio.camera.animation.FaceParamManager;
import com.elrovio.camera.mvp.CameraConfigurator;
import com.elrovio.camera.mvp.f.IndexCallback;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.BeautyRenderProxy;
import com.elrovio.camera.newrender.renderproxy.FilterRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ParamRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RtEffectConfig.RtEffectMode;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.BCameraTimeLapseHelper;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.util.AppTools;
import com.elrovio.util.GooglePlayServicesUtils;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.core.MTRtEffectConfigJNI;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.component.preview.PreviewManager;
import com.renvozo.library.camera.extension.ExtraFeature;
import com.renvozo.library.camera.focus2.FocusManager;
import com.renvozo.library.camera.audio.AudioProcessor;
import com.renvozo.library.camera.audio.BaseVideoRecorder;
import com.renvozo.library.camera.audio.VideoRecordInfo;
import com.renvozo.library.camera.audio.VideoRecorderHardware;
import com.renvozo.library.camera.focus.ShakeFocusController;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.preview.pipeline.SimpleCaptureCallback;
import com.renvozo.library.imagereader.ParallelDetector;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.renderarch.arch.input.camerainput.DisplayCameraRenderManager;
import com.renvozo.library.renderarch.arch.input.camerainput.RenderFpsManager;
import com.renvozo.library.segment.SegmentDetector;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.settings.CameraConfig2;
import app.device.DeviceModels;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SimpleCameraViewModel extends BaseVm {

    /**
     * Passed to setMaxOutputDuration for every recording that startRecording starts; the recorder
     * decides what happens when the limit is reached.
     */
    private static final int MAX_VIDEO_RECORD_DURATION = 185000;

    /**
     * Created inside createPreviewManager and registered there as the preview-info manager of
     * cameraInput; takePicture sets its flags before each capture so that the next preview and
     * captured bitmaps are handled as a pair.
     */
    private PreviewFrameCallback previewCallback;

    /**
     * Built at the very end of openCamera and null before that; several setters such as
     * setExposure and setCameraMode use it without a null check.
     */
    private MTCamera camera;
    /**
     * Assigned as a side effect of createPreviewManager; it receives the renderer list from
     * attachRenderNodes, performs captureFrame, and its display renderer is paused and resumed by
     * releaseCamera and resumeCamera.
     */
    private com.renvozo.library.renderarch.arch.input.camerainput.DisplayCameraRenderManager cameraInput;
    protected com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy renderPipeline;
    /**
     * Added to the camera as a component and fed the render proxies in the order AR pipeline,
     * beauty, parameter, filter, because setupRenderProxies runs before initRtEffect.
     */
    private com.elrovio.camera.dispatch.CameraResultDispatcher renderDelegate;
    private com.elrovio.camera.newrender.renderproxy.BeautyRenderProxy beautyRenderProxy;
    private com.elrovio.camera.newrender.renderproxy.FilterRenderProxy filterRenderProxy;
    /**
     * Also handed to the FilterRenderProxy constructor, so it must exist before filterRenderProxy
     * is built.
     */
    private com.elrovio.camera.newrender.renderproxy.ParamRenderProxy effectRenderProxy;
    /**
     * Only set when openCamera sees audioEnabled and the device feature flag; otherwise
     * startRecording and stopRecording do nothing.
     */
    private com.renvozo.library.camera.audio.BaseVideoRecorder videoRecorder;
    /**
     * Stored by CameraListener.onCameraOpened; it supplies the exposure range and the support
     * flags read by getOutputWidth, getOutputHeight and hasFace, which fall back to 0 or false
     * while it is still null.
     */
    private MTCamera.CameraInfo cameraStatus;
    /**
     * Created in openCamera through createConfigProvider; its getters read cameraFacing, flashMode
     * and cameraMode from this object whenever the camera asks for configuration.
     */
    private ConfigProvider configProvider;

    /**
     * Read by ConfigProvider.configPreviewParams: the value 2 selects the secondary aspect ratio
     * and any other value the default one.
     */
    private int cameraMode = 1;
    /**
     * Ordered state value; takePicture relies on PAUSED, STOPPED and DESTROYED all comparing
     * greater than or equal to PAUSED.
     */
    @CameraState
    private int lifecycleState = CameraState.IDLE;
    /**
     * Returned to the camera as the default facing by ConfigProvider and flipped only after a
     * successful switchFacing.
     */
    private String cameraFacing = "FRONT_FACING";
    /**
     * Current flash mode, reported to the camera by ConfigProvider.getFlashMode, re-applied on the
     * first frame and reset to "off" on every camera switch.
     */
    private String flashMode = "off";

    /**
     * Package-private and replaceable through setCaptureBusyData, so takePicture writes to
     * whichever instance is current at capture time.
     */
    MutableLiveData<Boolean> captureBusyData = new MutableLiveData<>();
    MutableLiveData<Boolean> timeLapseRunningData = new MutableLiveData<>();
    /**
     * Default helper used for delayed captures; it can be swapped by setTimeLapseHelper and is
     * cancelled by releaseCamera when running.
     */
    private BCameraTimeLapseHelper timeLapseHelper = new BCameraTimeLapseHelper();
    /**
     * Only flipped by toggleFlash while the front camera is active; the flash mode itself is left
     * untouched in that case.
     */
    private boolean torchToggled = false;

    /**
     * Last value sent by setExposure; CameraListener re-sends it after camera info changes.
     */
    private int exposureOffset = 0;
    /**
     * Written by requestPermissions and read by openCamera, so requestPermissions has to run first
     * for a recorder to be created.
     */
    private boolean audioEnabled = false;

    /**
     * Set to true from onFirstFrameAvailable once frames flow.
     */
    private MutableLiveData<Boolean> readyData = new MutableLiveData<>();
    private MutableLiveData<FrameResult> frameData = new MutableLiveData<>();
    /**
     * Carries the permission result codes 3 to 8 posted by onRequestPermissionsResult, and null
     * when nothing is missing or after the result is handled.
     */
    private MutableLiveData<Integer> errorData = new MutableLiveData<>();
    /**
     * Receives one RecordEvent per recorder callback from RecordStateCallback.
     */
    private MutableLiveData<RecordEvent> recordEventData = new MutableLiveData<>();
    private MutableLiveData<Integer> cameraStateData = new MutableLiveData<>();
    private MutableLiveData<Integer> zoomData = new MutableLiveData<>();

    public SimpleCameraViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Hands cameraInput the renderers in processing order: beauty, then the AR pipeline when
     * present, then the parameter proxy, then the filter. Every proxy it reads comes from
     * setupRenderProxies or initRtEffect, so it must run after both.
     */
    private void attachRenderNodes() {
        ANRTrace.enter(4974);
        List<RendererManager.Renderer> list = new ArrayList<>();
        list.add(this.beautyRenderProxy.getCallbackAdapter());
        if (this.renderPipeline != null) {
            list.add(this.renderPipeline.getCallbackAdapter());
        }
        list.add(this.effectRenderProxy.getCallbackAdapter());
        list.add(this.filterRenderProxy.getCallbackAdapter());
        this.cameraInput.setRenderers(list.toArray(new RendererManager.Renderer[list.size()]));
        ANRTrace.exit(4974);
    }

    /**
     * Calls setFlashMode on the camera and reports whether the camera accepted it, so a true
     * result also means the mode is now active; it returns false while the camera is null.
     */
    private boolean isFlashModeSupported(String mode) {
        ANRTrace.enter(5001);
        boolean bool = this.camera != null && this.camera.setFlashMode(mode);
        ANRTrace.exit(5001);
        return bool;
    }

    /**
     * Loads a segment detector with one model into slot 0 and one into slot 1; a missing model
     * file is logged and the method returns null, so callers must handle null.
     */
    private SegmentDetector createSegmentEngine() {
        ANRTrace.enter(5006);
        SegmentDetector localSegmentDetector;
        try {
            localSegmentDetector = new SegmentDetector(AppContext.getContext());
            localSegmentDetector.setRequestedMode(0);
            localSegmentDetector.setShaderModel("segment/rhb2.0.6..16_1d13.manis", 0);
            localSegmentDetector.setShaderModel(ImageSegmentExecutor.getRhModelPath(), 1);
        } catch (FileNotFoundException localException) {
            Debug.printStackTrace(localException);
            localSegmentDetector = null;
        }
        ANRTrace.exit(5006);
        return localSegmentDetector;
    }

    /**
     * Builds a hardware recorder whose callbacks go to a new RecordStateCallback, which turns them
     * into RecordEvent values.
     */
    private BaseVideoRecorder createVideoRecorder() {
        ANRTrace.enter(5007);
        BaseVideoRecorder.RecorderBuilder localRecorderBuilder = new VideoRecorderHardware.Builder();
        localRecorderBuilder.setCallback(new RecordStateCallback());
        BaseVideoRecorder baseVideoRecorder = localRecorderBuilder.build();
        ANRTrace.exit(5007);
        return baseVideoRecorder;
    }

    /**
     * Besides building the preview manager, this assigns previewCallback and cameraInput, which
     * openCamera uses right after the call. FPS debug logging is on exactly when
     * AppTools.isTestFeatureDisabled() returns true.
     */
    private PreviewManager createPreviewManager(Activity activity, PreviewEngine previewEngineControl, int previewId) {
        ANRTrace.enter(4975);
        DisplayCameraRenderManager.CameraRenderManagerBuilder localCameraRenderManagerBuilder = new DisplayCameraRenderManager.CameraRenderManagerBuilder();
        localCameraRenderManagerBuilder.setRenderEngine(previewEngineControl);
        previewCallback = new PreviewFrameCallback();
        localCameraRenderManagerBuilder.setPreviewInfoManager(previewCallback);
        localCameraRenderManagerBuilder.setFpsManager(new RenderFpsManager.RenderFpsManagerBuilder()
                .setDebugLog(AppTools.isTestFeatureDisabled()).build());
        cameraInput = localCameraRenderManagerBuilder.createRenderManager();
        PreviewManager.ManagerBuilder managerBuilder = new PreviewManager.ManagerBuilder(activity, previewId,
                cameraInput);
        PreviewManager previewManager = managerBuilder.build();
        ANRTrace.exit(4975);
        return previewManager;
    }

    /**
     * Probes the camera for four modes and keeps the ones it supports, always in the order off,
     * auto, on, torch; the camera must already be built because it is used without a null check.
     */
    private List<String> getSupportedFlashModes() {
        ANRTrace.enter(5004);
        List<String> localLinkedList = new LinkedList<>();
        if (this.camera.supportsFlashMode("off")) {
            localLinkedList.add("off");
        }
        if (this.camera.supportsFlashMode("auto")) {
            localLinkedList.add("auto");
        }
        if (this.camera.supportsFlashMode("on")) {
            localLinkedList.add("on");
        }
        if (this.camera.supportsFlashMode("torch")) {
            localLinkedList.add("torch");
        }
        ANRTrace.exit(5004);
        return localLinkedList;
    }

    /**
     * Creates the result dispatcher and the AR pipeline with its six modules, adds the pipeline's
     * camera listener and then the dispatcher as camera components, and leaves renderDelegate
     * ready for initRtEffect.
     */
    private void setupRenderProxies(MTCamera.Builder paramBuilder, PreviewEngine previewEngineControl) {
        ANRTrace.enter(4976);
        renderDelegate = new com.elrovio.camera.dispatch.CameraResultDispatcher(previewEngineControl);
        renderPipeline = new com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy(false);
        renderPipeline.addModule(new com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy())
                .addModule(new com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderProxy())
                .addModule(new com.elrovio.camera.newrender.renderproxy.ar.HandGestureEffect())
                .addModule(new com.elrovio.camera.newrender.renderproxy.ar.SoundRenderProxy())
                .addModule(new com.elrovio.camera.newrender.renderproxy.ar.TouchRenderProxy())
                .addModule(new com.elrovio.camera.newrender.renderproxy.ar.ColorGradeRenderNode());
        paramBuilder.addComponent(renderPipeline.getCameraListener());
        // Subclass hook, called once the AR modules exist but before the pipeline is registered
        // with the dispatcher.
        onRenderReady();
        renderDelegate.addRenderProxy(renderPipeline);
        paramBuilder.addComponent(renderDelegate);
        ANRTrace.exit(4976);
    }

    /**
     * Initialises the native effect library for the activity, picks the debug log level when
     * AppTools.isTestFeatureDisabled() is true and INFO otherwise, then registers the beauty,
     * parameter and filter proxies with renderDelegate, which must already exist.
     */
    private void initRtEffect(Activity paramActivity) {
        ANRTrace.enter(4977);
        MTRtEffectConfigJNI.ndkInit(paramActivity);
        if (AppTools.isTestFeatureDisabled()) {
            MTRtEffectConfigJNI.setLogLevel(MTRtEffectConfigJNI.MTRtEffectLogLevel.MTRTEFFECT_LOG_LEVEL_DEBUG);
        } else {
            MTRtEffectConfigJNI.setLogLevel(MTRtEffectConfigJNI.MTRtEffectLogLevel.MTRTEFFECT_LOG_LEVEL_INFO);
        }
        beautyRenderProxy = new BeautyRenderProxy();
        renderDelegate.addRenderProxy(beautyRenderProxy);
        effectRenderProxy = new ParamRenderProxy();
        renderDelegate.addRenderProxy(effectRenderProxy);
        filterRenderProxy = new FilterRenderProxy(effectRenderProxy);
        renderDelegate.addRenderProxy(filterRenderProxy);
        ANRTrace.exit(4977);
    }

    /**
     * Merges up to three makeup sources into one map keyed by makeup type and submits it to the AR
     * pipeline as one request with the callback attached. The hair and suit params are modified in
     * place by setMakeupType, and when every argument is null an empty map is still submitted.
     */
    public void applyMakeup(MakeupParam hairParam, HashMap<Integer, MakeupParam> faceParams, MakeupParam suitParam,
            IndexCallback callback) {
        ANRTrace.enter(4983);
        HashMap<Integer, MakeupParam> params = new HashMap<>(8);
        if (hairParam != null) {
            hairParam.setMakeupType(146);
            params.put(146, hairParam);
        }
        if (faceParams != null) {
            // Copied after the hair entry, so a face entry under key 146 replaces the hair param;
            // the suit param is put last and so wins over any face entry under 149. Example: hair
            // plus faces {146: x, 150: y} yields {146: x, 150: y}.
            params.putAll(faceParams);
        }
        if (suitParam != null) {
            suitParam.setMakeupType(149);
            params.put(149, suitParam);
        }
        renderPipeline.newApplyRequest()
                .setParams(params)
                .setInfo(callback)
                .finish();
        ANRTrace.exit(4983);
    }

    public void setTimeLapseHelper(BCameraTimeLapseHelper paramBCameraTimeLapseHelper) {
        ANRTrace.enter(5012);
        timeLapseHelper = paramBCameraTimeLapseHelper;
        ANRTrace.exit(5012);
    }

    /**
     * Forwards the level to the beauty proxy as its sharpen value; beautyRenderProxy exists only
     * after openCamera.
     */
    public void setBeautyLevel(int value) {
        ANRTrace.enter(4985);
        beautyRenderProxy.setSharpen(value);
        ANRTrace.exit(4985);
    }

    public void setBeautyParam(@RtEffectMode int type, boolean value) {
        ANRTrace.enter(4986);
        beautyRenderProxy.setBeautyType(type, value);
        ANRTrace.exit(4986);
    }

    /**
     * Passed to the filter module as its hand mode; onFirstFrameAvailable later sets hand mode to
     * true, replacing a value set here before the first frame.
     */
    public void setMirror(boolean mirror) {
        ANRTrace.enter(5008);
        renderPipeline.getFilterModule().setHandMode(mirror);
        ANRTrace.exit(5008);
    }

    /**
     * Shifts the caller's value by the minimum exposure, sends it to the camera and stores it.
     * Example: minimum exposure -12 and value 5 give offset -7; with no camera info yet the
     * minimum is 0, so 5 stays 5.
     */
    public int setExposure(int value) {
        ANRTrace.enter(4997);
        int offset = value + getOutputHeight();
        camera.setExposureValue(offset);
        exposureOffset = offset;
        ANRTrace.exit(4997);
        return offset;
    }

    /**
     * Does nothing until initRtEffect has created the filter proxy.
     */
    public void applyFilter(Filter filter, int alpha) {
        ANRTrace.enter(4981);
        if (filterRenderProxy == null) {
            ANRTrace.exit(4981);
            return;
        }
        filterRenderProxy.setFilterWithAlpha(filter, alpha);
        ANRTrace.exit(4981);
    }

    /**
     * Applies the filter at its own default alpha; a null filter clears the filter at alpha 100.
     * Like applyFilter it is ignored before openCamera.
     */
    public void applyDefaultFilter(Filter filter) {
        ANRTrace.enter(4980);
        if (filterRenderProxy == null) {
            ANRTrace.exit(4980);
            return;
        }
        if (filter != null) {
            filterRenderProxy.setFilterWithAlpha(filter, filter.getFilterDefaultAlpha());
        } else {
            filterRenderProxy.setFilterWithAlpha(null, 100);
        }
        ANRTrace.exit(4980);
    }

    /**
     * Replaces the busy LiveData; observers attached to the old instance stop getting updates from
     * takePicture.
     */
    public void setCaptureBusyData(MutableLiveData<Boolean> value) {
        ANRTrace.enter(4954);
        captureBusyData = value;
        ANRTrace.exit(4954);
    }

    /**
     * Starts a hardware recording named by the caller with fixed settings; without a recorder the
     * call is ignored.
     */
    public void startRecording(String name, boolean mirror) {
        ANRTrace.enter(4978);
        if (videoRecorder != null) {
            BaseVideoRecorder.RecordParams recordParams = new BaseVideoRecorder.RecordParams(name);
            recordParams.setMaxOutputDuration(MAX_VIDEO_RECORD_DURATION);
            recordParams.setMuteWhenAudioDenied(true);
            recordParams.setRecordAudio(true);
            recordParams.setOrientation(90);
            recordParams.setVideoBitrate(4000000);
            // Auto-mirroring is the inverse of the mirror argument: mirror true turns it off.
            recordParams.setAutoMirror(!mirror);
            recordParams.setRendererCount(-1);
            // This device model records at a fixed size for these preview sizes
            if (configProvider.getSelectedSize() != null && "XT1053".equalsIgnoreCase(Build.MODEL)
                    && ((configProvider.getSelectedSize().width == 640 && configProvider.getSelectedSize().height == 480)
                    || (configProvider.getSelectedSize().width == 1920 && configProvider.getSelectedSize().height == 1080))) {
                recordParams.setVideoSize(720, 960);
            }
            videoRecorder.startRecord2(recordParams);
        }
        ANRTrace.exit(4978);
    }

    /**
     * Ignored when no recorder was created in openCamera.
     */
    public void stopRecording() {
        ANRTrace.enter(4979);
        if (videoRecorder != null) {
            videoRecorder.stopRecord2();
        }
        ANRTrace.exit(4979);
    }

    /**
     * Toggles between "off" and "torch" on the back camera and returns the mode now in effect, or
     * null when nothing was changed.
     */
    public String toggleFlash() {
        ANRTrace.enter(5002);
        // The front camera only flips the torch flag
        if (isFrontFacing()) {
            torchToggled = !torchToggled;
            ANRTrace.exit(5002);
            return null;
        }
        List<String> flash = getSupportedFlashModes();
        // Fewer than two supported modes means there is nothing to toggle between, so null is
        // returned and flashMode keeps its value.
        if (flash == null || flash.size() < 2) {
            ANRTrace.exit(5002);
            return null;
        }
        String result = "off";
        // Only a camera with both "torch" and "off" toggles; otherwise "off" is requested.
        // Example: flashMode "off" with [off, auto, on, torch] gives "torch", and "torch" or
        // "auto" gives "off".
        if (flash.contains("torch") && flash.contains("off")) {
            switch (flashMode) {
                case "off":
                    result = "torch";
                    break;
                case "torch":
                default:
                    result = "off";
                    break;
            }
        }
        // flashMode changes only when the camera accepted the new mode.
        if (isFlashModeSupported(result)) {
            flashMode = result;
            ANRTrace.exit(5002);
            return result;
        }
        ANRTrace.exit(5002);
        // When the camera rejects the mode, the previous flashMode is returned unchanged.
        return flashMode;
    }

    /**
     * Empty subclass hook; openCamera calls it after every component is added and before the
     * renderers are attached and the camera is built.
     */
    protected void onConfigureCamera(MTCamera.Builder paramBuilder) {
        ANRTrace.enter(4965);
        ANRTrace.exit(4965);
    }

    /**
     * Obtains a new apply request from the AR pipeline and cancels it; it does nothing before the
     * pipeline exists.
     */
    public void flushRender() {
        ANRTrace.enter(4984);
        if (renderPipeline != null) {
            renderPipeline.newApplyRequest().cancel();
        }
        ANRTrace.exit(4984);
    }

    /**
     * Flips the facing string only when the camera reports a successful switch, so a failed switch
     * leaves both facing and flash unchanged.
     */
    public void switchCamera() {
        ANRTrace.enter(4988);
        if (camera != null && camera.switchFacing()) {
            if (cameraFacing == "FRONT_FACING") {
                cameraFacing = "BACK_FACING";
            } else {
                cameraFacing = "FRONT_FACING";
            }
            // The flash choice of one camera is not carried over; each switch starts from "off".
            flashMode = "off";
        }
        ANRTrace.exit(4988);
    }

    /**
     * Reads the current preview params, lets configProvider adjust them for the mode, pushes them
     * back, and stores the resulting orientation in configProvider so later configPreviewParams
     * calls keep it. The camera must exist.
     */
    public void setCameraMode(int modeId) {
        ANRTrace.enter(4987);
        MTCamera.PreviewParams previewParams = camera.getPreviewParams();
        configProvider.applyPreviewParams(previewParams, modeId);
        camera.setPreviewParams(previewParams);
        configProvider.setOrientation(camera.getPreviewParams().orientation);
        cameraMode = modeId;
        // Posted rather than set, so observers see the mode on the main thread later.
        cameraStateData.postValue(modeId);
        ANRTrace.exit(4987);
    }

    /**
     * Immediate capture without a countdown.
     */
    public void capture(final boolean saveAlbum) {
        ANRTrace.enter(4992);
        takePicture(saveAlbum, 0);
        ANRTrace.exit(4992);
    }

    /**
     * A zero offset captures at once; any other value starts the time-lapse countdown and captures
     * when it ends, unless the camera has been paused or released meanwhile.
     */
    public void takePicture(final boolean saveAlbum, int timeOffset) {
        ANRTrace.enter(4991);
        if (timeOffset == 0) {
            if (previewCallback != null) {
                // Both flags on makes PreviewFrameCallback wait for the preview and captured
                // bitmaps of this shot and post them together.
                previewCallback.setFlags(true, true);
            }
            if (cameraInput != null) {
                // True and then false are both delivered during this call, around captureFrame;
                // whether the capture has finished by then depends on captureFrame.
                captureBusyData.setValue(true);
                cameraInput.captureFrame(true, true, saveAlbum, true);
                captureBusyData.setValue(false);
            }
        } else {
            timeLapseRunningData.postValue(true);
            // The running flag is posted true now and false in onFinish; releaseCamera also
            // cancels the countdown and clears the flag.
            timeLapseHelper.start(timeOffset, new BCameraTimeLapseHelper.CountDownListener() {
                @Override
                public void onFinish() {
                    ANRTrace.enter(6184);
                    timeLapseRunningData.postValue(false);
                    // Skip the capture once the camera has been paused or released
                    if (lifecycleState >= CameraState.PAUSED) {
                        ANRTrace.exit(6184);
                        return;
                    }
                    if (previewCallback != null) {
                        previewCallback.setFlags(true, true);
                    }
                    if (cameraInput != null) {
                        captureBusyData.setValue(true);
                        cameraInput.captureFrame(true, true, saveAlbum, true);
                        captureBusyData.setValue(false);
                    }
                    ANRTrace.exit(6184);
                }
            });
        }
        ANRTrace.exit(4991);
    }

    /**
     * Subclass hook; returning null adds no extra feature component.
     */
    protected ExtraFeature createExtraFeature() {
        ANRTrace.enter(5009);
        ANRTrace.exit(5009);
        return null;
    }

    public MutableLiveData<Integer> getCameraStateData() {
        ANRTrace.enter(4957);
        MutableLiveData<Integer> localMutableLiveData = cameraStateData;
        ANRTrace.exit(4957);
        return localMutableLiveData;
    }

    /**
     * Null until the camera exists and reports current camera info.
     */
    public String getCameraId() {
        ANRTrace.enter(4990);
        String str;
        if (camera == null || camera.getCurrentCameraInfo() == null) {
            str = null;
        } else {
            str = camera.getCurrentCameraInfo().getCameraId();
        }
        ANRTrace.exit(4990);
        return str;
    }

    public int getCameraMode() {
        ANRTrace.enter(4962);
        int mode = cameraMode;
        ANRTrace.exit(4962);
        return mode;
    }

    public BCameraTimeLapseHelper getTimeLapseHelper() {
        ANRTrace.enter(5011);
        BCameraTimeLapseHelper localBCameraTimeLapseHelper = timeLapseHelper;
        ANRTrace.exit(5011);
        return localBCameraTimeLapseHelper;
    }

    public MutableLiveData<FrameResult> getFrameData() {
        ANRTrace.enter(4958);
        MutableLiveData<FrameResult> localMutableLiveData = frameData;
        ANRTrace.exit(4958);
        return localMutableLiveData;
    }

    /**
     * Returns the adjusted value stored by setExposure, not the caller's original argument.
     */
    public int getExposureOffset() {
        ANRTrace.enter(4996);
        int i = exposureOffset;
        ANRTrace.exit(4996);
        return i;
    }

    /**
     * Subclass hook called at the start of openCamera; the returned provider supplies the camera's
     * configuration.
     */
    protected ConfigProvider createConfigProvider() {
        ANRTrace.enter(5010);
        ConfigProvider localMVPCamera = new ConfigProvider();
        ANRTrace.exit(5010);
        return localMVPCamera;
    }

    public MutableLiveData<Integer> getZoomData() {
        ANRTrace.enter(4960);
        MutableLiveData<Integer> localMutableLiveData = zoomData;
        ANRTrace.exit(4960);
        return localMutableLiveData;
    }

    public MutableLiveData<Boolean> getReadyData() {
        ANRTrace.enter(4956);
        MutableLiveData<Boolean> localMutableLiveData = readyData;
        ANRTrace.exit(4956);
        return localMutableLiveData;
    }

    public String getFlashMode() {
        ANRTrace.enter(5003);
        String str = flashMode;
        ANRTrace.exit(5003);
        return str;
    }

    /**
     * Returns the camera's maximum exposure value, or 0 before onCameraOpened has stored camera
     * info.
     */
    public int getOutputWidth() {
        ANRTrace.enter(4998);
        if (cameraStatus != null) {
            int j = cameraStatus.getMaxExposure();
            ANRTrace.exit(4998);
            return j;
        }
        ANRTrace.exit(4998);
        return 0;
    }

    /**
     * Returns the camera's minimum exposure value, or 0 before camera info exists; setExposure
     * adds it to the caller's value.
     */
    public int getOutputHeight() {
        ANRTrace.enter(4999);
        if (cameraStatus != null) {
            int i = cameraStatus.getMinExposure();
            ANRTrace.exit(4999);
            return i;
        }
        ANRTrace.exit(4999);
        return 0;
    }

    public MutableLiveData<Integer> getErrorData() {
        ANRTrace.enter(4959);
        MutableLiveData<Integer> localMutableLiveData = errorData;
        ANRTrace.exit(4959);
        return localMutableLiveData;
    }

    public MutableLiveData<Boolean> getCaptureBusyData() {
        ANRTrace.enter(4953);
        MutableLiveData<Boolean> localMutableLiveData = captureBusyData;
        ANRTrace.exit(4953);
        return localMutableLiveData;
    }

    public MutableLiveData<RecordEvent> getRecordEventLiveData() {
        ANRTrace.enter(4961);
        MutableLiveData<RecordEvent> localMutableLiveData = recordEventData;
        ANRTrace.exit(4961);
        return localMutableLiveData;
    }

    public MutableLiveData<Boolean> getTimeLapseRunningData() {
        ANRTrace.enter(4955);
        MutableLiveData<Boolean> localMutableLiveData = timeLapseRunningData;
        ANRTrace.exit(4955);
        return localMutableLiveData;
    }

    /**
     * Empty by default; setupRenderProxies calls it once the AR modules are created.
     */
    protected void onRenderReady() {
        ANRTrace.enter(4964);
        ANRTrace.exit(4964);
    }

    /**
     * Assembles and creates the camera in a fixed order: config provider, preview manager and
     * cameraInput, camera listener, face detector, optional focus, render proxies, native effects,
     * extra feature, optional recording, subclass hook, renderer list, then build and onCreate.
     * The activity must still be alive, and requestPermissions should already have run if
     * recording is wanted.
     */
    public void openCamera(Activity activity, int focusMode, final int previewId) {
        ANRTrace.enter(4963);
        PreviewEngine previewEngine = SharedEngineHelper.getEngine();
        // The provider has to exist before the builder gets it and before setRenderer is called on
        // it.
        configProvider = createConfigProvider();
        MTCamera.Builder cameraBuilder = new MTCamera.Builder(activity);
        cameraBuilder.setCameraConfig(configProvider);
        cameraBuilder.setDebugMode(false);
        // createPreviewManager assigns cameraInput, so this has to run before cameraInput is used
        // on the following lines.
        cameraBuilder.addComponent(createPreviewManager(activity, previewEngine, previewId));
        configProvider.setRenderer(cameraInput);
        cameraBuilder.addComponent(cameraInput);
        cameraBuilder.addComponent(new CameraListener());
        AiEngineDetectorManager aiDetector = new AiEngineDetectorManager();
        aiDetector.setDetectEngine(FaceParamManager.getInstance().getFaceConfig());
        FaceParamManager.getInstance().setFaceCount(5);
        cameraBuilder.addComponent(aiDetector);
        // A focus mode of 0 skips tap, face and shake focus entirely.
        if (focusMode != 0) {
            // Focus area of 45 dp converted to pixels, used for both width and height.
            int focusSize = DeviceUtils.dpToPxInt(45.0F);
            cameraBuilder.addComponent(new FocusManager.Builder(focusSize, focusSize).setFocusMode(focusMode)
                    .setTapFocusAction("FOCUS_ONLY", false)
                    .setFaceFocusAction("FOCUS_AND_METERING", true)
                    .build());
            cameraBuilder.addComponent(new ShakeFocusController(AppContext.getContext()));
        }
        // setupRenderProxies creates renderDelegate, which initRtEffect registers its proxies
        // with, so swapping these calls would use a null dispatcher.
        setupRenderProxies(cameraBuilder, previewEngine);
        initRtEffect(activity);
        ExtraFeature extraFeature = createExtraFeature();
        if (extraFeature != null) {
            cameraBuilder.addComponent(extraFeature);
        }
        // A recorder needs both the audio request recorded by requestPermissions and the device
        // feature flag; the audio processor is both the recorder's source and a camera component.
        if (audioEnabled && DeviceModels.isFeatureEnabled()) {
            AudioProcessor audioProcessor = new AudioProcessor.Builder().build();
            videoRecorder = createVideoRecorder();
            videoRecorder.setSource(audioProcessor);
            cameraBuilder.addComponent(audioProcessor);
            cameraBuilder.addComponent(videoRecorder);
        }
        onConfigureCamera(cameraBuilder);
        // Runs after initRtEffect because it reads the beauty, parameter and filter proxies.
        attachRenderNodes();
        cameraBuilder.setCamera2Enabled(CameraConfig2.isCamera2Open());
        camera = cameraBuilder.build();
        camera.onCreate(null);
        // Reports state 1 as soon as the camera is created; lifecycleState stays unchanged until
        // startCamera or onResume.
        cameraStateData.setValue(1);
        ANRTrace.exit(4963);
    }

    /**
     * Only changes through toggleFlash on the front camera.
     */
    public boolean isTorchToggled() {
        ANRTrace.enter(5005);
        boolean ret = torchToggled;
        ANRTrace.exit(5005);
        return ret;
    }

    /**
     * Walks the state down before destroying: RESUMED is paused and then stopped, PAUSED is only
     * stopped, and other states go straight to camera.onDestroy. The state ends at DESTROYED even
     * when no camera exists.
     */
    public void onDestroy() {
        ANRTrace.enter(4973);
        if (lifecycleState == CameraState.RESUMED) {
            pauseCamera();
            onStop();
        }
        // Reached with STOPPED after the first branch, so onStop is not called twice.
        if (lifecycleState == CameraState.PAUSED) {
            onStop();
        }
        if (camera != null) {
            camera.onDestroy();
        }
        lifecycleState = CameraState.DESTROYED;
        ANRTrace.exit(4973);
    }

    /**
     * OPENED and PAUSED only resume; RESUMED is left alone. IDLE, STOPPED and DESTROYED first go
     * through startCamera, so one call brings a fresh or stopped camera fully to RESUMED.
     */
    public void onResume() {
        ANRTrace.enter(4971);
        switch (lifecycleState) {
            case CameraState.OPENED:
            case CameraState.PAUSED:
                if (camera != null) {
                    camera.onResume();
                }
                lifecycleState = CameraState.RESUMED;
                break;
            case CameraState.RESUMED:
                break;
            default:
                startCamera();
                if (camera != null) {
                    camera.onResume();
                }
                lifecycleState = CameraState.RESUMED;
                break;
        }
        ANRTrace.exit(4971);
    }

    /**
     * Only acts from PAUSED, so a resumed camera must be paused first; onDestroy follows that
     * order.
     */
    public void onStop() {
        ANRTrace.enter(4972);
        if (lifecycleState == CameraState.PAUSED) {
            if (camera != null) {
                camera.onStop();
            }
            lifecycleState = CameraState.STOPPED;
        }
        ANRTrace.exit(4972);
    }

    /**
     * False before openCamera and after the camera reports itself closed.
     */
    public boolean isCameraOpen() {
        ANRTrace.enter(4993);
        boolean open = camera != null && !camera.isClosed();
        ANRTrace.exit(4993);
        return open;
    }

    /**
     * Needs camera info: true when exposure is supported together with metering or focus support.
     * Example: exposure yes, metering no, focus yes gives true; exposure no always gives false.
     */
    public boolean hasFace() {
        ANRTrace.enter(5000);
        if (cameraStatus != null) {
            boolean hasFace = false;
            if (cameraStatus.isExposureSupported()) {
                if (cameraStatus.isMeteringSupported()) {
                    hasFace = true;
                } else {
                    if (cameraStatus.isFocusSupported())
                        hasFace = true;
                }
            }
            ANRTrace.exit(5000);
            return hasFace;
        }
        ANRTrace.exit(5000);
        return false;
    }

    /**
     * Compares the string with the one assigned by switchCamera and the field default.
     */
    public boolean isFrontFacing() {
        ANRTrace.enter(4989);
        boolean isFront = cameraFacing == "FRONT_FACING";
        ANRTrace.exit(4989);
        return isFront;
    }

    /**
     * Forwards to the camera only once it exists; before openCamera nothing is saved.
     */
    public void saveState(Bundle outState) {
        ANRTrace.enter(4968);
        if (camera != null) {
            camera.onSaveInstanceState(outState);
        }
        ANRTrace.exit(4968);
    }

    /**
     * Only a RESUMED camera is paused; any other state is left unchanged.
     */
    public void pauseCamera() {
        ANRTrace.enter(4970);
        if (lifecycleState == CameraState.RESUMED) {
            if (camera != null) {
                camera.onPause();
            }
            lifecycleState = CameraState.PAUSED;
        }
        ANRTrace.exit(4970);
    }

    /**
     * Turns permission results into a code on errorData. A permanently denied camera or storage
     * permission posts 6 or 7 and returns at once; otherwise camera denial posts 3, storage denial
     * 4, both 5. Whenever Play services are missing and the SDK is below M, 8 is posted instead. A
     * denied RECORD_AUDIO never produces a code.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        ANRTrace.enter(4967);
        // True on Android M and later; together with Play services availability it decides between
        // a specific code and 8.
        boolean result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean failed2 = false;
        boolean failed3 = false;

        for (int i = 0; i < permissions.length; i++) {
            // Permanently denied permissions end the check right away
            if (grantResults[i] == PackageManager.PERMISSION_DENIED && !ActivityCompat
                    .shouldShowRequestPermissionRationale(activity, permissions[i])) {
                // A permanently denied permission other than camera or storage matches neither
                // branch and the loop simply continues.
                if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i]
                        != PackageManager.PERMISSION_GRANTED) {
                    if (GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) || result) {
                        errorData.setValue(6);
                        ANRTrace.exit(4967);
                        return;
                    } else {
                        errorData.setValue(8);
                        ANRTrace.exit(4967);
                        return;
                    }
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i]
                        != PackageManager.PERMISSION_GRANTED) {
                    if (GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) || result) {
                        errorData.setValue(7);
                        ANRTrace.exit(4967);
                        return;
                    } else {
                        errorData.setValue(8);
                        ANRTrace.exit(4967);
                        return;
                    }
                }
            } else if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i]
                    != PackageManager.PERMISSION_GRANTED) {
                failed2 = true;
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i]
                    != PackageManager.PERMISSION_GRANTED) {
                failed3 = true;
            }
        }
        // Example: camera and storage both denied with a rationale on Android M or later gives 5,
        // and processing continues to the camera forwarding below.
        if (failed2 && failed3) {
            if (GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) || result) {
                errorData.setValue(5);
            } else {
                errorData.setValue(8);
                ANRTrace.exit(4967);
                return;
            }
        } else if (failed2) {
            if (!GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) && !result) {
                errorData.setValue(8);
                ANRTrace.exit(4967);
                return;
            }
            errorData.setValue(3);
        } else if (failed3) {
            if (!GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) && !result) {
                errorData.setValue(8);
                ANRTrace.exit(4967);
                return;
            }
            errorData.setValue(4);
        }
        // Reached only when no code 6, 7 or 8 ended the method; the camera also gets the raw
        // results.
        if (camera != null) {
            camera.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Cleared after any code set above, so an observer sees the code first and then null.
        errorData.setValue(null);
        ANRTrace.exit(4967);
    }

    /**
     * Moves IDLE, STOPPED or DESTROYED to OPENED; from OPENED, RESUMED or PAUSED it does nothing.
     */
    public void startCamera() {
        ANRTrace.enter(4969);
        if (lifecycleState == CameraState.IDLE || lifecycleState == CameraState.STOPPED || lifecycleState
                == CameraState.DESTROYED) {
            if (camera != null) {
                camera.onStart();
            }
            lifecycleState = CameraState.OPENED;
        }
        ANRTrace.exit(4969);
    }

    /**
     * Pauses the camera, stops any countdown so its onFinish will not capture, and pauses display
     * rendering; resumeCamera reverses the last step.
     */
    public void releaseCamera() {
        ANRTrace.enter(4994);
        pauseCamera();
        if (timeLapseHelper.isRunning()) {
            timeLapseHelper.cancel();
        }
        timeLapseRunningData.setValue(false);
        if (cameraInput != null) {
            cameraInput.getDisplayRenderer().pause();
        }
        ANRTrace.exit(4994);
    }

    /**
     * Collects audio (only when requested), camera and storage permissions, drops the ones already
     * granted and asks for the rest with request code 1. The audio choice is stored for
     * openCamera. When everything is granted, null is posted to errorData at once.
     */
    public void requestPermissions(Activity activity, boolean requestAudio) {
        ANRTrace.enter(4966);
        List<String> permissions = new ArrayList<>();
        audioEnabled = requestAudio;
        if (requestAudio) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Walks backwards so removing an entry does not shift entries not yet checked. Example:
        // audio off, camera granted, storage missing leaves only WRITE_EXTERNAL_STORAGE.
        for (int i = permissions.size() - 1; i > -1; i--) {
            if (PermissionUtil.checkPermission(activity, permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                permissions.remove(i);
            }
        }
        if (permissions.size() > 0) {
            ActivityCompat
                    .requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 1);
        } else {
            errorData.setValue(null);
        }
        ANRTrace.exit(4966);
    }

    /**
     * Runs the lifecycle resume first, then restarts display rendering paused by releaseCamera.
     */
    public void resumeCamera() {
        ANRTrace.enter(4995);
        onResume();
        if (cameraInput != null) {
            cameraInput.getDisplayRenderer().resume();
        }
        ANRTrace.exit(4995);
    }

    /**
     * Submits only the given param, tagged and keyed as type 146; a null param submits an empty
     * map, and no callback is attached.
     */
    public void applyMakeupOnly(MakeupParam params) {
        ANRTrace.enter(4982);
        HashMap<Integer, MakeupParam> paramMap = new HashMap<>(8);
        if (params != null) {
            params.setMakeupType(146);
            paramMap.put(146, params);
        }
        renderPipeline.newApplyRequest()
                .setParams(paramMap)
                .finish();
        ANRTrace.exit(4982);
    }

    //region CameraListener
    private class CameraListener extends CameraTaskDispatcher implements com.renvozo.library.camera.node.Node {

        /**
         * Stores the opened camera's info, which the exposure range and support getters depend on.
         */
        @Override
        public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo cameraInfo) {
            ANRTrace.enter(2121);
            super.onCameraOpened(camera, cameraInfo);
            cameraStatus = cameraInfo;
            ANRTrace.exit(2121);
        }

        /**
         * After camera info changes, the stored exposure offset is sent again on a background
         * task, but only when hasFace reports support.
         */
        @Override
        public void onCameraInfoChanged(MTCamera.CameraInfo cameraInfo) {
            ANRTrace.enter(2122);
            super.onCameraInfoChanged(cameraInfo);
            TaskExecutor.execute(new NamedTask("SetExportValueTask") {
                @Override
                public void execute() {
                    ANRTrace.enter(19252);
                    if (hasFace()) {
                        camera.setExposureValue(exposureOffset);
                    }
                    ANRTrace.exit(19252);
                }
            });
            ANRTrace.exit(2122);
        }

        /**
         * Re-applies the current flash mode, ignoring whether it was accepted, forces hand mode
         * on, and signals readiness to the UI.
         */
        @Override
        public void onFirstFrameAvailable() {
            ANRTrace.enter(2123);
            isFlashModeSupported(flashMode);
            if (renderPipeline.getFilterModule() != null) {
                renderPipeline.getFilterModule().setHandMode(true);
            }
            readyData.postValue(true);
            ANRTrace.exit(2123);
        }

        /**
         * Posted, so the UI gets the zoom value on the main thread.
         */
        @Override
        public void onZoomChanged(int paramInt) {
            ANRTrace.enter(2124);
            zoomData.postValue(paramInt);
            ANRTrace.exit(2124);
        }
    }
    //endregion

    //region 数据类
    public static class RecordEvent {

        /**
         * Snapshot of one recorder callback: its EventType2 type, the last reported time, and, for
         * a finished recording, the recorder size and the record info.
         */
        int type;
        long time;
        VideoRecordInfo file;
        MTCamera.Area result;

        /**
         * Takes the area before the file, the reverse of the field order, so check argument order
         * when adding events.
         */
        RecordEvent(int type, long time, MTCamera.Area result, VideoRecordInfo file) {
            this.type = type;
            this.time = time;
            this.file = file;
            this.result = result;
        }

        public int getType() {
            ANRTrace.enter(16321);
            int i = type;
            ANRTrace.exit(16321);
            return i;
        }

        public long getTime() {
            ANRTrace.enter(16322);
            long j = time;
            ANRTrace.exit(16322);
            return j;
        }

        public VideoRecordInfo getFile() {
            ANRTrace.enter(16323);
            VideoRecordInfo localVideoRecordInfo = file;
            ANRTrace.exit(16323);
            return localVideoRecordInfo;
        }

        public MTCamera.Area getResult() {
            ANRTrace.enter(16324);
            MTCamera.Area localArea = result;
            ANRTrace.exit(16324);
            return localArea;
        }

        /**
         * Values stored in RecordEvent.type by RecordStateCallback.
         */
        public @interface EventType2 {

            int RESET = 1;
            int PROGRESS = 2;
            int FINISHED = 3;
            int ERROR = 4;
        }
    }

    /**
     * One frame delivered to the UI; in unpaired mode original and processed are the same bitmap,
     * in paired mode original is the preview and processed the captured bitmap.
     */
    public static class FrameResult {

        Bitmap original;
        Bitmap processed;
        FaceData faceData;
        int rotation;

        public FrameResult(Bitmap original, Bitmap processed, FaceData faceData, int rotation) {
            this.original = original;
            this.processed = processed;
            this.faceData = faceData;
            this.rotation = rotation;
        }

        public Bitmap getProcessedBitmap() {
            ANRTrace.enter(23814);
            Bitmap bitmap = processed;
            ANRTrace.exit(23814);
            return bitmap;
        }

        public FaceData getFaceData() {
            ANRTrace.enter(23815);
            FaceData localFaceData = faceData;
            ANRTrace.exit(23815);
            return localFaceData;
        }

        public Bitmap getOriginalBitmap() {
            ANRTrace.enter(23813);
            Bitmap bitmap = original;
            ANRTrace.exit(23813);
            return bitmap;
        }

        public int getRotation() {
            ANRTrace.enter(23816);
            int i = rotation;
            ANRTrace.exit(23816);
            return i;
        }
    }

    //endregion

    //region 回调事件封装
    private class PreviewFrameCallback extends SimpleCaptureCallback {

        /**
         * Captured bitmap waiting for its preview partner while both flags are on.
         */
        Bitmap previousBitmap;
        /**
         * Preview bitmap waiting for its captured partner while both flags are on.
         */
        Bitmap pendingBitmap;
        /**
         * Face result from the last paired preview, used when the captured bitmap completes the
         * pair.
         */
        MTFaceResult faceResult;
        FaceData faceData;
        /**
         * Both must be true for pairing; setFlags sets them.
         */
        boolean faceEnabled;
        boolean segmentEnabled;

        private PreviewFrameCallback() {
        }

        /**
         * Fills a new FaceData for every frame, so each posted FrameResult keeps its own face data
         * while the next frame is detected. Returns null for a null result.
         */
        private FaceData convertFaceResult(MTFaceResult paramMTFaceResult) {
            ANRTrace.enter(14901);
            if (paramMTFaceResult == null) {
                ANRTrace.exit(14901);
                return null;
            }
            faceData = new FaceData();
            FaceUtil.setFaceDataFromResult(paramMTFaceResult, this.faceData);
            FaceData localFaceData = faceData;
            ANRTrace.exit(14901);
            return localFaceData;
        }

        /**
         * Extracts the face result from the detector results when present. In paired mode the
         * first bitmap to arrive waits and the second completes a FrameResult; otherwise the
         * preview bitmap is posted alone.
         */
        @Override
        public void onBitmapPreview(@Nullable Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result) {
            ANRTrace.enter(14899);
            super.onBitmapPreview(bitmap, rotation, result);
            MTFaceResult mtFaceResult;
            if (result != null && result.values != null) {
                // Key under which the AI detector stores its result; a missing entry leaves the
                // face result null.
                MTAiEngineResult faceResult = (MTAiEngineResult) result.values.get("MTAiEngineDetectorManager_mtai");
                if (faceResult != null) {
                    mtFaceResult = faceResult.faceResult;
                } else {
                    mtFaceResult = null;
                }
            } else {
                mtFaceResult = null;
            }
            // Preview rotation is shifted by a quarter turn. Example: 270 gives 0 and 90 gives
            // 180; the captured path keeps its rotation unchanged.
            int rotate = (rotation + 90) % 360;
            // With both flags set, the preview bitmap is paired with the captured one before posting
            if (faceEnabled && segmentEnabled) {
                faceResult = mtFaceResult;
                // No captured bitmap yet: keep this preview until onBitmapCaptured supplies its
                // partner.
                if (previousBitmap == null) {
                    pendingBitmap = bitmap;
                } else {
                    frameData.postValue(new FrameResult(bitmap, previousBitmap,
                            convertFaceResult(faceResult), rotate));
                    // Cleared so the same captured bitmap is not paired twice.
                    previousBitmap = null;
                }
            } else {
                frameData.postValue(new FrameResult(bitmap, bitmap,
                        convertFaceResult(mtFaceResult), rotate));
            }
            ANRTrace.exit(14899);
        }

        /**
         * In paired mode the face data comes from the preview side stored in faceResult, and this
         * callback's rotation is used unrotated; in unpaired mode its own detector result is read.
         */
        @Override
        public void onBitmapCaptured(@Nullable Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result) {
            ANRTrace.enter(14898);
            super.onBitmapCaptured(bitmap, rotation, result);
            MTFaceResult mtFaceResult = null;
            if (faceEnabled && segmentEnabled) {
                // No preview waiting: keep the captured bitmap until onBitmapPreview arrives.
                if (pendingBitmap == null) {
                    previousBitmap = bitmap;
                } else {
                    frameData.postValue(new FrameResult(pendingBitmap, bitmap,
                            convertFaceResult(faceResult), rotation));
                    pendingBitmap = null;
                }
            } else {
                if (result != null && result.values != null) {
                    MTAiEngineResult faceResult = (MTAiEngineResult) result.values.get("MTAiEngineDetectorManager_mtai");
                    if (faceResult != null) {
                        mtFaceResult = faceResult.faceResult;
                    }
                }
                frameData.postValue(new FrameResult(bitmap, bitmap,
                        convertFaceResult(mtFaceResult), rotation));
            }
            ANRTrace.exit(14898);
        }

        /**
         * Sets whether the next preview and captured bitmaps are paired into one FrameResult.
         */
        void setFlags(boolean processFace, boolean processSegment) {
            ANRTrace.enter(14900);
            faceEnabled = processFace;
            segmentEnabled = processSegment;
            ANRTrace.exit(14900);
        }
    }

    /**
     * Inner class reading the view model's facing, flash and mode fields, so the camera always
     * receives their current values.
     */
    public class ConfigProvider extends CameraConfigurator {

        /**
         * Starts at 0 until setCameraMode copies the camera's orientation here.
         */
        private int orientation;

        public ConfigProvider() {
        }

        /**
         * Ignores both flags and returns the current facing.
         */
        @Override
        protected String configDefaultFacing(boolean paramBoolean, boolean paramBoolean2) {
            ANRTrace.enter(42204);
            String str = cameraFacing;
            ANRTrace.exit(42204);
            return str;
        }

        @Override
        public String getFlashMode(@NonNull MTCamera.CameraInfo paramCameraInfo) {
            ANRTrace.enter(42205);
            String str = flashMode;
            ANRTrace.exit(42205);
            return str;
        }

        /**
         * Picks the aspect ratio from cameraMode and applies the stored orientation to the params
         * the camera passes in.
         */
        @Override
        protected MTCamera.PreviewParams configPreviewParams(@NonNull MTCamera.PreviewParams paramPreviewParams) {
            ANRTrace.enter(42206);
            MTCamera.AspectRatio aspectRatio = cameraMode != 2 ? MTCamera.AspectRatios.DEFAULT
                    : MTCamera.AspectRatios.SECONDARY;
            paramPreviewParams.aspectRatio = aspectRatio;
            paramPreviewParams.orientation = orientation;
            paramPreviewParams.previewAlign = 1;
            ANRTrace.exit(42206);
            return paramPreviewParams;
        }

        public void setOrientation(int value) {
            ANRTrace.enter(42207);
            orientation = value;
            ANRTrace.exit(42207);
        }
    }

    /**
     * Turns recorder callbacks into RecordEvent values on recordEventData and tells the AR
     * pipeline about recording start and end.
     */
    private class RecordStateCallback implements BaseVideoRecorder.RecordCallback {

        /**
         * Last time from onTimeUpdate, copied into the completion and error events.
         */
        private long timestamp;

        private RecordStateCallback() {
        }

        /**
         * Posts PROGRESS with the new time.
         */
        @Override
        public void onTimeUpdate(long time) {
            ANRTrace.enter(25885);
            timestamp = time;
            recordEventData.postValue(new RecordEvent(RecordEvent.EventType2.PROGRESS, timestamp, null, null));
            ANRTrace.exit(25885);
        }

        /**
         * Posts FINISHED with the last time, the recorder's preview size and the record info, then
         * ends recording in the AR pipeline.
         */
        @Override
        public void onListenerAttached(VideoRecordInfo info) {
            ANRTrace.enter(25886);
            recordEventData.postValue(new RecordEvent(RecordEvent.EventType2.FINISHED, timestamp,
                    videoRecorder.getPreviewSize(), info));
            if (renderPipeline != null) {
                renderPipeline.getCameraListener().onRecordEnd();
            }
            ANRTrace.exit(25886);
        }

        /**
         * Posts ERROR with the last time, ignores the path, and ends recording in the AR pipeline.
         */
        @Override
        public void onPathReady(String path) {
            ANRTrace.enter(25887);
            recordEventData.postValue(new RecordEvent(RecordEvent.EventType2.ERROR, timestamp, null, null));
            if (renderPipeline != null) {
                renderPipeline.getCameraListener().onRecordEnd();
            }
            ANRTrace.exit(25887);
        }

        /**
         * Starts recording in the AR pipeline, zeroes the timestamp and posts RESET with time 0.
         */
        @Override
        public void onRecordFinished() {
            ANRTrace.enter(25884);
            if (renderPipeline != null) {
                renderPipeline.getCameraListener().onRecordStart();
            }
            timestamp = 0;
            recordEventData.postValue(new RecordEvent(RecordEvent.EventType2.RESET, timestamp, null, null));
            ANRTrace.exit(25884);
        }
    }

    //endregion

    public @interface CameraState {

        /**
         * The numeric order matters: onFinish in takePicture treats every value from PAUSED upward
         * as no longer capturing.
         */
        int IDLE = 0;
        int OPENED = 1;
        int RESUMED = 2;
        int PAUSED = 3;
        int STOPPED = 4;
        int DESTROYED = 5;
    }
}
