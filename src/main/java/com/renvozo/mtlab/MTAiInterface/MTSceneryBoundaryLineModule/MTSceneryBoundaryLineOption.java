/*
 * Keeps a bit mask of boundary-line flags in the inherited option field and mirrors it into a
 * native option object, whose handle is made in the constructor and released in finalize.
 * clearOption zeroes both the Java mask and the native copy. syncOption pushes the mask to this
 * object's own handle, and its overload pushes it to a handle the caller passes in. A change to
 * option reaches native code only when one of these calls runs after it.
 */
package com.renvozo.mtlab.MTAiInterface.MTSceneryBoundaryLineModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：边界线检测参数配置类
 */
public class MTSceneryBoundaryLineOption extends MTAiEngineOption {
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * The flags are single bits to be OR-ed: LINE | TIME gives 0x0003 and asks for both the lines
     * and the timing, while NONE clears all.
     */
    public static final long MT_BOUNDARYLINE_ENABLE_NONE                           = 0x0000;
    public static final long MT_BOUNDARYLINE_ENABLE_LINE                           = 0x0001; // 返回边界线
    public static final long MT_BOUNDARYLINE_ENABLE_TIME                           = 0x0002; // 统计运行时间


    private native static long nativeCreateInstance();

    private native static void nativeDestroyInstance(long instance);

    private native static void nativeSetOption(long instance, long option);

    private native static void nativeEnableDetectSceneryBoundaryLine(long instance, long option);

    private native static void nativeClearOption(long instance);

    /**
     * Native handle. It stays 0 unless the constructor's runnable assigns it, and it is passed as
     * is to every native call here.
     */
    private long mNativeInstance = 0;

    public MTSceneryBoundaryLineOption() {
        super();
        if (0 == mNativeInstance) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48699);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48699);
                }
            });
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48313);
        // The finally block makes super.finalize run even when releasing the native handle throws.
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48313);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48314);
        ANRTrace.a(48314);
        return 7;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48315);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48315);
        return nativeInstance;
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48316);
        option = MT_BOUNDARYLINE_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48316);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48317);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48317);
    }

    /**
     * Unlike syncOption(), this uses a different native entry point and writes to the handle
     * given, not to mNativeInstance.
     */
    public void syncOption(long instance) {
        ANRTrace.e(48318);
        nativeEnableDetectSceneryBoundaryLine(instance, option);
        ANRTrace.a(48318);
    }
}
