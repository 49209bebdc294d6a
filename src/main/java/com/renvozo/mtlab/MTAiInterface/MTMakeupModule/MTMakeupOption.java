/*
 * Holds the makeup detector's flags, per-region thresholds and a lip colour switch, and hands them
 * to native code. The constructor sets the cheek and lip thresholds and run_lip_color, then
 * creates a native option object through handleUnsatisfiedLinkError; finalize later destroys that
 * object. syncOption() writes only the flag bits to that object. syncOption(long) writes the
 * flags, all four thresholds and run_lip_color to an engine handle the caller supplies.
 */
package com.renvozo.mtlab.MTAiInterface.MTMakeupModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTMakeupOption extends MTAiEngineOption {
    public final static long MT_MAKEUP_ENABLE_NONE = 0;
    /**
     * Each flag is its own bit: BROW | EYE | MOUTH equals 7, and adding CHEEK gives 39.
     */
    public final static long MT_MAKEUP_ENABLE_BROW = 1;
    public final static long MT_MAKEUP_ENABLE_EYE = 1 << 1;
    public final static long MT_MAKEUP_ENABLE_MOUTH = 1 << 2;
    public final static long MT_MAKEUP_ENABLE_DEPEND_OUTSIDE = 1 << 3;
    public final static long MT_MAKEUP_ENABLE_TIME = 1 << 4;
    public final static long MT_MAKEUP_ENABLE_CHEEK = 1 << 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }


    public MTMakeupOption() {
        // The initializers for threshold_brow and threshold_eye have already run by this point, so
        // after construction the four thresholds are 0.5, 0.6, 0.8 and 0.9.
        threshold_cheek = 0.8f;  //腮红阈值（单一值）
        threshold_lip = 0.9f;     //唇彩 阈值（单一值）
        run_lip_color = true;


        // The field is zeroed just before the check, so the branch is always taken.
        mNativeInstance = 0;
        if (0 == mNativeInstance) {
            // Creation runs as a Runnable inside handleUnsatisfiedLinkError; if the Runnable does
            // not finish, mNativeInstance keeps the value 0.
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48595);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48595);
                }
            });
        }
    }


    private native static long nativeCreateInstance();

    private native static void nativeDestroyInstance(long hNativeInstance);

    private native static void nativeEnableDetectMakeup(long hNativeInstance, @OptionParas long enable_flags);

    private native static void nativeSetOption(long hNativeInstance, @OptionParas long enable_flags);

    private native static void nativeClearOption(long hNativeInstance);

    private native static void nativeSetThresholdBrow(long hNativeInstance, float thresh);

    private native static void nativeSetThresholdEye(long hNativeInstance, float thresh);

    private native static void nativeSetThresholdCheek(long hNativeInstance, float thresh);

    private native static void nativeSetThresholdLip(long hNativeInstance, float thresh);

    private native static void nativeSetRunLipColor(long hNativeInstance, boolean run_lip_color);

    public float threshold_brow = 0.5f; //眉毛阈值
    public float threshold_eye = 0.6f; //眼睛阈值
    public float threshold_cheek; //腮红
    public float threshold_lip; //唇彩
    public boolean run_lip_color;

    private long mNativeInstance;

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48762);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48762);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48763);
        ANRTrace.a(48763);
        // Fixed detector type code reported through the inherited interface.
        return 14;
    }



    @Override
    public long getNativeInstance() {
        ANRTrace.e(48764);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48764);
        return nativeInstance;
    }


    @Override
    public void clearOption() {
        ANRTrace.e(48765);
        // Only the flags and the native object are reset; thresholds and run_lip_color keep their
        // values, so a later syncOption(long) still sends them.
        option = MT_MAKEUP_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48765);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48766);
        // Sends only the flag bits; the thresholds reach native code only through
        // syncOption(long).
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48766);
    }

    public void syncOption(long hAiEngine) {
        ANRTrace.e(48767);
        // The flags go first, then the brow, eye, cheek and lip thresholds and the lip colour
        // switch, all on the caller's engine handle.
        nativeEnableDetectMakeup(hAiEngine, option);
        nativeSetThresholdBrow(hAiEngine, threshold_brow);
        nativeSetThresholdEye(hAiEngine, threshold_eye);
        nativeSetThresholdCheek(hAiEngine, threshold_cheek);
        nativeSetThresholdLip(hAiEngine, threshold_lip);
        nativeSetRunLipColor(hAiEngine, run_lip_color);
        ANRTrace.a(48767);
    }
}
