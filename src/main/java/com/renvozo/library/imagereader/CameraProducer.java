/*
 * Turns camera preview frames into output frames for the render pipeline, sending each frame
 * through an optional detection pass before it goes on. A frame enters through produce, which runs
 * configEglSurfaceForImageReader. That method prepares the preview source and dispatches a detect
 * copy. It then either finishes the frame at once, or draws it to the image reader surface (or
 * flushes and feeds the YUV source) and waits. onDetectProcessEnd completes the one pending frame:
 * it copies the gathered renderData and the snapshot into the frame's RenderState, then sends the
 * frame or fails it with -1. An image reader error or a requested restart swaps in a
 * YuvPreviewDataProducer, and isImageReaderMode follows whichever source is current.
 */
package com.renvozo.library.imagereader;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.nodes.DetectNode;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.renderarch.arch.data.frame.info.FrameData;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewSnapshot;
import com.renvozo.library.renderarch.arch.data.snapshot.state.RenderState;
import com.renvozo.library.camera.engine.BaseProducer;
import com.renvozo.library.camera.engine.CropInfo;
import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.GlRenderContext;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.render.core.annotation.CameraThread;
import com.renvozo.library.renderkit.engine.annotation.DetectThread;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.renderkit.engine.annotation.RecycleThread;
import com.renvozo.library.render.core.error.ErrorListener;
import com.renvozo.library.renderkit.engine.listener.ExceptionCallback;
import com.renvozo.library.render.core.listener.ProcessListener;
import com.renvozo.library.render.dispatch.DetectRequest;
import com.renvozo.library.render.dispatch.DetectResult;
import com.renvozo.library.render.dispatch.RenderDispatcher;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.renderkit.engine.statistics.StatisticsManager;
import com.renvozo.library.renderkit.gl.ImageReaderSurface;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.FramebufferFactory;
import com.renvozo.library.trace.TraceHelper;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 相机帧数据生产者
 */
public class CameraProducer extends BaseProducer implements ProcessListener, FrameProducer {
    private static final String TAG = "MTCameraProducer";
    /**
     * Current preview source, either an ImageReaderProducer or a YuvPreviewDataProducer;
     * resetProducer may replace it on the GL thread, so methods copy it into a local before use.
     */
    private PreviewSource producer;
    /**
     * Kept here so that a source created later by resetProducer gets the same mirroring as the one
     * it replaces.
     */
    private boolean mirror = true;
    /**
     * Passed as the capacity of each new offScreenDrawer built in onPrepareGl.
     */
    private int bufferCount;
    /**
     * Filled by producer.prepare for the current frame, copied into the frame's RenderState by
     * applyFrameSettings, then reset so nothing carries over to the next frame.
     */
    private FrameState renderData = new FrameState();
    /**
     * The frame between configEglSurfaceForImageReader and onDetectProcessEnd; it is a single
     * slot, so a new frame overwrites it.
     */
    private ControllerState pendingFrame;
    /**
     * Set by requestRestart and consumed by the next onPrepareGl, which swaps in the YUV source.
     */
    private boolean restartPending = false;
    private GlRenderContext glContext;
    /**
     * True from the point a frame is drawn for detection until onDetectProcessEnd sends it;
     * isPaused reports it so the input holds the next frame back.
     */
    private boolean detecting;
    private TextureDrawer offScreenDrawer;
    private TextureDrawer copyDrawer;
    private ParallelDetector detectDispatcher;
    private NodeServer nodeProviders;
    /**
     * While true, frames skip the detection draw and finish at once; it starts true, so early
     * frames skip detection until it is cleared.
     */
    private boolean detectEnabled = true;
    /**
     * Size of the last image reader surface, compared in configureImageReader so the surface is
     * rebuilt only when the preview size changes.
     */
    private final FrameSize lastSurfaceSize = new FrameSize();
    private ImageReaderSurface imageReaderSurface;
    private Framebuffer glSurface;
    /**
     * Guards only detectEnabled, which is written from setDetectEnabled and read on the GL thread.
     */
    private ReadWriteLock stateLock = new ReentrantReadWriteLock();
    private RenderDispatcher detectProcessor = new RenderDispatcher();
    /**
     * The request and result objects are reused for every frame instead of being allocated, so
     * processDetect must not run for two frames at once.
     */
    private DetectRequest detectRequest = new DetectRequest();
    private DetectResult detectResult = new DetectResult();
    /**
     * Single slot that holds the copied framebuffer texture when the copy path draws to the image
     * reader.
     */
    private final int[] textureIds = new int[1];
    /**
     * Reused crop that covers the whole copy framebuffer, from 0,0 to its width and height.
     */
    private CropInfo fullViewport = new CropInfo();
    private ErrorListener errorListener;
    /**
     * 绘图过程异常回调，用于回传异常给上主层，并且恢复当前生产者
     */
    private ExceptionCallback exceptionCallback = new ExceptionCallback() {
        // Set only on the ImageReaderProducer; after reporting error code 16, it falls back to the
        // YUV source so the preview keeps producing frames.
        @Override
        @GlThread
        public void onException(Exception e) {
            if (errorListener != null) {
                errorListener.onError(16, e.toString());
            }
            resetProducer();
        }
    };

