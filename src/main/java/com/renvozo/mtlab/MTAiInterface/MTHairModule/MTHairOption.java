/*
 * Wraps a native hair-analysis option object. The constructor creates the native instance, callers
 * edit the inherited option bitmask in Java, and finalize destroys the instance. syncOption()
 * writes the mask into this object's own native instance, while syncOption(long) writes it into a
 * handle the caller supplies.
 */
package com.renvozo.mtlab.MTAiInterface.MTHairModule;

import androidx.annotation.LongDef;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTHairOption extends MTAiEngineOption {

    /**
     * 头发分析总开关
     */
    @LongDef(flag = true, value = {
            MTHairOption.MT_HAIR_ENABLE_NONE,
            MTHairOption.MT_HAIR_ENABLE_HAIRCLASSIFIER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }
    /**
     * 不使用发型识别算法
     */
    public static final long MT_HAIR_ENABLE_NONE = 0;
    /**
     * 使用发型识别算法
     */
    public static final long MT_HAIR_ENABLE_HAIRCLASSIFIER = 1;


    /**
     * Further single-bit flags that can be ORed into option; for example
     * MT_HAIR_ENABLE_HAIRCLASSIFIER | MT_HAIR_ENABLE_TIME gives 1 | 8 = 9.
     */
    public static final long MT_HAIR_ENABLE_DEPEND_OUTSIDE_FACE = 1 << 1;
    public static final long MT_HAIR_ENABLE_DEPEND_OUTSIDE_MASK = 1 << 2;
    public static final long MT_HAIR_ENABLE_TIME = 1 << 3;


    /**
     * Native handle that stays 0 until the runnable below assigns the result of
     * nativeCreateInstance.
     */
    private long mNativeInstance;

    public MTHairOption() {

        mNativeInstance = 0;
        if (mNativeInstance == 0) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48270);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48270);
                }
            });
        }
    }

    private static native long nativeCreateInstance();

    private static native void nativeClearOption(long nativeInstance);

    private static native void nativeSetOption(long nativeInstance, long option);

    private static native void nativeDestroyInstance(long nativeInstance);

    private static native void nativeEnableDetectHair(long nativeInstance, long option);

    @Override
    public void clearOption() {
        ANRTrace.e(48405);
        // The Java mask is reset together with the native one, so a later syncOption does not
        // resend old bits.
        option = 0;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48405);
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48404);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48404);
        return nativeInstance;
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48406);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48406);
    }

    public void syncOption(long nativeInstance) {
        ANRTrace.e(48407);
        nativeEnableDetectHair(nativeInstance, option);
        ANRTrace.a(48407);
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48403);
        ANRTrace.a(48403);
        return 12;
    }


    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48402);
        try {
            // super.finalize runs in the finally block even if native destruction throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48402);
        }
    }
}
