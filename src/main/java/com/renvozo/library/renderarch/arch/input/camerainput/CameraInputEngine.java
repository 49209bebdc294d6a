package com.renvozo.library.renderarch.arch.input.camerainput;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.nodes.observer.NodesActivityObserver;
import com.renvozo.library.camera.nodes.observer.NodesCameraObserver;
import com.renvozo.library.camera.nodes.observer.NodesCameraStatusObserver;
import com.renvozo.library.camera.nodes.observer.NodesDeviceObserver;
import com.renvozo.library.camera.nodes.observer.NodesDisplayObserver;
import com.renvozo.library.camera.nodes.observer.NodesFirstFrameObserver;
import com.renvozo.library.camera.nodes.observer.NodesPreviewFrameObserver;
import com.renvozo.library.camera.nodes.observer.NodesPreviewObserver;
import com.renvozo.library.camera.nodes.observer.NodesRectObserver;
import com.renvozo.library.camera.nodes.observer.NodesRenderObserver;
import com.renvozo.library.camera.nodes.observer.NodesStatisticsObserver;
import com.renvozo.library.camera.nodes.observer.NodesSurfaceSizeObserver;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.CameraPauseState;
import com.renvozo.library.renderarch.arch.data.frame.InputConfig;
import com.renvozo.library.renderarch.arch.data.frame.info.FrameData;
import com.renvozo.library.device.egl.EglCore;
import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.rendercore.engine.RenderPartner;
import com.renvozo.library.rendercore.engine.RenderResult;
import com.renvozo.library.rendercore.engine.annotation.OnCameraThread;
import com.renvozo.library.rendercore.engine.annotation.OnEglThread;
import com.renvozo.library.rendercore.engine.annotation.OnRenderThread;
import com.renvozo.library.rendercore.engine.consumer.BaseFrameConsumer;
import com.renvozo.library.consumer.mtcamera.CameraFrameConsumer;
import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.rendercore.engine.egl.AbsEglEngine;
import com.renvozo.library.rendercore.engine.egl.EglEngine;
import com.renvozo.library.rendercore.engine.egl.EglStateListener;
import com.renvozo.library.rendercore.engine.egl.share.ShareContextErrorListener;
import com.renvozo.library.rendercore.engine.egl.thread.EglThread;
import com.renvozo.library.render.core.error.ErrorListener;
import com.renvozo.library.rendercore.engine.input.CameraInputSource;
import com.renvozo.library.preview.pipeline.CaptureCallbacks;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.rendercore.engine.input.InputSource;
import com.renvozo.library.rendercore.engine.multi.MultiInputEglEngine;
import com.renvozo.library.imagereader.FrameProducer;
import com.renvozo.library.render.core.output.BaseRenderOutput;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.rendercore.engine.statistics.StageTracer;
import com.renvozo.library.rendercore.engine.statistics.StatisticsHelper;
import com.renvozo.library.rendercore.util.TimeUtils;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.render.core.output.OutputReceiver;
import com.renvozo.library.imagereader.CameraProducer;
import com.renvozo.library.renderer.engine.CameraEngine;
import com.renvozo.library.renderer.engine.DisplayRenderer;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 相机输入引擎的基类，串联输入、生产者与消费者，并负责EGL环境的准备与释放。
 */
