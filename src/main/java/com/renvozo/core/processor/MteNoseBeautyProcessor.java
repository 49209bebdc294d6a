/*
 * Wraps one native nose-wing adjustment for both image types. Each overload checks only the bitmap
 * and the feature points, times the native call, and logs the size and duration under a fixed tag
 * before returning the native result. The face data handle and the strength value nose go to
 * native code unchanged.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * @Package:com.renvozo.core.processor
 * @Description:美鼻
 */
public class MteNoseBeautyProcessor extends NativeBaseClass {
    public static boolean zoomWingOfNose(NativeBitmap bitmap, InterPoint point, FaceData facedata, float nose) {
        if (bitmap == null || point == null) { //没原图、没传特征点
            NDebug.e("ERROR:MteNoseBeautyProcessor zoomWingOfNose bitmap  is null or no face point");
            return false;
        }
        long t1 = System.currentTimeMillis();
        // Argument order to native code is image, points, face data, nose, while the public
        // signature lists points before face data too.
        boolean bRet = nativeZoomWingOfNose(bitmap.nativeInstance(), point.nativeInstance(), facedata.nativeInstance(), nose);
        long t2 = System.currentTimeMillis();
        NDebug.d("lier", "MteNoseBeautyProcessor zoomWingOfNose (" + bitmap.getWidth() + "," + bitmap.getHeight() + ") use " + (t2 - t1) + "ms");
        return bRet;
    }


    public static boolean zoomWingOfNose(Bitmap bitmap, InterPoint point, FaceData facedata, float nose) {

        if (bitmap == null || point == null) { //没原图、没传特征点
            NDebug.e("ERROR:MteNoseBeautyProcessor zoomWingOfNose bitmap  is null or no face point");
            return false;
        }
        long t1 = System.currentTimeMillis();
        // Bitmap variant: the object is passed directly to nativeZoomWingOfNose_bitmap instead of
        // as a handle.
        boolean bRet = nativeZoomWingOfNose_bitmap(bitmap, point.nativeInstance(), facedata.nativeInstance(), nose);
        long t2 = System.currentTimeMillis();
        NDebug.d("lier", "MteNoseBeautyProcessor zoomWingOfNose (" + bitmap.getWidth() + "," + bitmap.getHeight() + ") use " + (t2 - t1) + "ms");
        return bRet;
    }

    /**
     * The second long is the InterPoint handle and the third is the FaceData handle, matching the
     * call sites.
     */
    private static native boolean nativeZoomWingOfNose(long bitmap, long pointer, long pointer1, float nose);

    private static native boolean nativeZoomWingOfNose_bitmap(Bitmap bitmap, long pointer, long pointer1, float nose);

}
