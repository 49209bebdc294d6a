/*
 * Draws rendered camera frames onto a video encoder's input surface, so that they are encoded as
 * video. The constructor builds a MediaEncoder and its listeners. The encoder's callbacks supply
 * the input surface and frame size, and its source start and stop set glReady and attach or detach
 * this receiver from the camera input. prepareGLContext and releaseGLContext create and tear down
 * a window surface and GL programs on the record engine's thread. receiveFrame either draws in
 * place when already on that thread, or fences the GPU work, counts the frame in pendingCount and
 * posts handleFrame, which maps the timestamp, waits on the fence, draws with rotation, flip and
 * watermark, and swaps. The render side and the record thread share pendingFrame, pendingCount,
 * glReady and the framebuffer pools.
 */
package com.renvozo.library.camera.encode;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.audio.ReportDelegate;
import com.renvozo.library.camera.audio.VideoMonitorReporter;
import com.renvozo.library.camera.timestamp.TimeStamper;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.executor.Task;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.render.egl.WindowSurface;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.FramebufferFactory;
import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.fbo.cache.PooledFboCache;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.GlRenderContext;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.egl.queue.EngineBase;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.gles.render.pool.FrameListener;
import com.renvozo.library.render.core.output.OutputReceiver;
import com.renvozo.library.trace.EngineClock;
import com.renvozo.library.renderarch.arch.data.RenderFrame;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputEngine;

import androidx.annotation.RequiresApi;

import java.nio.FloatBuffer;
import java.util.HashSet;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用于录制视频的OutputReceiver，将纹理绘制到编码器的surface上
 */
@RequiresApi(18)
public class EncodeTextureOutputReceiver extends OutputReceiver {
    /**
     * Registered in TimeConsumingCollector.RECEIVER_NAMES when the class loads, and returned by
     * getName.
     */
    private static final String TAG = "EncodeTextureOutputReceiver";

    static {
        TimeConsumingCollector.RECEIVER_NAMES.add(TAG);
    }

    /**
     * Created once in the constructor through initRecorder and exposed by getRecorder.
     */
    private MediaEncoder recorder;
    private MediaEncoder.SourceListener videoListener;
    /**
     * Set only when the encoder reports cameraId 0 in onPrepareFailed; while it is null, the
     * source start and stop callbacks do nothing, so glReady stays false.
     */
    private Surface videoSurface;
    /**
     * Target rotation in degrees; drawFrame subtracts each frame's orientation from it to choose a
     * rotation matrix.
     */
    private int rotation = 90;
    private boolean flipped;
    /**
     * Divides frame timestamps when no timeMapper is set; setRecordSpeed rejects values at or
     * below 1e-5, so the divisor is never zero.
     */
    private float recordSpeed = 1.f;
    private TimeStamper timeMapper;
    private TextureCallback textureCallback;
    /**
     * Frame sizes for which an extra framebuffer has already been created; textureKey is a reused
     * lookup key, so receiveFrame stores a fresh FrameSize copy and later set calls on the key
     * leave stored entries unchanged.
     */
    private final HashSet<FrameSize> textureSet = new HashSet<>(16);
    private final FrameSize textureKey = new FrameSize();
    /**
     * Kept in nanoseconds; frames whose mapped time falls below it are dropped in handleFrame, and
     * the rest are shifted down by it.
     */
    private long startOffset = 0L;
    /**
     * Timestamp of the first handled frame after a source start; -1 means not yet taken, and
     * onSourceStart resets it so each recording starts from zero.
     */
    private long baseTimestamp = -1L;
    private RenderFrame waterMark;
    /**
     * When true, the next watermark draw rebuilds waterMarkFilter from waterMark.
     */
    private boolean waterMarkDirty;
    /**
     * Both values are in nanoseconds; handleFrame uses them to thin frames at sped-up or mapped
     * speeds.
     */
    private float lastFrameTime;
    private float frameInterval;
    /**
     * While true, receiveFrame returns any pooled pending buffer and drops the frame, and
     * handleFrame skips frames that were already posted.
     */
    private volatile boolean discardFrames = false;
    private WindowSurface eglHelper;
    private CameraInputEngine cameraInput;
    /**
     * Thread on which encoding draws run: the async engine or the main engine, as chosen in
     * setCameraInput.
     */
    private volatile EngineHandle recordEngine;
    /**
     * isEngineCurrent compares the calling thread against this object's main engine.
     */
    private volatile EngineBase engineConfig;
    private GlRenderContext texturePrograms;
    private boolean shouldRefreshFilter = false;
    private WaterMarkSprite waterMarkFilter;
    private RectF viewRect;
    private FrameSize viewSize;
    private boolean viewportLogged;

    // fbo缓存池
    private FboCache framePool;

