/*
 * Wraps a native option object for the face analysis detector. The constructor creates a native
 * instance and keeps its handle in mNativeInstance, and finalize destroys it. Callers OR the
 * power-of-two flags into the inherited option field; for example FACE_ANALYSIS | EYE_BAG gives 1
 * | 8 = 9. syncOption sends that value to this object's own native instance, and the overload
 * sends it to a caller-given handle through a different native call. clearOption resets both the
 * Java side and the native side.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceAnalysisXModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTFaceAnalysisXOption extends MTAiEngineOption {

    /**
     * Each flag is a distinct bit, from 1 through 512, so they combine with |; for example 1 | 4 |
     * 128 = 133 turns on analysis, chin shape and eyelid.
     */
    public static final long MT_FACE_ANA_ENABLE_FACE_ANALYSIS = 1L;
    public static final long MT_FACE_ANA_ENABLE_CHEEK_BONE_TYPE = 2L;
    public static final long MT_FACE_ANA_ENABLE_CHIN_SHAPE = 4L;
    public static final long MT_FACE_ANA_ENABLE_EYE_BAG = 8L;
    public static final long MT_FACE_ANA_ENABLE_RISORIUS= 16L;
    public static final long MT_FACE_ANA_ENABLE_TEMPLE_TYPE = 32L;
    public static final long MT_FACE_ANA_ENABLE_FACE_SHAPE_DL = 64L;
    public static final long MT_FACE_ANA_ENABLE_EYELID = 128L;

    public static final long MT_FACE_ANA_ENABLE_TIME = 256L;
    public static final long MT_FACE_ANA_DEPEND_OUTSIDE = 512L;
    public static final long MT_FACE_ANA_ENABLE_NONE = 0;

    /**
     * SOURCE retention drops this annotation at compile time, and it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * 0 means no native instance. This object creates the handle and also destroys it.
     */
    private long mNativeInstance = 0;

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long nInstance);

    private static native void nativeSetOption(long nInstance, long noption);

    private static native void nativeEnableDetectFaceAnalysisX(long nInstance, long option);

    private static native void nativeClearOption(long nInstance);

    public MTFaceAnalysisXOption() {
        // In a new object the field initializer has already set 0, so this test always passes and
        // the native instance is created once per object.
        if (mNativeInstance == 0) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48174);
        ANRTrace.a(48174);
        return 37;
    }

    @Override
    protected void finalize() throws Throwable {
        // Destroying inside try makes sure super.finalize still runs if the native call throws.
        // This only happens when the collector finalizes the object, not at a fixed time.
        ANRTrace.e(48173);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48173);
        }
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48175);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48175);
        return nativeInstance;
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48177);
        // The native side gets option as it is at this call, so later flag changes take effect
        // only after another sync.
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48177);
    }

    /**
     * This overload writes to the handle it is given rather than mNativeInstance, through the
     * enable call instead of the set call.
     */
    public void syncOption(long nativeInstance) {
        ANRTrace.e(48178);
        nativeEnableDetectFaceAnalysisX(nativeInstance, option);
        ANRTrace.a(48178);
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48176);
        // The Java field is cleared before the native call, so both sides hold no flags once this
        // returns.
        option = MT_FACE_ANA_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48176);
    }
}
