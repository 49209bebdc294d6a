/*
 * Smooths lips through native code, working either on an Android Bitmap or on a NativeBitmap
 * handle. Each of the four static overloads returns false without calling native code when the
 * image is null. Otherwise it turns a null FaceData or InterPoint into handle 0, calls native
 * code, logs the image size and elapsed milliseconds, and returns the native result. The
 * one-weight forms send z_weight as the native width and 0 as sigma; the two-weight forms send
 * y_weight as width and z_weight as sigma. All four use the same ANRTrace number, 47989.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class LipSmoothProcessor extends NativeBaseClass {

    /**
     * Bitmap variant: faceData and tiaoSeInfo arrive as native handles, and 0 means the object was
     * absent.
     */
    private native static boolean nativeLipSmooth_bitmap(Bitmap bitmap, long faceData, long tiaoSeInfo,
            float width, float sigma);

    /**
     * Same as the Bitmap variant, except the image is also passed as a native handle taken from
     * NativeBitmap.
     */
    private native static boolean nativeLipSmooth(long nativeBitmap, long faceData, long tiaoSeInfo,
            float width, float sigma);


    /**
     * 嘴唇平滑
     * @param bitmap Bitmap
     * @param faceData FaceData
     * @param tiaoSeInfo TiaoSeInfo
     * @param z_weight z_weight
     * @return Boolean
     */
    public static boolean lipSmooth(Bitmap bitmap, FaceData faceData, InterPoint tiaoSeInfo, float z_weight) {
        ANRTrace.e(47989);
        boolean result = false;
        // A null bitmap skips the native call, writes a log line and leaves result false.
        if(bitmap != null) {
            long start = System.currentTimeMillis();
            // A null FaceData or InterPoint is sent as 0 instead of throwing. z_weight fills the
            // native width slot and sigma is fixed at 0.
            result = nativeLipSmooth_bitmap(bitmap,
                    faceData == null ? 0 : faceData.nativeInstance(),
                    tiaoSeInfo == null ? 0 : tiaoSeInfo.nativeInstance(),
                    z_weight, 0);
            // Only the native call sits between the two clock reads, so the logged milliseconds
            // measure the smoothing alone.
            long end = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore lipSmooth(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        }else {
            NDebug.i(NDebug.TAG, "effectcore lipSmooth bitmap is null.");
        }
        ANRTrace.a(47989);
        return result;
    }

    /**
     * y_weight is passed first, into width, and z_weight second, into sigma, which reverses their
     * order in this signature. For example, z_weight 0.5 and y_weight 0.8 reach native code as
     * width 0.8 and sigma 0.5.
     */
    public static boolean lipSmooth(Bitmap bitmap, FaceData faceData, InterPoint tiaoSeInfo, float z_weight,float y_weight) {
        ANRTrace.e(47989);
        boolean result = false;
        if(bitmap != null) {
            long start = System.currentTimeMillis();
            result = nativeLipSmooth_bitmap(bitmap,
                    faceData == null ? 0 : faceData.nativeInstance(),
                    tiaoSeInfo == null ? 0 : tiaoSeInfo.nativeInstance(),
                    y_weight, z_weight);
            long end = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore lipSmooth(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        }else {
            NDebug.i(NDebug.TAG, "effectcore lipSmooth bitmap is null.");
        }
        ANRTrace.a(47989);
        return result;
    }
    /**
     * 嘴唇平滑
     * @param bitmap NativeBitmap
     * @param faceData FaceData
     * @param tiaoSeInfo TiaoSeInfo
     * @param z_weight z_weight
     * @return Boolean
     */
    public static boolean lipSmooth(NativeBitmap bitmap, FaceData faceData, InterPoint tiaoSeInfo, float z_weight) {
        ANRTrace.e(47989);
        boolean result = false;
        if(bitmap != null) {
            long start = System.currentTimeMillis();
            // bitmap.nativeInstance() is read only after the null check, so a null NativeBitmap
            // never reaches it; z_weight goes to width and sigma is 0.
            result = nativeLipSmooth(bitmap.nativeInstance(),
                    faceData == null ? 0 : faceData.nativeInstance(),
                    tiaoSeInfo == null ? 0 : tiaoSeInfo.nativeInstance(),
                    z_weight, 0);
            long end = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore lipSmooth(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        }else {
            NDebug.i(NDebug.TAG, "effectcore lipSmooth bitmap is null.");
        }
        ANRTrace.a(47989);
        return result;
    }
    /**
     * 嘴唇平滑
     * @param bitmap NativeBitmap
     * @param faceData FaceData
     * @param tiaoSeInfo TiaoSeInfo
     * @param z_weight z_weight
     * @return Boolean
     */
    public static boolean lipSmooth(NativeBitmap bitmap, FaceData faceData, InterPoint tiaoSeInfo, float z_weight,float y_weight) {
        ANRTrace.e(47989);
        boolean result = false;
        if(bitmap != null) {
            long start = System.currentTimeMillis();
            // Same order as the two-weight Bitmap form: y_weight goes to width and z_weight to
            // sigma.
            result = nativeLipSmooth(bitmap.nativeInstance(),
                    faceData == null ? 0 : faceData.nativeInstance(),
                    tiaoSeInfo == null ? 0 : tiaoSeInfo.nativeInstance(),
                    y_weight, z_weight);
            long end = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore lipSmooth(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        }else {
            NDebug.i(NDebug.TAG, "effectcore lipSmooth bitmap is null.");
        }
        ANRTrace.a(47989);
        return result;
    }

}
