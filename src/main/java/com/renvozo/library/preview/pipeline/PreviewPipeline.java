/*
 * Turns camera preview frames into render states for the engine. Settings from any thread are
 * posted as tasks that write into a shared FrameState. On the GL thread handleFrameAvailable
 * checks the lifecycle, takes a reusable ControllerState from a fixed-size queue, fills it from
 * FrameState through fillFrameInfo with a pooled frame buffer, and hands it on with sendFrame. The
 * consumer must give each state back through returnFrameBuffer, or the next take() blocks. A
 * capture request from captureImage applies to the next frame only: it bypasses the frame-rate
 * limit and is cleared once its settings are copied into the snapshot.
 */
package com.renvozo.library.preview.pipeline;

import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.AnyThread;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.executor.ExecutorTask;
import com.renvozo.library.fbo.cache.PooledFboCache;
import com.renvozo.library.fbo.cache.SizeFilteredFboPool;
import com.renvozo.library.camera.engine.BaseProducer;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.imagereader.FrameProducer;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.trace.EngineClock;
import com.renvozo.library.media.trace.FrameLimiter;
import com.renvozo.library.trace.TraceHelper;
import com.renvozo.library.renderarch.arch.data.snapshot.RecordKey;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewSnapshot;
import com.renvozo.library.renderarch.arch.data.snapshot.state.RenderConfig;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraPreviewInfoManager;
import com.renvozo.library.rendercore.engine.input.InputSource;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public abstract class PreviewPipeline extends BaseProducer implements InputSource {
    /**
     * Set when a frame arrives while the producer is paused, so drawPendingFrame can redraw that
     * frame once later.
     */
    private boolean frameWaiting;
    private SizeFilteredFboPool frameBufferPool;
    /**
     * Holds the states that are free for the next frame; handleFrameAvailable takes from it and
     * returnFrameBuffer puts back into it, so at most queueSize frames are in flight at a time.
     */
    private ArrayBlockingQueue<ControllerState> produceQueue;
    /**
     * Tracks every state created in onPrepare, including those currently out with a consumer, so
     * onRelease can release all of their frame buffers.
     */
    private final List<ControllerState> allStates = new LinkedList<>();
    private final FrameState frameState = new FrameState();
    private final FrameLimiter frameLimiter = new FrameLimiter(-1);
    private FrameProducer producerState;
    /**
     * The last preview size the frame-buffer pool was set up for; fillFrameInfo compares it with
     * the current preview size to decide whether to rebuild the pool.
     */
    private int cachedWidth;
    private int cachedHeight;
    private int queueSize;
    /**
     * When false, handleFrameAvailable drops the frame quietly, without calling onFrameFailed.
     */
    private boolean enabled = true;

    private PipelineControl control = new PipelineControl();

    protected PipelineControl getControl() {
        return control;
    }

    public PreviewPipeline(EngineHandle engine, int queueSize) {
        super(engine);
        this.queueSize = queueSize;
    }

    public abstract void onDrawFrame();

    @GlThread
    private void handleFrameAvailable() {
        long start = EngineClock.now();
        // Leaves early unless state equals "STATE_PREPARE_FINISH" and the pipeline is not stopping, so frames
        // are handled only in that exact combination.
        if (!state.equals("STATE_PREPARE_FINISH") || isStopping) {
            // This and the other early returns before take() leave the queue untouched, so a
            // rejected frame never uses up a state.
            onFrameFailed(-1, null, "handleFrameAvailable return .state:" + state);
            return;
        }

        if (!"STATE_PREPARE_FINISH".equals(producerState.getState())) {
            onFrameFailed(-1, null, "handleFrameAvailable return ,producer state:" + producerState.getState());
            return;
        }

        if (!engine.isReady()) {
            onFrameFailed(-1, null, "handleFrameAvailable return,engine state :" + engine.getState());
            return;
        }

        // The paused frame is only marked as pending here; it is drawn again later through
        // drawPendingFrame.
        if (producerState.isPaused()) {
            frameWaiting = true;
            onFrameFailed(-1, null, null);
            return;
        }

        if (!isEnabled()) {
            return;
        }

        // A capture frame skips the frame limiter entirely and is not counted by recordFrameDrawn,
        // so a capture is never dropped by the fps cap.
        boolean renderForCapture = updateTextureForCapture();
        if (!renderForCapture) {
            if (shouldSkipFrame()) {
                onFrameFailed(-1, null, "skip one frame");
                return;
            }
            recordFrameDrawn();
        } else {
            CameraStatistics.getStatistics().captureTrace().markStep("wait_capture", 3);
        }

        ControllerState state;
        try {
            engine.markStage(ExecutorTask.WAIT_START);
            // Blocks the GL thread until a consumer returns a state via returnFrameBuffer; with
            // queueSize 2 and both states still held downstream, rendering waits here.
            state = produceQueue.take();
            engine.markStage(ExecutorTask.WAIT_END);
            // The buffer that the state held for its previous frame goes back to the pool before
            // reuse; fillFrameInfo obtains a new buffer at the current preview size.
            frameBufferPool.recycle(state.source);
            state.source = null;
            state.reset();
            state.timing.recordFrom("take_queue", start);
            state.timing.stop("take_queue");
            state.timing.start("primary_total");
            state.timing.recordFrom("one_frame_handle", start);
            if (renderForCapture) {
                CameraStatistics.getStatistics().captureTrace().markStep("take_frame_data", 4);
            }
        } catch (InterruptedException e) {
            if (CameraLog.isEnabled()) {
                CameraLog.logException(tag(), e);
            }
            onFrameFailed(-1, null, e.getMessage());
            return;
        }

        // Subclass hook; it runs before fillFrameInfo, so the state is reset but holds no frame
        // data or buffer yet.
        onFrameTaken(state);
        //fill frameData
        fillFrameInfo(state);
        // The pool may return nothing, or a buffer with zero size while the preview size is still
        // unknown (0x0); such a frame is reported as failed instead of being sent.
        if (state.source == null ||
                state.source.getWidth() <= 0 || state.source.getHeight() <= 0) {
            CameraLog.debug(tag(), "draw error!drawingFbo width or height equal zero! drawingFbo is null!!");
            onFrameFailed(-1, state, null);
            TraceHelper.endTrace();
            return;
        }

        // The lifecycle is checked again because it may have changed while take() was blocked.
        if (!this.state.equals("STATE_PREPARE_FINISH") || isStopping) {
            onFrameFailed(-1, state, "frame available but surfaceEngine not prepared");
        } else {
            sendFrame(0, state);
        }
    }

    /**
     * Settings shared between the posted tasks and the GL thread; frameData holds a pending
     * capture request while its enabled flag is true.
     */
    public static class FrameState {
        public final CameraPreviewInfoManager cameraInput = new CameraPreviewInfoManager();
        private long streamDataId;
        private final RenderConfig frameData = new RenderConfig();
    }

    /**
     * 需要拍照时跳过纹理更新，并保持拍照时的纹理尺寸
     *
     * @return true：这一帧属于拍照帧
     */
    private boolean updateTextureForCapture() {
        // Also takes the capture branch when a capture request is still pending, so the preview
        // texture is resized to the capture size for this frame.
        if (frameState.frameData.enabled) {
            //需要拍照，此时不更新纹理数据
            CameraLog.debug(tag(), "skip updateTexImage when need capture");
            FrameSize previewSize = frameState.cameraInput.getPreviewData();
            frameState.cameraInput.setRawPreviewSize(previewSize);
            FrameSize textureSize = frameState.cameraInput.getCaptureSize();
            frameState.cameraInput.setPreviewTextureSize(textureSize.width, textureSize.height);
            return true;
        }
        return false;
    }

    private boolean shouldSkipFrame() {
        return frameLimiter.shouldSkip();
    }

    private void recordFrameDrawn() {
        frameLimiter.recordFrame();
    }

    @Override
    protected void onPrepare() {
        // Clears any frame left pending from an earlier session so drawPendingFrame does not
        // redraw it after preparing again.
        frameWaiting = false;

        // Filled with queueSize new states; ArrayBlockingQueue rejects a capacity below 1, so
        // queueSize must be at least 1.
        produceQueue = new ArrayBlockingQueue<>(queueSize);
        try {
            for (int i = 0; i < queueSize; i++) {
                ControllerState controllerState = new ControllerState();
                produceQueue.put(controllerState);
                allStates.add(controllerState);
            }
        } catch (InterruptedException e) {
            // If put() is interrupted, the queue holds fewer states than queueSize and fewer
            // frames can be in flight.
            CameraLog.error(tag(), "[LifeCycle]init produce queue failed", e);
        }
        frameBufferPool = new SizeFilteredFboPool(new PooledFboCache());
    }

    @Override
    protected void onRelease() {
        // Drops any capture request still pending so it cannot apply to a frame after the pipeline
        // is prepared again.
        frameState.frameData.enabled = false;
        frameState.cameraInput.setCurrentPreviewData(null);

        // Buffers are released directly rather than recycled, because the pool is cleared and
        // dropped just below.
        for (ControllerState state : allStates) {
            if (state.source != null) {
                state.source.release();
                state.source = null;
            }
        }
        allStates.clear();
        if (produceQueue != null) {
            produceQueue.clear();
        }

        if (frameBufferPool != null) {
            frameBufferPool.clear();
            frameBufferPool = null;
        }
    }

    /**
     * Empty by default; subclasses override it to look at or change a state right after it is
     * taken from the queue.
     */
    protected void onFrameTaken(ControllerState state) {
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * 触发拍照，拍照参数在下一帧渲染时生效
     *
     * @param previewSize 拍照时的纹理尺寸，为null时使用当前预览尺寸
     */
    public void captureImage(final CaptureCallbacks.CaptureListener listener,
                             final CaptureCallbacks.CaptureListener backListener,
                             final int code,
                             final FrameSize previewSize,
                             final boolean detectOnce) {
        // The request is written on the pipeline's task thread, so the next handleFrameAvailable
        // sees it whole: listeners, code and detectOnce together with enabled.
        postTask(new ExecutorTask("capture") {
            @Override
            public void run() {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(tag(), "need capture image " + previewSize);
                }

                FrameSize size = previewSize;
                // With no size given, the capture uses the current preview size, so the capture
                // frame keeps the preview's resolution.
                if (size == null) {
                    size = getFrameState(PreviewPipeline.this).cameraInput.getPreviewData();
                }

                getFrameState(PreviewPipeline.this).cameraInput.setCaptureSurfaceTextureSize(size.width, size.height);
                getFrameState(PreviewPipeline.this).frameData.enabled = true;
                getFrameState(PreviewPipeline.this).frameData.first = listener;
                getFrameState(PreviewPipeline.this).frameData.second = backListener;
                getFrameState(PreviewPipeline.this).frameData.index = code;
                getFrameState(PreviewPipeline.this).frameData.locked = detectOnce;
                CameraStatistics.getStatistics().captureTrace().markStep("triggered_capture", 2);
            }
        });
    }

    @GlThread
    public void drawPendingFrame() {
        // The flag is cleared before onDrawFrame, so a frame that is paused again during that call
        // can mark itself pending once more.
        if (frameWaiting) {
            frameWaiting = false;
            onDrawFrame();
        }
    }

    @GlThread
    protected void fillFrameInfo(ControllerState frameOutputState) {
        // Refreshes the derived transforms first, so the crop, texture matrix and output rect
        // copied below match the current sizes and orientation.
        frameState.cameraInput.refreshTransform();
        frameOutputState.info.copyFrom(frameState.cameraInput.getCurrentPreviewData());

        boolean noCache = false;
        // A swapped size counts as unchanged: cached 1280x720 with preview 720x1280 keeps the
        // pool, while a new preview of 1920x1080 rebuilds it.
        if ((cachedWidth != frameState.cameraInput.getPreviewWidth()
                || cachedHeight != frameState.cameraInput.getPreviewHeight())
                && (cachedHeight != frameState.cameraInput.getPreviewWidth()
                || cachedWidth != frameState.cameraInput.getPreviewHeight())) {
            cachedWidth = frameState.cameraInput.getPreviewWidth();
            cachedHeight = frameState.cameraInput.getPreviewHeight();
            noCache = true;
        }

        // Registers both orientations of the new size, so a later rotation-only change can still
        // be served, and frees buffers pooled at the old sizes.
        if (noCache) {
            CameraLog.debug(tag(), "clear cache");
            frameBufferPool.clearSizes();
            frameBufferPool.registerSize(cachedWidth, cachedHeight);
            frameBufferPool.registerSize(cachedHeight, cachedWidth);
            frameBufferPool.clear();
        }

        final PreviewSnapshot snapshot = frameOutputState.snapshot;

        snapshot.timestamp = frameState.streamDataId;
        // Marks the snapshot dirty on exactly the frame where the pool was rebuilt, so downstream
        // code can tell the size has changed.
        snapshot.dirty = noCache;

        snapshot.flags.backFacing = !frameState.cameraInput.isCameraFacing();

        snapshot.width = frameState.cameraInput.getCorrectedOrientation();
        snapshot.height = frameState.cameraInput.getDeviceOrientation();
        snapshot.bounds.set(frameState.cameraInput.getCropRect());
        snapshot.rect.set(frameState.cameraInput.getWindowRect());

        final PreviewFrame meta = snapshot.frame;
        meta.cropTransform.copyFrom(frameState.cameraInput.getCropTransform());
        meta.outputRect.set(frameState.cameraInput.getOutputRect());
        meta.cropOutputTexture = frameState.cameraInput.isCropOutputTexture();
        meta.textureMatrix = frameState.cameraInput.getTextureMatrix();

        //regard sensorSize as camera preview size
        meta.sensorSize.copyFrom(frameState.cameraInput.getSensorSize());
        //regard previewSize as camera last preview size
        meta.previewSize.set(frameState.cameraInput.getPreviewWidth(), frameState.cameraInput.getPreviewHeight());
        // A capture request is copied into this frame only and then cleared, so the following
        // frames render as normal preview.
        if (frameState.frameData.enabled) {
            snapshot.config.copyFrom(frameState.frameData);
            // Flipping is requested only when auto-mirror is disabled for capture and the facing
            // flag is true.
            snapshot.config.flipped = frameState.cameraInput.isDisableAutoMirrorWhenCapturing() &&
                    frameState.cameraInput.isCameraFacing();

            frameState.frameData.enabled = false;

            //重置回原来的预览大小
            CameraPreviewInfoManager cameraInput = frameState.cameraInput;
            // Sets the preview size back after updateTextureForCapture switched the texture to the
            // capture size.
            cameraInput.setPreviewSize(cameraInput.getPreviewSize());
            CameraLog.debug(tag(), "packRenderParamInfo SurfaceTextureSize w，h:"
                    + frameState.cameraInput.getPreviewData().width + " " + frameState.cameraInput.getPreviewData().height);
        }

        // Obtained after the pool rebuild above, so the buffer matches the current preview size;
        // handleFrameAvailable rejects the frame if this is null or empty.
        frameOutputState.source = frameBufferPool.obtain(frameState.cameraInput.getPreviewWidth(), frameState.cameraInput.getPreviewHeight());
    }

    @AnyThread
    public void returnFrameBuffer(ControllerState state) {
        try {
            produceQueue.put(state);
        } catch (InterruptedException e) {
            e.printStackTrace();
            CameraLog.warn(tag(), "return fbo into produce queue failed");
        } catch (NullPointerException e) {
            e.printStackTrace();
            // The null case is reached when the queue has not been created yet, because onPrepare
            // has never run.
            CameraLog.warn(tag(), "return fbo into produce queue failed ,stageDataContainer is null");
        }
    }

    public void setActivityOrientation(final int captureMode) {
        postTask(new ExecutorTask("setActivityOrientation") {
            @Override
            public void run() {
                getFrameState(PreviewPipeline.this).cameraInput.setCaptureMode(captureMode);
            }
        });
    }

    public void setCameraFacing(final boolean front) {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(tag(), "setCameraFacing");
        }

        postTask(new ExecutorTask("setCameraFacing") {
            @Override
            public void run() {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(tag(), "setCameraFacing:" + front);
                }
                getFrameState(PreviewPipeline.this).cameraInput.setCameraFacing(front);
            }
        });
    }

    public boolean setDeviceOrientation(final int orientation) {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(tag(), "new processOrientation:" + orientation);
        }

        return postTask(new ExecutorTask("setDeviceOrientation") {
            @Override
            public void run() {
                getFrameState(PreviewPipeline.this).cameraInput.setDeviceOrientation(orientation);
            }
        });
    }

    public void setDisableAutoMirrorWhenCapturing(final boolean isDisable) {
        postTask(new ExecutorTask("setDisableAutoMirrorWhenCapturing") {
            @Override
            public void run() {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(tag(), "handle setDisableAutoMirrorWhenCapturing");
                }
                getFrameState(PreviewPipeline.this).cameraInput.setDisableAutoMirrorWhenCapturing(isDisable);
            }
        });
    }

    public void setDrawScene(RecordKey scene) {
        // The task carries the scene in its name, which makes each posted scene change
        // identifiable in the executor's logs.
        postTask(new DrawSceneTask(this, "setDrawScene-" + scene, scene));
    }

    public void setMirrorEnabled(final boolean enabled) {
        // Unlike the posted setters, this changes the camera input immediately on the caller's
        // thread.
        frameState.cameraInput.setCropOutputTexture(enabled);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPreviewSize(int sensorW, int sensorH) {
        postTask(new ExecutorTask("setPreviewSize") {
            @Override
            public void run() {
                // The size is stored as the sensor size; fillFrameInfo later copies it into each
                // frame's sensorSize.
                frameState.cameraInput.setSensorSize(sensorW, sensorH);
            }
        });
    }

    public void setPreviewTextureSize(int w, int h) {
        postTask(new ExecutorTask("setPreviewTextureSize") {
            @Override
            public void run() {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(tag(), "setPreviewTextureSize w,h:" + w + "," + h);
                }
                getFrameState(PreviewPipeline.this).cameraInput.setPreviewTextureSize(w, h);
            }
        });
    }

    public void setProducer(FrameProducer producer) {
        this.producerState = producer;
    }

    public void setRenderMaxFps(final int maxFps) {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(tag(), "setRenderMaxFps:" + maxFps);
        }
        // Applied directly to the limiter rather than posted; the new cap takes effect from the
        // next frame's shouldSkip check.
        frameLimiter.setMaxFps(maxFps);
    }

    public void setStreamDataId(final long dataId) {
        postTask(new ExecutorTask("setStreamDataId") {
            @Override
            public void run() {
                getFrameState(PreviewPipeline.this).streamDataId = dataId;
            }
        });
    }

    public void setValidRect(final RectF validRect, final Rect windowRectF) {
        // If the task cannot be posted, the rects are written on the calling thread instead, so
        // the values are never lost.
        if (!postTask(new ExecutorTask("setValidRect") {
            @Override
            public void run() {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(tag(), "handle setValidRect:" + validRect);
                }

                getFrameState(PreviewPipeline.this).cameraInput.setCropRect(validRect);
                getFrameState(PreviewPipeline.this).cameraInput.setWindowRect(windowRectF);
            }
        })) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(tag(), "post setValidRect fail,set on other thread:" + validRect.toString());
            }
            frameState.cameraInput.setCropRect(validRect);
            frameState.cameraInput.setWindowRect(windowRectF);
        }
    }

    /**
     * Lets subclasses read the preview state and drive frames; each call works on the owning
     * pipeline's shared FrameState.
     */
    public class PipelineControl {
        final PreviewPipeline owner = PreviewPipeline.this;

        public PipelineControl() {
        }

        public int getTextureHeight() {
            return getFrameState(owner).cameraInput.getDeviceOrientation();
        }

        public int getHeight() {
            return getFrameState(owner).cameraInput.getPreviewHeight();
        }

        public int getWidth() {
            return getFrameState(owner).cameraInput.getPreviewWidth();
        }

        /**
         * Runs handleFrameAvailable directly on the calling thread, which therefore must be the GL
         * thread.
         */
        public void requestFrame() {
            triggerFrame(owner);
        }

        /**
         * Updating the cached size here means that if the preview then changes to this size (or
         * its swap), fillFrameInfo does not rebuild the pool or mark the snapshot dirty.
         */
        public void setSize(int w, int h) {
            setCachedWidth(owner, w);
            setCachedHeight(owner, h);
        }

        public void prepareCameraInput() {
            getFrameState(owner).cameraInput.refreshTransform();
        }

        /**
         * The rotation the frames are processed at: the corrected device orientation.
         */
        public int getRotation() {
            return getFrameState(owner).cameraInput.getCorrectedOrientation();
        }
    }

    /**
     * Static accessors used by the posted tasks and by PipelineControl to reach this pipeline's
     * private state.
     */
    static FrameState getFrameState(PreviewPipeline owner) {
        return owner.frameState;
    }

    static int setCachedHeight(PreviewPipeline owner, int height) {
        owner.cachedHeight = height;
        return height;
    }

    static int setCachedWidth(PreviewPipeline owner, int width) {
        owner.cachedWidth = width;
        return width;
    }

    static void triggerFrame(PreviewPipeline owner) {
        owner.handleFrameAvailable();
    }

    // What the camera input engine calls.

    /**
     * Where camera-thread tasks run: the main looper, on which the camera's callbacks arrive.
     */
    protected final android.os.Handler taskHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Runs a task on the thread it names: render-thread tasks on this pipeline's engine, camera-
     * thread tasks on the task handler.
     */
    protected void queueTask(com.renvozo.library.camera.util.executor.ThreadTask task) {
        // Chooses the thread by the task's name: only CAMERA_THREAD goes to the main-looper
        // handler, and every other name runs on the engine.
        if (com.renvozo.library.camera.util.executor.ThreadTask.CAMERA_THREAD.equals(task.getName())) {
            taskHandler.post(task);
        } else {
            engine.post(task);
        }
    }

    /**
     * The pipeline comes back with the camera: it prepares again on its engine.
     */
    public void onResume() {
        resume();
    }

    /**
     * The pipeline goes for good with the camera screen.
     */
    public void onDestroy() {
        release();
    }

    /**
     * A frame of this input failed: the producer's failure path, with the reason.
     */
    protected void reportError(int code, ControllerState frame, String message) {
        onFrameFailed(code, frame, message);
    }

    public void setFrontFacing(boolean front) {
        setCameraFacing(front);
    }

    /**
     * The camera's facing as the camera names it (MTCamera.FACING_FRONT for the front camera).
     */
    public void setCameraFacing(String facing) {
        // A facing equal to FACING_FRONT selects the front camera; any other value, including
        // null, selects the back camera.
        setCameraFacing(com.renvozo.library.camera.MTCamera.FACING_FRONT.equals(facing));
    }
}
