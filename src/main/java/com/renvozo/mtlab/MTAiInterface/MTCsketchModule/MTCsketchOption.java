/*
 * Configures the comic sketch detector through a native option object created in the constructor
 * and destroyed when finalized. The inherited option bit mask takes the MT_CSKETCH_ENABLE_ flags,
 * and four tuning fields sit beside it: no-face handling, contour output, and hair and body sparse
 * coefficients. syncOption() sends only the bit mask to this object's native instance.
 * syncOption(long) enables detection on the given instance and also sends all four tuning values,
 * so those fields take effect only through that overload.
 */
package com.renvozo.mtlab.MTAiInterface.MTCsketchModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 漫画素描配置选项
 */

public class MTCsketchOption extends MTAiEngineOption {
    /**离线计算模式，每次调用都进行计算*/
    public static final long MT_CSKETCH_ENABLE_NONE = 0x0;
    /**风格化*/
    public static final long MT_CSKETCH_ENABLE_CSKETCH = 0x1;
    /**
     * 外部输入人脸模式
     * */
    public static final long MT_CSKETCH_ENABLE_DEPEND_OUTSIDE_FACE = 0x2;
    /**
     * 外部输入头发抠图模式
     * */
    public static final long MT_CSKETCH_ENABLE_DEPEND_OUTSIDE_HAIR_MASK = 0x4;
    /** 外部输入半身抠图模式
     * */
    public static final long MT_CSKETCH_ENABLE_DEPEND_OUTSIDE_HALFBODY_MASK = 0x8;
    /**实时计算模式*/
    public static final long MT_CSKETCH_ENABLE_TIME = 0x10;

    /**
     * Both int settings default to 0 and are passed unchanged to the native layer by
     * syncOption(long).
     */
    public int csketchDoPicNoFace =0;
    public int csketchDoContour =0;
    /**
     * Both coefficients default to 1.0f, and clearOption restores that value.
     */
    public float csketchHairSparseCoeffi = 1.0f;
    public float csketchBodySparseCoeffi = 1.0f;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Stays 0 if nativeCreateInstance throws inside the Runnable, because the assignment then
     * never runs.
     */
    private long mNativeInstance = 0;

    public MTCsketchOption() {
        if (mNativeInstance == 0) {
            // native库可能尚未加载，由基类处理链接错误
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48160);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48160);
                }
            });
        }
    }
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48574);
        try {
            // The finally block makes super.finalize run even if the native destroy call throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48574);
        }
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48577);
        // Resets the mask and the native object first, then sets the four tuning fields back to
        // their initializer values.
        option = 0;
        nativeClearOption(mNativeInstance);
        csketchDoPicNoFace =0;
        csketchDoContour =0;
        csketchHairSparseCoeffi = 1.0f;
        csketchBodySparseCoeffi = 1.0f;
        ANRTrace.a(48577);
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48575);
        ANRTrace.a(48575);
        // Returns the fixed code 11, which differs from the 33 and 24 returned by the other option
        // classes here.
        return 11;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48576);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48576);
        return nativeInstance;
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48579);
        // Flags combine by bitwise OR; for example MT_CSKETCH_ENABLE_CSKETCH |
        // MT_CSKETCH_ENABLE_TIME gives 0x11.
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48579);
    }


    /**
     * Writes to the instance passed in, not to mNativeInstance. The enable call carries the bit
     * mask, and the four setters follow in field order.
     */
    public void syncOption(long nativeInstance) {
        ANRTrace.e(48578);
        nativeEnableDetectCsketch(nativeInstance, option);
        nativeSetCsketchPicNoFace(nativeInstance,csketchDoPicNoFace);
        nativeSetCsketchContour(nativeInstance,csketchDoContour);
        nativeSetCsketchHairSparseCoeffi(nativeInstance,csketchHairSparseCoeffi);
        nativeSetCsketchBodySparseCoeffi(nativeInstance,csketchBodySparseCoeffi);
        ANRTrace.a(48578);
    }

    // ////////////////////
    // nativeMethod
    // ////////////////////
    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long mNativeInstance);

    private static native void nativeEnableDetectCsketch(long mNativeInstance, long mode);
    private static native void nativeSetCsketchPicNoFace(long _mNativeInstance, int doPicNoFace);
    private static native void nativeSetCsketchContour(long _mNativeInstance, int doContour);
    private static native void nativeSetCsketchHairSparseCoeffi(long _mNativeInstance, float doHairSparseCoeffi);
    private static native void nativeSetCsketchBodySparseCoeffi(long _mNativeInstance, float doBodySparseCoeffi);

    private static native void nativeClearOption(long mNativeInstance);

    private static native void nativeSetOption(long mNativeInstance, long mode);
}
