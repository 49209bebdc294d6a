/*
 * Reads the settings of one native static makeup part through the inherited handle. Most getters
 * forward the handle to an instance native method and return its result unchanged. getRectangle
 * converts a four-float array into a RectF, and getMakeupInfoWaterMark combines rectangle, path
 * and operation into one WaterMarkDescriptor. The nested constant classes name int codes for
 * makeup type, eye shadow type and watermark location, but the getters return plain ints, so
 * nothing here enforces those ranges.
 */
package com.renvozo.mtlab.arkernelinterface.core.PartControl;

import android.graphics.RectF;

import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ARKernelStaticPartControlInterfaceJNI extends ARKernelPartControlInterfaceJNI {

    /**
     * As a non-static inner class, a descriptor can only be created with an enclosing instance of
     * this control, as getMakeupInfoWaterMark does.
     */
    public class WaterMarkDescriptor {
        public String filePath;
        public int location;
        public RectF rect;
    }

    /**
     * The codes run from 0 to 12, which matches kMU_COUNT of 13; kMU_UNDEFINED at -1 stays outside
     * that count.
     */
    public static class MUTypeEnum {
        public static final int kMU_ACCESSORIES = 5;
        public static final int kMU_CHEEK = 4;
        public static final int kMU_COMMON = 0;
        public static final int kMU_COUNT = 13;
        public static final int kMU_EYE = 3;
        public static final int kMU_EYEBROW = 2;
        public static final int kMU_HAIR = 6;
        public static final int kMU_LIFT = 9;
        public static final int kMU_LOGO_ML = 12;
        public static final int kMU_LOGO_PREVIEW = 10;
        public static final int kMU_LOGO_PREVIEW_MASK = 11;
        public static final int kMU_MOUTH = 1;
        public static final int kMU_NOSE = 7;
        public static final int kMU_OTHER = 8;
        public static final int kMU_UNDEFINED = -1;

        /**
         * Source retention drops this marker annotation at compile time, leaving nothing in class
         * files.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }
    }

    /**
     * Sequins takes 3, between Second and Third, so the numbers do not follow the order of the
     * names; compare against the constants rather than by position.
     */
    public static class EyeShadowType {
        public static final int kEyeShadowFirst = 1;
        public static final int kEyeShadowFourth = 5;
        public static final int kEyeShadowNone = 0;
        public static final int kEyeShadowSecond = 2;
        public static final int kEyeShadowSequins = 3;
        public static final int kEyeShadowThird = 4;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }
    }

    /**
     * Zero is normal, 1 to 6 and 9 to 10 are alignments, 7 and 8 overspread, 11 and 12 the
     * self-test centers, and -1 the error code.
     */
    public static class WaterMarkLocation {
        public static final int kWaterMark_ALIGN_IN_CENTER = 9;
        public static final int kWaterMark_ALIGN_LEFT_BOTTOM = 3;
        public static final int kWaterMark_ALIGN_LEFT_TOP = 1;
        public static final int kWaterMark_ALIGN_MIDDLE_BOTTOM = 6;
        public static final int kWaterMark_ALIGN_MIDDLE_TOP = 5;
        public static final int kWaterMark_ALIGN_OUT_CENTER = 10;
        public static final int kWaterMark_ALIGN_RIGHT_BOTTOM = 4;
        public static final int kWaterMark_ALIGN_RIGHT_TOP = 2;
        public static final int kWaterMark_ERROR = -1;
        public static final int kWaterMark_NORMAL = 0;
        public static final int kWaterMark_OVERSPREAD = 7;
        public static final int kWaterMark_OVERSPREAD_ROTATE = 8;
        public static final int kWaterMark_SELF_TEST_ALIGN_IN_CENTER = 11;
        public static final int kWaterMark_SELF_TEST_ALIGN_OUT_CENTER = 12;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }
    }

    public ARKernelStaticPartControlInterfaceJNI(long nativeInstance) {
        super(nativeInstance);
    }

    public int getOperation() {
        ANRTrace.e(59569);
        int nativeGetOperation = nativeGetOperation(nativeInstance);
        ANRTrace.a(59569);
        return nativeGetOperation;
    }

    public String getPath() {
        ANRTrace.e(59570);
        String nativeGetPath = nativeGetPath(nativeInstance);
        ANRTrace.a(59570);
        return nativeGetPath;
    }

    /**
     * The native array is read as left, top, width, height: for {10, 20, 30, 40} the result is
     * RectF(10, 20, 40, 60). A null array, or one shorter than four floats, throws before the
     * trace exit is recorded.
     */
    public RectF getRectangle() {
        ANRTrace.e(59568);
        float[] nativeGetRectangle = nativeGetRectangle(nativeInstance);
        RectF rectF = new RectF(nativeGetRectangle[0], nativeGetRectangle[1], nativeGetRectangle[0] + nativeGetRectangle[2], nativeGetRectangle[1] + nativeGetRectangle[3]);
        ANRTrace.a(59568);
        return rectF;
    }

    /**
     * Makes three separate native calls, and each nested getter records its own trace pair inside
     * this one; location receives the raw operation code.
     */
    public WaterMarkDescriptor getMakeupInfoWaterMark() {
        ANRTrace.e(59567);
        WaterMarkDescriptor waterMarkDescriptor = new WaterMarkDescriptor();
        waterMarkDescriptor.rect = getRectangle();
        waterMarkDescriptor.filePath = getPath();
        waterMarkDescriptor.location = getOperation();
        ANRTrace.a(59567);
        return waterMarkDescriptor;
    }

    public boolean getIsGlobalFilter() {
        ANRTrace.e(59566);
        boolean nativeGetIsGlobalFilter = nativeGetIsGlobalFilter(nativeInstance);
        ANRTrace.a(59566);
        return nativeGetIsGlobalFilter;
    }

    public int getMUType() {
        ANRTrace.e(59562);
        int nativeGetMUType = nativeGetMUType(nativeInstance);
        ANRTrace.a(59562);
        return nativeGetMUType;
    }

    public int getEyeShadowType() {
        ANRTrace.e(59565);
        int nativeGetEyeShadowType = nativeGetEyeShadowType(nativeInstance);
        ANRTrace.a(59565);
        return nativeGetEyeShadowType;
    }

    /**
     * The native array is returned as is, and this class keeps no copy of it.
     */
    public float[] getHairMidPoints() {
        ANRTrace.e(59563);
        float[] nativeGetHairMidPoints = nativeGetHairMidPoints(nativeInstance);
        ANRTrace.a(59563);
        return nativeGetHairMidPoints;
    }

    /**
     * The caller's array goes straight to native code with no length check in Java, and the native
     * boolean is returned unchanged.
     */
    public boolean setHairMidPoints(float[] midPoints) {
        ANRTrace.e(59564);
        boolean nativeSetHairMidPoints = nativeSetHairMidPoints(nativeInstance, midPoints);
        ANRTrace.a(59564);
        return nativeSetHairMidPoints;
    }

    private native int nativeGetEyeShadowType(long nativeInstance);

    private native float[] nativeGetHairMidPoints(long nativeInstance);

    private native boolean nativeGetIsGlobalFilter(long nativeInstance);

    private native int nativeGetMUType(long nativeInstance);

    private native int nativeGetOperation(long nativeInstance);

    private native String nativeGetPath(long nativeInstance);

    private native float[] nativeGetRectangle(long nativeInstance);

    private native boolean nativeSetHairMidPoints(long nativeInstance, float[] midPoints);
}
