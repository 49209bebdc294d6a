/*
 * Collects camera, preview and rendering statistics by listening to camera lifecycle, preview,
 * render, aspect-ratio, focus and gesture callbacks, and passes them to an ApmEventReporter's step
 * trackers, a CameraStatistics sink, a DeviceInfoManager and an FpsStatisticsLogger. The Builder
 * supplies the reporter, optional fps data and an optional fixed session id; the constructor links
 * the sink, reporter and logger. onCameraBuild starts each session: it picks the session id, finds
 * the DisplayCameraRenderManager among the node server's data nodes and hooks fps and GPU-info
 * listeners onto it. onPreviewDestroyed detaches the node server, the quit listener and the GPU
 * listener, so setNodesServer must be called again before the next build. Recording start and stop
 * reach the logger through a Handler, while the other callbacks act on the calling thread.
 */
package com.renvozo.library.camera.statistics;

import android.view.MotionEvent;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.UpdateNode;
import com.renvozo.library.camera.node.impl.AspectRatioListener;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.renvozo.library.camera.node.impl.CameraNode;
import com.renvozo.library.camera.node.impl.CameraStateListener;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.GestureListener;
import com.renvozo.library.camera.node.impl.PreviewListener;
import com.renvozo.library.camera.node.impl.RenderStateListener;
import com.renvozo.library.camera.node.impl.StatisticsListener;
import com.renvozo.library.camera.statistics.device.DeviceInfoManager;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.camera.statistics.event.QuitCameraEvent;
import com.renvozo.library.camera.statistics.fps.FpsStatisticsData;
import com.renvozo.library.camera.statistics.fps.FpsStatisticsLogger;
import com.renvozo.library.camera.statistics.store.StatisticsStoreUtil;
import com.renvozo.library.camera.strategy.CameraStrategy;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.egl.queue.GpuInfoListener;
import com.renvozo.library.engine.core.statistics.RenderStatistics;
import com.renvozo.library.engine.core.statistics.data.StatisticsData;
import com.renvozo.library.camera.statistics2.EventReporter.ReportCallback;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.library.renderarch.arch.input.camerainput.DisplayCameraRenderManager;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;
import com.renvozo.library.renderarch.arch.input.camerainput.RenderFpsManager;
import com.renvozo.library.renderarch.arch.input.camerainput.StringAnalysisEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class MTCameraStatisticsManager implements
        UpdateNode,
        AspectRatioListener,
        CameraNode,
        CameraStateListener,
        RenderStateListener,
        CameraEventListener,
        PreviewListener,
        GestureListener,
        FocusEventListener {
    /**
     * Created without a Looper, so it binds to the looper of the thread that constructs the
     * manager; constructing on a thread without a looper throws.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Holds device and camera capability info; filled in onCameraOpened, onPreviewCreate and the
     * GPU frame callback, and cleared in onPreviewDestroyed.
     */
    private final DeviceInfoManager paramsReporter;
    private final FpsStatisticsLogger statisticsCore;
    /**
     * Either the sink already attached to the builder's reporter or the StatisticsTeemoImpl
     * singleton, which is then attached back so the reporter and this manager write to one sink.
     */
    private final CameraStatistics statistics;
    private ApmEventReporter apmReporter;
    private CameraFpsTracker eventTracker;
    /**
     * Set by onCameraBuild only while no configured id exists, and cleared again in
     * onPreviewDestroyed, so each build gets a fresh random id.
     */
    private String generatedSessionId;
    /**
     * Together with statisticsCore.canReport(), decides whether onCameraBuild installs the fps
     * listeners and what isFpsReportable returns.
     */
    private boolean analysisEnabled = true;
    /**
     * Found by scanning data nodes in onCameraBuild; not cleared on destroy, so it can outlive the
     * node server that supplied it.
     */
    private DisplayCameraRenderManager cameraInput;
    private String configuredSessionId;
    private MTCamera.CameraInfo cameraInfo;
    /**
     * Extra key/value pairs passed with every fps report; the "txsz" key is kept up to date from
     * the output fps samples.
     */
    private final Map<String, String> extraParams = new HashMap<>(2);
    private String lastTextureSize;
    /**
     * Texture size of the last resolution event; both start at 0, so the first frame with a real
     * size always produces an event.
     */
    private int textureWidth;
    private int textureHeight;
    /**
     * Written from setCurrentMode and cleared on recording stop, and read per frame in
     * onSessionStateChanged, hence volatile.
     */
    private volatile String currentMode;
    private boolean isCamera2;
    private NodeServer nodesServer;
    /**
     * Set whenever extraParams gains a new value and cleared only when reportFps returns true, so
     * a change keeps being flagged until a report actually goes out.
     */
    private boolean textureSizeChanged;
    private boolean isRecording;
    /**
     * When true, onOpenCameraError drops the nine open-failure types listed there instead of
     * reporting them.
     */
    private volatile boolean errorFilterEnabled = false;
    /**
     * Added to the EGL core's GPU info observable in onCameraBuild and removed in
     * onPreviewDestroyed.
     */
    private GpuInfoListener gpuInfoListener = new GpuInfoListener() {
        @Override
        public void onGpuInfoPrepare() {

        }

        @Override
        public void onGpuInfoFrame(EngineFrame engineFrame) {
            // Queries GL only while the renderer or vendor entry is missing, so once both are
            // stored later frames skip the two glGetString calls.
            if (!paramsReporter.hasInfo("gpu_renderer") || !paramsReporter.hasInfo("gpu_vendor")) {
                paramsReporter.setGpuInfo(GLES20.glGetString(GLES20.GL_RENDERER), GLES20.glGetString(GLES20.GL_VENDOR));
            }
        }

        @Override
        public void onGpuInfoRelease() {

        }
    };

    /**
     * Requires builder.apmReporter to be non-null; it is dereferenced at once. Field initializers
     * run before this body, so fpsListener is already set when the logger is created below.
     */
    public MTCameraStatisticsManager(Builder builder) {
        analysisEnabled = builder.fpsEnabled;
        configuredSessionId = builder.sessionId;
        if (builder.apmReporter.getStatistics() == null) {
            statistics = StatisticsTeemoImpl.getInstance();
            builder.apmReporter.setStatistics(statistics);
        } else {
            statistics = builder.apmReporter.getStatistics();
        }

        // Only the singleton sink needs the APM setup; a sink supplied through the reporter is
        // used as is.
        if (statistics instanceof StatisticsTeemoImpl) {
            ((StatisticsTeemoImpl) statistics).initApm(ApmEventReporter.getApplication());
        }
        apmReporter = builder.apmReporter;

        // Registers the reporter process-wide, so RenderStatistics.getStatistics() in
        // onCameraOpened returns it.
        RenderStatistics.setStatistics(apmReporter);

        statisticsCore = new FpsStatisticsLogger(fpsListener, statistics, builder.fpsStatisticsData);
        statisticsCore.setEnabled(analysisEnabled);
        // Lets the reporter's quit tracker tell the logger the camera is quitting; the listener is
        // set to null in onPreviewDestroyed.
        apmReporter.getQuitCameraTracker().setListener(new QuitCameraEvent.QuitListener() {
            @Override
            public void onQuit() {
                statisticsCore.onQuitCamera();
            }
        });
        paramsReporter = new DeviceInfoManager(statistics);
        eventTracker = new CameraFpsTracker(statistics);
    }

    private String generateSessionId() {
        // The character class removes whitespace, '*', tab, carriage-return and newline characters
        // from the UUID text.
        return UUID.randomUUID().toString().replaceAll("[\\s*\t\n\r]", "");
    }

    /**
     * Sends the value to every data node that implements StatisticsListener; nodesServer must be
     * set, as it is not null-checked. onCameraBuild passes the session id here.
     */
    private void notifyCameraId(String camId) {
        ArrayList<?> nodes = nodesServer.getDataNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof StatisticsListener) {
                ((StatisticsListener) nodes.get(i)).onCameraIdChanged(camId);
            }
        }
    }

    /**
     * Same fan-out as notifyCameraId, but to onRecordingSizeChanged; onCameraBuild passes the
     * reporter's static session id.
     */
    private void notifyRecordingSize(String videoSize) {
        ArrayList<?> nodes = nodesServer.getDataNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof StatisticsListener) {
                ((StatisticsListener) nodes.get(i)).onRecordingSizeChanged(videoSize);
            }
        }
    }

    /**
     * Hands each logged fps analysis to the render pipeline of cameraInput; when there is no input
     * or no pipeline the data is dropped.
     */
    private FpsStatisticsLogger.FpsLogListener fpsListener = new FpsStatisticsLogger.FpsLogListener() {
        @Override
        public void onFpsLogged(Map<String, FpsSampler.AnalysisEntity> data) {
            if (cameraInput != null) {
                RenderFpsManager pipeline = cameraInput.getPipeline();
                if (pipeline != null) {
                    pipeline.recordAnalysis(data);
                }
            }
        }
    };

    @Override
    public void setNodesServer(NodeServer server) {
        this.nodesServer = server;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void setErrorFilterEnabled(boolean errorFilterEnabled) {
        this.errorFilterEnabled = errorFilterEnabled;
    }

    public String getSessionId() {
        // A configured non-empty id always wins; otherwise the generated one, which is null before
        // the first build and after a destroy.
        return TextUtils.isEmpty(configuredSessionId) ? generatedSessionId : configuredSessionId;
    }

    /**
     * Keeps the local flag and the logger in step; the flag only affects listeners installed by a
     * later onCameraBuild.
     */
    public void setAnalysisEnabled(boolean enabled) {
        analysisEnabled = enabled;
        statisticsCore.setEnabled(enabled);
    }

    /**
     * Only switches the logger's quit limit; the local analysis flag is untouched.
     */
    public void setStatisticsEnabled(boolean enabled) {
        statisticsCore.setQuitLimitEnabled(enabled);
    }

    public void putParam(String key, @NonNull String value) {
        extraParams.put(key, value);
    }

    public void putParamIfChanged(String key, @NonNull String value) {
        // Writing the same value twice is a no-op; e.g. putting "a"="1" then "a"="1" flags a
        // change once, while "a"="2" afterwards flags it again.
        if (!extraParams.containsKey(key) || !value.equals(extraParams.get(key))) {
            extraParams.put(key, value);
            textureSizeChanged = true;
        }
    }

    @Override
    public String getTraceId() {
        return null;
    }

    @Override
    public boolean isStatisticsEnabled() {
        return true;
    }

    @Override
    public void onCameraBuild(@Nullable MTCamera camera, long time) {
        // A configured id is used as is; otherwise every build makes a new random id, replacing
        // any earlier one.
        if (TextUtils.isEmpty(configuredSessionId)) {
            generatedSessionId = generateSessionId();
        }

        if (camera != null) {
            // Routes the camera's own reports into the shared sink and gives the camera the
            // current session id as its trace id.
            camera.setEventReportCallback(new ReportCallback() {
                @Override
                public void onReport(String key, Map<String, String> map) {
                    statistics.reportMap(key, map);
                }

                @Override
                public String getSessionId() {
                    // Reads the reporter's static session id, not this manager's getSessionId(),
                    // and returns null when no reporter is set.
                    return apmReporter != null ? ApmEventReporter.getSessionId() : null;
                }

                @Override
                public void onReportJson(String category, JSONObject content, String subtype) {
                    statistics.reportJson(category, content, subtype);
                }

                @Override
                public void onReportError(String errorKey, String errorMessage, String errorClazz) {
                    statistics.reportValue(errorKey, errorMessage, errorClazz);
                }
            }).setTraceId(getSessionId());
            // Remembered for later labels: "Camera2"/"Camera1" in open reports and API 2/1 in the
            // render statistics; stays false if no camera was given.
            isCamera2 = camera.isCamera2();
        }

        // Scans every data node and keeps the last DisplayCameraRenderManager found. The list is fetched
        // again on each access, so its size is taken once at the start. If no node matches,
        // cameraInput keeps any value from an earlier build.
        if (nodesServer != null) {
            int listenerSize = nodesServer.getDataNodes().size();
            for (int i = 0; i < listenerSize; i++) {
                if (nodesServer.getDataNodes().get(i) instanceof DisplayCameraRenderManager) {
                    cameraInput = (DisplayCameraRenderManager) nodesServer.getDataNodes().get(i);
                }
            }
        }
        if (cameraInput != null) {
            // Fps listeners are installed only when analysis is on and the logger can report at
            // build time; the GPU listener below is added regardless.
            if (analysisEnabled && statisticsCore.canReport()) {
                cameraInput.setOutputFpsListener(new RenderFpsManager.FpsListener() {
                    @Override
                    public void onFpsUpdated(long time, @Nullable Map<String, FpsSampler.AnalysisEntity> data) {
                        // Picks the texture-size sample from the output fps data and moves it into
                        // extraParams when it differs from the last one seen.
                        StringAnalysisEntity sae = (StringAnalysisEntity) data.get("txsz");
                        if (sae != null) {
                            String tx = sae.getStrValue();
                            if (TextUtils.isEmpty(tx)) {
                                if (ThrottledCameraLog.isEnabled()) {
                                    ThrottledCameraLog.warn("MTCameraStatisticsManager", "textureSize is null");
                                }
                            } else {
                                if (!tx.equals(lastTextureSize)) {
                                    textureSizeChanged = true;
                                    extraParams.put("txsz", tx);
                                }
                            }
                            // Updated even for an empty value, so "1280x720", then an empty
                            // sample, then "1280x720" again marks a change a second time.
                            lastTextureSize = tx;
                            // Clears the sample's string once read, so a value is consumed by only
                            // one callback.
                            sae.setStrValue(null);
                        }
                        // The change flag survives a report that does not go out, so the next
                        // successful report still carries it.
                        if (statisticsCore.reportFps(time, data, extraParams, textureSizeChanged)) {
                            textureSizeChanged = false;
                        }
                    }
                });
                cameraInput.setInputFpsListener(new RenderFpsManager.FpsListener() {
                    @Override
                    public void onFpsUpdated(long time, @Nullable Map<String, FpsSampler.AnalysisEntity> data) {
                        // The input side only contributes the timestamp; its analysis data is not
                        // used.
                        statisticsCore.logInputFps(time);
                    }
                });
            }
            cameraInput.getEglCore().getGpuInfoObservable().addListener(gpuInfoListener);
        }
        // Open-camera timing: step 1 carries the session id and build time, step 2 follows, and
        // the "build_to_create" key stays pending until onPreviewCreate removes it.
        apmReporter.getOpenCameraTracker().recordStep("before_camera_build", 1, getSessionId(), time);
        apmReporter.getOpenCameraTracker().recordStepNoTag("camera_build", 2);
        apmReporter.getOpenCameraTracker().addPendingKey("build_to_create");
        // Skipped while the reporter has no session id; the camera-id notify below always runs.
        if (!TextUtils.isEmpty(ApmEventReporter.getSessionId())) {
            notifyRecordingSize(ApmEventReporter.getSessionId());
        }
        notifyCameraId(getSessionId());
    }

    @Override
    public void onCameraChanged(@NonNull MTCamera camera) {

    }

    @Override
    public void onCameraAttached(@NonNull MTCamera camera) {

    }

    @Override
    public void onCameraClosed(@NonNull MTCamera camera) {

    }

    @Override
    public void onCameraOpened(MTCamera mtCamera, MTCamera.CameraInfo cameraInfo) {
        // Capabilities are recorded only with both camera and info present, but the open is
        // reported below in every case.
        if (mtCamera != null && cameraInfo != null) {
            // Kept for onSessionStateChanged and onSwitchCamera until onCameraRemoved or
            // onCameraInfoReset clears it.
            this.cameraInfo = cameraInfo;
            paramsReporter.setFpsRange(cameraInfo.getPreviewFpsRanges());
            paramsReporter.setPreviewSize(cameraInfo.getFacing(), cameraInfo.getPreviewSizes());
            paramsReporter.setPictureSize(cameraInfo.getFacing(), cameraInfo.getPictureSizes());
            paramsReporter.setFlashMode(cameraInfo.getFacing(), cameraInfo.getSupportedFlashModes());
            paramsReporter.setUseCamera2(mtCamera.isCamera2());
            // Reads the Camera1 parameters when "zsl" is not yet recorded or when any of the other
            // five entries already is; getCameraParameters may return null, which is checked.
            if (!paramsReporter.hasInfo("zsl") || paramsReporter.hasInfo("zsd") || paramsReporter.hasInfo("zsl_values")
                    || paramsReporter.hasInfo("zsl_hdr_supported") || paramsReporter.hasInfo("zsd_mode_values")
                    || paramsReporter.hasInfo("zsd_mode")) {
                Camera.Parameters params = mtCamera.getCameraParameters();
                if (params != null) {
                    paramsReporter.setZslAndZsd(
                            params.get("zsl"),
                            params.get("zsd"),
                            params.get("zsl-values"),
                            params.get("zsl-hdr-supported"),
                            params.get("zsd-mode-values"),
                            params.get("zsd-mode"));
                }
            }
        }
        statistics.reportName("open_camera");

        // Uses isCamera2 from onCameraBuild, so an open before any build with a camera is labelled
        // "Camera1" and API 1.
        eventTracker.reportOpenSucceeded(isCamera2 ? "Camera2" : "Camera1", getSessionId());
        final StatisticsData statisticsData = RenderStatistics.getStatistics().getCameraData();
        statisticsData.setCameraApi(isCamera2 ? 2 : 1);
    }

    @Override
    public void onCameraInfoUpdated(MTCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void onParamsUpdated(@NonNull MTCamera camera, MTCamera.CameraParams params) {

    }

    @Override
    public Object onSessionStateChanged(SessionState state) {
        final MTCamera.CameraInfo info = cameraInfo;
        if (state == null || state.source == null || info == null) {
            return null;
        }
        // A dirty state records the frame size as the picture size; otherwise the frame counts as
        // a preview or record frame.
        if (state.dirty) {
            apmReporter.getCameraEventTracker().setPictureSize(state.source.getWidth(), state.source.getHeight());
        } else {
            MTCamera.Area areaPreview = info.getPreviewSize();
            MTCamera.Area areaCapture = info.getPictureSize();
            // isRecording flips in onRecordingStart/Stop, so frames are tagged "record" from the
            // moment recording starts.
            final String tag = (isRecording ? "record" : "preview");
            eventTracker.onPreviewFrame(tag, currentMode, state.source.getWidth(), state.source.getHeight(), getSessionId());

            if (areaPreview != null && areaCapture != null) {
                // Fires only when the texture size changes: from 0x0, a 1080x1920 frame reports
                // "TextureSize"="1080x1920" once, and repeats of that size report nothing.
                if (textureHeight != state.source.getHeight() || textureWidth != state.source.getWidth()) {
                    textureHeight = state.source.getHeight();
                    textureWidth = state.source.getWidth();
                    Map<String, String> eventMaps = new HashMap<>(3);
                    eventMaps.put("PreviewSize", areaPreview.width + "x" + areaPreview.height);
                    eventMaps.put("PictureSize", areaCapture.width + "x" + areaCapture.height);
                    eventMaps.put("TextureSize", textureWidth + "x" + textureHeight);

                    statistics.reportMap("event_name_resolution_info", eventMaps);
                }
            }
        }
        return null;
    }

    @Override
    public void onFrameAvailable() {
        // Marks that frames arrive; onPreviewPaused and onRatioSwitched reset the mark.
        statisticsCore.markFrameAvailable();
    }

    @Override
    public void onCameraRemoved(String summary) {
        // Without camera info, onSessionStateChanged ignores states and onSwitchCamera passes null
        // for the facing.
        cameraInfo = null;
    }

    @Override
    public void onCameraInfoReset() {
        cameraInfo = null;
    }

    @Override
    public void onOpenCameraError(String type) {
        // type must be non-null while the filter is on, since a switch on a null String throws
        // NullPointerException; with the filter off every type is reported.
        if (errorFilterEnabled) {
            switch (type) {
                case "OPEN_CAMERA_ERROR":
                case "OPEN_ERROR_MAX_CAMERAS_IN_USE":
                case "OPEN_ERROR_CAMERA_DISABLED":
                case "CAMERA_PERMISSION_DENIED":
                case "OPEN_ERROR_CAMERA_2":
                case "OPEN_CAMERA_TIMEOUT":
                case "OPEN_ERROR_CAMERA_SERVICE":
                case "OPEN_ERROR_CAMERA_DEVICE":
                case "OPEN_ERROR_CAMERA_IN_USE":
                    return;
                default:
                    break;
            }
        }
        eventTracker.reportOpenFailed(isCamera2 ? "Camera2" : "Camera1", type, getSessionId());
    }

    @Override
    public void onPreviewPaused() {
        statisticsCore.resetFrameAvailable();
    }

    @Override
    public void onPreviewStop() {
        eventTracker.onPreviewStop(getSessionId());
    }

    @Override
    public void onPreviewDisplayed() {

    }

    @Override
    public void onSwitchRatio(@NonNull MTCamera.AspectRatio oldRatio, @NonNull MTCamera.AspectRatio newRatio, boolean scaleChanged, boolean sizeChanged) {
        // Take-picture tracker records whether scale and size change before the ratio switch step.
        apmReporter.getTakePictureTracker().setRatioChanged(scaleChanged, sizeChanged);
        apmReporter.getTakePictureTracker().recordStepWithTag("before_switch_ratio", 1, getSessionId());
    }

    @Override
    public void onRatioSwitched(@NonNull MTCamera.AspectRatio oldRatio, @NonNull MTCamera.AspectRatio newRatio) {
        statisticsCore.resetFrameAvailable();
    }

    @Override
    public void onSwitchCamera() {
        final MTCamera.CameraInfo info = cameraInfo;
        if (info != null) {
            // True only when the camera open now reports "FRONT_FACING"; null when no camera info
            // is known.
            apmReporter.getSwitchCameraTracker().setSwitchToFront("FRONT_FACING".equals(info.getFacing()));
        } else {
            apmReporter.getSwitchCameraTracker().setSwitchToFront(null);
        }
        apmReporter.getSwitchCameraTracker().recordStepWithTag("before_switch_camera", 1, getSessionId());
    }

    @Override
    public void onCameraInit() {

    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {
        apmReporter.getCameraEventTracker().setRatio(aspectRatio);
    }

    @Override
    public void onCameraReady() {
        // Starts the camera event tracker under the current session id.
        apmReporter.getCameraEventTracker().start(getSessionId());
    }

    @Override
    public void onCameraStartPreview() {
        apmReporter.onCameraStartPreview();
    }

    @Override
    public void onCameraStopPreview() {
        apmReporter.onCameraStopPreview();
    }

    @Override
    public void onPrepareRenderPartner() {
        apmReporter.onPrepareRenderPartner();
    }

    @Override
    public void onBeforeOpenPreview(CameraContainer container) {
        // Step 3 of open-camera timing; ends the "create_to_resume" span that onPreviewCreate
        // opened.
        apmReporter.getOpenCameraTracker().recordStepNoTag("before_open_preview", 3);
        apmReporter.getOpenCameraTracker().removePendingKey("create_to_resume");

    }

    @Override
    public void onScreenOutputReceiver() {
        apmReporter.onScreenOutputReceiver();
    }

    @Override
    public void onDispatchFirstFrame() {
        apmReporter.onDispatchFirstFrame();
    }

    @Override
    public void onPreviewCallback(byte[] bytes, int width, int height) {
    }

    @Override
    public void onPreviewCreate(CameraContainer container, Bundle bundle) {
        // Closes the build-to-create span started in onCameraBuild and opens create-to-resume,
        // closed in onBeforeOpenPreview.
        apmReporter.getOpenCameraTracker().removePendingKey("build_to_create");
        apmReporter.getOpenCameraTracker().addPendingKey("create_to_resume");
        // container must be non-null; its application context is stored for the statistics store.
        StatisticsStoreUtil.setApplicationContext(container.getContext().getApplicationContext());
        boolean collecting = CameraStrategy.getDefault().isInfoCollectionOpen();
        // The collecting flag is passed before collectInfo runs, and collectInfo is called whether
        // or not collecting is on.
        paramsReporter.setCollecting(collecting);
        paramsReporter.collectInfo(container.getContext());
        if (collecting) {
            try {
                ActivityManager manager = ((ActivityManager) container.getContext().getSystemService(Context.ACTIVITY_SERVICE));
                // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the
                // lower; 0x00030002 becomes "30002".
                String version = Integer.toHexString(manager.getDeviceConfigurationInfo().reqGlEsVersion);
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTCameraStatisticsManager", "application req gles version:" + version);
                }
                paramsReporter.setApplicationGlVersion(version);
            } catch (Throwable e) {
                ThrottledCameraLog.error("MTCameraStatisticsManager", e);
            }
        }
    }

    @Override
    public void onPreviewCreated(CameraContainer container, Bundle bundle) {

    }

    @Override
    public void onPreviewDetach(CameraContainer container) {
    }

    @Override
    public void onPreviewDestroyed(CameraContainer container) {
        // The node server must be set again before the next onCameraBuild, which notifies nodes
        // without a null check.
        nodesServer = null;
        apmReporter.getQuitCameraTracker().setListener(null);
        paramsReporter.reset();
        // cameraInput itself is kept; only the GPU listener is detached.
        if (cameraInput != null) {
            cameraInput.getEglCore().getGpuInfoObservable().removeListener(gpuInfoListener);
        }
        // A configured id survives destroy; a generated one is dropped so the next build makes a
        // new one.
        if (TextUtils.isEmpty(configuredSessionId)) {
            generatedSessionId = null;
        }
    }

    @Override
    public void onPreviewResumed(CameraContainer container, Bundle bundle) {

    }

    @Override
    public void onPreviewDestroy(CameraContainer container) {

    }

    @Override
    public void onAttach(CameraContainer container) {

    }

    @Override
    public boolean isFpsReportable() {
        // Same condition onCameraBuild uses to decide whether to install fps listeners.
        return analysisEnabled && statisticsCore.canReport();
    }

    @Override
    public void onCameraDisconnect() {

    }

    @Override
    public void onPreviewStart() {
    }

    @Override
    public void onBeforeCameraRelease() {
        // Quit-camera step 1, tagged with the session id, before the camera is released.
        apmReporter.getQuitCameraTracker().recordStepWithTag("before_camera_release", 1, getSessionId());
    }

    @Override
    public void onRecordingStart(String recordingSessionId) {
        // Set right away so frame tags switch at once, while the logger's state change runs later
        // on the handler's thread.
        isRecording = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                statisticsCore.onStateChanged(true, recordingSessionId);
            }
        });
    }

    @Override
    public void setCurrentMode(String mode) {
        currentMode = mode;
    }

    @Override
    public void onRecordingStop(String recordingSessionId) {
        isRecording = false;
        // Clears the mode so preview frames after recording carry no mode until setCurrentMode is
        // called again.
        currentMode = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                statisticsCore.onStateChanged(false, recordingSessionId);
            }
        });
    }

    @Override
    public void onStopEGL() {
        apmReporter.onStopEGL();
    }

    @Override
    public void onStopRenderPartner() {
        apmReporter.onStopRenderPartner();
    }

    @Override
    public String getName() {
        return "MTCameraStatisticsManager";
    }

    /** 对外提供配置参数的能力 */
    public static class Builder {
        /**
         * fpsEnabled defaults to true; apmReporter has no default and must be set before build(),
         * and sessionId stays null unless set.
         */
        boolean fpsEnabled = true;
        ApmEventReporter apmReporter;
        FpsStatisticsData fpsStatisticsData;
        String sessionId;

        public Builder setFpsEnabled(boolean isFpsEnabled) {
            fpsEnabled = isFpsEnabled;
            return this;
        }

        public Builder setApmReporter(ApmEventReporter reporter) {
            apmReporter = reporter;
            return this;
        }

        public Builder setStatisticsCore(FpsStatisticsData statisticsCore) {
            this.fpsStatisticsData = statisticsCore;
            return this;
        }

        /**
         * Returns void, so it cannot be chained; call it on its own before build().
         */
        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public MTCameraStatisticsManager build() {
            return new MTCameraStatisticsManager(this);
        }
    }

    // The gestures the camera events and the gesture listener both declare: the statistics take none.

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTap(MotionEvent e1, MotionEvent e2) {
        return false;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent upEvent) {
        return false;
    }

    /** Declared by both the update node and the camera events: the open is reported in onCameraOpened. */
    @Override
    public void onCameraOpenSuccess(MTCamera camera, MTCamera.CameraInfo info) {
    }

    /** Declared by both the camera node and the camera events: the statistics keep their data. */
    @Override
    public void onReset() {
    }
}