    /**
     * Filled by drawFrameToBuffer; the next receiveFrame draws its texture instead of the one it
     * is given, then clears both fields.
     */
    private Framebuffer pendingFrame;
    private FrameSize frameSize;
    private volatile boolean hasPendingFrame = false;
    /**
     * True between onSourceStart and onSourceStop; it gates makeCurrent, drawFrameToBuffer,
     * handleFrame and whether released buffers go back to the pool.
     */
    private volatile boolean glReady;
    /**
     * Two parties, the caller and a task on the record thread; waitRecordThreadEnd blocks until
     * that task has run.
     */
    private final CyclicBarrier recordBarrier = new CyclicBarrier(2);
    /**
     * Read only in setCameraInput, so a change takes effect only if it is made before that call.
     */
    private volatile boolean enableAsync = true;
    private volatile boolean enableFence = true;
    /**
     * Once a fence wait fails, nothing in this class clears it, so every later frame falls back to
     * glFinish.
     */
    private volatile boolean fenceError = false;
    /**
     * Takes back camera framebuffers that were handed to the record thread, and the extra buffers
     * made for new sizes.
     */
    private volatile FrameListener recycler;

    // 录制数据运行数
    private AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * receiveFrame drops a frame when pendingCount is already at least this value; with the
     * default 3, a fourth queued frame is dropped.
     */
    private volatile long maxPendingCount = 3L;

    private final EncodeOutputReporter statsReporter;
    private final VideoMonitorReporter frameSink;

    /**
     * Runs initRecorder, so the encoder listeners exist from construction; setCameraInput has to
     * come before the encoder starts its source, because onSourceStart registers with cameraInput.
     */
    @RequiresApi(18)
    public EncodeTextureOutputReceiver(@NonNull ReportDelegate reporter, VideoMonitorReporter frameSink,
                                       boolean isHevcEncoder) {
        this.statsReporter = new EncodeOutputReporter(reporter);
        this.frameSink = frameSink;
        initRecorder(isHevcEncoder);
    }

    /**
     * Returns whether the record engine accepted the task; waitRecordThreadEnd reads false as the
     * record thread having exited.
     */
    private boolean runTaskSync(Task task) {
        return recordEngine.post(task);
    }

    /**
     * Always reports active; whether frames are actually encoded depends on glReady, which
     * isAvailable returns.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    private void waitRecordThreadEnd() {
        // Resetting first clears any broken state left from an earlier wait, which would otherwise
        // make await throw at once.
        recordBarrier.reset();
        long startWaitTime = EngineClock.now();
        boolean task = runTaskSync(new Task("waitRecordThreadEnd") {
            @Override
            public void execute() {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "wait record thread end success");
                }
                try {
                    recordBarrier.await();
                } catch (BrokenBarrierException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        // If the task was refused, no second party will ever reach the barrier, so waiting here
        // would block forever.
        if (!task) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "record thread is exit! wait ignore");
            }
            return;
        }
        // Interruption or a broken barrier is only printed, so the method can return before the
        // posted task has run.
        try {
            recordBarrier.await();
        } catch (BrokenBarrierException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (ThrottledCameraLog.isEnabled()) {
            long endWaitTime = EngineClock.now();
            long waitTime = EngineClock.toMillis(endWaitTime - startWaitTime);
            ThrottledCameraLog.warn(TAG, "wait record end cost:" + waitTime);
        }
    }

    private boolean isEngineCurrent() {
        return engineConfig.getMainEngine().isCurrentThread();
    }

    @Override
    public boolean isRecordEngineCurrent() {
        // Reads the volatile field once, so the null check and the thread check see the same
        // engine.
        final EngineHandle engine = recordEngine;
        return engine != null && engine.isCurrentThread();
    }

    private void recycleBuffer(final Framebuffer buffer) {
        if (buffer == null) {
            return;
        }
        // On the main engine's thread the buffer is freed directly; elsewhere the task releases it
        // only while the record engine is still running.
        if (isEngineCurrent()) {
            releaseBuffer(buffer);
        } else {
            recordEngine.post(new Task("handleRecycleSelfCreateFbo") {
                @Override
                public void execute() {
                    if (recordEngine.isRunning()) {
                        releaseBuffer(buffer);
                    }
                }
            });
        }
    }

    private void releaseBuffer(Framebuffer buffer) {
        final FboCache framePool = this.framePool;
        // Before a source start, after a stop, or once the pool has been cleared, buffers are
        // released outright instead of being pooled.
        if (!glReady || framePool == null) {
            buffer.release();
        } else {
            framePool.recycle(buffer);
        }
    }

    /**
     * The watermark is rebuilt and drawn in handleFrame only while this is true.
     */
    public void setShouldRefreshFilter(boolean refresh) {
        this.shouldRefreshFilter = refresh;
    }

