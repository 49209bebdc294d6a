/*
 * Runs segmentation as a camera render-pipeline node. On each processed frame it picks a
 * segmentation kind (body, hair or air) from what the bound server's SegmentNode instances
 * require, lazily builds a CPU or GPU detector for that kind's model, runs it into a framebuffer
 * it owns, and hands that framebuffer's texture to each node that asked for that kind. GPU use
 * depends on two things: a GL3 check run once on the main thread, and a prepared shader file under
 * the app's files directory, which a worker task writes and then marks finished with a sibling
 * lock file. Camera callbacks and public setters only raise flags or store parameters, and
 * processFrame consumes them on a later frame. A kind switch, a reset request, a differing
 * requested mode or a GL release tears the detector down so it is rebuilt afterwards.
 */
package com.renvozo.library.segment;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.core.realtimesegment.MTRealtimeSegmentGPU;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.MTCamera.AspectRatio;
import com.renvozo.library.camera.MTCamera.CameraInfo;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.UpdateNode;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.node.impl.PreviewListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.executor.CameraExecutor;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.FramebufferFactory;
import com.renvozo.library.render.util.SegmentTrace;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@androidx.annotation.RequiresApi(18)
public final class SegmentDetector implements UpdateNode, PreviewListener, ParamsListener, FocusEventListener {

    private static final String TAG = "MTSegmentDetector";
    private static final float DEFAULT_THRESHOLD = 0.95f;
    private static final float DEFAULT_FLOW_THRESHOLD = 6.0f;
    private static final int DEFAULT_FRAME_WINDOW = 20;
    private static final String HAIR_SHADER_NAME = "camera_segment_hair_shader";
    private static final String BODY_SHADER_NAME = "camera_segment_body_shader";
    private static final String AIR_SHADER_NAME = "camera_segment_air_shader";
    /**
     * States held in gpuSupport: UNKNOWN until a check is posted, CHECKING while
     * isGpuModeSupported runs, then UNSUPPORTED or SUPPORTED, which is never changed afterwards.
     */
    private static final int GPU_UNSUPPORTED = 0;
    private static final int GPU_SUPPORTED = 1;
    private static final int GPU_UNKNOWN = -1;
    private static final int GPU_CHECKING = -2;
    /**
     * Detector modes for setRequestedMode; a request of MODE_NONE lets resolveGpuMode pick GL when
     * the GL3 check passed and CPU otherwise.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_CPU = 1;
    public static final int MODE_GL = 2;
    @Deprecated
    public static final int MODE_LEGACY = 3;

    private final Context appContext;
    /**
     * The mode the caller asked for; mode below is the one actually built, which can fall back to
     * CPU while the shader file is not ready.
     */
    private int requestedMode = MODE_NONE;

    private int mode = MODE_NONE;
    private int frameWindow = 20;
    private float flowThreshold = DEFAULT_FLOW_THRESHOLD;
    private float threshold = DEFAULT_THRESHOLD;
    /**
     * Target the detector runs into and whose texture is handed to nodes; recreated on a size
     * change and released with the detector.
     */
    private Framebuffer frameBuffer;
    /**
     * Set by onFirstFrameAvailable and onPreviewSizeChanged, passed to detect as a single reset
     * flag, then cleared together after that call.
     */
    private volatile boolean pendingFlowReset;
    private boolean pendingSegmentReset;
    private volatile boolean detectorReady;
    /**
     * Result of the previous isRequiredProcessTexture call, kept to spot a drop from required to
     * not required.
     */
    private boolean lastProcessTexture;
    /**
     * ModelInfo per segmentation kind, keyed 0 body, 1 hair, 2 air by registerShaders.
     */
    private final SparseArray<ModelInfo> shaderInfos = new SparseArray<>();
    /**
     * Kind of the current detector; when selectDetectMode returns a different kind, the detector
     * is reset.
     */
    private int shaderIndex = 0;
    /**
     * Consumed by processFrame, which releases the detector and skips detection for that frame;
     * volatile because requestReset is public.
     */
    private volatile boolean resetRequested;
    private NodeServer nodesServer;
    /**
     * Volatile because isGpuModeSupported writes it on the main thread while processFrame reads it
     * on the frame path.
     */
    private volatile int gpuSupport = GPU_UNKNOWN;
    /**
     * True after a reset frame and false after a normal one, so a texture is cleared only if a
     * detector pass has run since the last reset.
     */
    private boolean firstFrame = true;
    private BaseSegmentDetector detector;
    private final int defaultFrameWindow = DEFAULT_FRAME_WINDOW;
    /**
     * Holds !backFacing from the last frame that detected, so a camera switch can be reported to
     * detect.
     */
    private boolean lastCameraId;
    private final AtomicBoolean frontFacing = new AtomicBoolean();
    @NonNull
    private final Handler mainHandler;

