/*
 * Wraps a native option object. The constructor creates it through a Runnable passed to
 * MTAiEngineNativeBase.handleUnsatisfiedLinkError, syncOption pushes the inherited option bit
 * field to it, clearOption zeroes the option on both sides, and finalize destroys it. The flag
 * constants are distinct bits that can be combined with OR, for example 0x1 | 0x2 = 0x3.
 * detectorType reports 6.
 */
package com.renvozo.mtlab.MTAiInterface.MTFoodModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于设置Food检测选项
 */

public class MTFoodOption extends MTAiEngineOption {
    /**
     *检测算法选项
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * 选项 - 空
     *
     */
    public static final long MT_FOOD_ENABLE_NONE = 0x00000000;

    /**
     * 选择 - 识别美食
     */
    public static final long MT_FOOD_ENABLE_FOOD = 0x00000001;

    /**
     * 选择 - 识别时间
     */
    public static final long MT_FOOD_ENABLE_TIME = 0x00000002;

    /**
     * Native handle. It holds 0 until nativeCreateInstance assigns it inside the guarded Runnable,
     * and whatever value it holds is what getNativeInstance returns and every native call
     * receives.
     */
    private long mNativeInstance = 0;

    @Override
    public int detectorType() {
        ANRTrace.e(48477);
        ANRTrace.a(48477);
        return 6;
    }

    public MTFoodOption() {
        // The field initializer has just set it to 0, so creation is always attempted here.
        if( 0 == mNativeInstance  ) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable(){

                @Override
                public void run() {
                    ANRTrace.e(48647);
                    // The Runnable writes the outer instance's field, so the handle is stored only
                    // if run() is actually invoked.
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48647);
                }});
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48476);
        try {
            // Runs when the garbage collector finalizes this object; super.finalize sits in
            // finally so it runs even if the native destroy throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48476);
        }
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48478);
        long jLong = mNativeInstance;
        ANRTrace.a(48478);
        return jLong;
    }

    // 清空选项
    @Override
    public void clearOption() {
        ANRTrace.e(48479);
        // option is inherited from MTAiEngineOption; zeroing it means the next syncOption also
        // sends 0.
        option = 0;
        nativeClearOption( mNativeInstance );
        ANRTrace.a(48479);
    }

    /**
     * 设置成员参数到 native 端
     */
    @Override
    public void syncOption() {
        ANRTrace.e(48480);
        // Changes to option reach the native side only through this call, so it must follow any
        // change to option.
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48480);
    }

    /**
     * Sends option to a native handle given by the caller rather than this object's own instance.
     */
    public void syncOption(long result) {
        ANRTrace.e(48481);
        nativeEnableDetectFood(result, option);
        ANRTrace.a(48481);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long result);

    private static native void nativeSetOption(long result, long option);

    private static native void nativeClearOption(long result);

    private static native void nativeEnableDetectFood(long result, long option);
}
