/*
 * Wraps a native option object like MTFoodOption, but creates it directly in the constructor and
 * adds a runGPU flag that syncOption sends along with option. clearOption zeroes option, clears
 * the native side and resets runGPU. detectorType reports 34, and finalize destroys the handle.
 * The flag bits differ from MTFoodOption's: here TIME is 0x1 and FOODSTYLE is 0x2.
 */
package com.renvozo.mtlab.MTAiInterface.MTFoodStyleModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTFoodStyleOption extends MTAiEngineOption {
    /**
     *检测算法选项
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    public static final long MT_FOODSTYLE_ENABLE_NONE = 0x00000000;

    public static final long MT_FOODSTYLE_ENABLE_TIME = 0x00000001;

    public static final long MT_FOODSTYLE_ENABLE_FOODSTYLE = 0x00000002;

    private long mNativeInstance = 0;
    /**
     * clearOption resets this to false on the Java side only; the next syncOption() sends the new
     * value.
     */
    public boolean runGPU = false;

    @Override
    public int detectorType() {
        ANRTrace.e(48686);
        ANRTrace.a(48686);
        return 34;
    }

    public MTFoodStyleOption() {
        if( 0 == mNativeInstance  ) {
            // This call is not wrapped in a guard, so an UnsatisfiedLinkError from the unlinked
            // native method propagates out of the constructor.
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48685);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48685);
        }
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48687);
        long jLong = mNativeInstance;
        ANRTrace.a(48687);
        return jLong;
    }

    // 清空选项
    @Override
    public void clearOption() {
        ANRTrace.e(48688);
        option = 0;
        nativeClearOption( mNativeInstance );
        runGPU = false;
        ANRTrace.a(48688);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48689);
        nativeSetOption(mNativeInstance, option);
        // Both values are sent on each sync, so runGPU must be set before calling this.
        nativeSetRunGPU(mNativeInstance, runGPU);
        ANRTrace.a(48689);
    }

    /**
     * Only option is sent, to a handle chosen by the caller; runGPU is not passed on this path.
     */
    public void syncOption(long result) {
        ANRTrace.e(48690);
        nativeEnableDetectFoodStyle(result, option);
        ANRTrace.a(48690);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long result);

    private static native void nativeSetOption(long result, long option);

    private static native void nativeSetRunGPU(long result, boolean runGPU);

    private static native void nativeClearOption(long result);

    private static native void nativeEnableDetectFoodStyle(long result, long option);
}
