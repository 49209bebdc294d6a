/*
 * Java side of a native segment muxer. Loading the class loads the native libraries, then calls
 * native_init once. Each constructor calls native_setup(0), and mNativeContext, kept by name
 * through @Keep, holds the native state. initMuxer, writePacket and close are implemented
 * natively, and release frees the native side.
 */
package com.renvozo.media.encoder;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

import com.res.ANRTrace;

import java.nio.ByteBuffer;

public final class SegmentMuxer {

    private static final String TAG;

    static {
        ANRTrace.e(58274);
        TAG = SegmentMuxer.class.getSimpleName();
        try {
            System.loadLibrary("ffmpeg");
            System.loadLibrary("aicodec");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "System.loadLibrary aicodec failed");
            e.printStackTrace();
        }

        // arm64 prefers c++_shared, falling back to gnustl_shared.
        if ("arm64-v8a".equals(Build.CPU_ABI)) {
            try {
                System.loadLibrary("c++_shared");
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                System.loadLibrary("gnustl_shared");
            }
        } else {
            System.loadLibrary("gnustl_shared");
        }
        // Runs only after the runtime library loads above have succeeded.
        native_init();
        ANRTrace.a(58274);
    }

    @Keep
    private long mNativeContext;
    protected boolean finalized = false; //是否已经释放
    private SegmentMuxerConfig[] configs = null;

    public SegmentMuxer() {
        native_setup(0);
    }

    private static native void native_init();

    private native void native_setup(long i);

    private native void native_finalize();

    /**
     * 释放资源
     */
    public void release() {
        ANRTrace.e(58273);
        // The finalized flag lets native_finalize run at most once, even when release is called
        // repeatedly. mNativeContext is still zeroed on every call.
        if (!finalized) {
            native_finalize();
            finalized = true;
        }
        mNativeContext = 0;
        ANRTrace.a(58273);
    }

    /**
     * 初始化Muxer
     */
    public native int initMuxer(final SegmentMuxerConfig[] config, int flags);

    /**
     * 写数据包
     */
    public native int writePacket(ByteBuffer buffer, int streamIndex, long pts, long packetTimeUs, long position, int size, int flag);

    public native void close();

    public static native int getNativeVideoCodecID(int type);

    /**
     * Flag values are plain ints from 0 to 5.
     */
    public static class Flags {
        public static final int FLAG_0 = 0;
        public static final int FLAG_1 = 1;
        public static final int FLAG_2 = 2;
        public static final int FLAG_3 = 3;
        public static final int FLAG_4 = 4;
        public static final int FLAG_5 = 5;

    }
}
