/*
 * Computes the average brightness of a rectangular region of an RGBA byte image. It passes the
 * pixels, width, height, row step and the region's four edges to native code. The static block
 * loads the C++ runtime libraries and beautyplusJNI before first use. It prints load failures
 * instead of throwing, so a missing library only surfaces later, when the native method is called.
 */
package com.renvozo.mtlab.beautyplus.utils;

import android.graphics.RectF;
import android.util.Log;

import com.res.ANRTrace;

public class FaceDetectUtil {

    // 调用Native接口
    private static native int nativeCalculateAvgBrightness(byte[] rgba, int img_width, int img_height,
                                                           int img_step, float left, float top, float right, float bottom);

    static {
        ANRTrace.e(62344);
        try {
            System.loadLibrary("gnustl_shared");
        } catch (Throwable e) {
            Log.e("MeituFleckCleaner", "gnustl_shared load fail");
            e.printStackTrace();
        }

        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable e) {
            Log.e("MeituFleckCleaner", "c++_shared load fail");
            e.printStackTrace();
        }

        try {
            System.loadLibrary("beautyplusJNI");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ANRTrace.a(62344);
    }

    /**
     * 计算RGBA图像指定区域的平均亮度
     *
     * @param rgba   RGBA图像地址
     * @param width  图像宽度
     * @param height 图像高度
     * @param step   图像跨度
     * @param roi    区域指定，RectF，其中left表示左边界，top表示上边界，right表示右边界，
     *               bottom表示下边界，roi为null时返回 -1
     * @return int, 区域的平均亮度, 异常情况返回 -1
     */
    public static int calculateAvgBrightness(byte[] rgba, int width, int height, int step, RectF roi) {
        ANRTrace.e(62343);
        // Null or empty pixel data and a null region return -1 without any native call. Width,
        // height, step and the region bounds are passed through unchecked.
        if (rgba == null || rgba.length == 0 ) {
            ANRTrace.a(62343);
            return -1;
        }

        if (roi == null) {
            ANRTrace.a(62343);
            return -1;
        }
        // The RectF edges go to native code as floats in the order left, top, right, bottom.
        int nativeCalculateAvgBrightness = nativeCalculateAvgBrightness(rgba, width, height, step, roi.left, roi.top, roi.right, roi.bottom);
        ANRTrace.a(62343);
        return nativeCalculateAvgBrightness;
    }

}
