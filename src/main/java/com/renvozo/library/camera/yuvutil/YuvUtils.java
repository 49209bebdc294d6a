package com.renvozo.library.camera.yuvutil;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.getkeepsafe.relinker.ReLinker;

import java.nio.ByteBuffer;

/**
 * Java entry points for the "yuvwrapper" native library, which the static block loads when the
 * class is first used.
 */
public final class YuvUtils {

    private static native void ARGB8888ToGray(ByteBuffer ARGB8888, int ARGB8888Offset, byte[] gray, int grayOffset, int size);

    private static native void ARGB8888ToGray(byte[] ARGB8888, int ARGB8888Offset, byte[] gray, int grayOffset, int size);

    private static native void ARGB8888ToNV12(ByteBuffer ARGB8888, byte[] NV12, int width, int height);

    private static native void ARGB8888ToNV12(byte[] ARGB8888, byte[] NV12, int width, int height);

    private static native void NV21ToRGBARotateScale(ByteBuffer NV21, byte[] temp, int width, int height, int rotation, int dstWidth, int dstHeight, boolean isFront, boolean flipRB, ByteBuffer RGBA);

    private static native void NV21ToRGBARotateScale(byte[] NV21, byte[] temp, int width, int height, int rotation, int dstWidth, int dstHeight, boolean isFront, boolean flipRB, byte[] RGBA);

    private static native void RGBA8888ToGray(ByteBuffer RGBA8888, int RGBA8888Offset, ByteBuffer gray, int grayOffset, int size);

    private static native void RGBA8888ToGray(byte[] RGBA8888, int RGBA8888Offset, byte[] gray, int grayOffset, int size);

    private static native void RGBA8888ToGray(byte[] RGBA8888, int RGBA8888Offset, ByteBuffer gray, int grayOffset, int size);

    private static native void RGBA8888ToGray(ByteBuffer RGBA8888, int RGBA8888Offset, byte[] gray, int grayOffset, int size);

    /**
     * l, t, r and b are passed straight to native code with no range check here.
     */
    private static native void yuvNv21CropNative(byte[] src, int srcWidth, int srcHeight, byte[] dst, int l, int t, int r, int b);

    static {
        // Every native method needs the library loaded first, so loading happens at class init,
        // before any call can reach a native method.
        loadNativeLibrary();
    }

    /**
     * @param ARGBBuffer  ARGB8888 像素
     * @param ARGBOffset  ARGB8888 偏移
     * @param NV12Yuv     灰度输出
     * @param NV12Offset  灰度写入偏移
     * @param imageLength 需要写入图像的长度
     */
    public static void argbToGray(@NonNull ByteBuffer ARGBBuffer, int ARGBOffset, @NonNull byte[] NV12Yuv, int NV12Offset, int imageLength) {
        // Native code can only take a ByteBuffer directly when it is direct; a heap buffer goes
        // through its backing array instead.
        if(ARGBBuffer.isDirect()) {
            ARGB8888ToGray(ARGBBuffer, ARGBOffset, NV12Yuv, NV12Offset, imageLength);
        } else {
            // array() throws for a read-only heap buffer, and it ignores arrayOffset, so
            // ARGBOffset must already count from the start of the backing array.
            argbToGray(ARGBBuffer.array(), ARGBOffset, NV12Yuv, NV12Offset, imageLength);
        }
    }

    /**
     * @param rgbea       ARGB8888 像素
     * @param rgbeaOffset ARGB8888 偏移
     * @param gray        灰度输出
     * @param grayOffset  GRAY 写入偏移
     * @param imageLength 需要写入图像的长度
     */
    public static void argbToGray(@NonNull byte[] rgbea, int rgbeaOffset, @NonNull byte[] gray, int grayOffset, int imageLength) {
        ARGB8888ToGray(rgbea, rgbeaOffset, gray, grayOffset, imageLength);
    }

    public static void argbToNv12(@NonNull ByteBuffer ARGB8888, @NonNull byte[] NV12IS, int imageWidth, int imageHeight) {
        if(ARGB8888.isDirect()) {
            ARGB8888ToNV12(ARGB8888, NV12IS, imageWidth, imageHeight);
        } else {
            argbToNv12(ARGB8888.array(), NV12IS, imageWidth, imageHeight);
        }
    }

    public static void argbToNv12(@NonNull byte[] ARGB8888, @NonNull byte[] NV12IS, int imageWidth, int imageHeight) {
        ARGB8888ToNV12(ARGB8888, NV12IS, imageWidth, imageHeight);
    }

    /**
     * Set only after a load returns without throwing, so a failed load is tried again on the next
     * call.
     */
    private static volatile boolean loaded;