    @Override
    public boolean makeCurrent() {
        if (!glReady) {
            return false;
        }
        // On any thread other than the record thread, this only logs and reports success, without
        // touching the EGL context.
        if (!isRecordEngineCurrent()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "glMakeCurrent");
            }
            return true;
        }
        return eglHelper.makeCurrent();
    }

    /**
     * 释放录制用的gl资源，异步录制时等待录制线程处理完成
     */
    @Override
    public void releaseGLContext() {
        // GL objects must be freed on the thread that owns the record context; from another thread
        // the release is posted, and the caller blocks until it has run.
        if (isRecordEngineCurrent()) {
            onReleaseGlContext();
        } else {
            postToRecordThread(new Task("Encode-ReleaseGLContext") {
                @Override
                public void execute() {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug(TAG, "handleOnReleaseGLContext");
                    }
                    onReleaseGlContext();
                }
            });
            waitRecordThreadEnd();
        }
        // Runs on the caller's thread after the record context is gone, so the pool and pending
        // frame are freed last.
        releaseRecordResources();
    }

    private void releaseRecordResources() {
        if (this.framePool != null) {
            this.framePool.clear();
            this.framePool = null;
        }
        this.hasPendingFrame = false;
        if (this.pendingFrame != null) {
            // The pending frame is released rather than returned to the pool, because the pool has
            // just been cleared.
            this.pendingFrame.release();
            this.pendingFrame = null;
        }
    }

    private void onReleaseGlContext() {
        statsReporter.report();
        frameSink.stopRecord();
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "onReleaseGLContext:" + this.isEngineCurrent());
        }
        // When recording runs on the async engine, glFinish drains outstanding commands in the
        // record context before its objects are deleted.
        if (!this.isEngineCurrent()) {
            GLES20.glFinish();
        }
        this.texturePrograms.release();
        this.texturePrograms = null;
        if (this.waterMarkFilter != null) {
            this.waterMarkFilter.release();
            this.waterMarkFilter = null;
        }
        eglHelper.release();
        eglHelper = null;
        // Clearing the size set makes the next session create extra framebuffers again for each
        // size.
        textureSet.clear();
        recycler.clear();
        recordEngine.release();
        notifyReceiverState(false);
    }

    /**
     * Maps the normalized viewRect onto the view size. With view 1080x1920, frame 720x1280, left
     * 0.1 and top 0.2, the viewport is (-108, -384, 1080, 1920). With left 0.5, viewLeft is -540,
     * and -540 + 1080 = 540 < 720, so it moves by 180 to -360 and the view's right edge meets the
     * frame's at 720.
     */
    private void setViewport(int width, int height, int rotation) {
        RectF viewRect = this.viewRect;
        FrameSize viewSize = this.viewSize;
        // Without a view rect or view size, the whole frame is used as the viewport.
        if (viewRect == null || viewSize == null) {
            GLES20.glViewport(0, 0, width, height);
            return;
        }
        float left;
        float top;
        // 角度为0时按bottom换算top
        if (rotation == 0) {
            left = viewRect.left;
            top = 1.f - viewRect.bottom;
        } else {
            left = viewRect.left;
            top = viewRect.top;
        }
        int vLeft = viewSize.width;
        int vTop = viewSize.height;
        int viewLeft = Math.round(-vLeft * left);
        int viewTop = Math.round(-vTop * top);
        if (viewLeft != 0 && viewLeft + vLeft < width) {
            viewLeft += (width - vLeft - viewLeft);
        }
        if (viewTop != 0 && viewTop + vTop < height) {
            viewTop += (height - vTop - viewTop);
        }
        GLES20.glViewport(viewLeft, viewTop, Math.max(vLeft, width), Math.max(vTop, height));
        // Logged only once per receiver, because viewportLogged is never reset.
        if (!viewportLogged && ThrottledCameraLog.isEnabled()) {
            viewportLogged = true;
            ThrottledCameraLog.debug(TAG, "setRecordViewPort "
                    + viewLeft + " "
                    + viewTop + " "
                    + vLeft + " "
                    + vTop + " "
                    + width + " "
                    + height + " "
                    + rotation
            );
        }
    }

    public void setViewRect(RectF viewRect, int vWidth, int vHeight) {
        this.viewRect = viewRect;
        this.viewSize = new FrameSize(vWidth, vHeight);
    }

    public void setTextureCallback(TextureCallback textureCallback) {
        this.textureCallback = textureCallback;
    }

    /**
     * The encoder is initialized and its video track enabled before listeners are added; the
     * callbacks below drive the recording lifecycle.
     */
    private void initRecorder(boolean isHevcEncoder) {
        recorder = new MediaEncoder(isHevcEncoder);
        recorder.initialize();
        recorder.setVideoEnabled(true);
        recorder.addListener(new MediaEncoder.EncoderListener() {
            @Override
            public void onStart(int cameraId) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onRecordStart");
                }
            }

            @Override
            public void onProgress(long startTime, long progress) {
            }

            @Override
            public void onStop(int cameraId) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onRecordStop");
                }
            }

            @Override
            public void onFileAvailable() {
            }

            @Override
            public void onStateChanged(int cameraId, String text) {
            }

            @Override
            public void onPrepareFailed(int cameraId) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onRecordPrepare");
                }
                // This callback is where the input surface and the encoded frame size are taken,
                // for cameraId 0 only; frameSize later sizes every draw in handleFrame.
                if (cameraId == 0) {
                    videoSurface = recorder.createInputSurface();
                    frameSize = recorder.getVideoSize();
                }
            }

            @Override
            public void onError(int cameraId, String msg, Exception e) {

            }
        });
        recorder.setStateListener(new MediaEncoder.SourceListener() {
            @Override
            public void onSourceStart() {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onVideoShouldStart");
                }
                if (videoSurface == null) {
                    return;
                }
                // Restarting the base makes timestamps of this recording count from its first
                // handled frame.
                baseTimestamp = -1;
                glReady = true;
                statsReporter.markRecordStart();
                frameSink.startRecord();
                // Registers this receiver with the camera input as a frame observer; onSourceStop
                // removes it.
                cameraInput.addFrameObserver(EncodeTextureOutputReceiver.this);
                if (videoListener != null) {
                    videoListener.onSourceStart();
                }
                // Example: 30 fps gives a 33,333,333 ns interval; 0 or a negative rate falls back
                // to 24 fps, which gives about 41,666,667 ns.
                int framesPerSecond = recorder.getVideoFrameRate();
                if (framesPerSecond <= 0) {
                    framesPerSecond = 24;
                }
                // 换算成纳秒
                frameInterval = (1.0f / framesPerSecond) * 1000_000_000;
                // Starting one nanosecond below minus one interval makes the first frame, at time
                // 0, pass the thinning check in handleFrame.
                lastFrameTime = -frameInterval - 1;
            }

            @Override
            public void onSourceStop() {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onVideoShouldStop begin");
                }
                if (videoSurface == null) {
                    return;
                }
                long start = EngineClock.now();
                // Cleared first, so frames already posted are dropped in handleFrame, and released
                // buffers are freed instead of pooled.
                glReady = false;
                if (videoListener != null) {
                    videoListener.onSourceStop();
                }
                cameraInput.removeFrameObserver(EncodeTextureOutputReceiver.this);
                statsReporter.markRecordEnd();
                if (ThrottledCameraLog.isEnabled()) {
                    long cost = EngineClock.now() - start;
                    ThrottledCameraLog.debug(TAG, "[MainLock]onVideoShouldStop cost time:" + EngineClock.toMillis(cost));
                }
            }
        });
    }

    /**
     * 准备录制用的egl上下文
     */
    @Override
    public void prepareGLContext(EngineFrame engineFrame) {
        // Each prepare gets a new pool; releaseRecordResources clears and drops it again.
        this.framePool = new PooledFboCache();
        if (isRecordEngineCurrent()) {
            // The record context shares the engine's shared EGL core when there is one, and
            // otherwise the engine's own core.
            initEglContext(recordEngine.getSharedEglCore() != null ? recordEngine.getSharedEglCore() : recordEngine.getEglCore());
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.info(TAG, "encode fence:" + shouldUseFence() + " enable fence:" + enableFence + " has occurred error:" + fenceError);
            }
            // Unlike releaseGLContext, this path does not wait; the context is built later on the
            // record thread.
            postToRecordThread(new Task("Encode-PrepareGLContext") {
                @Override
                public void execute() {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.info(TAG, "onPrepareGLContext async init trigger");
                    }
                    statsReporter.setRecordMode(true, shouldUseFence());
                    initEglContext(recordEngine.getSharedEglCore() != null ? recordEngine.getSharedEglCore() : recordEngine.getEglCore());
                }
            });
        }
    }

    /**
     * Requires videoSurface to have been set by onPrepareFailed, because the window surface is
     * built on it.
     */
    private void initEglContext(EngineFrame engine) {
        notifyCallback(statsReporter.getRecordMode());
        eglHelper = new WindowSurface(engine, videoSurface, false);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.info(TAG, "[EGLLifecycle] do onPrepareGLContext, Surface mVideoWindowSurface create:" + eglHelper);
        }
        // The context must be current before the programs below are created, since GL objects
        // belong to the current context.
        eglHelper.makeCurrent();
        waterMarkDirty = true;
        if (texturePrograms == null) {
            texturePrograms = new GlRenderContext();
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.info(TAG, "[LifeCycle]runPrepare mTexturePrograms is not null");
        }
        // Releasing before init rebuilds programs that survived an earlier session.
        texturePrograms.release();
        texturePrograms.init();
        // Starting the count at zero keeps frames counted in an earlier session from causing drops
        // now.
        pendingCount.getAndSet(0);
        statsReporter.setSettingMaxPendingCount(maxPendingCount);
        statsReporter.reset();
        frameSink.reset();
        notifyReceiverState(true);
    }

    private void notifyCallback(@Nullable String config) {
        final TextureCallback textureCallback = this.textureCallback;
        if (textureCallback != null) {
            textureCallback.onEncodeInfo(config);
        }
    }

    public void setEnableFence(boolean enable) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "set enable use fence:" + enable);
        }
        this.enableFence = enable;
    }

    private void markFenceError() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "use fence error");
        }
        fenceError = true;
    }

    /**
     * Fences are used only while enabled and no wait has failed yet.
     */
    private boolean shouldUseFence() {
        return enableFence && !fenceError;
    }

    public void setFlipped(boolean isFlipped) {
        this.flipped = isFlipped;
    }

    @Override
    public String getName() {
        return TAG;
    }

    public void setRecordSpeed(float speed) {
        // Zero, negative or near-zero speeds are rejected, and the previous speed stays in effect.
        if (speed <= 1.0e-5f) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "invalid record speed:" + speed);
            }
            return;
        }
        this.recordSpeed = speed;
    }

    public void setTimeMapper(TimeStamper timeMapper) {
        this.timeMapper = timeMapper;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * 将纹理绘制到缓存的fbo中，供下一帧录制使用
     */
    public void drawFrameToBuffer(GlRenderContext glRenderContext, int textureId, int width, int height) {
        if (!glReady) {
            return;
        }
        final FboCache framePool = this.framePool;
        if (framePool == null) {
            return;
        }
        pendingFrame = framePool.obtain(width, height);
        final TextureDrawer encodeDrawer = glRenderContext.getEncodeDrawer();
        encodeDrawer.draw(GlConstants.VERTEX_BUFFER, GlConstants.TEXTURE_FLIPPED_BUFFER, new int[]{textureId},
                GLES20.GL_TEXTURE_2D,
                pendingFrame.getFboId(),
                GlConstants.IDENTITY_4X4, GlConstants.IDENTITY_4X4);
        hasPendingFrame = true;
    }

    private static boolean isValidFence(long fence) {
        // A zero handle or a GL error value counts as a failure to create a sync object.
        return fence != 0L && fence != GLES20.GL_INVALID_ENUM && fence != GLES20.GL_INVALID_VALUE;
    }

    private static boolean isWaitSucceeded(long state) {
        // Only an already-signaled fence or a satisfied wait is a success; any other status is
        // treated as a fence error.
        return state == GLES30.GL_ALREADY_SIGNALED || state == GLES30.GL_CONDITION_SATISFIED;
    }

    private void postToRecordThread(Task r) {
        recordEngine.post(r);
    }

    public void setTextureAllocator(FrameListener allocator) {
        this.recycler = allocator;
    }

    /**
     * Must be called with the render context current, since it issues fence, flush or finish
     * commands on it.
     */
    @Override
    public boolean receiveFrame(GlRenderContext renderContext, SessionState state, int textureId) {
        // Dropped frames still return any pooled pending buffer, so the pool does not leak.
        if (discardFrames) {
            if (hasPendingFrame) {
                hasPendingFrame = false;
                recycleBuffer(pendingFrame);
            }
            return true;
        }
        frameSink.onPreviewFrame();
        int orientation = state.rotation;
        // Snapshot of the flag; the field is cleared below, before the frame is handled.
        final boolean pendingFrame = this.hasPendingFrame;
        if (this.hasPendingFrame) {
            textureId = this.pendingFrame.getTexture().getTextureId();
        }
        final Framebuffer buffer = this.pendingFrame;
        // Clearing the fields here leaves drawFrameToBuffer free to stage the next frame while
        // this one is in flight.
        this.pendingFrame = null;
        this.hasPendingFrame = false;
        final boolean isRecordSurface = isRecordEngineCurrent();
        // 不管是否处理本帧，都要处理好回收fbo的部分
        final Framebuffer finalBuffer = pendingFrame ? buffer : state.source;
        // Already on the record thread, so the frame is drawn at once with no fence;
        // submitToMediaService is false, so pendingCount is untouched and the caller keeps the
        // camera buffer.
        if (isRecordSurface) {
            handleFrame(GLES20.GL_INVALID_VALUE, textureId, orientation, state.startTime, finalBuffer, pendingFrame, false);
            return true;
        }
        // 等待中的帧数达到上限时直接丢弃本帧
        final int currWaitCount = pendingCount.get();
        // Example: with a limit of 3 and three frames still queued, this frame is dropped.
        if (currWaitCount >= maxPendingCount) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "skip record one frame, curr wait count:" + currWaitCount);
            }
            // A skipped camera framebuffer is left to the caller because ready stays false.
            // Only a pooled pending fbo has to be returned here.
            if (pendingFrame) {
                recycleBuffer(finalBuffer);
            }
            statsReporter.increaseDropCount();
            frameSink.onDropFrame();
            return true;
        }
        long fence;
        // The fence marks the end of this thread's GPU work on the texture; the record thread
        // waits on it before sampling.
        if (shouldUseFence()) {
            fence = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
            if (isValidFence(fence)) {
                // 创建完fence后，需要立刻执行这个命令
                GLES20.glFlush();
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG, "create sync obj error:" + fence);
                }
                final int encoderId = recordEngine.getSharedEglCore() != null ? recordEngine.getSharedEglCore().getId() : recordEngine.getEglCore().getId();
                statsReporter.recordFenceError(fence, encoderId);
                // Without a usable fence, glFinish completes all submitted GL work before the
                // frame is posted.
                GLES20.glFinish();
            }
        } else {
            // GL_INVALID_VALUE fails isValidFence, so handleFrame skips the wait.
            fence = GLES20.GL_INVALID_VALUE;
            GLES20.glFinish();
        }
        final long ts = state.startTime;
        // Counted before posting, so it always pairs with the decrement in handleFrame's finally
        // block.
        int count = pendingCount.incrementAndGet();
        statsReporter.updateRealMaxPendingCount(count);
        // 每种分辨率首次出现时，额外创建一个fbo
        this.textureKey.set(finalBuffer.getWidth(), finalBuffer.getHeight());
        if (!this.textureSet.contains(this.textureKey)) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "create new texture for record:" + this.textureKey);
            }
            this.textureSet.add(new FrameSize(this.textureKey.width, this.textureKey.height));
            // A pooled frame's new size adds a buffer to framePool; a camera frame's new size adds
            // one to the camera's recycler.
            if (pendingFrame) {
                recycleBuffer(
                        FramebufferFactory.create(finalBuffer.getWidth(), finalBuffer.getHeight()));
            } else {
                this.recycler.recycle(
                        FramebufferFactory.create(finalBuffer.getWidth(), finalBuffer.getHeight()));
            }
        }
        // True only when the camera framebuffer itself goes to the record thread; handleFrame then
        // hands it to recycler.
        state.ready = !pendingFrame;
        // textureId is reassigned above, so the task captures this final copy.
        final int finalTextureId = textureId;
        postToRecordThread(new Task("handleRecord") {
            @Override
            public void execute() {
                handleFrame(fence, finalTextureId, orientation, ts, finalBuffer, pendingFrame, true);
            }
        });
        return true;
    }

    /**
     * 处理当前的帧，执行一系列的编码逻辑以及原子变量修改
     */
    private void handleFrame(long fence, int textureId, int orientation, long frameTs, Framebuffer frame, boolean useExtraBuffer, boolean submitToMediaService) {
        boolean abort = true;
        try {
            if (!glReady) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "handle record extra surface invalid, ignore this frame");
                }
                return;
            }
            if (discardFrames) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "discard frame, ignore this frame");
                }
                return;
            }
            if (frameTs < 0) {
                if (ThrottledCameraLog.isEnabled()) {
                    //noinspection ConstantConditions
                    ThrottledCameraLog.warn(TAG, "invalid surface texture timestamp");
                }
                return;
            }
            if (baseTimestamp < 0) {
                this.baseTimestamp = frameTs;
            }
            // 未经变速处理的进度，单位us
            long userProgress = (frameTs - baseTimestamp - startOffset) / 1000L;
            frameTs = frameTs - baseTimestamp;
            // 视频处理有了timemapper后就不需要处理变速
            if (timeMapper != null) {
                if (!timeMapper.shouldKeep(frameTs)) {
                    return;
                }
                frameTs = timeMapper.map(frameTs);
            } else {
                // The compound assignment turns the float quotient back into a long, dropping the
                // fraction; at speed 2, 100,000,000 ns becomes 50,000,000 ns.
                frameTs /= recordSpeed;
            }
            // The offset is compared after speed mapping, whereas userProgress subtracts it before
            // mapping.
            if (frameTs < startOffset) {
                return;
            } else {
                frameTs -= startOffset;
            }
            // Only sped-up or mapped recording is thinned; normal and slow speeds keep every
            // frame.
            if (recordSpeed > 1.01F || timeMapper != null) {
                // 变速录制时，与上一帧间隔不足一帧的丢弃
                float delta = frameTs - this.lastFrameTime;
                if (delta < frameInterval) {
                    // Progress is still reported for a dropped frame, with -1 in place of a frame
                    // time.
                    recorder.onVideoProgress(-1, userProgress);
                    return;
                }
            }
            this.lastFrameTime = frameTs;
            final long wait = EngineClock.now();
            if (isValidFence(fence)) {
                // The sync object is deleted right after the wait, whatever the result; a failed
                // wait marks a fence error for later frames, but this frame is still drawn.
                int state = GLES30.glClientWaitSync(fence, 0, GLES30.GL_TIMEOUT_IGNORED);
                GLES30.glDeleteSync(fence);
                // 已删除，finally中不再重复删除
                fence = 0L;
                if (!isWaitSucceeded(state)) {
                    markFenceError();
                    final int encoderId = recordEngine.getSharedEglCore() != null ? recordEngine.getSharedEglCore().getId() : recordEngine.getEglCore().getId();
                    statsReporter.recordWaitError(state, encoderId);
                }
            }
            long startDraw = EngineClock.now();
            // The programs are null once the context has been released, so frames posted before
            // release are discarded here.
            if (texturePrograms == null) {
                ThrottledCameraLog.warn(TAG, "return encode draw real");
                return;
            }
            final TextureDrawer previewDrawer = texturePrograms.getPreviewDrawer();
            final TextureDrawer encodeDrawer = texturePrograms.getEncodeDrawer();
            // Drawn at the encoder's frame size into the window surface's default framebuffer.
            drawFrame(encodeDrawer, flipped, textureId, frameSize.width, frameSize.height, rotation, orientation);
            // The watermark is drawn over the frame with the preview drawer, after any rebuild it
            // needs.
            if (shouldRefreshFilter) {
                updateWaterMarkFilter();
                if (waterMarkFilter != null) {
                    // 添加水印
                    waterMarkFilter.draw(previewDrawer, frameSize);
                }
            }
            // The presentation time in nanoseconds must be set before swapBuffers submits the
            // frame; progress is reported in microseconds.
            eglHelper.setPresentationTime(frameTs);
            recorder.onVideoProgress(frameTs / 1000L, userProgress);
            eglHelper.swapBuffers();
            long duration = EngineClock.now() - wait;
            long realDuration = EngineClock.toMillis(duration);
            // Time spent waiting on the fence before drawing began.
            long prepareCost = EngineClock.toMillis(startDraw - wait);
            statsReporter.onAsyncRecord(realDuration, prepareCost);
            frameSink.onRecordFrame();
            abort = false;
        } finally {
            // Deletes a fence that an early return or exception left unwaited.
            if (abort && isValidFence(fence)) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG, "handleRecord fence obj has not recycle, do recycle");
                }
                GLES30.glDeleteSync(fence);
            }
            // Only posted frames were counted in receiveFrame, so only they are uncounted here.
            if (submitToMediaService) {
                pendingCount.decrementAndGet();
            }
            // The extra buffer came from framePool and goes back through recycleBuffer. The
            // camera's own framebuffer goes back to the recycler only when it was handed over
            // asynchronously, that is when state.ready was set. In the synchronous path the
            // caller keeps it.
            if (useExtraBuffer) {
                recycleBuffer(frame);
            } else {
                if (submitToMediaService) {
                    recycler.recycle(frame);
                }
            }
        }
    }

    private void drawFrame(TextureDrawer drawer, boolean flipped, int textureId, int frameWidth, int frameHeight, int rotation, int orientation) {
        // Example: rotation 90 and orientation 270 give 180, which selects matrix index 2; both
        // are expected to be multiples of 90 so that the index lands on a matrix.
        rotation = (rotation - orientation + 360) % 360;
        setViewport(frameWidth, frameHeight, rotation);
        final float[] flipCoord;
        // A flipped frame uses the Y-flip matrix in place of the identity.
        if (flipped) {
            flipCoord = GlConstants.FLIP_Y_4X4;
        } else {
            flipCoord = GlConstants.IDENTITY_4X4;
        }
        FloatBuffer vertexBuffer = GlConstants.VERTEX_BUFFER;
        FloatBuffer textureBuffer = GlConstants.TEXTURE_FLIPPED_BUFFER;
        float[] textureCoordinate = GlConstants.ROTATION_MATRICES_4X4[rotation / 90];
        drawer.draw(vertexBuffer, textureBuffer, new int[]{textureId}, GLES20.GL_TEXTURE_2D,
                0, flipCoord, textureCoordinate);
    }

    /**
     * Rebuilds only when marked dirty, releasing the old sprite before creating one from the
     * current waterMark.
     */
    private void updateWaterMarkFilter() {
        if (!waterMarkDirty) {
            return;
        }
        waterMarkDirty = false;
        if (waterMarkFilter != null) {
            waterMarkFilter.release();
            waterMarkFilter = null;
        }
        waterMarkFilter = WaterMarkSprite.create(waterMark);
    }

    public void setRecordEngine(EngineHandle livingEngine) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "record engine:" + livingEngine.getTag());
        }
        recordEngine = livingEngine;
    }

    public void setEngineConfig(EngineBase eglCore) {
        this.engineConfig = eglCore;
    }

    /**
     * Picks the async engine only when the camera's EGL core supports it and enableAsync is set;
     * it also wires the main engine and the frame recycler.
     */
    public void setCameraInput(CameraInputEngine cameraInput) {
        this.cameraInput = cameraInput;
        setEngineConfig(cameraInput.getEglCore());
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "is enable async:" + enableAsync);
        }
        EngineHandle sharedHandle;
        boolean async = cameraInput.getEglCore().isAsyncSupported() && enableAsync;
        if (async) {
            sharedHandle = cameraInput.getEglCore().getAsyncEngine();
        } else {
            sharedHandle = cameraInput.getEglCore().getMainEngine();
        }
        setRecordEngine(sharedHandle);
        setTextureAllocator(cameraInput.getEngine().getFrameRecycler());
    }

    public void setEnableAsync(boolean enable) {
        enableAsync = enable;
    }

    /**
     * Posted so that the fields change on the record thread, which reads them in handleFrame; a
     * record engine must already be set.
     */
    public void setWaterMark(final RenderFrame waterMark) {
        ThrottledCameraLog.debug(TAG, "post setWaterMark");
        postToRecordThread(new Task("setWaterMark") {
            @Override
            public void execute() {
                ThrottledCameraLog.debug(TAG, "setWaterMark: " + waterMark);
                waterMarkDirty = true;
                EncodeTextureOutputReceiver.this.waterMark = waterMark;
            }
        });
    }

    /**
     * Example: 0 makes every posted frame drop, because a count of 0 already reaches the limit.
     */
    public void setMaxPendingCount(long wait) {
        this.maxPendingCount = wait;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "max pending record count:" + this.maxPendingCount);
        }
    }

    public void setStartOffset(long startOffset) {
        // Converts milliseconds to nanoseconds; 500 becomes 500,000,000.
        this.startOffset = startOffset * 1000000L;
    }

    public MediaEncoder getRecorder() {
        return recorder;
    }

    public void setVideoListener(MediaEncoder.SourceListener listener) {
        this.videoListener = listener;
    }

    /**
     * Told of the receiver's encode information (the record mode it prepared its context in).
     */
    public interface MessageListener {
        void onMessage(String message);
    }

    /**
     * Volatile, because it can be set from any thread and is read on the record thread in
     * notifyReceiverState.
     */
    private volatile MediaEncoder.ReceiverStateListener receiverStateListener;

    /**
     * Wraps the listener as the texture callback, so it replaces any callback set through
     * setTextureCallback; null clears it.
     */
    public void setMessageListener(final MessageListener listener) {
        setTextureCallback(listener == null ? null : new TextureCallback() {
            @Override
            public void onEncodeInfo(String text) {
                listener.onMessage(text);
            }
        });
    }

    /**
     * The listener hears when the receiver's record context is made (attached) and released
     * (detached).
     */
    public void setReceiverStateListener(MediaEncoder.ReceiverStateListener listener) {
        this.receiverStateListener = listener;
    }

    private void notifyReceiverState(boolean attached) {
        // Reads the volatile field once, so a concurrent change cannot null it between the check
        // and the call.
        final MediaEncoder.ReceiverStateListener listener = receiverStateListener;
        if (listener != null) {
            if (attached) {
                listener.onAttached();
            } else {
                listener.onDetached();
            }
        }
    }

    // The output receiver's steps under the names the screen receiver gives them.

    @Override
    public boolean isAvailable() {
        // Reports the same flag that gates frame handling, so it is true only while the encoder's
        // source is running.
        return glReady;
    }

    @Override
    public void onPrepareGLContext(EngineFrame eglCore) {
        prepareGLContext(eglCore);
    }

    @Override
    public void onReleaseGLContext() {
        releaseGLContext();
    }

    /**
     * Forwards to receiveFrame, whose return is always true.
     */
    @Override
    public boolean onOutputTexture(GlRenderContext context, SessionState sessionState, int input) {
        return receiveFrame(context, sessionState, input);
    }
}