public abstract class CameraInputEngine extends CaptureCallbacks
        implements NodesActivityObserver,
        NodesCameraObserver,
        NodesCameraStatusObserver,
        NodesDeviceObserver,
        NodesDisplayObserver,
        NodesFirstFrameObserver,
        NodesPreviewObserver,
        NodesPreviewFrameObserver,
        NodesRectObserver,
        NodesRenderObserver,
        NodesStatisticsObserver {

    /**
     * Holds the input, producer and consumer built by createRenderPartner; it is fixed for the
     * engine's life and is prepared and released again on each resume and pause.
     */
    private final RenderPartner renderPartner;
    /**
     * Picks which EGL thread gets renderEglListener; a supplied EglEngine overrides the builder
     * flag, and onDestroy reads the same value so the listener is removed from the thread it was
     * added to.
     */
    private boolean useSecondaryThread;
    @NonNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The value -1 means no orientation was given, and updateProcessOrientation then derives the
     * process orientation from displayOrientation instead.
     */
    private int lastOrientation = -1;
    /**
     * Always a multiple of the incoming orientation plus 90 taken modulo 360; the same value is
     * pushed into the input dispatcher's orientation state.
     */
    private int processOrientation;
    private ErrorListener errorListener;
    /**
     * Shared sink for producer and share-context errors, so that disabling the partner and
     * one-time statistics reporting happen in one place.
     */
    private ErrorNotifierProxy errorProxy = new ErrorNotifierProxy();
    private int displayOrientation;
    /**
     * Builder value given to the producer at construction and again on each onResetFirstFrame;
     * volatile because it is read from camera callbacks as well as set from callers.
     */
    private volatile boolean skipFirstFrame = true;
    // 输入、生产者、消费者的就绪状态
    private boolean inputReady;
    private boolean producerReady;
    private boolean consumerReady;
    // Surface就绪状态
    private boolean surfaceReady;
    /**
     * True from onInternalResume or resetPrepared until the end of onInternalPause or
     * waitPreparedAndStop; isRenderReady requires it together with engineEnabled.
     */
    private boolean resumed;
    /**
     * Latched true by tryNotifyPrepareLock once all four ready flags hold, and cleared on resume
     * so the next pause waits for the new prepare instead of returning on a stale state.
     */
    private boolean prepared;
    /**
     * Monitor that guards the four ready flags and prepared, and the object waitPrepared waits on
     * and tryNotifyPrepareLock notifies.
     */
    private final Object prepareLock = new Object();
    /**
     * Multiplier applied to the target size before it reaches the input; for example 0.5 turns a
     * 1080x1920 target into 540x960.
     */
    private float previewSizeScale = 1.0F;
    private RenderFpsManager fpsManager;
    /**
     * The size last pushed to the input; updateSurfaceTextureSize compares against it to skip
     * repeated pushes, and clearing it to null forces the next update to push again.
     */
    private MTCamera.PictureInfo lastSurfaceSize;
    /**
     * Capture controller built from controllerCallback; onDestroy sets it to null, which is why
     * isCapturing checks it before use.
     */
    private CameraCapturer renderController;
    /**
     * Requested surface size before scaling; null until a size is given, in which case no surface
     * size is pushed.
     */
    private MTCamera.PictureInfo targetSurfaceSize;
    private NodeServer nodesServer;
    private boolean inputFeatureEnabled = true;
    private EglEngine eglEngine;
    private CameraInputDispatcher inputDispatcher;
    /**
     * Narrow facade handed to collaborators so they can drive the partner, sizes and orientation
     * without reaching into the engine's private state.
     */
    private EngineProxy engineProxy = new EngineProxy();
    private final CameraInputSource inputSource;
    /**
     * When false, onInternalResume prepares the EGL core with no callback, so the partner is not
     * prepared there, and onInternalPause only releases the EGL core without waiting.
     */
    private boolean engineEnabled = true;
    private final FrameProducer producer;
    private EventReporter eventReporter;
    /**
     * Gates frame-rate reporting in the consumer's onFinish; set by onFirstFrameAvailable and
     * cleared on camera switch, aspect-ratio change, resetStatus and onEngineError so sizes from
     * the old stream are not counted.
     */
    private AtomicBoolean firstFrameReady = new AtomicBoolean();
    /**
     * The input thread's listener can only clear surface readiness; setting it is left to the
     * render thread's listener.
     */
    private final EglStateListener inputEglListener;
    private final EglStateListener renderEglListener;
    private ShareContextErrorListener shareContextListener;
    private CameraCapturer.CaptureHost controllerCallback;
    /**
     * The consumer end of the pipeline, which renders frames to the registered outputs and is also
     * the capture waiter and preview callback holder.
     */
    private final CameraFrameConsumer frameDispatcher;

    /**
     * 使用Builder模式，构建配置文件，以适应不同的相机渲染流程的定制化
     *
     * @param builder 构建配置文件的Builder
     */
    protected CameraInputEngine(InputConfigBuilder builder) {
        // Losing the input thread's EGL context marks the surface not ready, so a later
        // waitPrepared blocks until the render thread creates a context again.
        inputEglListener = new EglStateListener() {
            @Override
            public void onEglContextCreated(EglCore eglCore) {
                ANRTrace.begin(45713);
                ANRTrace.end(45713);
            }

            @Override
            public void onEglContextReleased() {
                ANRTrace.begin(45714);
                setSurfaceReady(false);
                ANRTrace.end(45714);
            }

            @Override
            public void beforeEglContextReleased() {
                ANRTrace.begin(45712);
                ANRTrace.end(45712);
            }
        };
        // Surface readiness follows the context of whichever thread renders: primary or secondary,
        // as chosen by useSecondaryThread.
        renderEglListener = new EglStateListener() {
            @Override
            public void onEglContextCreated(EglCore eglCore) {
                ANRTrace.begin(45833);
                setSurfaceReady(true);
                ANRTrace.end(45833);
            }

            @Override
            public void onEglContextReleased() {
                ANRTrace.begin(45834);
                setSurfaceReady(false);
                ANRTrace.end(45834);
            }

            @Override
            public void beforeEglContextReleased() {
                ANRTrace.begin(45832);
                ANRTrace.end(45832);
            }
        };
        // The producer handles the broken shared context first, then the proxy reports code 18,
        // for which it disables the render partner.
        shareContextListener = new ShareContextErrorListener() {
            @Override
            @OnEglThread
            public void onShareContextError() {
                ANRTrace.begin(45021);
                producer.handleShareContextError();
                errorProxy.onError(18, "Share context error");
                ANRTrace.end(45021);
            }
        };
        // Bridge CameraCapturer calls back through to reach this engine's state, subclass hooks
        // and the input source.
        controllerCallback = new CameraCapturer.CaptureHost() {
            @Override
            public void beforeCapture(boolean isOn) {
                ANRTrace.begin(47149);
                onBeforeCapture();
                applyInputEnabled(isOn);
                ANRTrace.end(47149);
            }

            @Override
            public boolean canCapture() {
                ANRTrace.begin(47148);
                boolean canCapture = CameraInputEngine.this.canCapture();
                ANRTrace.end(47148);
                return canCapture;
            }

            @Override
            public int getDisplayOrientation() {
                ANRTrace.begin(47147);
                int rotation = displayOrientation;
                ANRTrace.end(47147);
                return rotation;
            }

            @Override
            public void afterCapture() {
                ANRTrace.begin(47150);
                onAfterCapture();
                ANRTrace.end(47150);
            }

            @Override
            public MTCamera.PictureInfo getCaptureSurfaceSize() {
                ANRTrace.begin(47151);
                MTCamera.Area preferSize = getTargetSurfaceSize();
                MTCamera.Area lastSize = getSurfaceTextureSize();
                if (preferSize != null) {
                    int width = (int) (preferSize.width * 1.0F);
                    int height = (int) (preferSize.height * 1.0F);
                    if (lastSize == null || lastSize.width != width || lastSize.height != height) {
                        if (CameraLog.isEnabled()) {
                            CameraLog.debug(getTag(), "getCapture surface texture size: " + width + "x" + height);
                        }
                        MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(width, height);
                        ANRTrace.end(47151);
                        return pictureInfo;
                    }
                }
                ANRTrace.end(47151);
                return null;
            }

            // Hands the request to the input source, then marks the consumer as waiting so the
            // next consumed frame serves the capture.
            @Override
            public void onCapture(CaptureCallbacks.CaptureListener listener,
                                  CaptureCallbacks.CaptureListener engineListener,
                                  int type,
                                  FrameSize frameInfo,
                                  boolean runInGl) {
                ANRTrace.begin(47152);
                inputSource.capture(listener, engineListener, type, frameInfo, runInGl);
                frameDispatcher.setWaitingCapture(true);
                ANRTrace.end(47152);
            }
        };
        // The callback object must exist before the capturer is built, which is why the listeners
        // are created first in the constructor.
        renderController = new CameraCapturer(controllerCallback, builder.previewInfoManager);
        errorListener = builder.errorListener;
        skipFirstFrame = builder.skipFirstFrame;
        // May be null; EngineProxy.getPreviewEngine then creates one on first use.
        previewEngine = builder.previewEngine;
        previewSizeScale = builder.previewSizeScale;
        inputFeatureEnabled = builder.inputFeatureEnabled;
        RenderFpsManager manager;
        // Without a supplied manager a default one is built, so fpsManager is non-null until
        // onDestroy clears it.
        if (builder.fpsManager == null) {
            manager = new RenderFpsManager.RenderFpsManagerBuilder().build();
        } else {
            manager = builder.fpsManager;
        }
        fpsManager = manager;
        useSecondaryThread = builder.useSecondaryThread;
        // A supplied engine keeps its own thread choice, replacing the builder's
        // useSecondaryThread; only a default-built engine uses the builder flag.
        if (builder.eglEngine == null) {
            eglEngine = new EglEngine.Builder().build();
        } else {
            EglEngine engine = builder.eglEngine;
            eglEngine = engine;
            useSecondaryThread = engine.isUseSecondaryThread();
        }
        // Called from this constructor, so an implementation runs before any subclass field
        // initializers and must not depend on them.
        RenderPartner partner = createRenderPartner(eglEngine, builder.partnerFeatureEnabled);
        renderPartner = partner;
        // The partner's input must be a CameraInputSource, otherwise this cast throws and
        // construction fails.
        CameraInputSource input = (CameraInputSource) partner.getInput();
        inputSource = input;
        FrameProducer frameProducer = partner.getProducer();
        producer = frameProducer;
        frameProducer.setSkipFirstFrame(skipFirstFrame);
        frameProducer.setFeatureEnabled(builder.producerFeatureEnabled);
        frameDispatcher = partner.getConsumer();
        // Delegates to inputSource, so it can only run after inputSource has been assigned above.
        setInputModeEnabled(builder.inputModeEnabled);
        input.setDetectConfig(fpsManager.getDetectConfig());
        input.setFeatureEnabled(builder.inputFeatureEnabled);
        eglEngine.addShareContextErrorListener(shareContextListener);
        // A producer error with code 16 turns rendering off at once, then every code goes through
        // the proxy for forwarding and reporting.
        frameProducer.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int code, String message) {
                ANRTrace.begin(46246);
                if (code == 16) {
                    renderPartner.setRenderEnabled(false);
                }
                errorProxy.onError(code, message);
                ANRTrace.end(46246);
            }
        });
        // Listeners attached here must be detached in onDestroy from the same threads, using the
        // same useSecondaryThread choice.
        eglEngine.getInputEglThread().addListener(inputEglListener);
        EglThread renderThread;
        if (useSecondaryThread) {
            renderThread = eglEngine.getSecondaryEglThread();
        } else {
            renderThread = eglEngine.getPrimaryEglThread();
        }
        renderThread.addListener(renderEglListener);
        // Wiring needs inputSource, producer and frameDispatcher, so it must stay after they are
        // assigned.
        initListeners();
    }

    /**
     * Scales the target and pushes it to the input only when it changed; e.g. 1081x1920 at scale
     * 0.5 becomes 540x960 because the int cast truncates 540.5. Returns true after a push and
     * false with no target or no change.
     */
    private boolean updateSurfaceTextureSize() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(getTag(), "Set preview size scale to " + previewSizeScale);
        }
        MTCamera.Area targetSize = this.targetSurfaceSize;
        if (targetSize != null) {
            int width = (int) (targetSize.width * previewSizeScale);
            int height = (int) (targetSize.height * previewSizeScale);
            MTCamera.Area lastSize = this.lastSurfaceSize;
            if (lastSize == null || lastSize.width != width || lastSize.height != height) {
                CameraLog.debug(getTag(), "Set surface texture size: " + width + "x" + height);
                inputSource.setSurfaceTextureSize(width, height);
                this.lastSurfaceSize = new MTCamera.PictureInfo(width, height);
                // Every node of the server that observes surface size is told the newly pushed
                // size, after lastSurfaceSize is updated.
                if (getNodesServer() != null) {
                    ArrayList nodes = getNodesServer().getNodes();
                    for (int i = 0; i < nodes.size(); i++) {
                        if (nodes.get(i) instanceof NodesSurfaceSizeObserver) {
                            ((NodesSurfaceSizeObserver) nodes.get(i)).onSurfaceTextureSizeChanged(this.lastSurfaceSize);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    private MTCamera.PictureInfo getTargetSurfaceSize() {
        return targetSurfaceSize;
    }

    // 参数为null表示对应部分状态不变
    private void onOneRenderPartnerStateChange(Boolean inputState, Boolean producerState, Boolean consumerState) {
        // Calls tryNotifyPrepareLock while already holding the lock; Java monitors are reentrant,
        // so its inner synchronized block does not block.
        synchronized (prepareLock) {
            if (inputState != null || producerState != null || consumerState != null) {
                if (inputState != null) {
                    inputReady = inputState;
                }
                if (producerState != null) {
                    producerReady = producerState;
                }
                if (consumerState != null) {
                    consumerReady = consumerState;
                }
                tryNotifyPrepareLock();
                if (inputReady && producerReady && consumerReady && CameraLog.isEnabled()) {
                    CameraLog.info(getTag(),
                            "[LifeCycle]--------------RenderPartner prepare end, prepare preview step(2/4)--------------");
                }
                // All three false logs the end of the stop; a call with all three arguments null
                // only logs an error and changes nothing.
                if (!inputReady && !producerReady && !consumerReady) {
                    CameraLog.info(getTag(),
                            "--------------[LifeCycle]RenderPartner stop end, stop preview step(2/4)--------------");
                }
                return;
            }
            if (CameraLog.isEnabled()) {
                CameraLog.info(getTag(), "onOneRenderPartnerStateChange error,state all null!");
            }
        }
    }

    // 未指定方向时使用设备方向
    private void updateProcessOrientation() {
        // Adds 90 and wraps at 360; e.g. display orientation 270 gives (270 + 90) % 360 = 0, and 0
        // gives 90.
        int orientation;
        if (lastOrientation == -1) {
            orientation = (displayOrientation + 90) % 360;
            if (CameraLog.isEnabled()) {
                CameraLog.debug(getTag(), "Update process orientationA: " + orientation);
            }
        } else {
            orientation = (lastOrientation + 90) % 360;
            if (CameraLog.isEnabled()) {
                CameraLog.debug(getTag(), "Update process orientationB: " + orientation);
            }
        }
        setProcessOrientation(orientation);
    }

    // 阻塞直到输入、生产者、消费者及Surface全部就绪
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private void waitPrepared() {
        // If prepared is already true this returns at once; otherwise it waits once on prepareLock
        // until notifyAll in tryNotifyPrepareLock, and an interrupt ends the wait after printing
        // its stack trace.
        if (CameraLog.isEnabled()) {
            CameraLog.debug(getTag(), " [LifeCycle]waitPrepared " + prepared);
        }
        synchronized (prepareLock) {
            if (!prepared) {
                try {
                    prepareLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (CameraLog.isEnabled()) {
            CameraLog.debug(getTag(), " [LifeCycle]waitPrepared completed.");
        }
    }

    /**
     * Called from EGL thread callbacks; taking the lock keeps the flag and the prepared check
     * consistent with the stage callbacks.
     */
    private void setSurfaceReady(boolean ready) {
        synchronized (prepareLock) {
            surfaceReady = ready;
            tryNotifyPrepareLock();
        }
    }

    private void setTargetSurfaceSize(MTCamera.PictureInfo targetSurfaceSize) {
        this.targetSurfaceSize = targetSurfaceSize;
    }

    /**
     * Raw preview bytes from the camera thread go straight to the producer, bypassing the input
     * source.
     */
    @OnCameraThread
    private void handlePreviewFrame(byte[] data, int width, int height) {
        producer.onPreviewFrame(data, width, height);
    }

    /**
     * The producer is set on the input before any listener so frames finished by the input have a
     * producer to go to.
     */
    private void initListeners() {
        inputSource.setProducer(producer);
        // Input-stage callbacks: prepared and restarted set inputReady, stopped clears it, and a
        // finished frame moves on to the producer.
        inputSource.addFrameFlowListener(new CameraInputFlow.FrameFlowListener() {
            @Override
            public void onPrepared() {
                ANRTrace.begin(46893);
                onOneRenderPartnerStateChange(Boolean.TRUE, null, null);
                ANRTrace.end(46893);
            }

            @Override
            @OnRenderThread
            public void onError(int code, FrameData frame, String message) {
                ANRTrace.begin(46897);
                // Code -2 is passed over without the subclass error handler; every other code
                // calls handleInputError. A carried frame is recycled either way.
                if (code != -2) {
                    handleInputError();
                }
                if (frame != null) {
                    inputSource.recycleFrame(frame);
                }
                if (CameraLog.isEnabled() && !TextUtils.isEmpty(message)) {
                    CameraLog.info(inputSource.getTag(), message);
                }
                ANRTrace.end(46897);
            }

            @Override
            public void onStopped() {
                ANRTrace.begin(46895);
                onOneRenderPartnerStateChange(Boolean.FALSE, null, null);
                ANRTrace.end(46895);
            }

            @Override
            @OnRenderThread
            public void onFrameStart(FrameData frame) {
                ANRTrace.begin(46896);
                ANRTrace.end(46896);
            }

            @Override
            public void onRestarted() {
                ANRTrace.begin(46894);
                onOneRenderPartnerStateChange(Boolean.TRUE, null, null);
                ANRTrace.end(46894);
            }

            @Override
            @OnRenderThread
            public void onFinish(int code, FrameData frame) {
                ANRTrace.begin(46898);
                // Only code 0 moves the frame on; any other code recycles it here without telling
                // the producer.
                if (code == 0) {
                    producer.produce(frame);
                } else {
                    CameraLog.info(getTag(), "CameraInputEngine frameFlowListener onFinish resultCode:" + code);
                    inputSource.recycleFrame(frame);
                }
                ANRTrace.end(46898);
            }
        });
        // Producer-stage callbacks: readiness changes feed producerReady, and the producer pulls
        // input frames through onFrameRequired.
        producer.addFrameFlowListener(new FrameProducer.FrameFlowListener() {
            @Override
            public void onPrepared() {
                ANRTrace.begin(47114);
                onOneRenderPartnerStateChange(null, Boolean.TRUE, null);
                ANRTrace.end(47114);
            }

            @Override
            @OnRenderThread
            public void onFrameRequired() {
                ANRTrace.begin(47117);
                inputSource.requestFrame();
                ANRTrace.end(47117);
            }

            @Override
            @OnRenderThread
            public void onError(int code, FrameData frame, String message) {
                ANRTrace.begin(47118);
                if (frame != null) {
                    producer.notifyFrameEnd(code, frame);
                    inputSource.recycleFrame(frame);
                }
                if (CameraLog.isEnabled() && !TextUtils.isEmpty(message)) {
                    CameraLog.info(producer.getTag(), message);
                }
                ANRTrace.end(47118);
            }

            @Override
            public void onStopped() {
                ANRTrace.begin(47116);
                onOneRenderPartnerStateChange(null, Boolean.FALSE, null);
                ANRTrace.end(47116);
            }

            @Override
            public void onRestarted() {
                ANRTrace.begin(47115);
                onOneRenderPartnerStateChange(null, Boolean.TRUE, null);
                ANRTrace.end(47115);
            }

            @Override
            @OnRenderThread
            public void onFinish(int code, FrameData frame) {
                ANRTrace.begin(47119);
                // On success the frame gets its primary_total mark and goes to the consumer; on
                // failure it is ended and recycled here.
                if (code == 0) {
                    frame.timeTracker.mark("primary_total");
                    frameDispatcher.consume(frame);
                } else {
                    CameraLog.info(getTag(), "Producer frameFlowListener onFinish resultCode:" + code);
                    producer.notifyFrameEnd(code, frame);
                    inputSource.recycleFrame(frame);
                }
                ANRTrace.end(47119);
            }
        });
        frameDispatcher.addFrameFlowListener(new BaseFrameConsumer.FrameFlowListener() {
            @Override
            public void onPrepared() {
                ANRTrace.begin(45191);
                onOneRenderPartnerStateChange(null, null, Boolean.TRUE);
                ANRTrace.end(45191);
            }

            // Only results the consumer did not handle go back to the producer.
            @Override
            public void onRenderResult(RenderResult result, boolean handled) {
                ANRTrace.begin(45194);
                if (!handled) {
                    producer.onRenderResult(result);
                }
                ANRTrace.end(45194);
            }

            @Override
            public void onError(int code, FrameData frame, String message) {
                ANRTrace.begin(45195);
                if (frame != null) {
                    producer.notifyFrameEnd(code, frame);
                    inputSource.recycleFrame(frame);
                }
                if (CameraLog.isEnabled() && !TextUtils.isEmpty(message)) {
                    CameraLog.info(frameDispatcher.getTag(), message);
                }
                ANRTrace.end(45195);
            }

            @Override
            public void onStopped() {
                ANRTrace.begin(45193);
                onOneRenderPartnerStateChange(null, null, Boolean.FALSE);
                ANRTrace.end(45193);
            }

            @Override
            public void onRestarted() {
                ANRTrace.begin(45192);
                onOneRenderPartnerStateChange(null, null, Boolean.TRUE);
                ANRTrace.end(45192);
            }

            @Override
            public void onFinish(int code, FrameData frame) {
                ANRTrace.begin(45196);
                if (code == 0) {
                    frame.timeTracker.mark("render_total");
                    frame.timeTracker.mark("one_frame_handle");
                    RenderFpsManager manager = fpsManager;
                    if (manager != null && firstFrameReady.get()) {
                        String sizeText = frame.output.texture.size.width + "x" + frame.output.texture.size.height;
                        manager.onFrameRendered(frame.timeTracker.getTimestamp(), sizeText);
                    }
                }
                producer.notifyFrameEnd(code, frame);
                inputSource.recycleFrame(frame);
                ANRTrace.end(45196);
            }
        });
    }

    /**
     * The dispatcher's paused flag is the inverse of isOn.
     */
    private void applyInputEnabled(boolean isOn) {
        getInputDispatcher().setPaused(!isOn);
    }

    /**
     * The orientation is stored in the dispatcher's state and applied by prepareRenderPartner
     * after the partner is prepared.
     */
    private void setProcessOrientation(int orientation) {
        processOrientation = orientation;
        getInputDispatcher().getOrientationState().update(orientation);
    }

    private void tryNotifyPrepareLock() {
        synchronized (prepareLock) {
            // prepared is latched, so notifyAll fires only on the transition to all-ready; any
            // other call only logs the flags.
            if (inputReady && producerReady && consumerReady && surfaceReady && !prepared) {
                prepared = true;
                StageTracer.getInstance().prepareTracer().end("render_partner_prepare");
                prepareLock.notifyAll();
            } else if (CameraLog.isEnabled()) {
                CameraLog.debug(getTag(), "tryNotifyPrepareLock but " + inputReady + " " + producerReady + " "
                        + consumerReady + " " + surfaceReady + " " + resumed + " " + prepared);
            }
        }
    }

    /**
     * Only a MultiInputEglEngine gets the components bound; other engines are left as they are.
     * Called from onCreate.
     */
    private void bindMultiInputEngine() {
        EglEngine engine = eglEngine;
        if (engine instanceof MultiInputEglEngine) {
            ((MultiInputEglEngine) engine).bindComponents(null, inputSource, producer, frameDispatcher, errorProxy);
        }
    }

    /**
     * Subclass hook run by the capturer after a capture completes.
     */
    protected abstract void onAfterCapture();

    /**
     * Subclass hook run before a capture, ahead of the input being paused or resumed.
     */
    protected abstract void onBeforeCapture();

    @Override
    public void onResume(CameraContainer container) {}

    @Override
    public void onCameraOpenSuccess(MTCamera camera, MTCamera.CameraInfo info) {}

    /**
     * The reporter also reaches the error proxy through the eventReporter field it reads on each
     * first occurrence of a code.
     */
    @Override
    public void setEventReporter(EventReporter reporter) {
        renderPartner.setEventReporter(reporter);
        eglEngine.setEventReporter(reporter);
        this.eventReporter = reporter;
    }

    @Override
    public void beforeCameraStartPreview(MTCamera.CameraInfo info) {}

    /**
     * Requires the engine to have been created by onViewCreated first.
     */
    @Override
    public void onStart(CameraContainer container) {
        eglEngine.start();
    }

    @Override
    public void afterCameraStopPreview() {}

    @Override
    public void onSaveInstanceState(CameraContainer container, Bundle bundle) {}

    @Override
    public void onCameraError(String error) {}

    public boolean isInputFeatureEnabled() {
        return inputFeatureEnabled;
    }

    @Override
    public void onRestoreInstanceState(CameraContainer container, Bundle bundle) {}

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public RenderFpsManager getFpsManager() {
        return fpsManager;
    }

    @Override
    public void onPause(CameraContainer container) {}

    public AbsEglEngine getEglEngine() {
        return eglEngine;
    }

    @Override
    public void onInternalResume(CameraContainer container) {
        CameraLog.debug(getTag(), " [LifeCycle]onInternalResume");
        resumed = true;
        prepared = false;
        EglEngine.PrepareCallback callback;
        if (engineEnabled) {
            StageTracer.getInstance().prepareTracer().start("egl_core_prepare");
            callback = new EglEngine.PrepareCallback() {
                @Override
                public void onPrepared() {
                    ANRTrace.begin(47046);
                    if (CameraLog.isEnabled()) {
                        CameraLog.debug(getTag(), "mMTEngine.prepareEglCore prepareRenderPartner");
                    }
                    StageTracer.getInstance().prepareTracer().end("egl_core_prepare");
                    StageTracer.getInstance().prepareTracer().start("render_partner_prepare");
                    getEngineProxy().prepareRenderPartner();
                    ANRTrace.end(47046);
                }
            };
        } else {
            callback = null;
        }
        eglEngine.prepareEglCore(callback);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public CameraInputDispatcher getInputDispatcher() {
        // Created on first use with the partner's three stages; later calls return the same
        // instance.
        if (inputDispatcher == null) {
            inputDispatcher = new CameraInputDispatcher(inputSource, producer, frameDispatcher);
        }
        return inputDispatcher;
    }

    @Override
    public void onStop(CameraContainer container) {}

    public int getProcessOrientation() {
        return processOrientation;
    }

    public RenderPartner getRenderPartner() {
        return renderPartner;
    }

    protected abstract RenderPartner createRenderPartner(EglEngine eglEngine, boolean partnerFeatureEnabled);

    public MTCamera.Area getSurfaceTextureSize() {
        return lastSurfaceSize;
    }

    @Override
    public void onResetFirstFrame() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(getTag(), "onResetFirstFrame, skip first frame detect: " + skipFirstFrame);
        }
        producer.setSkipFirstFrame(skipFirstFrame);
    }

    @Override
    public void bindServer(NodeServer server) {
        nodesServer = server;
        frameDispatcher.setPreviewCallback(server);
        producer.setNodesServer(nodesServer);
        eglEngine.setNodesServer(nodesServer);
        renderPartner.setNodesServer(nodesServer);
        RenderPartner partner = renderPartner;
        if (partner instanceof NodesObserver) {
            ((NodesObserver) partner).bindServer(nodesServer);
            nodesServer.addNode((NodesObserver) renderPartner);
        }
    }

    public EngineProxy getEngineProxy() {
        return engineProxy;
    }

    protected abstract String getTag();

    @Override
    public void onInternalStart(CameraContainer container) {}

    @Override
    public void onDestroy(CameraContainer container) {
        renderController = null;
        errorListener = null;
        RenderFpsManager fpsManager = this.fpsManager;
        if (fpsManager != null) {
            fpsManager.release();
        }
        frameDispatcher.release();
        this.fpsManager = null;
        producer.release();
        eglEngine.setNodesServer(null);
        eglEngine.removeShareContextErrorListener(shareContextListener);
        eglEngine.getInputEglThread().removeListener(inputEglListener);
        EglThread renderThread;
        if (useSecondaryThread) {
            renderThread = eglEngine.getSecondaryEglThread();
        } else {
            renderThread = eglEngine.getPrimaryEglThread();
        }
        renderThread.removeListener(renderEglListener);
    }

    @Override
    public void afterCameraStartPreview() {
        // Starts statistics only while fpsManager exists, which is until onDestroy.
        RenderFpsManager fpsManager = this.fpsManager;
        if (fpsManager != null) {
            fpsManager.startStatistics();
        }
    }

    public boolean isCapturing() {
        // Returns false once onDestroy has cleared the capturer, as well as when no capture is
        // running.
        CameraCapturer renderController = this.renderController;
        boolean capturing;
        if (renderController != null && renderController.isCapturing()) {
            capturing = true;
        } else {
            capturing = false;
        }
        return capturing;
    }

    public boolean isEngineEnabled() {
        return engineEnabled;
    }

    @Override
    public void onDeviceOrientationChanged(int orientation) {
        displayOrientation = orientation;
        updateProcessOrientation();
    }

    @Override
    public void onFirstFrameAvailable() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(getTag(), "onFirstFrameAvailable");
        }
        producer.setSkipFirstFrame(false);
        firstFrameReady.set(true);
    }

    @Override
    public void beforeAspectRatioChanged(@NonNull MTCamera.AspectRatio ratio) {}

    @Override
    public void onPostCreate(CameraContainer container, Bundle bundle) {}

    @Override
    public void onInternalStop(CameraContainer container) {}

    public void requestRender() {
        frameDispatcher.requestRender();
    }

    @Override
    public void onValidRectChange(RectF validRect, Rect validRectOnScreen) {
        inputSource.setValidRect(validRect, validRectOnScreen);
    }

    @Override
    public void onCameraOpenFailed(String error) {}

    @Override
    public void beforeCameraStopPreview() {
        RenderFpsManager fpsManager = this.fpsManager;
        if (fpsManager != null) {
            fpsManager.stopOutputSampling();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void addFpsListener(RenderFpsManager.FpsListener listener) {
        RenderFpsManager fpsManager = this.fpsManager;
        if (fpsManager != null) {
            fpsManager.addOutputListener(listener);
        }
    }

    @Override
    public void onInternalDestroy(CameraContainer container) {}

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void removeFpsListener(RenderFpsManager.FpsListener listener) {
        RenderFpsManager fpsManager = this.fpsManager;
        if (fpsManager != null) {
            fpsManager.removeListener(listener);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void resetPrepared() {
        prepared = false;
        resumed = true;
    }

    void disableRenderPartner() {
        // Used by the error proxy for codes 16 and 18.
        renderPartner.setRenderEnabled(false);
    }

    @Override
    public void afterSwitchCamera() {
        firstFrameReady.set(false);
        RenderFpsManager fpsManager = this.fpsManager;
        if (fpsManager != null) {
            fpsManager.onReset();
        }
    }

    @Override
    public void onDisplayRectChange(RectF displayRect, boolean rectChanged, Rect displayRectOnScreen,
                                    boolean screenRectChanged, Rect surfaceRect) {}

    public void addRenderer(BaseRenderOutput renderer) {
        frameDispatcher.addRenderer(renderer);
    }

    public void removeRenderer(BaseRenderOutput renderer) {
        frameDispatcher.removeRenderer(renderer);
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void onCameraClosed() {}

    public void resetRenderers() {
        frameDispatcher.flushCache();
    }

    @Override
    public boolean isValid() {
        return !renderPartner.isInvalid();
    }

    protected abstract void handleInputError();

    @Override
    public void beforeSwitchCamera() {}

    @Override
    public void onActivityCreated(CameraContainer container, Bundle bundle) {}

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setEngineEnabled(boolean engineEnabled) {
        this.engineEnabled = engineEnabled;
        frameDispatcher.setEnabled(engineEnabled);
        if (this.engineEnabled) {
            renderController.clearCapturing();
        }
    }

    @Override
    public void afterAspectRatioChanged(@NonNull MTCamera.AspectRatio from, @NonNull MTCamera.AspectRatio to) {
        firstFrameReady.set(false);
        RenderFpsManager fpsManager = this.fpsManager;
        if (fpsManager != null) {
            fpsManager.onReset();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setInputConfig(InputConfig config) {
        inputSource.setInputConfig(config);
    }

    @Override
    public void onDisplayRotationChanged(int rotation) {
        inputSource.setDisplayRotation(rotation);
    }

    public void setInputModeEnabled(boolean enabled) {
        inputSource.setInputModeEnabled(enabled);
    }

    @MainThread
    public void setPreviewSizeScale(float scale) {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(getTag(), "setPreviewSizeScale scale: " + scale);
        }
        previewSizeScale = scale;
        updateSurfaceTextureSize();
    }

    public void setRenderers(RendererManager.Renderer... receivers) {
        frameDispatcher.setFilters(receivers);
    }

    @Override
    public void onCameraPermissionDenied() {}

    protected abstract boolean canCapture();

    public void setSkipFirstFrame(boolean skip) {
        // Only updates the field; the producer sees it at the next onResetFirstFrame.
        skipFirstFrame = skip;
    }

    @Override
    public void onCameraDisabled() {}

    /**
     * Only this overload forwards a caller-given orientation; the boolean overloads pass -1.
     */
    public void captureFrame(CaptureParams params) {
        renderController.captureOneFrame(params.needOriginal(), params.needEffect(), params.needRotate(),
                params.needMirror(), params.needCrop(), params.needSync(), params.getWidth(), params.getHeight(),
                params.getOrientation());
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void waitPreparedAndStop() {
        waitPrepared();
        resumed = false;
    }

    @Override
    public void onDeviceFormatOrientationChanged(int orientation) {}

    public void captureFrame(boolean needOriginal, boolean needEffect) {
        // The overload chain fills defaults: needRotate false, needMirror true, needCrop false,
        // needSync false, width and height 0, orientation -1.
        captureFrame(needOriginal, needEffect, false, true);
    }

    @Override
    public void onCreate(CameraContainer container, Bundle bundle) {
        frameDispatcher.create();
        bindMultiInputEngine();
    }

    public void captureFrame(boolean needOriginal, boolean needEffect, boolean needRotate) {
        captureFrame(needOriginal, needEffect, needRotate, true);
    }

    public void captureFrame(boolean needOriginal, boolean needEffect, boolean needRotate, boolean needMirror) {
        captureFrame(needOriginal, needEffect, needRotate, needMirror, false);
    }

    @Override
    public void onInternalPause(CameraContainer container) {
        CameraLog.debug(getTag(), " [LifeCycle]onInternalPause");
        StatisticsHelper.setPauseTracking(true, getEglEngine(), eventReporter);
        CameraPauseState.setPausing(true);
        if (engineEnabled) {
            long start = TimeUtils.now();
            waitPrepared();
            StatisticsHelper.recordDuration("wait_resume", TimeUtils.toMillis(TimeUtils.now() - start));
            producer.stop();
            StageTracer.getInstance().releaseTracer().start("render_partner_release");
            renderPartner.release();
            StageTracer.getInstance().releaseTracer().end("render_partner_release");
            StageTracer.getInstance().releaseTracer().start("egl_core_release");
            eglEngine.releaseEglCore();
            StageTracer.getInstance().releaseTracer().end("egl_core_release");
        } else {
            eglEngine.releaseEglCore();
        }
        resumed = false;
        CameraPauseState.setPausing(false);
        StatisticsHelper.setPauseTracking(false, null, null);
    }

    @Override
    public void onResetCamera() {}

    @Override
    public boolean isPreviewFrameRequired() {
        return true;
    }

    public void captureFrame(boolean needOriginal, boolean needEffect, boolean needRotate, boolean needMirror,
                             int width, int height) {
        captureFrame(needOriginal, needEffect, needRotate, needMirror, false, width, height);
    }

    @Override
    @OnCameraThread
    public void onPreviewFrame(byte[] data, int width, int height) {
        handlePreviewFrame(data, width, height);
    }

    public void captureFrame(boolean needOriginal, boolean needEffect, boolean needRotate, boolean needMirror,
                             boolean needCrop) {
        captureFrame(needOriginal, needEffect, needRotate, needMirror, needCrop, 0, 0);
    }

    public void captureFrame(boolean needOriginal, boolean needEffect, boolean needRotate, boolean needMirror,
                             boolean needCrop, int width, int height) {
        captureFrame(needOriginal, needEffect, needRotate, needMirror, needCrop, false, width, height);
    }

    public void captureFrame(boolean needOriginal, boolean needEffect, boolean needRotate, boolean needMirror,
                             boolean needCrop, boolean needSync) {
        captureFrame(needOriginal, needEffect, needRotate, needMirror, needCrop, needSync, 0, 0);
    }

    public void captureFrame(boolean needOriginal, boolean needEffect, boolean needRotate, boolean needMirror,
                             boolean needCrop, boolean needSync, int width, int height) {
        renderController.captureOneFrame(needOriginal, needEffect, needRotate, needMirror, needCrop, needSync,
                width, height, -1);
    }

    @Override
    public void beforeCameraClose() {}

    @Override
    public void onViewCreated(CameraContainer container, Bundle bundle) {
        eglEngine.create(useSecondaryThread);
    }

    /**
     * 构建输入引擎配置的Builder
     */
    public abstract static class InputConfigBuilder<T extends InputConfigBuilder<T>> {
        private float previewSizeScale = 1.0F;
        private boolean inputFeatureEnabled = true;
        private boolean partnerFeatureEnabled = true;
        /**
         * Defaults to true, but a builder-supplied EglEngine replaces this choice with its own.
         */
        private boolean useSecondaryThread = true;
        private EglEngine eglEngine;
        private RenderFpsManager fpsManager;
        private com.renvozo.library.preview.pipeline.SimpleCaptureCallback previewInfoManager;
        private ErrorListener errorListener;
        private boolean inputModeEnabled = true;
        private boolean skipFirstFrame = true;
        private boolean producerFeatureEnabled = true;

        /**
         * Implemented by each subclass to call the matching constructor with this builder.
         */
        public abstract CameraInputEngine build();

        /**
         * The same as build(), under the name some builders give it.
         */
        public CameraInputEngine create() {
            return build();
        }

        public T setUseSecondaryThread(boolean useSecondaryThread) {
            this.useSecondaryThread = useSecondaryThread;
            return (T) this;
        }

        public T setInputFeatureEnabled(boolean inputFeatureEnabled) {
            this.inputFeatureEnabled = inputFeatureEnabled;
            return (T) this;
        }

        public T setPartnerFeatureEnabled(boolean partnerFeatureEnabled) {
            this.partnerFeatureEnabled = partnerFeatureEnabled;
            return (T) this;
        }

        public T setInputModeEnabled(boolean inputModeEnabled) {
            this.inputModeEnabled = inputModeEnabled;
            return (T) this;
        }

        public T setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return (T) this;
        }

        public T setProducerFeatureEnabled(boolean producerFeatureEnabled) {
            this.producerFeatureEnabled = producerFeatureEnabled;
            return (T) this;
        }

        public T setEglEngine(EglEngine eglEngine) {
            this.eglEngine = eglEngine;
            return (T) this;
        }

        public T setPreviewInfoManager(com.renvozo.library.preview.pipeline.SimpleCaptureCallback previewInfoManager) {
            this.previewInfoManager = previewInfoManager;
            return (T) this;
        }

        public T setPreviewSizeScale(float previewSizeScale) {
            this.previewSizeScale = previewSizeScale;
            return (T) this;
        }

        public T setFpsManager(RenderFpsManager fpsManager) {
            this.fpsManager = fpsManager;
            return (T) this;
        }

        public T setSkipFirstFrame(boolean skipFirstFrame) {
            this.skipFirstFrame = skipFirstFrame;
            return (T) this;
        }

        private PreviewEngine previewEngine;

        /** The shared preview engine (the app's lifecycle engine) the manager's engine runs on. */
        public T setEglCoreConfig(PreviewEngine previewEngine) {
            this.previewEngine = previewEngine;
            return (T) this;
        }

        /**
         * Another name for setEglCoreConfig, storing the same field.
         */
        public T setRenderEngine(PreviewEngine previewEngine) {
            return setEglCoreConfig(previewEngine);
        }
    }

    /**
     * 转发错误，每种错误码只上报一次统计
     */
    private class ErrorNotifierProxy implements ErrorListener {
        /**
         * Kept per engine, so each code is reported to statistics at most once over the engine's
         * life, while the error listener hears every occurrence.
         */
        private final Set<Integer> reportedCodes = new HashSet<>();

        @Override
        public void onError(int code, String message) {
            ANRTrace.begin(44632);
            if (CameraLog.isEnabled()) {
                CameraLog.info(getTag(), "MTErrorNotifierProxy notifyError code:" + code);
            }
            // Codes 16 and 18 turn rendering off before the listener is told.
            if (code == 16 || code == 18) {
                disableRenderPartner();
            }
            if (errorListener != null) {
                errorListener.onError(code, message);
            }
            if (!reportedCodes.contains(code)) {
                reportedCodes.add(code);
                EventReporter reporter = eventReporter;
                if (reporter != null) {
                    reporter.reportEglError(code);
                }
            }
            ANRTrace.end(44632);
        }
    }

    /**
     * Each accessor and action is wrapped in a begin and end trace call with its own id.
     */
    public class EngineProxy {

        public boolean isInputFeatureEnabled() {
            ANRTrace.begin(46316);
            boolean enabled = inputFeatureEnabled;
            ANRTrace.end(46316);
            return enabled;
        }

        public InputSource getInput() {
            ANRTrace.begin(46311);
            CameraInputSource input = inputSource;
            ANRTrace.end(46311);
            return input;
        }

        public EglEngine getEglEngine() {
            ANRTrace.begin(46312);
            EglEngine engine = eglEngine;
            ANRTrace.end(46312);
            return engine;
        }

        public void releaseRenderPartner() {
            ANRTrace.begin(46320);
            renderPartner.release();
            ANRTrace.end(46320);
        }

        public void postToMain(Runnable runnable) {
            ANRTrace.begin(46317);
            mainHandler.post(runnable);
            ANRTrace.end(46317);
        }

        public void clearSurfaceTextureSize() {
            // Clearing the last size makes the next updateSurfaceTextureSize push even an
            // unchanged target.
            ANRTrace.begin(46315);
            lastSurfaceSize = null;
            ANRTrace.end(46315);
        }

        public void prepareRenderPartner() {
            // The orientation stored by setProcessOrientation is applied after the partner is
            // prepared.
            ANRTrace.begin(46319);
            renderPartner.prepare();
            getInputDispatcher().getOrientationState().apply();
            ANRTrace.end(46319);
        }

        public void setTargetSurfaceSize(MTCamera.PictureInfo size) {
            ANRTrace.begin(46308);
            CameraInputEngine.this.setTargetSurfaceSize(size);
            ANRTrace.end(46308);
        }

        public void setInputSize(int width, int height) {
            ANRTrace.begin(46318);
            inputSource.setInputSize(width, height);
            ANRTrace.end(46318);
        }

        public void setDataOrientation(int orientation) {
            // Input and consumer get the same orientation so the consumer's output matches how the
            // input read the data.
            ANRTrace.begin(46309);
            inputSource.setDataOrientation(orientation);
            frameDispatcher.setDataOrientation(orientation);
            ANRTrace.end(46309);
        }

        public void updateSurfaceTextureSize() {
            ANRTrace.begin(46310);
            CameraInputEngine.this.updateSurfaceTextureSize();
            ANRTrace.end(46310);
        }

        public void refreshProducer() {
            ANRTrace.begin(46314);
            producer.refresh();
            ANRTrace.end(46314);
        }

        public void updateProcessOrientation() {
            ANRTrace.begin(46313);
            CameraInputEngine.this.updateProcessOrientation();
            ANRTrace.end(46313);
        }

        // What the render managers call.

        /**
         * The input the manager's engine feeds: the engine's input pipeline, else the camera input.
         */
        public InputSource getInputEngine() {
            // Building the engine here creates it lazily on first call; the camera input is
            // returned when it has no input.
            CameraEngine engine = getEngine();
            return engine != null && engine.getInput() != null ? engine.getInput() : inputSource;
        }

        public PreviewEngine getPreviewEngine() {
            // Created on first use when the builder gave none; later calls reuse it.
            if (previewEngine == null) {
                previewEngine = new PreviewEngine.EngineFactory().create();
            }
            return previewEngine;
        }

        public MTCamera.PreviewParams getPreviewParams() {
            return previewParams;
        }

        /**
         * Runs the task on the preview engine's thread, or on the main thread before that exists.
         */
        public void post(Runnable runnable) {
            // Falls back to the main thread when there is no primary pipeline or it refuses the
            // task.
            EngineHandle handle = getPreviewEngine().getPrimaryPipeline();
            if (handle == null || !handle.post(runnable)) {
                mainHandler.post(runnable);
            }
        }

        /**
         * The camera's capture state the frames are rendered with: its rotation becomes the data
         * orientation, and its preview count (1 for the first preview) the stream of the frames.
         */
        public void setRenderConfig(CaptureInfoImpl config) {
            // A null config is ignored; otherwise rotation and frame count are applied in that
            // order.
            if (config != null) {
                setDataOrientation(config.getRotation());
                setFrameIndex(config.getFrameCount());
            }
        }

        /**
         * Size changes between beginUpdate and endUpdate are applied once, at endUpdate.
         */
        public void beginUpdate() {
            updating = true;
        }

        public void endUpdate() {
            // Leaving the update pushes the size once, even if nothing changed in between.
            updating = false;
            CameraInputEngine.this.updateSurfaceTextureSize();
        }

        public void setTextureSize(int width, int height) {
            // Sets input size and target but pushes nothing; a later applyPreviewSize, endUpdate
            // or commitConfig does the push.
            inputSource.setInputSize(width, height);
            CameraInputEngine.this.setTargetSurfaceSize(new MTCamera.PictureInfo(width, height));
        }

        public void applyPreviewSize() {
            // While an update is open the push is skipped and left to endUpdate.
            if (!updating) {
                CameraInputEngine.this.updateSurfaceTextureSize();
            }
        }

        public void setPreviewSize(MTCamera.PictureInfo size) {
            CameraInputEngine.this.setTargetSurfaceSize(size);
        }

        public void updatePreviewSize(MTCamera.PictureInfo size) {
            // Sets the target, then pushes it unless an update is open.
            setPreviewSize(size);
            applyPreviewSize();
        }

        /**
         * Forgets the last camera's sizes and frames before a new one is configured.
         */
        public void clear() {
            resetStatus();
        }

        public void resetStatus() {
            // Makes the next size push happen and restarts frame-rate counting at the next first
            // frame.
            clearSurfaceTextureSize();
            firstFrameReady.set(false);
        }

        /**
         * The index of the camera configuration now in use (one per session): the input stamps
         * its frames with it, and the consumer's dispatcher (its setRotation sets the dispatcher's
         * stream id) passes on only the frames of this stream.
         */
        public void setFrameIndex(int index) {
            configIndex = index;
            inputSource.setStreamDataId(index);
            frameDispatcher.setRotation(index);
        }

        public void commitConfig() {
            // Pushes the pending target size regardless of any open update.
            CameraInputEngine.this.updateSurfaceTextureSize();
        }

        /** The camera switch stops this engine's rendering while the other camera shows. */
        public void pause() {
            // Goes through setEngineEnabled, so the consumer is disabled as well.
            setEngineEnabled(false);
        }

        public void resume() {
            setEngineEnabled(true);
        }
    }

    /** Turns this engine's rendering on or off, as the camera switch and the view models call it. */
    public void setEnabled(boolean enabled) {
        // Same as setEngineEnabled, including clearing capture state when enabling.
        setEngineEnabled(enabled);
    }

    // The render managers' hooks (DisplayCameraRenderManager, ArCoreRenderManager): the engine they
    // create on the preview engine, and the preview and error calls they take.
    private CameraEngine engine;
    private PreviewEngine previewEngine;
    private final MTCamera.PreviewParams previewParams = new MTCamera.PreviewParams();
    /**
     * Set between beginUpdate and endUpdate; applyPreviewSize checks it.
     */
    private boolean updating;
    /**
     * Written by setFrameIndex; in this class it is read only by the log in onEngineError.
     */
    private int configIndex;

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    protected boolean isRenderReady() {
        // Rendering counts as ready only while the engine is enabled and between resume and pause.
        return engineEnabled && resumed;
    }

    /**
     * The engine that renders this input's frames for display; by default the plain display
     * renderer.
     */
    protected CameraEngine createEngine(PreviewEngine previewEngine, boolean detachGlRender) {
        // Overridable; getEngine calls it with detachGlRender false.
        return new DisplayRenderer(previewEngine, this, detachGlRender);
    }

    public CameraEngine getEngine() {
        // Built on first call with the proxy's preview engine and reused afterwards.
        if (engine == null) {
            engine = createEngine(getEngineProxy().getPreviewEngine(), false);
        }
        return engine;
    }

    protected void onPreviewStarted() {
    }

    protected void onPreviewStopped() {
    }

    protected void onPipelineError() {
    }

    /**
     * The preview engine failed: rendering is off until the next prepare.
     */
    void onEngineError() {
        // Clears first-frame state so frame-rate counting waits for the next first frame.
        if (CameraLog.isEnabled()) {
            CameraLog.info(getTag(), "engine error, config " + configIndex);
        }
        firstFrameReady.set(false);
    }

    /**
     * The camera's before-preview call as its params nodes hear it (with the base camera that runs
     * it): the render manager takes it with the info of the camera it opened.
     */
    public void beforeCameraStartPreview(com.renvozo.library.camera.basecamera.CameraController controller) {
        // getCameraInfo returns null here, so beforeStartPreview is reached only when a subclass
        // overrides getCameraInfo.
        MTCamera.CameraInfo info = getCameraInfo();
        if (info != null) {
            beforeStartPreview(info);
        }
    }

    /** Before the preview of the opened camera starts: a render manager sets its frames up here. */
    public void beforeStartPreview(MTCamera.CameraInfo info) {
    }

    /** The info of the camera whose frames this engine renders, null before one opened. */
    protected MTCamera.CameraInfo getCameraInfo() {
        return null;
    }

    /**
     * The camera's preview is ready: the surface texture takes the target size.
     */
    public void onPreviewReady() {
        // Pushes the target size scaled by previewSizeScale if it changed.
        updateSurfaceTextureSize();
    }

    public void onCropRectChanged(RectF cropRect, boolean needResize, Rect resizeScaleSize, boolean isRealResize,
                                  Rect documentSize) {
        // Forwards to onDisplayRectChange, which is empty in this class and left for subclasses.
        onDisplayRectChange(cropRect, needResize, resizeScaleSize, isRealResize, documentSize);
    }

    public void onAspectRatioChanged(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio) {
        // Runs the after-change handling, which resets first-frame and frame-rate state.
        afterAspectRatioChanged(oldRatio, newRatio);
    }

    /**
     * The container's preview view is about to show this engine's output. The plain engine draws
     * into no view of its own; a render manager whose engine does hooks its view in here.
     */
    public void addRenderListener(CameraContainer container) {
    }

    public void onPreviewCreate(CameraContainer container, Bundle bundle) {
        // Creates the EGL engine as onViewCreated does.
        onViewCreated(container, bundle);
    }

    public void onPreviewStop(CameraContainer container) {
        onStop(container);
    }

    /** The camera's view-created call, as its data nodes hear it. */
    @Override
    public void onCameraViewCreated(CameraContainer container, Bundle bundle) {
        onPreviewCreate(container, bundle);
    }

    /** The camera's stop call, as its data nodes hear it. */
    @Override
    public void onCameraStop(CameraContainer container) {
        // Forwards to both stop hooks, each overridable and empty here.
        onPreviewStop(container);
        onInternalStop(container);
    }

    /**
     * The lifecycle managers prepare and stop this engine's rendering.
     */
    public void prepareRender() {
        // Prepares the partner and applies the stored orientation through the proxy.
        getEngineProxy().prepareRenderPartner();
    }

    public void stopRender() {
        // Releases the partner only; the EGL core stays as it is.
        getEngineProxy().releaseRenderPartner();
    }

    /**
     * The partner a render manager's engine works with: the camera input (on the engine's input
     * pipeline), the producer on the preview engine's thread and the consumer drawing its frames.
     */
    protected RenderPartner createDefaultRenderPartner() {
        // The producer and consumer share the preview engine's primary pipeline handle, and
        // getEngine is built first so its input can back the camera input.
        EngineHandle handle = getEngineProxy().getPreviewEngine().getPrimaryPipeline();
        return new RenderPartner(new CameraInputSource(getEngine().getInput()), new CameraProducer(handle, false, 2, 4),
                new CameraFrameConsumer(handle));
    }

    // What the preview and the other frame outputs ask of the camera input.

    /** The preview engine whose threads render the camera frames. */
    public PreviewEngine getEglCore() {
        return getEngineProxy().getPreviewEngine();
    }

    /** True once the input is bound to a node server. */
    public boolean isNodesEnabled() {
        // Becomes true after bindServer and stays so, as nothing here clears nodesServer.
        return nodesServer != null;
    }

    /** Told of the input frame rate. */
    public void addPipelineListener(RenderFpsManager.FpsListener listener) {
        // Registers an input-rate listener, unlike addFpsListener, which registers an output-rate
        // listener.
        RenderFpsManager fpsManager = this.fpsManager;
        if (fpsManager != null) {
            fpsManager.addInputListener(listener);
        }
    }

    /** A receiver given every rendered frame until it is removed. */
    public void addFrameObserver(OutputReceiver receiver) {
        frameDispatcher.setOutputCallback(receiver);
    }

    public void removeFrameObserver(OutputReceiver receiver) {
        frameDispatcher.addOutputCallback(receiver);
    }

    // What the video recorder and the camera statistics ask of the camera input.

    /** The frame consumer, whose render consumers the video encoder joins. */
    public CameraFrameConsumer getInputHelper() {
        // Returns the consumer itself, not a copy.
        return frameDispatcher;
    }

    /** The frame rate manager of this input's pipeline. */
    public RenderFpsManager getPipeline() {
        return getFpsManager();
    }

    public void setOutputFpsListener(RenderFpsManager.FpsListener listener) {
        // Output frame-rate listener, registered through addFpsListener.
        addFpsListener(listener);
    }

    public void setInputFpsListener(RenderFpsManager.FpsListener listener) {
        // Input frame-rate listener, registered through addPipelineListener.
        addPipelineListener(listener);
    }

    /**
     * A recording larger than the preview asks for frames of its size: the surface texture takes
     * that size, and the camera nodes are told afterwards on the engine's thread that the key is
     * ready.
     */
    public void requestRecordKey(final com.renvozo.library.renderarch.arch.data.snapshot.RecordKey key) {
        // The target is set at once on the calling thread, while the push and the node
        // notification run later on the engine's thread or the main thread.
        setTargetSurfaceSize(new MTCamera.PictureInfo(key.getSize().width, key.getSize().height));
        getEngineProxy().post(new Runnable() {
            @Override
            public void run() {
                updateSurfaceTextureSize();
                NodeServer server = nodesServer;
                // Without a node server the size is still pushed, but no node is told the key is
                // ready.
                if (server == null) {
                    return;
                }
                ArrayList<?> nodes = server.getDataNodes();
                for (int i = 0; i < nodes.size(); i++) {
                    if (nodes.get(i) instanceof com.renvozo.library.camera.node.impl.CameraNode) {
                        ((com.renvozo.library.camera.node.impl.CameraNode) nodes.get(i)).onRecordKeyReady(key);
                    }
                }
            }
        });
    }

    /**
     * A screen shot of the preview, as the view models take it: the capturer's third flag plays
     * the shutter sound.
     */
    public void takePicture(boolean needOriginal, boolean needEffect, boolean playSound, boolean needMirror) {
        captureFrame(needOriginal, needEffect, playSound, needMirror);
    }
}
