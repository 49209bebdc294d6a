/*
 * Static wrappers for frame rendering in native code. Each method returns false with an error log
 * when the image or the material string is null. Otherwise it times the native call with
 * System.currentTimeMillis, logs the image size and elapsed milliseconds, and returns the native
 * result. The material string goes to native code unchanged.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * @Package:com.renvozo.core.processor
 * @Description: 画框模块调用
 */
public class MteImageFrameProcessor extends NativeBaseClass {

    /**
     * 函数接口功能： 渲染画框
     *
     * @param image    源图
     * @param material 画框资源
     * @param alpha    画框透明度
     * @return boolean, true: 渲染画框成功;false渲染失败
     */
    public static boolean drawColorFrame(NativeBitmap image, String material, int alpha) {
        if (null == image || null == material) {
            NDebug.e(NDebug.TAG, "ERROR: image or material == null");
            return false;
        }

        long t1 = System.currentTimeMillis();
        // The image goes as a handle; only this call is timed, so the logging that follows does
        // not count toward the reported milliseconds.
        boolean bRet = nativeDrawColorFrame(image.nativeInstance(), material, alpha);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore drawColorFrame(" + image.getWidth() + "*" + image.getHeight() + ") use" + (t2 - t1) + " ms");
        return bRet;
    }

    /**
     * Same checks and logging as the NativeBitmap overload, but the Bitmap object goes straight to
     * a separate native method, nativeDrawColorFrameBitmap.
     */
    public static boolean drawColorFrame(Bitmap image, String material, int alpha) {
        if (null == image || null == material) {
            NDebug.e(NDebug.TAG, "ERROR: bitmap or material == null");
            return false;
        }

        long t1 = System.currentTimeMillis();
        boolean bRet = nativeDrawColorFrameBitmap(image, material, alpha);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore drawColorFrame(" + image.getWidth() + "*" + image.getHeight() + ") use" + (t2 - t1) + " ms");
        return bRet;
    }

    /**
     * 函数接口功能：边框滤镜渲染
     *
     * @return boolean, true: 滤镜渲染成功;false失败
     */
    public static boolean drawSimpleFrame(NativeBitmap image, String material, int nRows, int nCols) {
        if (null == image || null == material) {
            NDebug.e(NDebug.TAG, "ERROR: image or material == null");
            return false;
        }

        long t1 = System.currentTimeMillis();
        // nRows and nCols go to native code without range checks; only the image and the material
        // are validated.
        boolean bRet = nativeDrawSimpleFrame(image.nativeInstance(), material, nRows, nCols);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore drawSimpleFrame(" + image.getWidth() + "*" + image.getHeight() + ") use" + (t2 - t1) + " ms");
        return bRet;
    }

    /**
     * The frame entry points with a long parameter take the handle from
     * NativeBitmap.nativeInstance(); the Bitmap variant takes the object itself.
     */
    private static native boolean nativeDrawSimpleFrame(long image, String material, int nRows, int nCols);

    private static native boolean nativeDrawColorFrame(long image, String material, int alpha);

    private static native boolean nativeDrawColorFrameBitmap(Bitmap image, String material, int alpha);
}