    /**
     * The image reader path needs both the caller's request and a KITKAT or newer platform; in
     * every other case the YUV source is used.
     */
    public CameraProducer(@NonNull EngineHandle engineHandle, boolean isUseImageReader, int imageReaderCount, int maxPoolCount) {
        super(engineHandle);
        this.bufferCount = maxPoolCount;
        this.detectDispatcher = new ParallelDetector();
        if (isUseImageReader && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ThrottledCameraLog.debug(TAG, "use imageReader mode");
            ImageReaderProducer imageReaderProducer = new ImageReaderProducer(imageReaderCount);
            producer = imageReaderProducer;
            imageReaderProducer.setErrorCallback(exceptionCallback);
        } else {
            ThrottledCameraLog.debug(TAG, "use yuv mode");
            producer = new YuvPreviewDataProducer();
        }
        producer.setMirror(mirror);
    }

    /**
     * Does nothing in YUV mode, or when a surface of the same size already exists; onReleaseGl
     * nulls the surface, so the next frame after a release always rebuilds it.
     */
    @SuppressLint("NewApi")
    private void configureImageReader(int width, int height) {
        if (!isImageReaderMode()) {
            return;
        }
        if (imageReaderSurface != null && width == lastSurfaceSize.width && height == lastSurfaceSize.height) {
            return;
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]Create imageReader surface star");
        }
        lastSurfaceSize.width = width;
        lastSurfaceSize.height = height;
        int maxWidth;
        int maxHeight;
        // Orders the two sides so that maxWidth is the longer one: 1920x1080 and 1080x1920 both
        // give maxWidth 1920 and maxHeight 1080, and openSurface then receives 1080, 1920.
        if (width > height) {
            maxWidth = width;
            maxHeight = height;
        } else {
            maxHeight = width;
            maxWidth = height;
        }
        // The old surface is released before its replacement is opened, so two surfaces are never
        // held at the same time.
        if (imageReaderSurface != null) {
            imageReaderSurface.release();
            imageReaderSurface = null;
        }
        imageReaderSurface = ((ImageReaderProducer) producer).openSurface(engine.getEglCore(), engine.getHandler(), maxHeight, maxWidth);
        imageReaderSurface.open();
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]Create imageReader surface end prepare preview step(4/4)");
        }
    }

    /**
     * Used only in YUV mode: draws the frame's framebuffer texture with identity matrices into
     * glSurface, which prepareCopyResources must have created first.
     */
    private void drawPreviewTexture(Framebuffer sharedFrame) {
        TextureDrawer drawer = glContext.getDrawer();
        drawer.drawTexture(GlConstants.VERTEX_BUFFER, GlConstants.TEXTURE_FLIPPED_BUFFER, new int[]{sharedFrame.getTexture().getTextureId()},
                GLES20.GL_TEXTURE_2D, glSurface.getFboId(), GlConstants.IDENTITY_4X4, GlConstants.IDENTITY_4X4);
    }

    /**
     * Swaps the crop axes for 0 and 180 rotation and swaps them back when flipped. Example: crop
     * left 0, top 120, width 1080, height 1440 at rotation 0 without flip gives x 120, y 0, w
     * 1440, h 1080; at scale 2 the viewport is 60, 0, 720, 540. It draws to framebuffer 0, the
     * current EGL surface.
     */
    @GlThread
    private void drawWithViewport(TextureDrawer drawer, int[] textures, int target, FloatBuffer vertices, float[] transformation
            , float[] textureCoordinates, CropInfo crop, float scale, int rotation, boolean isFlip) {
        int w;
        int h;
        int x;
        int y;
        if (rotation != 180 && rotation != 0) {
            x = crop.left;
            y = crop.top;
            w = crop.width;
            h = crop.height;
        } else {
            x = crop.top;
            y = crop.left;
            w = crop.height;
            h = crop.width;
        }

        if (isFlip) {
            int t = x;
            x = y;
            y = t;
            t = w;
            w = h;
            h = t;
        }
        // viewport is given in surface pixels, divided by the image reader scale
        GLES20.glViewport((int) ((float) x / scale), (int) ((float) y / scale),
                (int) ((float) w / scale), (int) ((float) h / scale));
        drawer.drawTexture(GlConstants.VERTEX_BUFFER, vertices, textures, target, 0, transformation, textureCoordinates);
    }

    /**
     * Fills the frame's RenderState from two sources: byte and buffer state, tag, readiness and
     * size come from renderData, and timing, rects, config and flags come from the snapshot. A
     * preview rect other than the unit square marks the state paused; a null rect means the full
     * 0..1 area.
     */
    @GlThread
    private void applyFrameSettings(ControllerState data, FrameInfo frameInfo, @Nullable RectF previewRect) {
        PreviewSnapshot ui = data.snapshot;
        RenderState r = data.key;
        r.byteState.copyFrom(renderData.byteState);
        r.bufferState.copyFrom(renderData.bufferState);
        r.startTime = ui.timestamp;
        r.endTime = ui.frame.timestamp;
        r.tag = renderData.tag;
        r.dirty = renderData.ready;
        r.source = frameInfo;
        r.height = renderData.height;
        r.width = renderData.width;
        if (previewRect != null) {
            r.paused = previewRect.width() != 1.0f || previewRect.height() != 1.0f;
            r.bounds.set(previewRect);
        } else {
            r.paused = false;
            r.bounds.set(0f, 0f, 1f, 1f);
        }
        // The part of the output texture that holds the valid rect (all of it once the input crops its output).
        r.clip.set(ui.frame.outputRect);
        r.rect.set(ui.rect);
        r.ready = ui.dirty;
        r.active = ui.frame.active;
        r.config.copyFrom(ui.config);
        r.flags.copyFlagFrom(ui.flags);
        // Cleared only after the copy, so the data the producer gathered for this frame goes to
        // this frame alone.
        renderData.reset();
    }

    /**
     * Loads the reused request with the frame's textures, crop and matrices, and the result with
     * the output framebuffer, then dispatches. The returned flag tells the caller whether to draw
     * from the copied framebuffer or from the camera textures. The snapshot's width is the value
     * given as rotation, the same value drawWithViewport receives.
     */
    @GlThread
    private boolean processDetect(PreviewSnapshot snapshot, CropInfo crop, int[] textures, int target,
            Framebuffer fbo, FloatBuffer textureBuffer, float[] mvpMatrix, float[] textureMatrix) {
        DetectRequest request = detectRequest;
        request.textureIds = textures;
        request.textureTarget = target;
        request.cropInfo.copyFrom(crop);
        request.textureBuffer = textureBuffer;
        request.textureMatrix = textureMatrix;
        request.mvpMatrix = mvpMatrix;
        request.rotation = snapshot.width;
        request.imageReaderMode = isImageReaderMode();
        DetectResult result = detectResult;
        result.outputFbo = fbo;
        return detectProcessor.dispatch(detectRequest, result);
    }

    private boolean isDetectEnabled() {
        stateLock.readLock().lock();
        try {
            return detectEnabled;
        } finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * Depends on the current source, so it becomes false after resetProducer even if the
     * constructor chose the image reader.
     */
    private boolean isImageReaderMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && producer instanceof ImageReaderProducer;
    }

    /**
     * 切换回 yuv 模式的生产者
     */
    @GlThread
    private void resetProducer() {
        PreviewSource yuvProducer = new YuvPreviewDataProducer();
        producer = yuvProducer;
        yuvProducer.setCallback(this);
        producer.setMirror(mirror);
        prepareCopyResources();
    }

    /**
     * Created lazily and only once; glSurface starts at 1x1.
     */
    private void prepareCopyResources() {
        if (glSurface == null) {
            glSurface = FramebufferFactory.create(1, 1);
        }
        if (glContext == null) {
            GlRenderContext renderContext = new GlRenderContext();
            glContext = renderContext;
            renderContext.init();
        }
    }

    @Override
    protected void onPrepareGl() {
        detecting = false;
        producer.setCallback(this);
        if (offScreenDrawer != null) {
            offScreenDrawer.release();
        }
        offScreenDrawer = new TextureDrawer(bufferCount);
        if (restartPending) {
            restartPending = false;
            resetProducer();
        }
        detectProcessor.setEngine(offScreenDrawer);
        if (!isImageReaderMode()) {
            prepareCopyResources();
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[Lifecycle]yuv do not need crate surface mIsMadeOffScreenSurface ture");
        }
    }

    @Override
    protected void onReleaseGl() {
        if (offScreenDrawer != null) {
            offScreenDrawer.release();
            offScreenDrawer = null;
        }
        if (copyDrawer != null) {
            copyDrawer.release();
            copyDrawer = null;
        }
        PreviewSource producer = this.producer;
        if (producer != null) {
            producer.release();
            engine.onProducerReleased();
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]release imageReader surface end stop preview step(4/4)");
            }
        }
        if (glSurface != null) {
            glSurface.release();
            glSurface = null;
        }
        if (glContext != null) {
            glContext.release();
            glContext = null;
        }
        imageReaderSurface = null;
    }

    @Override
    public void resume() {
        super.resume();
        producer.stopCurrentDetect();
    }

    @Override
    public void pause() {
        producer.stopCurrentDetect();
        super.pause();
    }

    @Override
    public void pause(Runnable runnable) {
        producer.stopCurrentDetect();
        super.pause(runnable);
    }

    /**
     * Only in image reader mode: returns the frame's byte state and tag to the image reader
     * source. The type argument is not used, and a null frame does nothing.
     */
    @RecycleThread
    @SuppressLint("NewApi")
    public void recycleImage(int type, ControllerState frame) {
        if (frame != null && isImageReaderMode()) {
            ImageReaderProducer imageReaderProducer = (ImageReaderProducer) producer;
            RenderState key = frame.key;
            imageReaderProducer.recycleFrame(key.byteState, key.tag);
        }
    }

    /**
     * Must be called before pauseDetect or resumeDetect, which read nodeProviders without a null
     * check; the same server also feeds detectDispatcher and detectProcessor.
     */
    public void setNodesServer(NodeServer nodeServer) {
        nodeProviders = nodeServer;
        detectDispatcher.setNodeProvider(nodeServer);
        detectProcessor.setFrameSource(nodeServer);
    }

    @DetectThread
    public void setDetectFrameInfo(FrameInfo frameInfo) {
        detectDispatcher.release(frameInfo);
    }

    /**
     * Per-frame entry on the GL thread. It fails the frame with -1 if the engine is not prepared.
     * Otherwise it stores the frame as pending, sizes the image reader surface to the preview, and
     * then processes the frame only in STATE_PREPARE_FINISH while not stopping. In every other
     * state, onDetectProcessEnd is called at once and fails the frame, since it checks the same
     * conditions.
     */
    @GlThread
    @SuppressLint("NewApi")
    public void configEglSurfaceForImageReader(@NonNull ControllerState frame) {
        if (!engine.isPrepared()) {
            onFrameFailed(-1, frame, "configEglSurfaceForImageReader but provider state is " + engine.getState());
            return;
        }
        pendingFrame = frame;
        PreviewSnapshot snapshot = frame.snapshot;
        FrameSize previewSize = snapshot.frame.previewSize;
        configureImageReader(previewSize.width, previewSize.height);
        TraceHelper.beginSection("MTSurfaceFrame");
        Framebuffer fbo = frame.source;
        producer.setTimeRecorder(frame.timing);
        if ("STATE_PREPARE_FINISH".equals(state) && !isStopping) {
            PreviewFrame previewFrame = snapshot.frame;
            // The source fills renderData here, and applyFrameSettings later copies it into the
            // frame.
            producer.prepare(detectDispatcher, renderData, previewFrame.displayRect, previewFrame.previewSize,
                    !snapshot.flags.enabled, !snapshot.flags.backFacing, snapshot.width, snapshot.height,
                    snapshot.config.statisticsEnabled, previewFrame.flip);
            // A frame without its own texture coordinates falls back to the flipped buffer for
            // both the detect copy and the image reader draw.
            FloatBuffer buffer = snapshot.frame.textureBuffer;
            if (buffer == null) {
                buffer = GlConstants.TEXTURE_FLIPPED_BUFFER;
            }
            if (frame.snapshot.config.statisticsEnabled) {
                StatisticsManager.getInstance().getRecorder().markStep("prepare_primary_context", 5);
            }
            PreviewFrame detectFrame = snapshot.frame;
            boolean copied = processDetect(snapshot, detectFrame.cropInfo, detectFrame.textureIds, detectFrame.textureTarget,
                    fbo, buffer, detectFrame.detectMvpMatrix, detectFrame.detectTextureMatrix);
            if (!isImageReaderMode()) {
                drawPreviewTexture(fbo);
            }
            if (frame.snapshot.config.statisticsEnabled) {
                StatisticsManager.getInstance().getRecorder().markStep("copy_src", 6);
            }
            // When the flag is set, detection is skipped: glFinish waits for the copy draws to
            // complete, then the frame is finished right away with no frame info and the full
            // preview rect.
            if (isDetectEnabled()) {
                GLES20.glFinish();
                onDetectProcessEnd(null, null);
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG, "Skip detect to show preview faster");
                }
            } else {
                // From here the frame waits for onDetectProcessEnd, and isPaused reports true so
                // no further frame is taken.
                detecting = true;
                if (isImageReaderMode()) {
                    ImageReaderProducer imageReaderProducer = (ImageReaderProducer) producer;
                    frame.timing.start("primary_imr_image_available");
                    int[] textures = textureIds;
                    PreviewFrame drawFrame = snapshot.frame;
                    CropInfo crop = drawFrame.cropInfo;
                    float[] textureMatrix;
                    float[] mvpMatrix;
                    TextureDrawer drawer;
                    int target;
                    // If the detect dispatch copied the frame into fbo, that texture is drawn over
                    // the whole fbo size with identity MVP; otherwise the camera textures are
                    // drawn with the frame's own matrices and crop.
                    if (copied) {
                        // draw the copied frame texture over the full framebuffer
                        textureMatrix = detectProcessor.getCoordsForRotation(snapshot.width);
                        mvpMatrix = GlConstants.IDENTITY_4X4;
                        textures[0] = fbo.getTexture().getTextureId();
                        fullViewport.set(0, 0, fbo.getWidth(), fbo.getHeight());
                        crop = fullViewport;
                        if (copyDrawer == null) {
                            copyDrawer = new TextureDrawer(5);
                        }
                        drawer = copyDrawer;
                        target = GLES20.GL_TEXTURE_2D;
                    } else {
                        textureMatrix = drawFrame.textureMatrix;
                        textures = drawFrame.textureIds;
                        target = drawFrame.textureTarget;
                        drawer = offScreenDrawer;
                        mvpMatrix = drawFrame.mvpMatrix;
                    }
                    drawWithViewport(drawer, textures, target, buffer, mvpMatrix, textureMatrix, crop,
                            imageReaderProducer.getScaleRatio(), snapshot.width, snapshot.frame.flip);
                    // Presenting to the image reader surface hands the drawn frame to the
                    // ImageReader side.
                    imageReaderSurface.swapBuffers();
                } else {
                    // YUV mode does not present anything; flushing submits the GL work before the
                    // YUV source produces its frame.
                    GLES20.glFlush();
                }
                TraceHelper.beginSection("MTProcessData");
                if (!isImageReaderMode()) {
                    ((YuvPreviewDataProducer) producer).produceFrame();
                }
                TraceHelper.endSection();
            }
            TraceHelper.endSection();
            return;
        }
        onDetectProcessEnd(null, null);
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Written under the write lock so the GL thread's isDetectEnabled read sees the new value.
     */
    public void setDetectEnabled(boolean enabled) {
        stateLock.writeLock().lock();
        detectEnabled = enabled;
        stateLock.writeLock().unlock();
    }

    /**
     * Null data clears the current color buffer and is otherwise dropped. Data that arrives before
     * STATE_PREPARE_FINISH, or while in image reader mode, is ignored, because only the YUV source
     * takes raw bytes.
     */
    @CameraThread
    public void receiveYuvData(byte[] data, int width, int height) {
        if (data == null) {
            ThrottledCameraLog.warn(TAG, "yuv data is null!!!");
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            return;
        }
        if (!"STATE_PREPARE_FINISH".equals(state)) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error(TAG, "receive yuv data but producer state is " + state);
            }
            return;
        }
        if (!isImageReaderMode()) {
            PreviewSource producer = this.producer;
            if (producer instanceof YuvPreviewDataProducer) {
                ((YuvPreviewDataProducer) producer).onPreviewFrame(data, width, height);
            }
        }
    }

    /**
     * Applied at once to the current source and kept for any source created later.
     */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        PreviewSource producer = this.producer;
        if (producer != null) {
            producer.setMirror(mirror);
        }
    }

    /**
     * Only sets a flag; the swap to the YUV source happens at the next onPrepareGl.
     */
    @GlThread
    public void requestRestart() {
        restartPending = true;
    }

    /**
     * The dispatcher is paused even when the node list is null; after that, each DetectNode in the
     * list is paused and other node types are skipped.
     */
    public void pauseDetect() {
        detectDispatcher.onPause();
        ArrayList<?> list = nodeProviders.getNodesProviders();
        if (list == null) {
            ThrottledCameraLog.error(TAG, "resume detect but nodesProviders is null");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DetectNode) {
                ((DetectNode) list.get(i)).pauseDetect();
            }
        }
    }

    /**
     * Mirror of pauseDetect: resumes the dispatcher, then each DetectNode in the list.
     */
    public void resumeDetect() {
        detectDispatcher.onResume();
        ArrayList<?> list = nodeProviders.getNodesProviders();
        if (list == null) {
            ThrottledCameraLog.error(TAG, "resume detect but nodesProviders is null");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DetectNode) {
                ((DetectNode) list.get(i)).resumeDetect();
            }
        }
    }

    public void clearDetect() {
        detectDispatcher.clearActiveNodes();
    }

    @Override
    public boolean isDetecting() {
        return detecting;
    }

    /**
     * While the first frames are skipped, frames are sent on without detection (the skip flag is
     * the one setDetectEnabled keeps).
     */
    @Override
    public void setSkipFirstFrame(boolean skip) {
        setDetectEnabled(skip);
    }

    /** The camera's preview frame (NV21) reaches the producer as the YUV data it detects in. */
    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        receiveYuvData(data, width, height);
    }

    /** While a frame is being detected in, the input holds its next frame back. */
    @Override
    public boolean isPaused() {
        return isDetecting();
    }

    @Override
    public String getState() {
        return state;
    }

    /**
     * Must follow configEglSurfaceForImageReader for the same frame, because it takes pendingFrame
     * and clears it so the frame is completed only once. The frame is settled in every case, then
     * sent with code 0 and announced to FrameOutputListeners, or failed with -1 when the producer
     * is not ready or is stopping.
     */
    @Override
    @GlThread
    public void onDetectProcessEnd(FrameInfo frameInfo, @Nullable RectF previewRect) {
        ControllerState frame = pendingFrame;
        pendingFrame = null;
        applyFrameSettings(frame, frameInfo, previewRect);
        if ("STATE_PREPARE_FINISH".equals(state) && !isStopping) {
            sendFrame(0, frame);
            detecting = false;
            List<?> listeners = getListeners();
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                if (listeners.get(i) instanceof FrameOutputListener) {
                    ((FrameOutputListener) listeners.get(i)).onFrameOutput();
                }
            }
            return;
        }
        onFrameFailed(-1, frame, "onDetectProcessEnd send output frame return .the curr state is " + state
                + ",mIsStopping:" + isStopping);
    }

    /**
     * Does nothing while the engine is not prepared, and does nothing in image reader mode.
     */
    public void stopCurrDetect() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "stopCurrDetect");
        }
        if (!engine.isPrepared()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "setPreviewSize but failed,engine state is " + engine.getState());
            }
            return;
        }
        if (!isImageReaderMode()) {
            producer.stopCurrentDetect();
        }
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void start(Runnable runnable) {
        super.start(runnable);
    }

    /**
     * Notified on the GL thread after each frame that onDetectProcessEnd sends; it is found among
     * the producer listeners by type.
     */
    public interface FrameOutputListener extends BaseProducer.ProducerListener {
        @GlThread
        void onFrameOutput();
    }

    // The frame flow of the camera input engine: the input's frames come in, each sent or failed
    // frame goes out to the flow listeners, and a frame that left the flow ends here.

    @Override
    public void produce(final FrameData frameData) {
        // configEglSurfaceForImageReader is marked for the GL thread, so the frame is handed to
        // postRunnable instead of being processed on the caller's thread.
        postRunnable(new Runnable() {
            @Override
            public void run() {
                configEglSurfaceForImageReader(frameData.state);
            }
        });
    }

    @Override
    public void notifyFrameEnd(int code, FrameData frameData) {
        // A null frameData becomes a null frame, which recycleImage ignores; the code is passed on
        // but is not used there.
        recycleImage(code, frameData == null ? null : frameData.state);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Adapts the flow listener to a producer listener and registers it; the adapter is returned as
     * the handle. A result of -1, the code this class passes to onFrameFailed, is reported as an
     * error, and any other result is reported as a finish.
     */
    @Override
    public Object addFrameFlowListener(final FrameFlowListener listener) {
        BaseProducer.ProducerListener flow = new BaseProducer.ProducerListener() {
            @Override
            public void onProducerPrepared(BaseProducer producer) {
                listener.onPrepared();
            }

            @Override
            public void onProducerStopped(BaseProducer producer) {
                listener.onStopped();
            }

            @Override
            public void onProducerFrameFinished(BaseProducer producer, int result, ControllerState frame, String error) {
                if (result == -1) {
                    listener.onError(result, FrameData.of(frame), error);
                } else {
                    listener.onFinish(result, FrameData.of(frame));
                }
            }
        };
        addListener(flow);
        return flow;
    }
}
