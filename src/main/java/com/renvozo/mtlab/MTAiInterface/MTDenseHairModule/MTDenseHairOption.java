/*
 * Carries the settings for a dense-hair detector run: a bit mask in the inherited option field
 * plus nine tuning fields, backed by a native instance made in the constructor and destroyed in
 * finalize. clearOption resets the mask, the native state and the fields together. syncOption with
 * no argument sends only the mask to this object's own native instance, while syncOption(long)
 * sends the mask and every tuning field to a handle the caller passes in.
 */
package com.renvozo.mtlab.MTAiInterface.MTDenseHairModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTDenseHairOption extends MTAiEngineOption {

    /**
     * OptionParas has no members and SOURCE retention, so it leaves nothing in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    public static final long MT_DENSEHAIR_ENABLE_NONE = 0x0;

    /**
     * The flags are single bits combined with OR into option; for example, TIME plus
     * HAIRLINE_PREDICT gives 0x1 | 0x4 = 0x5.
     */
    public static final long MT_DENSEHAIR_ENABLE_TIME = 0x1;
    /**
     * Each shift is done in int and then widened to long, which stays exact for bits 1 to 12 here
     * but would not reach bits 31 and above.
     */
    public static final long MT_DENSEHAIR_ENABLE_DENSEHAIR_CROP_IMAGE = 0x1 << 1;
    public static final long MT_DENSEHAIR_ENABLE_DENSEHAIR_HAIRLINE_PREDICT = 0x1 << 2;
    public static final long MT_DENSEHAIR_ENABLE_DENSEHAIR_PREPROCESS = 0x1 << 3;
    public static final long MT_DENSEHAIR_ENABLE_DENSEHAIR_POSTPROCESS = 0x1 << 4;
    public static final long MT_DENSEHAIR_ENABLE_ADDBANGS_CROP_IMAGE = 0x1 << 5;
    public static final long MT_DENSEHAIR_ENABLE_ADDBANGS_POSTPROCESS = 0x1 << 6;
    public static final long MT_DENSEHAIR_ENABLE_DEPEND_OUTSIDE_FACE = 0x1 << 7;
    public static final long MT_DENSEHAIR_ENABLE_DEPEND_OUTSIDE_HAIR_MASK = 0x1 << 8;
    public static final long MT_DENSEHAIR_ENABLE_DEPEND_OUTSIDE_FACECONTOUR_MASK = 0x1 << 9;

    public static final long MT_DENSEHAIR_ENABLE_SPARSE_CROP_IMAGE = 0x1 << 10;
    public static final long MT_DENSEHAIR_ENABLE_SPARSE_DETECT_SPARSE_HAIR = 0x1 << 11;
    public static final long MT_DENSEHAIR_ENABLE_SPARSE_POSTPROCESS = 0x1 << 12;

    public float factorHeight;
    public int hairlineCutRegionLeftTopX;
    public int hairlineCutRegionLeftTopY;
    public int hairlineCutRegionRightBottomX;
    public int hairlineCutRegionRightBottomY;
    public int hairColorRed;
    public int hairColorBlue;
    public int hairColorGreen;
    public float value_slider;

    /**
     * This native handle is owned by this object. It is 0 until the constructor fills it, and it
     * is passed to every native call except those in syncOption(long).
     */
    private long mNativeInstance = 0;

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long enginePtr);

    private static native void nativeClearOption(long enginePtr);

    private static native void nativeSetOption(long enginePtr, long option);

    private static native void nativeEnableDetectDenseHair(long enginePtr, long denseHairOption);

    private static native void nativeEnableFactorHeight(long enginePtr, float factorHeight);

    private static native void nativeEnableHairlineCutRegionLeftTopX(long enginePtr, int hairlineCutRegionLeftTopX);

    private static native void nativeEnableHairlineCutRegionLeftTopY(long enginePtr, int hairlineCutRegionLeftTopY);

    private static native void nativeEnableHairlineCutRegionRightBottomX(long enginePtr, int hairlineCutRegionRightBottomX);

    private static native void nativeEnableHairlineCutRegionRightBottomY(long enginePtr, int hairlineCutRegionRightBottomY);

    private static native void nativeEnableHairColorRed(long enginePtr, int hairColorRed);

    private static native void nativeEnableHairColorBlue(long enginePtr, int hairColorBlue);

    private static native void nativeEnableHairColorGreen(long enginePtr, int hairColorGreen);

    private static native void nativeEnableValue_slider(long enginePtr, float value);

    /**
     * The defaults set here are the same ones clearOption restores, so a new option and a cleared
     * one hold equal Java-side values.
     */
    public MTDenseHairOption() {

        factorHeight = -1.0f;
        hairlineCutRegionLeftTopX = 0;
        hairlineCutRegionLeftTopY = 0;
        hairlineCutRegionRightBottomX = 0;
        hairlineCutRegionRightBottomY = 0;
        hairColorRed = 0;
        hairColorBlue = 0;
        hairColorGreen = 0;
        value_slider = .0f;

        // The field initializer has already set the handle to 0, so this creates one native
        // instance per object.
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48154);
        // The finally block makes super.finalize and the closing trace run even if destroying the
        // native instance throws.
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48154);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48155);
        ANRTrace.a(48155);
        return 32;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48156);
        long ret = mNativeInstance;
        ANRTrace.a(48156);
        return ret;
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48157);
        // Resets the Java mask, then the native state, then the tuning fields; a later syncOption
        // will send the zero mask.
        option = MT_DENSEHAIR_ENABLE_NONE;
        nativeClearOption(mNativeInstance);

        factorHeight = -1.0f;
        hairlineCutRegionLeftTopX = 0;
        hairlineCutRegionLeftTopY = 0;
        hairlineCutRegionRightBottomX = 0;
        hairlineCutRegionRightBottomY = 0;
        hairColorRed = 0;
        hairColorBlue = 0;
        hairColorGreen = 0;
        value_slider = .0f;

        ANRTrace.a(48157);
    }

    /**
     * Sends only option, not the tuning fields, so changed fields reach native code only through
     * syncOption(long).
     */
    @Override
    public void syncOption() {
        ANRTrace.e(48158);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48158);
    }

    /**
     * Writes to the caller's handle rather than mNativeInstance; the mask goes first, then each
     * tuning field through its own native setter.
     */
    public void syncOption(long instance) {
        ANRTrace.e(48159);
        nativeEnableDetectDenseHair(instance, option);
        nativeEnableFactorHeight(instance, factorHeight);
        nativeEnableHairlineCutRegionLeftTopX(instance, hairlineCutRegionLeftTopX);
        nativeEnableHairlineCutRegionLeftTopY(instance, hairlineCutRegionLeftTopY);
        nativeEnableHairlineCutRegionRightBottomX(instance, hairlineCutRegionRightBottomX);
        nativeEnableHairlineCutRegionRightBottomY(instance, hairlineCutRegionRightBottomY);
        nativeEnableHairColorRed(instance, hairColorRed);
        nativeEnableHairColorBlue(instance, hairColorBlue);
        nativeEnableHairColorGreen(instance, hairColorGreen);
        nativeEnableValue_slider(instance, value_slider);
        ANRTrace.a(48159);
    }
}
