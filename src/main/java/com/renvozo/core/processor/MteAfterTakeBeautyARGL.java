/*
 * Applies a native stretch effect to a NativeBitmap using face data, packing the three floats into
 * a four-entry array {minSup, xIn, xIn, maxSup}, then logs the image size and elapsed time.
 */
package com.renvozo.core.processor;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class MteAfterTakeBeautyARGL {
    private static native boolean nativeRunStretchEffect_MYXJ(long bitmapNativeInstance, long faceDataNativeInstance, float[] distortParams);

    /**
     * 拍照后拉伸效果处理
     *
     * @param applyStretchBitmap 要处理的Bitmap
     * @param faceData           脸数据
     * @param xIn                Float
     * @param minSup             Float
     * @param maxSup             Float
     */
    public static void runStretchEffect_MYXJ(NativeBitmap applyStretchBitmap, FaceData faceData,
            float xIn, float minSup, float maxSup) {
        ANRTrace.e(47856);
        long startTime = System.currentTimeMillis();

        // Neither argument is null-checked, so a null bitmap or faceData throws at
        // nativeInstance(), and the native boolean is dropped. For xIn 0.3, minSup 0.1 and maxSup
        // 0.9, the array is {0.1, 0.3, 0.3, 0.9}.
        nativeRunStretchEffect_MYXJ(applyStretchBitmap.nativeInstance(), faceData.nativeInstance(), new float[]{minSup, xIn, xIn, maxSup});

        long costTime = System.currentTimeMillis() - startTime;
        NDebug.i(NDebug.TAG,
                "effectcore runStretchEffect_MYXJ(" + applyStretchBitmap.getWidth() + "*" + applyStretchBitmap
                        .getHeight() + ") use" + costTime + " ms");
        ANRTrace.a(47856);
    }

}
