/*
 * Saves images and face data to files and reads them back through native code. It does this in
 * three matching pairs: NativeBitmap, Android Bitmap and FaceData. Each public method wraps one
 * native call between ANRTrace.e and ANRTrace.a calls that carry the same number. The writers also
 * time that call and log the elapsed milliseconds. Native objects cross over as the long handle
 * from nativeInstance(). Reads either fill an object the caller passes in and return a boolean,
 * or, in the one-argument forms, build a fresh object and return it.
 */
package com.renvozo.core.util;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

/**
 * 工具类：实现将图像、ImageEffect、FaceData 序列化和反序列化到文件
 */
@Keep()
public class CacheUtil {
    private static native boolean nativeImage2Cache(long bitmapHandle,
                                                    final String outPutPath);

    private static native boolean nativeCache2Image(final String path,
                                                    long bitmapHandle);

    private static native boolean nativeFaceData2Cache(long faceDataHandle,
                                                       final String path);

    private static native boolean nativeCache2FaceData(final String path,
                                                       long faceDataHandle);

    /**
     * The misspelt Btimap is part of the JNI method name, so renaming it on the Java side alone
     * would break the link to the native function.
     */
    private static native boolean nativeAndroidBtimap2Cache(final Bitmap bitmap,
                                                            final String outPutPath);

    private static native Bitmap nativeCache2AndroidBtimap(final String path);

    /**
     * 将nativebitmap 保存到文件
     *
     * @param bitmap
     * @param outPutPath
     * @return true成功 false失败
     */
    public static boolean image2cache(NativeBitmap bitmap, final String outPutPath) {
        ANRTrace.e(53148);
        long beginTime = System.currentTimeMillis();
        boolean result = false;
        if (bitmap != null) {
            // The timing covers only the native write; a write taking 42 ms logs "(w*h) use42 ms",
            // with no space after use.
            result = nativeImage2Cache(bitmap.nativeInstance(), outPutPath);
            long endTime = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore image2cache(" + bitmap.getWidth() + "*" + bitmap.getHeight()
                    + ") use" + (endTime - beginTime) + " ms");
        } else {
            // A null bitmap is logged and gives false, and outPutPath is never touched.
            NDebug.e(NDebug.TAG, "ERROR:effectcore image2cache image is null");
        }
        ANRTrace.a(53148);
        return result;
    }

    /**
     * 将android bitmap 保存到文件
     *
     * @param bitmap
     * @param outPutPath
     * @return true成功 false失败
     */
    public static boolean androidBitmap2Cache(Bitmap bitmap, final String outPutPath) {
        ANRTrace.e(53146);
        long beginTime = System.currentTimeMillis();
        boolean result = false;
        if (bitmap != null) {
            // Unlike image2cache, the Android Bitmap object itself goes to native code, not a
            // handle.
            result = nativeAndroidBtimap2Cache(bitmap, outPutPath);
            long endTime = System.currentTimeMillis();
            // This log line reuses the image2cache label, so the two writers look alike in the
            // log.
            NDebug.i(NDebug.TAG, "effectcore "
                    + "image2cache(" + bitmap.getWidth() + "*" + bitmap.getHeight()
                    + ") use" + (endTime - beginTime) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:effectcore image2cache image is null");
        }
        ANRTrace.a(53146);
        return result;
    }

    /**
     * 从文件读取出android bitmap
     *
     * @param inputPath 输入文件dt路径
     * @return 结果bitmap
     */
    public static Bitmap cache2AndroidBitmap(final String inputPath) {
        ANRTrace.e(53147);
        // There is no null check and no logging here; whatever the native call returns is handed
        // back unchanged.
        Bitmap bitmap = nativeCache2AndroidBtimap(inputPath);
        ANRTrace.a(53147);
        return bitmap;
    }

    /**
     * 从文件读取出nativebitmap
     *
     * @param inputPath 输入文件dt路径
     * @param bitmap    nativebitmap 结果bitmap
     * @return true 成功；false 失败
     */
    public static boolean cache2image(final String inputPath, NativeBitmap bitmap) {
        ANRTrace.e(53149);
        boolean result = false;
        // A null target gives false without any native call.
        if (bitmap != null) {
            result = nativeCache2Image(inputPath, bitmap.nativeInstance());
            // invalidate runs after the native read whether it succeeded or failed.
            bitmap.invalidate();
        }
        ANRTrace.a(53149);
        return result;
    }

    /**
     * 从文件读取出nativebitmap
     *
     * @param inputPath 输入文件dt路径
     * @return nativebitmap 结果bitmap
     */
    public static NativeBitmap cache2image(final String inputPath) {
        ANRTrace.e(53150);
        NativeBitmap bitmap = NativeBitmap.createBitmap();
        // The boolean from the two-argument overload is dropped, so a new bitmap is returned even
        // when the file could not be read, and the caller cannot tell failure from the return
        // value.
        cache2image(inputPath, bitmap);
        ANRTrace.a(53150);
        return bitmap;
    }

    /**
     * 将faceDdata 保存到文件
     *
     * @param faceData
     * @param outPutPath
     * @return true成功 false失败
     */
    public static boolean faceData2Cache(FaceData faceData, final String outPutPath) {
        ANRTrace.e(53151);
        long beginTime = System.currentTimeMillis();
        boolean result = false;
        if (faceData != null) {
            // FaceData goes to native code as its handle; the log gives only the time, since
            // FaceData has no size to print.
            result = nativeFaceData2Cache(faceData.nativeInstance(), outPutPath);
            long endTime = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore faceData2Cache"
                    + " use" + (endTime - beginTime) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:faceData2Cache face data is null");
        }
        ANRTrace.a(53151);
        return result;
    }

    /**
     * 从文件读取出FaceDdata
     *
     * @param inputPath 输入文件dt路径
     * @param faceData  FaceData 结果
     * @return true 成功；false 失败
     */
    public static boolean cache2FaceData(final String inputPath, FaceData faceData) {
        ANRTrace.e(53152);
        // faceData is dereferenced without a check, so it must be non-null; unlike the writer,
        // this reader logs nothing.
        boolean result = nativeCache2FaceData(inputPath, faceData.nativeInstance());
        ANRTrace.a(53152);
        return result;
    }

    /**
     * 从文件读取出FaceData
     *
     * @param inputPath 输入文件dt路径
     * @return FaceData
     */
    public static FaceData cache2FaceData(final String inputPath) {
        ANRTrace.e(53153);
        FaceData faceData = new FaceData();
        // As in cache2image(String), the native result is ignored and the new FaceData is returned
        // either way.
        nativeCache2FaceData(inputPath, faceData.nativeInstance());
        ANRTrace.a(53153);
        return faceData;
    }
}
