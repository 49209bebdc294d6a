/*
 * Passes a touch point, view size, rotation degree, scale and a model-view-projection matrix to a
 * native routine and returns the float array that native code computes.
 */
package com.renvozo.mtlab.arkernelinterface.utils;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.res.ANRTrace;

public class ARKernelFacePickUpJNI extends ARKernelInterfaceNativeBasicClass {

    private static native float[] nativeProcessDirectionByTouch(int degree, float screenX, float screenY, int viewWidth, int viewHeight, float scale, float[] modelviewprojectionMatrix);

    /**
     * function：方向处理
     */
    public static float[] processDirectionByTouch(int degree, float screenX, float screenY, int viewWidth, int viewHeight, float scale, float[] modelviewprojectionMatrix) {
        ANRTrace.e(59367);
        // The arguments reach native code unchanged, and the native array is returned as-is with
        // no null or length check.
        float[] results = nativeProcessDirectionByTouch(degree, screenX, screenY, viewWidth, viewHeight, scale, modelviewprojectionMatrix);
        ANRTrace.a(59367);
        return results;
    }
}