    /**
     * Keeps only the application context, for assets and the files directory; the main-looper
     * handler runs the GL3 check and shader loading.
     */
    public SegmentDetector(Context context) {
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        registerShaders();
    }

    /**
     * The frame steps run in this order: size the framebuffer, pick the kind, handle a pending
     * reset, build a detector if none is ready, detect, then deliver the texture.
     */
    @CallbackTarget
    private void processFrame(SessionState snapshot) {
        // Nothing runs until setShaderModel has given at least one kind a path.
        if (allShaderPathsEmpty()) {
            return;
        }
        // A size change, e.g. 720x1280 to 1080x1920, frees the old framebuffer before making one
        // of the new size.
        if (frameBuffer == null || frameBuffer.getWidth() != snapshot.source.getWidth()
                || frameBuffer.getHeight() != snapshot.source.getHeight()) {
            if (frameBuffer != null) {
                frameBuffer.release();
            }
            frameBuffer = FramebufferFactory.create(snapshot.source.getWidth(), snapshot.source.getHeight());
        }
        // Example: a node switches from body to hair, so the index goes 0 to 1; this frame only
        // resets, and the next frame builds the hair detector.
        int detectModeCode = selectDetectMode();
        if (shaderIndex != detectModeCode) {
            resetRequested = true;
        }
        shaderIndex = detectModeCode;
        if (resetRequested) {
            //release
            if (!firstFrame && frameBuffer != null) {
                SegmentTrace.clearTexture(frameBuffer.getTexture().getTextureId());
            }
            firstFrame = true;
            releaseDetector();
            resetRequested = false;
            return;
        } else {
            firstFrame = false;
        }

        //init
        if (!detectorReady) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "init Detector start.");
            }
            String shaderPath = getShaderInfo(shaderIndex).getModelPath();
            // The chosen kind can have no path even though another kind has one; then no detector
            // is built and nothing is detected.
            if (TextUtils.isEmpty(shaderPath)) {
                return;
            }
            if (requestedMode == MODE_CPU) {
                mode = MODE_CPU;
            } else if (gpuSupport == GPU_UNKNOWN) {
                // the GL3 check runs on the main thread; init is retried on a later frame
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isGpuModeSupported();
                    }
                });
                return;
            } else if (gpuSupport == GPU_CHECKING) {
                // A check is already running on the main thread; wait for a later frame.
                return;
            } else {
                mode = resolveGpuMode(requestedMode);
            }

            // Posted, so it runs after this frame; isModelReady below only sees files already on
            // disk, and the first GPU attempt usually falls back to CPU.
            if (mode != MODE_CPU) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ensureShaderLoaded(shaderIndex);
                    }
                });
            }

            // A fallback still marks the detector ready, so the GPU detector is only built on a
            // later init, after a reset, once the lock file exists.
            switch (mode) {
                case MODE_GL:
                    if (isModelReady(shaderIndex)) {
                        initDiskCacheDetector();
                    } else {
                        mode = MODE_CPU;
                        initDefaultDetector();
                    }
                    break;
                case MODE_CPU:
                    initDefaultDetector();
                    break;
                case MODE_LEGACY:
                    if (isModelReady(shaderIndex)) {
                        initCachedDetector();
                    } else {
                        mode = MODE_CPU;
                        initDefaultDetector();
                    }
                default:
                    break;
            }
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "init Detector end.");
            }
        }

        if (detector != null) {
            // Example: last frame front (lastCameraId true), now back (!backFacing false), so the
            // change is reported and lastCameraId becomes false. Starting at false, the first
            // front-camera frame also counts as a change.
            boolean isCameraChanged = !snapshot.flags.backFacing != lastCameraId;
            if (isCameraChanged) {
                ThrottledCameraLog.debug(TAG, "camera changed, clear optical flow pre frame data!");
                lastCameraId = !snapshot.flags.backFacing;
            }
            // Read once before detect, and cleared only after it, so the reset reaches the
            // detector exactly in this call.
            boolean doReset = hasPendingReset();

            detector.detect(snapshot, frameBuffer, doReset, isCameraChanged, frameWindow, flowThreshold, threshold);

            if (doReset) {
                clearPendingFlags();
            }

            // Only nodes wanting the current kind get the result; a node wanting another kind
            // waits until selectDetectMode picks it.
            ArrayList nodes = getNodesServer().getNodes();
            switch (shaderIndex) {
                case 2:
                    for (int i = 0; i < nodes.size(); i++) {
                        if (nodes.get(i) instanceof SegmentNode) {
                            SegmentNode segmentNode = (SegmentNode) nodes.get(i);
                            if (segmentNode.isAirSegmentRequired()) {
                                segmentNode.onAirSegmentResult(frameBuffer.getTexture().getTextureId(), frameBuffer.getWidth(), frameBuffer.getHeight());
                            }
                        }
                    }
                    break;
                case 1:
                    for (int i = 0; i < nodes.size(); i++) {
                        if (nodes.get(i) instanceof SegmentNode) {
                            SegmentNode segmentNode = (SegmentNode) nodes.get(i);
                            if (segmentNode.isHairSegmentRequired()) {
                                segmentNode.onHairSegmentResult(frameBuffer.getTexture().getTextureId(), frameBuffer.getWidth(), frameBuffer.getHeight());
                            }
                        }
                    }
                    break;
                default:
                    for (int i = 0; i < nodes.size(); i++) {
                        if (nodes.get(i) instanceof SegmentNode) {
                            SegmentNode segmentNode = (SegmentNode) nodes.get(i);
                            if (segmentNode.isBodySegmentRequired()) {
                                segmentNode.onBodySegmentResult(frameBuffer.getTexture().getTextureId(), frameBuffer.getWidth(), frameBuffer.getHeight());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The first SegmentNode requiring anything decides; within that node air (2) wins over hair
     * (1), then body (0). Nodes requiring nothing are skipped.
     */
    private int selectDetectMode() {

        ArrayList nodes = getNodesServer().getNodes();

        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof SegmentNode) {
                SegmentNode segmentNode = (SegmentNode) nodes.get(i);
                if (segmentNode.isAirSegmentRequired()) {
                    return 2;
                } else if (segmentNode.isHairSegmentRequired()) {
                    return 1;
                } else if (segmentNode.isBodySegmentRequired()) {
                    return 0;
                }
            }
        }

        // With no requiring node, body is the default.
        return 0;
    }

    /**
     * Nodes are told a CPU detector is coming before it is built from the asset path of the
     * current kind.
     */
    @CallbackTarget
    private void initDefaultDetector() {
        dispatchResetToNodes(false);
        String shaderPath = getShaderInfo(shaderIndex).getModelPath();
        detector = new CpuSegmentDetector(appContext.getAssets(), shaderPath, appContext);
        detectorReady = true;

    }

    /**
     * Needs the model file already set in ModelInfo, which isModelReady does before this is
     * reached.
     */
    @CallbackTarget
    private void initCachedDetector() {
        dispatchResetToNodes(true);
        String shaderPath = getShaderInfo(shaderIndex).getModelPath();
        File file = ensureModelFile(shaderIndex);
        detector = new GpuSegmentDetectorSecondary(appContext.getAssets(), shaderPath, file.getAbsolutePath(), appContext);
        detectorReady = true;

    }

    /**
     * GL-mode detector built from the asset path and the prepared shader file; nodes are told
     * first that a GPU detector is coming.
     */
    @CallbackTarget
    private void initDiskCacheDetector() {
        dispatchResetToNodes(true);
        String shaderPath = getShaderInfo(shaderIndex).getModelPath();
        File file = ensureModelFile(shaderIndex);
        detector = new GpuSegmentDetector(appContext.getAssets(), shaderPath, file.getAbsolutePath(), appContext);
        detectorReady = true;

    }

    /**
     * Every SegmentNode gets beforeDetectorInit with whether the next detector runs on the GPU.
     */
    @CallbackTarget
    private void dispatchResetToNodes(boolean gpuDetect) {
        ArrayList nodes = getNodesServer().getNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof SegmentNode) {
                SegmentNode segmentNode = (SegmentNode) nodes.get(i);
                segmentNode.beforeDetectorInit(gpuDetect);
            }
        }
    }

    /**
     * True if any SegmentNode requires any of the three kinds.
     */
    private boolean isProcessTextureRequired() {
        ArrayList nodes = getNodesServer().getNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof SegmentNode) {
                SegmentNode segmentNode = (SegmentNode) nodes.get(i);
                if (segmentNode.isAirSegmentRequired() || segmentNode.isBodySegmentRequired() || segmentNode.isHairSegmentRequired()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Besides the detector, it frees the framebuffer and clears mode and detectorReady, so the
     * next processFrame recreates both.
     */
    private void releaseDetector() {
        if (detector != null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "release detector");
            }
            detector.release();
            detector = null;
        }
        if (frameBuffer != null) {
            frameBuffer.release();
            frameBuffer = null;
        }
        mode = MODE_NONE;
        detectorReady = false;
    }

    private boolean hasPendingReset() {
        return pendingFlowReset || pendingSegmentReset;
    }

    private void clearPendingFlags() {
        pendingFlowReset = false;
        pendingSegmentReset = false;
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void afterCaptureFrame() {

    }

    @Override
    public void onPause(CameraContainer container) {

    }

    @Override
    public void onStart(CameraContainer container) {

    }

    @Override
    public void onResume(CameraContainer container) {

    }

    @Override
    public void onStop(CameraContainer container) {

    }

    @Override
    public void onDestroy(CameraContainer container) {

    }

    @Override
    public void onSaveInstanceState(CameraContainer container, Bundle extra) {

    }

    @Override
    public String getNodeKey() {
        return getTag();
    }

    /**
     * On a change from required to not required, the detector and framebuffer are released. The
     * opposite change is only recorded, and the detector is built by the next processFrame.
     */
    @Override
    public boolean isRequiredProcessTexture() {
        boolean requiredTexture = isProcessTextureRequired();
        if (requiredTexture != lastProcessTexture) {
            if (lastProcessTexture) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "isRequiredProcessTexture changed, exec release");

                }
                releaseDetector();
            }
            lastProcessTexture = requiredTexture;
        }
        return requiredTexture;
    }

    /**
     * Always returns null; the results go to the nodes directly in processFrame.
     */
    @Override
    @CallbackTarget
    public Object process(SessionState state) {
        processFrame(state);
        return null;
    }

    @Override
    public String getName() {
        return "Segment_Detect";
    }

    @Override
    public void bindServer(NodeServer server) {
        this.nodesServer = server;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void onRenderDataResult(RenderDataResult dataResult) {

    }

    @Override
    public void onCameraClosed() {

    }

    @Override
    public void onCameraError(String effectKey) {
    }

    @Override
    public void onCameraOpenFailed(String effectKey) {
    }

    @Override
    public void onCameraOpenSuccess(MTCamera camera, CameraInfo info) {
        frontFacing.set(!"FRONT_FACING".equals(info.getFacing()));
    }

    @Override
    public void onCameraInfoChanged(CameraInfo info) {

    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void beforeStartPreview() {

    }

    @Override
    public void afterStartPreview() {

    }

    @Override
    public void beforeStopPreview() {

    }

    @Override
    public void onAspectRatioChanging(@NonNull AspectRatio from, @NonNull AspectRatio to) {

    }

    @Override
    public void onAspectRatioChanged(@NonNull AspectRatio ratio) {

    }

    /**
     * Makes the next detect call run with its reset flag set.
     */
    @Override
    public void onPreviewSizeChanged() {
        pendingSegmentReset = true;
    }

    /**
     * Makes the next detect call run with its reset flag set.
     */
    @Override
    public void onFirstFrameAvailable() {
        pendingFlowReset = true;
    }

    @Override
    public void beforeCaptureFrame() {

    }

    /**
     * The GL objects are freed here, and the next processed frame builds new ones.
     */
    @Override
    public void onReleaseGLResource() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "onReleaseGLResource");
        }
        releaseDetector();
    }

    @Override
    public void onViewCreated(CameraContainer container, Bundle params) {
    }

    @Override
    public void onCreate(@NonNull CameraContainer cameraContainer, @Nullable Bundle bundle) {
    }

    /**
     * Requests that the detector be released and re-created on the next frame.
     */
    public void requestReset() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "resetDetector");
        }
        // processFrame clears the flag in the frame that releases the detector, so a new one is
        // built on the frame after.
        if (!resetRequested) {
            resetRequested = true;
        }
    }

    /**
     * 设置threshold参数。
     *
     * @param threshold 指定threshold参数
     */
    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    /**
     * 设置检测模式。
     *
     * @param mode 指定模式
     */
    public void setRequestedMode(@ModeRange int mode) {
        // A reset happens only if a detector exists and its mode differs. Example: GL was
        // requested but CPU was built as a fallback; asking for GL again resets and retries the
        // GPU path.
        this.requestedMode = mode;
        if (detectorReady && this.requestedMode != this.mode) {
            requestReset();
        }
    }

    /**
     * Returns null for keys other than 0, 1 and 2.
     */
    private ModelInfo getShaderInfo(int index) {
        return shaderInfos.get(index);
    }

    /**
     * @param path  模型文件路径
     * @param index 模型文件类型
     * @throws FileNotFoundException 模型文件不正确时
     */
    public void setShaderModel(@NonNull String path, int index) throws FileNotFoundException {
        // The path is checked before it is stored, and index must be 0, 1 or 2; storing a new path
        // does not reset a running detector.
        checkModelFile(path);
        getShaderInfo(index).setModelPath(path);
    }

    /**
     * 设置光流检测模型的frame window参数。
     *
     * @param frameWindow 指定frame window参数
     */
    public void setFrameWindow(int frameWindow) {
        this.frameWindow = frameWindow;
    }

    /**
     * 设置光流检测模型的threshold参数。
     *
     * @param flowThreshold 指定threshold参数
     */
    public void setFlowThreshold(float flowThreshold) {
        this.flowThreshold = flowThreshold;
    }

    /**
     * FileHelper decides validity using the app context; an invalid path throws before any
     * ModelInfo is changed.
     */
    private void checkModelFile(String path) throws FileNotFoundException {
        if (!FileHelper.isValidModelFile(appContext, path)) {
            throw new FileNotFoundException("model文件不正确. " + path);
        }
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeRange {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateRange {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SupportRange {
    }

    /**
     * An explicit GL, legacy or CPU request is used as given. Any other value, such as MODE_NONE,
     * picks GL if the GL3 check passed and CPU if not.
     */
    private int resolveGpuMode(int requestedMode) {
        switch (requestedMode) {
            case MODE_GL:
            case MODE_LEGACY:
            case MODE_CPU:
                return requestedMode;
            default:
                return isGpuModeSupported() ? MODE_GL : MODE_CPU;
        }
    }

    /**
     * Only the first call from UNKNOWN runs the check, after first switching to CHECKING so frames
     * wait meanwhile; later calls return the stored answer.
     */
    private boolean isGpuModeSupported() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "isGpuModesSupported:" + gpuSupport + " exec thread name:" + Thread.currentThread().getName());
        }
        switch (gpuSupport) {
            case GPU_UNKNOWN:
                gpuSupport = GPU_CHECKING;
                // Below API 21 the result is unsupported without calling the native GL3 check.
                int result = (Build.VERSION.SDK_INT < 21 || !MTRealtimeSegmentGPU.checkGL3Support()) ? 0 : 1;
                gpuSupport = result;
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "isGpuModesSupported check result:" + gpuSupport);
                }
                return gpuSupport == GPU_SUPPORTED;
            case GPU_SUPPORTED:
                return true;
            case GPU_CHECKING:
            case GPU_UNSUPPORTED:
                return false;
        }
        return false;
    }

    /**
     * Fixes the index-to-kind mapping used by selectDetectMode and the result dispatch: 0 body, 1
     * hair, 2 air.
     */
    private void registerShaders() {
        shaderInfos.put(0, new ModelInfo(0, BODY_SHADER_NAME));
        shaderInfos.put(1, new ModelInfo(1, HAIR_SHADER_NAME));
        shaderInfos.put(2, new ModelInfo(2, AIR_SHADER_NAME));
    }

    /**
     * If creating the file fails, the error is only logged, so the model stays not ready, and a
     * later GPU init falls back to CPU and schedules another load.
     */
    private void createShaderLockFile(int shaderIndex) {
        File lock = getLockFile(getShaderInfo(shaderIndex).getModelFile());
        if (null != lock) {
            try {
                lock.createNewFile();
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "createShaderLockFile success");
                }
            } catch (IOException e) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error(TAG, e);
                }
            }
        }
    }

    /**
     * Ready means both the model file and its lock exist; a model file without a lock counts as
     * not ready.
     */
    private boolean isModelReady(int shaderIndex) {
        ensureModelFile(shaderIndex);
        ModelInfo shaderInfo = getShaderInfo(shaderIndex);
        File model = shaderInfo.getModelFile();
        File lock = shaderInfo.getLockFile();
        return model != null && model.exists() && lock != null && lock.exists();
    }

    /**
     * Example: model dir/x.bin gives dir/x.bin.lock in the same directory; a null model gives
     * null.
     */
    private File getLockFile(File modelFile) {
        if (modelFile != null) {
            File shaderFileDir = modelFile.getParentFile();
            return new File(shaderFileDir, modelFile.getName() + ".lock");
        }
        return null;
    }

    /**
     * Returns the file as read before preparing, so the first call for an index returns null while
     * still filling ModelInfo; callers that use the result run after isModelReady.
     */
    private File ensureModelFile(int shaderIndex) {
        File model = getShaderInfo(shaderIndex).getModelFile();
        if (model == null) {
            prepareShaderFiles(shaderIndex);
        }
        return model;
    }

    /**
     * Only one directory level under the files directory is created. The file name is
     * Md5Utils.getMd5 of the model path plus .bin, or the current time in milliseconds plus .bin
     * when that gives null.
     */
    private void prepareShaderFiles(int shaderIndex) {
        ModelInfo shaderInfo = getShaderInfo(shaderIndex);
        String path = shaderInfo.getModelPath();
        File shaderFileDir = new File(appContext.getFilesDir(), shaderInfo.getDirName());
        if (!shaderFileDir.exists()) {
            shaderFileDir.mkdir();
        }

        String md5 = null;
        md5 = Md5Utils.getMd5(path);
        String fileName;
        if (md5 != null) {
            fileName = md5 + ".bin";
        } else {
            fileName = System.currentTimeMillis() + ".bin";
        }
        File modelFile = new File(shaderFileDir, fileName);

        File lockFile = getLockFile(modelFile);

        shaderInfo.setModelFile(modelFile);
        shaderInfo.setLockFile(lockFile);
    }

    /**
     * True when no registered kind has a model path; checked by processFrame before anything else.
     */
    private boolean allShaderPathsEmpty() {
        int size = shaderInfos.size();
        for (int i = 0; i < size; i++) {
            int key = shaderInfos.keyAt(i);
            if (!TextUtils.isEmpty(shaderInfos.get(key).getModelPath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on the main thread through the handler; a load is scheduled only when the kind has a
     * path and its model is not ready.
     */
    private void ensureShaderLoaded(int index) {
        ModelInfo info = shaderInfos.get(index);
        if (!TextUtils.isEmpty(info.getModelPath())) {
            int label = info.getIndex();
            if (!isModelReady(label)) {
                scheduleShaderLoad(label);
            }
        }
    }

    /**
     * Each call submits one ModelLoadTask to CameraExecutor, named after the index.
     */
    private void scheduleShaderLoad(final int shaderIndex) {
        CameraExecutor.execute(new ModelLoadTask(this, "LoadShader_" + shaderIndex + "_SD", shaderIndex));
    }

    /**
     * MTRealtimeSegmentGPU.PrepareShader writes the shader built from the asset path to the
     * destination file and reports success.
     */
    @WorkerThread
    private static boolean loadShader(@NonNull AssetManager assetManager, @NonNull String shaderPath, @NonNull String dstShaderFile, @NonNull Context context) {
        final boolean result = MTRealtimeSegmentGPU.PrepareShader(shaderPath, dstShaderFile, assetManager, context);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "loadShader result:" + result);
        }
        return result;
    }

    /**
     * The work of ModelLoadTask, on the executor: the model's GPU shader file is prepared and,
     * when that worked, marked complete by its lock file.
     */
    @WorkerThread
    void loadModel(int shaderIndex) {
        ensureModelFile(shaderIndex);
        ModelInfo info = getShaderInfo(shaderIndex);
        File model = info.getModelFile();
        // The lock is created only when the model file is set and PrepareShader reports success,
        // so a failed load leaves the model not ready.
        if (model != null && loadShader(appContext.getAssets(), info.getModelPath(), model.getAbsolutePath(), appContext)) {
            createShaderLockFile(shaderIndex);
        }
    }
}
