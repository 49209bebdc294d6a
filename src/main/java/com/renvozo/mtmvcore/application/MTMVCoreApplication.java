/*
 * Singleton bridge between a native media engine and Android threads. It owns an offscreen GL
 * render thread, reached through the Handler and Looper that OffscreenRenderThread reports on
 * startup. It also owns an event HandlerThread where the native object and the MTMVPlayer are
 * created, and an MTAVRecorder that encodes the render texture in hardware mode. Most public GL
 * entry points post a Runnable to the offscreen handler and block on a Semaphore until it has run.
 * attemptInitAllResource must run on the main thread before these calls do anything, and
 * destroyAllResource undoes the setup. Player save callbacks then drive the recorder: onSaveBegan
 * prepares it, onSaveFrameAvailable feeds frames, and onSaveEnded or onSaveCanceled stops it.
 */
package com.renvozo.mtmvcore.application;

import android.app.Application;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.renvozo.debug.Logger;
import com.renvozo.flymedia.glx.utils.GlxNativesLoader;
import com.renvozo.media.encoder.AVEncoder;
import com.renvozo.media.encoder.MTAVRecorder;
import com.renvozo.media.encoder.RecordConfig;
import com.renvozo.media.mtmvcore.MTMVConfig;
import com.renvozo.mtmvcore.backend.android.ToggleRenderViewListener;
import com.renvozo.mtmvcore.backend.android.offscreen.BackgroundSaveDelegate;
import com.renvozo.mtmvcore.backend.android.offscreen.BackgroundSaveListener;
import com.renvozo.mtmvcore.backend.android.offscreen.OffscreenRenderThread;
import com.renvozo.mtmvcore.backend.android.offscreen.OffscreenStateListener;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

import media.kit.graphics.base.BaseApplication;
import glx.core.graphics.api.GraphicsDelegate;
import com.renvozo.mtmvcore.backend.android.AndroidApplication;

/**
 * Implements the player's save and action callbacks and the offscreen and background-save listener
 * interfaces. initPlayer registers this object with the player, and initNativeResource registers
 * it with the BackgroundSaveDelegate.
 */
