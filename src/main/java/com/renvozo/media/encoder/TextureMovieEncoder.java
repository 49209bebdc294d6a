/*
 * Wraps a surface-input H.264 MediaCodec that is fed by drawing a GL texture on the caller's
 * render thread. The constructor or reset configures the codec and its input surface, and
 * startRecording starts it. Per frame, the caller sets the texture id and timestamp, then calls
 * onFrameAvailable with its own context current; that builds an EGL window surface on first use,
 * draws into it, restores the caller's surfaces and drains ready output. stopRecording signals end
 * of input, drains until the end-of-stream buffer, stops the codec and calls onRecordFinished.
 * Samples go through the config's shared EncoderOptions, the same muxer the audio encoder writes
 * to.
 */
package com.renvozo.media.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import com.renvozo.opengl.GLTextureUtil;
import com.renvozo.opengl.TextureRenderer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Encodes a GL texture as H.264 video into the record config's muxer. Each onFrameAvailable draws
 * the texture, on the caller's GL thread and context, into the encoder's input surface with the
 * last timestamp given, then writes out what the encoder has ready. Errors reach the event
 * listener as {@link #EVENT_ENCODE_ERROR}.
 */
public class TextureMovieEncoder {
    private static final String TAG = "TextureMovieEncoder";
    private static final String MIME_TYPE = "video/avc";
    public static final int EVENT_ENCODE_ERROR = 0x10001;
    /**
     * Each output dequeue waits up to 10 ms, so a per-frame drain blocks at most that long on its
     * final, empty dequeue.
     */
    private static final long DRAIN_TIMEOUT_US = 10000;

    /**
     * A full-viewport quad in clip space, in triangle-strip order: bottom-left, bottom-right,
     * top-left, top-right.
     */
    private static final FloatBuffer VERTEX_BUFFER = GLTextureUtil.createFloatBuffer(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    /**
     * Texture coordinates for the same four corners, covering the whole texture.
     */
    private static final FloatBuffer TEXTURE_BUFFER = GLTextureUtil.createFloatBuffer(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});
    /**
     * Column-major 4x4 identity, passed as both matrix arguments of renderer.draw.
     */
    private static final float[] IDENTITY = {1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f};

    public interface EventListener {
        void onEvent(int event);
    }

    /**
     * Hears each frame written to the file (its presentation time in microseconds) and the end of
     * the recording.
     */
    public interface Callback {
        void onFrameEncoded(long presentationTimeUs);

        void onRecordFinished();
    }

    private RecordConfig config;
    private MediaCodec codec;
    private Surface inputSurface;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * -1 until the output format is registered; writeSample drops samples for a negative track.
     */
    private int track = -1;
    private EGLDisplay eglDisplay;
    /**
     * Display and context are taken from the thread that is current in createEglSurface; release
     * destroys only the surface, never these two.
     */
    private EGLContext eglContext;
    private EGLSurface eglSurface;
    private TextureRenderer renderer;
    /**
     * 0 means no texture yet, and onFrameAvailable then draws nothing.
     */
    private final int[] textureIds = new int[1];
    private volatile boolean paused;
    private volatile boolean running;
    /**
     * Nanoseconds stamped on the next drawn frame. It is not advanced here, so an unchanged value
     * repeats on the next frame.
     */
    private volatile long timestampNs;
    private int debugSaveMode;
    private EventListener eventListener;
    private Callback callback;

    public TextureMovieEncoder(RecordConfig config) throws IOException {
        prepare(config);
    }

    /**
     * The surface color format means input comes only through createInputSurface, which has to be
     * called after configure and before start. The codec stays unstarted until startRecording.
     */
    private void prepare(RecordConfig config) throws IOException {
        this.config = config;
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, config.getVideoWidth(), config.getVideoHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.getVideoBitrate());
        format.setInteger(MediaFormat.KEY_FRAME_RATE, config.getVideoFrameRate());
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, config.getVideoIFrameInterval());
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = codec.createInputSurface();
        track = -1;
    }

    public void reset(RecordConfig config) throws IOException {
        // release clears running and the EGL surface. After reset, startRecording must be called
        // again, and the next frame builds a surface on the new input surface.
        release();
        prepare(config);
    }

    /**
     * A debug save mode other than 0 logs every frame that is drawn.
     */
    public void setDebugSaveMode(int mode) {
        this.debugSaveMode = mode;
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setTimestamp(long timestampNs) {
        this.timestampNs = timestampNs;
    }

    public void setTextureId(int textureId) {
        // release sets the codec to null, so this check catches use after release.
        if (codec == null) {
            throw new IllegalStateException("encoder is released");
        }
        textureIds[0] = textureId;
    }

    public boolean isRunning() {
        return running;
    }

    public void startRecording() {
        codec.start();
        running = true;
    }

    /**
     * Draws the current texture into the encoder on the calling GL thread.
     */
    public void onFrameAvailable() {
        // Frames are dropped while stopped, while paused, or when no texture is set.
        if (!running || paused || textureIds[0] == 0) {
            return;
        }
        try {
            // Built on the first frame, in the caller's context. On failure the frame is dropped
            // and the next frame tries again.
            if (eglSurface == null && !createEglSurface()) {
                return;
            }
            // The caller's draw and read surfaces are saved so they can be made current again
            // afterwards, leaving the caller's own rendering undisturbed.
            EGLSurface drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
            EGLSurface readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
            if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                return;
            }
            // The window surface has the encoder's size, not the caller's viewport size.
            GLES20.glViewport(0, 0, config.getVideoWidth(), config.getVideoHeight());
            renderer.draw(VERTEX_BUFFER, TEXTURE_BUFFER, textureIds, GLES20.GL_TEXTURE_2D, 0, IDENTITY, IDENTITY);
            // Stamps the frame with timestampNs; the encoder uses it as the buffer's presentation
            // time.
            EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, timestampNs);
            // Swapping submits the drawn frame to the encoder's input.
            EGL14.eglSwapBuffers(eglDisplay, eglSurface);
            EGL14.eglMakeCurrent(eglDisplay, drawSurface, readSurface, eglContext);
            if (debugSaveMode != 0) {
                Log.d(TAG, "frame drawn at " + timestampNs + " ns");
            }
            // Non-blocking drain: it returns at the first empty dequeue, so output can trail input
            // and is caught up on later frames or at stop.
            drain(false);
        } catch (RuntimeException e) {
            Log.e(TAG, "encode frame failed", e);
            notifyEvent(EVENT_ENCODE_ERROR);
        }
    }

    /**
     * Ends the stream and writes out the rest; the encoder stops running afterwards.
     */
    public void stopRecording() {
        if (!running) {
            return;
        }
        try {
            // Surface input ends with signalEndOfInputStream rather than a flagged buffer;
            // drain(true) then loops until the end-of-stream buffer comes out.
            codec.signalEndOfInputStream();
            drain(true);
            codec.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop failed", e);
            notifyEvent(EVENT_ENCODE_ERROR);
        }
        // running is cleared and onRecordFinished is called even when stopping failed.
        running = false;
        if (callback != null) {
            callback.onRecordFinished();
        }
    }

    public void release() {
        running = false;
        // The EGL surface is destroyed before the Surface it wraps, and the codec is released
        // last.
        if (eglSurface != null) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (codec != null) {
            codec.release();
            codec = null;
        }
    }

    /**
     * A window surface on the encoder's input, in the context current on the calling thread.
     */
    private boolean createEglSurface() {
        // Uses the display and context current on the calling thread instead of creating new ones.
        eglContext = EGL14.eglGetCurrentContext();
        eglDisplay = EGL14.eglGetCurrentDisplay();
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            return false;
        }
        // Asks for RGBA8888, GLES 2 and the recordable flag, so the surface can feed a video
        // encoder.
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for a single config; if none matches, no surface is made.
        if (!EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            return false;
        }
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], inputSurface, new int[]{EGL14.EGL_NONE}, 0);
        // A failed surface is stored as null, so the next frame retries.
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            eglSurface = null;
            return false;
        }
        // Created only once a surface exists, while the caller's context is current.
        renderer = new TextureRenderer(1);
        return true;
    }

    /**
     * With endOfStream false, returns at the first INFO_TRY_AGAIN_LATER; with true, keeps polling
     * until a buffer flagged end of stream. Other info codes are passed over.
     */
    private void drain(boolean endOfStream) {
        while (true) {
            int index = codec.dequeueOutputBuffer(bufferInfo, DRAIN_TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Arrives once, before the first sample; registering the track here may start the
                // shared muxer.
                track = config.getEncoderOptions().addTrack(config.getOutputPath(), codec.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                // Codec-config data is zeroed, so it is neither written nor reported; the track's
                // format already holds it.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size > 0 && data != null) {
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    config.getEncoderOptions().writeSample(track, data, bufferInfo);
                    if (callback != null) {
                        // Called for each sample handed to writeSample, including samples dropped
                        // because the muxer has not started yet.
                        callback.onFrameEncoded(bufferInfo.presentationTimeUs);
                    }
                }
                // Every buffer is returned to the codec, whether written or not.
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void notifyEvent(int event) {
        if (eventListener != null) {
            eventListener.onEvent(event);
        }
    }
}
