/*
 * Receives camera frames, draws each on the GL thread into a pooled framebuffer, and passes the
 * result through a dispatcher that runs the registered renderers and output receivers.
 * onFrameAvailable or consume posts a DrawFrameTask, which calls processFrame and then drawFrame.
 * For an ordinary frame, drawFrame copies the input texture into a cached FBO and dispatches it;
 * for a capture frame, takeCapture reads the original and effect images through FrameReader and
 * hands them to the capture callbacks. One SessionState is reused across frames: it is filled for
 * each frame, its FBO is recycled or kept, and then it is reset. onPrepare must run before frames
 * are drawn, because it builds the program context and FBO pool that onRelease tears down.
 */
package com.renvozo.library.consumer.mtcamera;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Build;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.MtBitmapUtils;
import com.renvozo.library.camera.util.task.Task;
import com.renvozo.library.camera.engine.BaseProducer;
import com.renvozo.library.render.core.FrameReader;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.GlRenderContext;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.egl.queue.GpuInfoListener;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.render.core.output.OutputReceiver;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.fbo.cache.PooledFboCache;
import com.renvozo.library.trace.TraceHelper;
import com.renvozo.library.renderarch.arch.data.snapshot.BufferState;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;
import com.renvozo.library.renderarch.arch.data.snapshot.RecordKey;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;
import com.renvozo.library.renderarch.arch.data.snapshot.state.RenderConfig;
import com.renvozo.library.renderarch.arch.data.snapshot.state.RenderState;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class CameraFrameConsumer extends BaseProducer implements FrameListener, GpuInfoListener {

    /**
     * Volatile because setWaitingCapture can run on any thread while drawFrame reads it on the GL
     * thread. While it is true, every frame whose config is not a capture is dropped with -1, so a
     * pending capture is not overtaken. It is cleared by onPrepare, onEngineIdle and the capture
     * path.
     */
    private volatile boolean waitingCapture = false;
    public static String TAG;
    private final ConsumerDispatcher renderDispatcher;
    /**
     * Built in onPrepare and nulled in onRelease. It supplies the plain drawer, the alpha drawer
     * and the shared texture-id array used by drawTexture and FrameReader.
     */
    private GlRenderContext texturePrograms;
    /**
     * A fresh pool is created in each onPrepare, then cleared and nulled in onRelease. recycle and
     * clearCache check it for null, so after release, frames are released directly instead of
     * being pooled.
     */
    private FboCache fboCache;
    /**
     * Written by fillRenderFrame at the start of every drawn frame and reset by processFrame after
     * notification. The capture path and the dispatcher both work on this same object.
     */
    private SessionState renderFrameData = new SessionState();
    /**
     * Set by takeCapture from isFboRecycleNeeded and read only by shouldRecycleFbo, and only for
     * capture frames. It starts true, so a capture frame with no prior capture gives up its FBO.
     */
    private boolean needRecycleFbo = true;
    /**
     * The last scene key sent to the dispatcher. updateScene compares each frame's key against it,
     * so the dispatcher hears only of changes.
     */
    private RecordKey sceneConfig;
    private int dataOrientation;

    static {
        ANRTrace.enter(44842);
        TAG = "MTCameraConsumer";
        ANRTrace.exit(44842);
    }

    public CameraFrameConsumer(@NonNull EngineHandle glProcessor) {
        super(glProcessor);
        renderDispatcher = new ConsumerDispatcher(glProcessor);
        // onPrepare registers the context it creates with the dispatcher again, so the dispatcher
        // holds the live context once preparation has run.
        renderDispatcher.registerEngineListener(this.texturePrograms);
    }

    /**
     * 把当前需要截图的数据封装成临时对象
     *
     * @return NativeImage数据对象和Texture纹理信息组成的CaptureInfo
     */
    private MTCamera.CaptureInfo packageCaptureInfo(FrameReader.Options inConfig, SessionState inRenderFrameData) {
        ANRTrace.enter(44831);
        // A missing option set or session yields null rather than partial info. The capture
        // callback then receives null.
        if (inConfig == null || inRenderFrameData == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.info(TAG, "packageCaptureInfo params error! config:" + inConfig + " renderFrameData:" + inRenderFrameData);
            }
            ANRTrace.exit(44831);
            return null;
        }

        MTCamera.CaptureInfo captureInfo = new MTCamera.CaptureInfo();
        captureInfo.texture = inConfig.texture;
        // The buffer and the YUV bytes are attached only when the session is active; otherwise
        // both are null and only the texture is passed on.
        captureInfo.buffer = inRenderFrameData.active ? copyBufferData(inRenderFrameData.buffer) : null;
        captureInfo.bytes = inRenderFrameData.active ? copyYuv(inRenderFrameData.bytes) : null;
        ANRTrace.exit(44831);
        return captureInfo;
    }

    private BufferState copyBufferData(BufferState bufferData) {
        ANRTrace.enter(44831);
        if (bufferData == null) {
            ANRTrace.exit(44831);
            return null;
        }

        // copyFrom takes the descriptive fields, then the RGBA buffer is replaced with the result
        // of MtBitmapUtils.copyRgba when one is present.
        BufferState bufferState = new BufferState();
        bufferState.copyFrom(bufferData);
        if (bufferData.buffer != null) {
            bufferState.buffer = MtBitmapUtils.copyRgba(bufferData.buffer);
        }
        ANRTrace.exit(44831);
        return bufferState;
    }

    private ByteState copyYuv(ByteState src) {
        ANRTrace.enter(44831);
        if (src == null) {
            ANRTrace.exit(44831);
            return null;
        }

        ByteState dest = new ByteState();
        dest.copyFrom(src);

        byte[] srcData = src.data;
        if (srcData != null) {
            // Arrays.copyOf gives the callback its own array, so resetting or refilling the reused
            // session does not change bytes the callback still holds.
            dest.data = Arrays.copyOf(srcData, srcData.length);
            CameraLog.debug(TAG, "copyYUV srcData length:" + src.data.length + " width:" + src.width + " height:" + src.length + " this:" + src.data);
            CameraLog.debug(TAG, "copyYUV destData length:" + dest.data.length + " width:" + dest.width + " height:" + dest.length + " this:" + dest.data);
        }
        ANRTrace.exit(44831);
        return dest;
    }


    @Override
    public void onPrepare() {
        ANRTrace.enter(44809);
        // Clears any capture flag left from a previous session, so the first frames after
        // preparing are not dropped.
        setWaitingCapture(false);
        // An existing context is reused, with a warning. Release followed by init rebuilds it
        // within the GL context that is current now.
        if (texturePrograms == null) {
            texturePrograms = new GlRenderContext();
        } else if (CameraLog.isEnabled()) {
            CameraLog.warn(TAG, "[LifeCycle]runPrepare mTexturePrograms is not null");
        }
        renderDispatcher.registerEngineListener(texturePrograms);
        texturePrograms.release();
        texturePrograms.init();

        // A new pool each time; onRelease clears the old one and drops it.
        fboCache = new PooledFboCache();
        ANRTrace.exit(44809);
    }

    @Override
    public void onRelease() {
        ANRTrace.enter(44810);
        // Assumes onPrepare ran first, since both fields are dereferenced without checks. Nulling
        // them makes later recycle calls release frames directly.
        texturePrograms.release();
        texturePrograms = null;

        fboCache.clear();
        fboCache = null;
        ANRTrace.exit(44810);
    }

    @Override
    public void onStart() {
        ANRTrace.enter(44805);
        super.onStart();
        ANRTrace.exit(44805);
    }

    @Override
    public void onStop() {
        ANRTrace.enter(44807);
        super.onStop();
        ANRTrace.exit(44807);
    }

    @Override
    public void addProducerListener(BaseProducer.ProducerListener listener) {
        ANRTrace.enter(44818);
        super.addProducerListener(listener);
        // A listener that is also a dispatcher frame listener gets the dispatcher's output events
        // as well as the producer events.
        if (listener instanceof ConsumerDispatcher.FrameListener) {
            ConsumerDispatcher.FrameListener frameListener = (ConsumerDispatcher.FrameListener) listener;
            renderDispatcher.addOutputListener(frameListener);
        }
        ANRTrace.exit(44818);
    }

    public void setPreviewCallback(NodeServer previewCallback) {
        ANRTrace.enter(44815);
        renderDispatcher.setCamera(previewCallback);
        ANRTrace.exit(44815);
    }

    public void setEnabled(boolean enabled) {
        ANRTrace.enter(44816);
        renderDispatcher.setTraceLifecycle(enabled);
        ANRTrace.exit(44816);
    }

    public void attachRenderer() {
        ANRTrace.enter(44803);
        // Joining the engine's consumers and asking the dispatcher to make the context current go
        // together. detachRenderer undoes both, and resumes the dispatcher's callbacks before
        // dropping the current request.
        engine.addConsumer(this);
        renderDispatcher.requestMakeCurrent(true);
        ANRTrace.exit(44803);
    }

    public void detachRenderer() {
        ANRTrace.enter(44804);
        engine.removeConsumer(this);
        renderDispatcher.resumeCallbacks();
        renderDispatcher.requestMakeCurrent(false);
        ANRTrace.exit(44804);
    }

    public void setFilters(RendererManager.Renderer... rendererCallbacks) {
        ANRTrace.enter(44821);
        renderDispatcher.registerCallbackTypes(rendererCallbacks);
        ANRTrace.exit(44821);
    }

    public void flushCache() {
        ANRTrace.enter(44822);
        renderDispatcher.clearCallbacks();
        ANRTrace.exit(44822);
    }

    public void release() {
        ANRTrace.enter(44823);
        renderDispatcher.markOutputReceiverChanged();
        ANRTrace.exit(44823);
    }

    /**
     * The orientation of the camera's frames. The input rotates them (CameraInputSource), so the
     * consumer keeps it apart from its stream id (setRotation), which passes only the frames of
     * the camera's current stream.
     */
    public void setDataOrientation(int orientation) {
        this.dataOrientation = orientation;
    }

    public void setRotation(int rotation) {
        ANRTrace.enter(44824);
        renderDispatcher.setStreamId(rotation);
        ANRTrace.exit(44824);
    }

    public void addFilter(RendererManager.Consumer consumer) {
        ANRTrace.enter(44825);
        renderDispatcher.addConsumerListener(consumer);
        ANRTrace.exit(44825);
    }

    @Override
    public void postRunnable(Runnable runnable) {
        ANRTrace.enter(44806);
        super.postRunnable(runnable);
        ANRTrace.exit(44806);
    }

    @Override
    public void postRunnableDelayed(Runnable runnable) {
        ANRTrace.enter(44808);
        super.postRunnableDelayed(runnable);
        ANRTrace.exit(44808);
    }

    @Override
    public String getName() {
        ANRTrace.enter(44832);
        String name = TAG;
        ANRTrace.exit(44832);
        return name;
    }

    @GlThread
    public void onFrameAvailable(final ControllerState inputFrame) {
        ANRTrace.enter(44811);
        // The frame is not drawn here; the task runs processFrame later on the render thread. The
        // task holds only a weak reference, so a consumer that has been collected simply drops the
        // frame without notifying anyone.
        postTask(new DrawFrameTask(this, Task.RENDER, inputFrame));
        ANRTrace.exit(44811);
    }

    @Override
    @CallbackTarget
    public void onEngineFrame(EngineFrame frame) {
        ANRTrace.enter(44834);
        renderDispatcher.onEnginePrepareAfter(frame);
        ANRTrace.exit(44834);
    }

    @Override
    @CallbackTarget
    public void onEngineIdle() {
        ANRTrace.enter(44833);
        // An idle engine ends any pending capture wait, so ordinary frames are accepted again.
        setWaitingCapture(false);
        renderDispatcher.onEngineIdle();
        ANRTrace.exit(44833);
    }

    @Override
    @CallbackTarget
    public void onEngineStop() {
        ANRTrace.enter(44835);
        renderDispatcher.onEngineStopBefore();
        ANRTrace.exit(44835);
    }

    @CallbackTarget
    private void processFrame(ControllerState drawer) {
        ANRTrace.enter(44812);
        TraceHelper.beginSection("MTRenderFrame");

        // drawFrame returns -1 on failure, 0 for a normal frame and 2 for a capture frame. Any
        // value other than -1 is reported as drawn.
        int textureId = drawFrame(drawer);
        // True only for capture frames, whose config has enabled set. The null checks let a null
        // frame reach the recycle step without failing.
        boolean screenNeedUpdate = drawer != null && drawer.key != null && drawer.key.config != null && drawer.key.config.enabled;
        // The session's FBO goes back to the pool unless the session is marked ready. For a
        // capture frame it is recycled only if needRecycleFbo allows it. For example, a capture
        // whose first callback wants a native image leaves the FBO out, because that texture was
        // handed over in CaptureInfo. Any non-capture frame is always recycled.
        if (renderFrameData.source != null && !renderFrameData.ready) {
            if (shouldRecycleFbo(screenNeedUpdate)) {
                fboCache.recycle(renderFrameData.source);
            }
        }
        // Reset comes after the recycle decision, which still needs the session's source and ready
        // flag.
        renderFrameData.reset();
        if (textureId == -1) {
            notifyFrameFailed(textureId, drawer, null);
        } else {
            notifyFrameDrawn(textureId, drawer);
        }

        TraceHelper.endSection();
        ANRTrace.exit(44812);
    }

    @CallbackTarget
    private int drawFrame(ControllerState drawer) {
        ANRTrace.enter(44813);
        // A null frame or a frame without a framebuffer fails before any state is read or any FBO
        // is taken.
        Framebuffer inFrame = drawer == null ? null : drawer.source;
        if (inFrame == null) {
            ANRTrace.exit(44813);
            return -1;
        }

        RenderState frameInfo = drawer.key;
        SessionState frameData = renderFrameData;
        // Three cases reject a frame: the consumer is not in the prepared state, it is stopping,
        // or a capture is pending and this frame is not the capture. frameInfo.config must be
        // non-null here, because it is dereferenced without a check.
        if (!state.equals("STATE_PREPARE_FINISH") || isStopping || waitingCapture && !frameInfo.config.enabled) {
            CameraLog.debug(TAG, "handleMessage MSG_ON_FRAME_AVAILABLE error, the curr state is " + state + ",mIsStopping:" + isStopping + ",mWaitingCapture:" + waitingCapture + ",isCaptureFrame:" + !frameInfo.config.enabled);
            ANRTrace.exit(44813);
            return -1;
        }

        // An active snapshot empties the pool before fillRenderFrame obtains an FBO, so this frame
        // gets a freshly allocated one.
        if (drawer.snapshot.active) {
            CameraLog.debug(TAG, "draw clear cache");
            BuglyLogHelper.logPauseStart("clear_fbo_cache");
            fboCache.clear();
            BuglyLogHelper.logPauseEnd("clear_fbo_cache");
        }
        // Filling comes first because both branches below draw into frameData.source, which
        // fillRenderFrame obtains.
        fillRenderFrame(drawer, frameData);
        updateScene(drawer.info);

        if (frameInfo.config.enabled) {
            // Clearing the flag before capturing lets ordinary frames through once this capture
            // frame has been handled. The capture path reports 2 whatever its callbacks do.
            setWaitingCapture(false);
            takeCapture(drawer, inFrame);
            ANRTrace.exit(44813);
            return 2;
        } else {
            // The viewport matches the input size; this is the same size fillRenderFrame used when
            // it obtained the target FBO.
            GLES20.glViewport(0, 0, inFrame.getWidth(), inFrame.getHeight());

            BuglyLogHelper.logPauseStart("draw_to_texture");
            // The destination argument is the session FBO's id, so the input texture is copied
            // into the pooled framebuffer that renderers then work on.
            drawTexture(inFrame.getTexture().getTextureId(), frameData.source.getFboId());
            BuglyLogHelper.logPauseEnd("draw_to_texture");

            // Only on this device model is the draw flushed before the renderers run.
            if ("Redmi 5 Plus".equals(Build.MODEL)) {
                GLES20.glFlush();
            }

            // Stopping is checked both before and after dispatchDrawTexture, because another
            // thread can set it while the renderers run. Either hit returns -1.
            if (isStopping) {
                CameraLog.info(TAG, "draw dispatcherDrawTexture begin, return .the curr state is stopping");
            } else {
                dispatchDrawTexture(frameData);
                // Read after the renderers ran, so the output uses the texture of whatever FBO the
                // session holds at that point.
                int drawTextureId = frameData.source.getTexture().getTextureId();

                if (!isStopping) {
                    dispatchOutputTexture(frameData, drawTextureId);
                    ANRTrace.exit(44813);
                    return 0;
                }
                CameraLog.info(TAG, "draw dispatcherOutputTexture begin, return .the curr state is stopping");
            }
            ANRTrace.exit(44813);
            return -1;
        }
    }

    @CallbackTarget
    private void fillRenderFrame(ControllerState drawer, SessionState frameData) {
        ANRTrace.enter(44826);

        Framebuffer inFrame = drawer.source;
        // The pooled FBO matches the input's width and height. processFrame returns it to the pool
        // or keeps it out, depending on the frame type.
        frameData.source = fboCache.obtain(inFrame.getWidth(), inFrame.getHeight());

        RenderState frameInfo = drawer.key;
        frameData.startTime = frameInfo.startTime;
        frameData.endTime = frameInfo.endTime;
        frameData.config = frameInfo.source;
        frameData.bytes.copyFrom(frameInfo.byteState);
        frameData.buffer.copyFrom(frameInfo.bufferState);
        // Fields are mapped as they stand: active takes dirty, locked takes paused, and paused
        // takes active. packageCaptureInfo reads active to decide whether to copy data.
        frameData.active = frameInfo.dirty;
        frameData.height = frameInfo.height;
        frameData.width = frameInfo.width;
        frameData.locked = frameInfo.paused;
        frameData.bounds.set(frameInfo.bounds);
        frameData.clip.set(frameInfo.clip);
        frameData.rect.set(frameInfo.rect);
        frameData.flags.copyFlagFrom(frameInfo.flags);
        // A frame without a source gets rotation 0.
        frameData.rotation = frameInfo.source == null ? 0 : frameInfo.source.rotation;
        // dirty marks a capture frame for consumers of the session.
        frameData.dirty = frameInfo.config.enabled;
        frameData.paused = frameInfo.active;
        frameData.timing = drawer.timing;
        // The pool is set as the session's listener, next to the pool that dispatchDrawTexture
        // also hands over.
        frameData.listener = fboCache;
        ANRTrace.exit(44826);
    }

    /**
     * 拍照：把输入纹理绘制到渲染帧后，按回调类型读取原图和效果图
     */
    @CallbackTarget
    private void takeCapture(ControllerState frame, Framebuffer drawTextures) {
        ANRTrace.enter(44829);
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "takeCapture");
        }
        SessionState renderFrameData = this.renderFrameData;
        RenderConfig data = frame.key.config;
        // The same tag, taken from the session config's result, goes to both callbacks. It is null
        // when the frame carries no config.
        Object tag = renderFrameData.config == null ? null : renderFrameData.config.result;

        CameraStatistics.getInstance().getCaptureTracker().setCaptureSize(drawTextures.getWidth(), drawTextures.getHeight());
        GLES20.glViewport(0, 0, drawTextures.getWidth(), drawTextures.getHeight());
        // The input is first copied into the session FBO, so every later read starts from that
        // framebuffer.
        drawTexture(drawTextures.getTexture().getTextureId(), renderFrameData.source.getFboId());
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "takeCapture draw2DTextureToTarget end");
        }

        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "takeCapture isCaptureUsedAlphaPipe：" + data.locked);
        }

        // The alpha drawer is used when the config is locked. One reader serves every read below.
        FrameReader reader = new FrameReader(data.locked ? texturePrograms.getAlphaDrawer() : texturePrograms.getDrawer());
        CameraStatistics.getInstance().getCaptureTracker().recordStep("prepare_render", 10);

        // Bitmap reads are rotated by index minus the session height, wrapped into 0..359. For
        // example, index 90 with height 270 gives (90 - 270 + 360) % 360 = 180, and index 0 with
        // height 90 gives 270. An index of -1 means no rotation.
        int nextRotation = data.index == -1 ? 0 : (data.index - renderFrameData.height + 360) % 360;

        Framebuffer alphaFrame = renderFrameData.source;
        Framebuffer inputTexture = renderFrameData.source;
        // When both callbacks want native images, the original is first read into a separate
        // texture over the whole area without flipping. The later effect pass then draws into the
        // session FBO without touching the original's pixels.
        if (data.first != null && data.second != null && data.first.isNativeImage() && data.second.isNativeImage()) {
            // 原图与效果图都要NativeImage时，先拷贝一份原图纹理
            FrameReader.Options aIn = new FrameReader.Options();
            aIn.flip = false;
            aIn.texture = renderFrameData.source;
            aIn.area = new RectF(0, 0, 1, 1);
            alphaFrame = reader.readTexture(aIn);
            inputTexture = alphaFrame;
        }

        if (data.first != null) {
            FrameReader.Options in = new FrameReader.Options();
            in.flip = data.flipped;
            in.area = renderFrameData.clip;
            if (data.first.isNativeImage()) {
                in.texture = inputTexture;
                // A flipped read produces a new texture; the unflipped input is released, and the
                // flipped one is what CaptureInfo carries.
                if (in.flip) {
                    inputTexture = reader.readTexture(in);
                    in.texture.release();
                    in.texture = inputTexture;
                }
                MTCamera.CaptureInfo capInfo = packageCaptureInfo(in, renderFrameData);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "takeCapture originalNativeImage read end");
                }
                CameraStatistics.getInstance().getCaptureTracker().recordStep("capture_origin_image", 11);
                data.first.onNativeImageCaptured(capInfo, tag);
                CameraStatistics.getInstance().getCaptureTracker().recordStep("dispatcher_origin_image_ext", 12);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "takeCapture originalNativeImage onCaptureCompleted end");
                }
            } else {
                // The bitmap path applies both the rotation and the flip during the read, using
                // the clip area.
                in.rotation = nextRotation;
                in.texture = inputTexture;
                final Bitmap image2 = reader.readBitmap(in);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "takeCapture originalImage read end");
                }
                CameraStatistics.getInstance().getCaptureTracker().recordStep("capture_origin_image", 11);
                data.first.onBitmapCaptured(image2, tag);
                CameraStatistics.getInstance().getCaptureTracker().recordStep("dispatcher_origin_image_ext", 12);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "takeCapture originalImage onCaptureCompleted end");
                }
            }
        } else {
            // Steps 11 and 12 are recorded even when there is no original callback, so the tracker
            // always sees every step before finish.
            CameraStatistics.getInstance().getCaptureTracker().recordStep("capture_origin_image", 11);
            CameraStatistics.getInstance().getCaptureTracker().recordStep("dispatcher_origin_image_ext", 12);
        }

        if (data.second != null) {
            // The renderers run on the session before the effect image is read, so the second
            // callback gets the filtered result.
            dispatchDrawTexture(renderFrameData);
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "takeCapture filteredImageCallback dispatcherDrawTexture end");
            }
            FrameReader.Options out = new FrameReader.Options();
            out.flip = data.flipped;
            out.texture = renderFrameData.source;
            out.area = renderFrameData.clip;
            if (data.second.isNativeImage()) {
                // As with the original, a flipped native read replaces and releases the texture
                // before it is packaged.
                if (out.flip) {
                    alphaFrame = reader.readTexture(out);
                    out.texture.release();
                    out.texture = alphaFrame;
                }
                MTCamera.CaptureInfo capInfo = packageCaptureInfo(out, renderFrameData);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "takeCapture filteredNativeImage read end");
                }
                CameraStatistics.getInstance().getCaptureTracker().recordStep("capture_effect_image_ext", 13);
                data.second.onNativeImageCaptured(capInfo, tag);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "takeCapture filteredNativeImage onCaptureCompleted end");
                }
            } else {
                out.rotation = nextRotation;
                final Bitmap image3 = reader.readBitmap(out);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "takeCapture filteredImage read end");
                }
                CameraStatistics.getInstance().getCaptureTracker().recordStep("capture_effect_image_ext", 13);
                data.second.onBitmapCaptured(image3, tag);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "takeCapture filteredImage onCaptureCompleted end");
                }
            }
        } else {
            CameraStatistics.getInstance().getCaptureTracker().recordStep("capture_effect_image_ext", 13);
        }

        CameraStatistics.getInstance().getCaptureTracker().finish();

        // Read by the next processFrame. Keeping the FBO is what lets a native-image callback go
        // on using the texture it was given.
        needRecycleFbo = isFboRecycleNeeded(data);
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "takeCapture end isNeedRecycleFboWhenCapture: " + needRecycleFbo);
        }
        ANRTrace.exit(44829);
    }

    /**
     * 是否需要在pipeline中回收FBO。
     */
    private boolean isFboRecycleNeeded(RenderConfig mode) {
        ANRTrace.enter(44831);
        // Only the first callback decides when it is present. For example, a bitmap first with a
        // native second gives true, a native first gives false, and no callbacks at all gives
        // true.
        if (mode == null) {
            ANRTrace.exit(44831);
            return true;
        }
        boolean nativeImage = false;
        if (mode.first != null) {
            nativeImage = mode.first.isNativeImage();
        } else if (mode.second != null) {
            nativeImage = mode.second.isNativeImage();
        } else {
            ANRTrace.exit(44831);
            return true;
        }

        ANRTrace.exit(44831);
        return !nativeImage;
    }

    @CallbackTarget
    private void drawTexture(int srcTexture, int dstTexture) {
        ANRTrace.enter(44827);
        TextureDrawer drawer = texturePrograms.getDrawer();
        // The context's shared id array is reused, and slot 0 is overwritten on each call. Upright
        // coordinates and identity matrices make this a plain copy into dstTexture.
        int[] textureIds = texturePrograms.getTextureIds();
        textureIds[0] = srcTexture;
        drawer.draw(
                GlConstants.VERTEX_BUFFER,
                GlConstants.TEXTURE_UPRIGHT_BUFFER,
                textureIds,
                GLES20.GL_TEXTURE_2D,
                dstTexture,
                GlConstants.IDENTITY_2X2,
                GlConstants.IDENTITY_4X4);
        ANRTrace.exit(44827);
    }

    /**
     * 是否需要在pipeline中回收FBO。
     */
    private boolean shouldRecycleFbo(boolean screenNeedUpdate) {
        ANRTrace.enter(44830);
        // Non-capture frames always recycle; only capture frames consult the flag that takeCapture
        // left.
        if (!screenNeedUpdate) {
            ANRTrace.exit(44830);
            return true;
        }
        ANRTrace.exit(44830);
        return needRecycleFbo;
    }

    @CallbackTarget
    private void dispatchDrawTexture(SessionState renderInfo) {
        ANRTrace.enter(44828);
        if (renderDispatcher != null) {
            // The pool is handed to the dispatcher together with the session while the renderers
            // run.
            renderDispatcher.onOutputTexture(renderInfo, fboCache);
        }
        ANRTrace.exit(44828);
    }

    @CallbackTarget
    private void dispatchOutputTexture(SessionState renderInfo, int drawTextureId) {
        ANRTrace.enter(44829);
        if (renderDispatcher != null) {
            renderDispatcher.outputTexture(this.texturePrograms, renderInfo, drawTextureId);
        }
        ANRTrace.exit(44829);
    }

    private void updateScene(RecordKey infoData) {
        ANRTrace.enter(44814);
        // The dispatcher hears of the scene only on the first frame or when isSameAs reports a
        // difference. The stored key is built from infoData through RecordKey's constructor.
        if (sceneConfig == null || !sceneConfig.isSameAs(infoData)) {
            sceneConfig = new RecordKey(infoData);
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "scene changed:" + sceneConfig);
            }
            renderDispatcher.onRenderProcessSceneChanged(sceneConfig);
        }
        ANRTrace.exit(44814);
    }

    public void setOutputCallback(OutputReceiver couldRenderCallbackList) {
        ANRTrace.enter(44819);
        renderDispatcher.addOutputReceiver(couldRenderCallbackList);
        ANRTrace.exit(44819);
    }

    public void addOutputCallback(OutputReceiver couldRenderCallbackList) {
        ANRTrace.enter(44820);
        renderDispatcher.removeOutputReceiver(couldRenderCallbackList);
        ANRTrace.exit(44820);
    }

    public void setCaptureListener(RendererManager.Consumer couldRenderCallbackList) {
        ANRTrace.enter(44826);
        renderDispatcher.removeConsumerListener(couldRenderCallbackList);
        ANRTrace.exit(44826);
    }

    public void setWaitingCapture(boolean waitingCapture) {
        ANRTrace.enter(44817);
        this.waitingCapture = waitingCapture;
        ANRTrace.exit(44817);
    }

    @Override
    public void recycle(final Framebuffer outTextureFrame) {
        ANRTrace.enter(44836);
        if (outTextureFrame == null) {
            ANRTrace.exit(44836);
            return;
        }
        // Off the GL thread, the call reposts itself as a task and returns, so the pool is only
        // touched on the GL thread.
        if (engine.isOnGlThread() == false) {
            postToGlThread(new Task("recycleRenderThreadFbo") {

                @Override
                public void run() {
                    ANRTrace.enter(44643);
                    CameraFrameConsumer.this.recycle(outTextureFrame);
                    ANRTrace.exit(44643);
                }
            });
            ANRTrace.exit(44836);
            return;
        }

        // Nothing happens while the engine is not ready. When ready, the frame is pooled only in
        // the prepared state with a live pool; otherwise it is released.
        if (engine.isReady()) {
            FboCache fboPool = this.fboCache;
            if (state.equals("STATE_PREPARE_FINISH") && fboPool != null) {
                fboPool.recycle(outTextureFrame);
            } else {
                outTextureFrame.release();
            }
        }
        ANRTrace.exit(44836);
    }

    @Override
    public void clearCache() {
        ANRTrace.enter(44837);
        // The same re-posting pattern as recycle, but through postToRenderThread. The pool is
        // cleared only in the prepared state.
        if (engine.isOnGlThread() == false) {
            postToRenderThread(new Task("clearRenderThreadCache") {
                @Override
                public void run() {
                    ANRTrace.enter(44645);
                    CameraFrameConsumer.this.clearCache();
                    ANRTrace.exit(44645);
                }
            });
            ANRTrace.exit(44837);
            return;
        }
        if (CameraLog.isEnabled()) {
            CameraLog.info(TAG, "clear cache");
        }
        FboCache fboPool = fboCache;
        if (state.equals("STATE_PREPARE_FINISH") && fboPool != null) {
            fboPool.clear();
        }
        ANRTrace.exit(44837);
    }

    static class DrawFrameTask extends Task {

        /**
         * A weak reference, so a queued frame does not keep a discarded consumer alive.
         */
        WeakReference<CameraFrameConsumer> capture;
        ControllerState data;

        public DrawFrameTask(CameraFrameConsumer producer, String name, ControllerState data) {
            super(name);
            this.capture = new WeakReference<>(producer);
            this.data = data;
        }

        @Override
        public void run() {
            final CameraFrameConsumer capture = this.capture.get();
            if (capture == null) {
                return;
            }
            capture.processFrame(data);
        }
    }


    // Reached by the package's DrawFrameTask.
    static String getCurrentState(CameraFrameConsumer consumer) {
        return consumer.state;
    }

    static boolean isStopping(CameraFrameConsumer consumer) {
        return consumer.isStopping;
    }

    static EngineHandle getFrameSource(CameraFrameConsumer consumer) {
        return consumer.engine;
    }

    static EngineHandle getRenderCallback(CameraFrameConsumer consumer) {
        return consumer.engine;
    }

    static void processFrameTask(CameraFrameConsumer consumer, ControllerState frame) {
        consumer.processFrame(frame);
    }

    static void handleFrame(CameraFrameConsumer consumer, int result, ControllerState frame, String error) {
        consumer.notifyFrameFailed(result, frame, error);
    }

    static void handleFrameCopy(CameraFrameConsumer consumer, int result, ControllerState frame, String error) {
        consumer.notifyFrameFailed(result, frame, error);
    }

    // What the camera input engine calls.
    private final java.util.List<com.renvozo.library.rendercore.engine.consumer.BaseFrameConsumer.FrameFlowListener> frameFlowListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * addRenderer keeps this list free of null entries and duplicates.
     */
    private final java.util.List<com.renvozo.library.render.core.output.BaseRenderOutput> renderOutputs =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    public String getTag() {
        return TAG;
    }

    public void addFrameFlowListener(com.renvozo.library.rendercore.engine.consumer.BaseFrameConsumer.FrameFlowListener listener) {
        // Null and duplicate listeners are ignored. Each new one also gets a producer listener
        // that turns -1 into onError and any other result into onFinish, with FrameData built from
        // the state.
        if (listener != null && !frameFlowListeners.contains(listener)) {
            frameFlowListeners.add(listener);
            addListener(new com.renvozo.library.camera.engine.ProducerListener() {
                @Override
                public void onProducerFrameFinished(BaseProducer producer, int result, ControllerState frame, String error) {
                    com.renvozo.library.renderarch.arch.data.frame.info.FrameData frameData =
                            com.renvozo.library.renderarch.arch.data.frame.info.FrameData.of(frame);
                    if (result == -1) {
                        listener.onError(result, frameData, error);
                    } else {
                        listener.onFinish(result, frameData);
                    }
                }
            });
        }
    }

    /**
     * The consumer is created with the camera: it follows its engine's GL lifecycle, and its
     * listeners learn that it is ready for frames.
     */
    public void create() {
        // Attaching comes before onPrepared. Only listeners added before this call are told.
        attachRenderer();
        for (com.renvozo.library.rendercore.engine.consumer.BaseFrameConsumer.FrameFlowListener listener : frameFlowListeners) {
            listener.onPrepared();
        }
    }

    public void addRenderer(com.renvozo.library.render.core.output.BaseRenderOutput renderer) {
        if (renderer != null && !renderOutputs.contains(renderer)) {
            renderOutputs.add(renderer);
        }
    }

    public void removeRenderer(com.renvozo.library.render.core.output.BaseRenderOutput renderer) {
        renderOutputs.remove(renderer);
    }

    /**
     * The engine's EGL context is ready: the dispatcher's output receivers prepare in it, and
     * receivers added later prepare at once.
     */
    @Override
    public void onGpuInfoFrame(EngineFrame frame) {
        // The ready flag is set before the frame is forwarded, so the dispatcher's
        // onEnginePrepareAfter sees the context as ready.
        renderDispatcher.setEglListenerReady(true);
        onEngineFrame(frame);
    }

    /**
     * Asks for the next frame to be drawn with this consumer's context current.
     */
    public void requestRender() {
        renderDispatcher.requestMakeCurrent();
    }

    /**
     * Takes one produced frame: it is drawn on the render thread, and the flow listeners hear of
     * it when it is drawn (its draw result) or failed (-1).
     */
    public void consume(com.renvozo.library.renderarch.arch.data.frame.info.FrameData frame) {
        // Only the frame's state is passed on; drawing happens later through the posted task.
        onFrameAvailable(frame.state);
    }

    // The render consumers (the video encoder's) under the names the recorder calls.

    public void addListener(RendererManager.Consumer consumer) {
        addFilter(consumer);
    }

    public void removeListener(RendererManager.Consumer consumer) {
        // setCaptureListener removes the consumer from the dispatcher, so this undoes addListener.
        setCaptureListener(consumer);
    }
}
