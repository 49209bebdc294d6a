/*
 * Wraps native face-slimming routines in static methods that take either an Android Bitmap, passed
 * to native code as the object, or a NativeBitmap, passed as the long handle from
 * nativeInstance(). renderProc warps the image from a start point toward an end point, after
 * shortening the drag so it moves at most 0.1 along its larger axis. The autoSlimFace overloads
 * all lead into two ten-argument versions: the short forms supply the DEFAULT constants, and the
 * MteDict forms read each tuning value from the dictionary by key. Every public method calls
 * ANRTrace.e first and ANRTrace.a with the same number on each return path. Once past the null
 * checks, each method logs the elapsed milliseconds and the bitmap size.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class FaceSlimProcessor extends NativeBaseClass {
    /**
     * Defaults that the three-argument autoSlimFace overloads pass in the matching point and power
     * positions; for the outer power those overloads hard-code 1.0f, the same value, so changing
     * DEFAULT_POWER_OUTER does not affect them.
     */
    public static final float DEFAULT_POINT_6886 = 0.2f;
    public static final float DEFAULT_POINT_7084 = 0.4f;
    public static final float DEFAULT_POINT_7381 = 0.3f;
    public static final float DEFAULT_POINT_77 = 0.01f;
    public static final float DEFAULT_POWER_INNER = 0.6f;
    public static final float DEFAULT_POWER_MIDDLE = 0.9f;
    public static final float DEFAULT_POWER_OUTER = 1.0f;

    /**
     * In these signatures a long bitmap receives a NativeBitmap.nativeInstance() handle, while the
     * _bitmap variants receive the Android Bitmap object itself.
     */
    private static native boolean nativeAutoSlimFace(long bitmap, long facePluginPoint, float slimdeep, float power_outer, float power_middle, float power_inner, float point_6886, float point_7084, float point_7381, float point_77);

    private static native boolean nativeAutoSlimFace_bitmap(Bitmap bitmap, int facePluginPoint, float slimdeep, float power_outer, float power_middle, float power_inner, float point_6886, float point_7084, float point_7381, float point_77);

    private static native boolean nativeAutoSlimFace_bitmap(Bitmap bitmap, long facePluginPoint, float slimdeep, float power_outer, float power_middle, float power_inner, float point_6886, float point_7084, float point_7381, float point_77);

    /**
     * nativeSlimFace takes a start point, an end point, a radius and a maximum displacement;
     * renderProc computes the end point before calling it.
     */
    private static native boolean nativeSlimFace(long bitmap, float start_x, float start_y, float end_x, float end_y, float radius, float max_displace);

    private static native boolean nativeSlimFace_bitmap(Bitmap bitmap, float start_x, float start_y, float end_x, float end_y, float radius, float max_displace);

    /**
     * Returns false without calling native code when the bitmap, start or end is null, and only
     * the null bitmap is logged; otherwise it returns whatever the native warp returns.
     */
    public static boolean renderProc(NativeBitmap mtbitmap, PointF start, PointF end, float radius, float max_displace) {
        ANRTrace.e(48109);
        if (mtbitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc bitmap is null.");
            ANRTrace.a(48109);
            return false;
        }
        long timeStart = System.currentTimeMillis();
        if (!(mtbitmap == null || start == null || end == null)) {
            float venter_x = start.x;
            float venter_y = start.y;
            float venter_deta_x = end.x - venter_x;
            float venter_deta_y = end.y - venter_y;
            // Absolute deltas are computed by hand, and the larger one decides the scaling, so a
            // diagonal drag is judged by its longer axis rather than its straight-line length.
            float distance_x = venter_deta_x > 0.0f ? venter_deta_x : -venter_deta_x;
            float distance_y = venter_deta_y > 0.0f ? venter_deta_y : -venter_deta_y;
            float distance = distance_x > distance_y ? distance_x : distance_y;
            // limit the displacement along the larger axis to 0.1
            float speed = distance > 0.1f ? 0.1f / distance : 1.0f;
            // Example: start (0.5, 0.5) and end (0.8, 0.6) give deltas 0.3 and 0.1, distance 0.3
            // and speed 0.1/0.3 ≈ 0.333, so the native end point is (0.6, ≈0.533) in the same
            // direction; when both deltas are 0.1 or less, including start equal to end, speed
            // stays 1 and end passes through unchanged.
            boolean ret = nativeSlimFace(mtbitmap.nativeInstance(), venter_x, venter_y, venter_x + (venter_deta_x * speed), venter_y + (venter_deta_y * speed), radius, max_displace);
            long timeEnd = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore FaceSlim(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
            ANRTrace.a(48109);
            return ret;
        }
        ANRTrace.a(48109);
        return false;
    }

    /**
     * Passes strength as slimdeep and the defaults for every other tuning value to the
     * NativeBitmap ten-argument overload.
     */
    public static boolean autoSlimFace(NativeBitmap mtbitmap, InterPoint facePluginPoint, float strength) {
        ANRTrace.e(48111);
        boolean autoSlimFace = autoSlimFace(mtbitmap, facePluginPoint, strength, 1.0f, DEFAULT_POWER_MIDDLE, DEFAULT_POWER_INNER, DEFAULT_POINT_6886, DEFAULT_POINT_7084, DEFAULT_POINT_7381, DEFAULT_POINT_77);
        ANRTrace.a(48111);
        return autoSlimFace;
    }

    /**
     * Passes strength as slimdeep and the defaults for every other tuning value to the Bitmap
     * ten-argument overload.
     */
    public static boolean autoSlimFace(Bitmap mtbitmap, InterPoint facePluginPoint, float strength) {
        ANRTrace.e(48112);
        boolean autoSlimFace = autoSlimFace(mtbitmap, facePluginPoint, strength, 1.0f, DEFAULT_POWER_MIDDLE, DEFAULT_POWER_INNER, DEFAULT_POINT_6886, DEFAULT_POINT_7084, DEFAULT_POINT_7381, DEFAULT_POINT_77);
        ANRTrace.a(48112);
        return autoSlimFace;
    }

    /**
     * Returns false when the bitmap is null, with a log message, or when facePluginPoint is null;
     * in the second case the native call is skipped but the timing line is still logged.
     */
    public static boolean autoSlimFace(Bitmap mtbitmap, InterPoint facePluginPoint, float slimdeep, float power_outer, float power_middle, float power_inner, float point_6886, float point_7084, float point_7381, float point_77) {
        ANRTrace.e(48113);
        if (mtbitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore autoSlimFace bitmap is null.");
            ANRTrace.a(48113);
            return false;
        }
        long timeStart = System.currentTimeMillis();
        boolean ret = false;
        if (!(mtbitmap == null || facePluginPoint == null)) {
            ret = nativeAutoSlimFace_bitmap(mtbitmap, facePluginPoint.nativeInstance(), slimdeep, power_outer, power_middle, power_inner, point_6886, point_7084, point_7381, point_77);
        }
        long timeEnd = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore autoSlimFace(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
        ANRTrace.a(48113);
        return ret;
    }

    /**
     * Follows the same flow as the Bitmap version, but hands mtbitmap.nativeInstance() to
     * nativeAutoSlimFace instead of the Bitmap object.
     */
    public static boolean autoSlimFace(NativeBitmap mtbitmap, InterPoint facePluginPoint, float strength, float power_outer, float power_middle, float power_inner, float point_6886, float point_7084, float point_7381, float point_77) {
        ANRTrace.e(48112);
        if (mtbitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore autoSlimFace bitmap is null.");
            ANRTrace.a(48112);
            return false;
        }
        long timeStart = System.currentTimeMillis();
        boolean ret = false;
        if (!(mtbitmap == null || facePluginPoint == null)) {
            ret = nativeAutoSlimFace(mtbitmap.nativeInstance(), facePluginPoint.nativeInstance(), strength, power_outer, power_middle, power_inner, point_6886, point_7084, point_7381, point_77);
        }
        long timeEnd = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore autoSlimFace(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
        ANRTrace.a(48112);
        return ret;
    }

    /**
     * Mirrors the NativeBitmap renderProc, including the 0.1 limit, but hands the Bitmap object to
     * nativeSlimFace_bitmap, so any change to the limit must be made in both methods.
     */
    public static boolean renderProc(Bitmap mtbitmap, PointF start, PointF end, float radius, float max_displace) {
        ANRTrace.e(48109);
        if (mtbitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc bitmap is null.");
            ANRTrace.a(48109);
            return false;
        }
        long timeStart = System.currentTimeMillis();
        if (!(mtbitmap == null || start == null || end == null)) {
            float venter_x = start.x;
            float venter_y = start.y;
            float venter_deta_x = end.x - venter_x;
            float venter_deta_y = end.y - venter_y;
            float distance_x = venter_deta_x > 0.0f ? venter_deta_x : -venter_deta_x;
            float distance_y = venter_deta_y > 0.0f ? venter_deta_y : -venter_deta_y;
            float distance = distance_x > distance_y ? distance_x : distance_y;
            // limit the displacement along the larger axis to 0.1
            float speed = distance > 0.1f ? 0.1f / distance : 1.0f;
            boolean ret = nativeSlimFace_bitmap(mtbitmap, venter_x, venter_y, venter_x + (venter_deta_x * speed), venter_y + (venter_deta_y * speed), radius, max_displace);
            long timeEnd = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore FaceSlim(" + mtbitmap.getWidth() + "*" + mtbitmap.getHeight() + ") use" + (timeEnd - timeStart) + " ms");
            ANRTrace.a(48109);
            return ret;
        }
        ANRTrace.a(48109);
        return false;
    }

    /**
     * Reads powerOut, powerMiddle, powerInner, f6886, f7084, f7381 and f77 in that order into the
     * matching parameters and passes define as slimdeep; a null dictParams returns false before
     * any bitmap check or log.
     */
    public static boolean autoSlimFace(Bitmap mtbitmap, InterPoint facePluginPoint, MteDict dictParams, float define) {
        ANRTrace.e(48110);
        if (dictParams == null) {
            ANRTrace.a(48110);
            return false;
        }
        boolean autoSlimFace = autoSlimFace(mtbitmap, facePluginPoint, define, dictParams.floatValueForKey("powerOut"), dictParams.floatValueForKey("powerMiddle"), dictParams.floatValueForKey("powerInner"), dictParams.floatValueForKey("f6886"), dictParams.floatValueForKey("f7084"), dictParams.floatValueForKey("f7381"), dictParams.floatValueForKey("f77"));
        ANRTrace.a(48110);
        return autoSlimFace;
    }

    /**
     * NativeBitmap version of the dictionary overload, where define becomes strength; the order of
     * keys must stay aligned with the ten-argument signature.
     */
    public static boolean autoSlimFace(NativeBitmap mtbitmap, InterPoint facePluginPoint, MteDict dictParams, float define) {
        ANRTrace.e(48110);
        if (dictParams == null) {
            ANRTrace.a(48110);
            return false;
        }
        boolean autoSlimFace = autoSlimFace(mtbitmap, facePluginPoint, define, dictParams.floatValueForKey("powerOut"), dictParams.floatValueForKey("powerMiddle"), dictParams.floatValueForKey("powerInner"), dictParams.floatValueForKey("f6886"), dictParams.floatValueForKey("f7084"), dictParams.floatValueForKey("f7381"), dictParams.floatValueForKey("f77"));
        ANRTrace.a(48110);
        return autoSlimFace;
    }
}
