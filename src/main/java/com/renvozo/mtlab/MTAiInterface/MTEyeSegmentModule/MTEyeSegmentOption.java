/*
 * Wraps a native option object for eye segmentation. The constructor creates the native instance
 * through MTAiEngineNativeBase.handleUnsatisfiedLinkError, and finalize destroys it. syncOption
 * pushes the inherited option bits together with useGpu through nativeSetRegParam. The frame-id
 * overload sends only the bits through nativeSetRunParam, and clearOption resets the bits in Java
 * and in native.
 */
package com.renvozo.mtlab.MTAiInterface.MTEyeSegmentModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTEyeSegmentOption extends MTAiEngineOption {

    /**
     * Flags are powers of two combined with OR; for example EYESEG | TIME is 0x1 | 0x4 = 5.
     */
    public static final long MT_EYESEGMENT_ENABLE_NONE = 0;
    public static final long MT_EYESEGMENT_ENABLE_EYESEG = 0x1;                        // 是否启动眼睛分割
    public static final long MT_EYESEGMENT_ENABLE_DEPEND_OUTSIDE = 0x1 << 1;
    public static final long MT_EYESEGMENT_ENABLE_TIME = 0x1 << 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    private long mNativeInstance = 0;
    /**
     * Read only by the no-argument syncOption, so a change takes effect only after that call.
     */
    public boolean useGpu = false;

    public MTEyeSegmentOption() {
        if (0 == mNativeInstance) {
            // The handle is assigned inside a Runnable; if that Runnable never completes,
            // mNativeInstance stays 0 and later native calls receive 0 as the handle.
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48311);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48311);
                }
            });
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48597);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48597);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48598);
        ANRTrace.a(48598);
        return 40;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48599);
        long instance = mNativeInstance;
        ANRTrace.a(48599);
        return instance;
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48600);
        option = MT_EYESEGMENT_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48600);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48601);
        nativeSetRegParam(mNativeInstance, option, useGpu);
        ANRTrace.a(48601);
    }

    /**
     * Unlike the no-argument form, useGpu is not sent here.
     */
    public void syncOption(long frameIDForDetect) {
        ANRTrace.e(48602);
        nativeSetRunParam(frameIDForDetect, option);
        ANRTrace.a(48602);
    }


    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long instance);

    private static native void nativeSetRegParam(long instance, long option, boolean useGpu);

    private static native void nativeSetRunParam(long instance, long option);

    private static native void nativeClearOption(long instance);

}
