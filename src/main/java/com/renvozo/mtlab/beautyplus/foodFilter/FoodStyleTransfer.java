/*
 * Wraps a native bitmap effect. initialize creates a native resource instance from a resource
 * folder, then a native effect object from that resource handle. runEffect applies the effect to a
 * bitmap through that object, applyLut applies food.png from the same folder as a lookup table,
 * and release frees both handles. The two handles and the folder path are instance state shared by
 * these calls, so initialize must run first and release last. When a native call fails with
 * UnsatisfiedLinkError, the libraries are reloaded and the call is tried once more.
 */
package com.renvozo.mtlab.beautyplus.foodFilter;

import android.graphics.Bitmap;
import android.util.Log;

import com.renvozo.core.processor.FilterProcessor;
import com.res.ANRTrace;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

import java.io.File;

public class FoodStyleTransfer {
    private static final String LOG_TAG = FoodStyleTransfer.class.getSimpleName();
    static {
        ANRTrace.e(62472);
        loadLibraries();
        ANRTrace.a(62472);
    }

    // resource folder, also used to locate the LUT
    private String resourcePath;
    // native food object
    private long foodObjHandle = 0L;
    // native resource instance
    private long resourceHandle = 0L;

    /**
     * 加载所需的so库
     */
    private static void loadLibraries() {
        ANRTrace.e(62467);
        try {
            // Each C++ runtime load has its own try, so a failure on the first does not stop the
            // second.
            NativeLibLoader.loadLibrary("gnustl_shared");
        } catch (Throwable e) {
            Log.e(LOG_TAG, "load gnustl_shared fail");
        }

        try {
            NativeLibLoader.loadLibrary("c++_shared");
        } catch (Throwable e) {
            Log.e(LOG_TAG, "load c++_shared fail");
        }

        try {
            // These two loads share one try, so if the first throws, the second is not attempted.
            NativeLibLoader.loadLibrary("yuv");
            NativeLibLoader.loadLibrary("beautyplusJNI");
        } catch (Throwable e) {
            Log.e(LOG_TAG, "load yuv beautyplusJNI fail");
        }
        ANRTrace.a(62467);
    }

    /**
     * Initialize the object
     */
    public void initialize(String resPath) {
        ANRTrace.e(62468);
        resourcePath = resPath;
        try {
            resourceHandle = CreateResourceInstance(resPath);
        } catch (UnsatisfiedLinkError e) {
            Log.e(LOG_TAG, "CreateResourceInstance fail, try again");
            loadLibraries();
            // The retry sits outside the try, so a second UnsatisfiedLinkError propagates to the
            // caller.
            resourceHandle = CreateResourceInstance(resPath);
        }

        try {
            // This step needs resourceHandle from the step above, so the two creations must stay
            // in this order.
            foodObjHandle = CreateFoodObj(resourceHandle);
        } catch (UnsatisfiedLinkError e) {
            Log.e(LOG_TAG, "CreateFoodObj fail, try again");
            loadLibraries();
            foodObjHandle = CreateFoodObj(resourceHandle);
        }
        ANRTrace.a(62468);
    }

    public void runEffect(Bitmap bmp, int oriMode) {
        ANRTrace.e(62469);
        try {
            // foodObjHandle is 0 until initialize runs and is 0 again after release.
            RunEffect(foodObjHandle, bmp, oriMode);
        } catch (UnsatisfiedLinkError e) {
            Log.e(LOG_TAG, "RunEffect fail, try again");
            loadLibraries();
            RunEffect(foodObjHandle, bmp, oriMode);
        }
        ANRTrace.a(62469);
    }

    public void applyLut(Bitmap bmp) {
        ANRTrace.e(62470);
        // resourcePath is set only by initialize. The table file is fixed to food.png in that
        // folder and is passed with a fixed 1.0F as the last argument.
        String lutPath = resourcePath + "/food.png";
        File lut = new File(lutPath);
        // apply the LUT from the resource folder
        FilterProcessor.renderLutProc(bmp, lutPath, 1.0F);
        ANRTrace.a(62470);
    }

    /**
     * release basic objects
     */
    public void release() {
        ANRTrace.e(62471);
        try {
            Release(foodObjHandle, resourceHandle);
        } catch (UnsatisfiedLinkError e) {
            Log.e(LOG_TAG, "Release fail, try again");
            loadLibraries();
            Release(foodObjHandle, resourceHandle);
        }
        // The handles are zeroed after the native release, so later calls pass 0 instead of the
        // released values.
        foodObjHandle = 0L;
        resourceHandle = 0L;
        ANRTrace.a(62471);
    }

    /**
     *
     * @param resPath   the path to the resource folder
     * @return pointer handles that point to the object in the Native layers
     */
    private native long CreateResourceInstance(String resPath);

    /**
     *
     * @param inputBmp 输入图片
     * @param oriMode 原图调整模式
     */
    private native void RunEffect(long foodHandle, Bitmap inputBmp, int oriMode);

    /**
     * @param resourcePtr handle of the native resource instance
     * @return handle of the native food object
     */
    private native long CreateFoodObj(long resourcePtr);

    private native void Release(long foodHandle, long resourceHandle);
}
