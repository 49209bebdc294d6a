/*
 * Runs native face-region checks on landmark arrays. The static initializer loads the native
 * libraries once, when the class is first used, before any native method can run.
 * checkFaceWithFacePoint walks each face, runs the native check for every region whose bit is set
 * in flag, and copies left/right results from a shared eight-slot buffer into one map per face.
 * checkTeethOcclusion picks four fixed landmarks per face and asks native code for one boolean
 * each.
 */
package com.renvozo.beautypluseffecttools;

import android.graphics.PointF;

import com.res.ANRTrace;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MTOSFacialRegionHide {


    /**
     * Region values are distinct powers of two, so they can be OR-ed into the flag argument of
     * checkFaceWithFacePoint; MTOSNone selects nothing.
     */
    public static class MTOSFacialRegion {
        @Retention(RetentionPolicy.SOURCE)
        public static @interface MTOSFacialRegionEnum {
        }

        /**
         * 无区域
         */
        public static final int MTOSNone = 0;

        /**
         * 脸区域
         */
        public static final int MTOSFace = 1;

        /**
         * 眼睛区域
         */
        public static final int MTOSEye = 2;

        /**
         * 眉毛区域
         */
        public static final int MTOSBrow = 4;

        /**
         * 鼻子区域
         */
        public static final int MTOSNose = 8;
    }


    /**
     * Becomes true only when the BeautyPlusEffectTools load returns without throwing; failures of
     * the other libraries do not affect it.
     */
    private static boolean nativeLibLoadSucess = false;

    /**
     * Keys of the maps returned by checkFaceWithFacePoint; a key is present only if its region's
     * bit was set in flag.
     */
    public static String MTOS_FACE_LEFT = "FACE_LEFT";
    public static String MTOS_FACE_RIGHT = "FACE_RIGHT";
    public static String MTOS_EYE_LEFT = "EYE_LEFT";
    public static String MTOS_EYE_RIGHT = "EYE_RIGHT";
    public static String MTOS_NOSE_LEFT = "NOSE_LEFT";
    public static String MTOS_NOSE_RIGHT = "NOSE_RIGHT";
    public static String MTOS_BROW_LEFT = "BROW_LEFT";
    public static String MTOS_BROW_RIGHT = "BROW_RIGHT";

    /**
     * 初始化系统库
     */
    static {
        ANRTrace.e(49217);
        loadMTFilterLibrary();
        ANRTrace.a(49217);
    }

    /**
     * 检测每个人脸各区域的情况
     *
     * @param facePoints 每个人脸的点
     * @param flag 区域标志
     */
    public static Map<String, Boolean>[] checkFaceWithFacePoint(ArrayList<float[]> facePoints, @MTOSFacialRegion.MTOSFacialRegionEnum int flag) {
        ANRTrace.e(49214);
        // A null or empty list returns null rather than an empty array.
        if (facePoints == null) {
            ANRTrace.a(49214);
            return null;
        }
        int faceCount = facePoints.size();
        if (faceCount <= 0) {
            ANRTrace.a(49214);
            return null;
        }
        // One buffer is reused for all faces and regions, and each region reads only its own pair
        // of slots right after its native call: face 4–5, eye 0–1, brow 2–3, nose 6–7.
        boolean[] result = new boolean[8];

        Map<String, Boolean>[] maps = new Map[faceCount];

        for (int i = 0; i < faceCount; i++) {
            float[] facePoint = facePoints.get(i);
            // With flag 0 no check runs, and each face gets an empty map.
            Map<String, Boolean> map = new HashMap<>();

            // Each region runs only when its bit is set. For flag 6 (Eye|Brow), 1&6 and 8&6 are 0,
            // so only the eye and brow checks run and the map gets four keys.
            if ((MTOSFacialRegion.MTOSFace & flag) > 0) {
                // The count passed is the array length, meaning the number of floats; when any
                // region is selected, a null entry in the list throws NullPointerException here.
                nRunFace(facePoint, facePoint.length, result);
                map.put(MTOS_FACE_LEFT, result[4]);
                map.put(MTOS_FACE_RIGHT, result[5]);
            }
            if ((MTOSFacialRegion.MTOSEye & flag) > 0) {
                nRunEye(facePoint, facePoint.length, result);
                map.put(MTOS_EYE_LEFT, result[0]);
                map.put(MTOS_EYE_RIGHT, result[1]);
            }
            if ((MTOSFacialRegion.MTOSBrow & flag) > 0) {
                nRunBrow(facePoint, facePoint.length, result);
                map.put(MTOS_BROW_LEFT, result[2]);
                map.put(MTOS_BROW_RIGHT, result[3]);
            }
            if ((MTOSFacialRegion.MTOSNose & flag) > 0) {
                nRunNose(facePoint, facePoint.length, result);
                map.put(MTOS_NOSE_LEFT, result[6]);
                map.put(MTOS_NOSE_RIGHT, result[7]);
            }
            maps[i] = map;
        }

        ANRTrace.a(49214);
        return maps;
    }

    private native static void nRunFace(float[] facepoint, int mpointCount, boolean[] out);

    private native static void nRunEye(float[] facepoint, int mpointCount, boolean[] out);

    private native static void nRunBrow(float[] facepoint, int mpointCount, boolean[] out);

    private native static void nRunNose(float[] facepoint, int mpointCount, boolean[] out);


    /**
     * 获取每个人脸是否遮挡区域的情况
     */
    public static boolean[] checkTeethOcclusion(ArrayList<PointF[]> facePoints) {
        ANRTrace.e(49215);
        // A null or empty list returns null, the same as in checkFaceWithFacePoint.
        if (facePoints == null || facePoints.size() == 0) {
            ANRTrace.a(49215);
            return null;
        }
        boolean[] result = new boolean[facePoints.size()];
        for (int i = 0; i < facePoints.size(); i++) {
            // Every face array needs at least 105 points: a shorter array throws
            // ArrayIndexOutOfBoundsException, and a null point throws at the field access below.
            // Results keep the input order.
            PointF t4 = facePoints.get(i)[98];
            PointF b1 = facePoints.get(i)[100];
            PointF b2 = facePoints.get(i)[102];
            PointF b4 = facePoints.get(i)[104];

            result[i] = nRunTeeth(t4.x, t4.y, b1.x, b1.y, b2.x, b2.y, b4.x, b4.y);
        }

        ANRTrace.a(49215);
        return result;
    }

    private static native boolean nRunTeeth(float t4x, float t4y, float b1x, float b1y, float b2x, float b2y,
                                            float b4x, float b4y);

    /**
     * Each library is loaded in its own try, so one failure does not stop the rest; errors are
     * printed and swallowed.
     */
    public static void loadMTFilterLibrary() {
        ANRTrace.e(49216);
        try {
            NativeLibLoader.loadLibrary("gnustl_shared");
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            NativeLibLoader.loadLibrary("c++_shared");
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            NativeLibLoader.loadLibrary("mttypes");
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            NativeLibLoader.loadLibrary("android-skia");
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            NativeLibLoader.loadLibrary("BeautyPlusEffectTools");
            nativeLibLoadSucess = true;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        ANRTrace.a(49216);
    }

}
