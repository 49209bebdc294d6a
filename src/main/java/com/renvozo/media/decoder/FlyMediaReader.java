/*
 * Wraps a native media reader behind a Java API: the static initializer loads the native
 * libraries, and every instance method passes the opaque handle in nativeContext to a matching
 * native method. open must run first, because nativeContext starts at 0 and only open replaces it
 * with the handle that native_open returns. The duration getters turn native values into seconds.
 * The display-size getters combine rotation with the raw frame size. start, pause, resume, stop
 * and close forward lifecycle calls on the same handle, and each public method wraps its work in a
 * matching ANRTrace.e/ANRTrace.a pair.
 */
package com.renvozo.media.decoder;

import android.media.ImageReader;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.res.ANRTrace;

public class FlyMediaReader {
    /**
     * Assigned inside the static block, before the library loads that may log with it.
     */
    private static final String TAG;

    static {
        ANRTrace.e(58293);
        TAG = FlyMediaReader.class.getSimpleName();
        // ffmpeg and aicodec load in one try, so a failure loading ffmpeg skips aicodec as well.
        // The error is logged and swallowed, so class initialization still continues.
        try {
            System.loadLibrary("ffmpeg");
            System.loadLibrary("aicodec");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "System.loadLibrary aicodec failed");
            e.printStackTrace();
        }

