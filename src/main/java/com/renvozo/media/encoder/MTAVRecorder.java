/*
 * Feeds rendered GL textures and pulled audio into an AVEncoder. prepare builds the encoder and
 * registers callbacks: a successful onPrepared creates the encoder's video input surface, the
 * record callbacks raise flags that drawFrame later acts on to create or destroy an EGL window
 * surface, and the audio callbacks start and stop a background thread that pulls from the
 * AudioSource. updateGLContext must run on the thread whose EGL context is current before
 * drawFrame can draw. Each drawFrame briefly makes the encoder surface current, draws the texture,
 * stamps and swaps it, then restores the caller's surfaces.
 */
package com.renvozo.media.encoder;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.Build.VERSION;
import android.view.Surface;

import com.renvozo.debug.Logger;
import com.renvozo.opengl.GLTextureUtil;
import com.renvozo.opengl.TextureRenderer;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class MTAVRecorder {
    public static final String TAG = "MTAVRecorder";

    /**
     * Both audio buffers are BUFFER_SIZE * 2 = 2048 bytes, which is also the largest read
     * requested from the source.
     */
    private final static int BUFFER_SIZE = 1024;
    /**
     * The four corners of clip space in the order bottom-left, bottom-right, top-left, top-right.
     */
    private static final float[] VERTEX_COORDS = new float[] { -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f };
    /**
     * Paired with VERTEX_COORDS, the bottom-left vertex samples (0, 1) and the top-left samples
     * (0, 0), so the image is flipped vertically as it is copied.
     */
    private static final float[] TEXTURE_COORDS = new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f };
    private static final FloatBuffer VERTEX_BUFFER = GLTextureUtil.createFloatBuffer(VERTEX_COORDS);
    private static final FloatBuffer TEXTURE_BUFFER = GLTextureUtil.createFloatBuffer(TEXTURE_COORDS);
    private static final float[] TEXTURE_MATRIX = new float[] { 1.0f, 0.0f, 0.0f, 1.0f };
    /**
     * Identity 4x4 matrix, so the quad coordinates reach clip space unchanged and fill the
     * viewport.
     */
    private static final float[] MVP_MATRIX = new float[] {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f };

    /**
     * After each call the fetch loop copies n bytes out of the buffer from its current position,
     * so n must not exceed 2048. A result of zero or less is treated as no data.
     */
    public interface AudioSource {
        public int read(ByteBuffer buffer, int readSize);
    }

    protected AVEncoder encoder;
    private RecordConfig config;

    /**
     * A reused one-element array that hands the caller's texture id to renderer.draw without
     * allocating on each frame.
     */
    int[] textureId = new int[1];
    TextureRenderer renderer;
    EGLContext eglContext;
    EGLDisplay eglDisplay;
    EGLSurface eglSurface;
    EGLConfig eglConfig;
    int[] eglConfigAttribs;
    Surface videoInputSurface;
    /**
     * The encoder callbacks only raise these flags. The EGL work itself happens in drawFrame,
     * which clears each flag as it handles it.
     */
    boolean requestCreateWindowSurface = false;
    boolean requestDestroyWindowSurface = false;

    /**
     * The caller's draw and read surfaces, saved on each frame so they can be made current again
     * after the encoder surface has been drawn.
     */
    EGLSurface oldDrawSurface;
    EGLSurface oldReadSurface;
    AVEncoder.FrameSize viewport;
    /**
     * Volatile so the fetch thread sees a stop request and leaves its loop. audioFetchEnabled only
     * pauses reading, and the thread keeps looping while it is off.
     */
    volatile boolean audioFetchStopped = false;
    boolean audioFetchEnabled = true;
    AudioSource audioSource;
    Thread audioFetchThread;
    /**
     * The direct buffer is filled by the AudioSource, and the bytes are then copied into this
     * array because writeAudioData takes a byte array and a length.
     */
    byte[] audioBytes = new byte[BUFFER_SIZE * 2];
    ByteBuffer audioBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE * 2);
    Runnable audioFetchRunnable = new Runnable() {
        @Override
        public void run() {
            // Each pass clears the buffer, asks for up to 2048 bytes and forwards only a positive
            // count to the encoder.
            while (!audioFetchStopped) {
                if (audioFetchEnabled) {
                    audioBuffer.clear();
                    int n = audioSource.read(audioBuffer, audioBytes.length);
                    if (n > 0) {
                        audioBuffer.get(audioBytes, 0, n);
                        encoder.writeAudioData(audioBytes, n);
                    }
                }
            }
            Logger.debug(TAG, "AudioFetchRunnable is run finish");
        }
    };

    public RecordConfig getConfig() {
        return config;
    }

    public AVEncoder getEncoder() {
        return encoder;
    }

    /**
     * Requests RGBA8888 with ES2 support and the Android recordable flag, which a window surface
     * needs to feed a video encoder. It asks for one config and uses the first, and throws only if
     * eglChooseConfig itself returns false.
     */
    private EGLConfig chooseEglConfig() {
        int[] configsCount = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        int[] configSpec = new int[]{
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGLExt.EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        };
        eglConfigAttribs = configSpec;
        if (!EGL14.eglChooseConfig(eglDisplay, configSpec, 0, configs, 0, 1, configsCount, 0)) {
            throw new RuntimeException("failed to find valid RGB8888 EGL14 EGLConfig");
        }
        return configs[0];
    }

    /**
     * Destroys the encoder window surface while eglDisplay is still set, because the destroy call
     * needs it. The display and context are only dropped as references here, since updateGLContext
     * borrowed them from the current thread rather than creating them.
     */
    @TargetApi(17)
    public void releaseGLContext() {
        Logger.debug(TAG, "beforeReleaseGLContext");
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (eglSurface != null) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = null;
            requestCreateWindowSurface = false;
            requestDestroyWindowSurface = false;
            Logger.info(TAG, "reset mEglSurface object to null");
        }
        oldDrawSurface = null;
        oldReadSurface = null;
        eglDisplay = null;
        eglContext = null;
    }

    public void prepare(RecordConfig config) {
        this.config = config;
        encoder = new AVEncoder();
        encoder.initDrainThread();
        // 3600 * 1000 / 3 = 1,200,000 ms, which is twenty minutes.
        encoder.setMaxDurationMs(3600 * 1000 / 3);
        encoder.setSegmentEnabled(config.isSegmentEnabled());
        encoder.setVideoCodecType(config.getVideoCodecType());
        // Separate audio and video paths are set only in segment mode, and both streams use the
        // same segment length.
        if (config.isSegmentEnabled()) {
            encoder.setAudioOutputPath(config.getAudioOutputPath());
            encoder.setVideoOutputPath(config.getVideoOutputPath());
            encoder.setAudioSegmentLength(config.getSegmentLength());
            encoder.setVideoSegmentLength(config.getSegmentLength());
        }

        // listen to encoder events
        encoder.addListener(new AVEncoder.EncoderListener() {
            @Override
            public void onStop() {
            }

            @Override
            public void onBufferAvailable(int bufferIndex) {
            }

            @Override
            public void onDataWritten(int length) {
            }

            @Override
            public void onPrepared(int result) {
                // Only a result of 0 creates the input surface. Until it exists, a create request
                // in drawFrame fails and returns false.
                if (result == 0) {
                    videoInputSurface = encoder.createVideoInputSurface();
                    Logger.debug(TAG, "createVideoInputSurface complete, mVideoInputSurface is null:" + (videoInputSurface == null));
                }
            }

            @Override
            public void onProgress(long timestamp) {

            }
        });

        // listen to drawFrame request
        encoder.setRecordCallback(new AVEncoder.RecordCallback() {
            @Override
            public void onVideoShouldStart() {
                // If a stop is still pending and a surface exists, the destroy flag is kept. For
                // example, after a stop and a start with no frame in between, the first drawFrame
                // destroys the old surface and returns, and the second creates the new one.
                // Otherwise a stale destroy request is cleared.
                if (requestDestroyWindowSurface && eglSurface != null) {
                    Logger.info(TAG, "mRequestDestroyWindowSurface has been set to  true, mEglSurface will be set null later");
                } else {
                    requestDestroyWindowSurface = false;
                }
                requestCreateWindowSurface = true;
                Logger.info(TAG, "call onVideoShouldStart finish, set mRequestCreateWindowSurface: true");
            }

            @Override
            public void onVideoShouldStop() {
                requestDestroyWindowSurface = true;
                Logger.info(TAG, "call onVideoShouldStop finish, set mRequestDestroyWindowSurface: true");
            }
        });

        // listen to fetch audio request
        encoder.setAudioCallback(new AVEncoder.AudioCallback() {
            @Override
            public void onAudioShouldStart() {
                // Stops and joins any running fetch thread before starting another, so a restart
                // never leaves two threads writing audio.
                if (audioFetchThread != null) {
                    //首先将audioFetchStopped置为true，保证线程运行结束
                    audioFetchStopped = true;
                    try {
                        Logger.debug(TAG, "onAudioShouldStart AudioFetchThread join begin, isAlive" + audioFetchThread.isAlive() + ", state:" + audioFetchThread.getState());
                        audioFetchThread.join();
                        Logger.debug(TAG, "onAudioShouldStart AudioFetchThread join end");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Logger.error(TAG, "onAudioShouldStart, e:" + e.toString());
                    }
                }
                // Both flags are reset before start, so the new thread does not leave its loop at
                // once.
                audioFetchStopped = false;
                audioFetchEnabled = true;
                audioFetchThread = new Thread(audioFetchRunnable);
                audioFetchThread.start();
                Logger.info(TAG, "onAudioShouldStart, start AudioFetchThread now");
            }

            @Override
            public void onAudioShouldStop() {
                // The join waits until the thread finishes its current read and sees the stop
                // flag.
                audioFetchStopped = true;
                audioFetchEnabled = false;
                try {
                    Logger.debug(TAG, "onAudioShouldStop AudioFetchThread join begin, isAlive" + audioFetchThread.isAlive() + ", state:" + audioFetchThread.getState());
                    Logger.debug(TAG, "onAudioShouldStop, current thread, name:" + Thread.currentThread().getName());
                    audioFetchThread.join();
                    Logger.debug(TAG, "onAudioShouldStop AudioFetchThread join end");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Logger.error(TAG, "onAudioShouldStop, InterruptedException:" + e.toString());
                }
                // Cleared so the next onAudioShouldStart does not try to join a finished thread.
                audioFetchThread = null;
                Logger.info(TAG, "onAudioShouldStop, reset AudioFetchThread to null");
            }
        });

        // Pushes the sizes, rates and bitrates after the callbacks are registered.
        applyConfig(config);
    }

    /**
     * Pauses or resumes audio reading without ending the fetch thread.
     */
    public void setAudioFetchEnabled(boolean enabled) {
        audioFetchEnabled = enabled;
    }

    public void start() {
        encoder.startEncoders();
    }

    public void applyConfig(RecordConfig config) {
        encoder.setOutputPath(config.getOutputPath());
        encoder.setVideoSize(config.getVideoWidth(), config.getVideoHeight());
        encoder.setVideoIFrameInterval(config.getVideoIFrameInterval());
        encoder.setVideoFrameRate(config.getVideoFrameRate());
        encoder.setVideoBitrate(config.getVideoBitrate());

        encoder.setAudioBitrate(config.getAudioBitrate());
        encoder.setAudioSampleRate(config.getAudioSampleRate());
        encoder.setAudioChannelCount(config.getAudioChannelCount());
    }

    public void setAudioSource(AudioSource source) {
        audioSource = source;
    }

    /**
     * Returns false only when the input surface is unusable or the encoder surface cannot be made
     * current. A skipped frame still returns true. The texture must belong to the context captured
     * by updateGLContext.
     */
    public boolean drawFrame(int texture, long presentationTimeMs) {
        // The destroy request is handled first, and the frame is dropped.
        if (requestDestroyWindowSurface && eglDisplay != null && eglSurface != null) {
            requestDestroyWindowSurface = false;
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = null;
            Logger.info(TAG, "mRequestDestroyWindowSurface has been set to: true, reset mEglSurface to null");
            return true;
        }

        if (requestCreateWindowSurface) {
            // The flag is cleared before the validity check, so a failed creation is not retried
            // until another onVideoShouldStart.
            requestCreateWindowSurface = false;
            if (videoInputSurface == null || !videoInputSurface.isValid()) {
                Logger.error(TAG, "cannot use mVideoInputSurface obj, it is not valid, mVideoInputSurface:" + videoInputSurface);
                return false;
            }
            eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, videoInputSurface, new int[] {
                    EGL14.EGL_NONE
            }, 0);

            if (eglSurface == EGL14.EGL_NO_SURFACE) {
                throw new RuntimeException("create eglSurface failed " + GLUtils.getEGLErrorString(EGL14.eglGetError()));
            }
            // The viewport is fixed to the encoder's video size at the time the surface is
            // created.
            viewport = encoder.getVideoSize();
            Logger.info(TAG, "mRequestCreateWindowSurface has been set to: true, createWindowSurface success, mEglSurface is assign");
        }

        // There is no encoder surface yet, or it was just destroyed, so the frame is skipped.
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            return true;
        }

        // updateGLContext has not run, or the context was released.
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            return true;
        }

        boolean result;
        oldDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        oldReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        result = false;
        // eglMakeCurrent is tried up to 10 times before the frame is given up.
        for (int i = 0; i < 10; i++) {
            result = EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            if (result) {
                break;
            }
        }
        if (!result) {
            Logger.error(TAG, "make current with video input surface failed " + GLUtils.getEGLErrorString(EGL14.eglGetError()));
            // getNativeHandle exists only from API 21, so the handles are logged only there.
            if (VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Logger.error(TAG, "eglMakeCurrent failed, mEglSurface:" + eglSurface.getNativeHandle() + ", mEglContextRef:" + eglContext.getNativeHandle());
            }
            return false;
        }

        textureId[0] = texture;
        GLES20.glViewport(0, 0, viewport.width, viewport.height);
        renderer.draw(VERTEX_BUFFER, TEXTURE_BUFFER, textureId, GLES20.GL_TEXTURE_2D, 0, TEXTURE_MATRIX, MVP_MATRIX);
        encoder.onVideoPts(presentationTimeMs);

        // Despite its name, presentationTimeMs is in microseconds (the caller passes position * 1000L)
        // and EGL expects nanoseconds, so this multiplies by 1000; for example 40000 us becomes
        // 40000000 ns. It must be set before eglSwapBuffers so the queued frame carries it.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, presentationTimeMs * 1000L);
        // The swap queues the drawn frame, with its timestamp, to the encoder's input surface.
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);

        result = false;
        for (int i = 0; i < 10; i++) {
            // This restores the caller's surfaces with the same context. It throws on failure,
            // because otherwise the caller would be left drawing into the encoder surface.
            result = EGL14.eglMakeCurrent(eglDisplay, oldDrawSurface, oldReadSurface, eglContext);
            if (result) {
                break;
            }
        }
        if (!result) {
            throw new RuntimeException("make current with screen surface failed " + GLUtils.getEGLErrorString(EGL14.eglGetError()));
        }

        return true;
    }

    @TargetApi(17)
    public void updateGLContext() {
        Logger.debug(TAG, "updateGLContext");
        releaseGLContext();
        renderer = new TextureRenderer(1);

        eglContext = EGL14.eglGetCurrentContext();
        eglDisplay = EGL14.eglGetCurrentDisplay();
        eglConfig = chooseEglConfig();
    }
}