public final class MTMVCoreApplication extends BaseApplication implements MTMVPlayer.SaveListenerInternal,
        MTMVPlayer.PlayerActionListener, OffscreenStateListener, BackgroundSaveListener {

    private static final String TAG = "MTMVCoreApplication";
    private static final boolean VERBOSE = false;

    /**
     * Initial pacing rate for fpsLimiter. setFPS can change it later.
     */
    private static final float REFRESH_FRAME_RATE = 30.0f;

    //thread
    private static final String THREAD_NAME_EVENT = "MTMVEventThread";
    /**
     * Event thread that hosts initPlayer. destroyAllResource clears its queue, then quits and
     * joins it.
     */
    private HandlerThread mEventThread;
    private Looper mEventLooper;
    private Handler mEventHandler;

    // Fields
    ////////////////////////////////////////////////////////////////////////////
    public static Application app;
    /**
     * Lazily created by getInstance.
     */
    private static MTMVCoreApplication mInstance;
    /**
     * Receives onInit from actionCreate and onDispose from dispose. It is cleared after onDispose,
     * so it is notified at most once per setListener.
     */
    private Listener listener;
    /**
     * Created on the event thread by initPlayer and set to null by dispose once the native object
     * is gone. Many callbacks dereference it without a null check.
     */
    private MTMVPlayer player;
    /**
     * When true, actionRender sleeps to the fpsLimiter rate, except while the player is in save
     * mode. In save mode, saving renders as fast as frames complete.
     */
    private boolean enableFPSLimiter = true;
    private FrameTimer fpsLimiter = new FrameTimer(REFRESH_FRAME_RATE);

    /**
     * Framebuffer bound before each render. The value 0 is the default framebuffer, and reset()
     * restores it along with the other shared GL fields below.
     */
    private int mFrameBufferId = 0;
    private int mTextureId = 0;
    private EGLContext mSharedEglContext = EGL10.EGL_NO_CONTEXT;
    private android.opengl.EGLContext mSharedEglContext2 = EGL14.EGL_NO_CONTEXT;

    /**
     * Owning reference to the recorder. The player only gets a WeakReference to it. dispose
     * releases its GL context on the offscreen thread and sets it to null.
     */
    private MTAVRecorder mMTAVRecorder;

    private OffscreenRenderThread mOffScreenThread;

    /**
     * Handler and looper of the offscreen thread, assigned in the InitCallback. They are null
     * before init and after destroy, which is why every marshalling method returns early when
     * mHandler is null.
     */
    private Handler mHandler;
    private Looper mOffscreenLooper;

    private BackgroundSaveDelegate mBackgroundSaveDelegate;
    private boolean mFistRecord = true;

    //标识init 和 destroy是否已经调用
    private AtomicBoolean mIsInitOffscreenEnv = new AtomicBoolean(false);
    /**
     * Gate checked first by render(). Only setAllowRender writes it.
     */
    private final AtomicBoolean mIsAllowRender = new AtomicBoolean(false);

    private ToggleRenderViewListener mToggleRenderViewListener;

    /**
     * nativeCreate runs on the event thread from initPlayer. The GL-related natives are reached
     * from runnables posted to the offscreen handler, or from saveCurrentFrame.
     */
    private native void nativeCreate();

    private native void nativeInit(int width, int height);

    private native void nativeOnResume();

    private native void nativeOnPause();

    private native void nativeOnSurfaceChanged(int width, int height);

    private native boolean isFrameAvailable();

    /**
     * Texture handed to the recorder for each saved frame in onSaveFrameAvailable.
     */
    private native int getRenderTexture();

    private native void nativeRender();

    private native void nativeReleaseGL_stop();

    private native void nativeReleaseGL_end();

    private native void nativeDelete();

    public native void setBackgroundColor(int r, int g, int b);

    private native void nativeSetEGLDelegate(EGLContextDelegate d);

    /**
     * Backs the recorder's AudioSource. It fills the buffer and returns the native result.
     */
    private native int getAudioBufferData(ByteBuffer buffer, int size);

    private native void resetFrameAvailable();

    /**
     * Zero means the native object has been released. checkNativeApplication throws on zero, and
     * nativeDestroyOnGL writes zero after nativeDelete.
     */
    long mNativeApplication;
    /**
     * Thread id recorded in actionCreate. releaseGL_stop compares against it to decide whether to
     * run inline or post and wait.
     */
    private long glThreadId;

    public MTMVCoreApplication() {
    }

    static {
        // Native libraries must be loaded before any native method of this class is invoked, so
        // loading happens when the class is initialised.
        GlxNativesLoader.loadLibraries();
    }

    /**
     * Rounds each dimension to the nearest multiple of 16. For example, 1080x1920 gives 1088x1920,
     * because 1080 % 16 = 8 rounds up and 1920 is already aligned.
     */
    public static Pair<Integer, Integer> CalculateBestVideoOutputSize(int width, int height) {
        return new Pair<Integer, Integer>(toMultipleOf16(width), toMultipleOf16(height));
    }

    /**
     * Converts JavaCodec related static integers to AVEncoder compatible integers
     */
    private int JavaCodec2AVEncoderCodec(int javaCodec) {
        // Maps 0 to 2, 1 to 6 and 2 to 3. Any other input falls back to 2. The result goes to
        // RecordConfig's setVideoCodec.
        switch (javaCodec) {
            case 0:
                return 2;
            case 1:
                return 6;
            case 2:
                return 3;
            default:
                return 2;
        }
    }

    /**
     * Runs on the offscreen thread inside create(). If the player is already released it returns
     * before nativeInit, so no listener onInit fires and glThreadId keeps its old value.
     */
    private void actionCreate(int width, int height) {
        if (player == null) {
            Logger.warn(TAG, "player is release, cannot actionCreate");
            return;
        }
        nativeInit(width, height);

        if (listener != null) {
            listener.onInit(this);
        }

        // Hardware mode on API 18 or later only. The recorder is updated on the same thread where
        // nativeInit just ran.
        if (player.getHardwareMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mMTAVRecorder.updateGLContext();
        }
        glThreadId = Thread.currentThread().getId();
    }

    private void actionResize(int nWidth, int nHeight) {
        nativeOnSurfaceChanged(nWidth, nHeight);
        // Restarts frame pacing so the first frame after a resize is not delayed by timing from
        // before it.
        fpsLimiter.reset();
    }

    /**
     * Precondition: the native object must be alive, otherwise this throws. Callers bind
     * mFrameBufferId first. Afterwards, framebuffer 0 is bound again so later GL work on this
     * thread does not draw into the offscreen target.
     */
    private void actionRender() {
        checkNativeApplication();
        if (enableFPSLimiter && !player.getSaveMode()) {
            fpsLimiter.waitForNextFrame();
        }

        nativeRender();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void actionPause() {
        nativeOnPause();
    }

    private void actionResume() {
        nativeOnResume();
    }

    private void checkNativeApplication() {
        if (mNativeApplication == 0x0) {
            throw new RuntimeException("NativeApplication is been release");
        }
    }

    /**
     * Returns the existing recorder unchanged, possibly null, when there is no recorder, no
     * player, or software mode. Otherwise it builds a RecordConfig from MTMVConfig and the
     * player's save path. It returns null if building throws or yields null. On the first call it
     * prepares the encoder and wires audio and listeners. Later calls only apply the new config,
     * because the encoder survives onSaveEnded.
     */
    private MTAVRecorder createMTAVRecorderIfNecessary() {

        if (mMTAVRecorder == null || player == null || !player.getHardwareMode()) {
            return mMTAVRecorder;
        }

        RecordConfig config = null;
        try {
            RecordConfig.RecordConfigBuilder builder = new RecordConfig.RecordConfigBuilder(player.getVideoSavePath());
            builder.setSize(MTMVConfig.getMVSizeWidth(), MTMVConfig.getMVSizeHeight())
                    .setVideoCodec(JavaCodec2AVEncoderCodec(MTMVConfig.getVideoOutputCodec()))
                    .setVideoBitrate((int)MTMVConfig.getVideoOutputBitrate())
                    .setAudioBitrate((int)MTMVConfig.getAudioOutputBitrate())
                    .setVideoFrameRate(MTMVConfig.getVideoOutputFrameRate())
                    .setAudioTsPath(MTMVConfig.getAudioTSPath())
                    .setVideoTsPath(MTMVConfig.getVideoTSPath())
                    .setTsSegmentDuration(MTMVConfig.getTSSegmentDuration());
            config = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (config == null) {
            return null;
        }

        // First preparation. Listeners are added only here, so they are registered once per
        // recorder.
        if (mMTAVRecorder.getEncoder() == null) {
            mMTAVRecorder.prepare(config);
            mMTAVRecorder.getEncoder().setDebugMode(player.getDebugHardwareSaveMode());
            mMTAVRecorder.setAudioSource(new MTAVRecorder.AudioSource() {
                @Override
                public int read(ByteBuffer byteBuffer, int i) {
                    return getAudioBufferData(byteBuffer, i);
                }
            });
            // Runtime exceptions on start, stop or prepare, unknown start errors and a first-frame
            // timeout on stop all go to handleRecordError. An illegal output path instead throws
            // from the callback itself.
            mMTAVRecorder.getEncoder().addListener(new AVEncoder.EncoderListener() {
                @Override
                public void onFileAvailable() {
                    //录制保存成功
                }

                @Override
                public void onStart(int errorCode) {
                    //录制开始, 当检测到录制线程抛出RuntimeException 告诉录制组建去停止
                    if (errorCode == AVEncoder.ErrorCode.ERROR_RUNTIME_EXCEPTION) {
                        handleRecordError();
                    }
                }

                @Override
                public void onStop(int errorCode) {
                    //录制停止
                    if (errorCode == AVEncoder.ErrorCode.ERROR_RUNTIME_EXCEPTION
                            || errorCode == AVEncoder.ErrorCode.STOP_ERROR_FIRST_FRAME_TIMEOUT) {
                        handleRecordError();
                    }
                }

                @Override
                public void onPrepared(int errorCode) {
                    //录制init的时候抛出的错误
                    if (errorCode == AVEncoder.ErrorCode.PREPARE_ERROR_ILLEGAL_OUTPUT_PATH) {
                        throw new RuntimeException("illegal output file path");
                    } else if (errorCode == AVEncoder.ErrorCode.START_ERROR_UNKNOWN
                            || errorCode == AVEncoder.ErrorCode.ERROR_RUNTIME_EXCEPTION) {
                        handleRecordError();
                    }
                }

                @Override
                public void onProgress(long l) {
                    //录制进度
                }
            });
        } else {
            mMTAVRecorder.applyConfig(config);
        }
        return mMTAVRecorder;
    }

    /**
     * Stops the player and switches it to software mode. After that, the hardware branches of the
     * save callbacks are skipped for the rest of the session. Returns with only a warning once the
     * player is released.
     */
    private void handleRecordError() {
        if (player == null) {
            Logger.warn(TAG, "cannot call handleRecordError, mtmvplayer object is release");
            return;
        }

        player.postEvent(100, 65537, 0, null);

        //组建硬编码完成工作并设置硬编码状态为false
        player.stop();
        player.setHardwareMode(false);

        Logger.info(TAG, "handleRecordError");
    }

    /**
     * Blocks the caller until the offscreen thread has cleared the view to black and run
     * actionCreate. It must not be called from the offscreen thread itself, because that thread
     * would wait on a semaphore only its own queued runnable can release. The clear uses the
     * offscreen thread's view size, while nativeInit receives w and h.
     */
    @Override
    public void create(final int w, final int h) {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int viewWidth = mOffScreenThread.getViewWidth();
                int viewHeight = mOffScreenThread.getViewHeight();

                Logger.info(TAG, "create(), width:" + viewWidth + ", height:" + viewHeight);
                GLES20.glViewport(0, 0, viewWidth, viewHeight);
                GLES20.glClearColor(0f, 0f, 0f, 1f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                GLES20.glFinish();
                actionCreate(w, h);
                semaphore.release();
            }
        });
        try {
            // If interrupted, the caller returns early while the posted runnable may still run
            // later.
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order: native surface change first, then the GL viewport and clear at the new size, then the
     * offscreen thread records the size. The caller waits for all three steps.
     */
    @Override
    public void resize(final int w, final int h) {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                actionResize(w, h);
                GLES20.glViewport(0, 0, w, h);
                GLES20.glClearColor(0f, 0f, 0f, 1f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                GLES20.glFinish();
                mOffScreenThread.resetSize(w, h);
                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropped silently while rendering is disallowed. Otherwise it draws one frame into
     * mFrameBufferId on the offscreen thread and finishes GL work before releasing the caller. The
     * finish means the frame is complete when render() returns.
     */
    @Override
    public void render() {
        if (!mIsAllowRender.get()) {
            return;
        }

        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
                actionRender();

                int error;
                error = GLES20.glGetError();
                if (error != GLES20.GL_NO_ERROR) {
                    Logger.warn(TAG, "opengl env error, render:" + error);
                }
                GLES20.glFinish();
                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous: the native pause has finished on the offscreen thread before this returns.
     */
    @Override
    public void pause() {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                actionPause();
                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                actionResume();
                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Teardown order matters. The encoder is stopped on the calling thread. The recorder's GL
     * context is released on the offscreen thread. The player is stopped and the native object
     * deleted on the GL thread. The listener is told last. The native step runs only while
     * mNativeApplication is non-zero, so a repeated dispose skips it.
     */
    @Override
    public void dispose() {
        long start = System.currentTimeMillis();
        if (mMTAVRecorder != null) {
            if (mMTAVRecorder.getEncoder() != null) {
                mMTAVRecorder.getEncoder().stopAndWait();
                mMTAVRecorder.getConfig().getEncoderOptions().release();
                mMTAVRecorder.getEncoder().release();
                Logger.info(TAG, "dispose(), release mtavrecorder encoder finish");
            }
            // Blocks until the offscreen thread has run this. Before init the helper returns
            // without running it, and mMTAVRecorder stays set.
            syncRunCallableInOffscreenThread(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    mMTAVRecorder.releaseGLContext();
                    mMTAVRecorder = null;
                    Logger.info(TAG, "dispose(), release mtavrecorder, threadName:" + Thread.currentThread().getName());
                    return 0;
                }
            });
        }

        if (mNativeApplication != 0x0) {
            player.stopAndRelease(false);
            nativeDestroyOnGL();
            player = null;
            Logger.info(TAG, "dispose(), stop and release player finish, mNativeApplication:" + mNativeApplication);
        }

        if (listener != null) {
            listener.onDispose(this);
            listener = null;
            Logger.info(TAG, "dispose(), reset listener to null");
        }

        long time = System.currentTimeMillis() - start;
        Logger.info(TAG, "call dispose() finish, time:" + time);
    }

    /**
     * Ignores its arguments.
     */
    @Deprecated
    public void setGraphics(GraphicsDelegate graphics, AndroidApplication application) {
    }

    @Override
    public EGLContext getSharedEglContext() {
        return mSharedEglContext;
    }

    @Override
    public android.opengl.EGLContext getSharedEglContext2() {
        return mSharedEglContext2;
    }

    @Override
    public int getTextureId() {
        return mTextureId;
    }

    @Override
    public int getFrameBufferId() {
        return mFrameBufferId;
    }

    @Override
    public void setTextureId(int textureId) {
        mTextureId = textureId;
    }

    /**
     * Stores both EGL API flavours together. reset() puts both back to EGL_NO_CONTEXT.
     */
    @Override
    public void setSharedEglContext(EGLContext sharedEglContext, android.opengl.EGLContext sharedEglContext2) {
        mSharedEglContext = sharedEglContext;
        mSharedEglContext2 = sharedEglContext2;
    }

    @Override
    public void setFrameBufferId(int frameBufferId) {
        mFrameBufferId = frameBufferId;
    }

    public void setIsEnableNativeTouch(boolean isEnableNativeTouch) {
    }

    /**
     * Returns null once the player is released. Otherwise it returns a fresh WeakReference, so
     * callers do not extend the player's lifetime.
     */
    public WeakReference<MTMVPlayer> getWeakRefPlayer() {
        if (player == null) {
            Logger.warn(TAG, "MTMVPlay is been release");
            return null;
        }

        return new WeakReference<>(player);
    }

    /**
     * False when no delegate exists, for example before init or after destroyAllResource.
     */
    @Override
    public boolean isBackgroundSaving() {
        synchronized (this) {
            return mBackgroundSaveDelegate != null && mBackgroundSaveDelegate.isSavingInBackground();
        }
    }

    public void setEnableFPSLimiter(boolean enableFPSLimiter) {
        this.enableFPSLimiter = enableFPSLimiter;
    }

    /**
     * Changes the rate actionRender waits for, as long as the limiter is enabled.
     */
    public void setFPS(float fps) {
        fpsLimiter.setFrameRate(fps);
    }

    @Override
    public void setToggleRenderViewListener(ToggleRenderViewListener listener) {
        mToggleRenderViewListener = listener;
    }

    /**
     * A request to allow rendering is turned into false while a background save is running. A
     * request to disallow passes straight through. For example, setAllowRender(true) during a
     * background save calls disableRenderView and leaves render() gated. The view listener is told
     * before the flag changes.
     */
    public void setAllowRender(boolean value) {
        boolean isAllowRender = value;
        if (value) {
            if (isBackgroundSaving()) {
                isAllowRender = false;
            } else {
                isAllowRender = true;
            }
        }

        if (mToggleRenderViewListener != null) {
            if (isAllowRender) {
                mToggleRenderViewListener.enableRenderView();
            } else {
                mToggleRenderViewListener.disableRenderView();
            }
        }
        mIsAllowRender.set(isAllowRender);
        Logger.info(TAG, "setAllowRender:"+isAllowRender);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public void setApplication(AndroidApplication application) {
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Installs the delegate on the offscreen thread and waits until that is done.
     */
    @Override
    public void setEGLDelegate(final EGLContextDelegate d) {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeSetEGLDelegate(d);
                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs nativeReleaseGL_stop on the GL thread and returns after it finishes. The caller holds
     * lock while posting, and wait() releases it. The runnable can only set the flag after
     * acquiring lock, so its notify cannot be missed. The loop repeats the wait on spurious
     * wakeups. On the GL thread itself it runs inline, because waiting there would block the
     * runnable.
     */
    void releaseGL_stop() {
        // A one-element array lets the anonymous Runnable write the completion flag.
        final int[] flag = new int[1];
        flag[0] = 0;

        final Object lock = new Object();
        synchronized (lock) {
            Runnable runnable = new Runnable() {
                public void run() {
                    nativeReleaseGL_stop();
                    synchronized (lock) {
                        flag[0] = 1;
                        lock.notify();
                    }
                }
            };

            if (glThreadId != Thread.currentThread().getId()) {
                runRunnableInOffscreenThread(runnable);
                while (flag[0] != 1) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else { //called in GL thread
                runnable.run();
            }
        }
    }

    /**
     * On the offscreen thread, in order: end GL release, delete the native object, then zero the
     * handle. Any later checkNativeApplication call throws.
     */
    private void nativeDestroyOnGL() {
        syncRunCallableInOffscreenThread(new Callable<Integer>() {
            @Override
            public Integer call() {
                nativeReleaseGL_end();
                nativeDelete();
                mNativeApplication = 0x0;
                Logger.info(TAG, "nativeDestroyOnGL() finish now, threadName:" + Thread.currentThread().getName());
                return 0;
            }
        });
    }

    /**
     * Each touch call forwards to the static native handler on the offscreen thread and blocks
     * until it has run. Touch events therefore reach native code in call order and never overlap a
     * render.
     */
    @Override
    public void touchDown(final int index, final float x, final float y) {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeTouchesBegin(index, x, y);
                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void touchUp(final int index, final float x, final float y) {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeTouchesEnd(index, x, y);
                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void touchMove(final int[] ids, final float[] xs, final float[] ys) {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeTouchesMove(ids, xs, ys);

                semaphore.release();
            }

        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void touchCancel(final int[] ids, final float[] xs, final float[] ys) {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeTouchesCancel(ids, xs, ys);
                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static MTMVCoreApplication getInstance() {
        if (mInstance == null) {
            synchronized (MTMVCoreApplication.class) {
                if (mInstance == null) {
                    mInstance = new MTMVCoreApplication();
                }
            }
        }
        return mInstance;
    }

    @Deprecated
    public MTMVPlayer getPlayer() {
        return player;
    }

    /**
     * Always returns 0.
     */
    @Deprecated
    public int getSurfaceWidth() {
        return 0;
    }

    /**
     * Accepts and ignores the value.
     */
    @Deprecated
    public void setSurfaceWidth(int surfaceWidth) throws InvalidParameterException {
    }

    @Deprecated
    public int getSurfaceHeight() {
        return 0;
    }

    @Deprecated
    public void setSurfaceHeight(int surfaceHeight) throws InvalidParameterException {
    }

    @Deprecated
    public static void setLogLevel(int logLevel) {
        MTMVConfig.setLogLevel(logLevel);
    }

    /**
     * Unlike setBackgroundColor, which runs the native setter on the caller's thread, this runs it
     * on the offscreen thread and waits.
     */
    public void setBackgroundColorNow(final int r, final int g, final int b) {
        final Semaphore semaphore = new Semaphore(0);
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(r, g, b);
                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private static native void nativeTouchesBegin(final int id, final float x, final float y);
    private static native void nativeTouchesEnd(final int id, final float x, final float y);
    private static native void nativeTouchesMove(final int[] id, final float[] x, final float[] y);
    private static native void nativeTouchesCancel(final int[] id, final float[] x, final float[] y);

    /**
     * @Deprecated {@link com.renvozo.media.mtmvcore.MTMVConfig#setMVSize}
     */
    @Deprecated
    public void setOutput_width(int width) {
        // Always throws. The output size is set only through MTMVConfig.
        throw new RuntimeException("Please Use MTMVConfig.setMVSize to size output size.");
    }

    /**
     * @Deprecated {@link com.renvozo.media.mtmvcore.MTMVConfig#getMVSizeWidth()}
     */
    @Deprecated
    public int getOutput_width() {
        return MTMVConfig.getMVSizeWidth();
    }

    /**
     * @Deprecated {@link com.renvozo.media.mtmvcore.MTMVConfig#setMVSize}
     */
    @Deprecated
    public void setOutput_height(int height) {
        throw new RuntimeException("Please Use MTMVConfig.setMVSize to size output size.");
    }

    /**
     * @Deprecated {@link com.renvozo.media.mtmvcore.MTMVConfig#getMVSizeHeight()}
     */
    @Deprecated
    public int getOutput_height() {
        return MTMVConfig.getMVSizeHeight();
    }

    @Deprecated
    public void setUseGlFinish(boolean bool) {
    }

    /**
     * The player parameter shadows the field. Mode checks use this.player, and the delegate
     * receives the parameter. In hardware mode the recorder is built or refreshed. If no encoder
     * is available the save is stopped, otherwise encoding starts synchronously. The delegate is
     * forwarded only while a background save is running.
     */
    @Override
    public void onSaveBegan(MTMVPlayer player) {
        Logger.info(TAG, "OnSaveBegan receive!!!");
        if (this.player.getHardwareMode()) {
            MTAVRecorder recorder = createMTAVRecorderIfNecessary();
            if (recorder == null || recorder.getEncoder() == null) {
                //说明创建编码器出错
                this.player.stop();
            } else {
                mMTAVRecorder.getEncoder().prepareAndStartSync();
            }
        }

        if (mBackgroundSaveDelegate != null && mBackgroundSaveDelegate.isSavingInBackground()) {
            mBackgroundSaveDelegate.onSaveBegan(player);
        }
    }

    /**
     * Software mode, or no recorder, does nothing. Position is scaled by 1000 in long arithmetic,
     * so position 40 becomes 40000 without int overflow.
     */
    @Override
    public void onSaveFrameAvailable(MTMVPlayer player, int position) {
        if (this.player.getHardwareMode() && mMTAVRecorder != null) {
            boolean isSuccess = mMTAVRecorder.drawFrame(getRenderTexture(), position * 1000L);
            // A failed draw posts the same player event as handleRecordError, but leaves hardware
            // mode on and does not stop the player.
            if (!isSuccess) {

                try {
                    //如果硬编码出错了，要停止硬编码
                    this.player.postEvent(100, 65537, 0, null);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * Stops the encoder and releases its options but keeps the encoder object. The next
     * onSaveBegan therefore takes the applyConfig branch in createMTAVRecorderIfNecessary.
     */
    @Override
    public void onSaveEnded(MTMVPlayer player) {
        Logger.info(TAG, "OnSaveEnded receive!!!");
        if (this.player.getHardwareMode() && mMTAVRecorder != null && mMTAVRecorder.getEncoder() != null) {
            mMTAVRecorder.getEncoder().stopAndWait();
            mMTAVRecorder.getConfig().getEncoderOptions().release();
        }

        if (mBackgroundSaveDelegate != null && mBackgroundSaveDelegate.isSavingInBackground()) {
            mBackgroundSaveDelegate.onSaveEnded(player);
        }
    }

    /**
     * Same encoder handling as onSaveEnded, then forwards the cancel to the delegate during
     * background saves.
     */
    @Override
    public void onSaveCanceled(MTMVPlayer player) {
        Logger.info(TAG, "OnSaveCanceled receive!!!");
        if (this.player.getHardwareMode() && mMTAVRecorder != null && mMTAVRecorder.getEncoder() != null) {
            mMTAVRecorder.getEncoder().stopAndWait();
            mMTAVRecorder.getConfig().getEncoderOptions().release();
        }

        if (mBackgroundSaveDelegate != null && mBackgroundSaveDelegate.isSavingInBackground()) {
            mBackgroundSaveDelegate.onSaveCanceled(player);
        }
    }

    /**
     * Log only: segment events trigger no action here.
     */
    @Override
    public void onSaveSegmentComplete(MTMVPlayer player) {
        Logger.info(TAG, "onSaveSegmentComplete receive!!!");
    }

    @Override
    public void onSaveSegmentReady(MTMVPlayer player, String ts) {
        Logger.info(TAG, "onSaveSegmentReady receive!!!" + ts);
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    /**
     * Same frame work as the body posted by render(), run directly on the calling thread. It has
     * no mIsAllowRender gate and no semaphore. GL errors are only logged, and the result is always
     * true.
     */
    @Override
    @WorkerThread
    public boolean saveCurrentFrame() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Logger.warn(TAG, "renderDirectly glBindFramebuffer()" + error + ", mFrameBufferId:" + mFrameBufferId);
        }

        actionRender();

        error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Logger.warn(TAG, "renderDirectly render(), opengl env error when background save, render:" + error);
        }
        GLES20.glFinish();

        return true;
    }

    /**
     * Only marks the offscreen size as dirty. Ignored until the offscreen thread and handler
     * exist.
     */
    @Override
    public void requestResetFboInOffscreenGlEnv(boolean dirty) {
        if (mHandler != null && mOffScreenThread != null) {
            mOffScreenThread.setSizeDirty(dirty);
        }
    }

    /**
     * Asynchronous. It runs inline when already on the offscreen looper and posts otherwise.
     * Before init the runnable is dropped with a warning and never runs.
     */
    @Override
    public void runRunnableInOffscreenThread(final Runnable runnable) {
        if (mHandler == null || mOffscreenLooper == null) {
            Logger.warn(TAG, "handler object in offsreen thread not initialized yet, async func");
            return;
        }

        if (Looper.myLooper() == mOffscreenLooper) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    @Override
    public void reset() {
        mSharedEglContext = EGL10.EGL_NO_CONTEXT;
        mSharedEglContext2 = EGL14.EGL_NO_CONTEXT;
        mFrameBufferId = 0;
        mTextureId = 0;
        Logger.debug(TAG, "onDestroy: reset all shared opengl variables");
    }

    /**
     * Synchronous. It calls inline on the offscreen looper, because posting there and waiting
     * would block forever. Otherwise it posts a FutureTask and blocks on get(). Exceptions are
     * logged and not rethrown, and the Integer result is discarded. Before init the callable is
     * skipped.
     */
    @Override
    public void syncRunCallableInOffscreenThread(Callable<Integer> call) {
        if (mHandler == null || mOffscreenLooper == null) {
            Logger.warn(TAG, "handler object in offsreen thread not initialized yet, sync func");
            return;
        }

        if (Looper.myLooper() == mOffscreenLooper) {
            //在同一个线程不必通过Handler转发
            try {
                call.call();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, "syncRunCallableInOffscreenThread exception, e:" + e.toString());
            }
        } else {
            FutureTask<Integer> task = new FutureTask<>(call);
            mHandler.post(task);

            try {
                task.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
                Logger.error(TAG, "syncRunCallableInOffscreenThread ExecutionException:" + e.toString());
            } catch (InterruptedException e) {
                e.printStackTrace();
                Logger.error(TAG, "syncRunCallableInOffscreenThread InterruptedException:" + e.toString());
            }
        }
    }

    /**
     * Throws when called before attemptInitAllResource or after destroyAllResource, since the
     * delegate exists only between them.
     */
    @MainThread
    public void prepareSave(boolean isBackgroundSave) {
        if (mBackgroundSaveDelegate != null) {
            mBackgroundSaveDelegate.prepareSave(isBackgroundSave);
        } else {
            throw new RuntimeException("cannot prepareSave, mBackgroundSaveDelegate object is null");
        }
    }

    /**
     * Throws instead of returning zero once the native object is released.
     */
    long getNativeApplication() {
        checkNativeApplication();
        return mNativeApplication;
    }

    public boolean isNativeReleased() {
        return mNativeApplication == 0x0;
    }

    /**
     * Main thread only, otherwise it throws. A second call while initialised only logs.
     */
    @MainThread
    public void attemptInitAllResource() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!mIsInitOffscreenEnv.get()) {
                initNativeResource();
            } else {
                Logger.debug(TAG, "Cannot init mtmvcore, it has been initialized");
            }
        } else {
            throw new RuntimeException("only call this method in main thread");
        }
    }

    /**
     * Main thread only. Rendering is disallowed and the player is stopped first. Then the save
     * delegate is released and the event thread is emptied, quit and joined. dispose must run
     * before the offscreen thread is destroyed, because dispose does its GL work through that
     * thread's handler. The init flag is cleared last so attemptInitAllResource can start over.
     */
    @MainThread
    public void destroyAllResource() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!mIsInitOffscreenEnv.get()) {
                Logger.warn(TAG, "Cannot be destroyed without initialization native resource");
                return;
            }

            Logger.info(TAG, "prepare to destroyAllResource");
            final long start = System.currentTimeMillis();
            setAllowRender(false);
            if (player != null) {
                player.stopAndRelease(false);
            }
            if (mBackgroundSaveDelegate != null) {
                mBackgroundSaveDelegate.release();
                mBackgroundSaveDelegate = null;
                Logger.debug(TAG, "release BackgroundSaveDelegate object");
            }

            if (mEventHandler != null) {
                mEventHandler.removeCallbacksAndMessages(null);
                mEventHandler = null;
                Logger.debug(TAG, "release event thread handler and reset obj to null");
            }

            if (mEventThread != null) {
                mEventThread.quit();
                try {
                    mEventThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Logger.error(TAG, "EventThread.join(), InterruptedException e:" + e.toString());
                }
                mEventThread = null;
                Logger.debug(TAG, "quit event thread and reset obj to null");
            }

            dispose();
            Logger.info(TAG, "call destroy complete");

            if (mHandler != null) {
                Logger.debug(TAG, "mHandler object is not null, so remove it");

                syncRunCallableInOffscreenThread(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        mOffScreenThread.destroyOffscreenThread();

                        return 0;
                    }
                });
                mHandler = null;
            } else {
                Logger.error(TAG, "cannot destroy offscreen egl, Handler object is null");
            }
            mOffScreenThread = null;

            mIsInitOffscreenEnv.set(false);
            long interval = System.currentTimeMillis() - start;
            Logger.info(TAG, "destroyAllResource complete, time:" + interval);
        } else {
            throw new RuntimeException("only call this method in main thread");
        }
    }

    /**
     * Startup order. The main thread blocks until the offscreen thread reports its looper and
     * handler. Then the event thread starts, and initNativeEnv creates the native object and
     * player there. The delegate comes last, because setPlayer needs the player initPlayer
     * creates.
     */
    private void initNativeResource() {
        long start = System.currentTimeMillis();

        Logger.debug(TAG, "prepare to initNativeResource");

        final Semaphore semaphore = new Semaphore(0);
        // Runs on the offscreen thread once its looper is ready. Releasing the semaphore lets
        // initNativeResource continue with mHandler already set.
        mOffScreenThread = new OffscreenRenderThread(new OffscreenRenderThread.InitCallback() {
            @Override
            public void onInitialized(Looper looper, Handler handler) {
                if (looper == null || handler == null) {
                    throw new RuntimeException("looper object and handler object must not is null");
                }

                mHandler = handler;
                mOffscreenLooper = looper;
                Logger.debug(TAG, "offscreen thread onInitComplete");
                semaphore.release();
            }
        }, this);

        mOffScreenThread.start();
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mEventThread = new HandlerThread(THREAD_NAME_EVENT);
        mEventThread.start();
        mEventLooper = mEventThread.getLooper();
        mEventHandler = new Handler(mEventLooper);
        Logger.debug(TAG, "event thread onInitComplete");


        initNativeEnv();
        mBackgroundSaveDelegate = new BackgroundSaveDelegate(mHandler, mOffscreenLooper);
        mBackgroundSaveDelegate.setApplication(app);
        mBackgroundSaveDelegate.setSaveListener(this);
        mBackgroundSaveDelegate.setPlayer(player);
        Logger.debug(TAG, "Instantiation BackgroundSaveDelegate object complete");

        mIsInitOffscreenEnv.set(true);

        long current = System.currentTimeMillis();
        Logger.info(TAG, "init nativeResource finish, time:" + (current - start));
    }


    /**
     * Blocks until initPlayer has run on the event thread, so player is set when this returns.
     */
    private void initNativeEnv() {
        final Semaphore semaphore = new Semaphore(0);
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                initPlayer();

                Logger.debug(TAG, "instantiate the MTMVCoreApplication object to complete, threadName:" + Thread.currentThread().getName());
                Logger.info(TAG, "init environment finish");

                semaphore.release();
            }
        });
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * nativeCreate runs before the player is constructed. The recorder is created unprepared. Its
     * encoder is built on the first hardware onSaveBegan, and the player only holds it weakly.
     */
    private void initPlayer() {
        nativeCreate();
        player = new MTMVPlayer(this);
        player.setOnSaveListenerInternal(this);
        player.setOnPlayerActionListener(this);
        mMTAVRecorder = new MTAVRecorder();
        player.setAVRecorder(new WeakReference<>(mMTAVRecorder));
    }

    public interface Listener {
        void onInit(MTMVCoreApplication app);
        void onDispose(MTMVCoreApplication app);
    }

    public class Codes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
    }

    /**
     * Rounds to the nearest multiple of 16: remainders 1–7 round down and 8–15 round up. For
     * example, 100 gives 96 and 1080 gives 1088. Java's % keeps the sign, so -4 has remainder -4
     * and becomes 0.
     */
    private static int toMultipleOf16(int value) {
        int a = value % 16;
        if (a != 0) {
            if (a <= 7) {
                value -= a;
            } else {
                value += 16 - a;
            }
        }
        return value;
    }

}
