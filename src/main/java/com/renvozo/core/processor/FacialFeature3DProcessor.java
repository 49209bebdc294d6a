/*
 * Wraps native routines for 3D facial features, face highlighting and the nose in static methods
 * that take a bitmap plus optional FaceData and InterPoint. Each method turns a null FaceData or
 * InterPoint into a 0 handle and otherwise passes its nativeInstance(); a NativeBitmap goes to
 * native code as its handle, an Android Bitmap as the object. A null bitmap is the only input
 * rejected on the Java side: it is logged and returns false with no native call. Each method calls
 * ANRTrace.e and ANRTrace.a with one number, and logs elapsed milliseconds and the bitmap size
 * after the native call.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class FacialFeature3DProcessor extends NativeBaseClass {
    public static final int DEFAULT_NOSE_HIGHLIGHT = 15;
    public static final int DEFAULT_NOSE_SADOW = -10;

    /**
     * In these signatures the first long is a NativeBitmap handle, facedata and facePluginPoint
     * are handles that may be 0, and the _bitmap variants take the Android Bitmap directly.
     */
    private static native boolean nativeFacialFeature3D(long bitmap, long facedata, long facePluginPoint, float strength);

    private static native boolean nativeFacialFeature3DDeprecated(long bitmap, long facedata, long facePluginPoint, float strength);

    private static native boolean nativeFacialFeature3DDeprecated_bitmap(Bitmap bitmap, long facedata, long facePluginPoint, float strength);

    private static native boolean nativeFacialFeature3D_bitmap(Bitmap bitmap, long facedata, long facePluginPoint, float strength);

    /**
     * Takes two images, the handle of the target and a separate Android Bitmap face passed as
     * given, along with an int nFaceAdjustVs.
     */
    private static native boolean nativeHighLightFace3D(long bitmap, Bitmap face, long facedata, long facePluginPoint, int nFaceAdjustVs, float strength);

    private static native boolean nativeNoseRover(long bitmap, long facedata, long facePluginPoint, int nHighLight, int nShadow);

    /**
     * Forwards nHighLight and nShadow with no range check, and the timing starts before the handle
     * lookups, so the logged time covers those lookups as well as the native call.
     */
    public static boolean noseRover(NativeBitmap mtbitmap, FaceData facedata, InterPoint facePluginPoint, int nHighLight, int nShadow) {
        boolean ret;
        ANRTrace.e(47913);
        if (mtbitmap != null) {
            long timeStart = System.currentTimeMillis();
            // 0 stands in for absent point data when facePluginPoint is null, matching the 0 used
            // for a null facedata just below.
            long pointInstance = 0;
            long bitmapInstance = mtbitmap.nativeInstance();
            long faceDataInstance = facedata == null ? 0 : facedata.nativeInstance();
            if (facePluginPoint != null) {
                pointInstance = facePluginPoint.nativeInstance();
            }
            // The native result is returned as it comes, and the timing log below runs whether the
            // call succeeded or not.
            ret = nativeNoseRover(bitmapInstance, faceDataInstance, pointInstance, nHighLight, nShadow);
            long timeEnd = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore noseRover(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "effectcore noseRover bitmap is null.");
            ret = false;
        }
        ANRTrace.a(47913);
        return ret;
    }

    /**
     * Handles nulls the same way as noseRover; face is forwarded even when null, because only
     * mtbitmap is checked here.
     */
    public static boolean highLightFace3D(NativeBitmap mtbitmap, Bitmap face, FaceData facedata, InterPoint facePluginPoint, int nFaceAdjustVs, float strength) {
        boolean ret;
        ANRTrace.e(47912);
        if (mtbitmap != null) {
            long timeStart = System.currentTimeMillis();
            long pointInstance = 0;
            long bitmapInstance = mtbitmap.nativeInstance();
            long faceDataInstance = facedata == null ? 0 : facedata.nativeInstance();
            if (facePluginPoint != null) {
                pointInstance = facePluginPoint.nativeInstance();
            }
            ret = nativeHighLightFace3D(bitmapInstance, face, faceDataInstance, pointInstance, nFaceAdjustVs, strength);
            long timeEnd = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore highLightFace3D(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "effectcore highLightFace3D bitmap is null.");
            ret = false;
        }
        ANRTrace.a(47912);
        return ret;
    }

    /**
     * No image handle is taken here because nativeFacialFeature3D_bitmap receives mtbitmap itself;
     * missing face data or points become 0 rather than causing an early false.
     */
    public static boolean facialFeature3D(Bitmap mtbitmap, FaceData facedata, InterPoint facePluginPoint, float strength) {
        boolean ret;
        ANRTrace.e(47910);
        if (mtbitmap != null) {
            long timeStart = System.currentTimeMillis();
            long pointInstance = 0;
            long faceDataInstance = facedata == null ? 0 : facedata.nativeInstance();
            if (facePluginPoint != null) {
                pointInstance = facePluginPoint.nativeInstance();
            }
            ret = nativeFacialFeature3D_bitmap(mtbitmap, faceDataInstance, pointInstance, strength);
            long timeEnd = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore facialFeature3D(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
        } else {
            NDebug.i(NDebug.TAG, "effectcore facialFeature3D bitmap is null.");
            ret = false;
        }
        ANRTrace.a(47910);
        return ret;
    }

    /**
     * NativeBitmap overload of the same feature, where strength is forwarded with no range check.
     */
    public static boolean facialFeature3D(NativeBitmap mtbitmap, FaceData facedata, InterPoint facePluginPoint, float strength) {
        boolean ret;
        ANRTrace.e(47910);
        if (mtbitmap != null) {
            long timeStart = System.currentTimeMillis();
            long pointInstance = 0;
            long bitmapInstance = mtbitmap.nativeInstance();
            long faceDataInstance = facedata == null ? 0 : facedata.nativeInstance();
            if (facePluginPoint != null) {
                pointInstance = facePluginPoint.nativeInstance();
            }
            ret = nativeFacialFeature3D(bitmapInstance, faceDataInstance, pointInstance, strength);
            long timeEnd = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore facialFeature3D(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
        } else {
            NDebug.i(NDebug.TAG, "effectcore facialFeature3D bitmap is null.");
            ret = false;
        }
        ANRTrace.a(47910);
        return ret;
    }

    /**
     * Follows the same flow as facialFeature3D for a Bitmap but calls the deprecated native
     * routine with its own trace number; its log lines use the facialFeature3D label.
     */
    public static boolean facialFeature3DDeprecated(Bitmap mtbitmap, FaceData facedata, InterPoint facePluginPoint, float strength) {
        boolean ret;
        ANRTrace.e(47911);
        if (mtbitmap != null) {
            long timeStart = System.currentTimeMillis();
            long pointInstance = 0;
            long faceDataInstance = facedata == null ? 0 : facedata.nativeInstance();
            if (facePluginPoint != null) {
                pointInstance = facePluginPoint.nativeInstance();
            }
            ret = nativeFacialFeature3DDeprecated_bitmap(mtbitmap, faceDataInstance, pointInstance, strength);
            long timeEnd = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore facialFeature3D(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
        } else {
            NDebug.i(NDebug.TAG, "effectcore facialFeature3D bitmap is null.");
            ret = false;
        }
        ANRTrace.a(47911);
        return ret;
    }

    /**
     * Differs from the NativeBitmap facialFeature3D only in the native function it calls and the
     * trace number it uses.
     */
    public static boolean facialFeature3DDeprecated(NativeBitmap mtbitmap, FaceData facedata, InterPoint facePluginPoint, float strength) {
        boolean ret;
        ANRTrace.e(47911);
        if (mtbitmap != null) {
            long timeStart = System.currentTimeMillis();
            long pointInstance = 0;
            long bitmapInstance = mtbitmap.nativeInstance();
            long faceDataInstance = facedata == null ? 0 : facedata.nativeInstance();
            if (facePluginPoint != null) {
                pointInstance = facePluginPoint.nativeInstance();
            }
            ret = nativeFacialFeature3DDeprecated(bitmapInstance, faceDataInstance, pointInstance, strength);
            long timeEnd = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore facialFeature3D(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
        } else {
            NDebug.i(NDebug.TAG, "effectcore facialFeature3D bitmap is null.");
            ret = false;
        }
        ANRTrace.a(47911);
        return ret;
    }
}