    public static void loadNativeLibrary() {
        if(!loaded) {
            synchronized(YuvUtils.class) {
                if(!loaded) {
                    // 有 Context 时通过 ReLinker 加载
                    Context context = ContextHolder.getContext();
                    // Without a Context, ReLinker cannot be used, so this falls back to the plain
                    // system loader. ContextHolder.setContext must be called before this class is
                    // first touched if ReLinker loading is wanted.
                    if(context == null) {
                        Log.d("YuvUtils", "System.loadLibrary");
                        System.loadLibrary("yuvwrapper");
                    } else {
                        Log.d("YuvUtils", "ReLinker.loadLibrary");
                        ReLinker.loadLibrary(context, "yuvwrapper");
                    }
                    loaded = true;
                }
            }
        }
    }

    /**
     * @param frame       input nv21 data
     * @param temp        temp buffer
     * @param width       original width
     * @param height      original height
     * @param rotation    rotation
     * @param dstWidth    output image width
     * @param dstHeight   output image height
     * @param isFront     front camera
     * @param imageData   output rgba data
     */
    public static void nv21ToRgbaRotateScale(@NonNull ByteBuffer frame, @NonNull byte[] temp, int width, int height, int rotation, int dstWidth, int dstHeight, boolean isFront, boolean isRgbFormat, ByteBuffer imageData) {
        // Only the input buffer is checked for being direct. When it is, imageData is passed as
        // given. When it is not, imageData.array() is used, so imageData must then be
        // array-backed.
        if(frame.isDirect()) {
            NV21ToRGBARotateScale(frame, temp, width, height, rotation, dstWidth, dstHeight, isFront, isRgbFormat, imageData);
        } else {
            nv21ToRgbaRotateScale(frame.array(), temp, width, height, rotation, dstWidth, dstHeight, isFront, isRgbFormat, imageData.array());
        }
    }

    public static void nv21ToRgbaRotateScale(@NonNull byte[] frame, @NonNull byte[] temp, int width, int height, int rotation, int dstWidth, int dstHeight, boolean isFront, boolean isRgbFormat, byte[] imageData) {
        NV21ToRGBARotateScale(frame, temp, width, height, rotation, dstWidth, dstHeight, isFront, isRgbFormat, imageData);
    }

    /**
     * 将 RGBA8888 数据转成 GRAY。
     *
     * @param RGBAValue 需要转换的值
     * @param RGBAShift RGBA 像素的偏移读取位置
     * @param grayBuf   存放转换后的灰度值
     * @param GrayShift 灰度值存放的偏移位置
     * @param length    需要转换的 RGBA8888 的长度
     */
    public static void rgba8888ToGray(@NonNull ByteBuffer RGBAValue, int RGBAShift, @NonNull ByteBuffer grayBuf, int GrayShift, int length) {
        // Each of the two buffers is checked on its own, giving four native overloads, so a direct
        // buffer is never turned into an array.
        if(RGBAValue.isDirect()) {
            if(grayBuf.isDirect()) {
                RGBA8888ToGray(RGBAValue, RGBAShift, grayBuf, GrayShift, length);
            } else {
                RGBA8888ToGray(RGBAValue, RGBAShift, grayBuf.array(), GrayShift, length);
            }
        } else {
            if(grayBuf.isDirect()) {
                RGBA8888ToGray(RGBAValue.array(), RGBAShift, grayBuf, GrayShift, length);
            } else {
                RGBA8888ToGray(RGBAValue.array(), RGBAShift, grayBuf.array(), GrayShift, length);
            }
        }
    }

    /**
     * @param RGBAValue   RGBA 数据
     * @param RGBAShift   RGBA 像素的偏移读取位置
     * @param grayBuf     存放转换后的灰度值
     * @param GrayShift   灰度值存放的偏移位置
     * @param imageLength 需要转换的 RGBA8888 的长度
     */
    public static void rgba8888ToGray(@NonNull ByteBuffer RGBAValue, int RGBAShift, @NonNull byte[] grayBuf, int GrayShift, int imageLength) {
        if (RGBAValue.isDirect()) {
            RGBA8888ToGray(RGBAValue, RGBAShift, grayBuf, GrayShift, imageLength);
        } else {
            rgba8888ToGray(RGBAValue.array(), RGBAShift, grayBuf, GrayShift, imageLength);
        }
    }

    /**
     * @param RGBAValue   RGBA 数据
     * @param RGBAShift   RGBA 像素的偏移读取位置
     * @param grayBuf     存放转换后的灰度值
     * @param GrayShift   灰度值存放的偏移位置
     * @param imageLength 需要转换的 RGBA8888 的长度
     */
    public static void rgba8888ToGray(@NonNull byte[] RGBAValue, int RGBAShift, @NonNull byte[] grayBuf, int GrayShift, int imageLength) {
        RGBA8888ToGray(RGBAValue, RGBAShift, grayBuf, GrayShift, imageLength);
    }

    /**
     * No bounds check is made here; the crop rectangle l, t, r, b and the size of dst must already
     * match srcWidth by srcHeight.
     */
    public static void cropNv21(byte[] src, int srcWidth, int srcHeight, byte[] dst, int l, int t, int r, int b) {
        yuvNv21CropNative(src, srcWidth, srcHeight, dst, l, t, r, b);
    }
}