        // arm64 prefers c++_shared, falling back to gnustl_shared.
        if ("arm64-v8a".equals(Build.CPU_ABI)) {
            // Unlike the block above, a failure of the gnustl_shared load, whether here as the
            // fallback or in the else branch, is not caught, so it propagates out of the static
            // initializer.
            try {
                System.loadLibrary("c++_shared");
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                System.loadLibrary("gnustl_shared");
            }
        } else {
            System.loadLibrary("gnustl_shared");
        }
        ANRTrace.a(58293);
    }

    /**
     * Forwards every image-available event to native code. It passes the pointer captured at
     * construction and ignores the ImageReader argument.
     */
    @Keep
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static class ImageReaderCallBack implements ImageReader.OnImageAvailableListener {
        /**
         * Native pointer handed back unchanged on each callback. It is set once in the
         * constructor.
         */
        private long mNativeCBContext;

        public ImageReaderCallBack(long bufferPtr) {
            mNativeCBContext = bufferPtr;
        }

        private native void native_ImageReaderCB(long bufferPtr);

        public void onImageAvailable(ImageReader reader) {
            ANRTrace.e(58294);
            native_ImageReaderCB(mNativeCBContext);
            ANRTrace.a(58294);
        }
    }
    public static final int PERCENT_MAX = 100;

    /**
     * Zero means no reader is open. open both reads and replaces this value.
     */
    private long nativeContext = 0;

    public void close() {
        ANRTrace.e(58280);
        native_close(nativeContext);
        ANRTrace.a(58280);
    }

    /**
     * @return 输入视频文件的音频时长。单位为秒
     */
    public float getAudioDuration() {
        ANRTrace.e(58284);
        // The native value is in millionths of a second, so 2,500,000 becomes 2.5 seconds.
        // getDuration and getVideoDuration use the same divisor.
        float duration = native_getAudioDuration(nativeContext) / (1000.0f * 1000.0f);
        ANRTrace.a(58284);
        return duration;
    }

    /**
     * @return 输入视频文件的总时长。单位为秒
     */
    public float getDuration() {
        ANRTrace.e(58282);
        float duration = native_getDuration(nativeContext) / (1000.0f * 1000.0f);
        ANRTrace.a(58282);
        return duration;
    }

    public float getFps() {
        ANRTrace.e(58281);
        float fps = native_getFps(nativeContext);
        ANRTrace.a(58281);
        return fps;
    }

    /**
     * @return 输入视频文件时长。单位为秒
     */
    public float getVideoDuration() {
        ANRTrace.e(58283);
        float duration = native_getVideoDuration(nativeContext) / (1000.0f * 1000.0f);
        ANRTrace.a(58283);
        return duration;
    }

    public int getVideoHeight() {
        ANRTrace.e(58289);
        // The native long is narrowed to int, so only its low 32 bits survive.
        int height = (int) native_getVideoHeight(nativeContext);
        ANRTrace.a(58289);
        return height;
    }

    public int getVideoWidth() {
        ANRTrace.e(58288);
        int width = (int) native_getVideoWidth(nativeContext);
        ANRTrace.a(58288);
        return width;
    }

    /**
     * @return 视频旋转角度
     */
    public int getRotation()
    {
        ANRTrace.e(58285);
        int rotation = (int)native_getRotation(nativeContext);
        ANRTrace.a(58285);
        return rotation;
    }

    /**
     * The stored frame is swapped only for a rotation of exactly 90 or 270. A 1920x1080 stream
     * with rotation 90 reports a display width of 1080, and any other value, such as 180 or -90,
     * keeps 1920.
     */
    public int getDisplayWidth()
    {
        ANRTrace.e(58286);
        int dr = getRotation();
        int width;
        if( 90 == dr || 270 == dr)
            width = getVideoHeight();
        else
            width = getVideoWidth();
        ANRTrace.a(58286);
        return width;
    }

    /**
     * Mirrors getDisplayWidth, so the 1920x1080 stream rotated 270 reports 1920. The int dimension
     * is widened to long.
     */
    public long getDisplayHeight()
    {
        ANRTrace.e(58287);
        int dr = getRotation();
        long height;
        if( 90 == dr || 270 == dr)
            height = getVideoWidth();
        else
            height = getVideoHeight();
        ANRTrace.a(58287);
        return height;
    }

    /**
     * The current handle is passed in together with the path, and the returned value overwrites
     * it. A zero return therefore leaves nativeContext at 0 and reports failure.
     */
    public boolean open(String path) {
        ANRTrace.e(58275);
        nativeContext = native_open(nativeContext, path);
        boolean opened = nativeContext != 0;
        ANRTrace.a(58275);
        return opened;
    }

    public boolean registerEGLContext() {
        ANRTrace.e(58292);
        boolean registered = native_registerEGLContext(nativeContext);
        ANRTrace.a(58292);
        return registered;
    }

    public long getVideoBuffer() {
        ANRTrace.e(58290);
        long buffer = native_getVideoBuffer(nativeContext);
        ANRTrace.a(58290);
        return buffer;
    }

    /**
     * Java cannot return several values, so the native side fills the caller's arrays. outLength,
     * timeUs and eof may each be null, and the returned long comes straight from native code.
     */
    public long getVideoFrame(byte[] data, int[] length, int audioBufferSize, @Nullable int[] outLength, @Nullable long[] timeUs, @Nullable boolean[] eof) {
        ANRTrace.e(58291);
        long frame = native_getVideoFrame(nativeContext, data, length, audioBufferSize, outLength, timeUs, eof);
        ANRTrace.a(58291);
        return frame;
    }

    public boolean start() {
        ANRTrace.e(58276);
        boolean started = native_start(nativeContext);
        ANRTrace.a(58276);
        return started;
    }

    public void pause() {
        ANRTrace.e(58277);
        native_pause(nativeContext);
        ANRTrace.a(58277);
    }

    public void resume() {
        ANRTrace.e(58278);
        native_resume(nativeContext);
        ANRTrace.a(58278);
    }

    public void stop() {
        ANRTrace.e(58279);
        native_stop(nativeContext);
        ANRTrace.a(58279);
    }

    /**
     * Integer state codes run from -1 (invalid) through 5 (end of stream), and 6 to 8 are
     * reserved.
     */
    public static final int STATE_INVALID = -1;

    public static final int STATE_CREATED = 0;

    public static final int STATE_OPENED = 1;

    public static final int STATE_STARTED = 2;

    public static final int STATE_PAUSED = 3;

    public static final int STATE_STOPPED = 4;

    public static final int STATE_EOF = 5;

    public static final int STATE_RESERVED_6 = 6;

    public static final int STATE_RESERVED_7 = 7;

    public static final int STATE_RESERVED_8 = 8;

    /**
     * The path from open arrives here as cmd.
     */
    private native long native_open(long nativeContext, String cmd);

    private native boolean native_start(long nativeContext);

    private native void native_pause(long nativeContext);

    private native void native_resume(long nattiveContext);

    private native void native_stop(long nativeContext);

    private native void native_close(long nativeContext);

    private native boolean native_registerEGLContext(long nativeContext);

    private native long native_getVideoBuffer(long nativeContext);

    private native long native_getVideoFrame(long nativeContext, byte[] data, int[] length, int audioBufferSize, @Nullable int[] outLength, @Nullable long[] timeUs, @Nullable boolean[] eof);

    private native float native_getDuration(long context);

    private native float native_getAudioDuration(long context);

    private native float native_getFps(long context);

    private native float native_getVideoDuration(long context);

    private native long native_getVideoWidth(long context);

    private native long native_getVideoHeight(long context);

    private native long native_getRotation(long context);
}
