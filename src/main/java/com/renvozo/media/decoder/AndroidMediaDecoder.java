/*
 * Wraps an Android MediaCodec video decoder and reports results as integer status codes. Decoded
 * output goes to a Surface backed by a SurfaceTexture, which is bound to an external OES texture.
 * Callers run configure with a MediaFormat and then codecOpen; codecOpen creates the texture, the
 * SurfaceTexture and a callback thread, then starts the codec. Input then cycles through
 * dequeueInputBuffer, setInputBuffer and queueInputBuffer, and output through dequeueOutputBuffer
 * and releaeOutputBuffer. Rendering an output buffer waits for onFrameAvailable, fired on the
 * callback thread, and then latches the image into the texture. A static counter shared by all
 * instances is raised by codecOpen and lowered by codecClose.
 */
package com.renvozo.media.decoder;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.Keep;

import android.annotation.TargetApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Acts as the SurfaceTexture's frame listener, so the codec's rendered frames raise a flag that
 * awaitNewImage waits on and clears.
 */
@Keep public class AndroidMediaDecoder implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "AndroidMediaDecoder";
    /**
     * Gates the extra debug logs; onFrameAvailable and some error paths log regardless.
     */
    private static final boolean VERBOSE = true;
    /**
     * Status codes returned to callers; MM_EAGAIN means nothing was ready yet and the call can be
     * retried.
     */
    private static final int MM_OK = 0;
    private static final int MM_ERROR = -1;
    private static final int MM_EAGAIN = -11;
    private static final int MM_END_OF_STREAM = -12;
    private static final int MM_DECODER_NOT_OPENED = -13;
    private static final int MM_DECODER_CHANGED = -15;
    /**
     * Input waits use 10 ms per attempt once output has started, and ten times that (100 ms)
     * before the first output frame.
     */
    private static final long DEQUEUQ_INPUT_TIMEOUT_US = 10000; // 10ms
    /**
     * Output polling waits at most 100 µs, so a call returns almost at once when no frame is
     * ready.
     */
    private static final long DEQUEUQ_OUTPUT_TIMEOUT_US = 100; // 100us
    /**
     * Marks that no output buffer index is held; releaeOutputBuffer skips the codec call when it
     * sees this value.
     */
    private static final int INVALID_VALUE = -1000;
    private static final int MAX_CODEC_NB = 5;

    private static final Object mCodecCntLck = new Object();
    /**
     * Count of started codecs across all instances, read and written only under mCodecCntLck.
     */
    private static int mCodecCnt = 0;

    private MediaCodec mDecoder = null;
    private MediaFormat mMediaFormat = null;
    private MediaCodec.BufferInfo mBufferInfo = null;
    private ByteBuffer[] mInputBuffers = null;
    private ByteBuffer[] mOutputBuffers = null;
    private boolean mCodecOpened = false;
    /**
     * Becomes true on the first non-empty output buffer; after that, input waits are shorter and
     * flushBuffer is allowed to flush.
     */
    private boolean mOutputFirstFrame = false;

    private int mWidth = 0;
    private int mHeight = 0;
    private int mColorFormat = -1;

    /**
     * Index of the input buffer taken from the codec, or -1 when none is held; queueInputBuffer
     * resets it after submitting.
     */
    private int mInputBufferId = -1;
    private ByteBuffer mInputBuffer = null;
    private int mInputBufferOffset = 0;
    private int mInputBufferSize = 0;
    private long mInputBufferTimeUs = 0;
    private int mInputBufferFlags = 0;

    /**
     * Index of the held output buffer, or INVALID_VALUE once it has been released or when a status
     * code came back instead of a buffer.
     */
    private int mOutputBufferId = -1;
    private ByteBuffer mOutputBuffer = null;
    private int mOutputBufferOffset = 0;
    private int mOutputBufferSize = 0;
    private long mOutputBufferTimeUs = 0;
    private int mOutputBufferFlags = 0;

    // 渲染相关
    private float[] mOutputMatrix = new float[16];
    /**
     * One-element array filled by glGenTextures; a nonzero entry tells release that there is a
     * texture to delete.
     */
    private int[] mCreateTexture = new int[1];
    private int mOutputTexture = 0;
    private Surface mSurface = null;
    private SurfaceTexture mSurfaceTexture = null;
    private HandlerThread mHandlerThread = null;

    private Object mFrameSyncObject = new Object();     // guards mFrameAvailable
    /**
     * Set on the callback thread and cleared on the decoding thread, always under
     * mFrameSyncObject.
     */
    private boolean mFrameAvailable = false;

    /**
     * Only logs the pending EGL error; it neither throws nor reports failure to the caller.
     */
    private void checkEglError(String msg) {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            Log.e(TAG, msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }

    /**
     * Generates tex.length texture names and gives each the same wrap and filter settings, which
     * needs a current GL context on the calling thread.
     */
    private static void createTex(int[] tex, int texTarget, int wrap, int filter) {
        GLES20.glGenTextures(tex.length, tex, 0);

        for (int tex2 : tex) {
            GLES20.glBindTexture(texTarget, tex2);
            GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_WRAP_S, wrap);
            GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_WRAP_T, wrap);
            GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_MIN_FILTER, filter);
            GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_MAG_FILTER, filter);
        }
    }

    /**
     * The OES texture has to exist before the SurfaceTexture that targets it, and the Surface is
     * built last from that SurfaceTexture. Returns 0 when every step completes.
     */
    @TargetApi(21)
    private int setup() {
        /*
         * create External OES texture for SurfaceTexture
         */
        createTex(mCreateTexture, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_CLAMP_TO_EDGE,
                GLES20.GL_LINEAR);
        mOutputTexture = mCreateTexture[0];
        if (VERBOSE)
            Log.d(TAG, "createExternalOESTex " + mOutputTexture);

        // Frame callbacks go to this thread's looper, so they can arrive while the decoding thread
        // is blocked in awaitNewImage.
        mHandlerThread = new HandlerThread("android decoder surface callback handle thread");
        mHandlerThread.start();
        Handler handlerThread = new Handler(mHandlerThread.getLooper());

        /*
         * create SurfaceTexture for MediaCodec
         */
        mSurfaceTexture = new SurfaceTexture(mOutputTexture);
        mSurfaceTexture.setOnFrameAvailableListener(this, handlerThread);
        checkEglError("new SurfaceTexture");
        // This Surface is the output target passed to the codec's configure in codecOpen.
        mSurface = new Surface(mSurfaceTexture);
        return 0;
    }

    /**
     * Waits up to 33 ms, about one frame at 30 fps, for the frame flag, then latches the frame on
     * the calling thread, which must hold the GL context that owns the texture. A wakeup without
     * the flag, whether a timeout or not, returns MM_EAGAIN after a single wait.
     */
    public int awaitNewImage() {
        final int TIMEOUT_MS = 33;

        synchronized (mFrameSyncObject) {
            while (!mFrameAvailable) {
                try {
                    // Wait for onFrameAvailable() to signal us.  Use a timeout to avoid
                    // stalling if it doesn't arrive.
                    mFrameSyncObject.wait(TIMEOUT_MS);
                    if (!mFrameAvailable) {
                        mFrameAvailable = false;
                        return MM_EAGAIN;
                    }
                } catch (InterruptedException ie) {
                    // Interruption is rethrown unchecked, so the caller gets no status code in
                    // that case.
                    throw new RuntimeException(ie);
                }
            }
            // The flag is cleared before updateTexImage, so a frame arriving during the update
            // raises it again for the next call.
            mFrameAvailable = false;
        }
        checkEglError("before updateTexImage");
        try {
            mSurfaceTexture.updateTexImage();
            // The transform matrix is refreshed with every latched frame and stored in
            // mOutputMatrix for sampling the OES texture.
            mSurfaceTexture.getTransformMatrix(mOutputMatrix);
        } catch (Throwable tr) {
            tr.printStackTrace();
            Log.d(TAG, "AndroidMediaDecoder::updateTexImage---ERROR:" + tr.toString());
            return MM_ERROR;
        }
        return MM_OK;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Log.d(TAG, "new frame available");
        synchronized (mFrameSyncObject) {
            if (mFrameAvailable) {
                Log.d(TAG, "mFrameAvailable already set, frame could be dropped");
            }
            mFrameAvailable = true;
            mFrameSyncObject.notifyAll();
        }
    }

    /*
     ************************************************************************
     * Interface Functions
     ************************************************************************
     */

    @TargetApi(16)
    public int configure(MediaFormat mediaFormat) {
        // Requests below API 21 are refused outright.
        if (Build.VERSION.SDK_INT < 21) {
            return MM_ERROR;
        }

        if (mediaFormat == null)
            return MM_ERROR;

        // With MAX_CODEC_NB at 5, configure passes while up to 5 codecs are open and is refused
        // from 6 on.
        synchronized (mCodecCntLck) {
            if (mCodecCnt > MAX_CODEC_NB) {
                if (VERBOSE)
                    Log.w(TAG, "MediaCodec number:" + mCodecCnt);
                return MM_ERROR;
            }
        }

        mMediaFormat = mediaFormat;
        MediaCodec decoder = null;

        // A format without a MIME type cannot select a decoder.
        String mime = mMediaFormat.getString(MediaFormat.KEY_MIME);
        if (mime == null) {
            return MM_ERROR;
        }

        try {
            // A throwaway decoder is configured without a surface to find out early whether this
            // codec rejects the format.
            decoder = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            return MM_ERROR;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return MM_ERROR;
        }

        /* try to configure codec first, some codecs may fail to configure */
        try {
            decoder.configure(mMediaFormat, null, null, 0);
        } catch (Throwable tr) {
            tr.printStackTrace();
            Log.e(TAG, "AndroidMediaDecoder::tryConfigDecoder---ERROR:" + tr.toString());
            decoder.release();
            return MM_ERROR;
        }

        // The trial decoder is released and a fresh one is created below; that one stays
        // unconfigured until codecOpen configures it with the surface.
        decoder.release();

        try {
            mDecoder = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            return MM_ERROR;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return MM_ERROR;
        }

        mWidth = mMediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        mHeight = mMediaFormat.getInteger(MediaFormat.KEY_HEIGHT);

        // round the video size down to a multiple of 2
        mWidth = (mWidth >> 1) << 1;
        // Worked example: a width of 1921 becomes 1920 and a height of 1081 becomes 1080; even
        // values are unchanged.
        mHeight = (mHeight >> 1) << 1;

        return MM_OK;
    }

    @TargetApi(16)
    public int codecOpen() {
        if (VERBOSE)
            Log.d(TAG, "codecOpen");

        // configure must have succeeded first.
        if (mDecoder == null) {
            return MM_DECODER_NOT_OPENED;
        }

        // setup makes GL calls, so codecOpen must run on a thread with a current GL context.
        if (setup() != 0) {
            return MM_ERROR;
        }

        try {
            // Configuring with mSurface makes decoded frames render into the SurfaceTexture rather
            // than come back in byte buffers.
            mDecoder.configure(mMediaFormat, mSurface, null, 0);
        } catch (Throwable tr) {
            tr.printStackTrace();
            Log.e(TAG, "AndroidMediaDecoder::configure---ERROR:" + tr.toString());
            // After a failure mDecoder is null, so later calls report MM_DECODER_NOT_OPENED until
            // configure runs again; release also frees the texture, surfaces and thread.
            mDecoder.release();
            mDecoder = null;
            release();
            return MM_ERROR;
        }

        // This one BufferInfo is reused by every dequeueOutputBuffer call.
        mBufferInfo = new MediaCodec.BufferInfo();

        try {
            mDecoder.start();
            if (Build.VERSION.SDK_INT < 21) {
                mInputBuffers = mDecoder.getInputBuffers();
                mOutputBuffers = mDecoder.getOutputBuffers();
            }
            mCodecOpened = true;
        } catch (Throwable tr) {
            tr.printStackTrace();
            Log.e(TAG, "AndroidMediaDecoder::codecOpen---ERROR:" + tr.toString());
            mDecoder.release();
            mDecoder = null;
            mCodecOpened = false;
            release();
            return MM_ERROR;
        }

        // The counter rises only after start succeeds, so failed opens are not counted.
        synchronized (mCodecCntLck) {
            mCodecCnt++;
        }
        return MM_OK;
    }

    @TargetApi(16)
    public int codecClose() {
        if (VERBOSE)
            Log.d(TAG, "codecClose");

        if (mDecoder == null)
            return MM_DECODER_NOT_OPENED;

        try {
            // The codec is flushed, then stopped, then released, in that order.
            mDecoder.flush();
            mDecoder.stop();
            mDecoder.release();
            mDecoder = null;
        } catch (Throwable tr) {
            mDecoder.release();
            mDecoder = null;
            release();
            mCodecOpened = false;
            tr.printStackTrace();
            Log.e(TAG, "AndroidMediaDecoder::codecClose----ERROR:" + tr.toString());
            return MM_ERROR;
        } finally {
            synchronized (mCodecCntLck) {
                mCodecCnt--;
                if (mCodecCnt < 0) {
                    mCodecCnt = 0;
                }
            }
        }

        // Frees the GL texture, so it also needs the GL context's thread.
        release();

        mMediaFormat = null;
        mBufferInfo = null;
        mCodecOpened = false;

        if (VERBOSE)
            Log.d(TAG, "AndroidMediaDecoder::codecClose---END");
        return MM_OK;
    }

    /**
     * Each step checks its resource and clears the field afterwards, so a second call finds
     * nothing left to free.
     */
    public void release() {
        if (mHandlerThread != null) {
            // The thread is joined only if quit succeeded, and this waits for it to exit before
            // the surfaces it reports on are released.
            if (mHandlerThread.quit()) {
                try {
                    mHandlerThread.join();
                } catch (InterruptedException e) {
                    Log.e(TAG, "android decoder surface callback handle thread join failed");
                    e.printStackTrace();
                }
            }
            mHandlerThread = null;
        }

        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        // The texture is deleted only if one was created.
        if (mCreateTexture[0] != 0) {
            Log.d(TAG, "glDeleteTextures " + mOutputTexture);
            GLES20.glDeleteTextures(1, mCreateTexture, 0);
            mCreateTexture[0] = 0;
            mOutputTexture = 0;
        }
    }

    @TargetApi(16)
    public int dequeueInputBuffer() {
        if (!mCodecOpened) {
            return MM_DECODER_NOT_OPENED;
        }

        try {
            // Before the first output frame the wait is 100 ms instead of 10 ms.
            if (!mOutputFirstFrame)
                mInputBufferId = mDecoder.dequeueInputBuffer(10 * DEQUEUQ_INPUT_TIMEOUT_US);
            else {
                mInputBufferId = mDecoder.dequeueInputBuffer(DEQUEUQ_INPUT_TIMEOUT_US);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.d(TAG, "AndroidMediaDecoder::dequeueInputBuffer---ERROR:" + e.toString());
            return MM_ERROR;
        }

        // On API 21 and later the buffer is fetched per index; below that, the array cached in
        // codecOpen is used.
        if (mInputBufferId >= 0) {
            if (Build.VERSION.SDK_INT < 21) {
                mInputBuffer = mInputBuffers[mInputBufferId];
            } else {
                mInputBuffer = mDecoder.getInputBuffer(mInputBufferId);
            }

            // Clearing resets the position and limit, so the data is written from the start of the
            // buffer.
            mInputBuffer.clear();
        } else {
            // A negative index, such as a timeout, leaves no buffer held and is reported as
            // MM_EAGAIN.
            Log.d(TAG, "AndroidMediaDecoder dequeueInputBuffer error");
            mInputBuffer = null;
            return MM_EAGAIN;
        }
        return MM_OK;
    }

    @TargetApi(16)
    public int setInputBuffer(ByteBuffer inputBuffer, int offset, int size, long extra,
            int flags) {
        if (!mCodecOpened) {
            return MM_DECODER_NOT_OPENED;
        }

        mInputBuffer.clear();
        // The remaining bytes of inputBuffer are copied. offset and size are stored and
        // passed unchanged to queueInputBuffer, so the codec reads its buffer within those bounds.
        // Calling this without a successful dequeueInputBuffer leaves mInputBuffer null.
        mInputBuffer.put(inputBuffer);

        mInputBufferOffset = offset;
        mInputBufferSize = size;
        // extra is passed to the codec as the presentation time in microseconds.
        mInputBufferTimeUs = extra;
        mInputBufferFlags = flags;
        return MM_OK;
    }

    @TargetApi(16)
    public int queueInputBuffer() {
        if (!mCodecOpened) {
            return MM_DECODER_NOT_OPENED;
        }

        // If no buffer is held, nothing is submitted, but MM_OK is still returned.
        if (mInputBufferId >= 0) {
            try {
                mDecoder.queueInputBuffer(mInputBufferId,
                        mInputBufferOffset,
                        mInputBufferSize,
                        mInputBufferTimeUs,
                        mInputBufferFlags);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.d(TAG, "AndroidMediaDecoder::queueInputBuffer---ERROR:" + e.toString());
                return MM_ERROR;
            }
        }
        // Resetting the index keeps a repeated call from submitting the same buffer twice.
        mInputBufferId = -1;
        return MM_OK;
    }

    @TargetApi(16)
    public int dequeueOutputBuffer() {
        if (!mCodecOpened) {
            return MM_DECODER_NOT_OPENED;
        }

        int ret = MM_OK;

        try {
            // BufferInfo is reused, so clearing its flags keeps an old end-of-stream flag from
            // being read again when the codec returns a status code instead of a buffer.
            mBufferInfo.flags = 0;
            mOutputBufferId = mDecoder.dequeueOutputBuffer(mBufferInfo, DEQUEUQ_OUTPUT_TIMEOUT_US);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.d(TAG, "AndroidMediaDecoder::dequeueOutputBuffer---ERROR:" + e.toString());
            return MM_ERROR;
        }

        // End of stream is checked first. The buffer's index stays held, so releaeOutputBuffer can
        // still return it to the codec.
        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            ret = MM_END_OF_STREAM;
        } else if (mOutputBufferId == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            if (Build.VERSION.SDK_INT < 21) {
                mOutputBuffers = mDecoder.getOutputBuffers();
            }
            mOutputBuffer = null;
            mOutputBufferId = INVALID_VALUE;
            ret = MM_EAGAIN;
        } else if (mOutputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // The new output format replaces mMediaFormat and updates mColorFormat, and the caller
            // is told through MM_DECODER_CHANGED.
            MediaFormat newFormat = mDecoder.getOutputFormat();
            mMediaFormat = newFormat;
            mColorFormat = mMediaFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);

            mOutputBuffer = null;
            mOutputBufferId = INVALID_VALUE;

            ret = MM_DECODER_CHANGED;
        } else if (mOutputBufferId != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (mBufferInfo.size > 0) {
                mOutputBufferOffset = mBufferInfo.offset;
                mOutputBufferSize = mBufferInfo.size;
                mOutputBufferTimeUs = mBufferInfo.presentationTimeUs;
                mOutputBufferFlags = mBufferInfo.flags;

                mOutputFirstFrame = true;
            } else {
                // An empty buffer returns MM_EAGAIN but keeps its index, so the caller must still
                // release it.
                ret = MM_EAGAIN;
            }
        } else {
            mOutputBuffer = null;
            mOutputBufferId = INVALID_VALUE;
            ret = MM_EAGAIN;
        }
        return ret;
    }

    /**
     * With render true, the buffer goes to the surface and the call then waits for the frame,
     * returning awaitNewImage's code; that is MM_EAGAIN if the frame takes longer than 33 ms. With
     * no buffer held, the call does nothing and returns MM_OK.
     */
    public int releaeOutputBuffer(boolean render) {
        int ret = MM_OK;

        if (mOutputBufferId != INVALID_VALUE) {
            try {
                mDecoder.releaseOutputBuffer(mOutputBufferId, render);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.d(TAG, "AndroidMediaDecoder::releaseOutputBuffer---ERROR:" + e.toString());
                return MM_ERROR;
            }
            // The index is cleared before rendering is awaited, so a second call cannot release
            // the same buffer again.
            mOutputBufferId = INVALID_VALUE;

            if (render) {
                ret = awaitNewImage();
            }
        }
        return ret;
    }

    @TargetApi(16)
    public void flushBuffer() {
        // Flushing happens only after output has started. Errors are logged and not reported to
        // the caller.
        if ((mDecoder != null) && (mOutputFirstFrame)) {
            try {
                mDecoder.flush();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.d(TAG, "AndroidMediaDecoder::flushBuffer---ERROR:" + e.toString());
            }
            Log.d(TAG, "flushBuffer");
        }
    }
}
