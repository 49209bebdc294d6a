/*
 * Configures animal detection by holding an option bit mask and copying it into a native option
 * object; it has no other tunable values. The constructor creates the native handle through
 * MTAiEngineNativeBase.handleUnsatisfiedLinkError. syncOption() pushes the mask to that handle,
 * clearOption() resets the mask and calls nativeClearOption, and finalize releases the handle.
 */
package com.renvozo.mtlab.MTAiInterface.MTAnimalModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTAnimalOption extends MTAiEngineOption {
    /**
     * MT_ANIMAL_ENABLE_ANIMAL | MT_ANIMAL_ENABLE_TIME = 1 | 2 = 3 enables detection together with
     * the time item.
     */
    public static final long MT_ANIMAL_ENABLE_NONE     = 0;
    // 业务：动物检测业务
    public static final long MT_ANIMAL_ENABLE_ANIMAL  = 1;
    // 干预项：时间。
    public static final long MT_ANIMAL_ENABLE_TIME     = 1 << 1;


    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {}

    private long mNativeInstance = 0;
    public MTAnimalOption() {
        if (0 == mNativeInstance) {
            // Creation runs inside a Runnable given to handleUnsatisfiedLinkError. If that
            // Runnable does not finish, mNativeInstance keeps its starting value 0, and later
            // native calls receive 0.
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.enter(48731);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.exit(48731);
                }
            });
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(48622);
        try {
            // super.finalize() and the trace exit run in finally, even if the native release
            // throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.exit(48622);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.enter(48623);
        int detectorTypeAnimal = 2;
        ANRTrace.exit(48623);
        return detectorTypeAnimal;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.enter(48624);
        // The field is read into a local so that the trace exit is recorded before the value is
        // returned.
        long mNativeInstance = this.mNativeInstance;
        ANRTrace.exit(48624);
        return mNativeInstance;
    }

    @Override
    public void clearOption() {
        ANRTrace.enter(48625);
        option = MT_ANIMAL_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.exit(48625);
    }

    @Override
    public void syncOption() {
        ANRTrace.enter(48626);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.exit(48626);
    }

    public void syncOption(long instance) {
        ANRTrace.enter(48627);
        // Writes the mask to the given handle rather than to mNativeInstance, using
        // nativeEnableDetectAnimal instead of nativeSetOption.
        nativeEnableDetectAnimal(instance, option);
        ANRTrace.exit(48627);
    }


    ///////////////////////////// JNI方法如下：////////////////////////////////
    private static native long nativeCreateInstance();
    private static native void nativeDestroyInstance(long instance);
    private static native void nativeClearOption(long instance);

    private static native void nativeEnableDetectAnimal(long instance, long option);
    private static native void nativeSetOption(long instance, long option);
}
