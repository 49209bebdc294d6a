/*
 * Holds the AIKit detector's settings on the Java side and mirrors them into a native option
 * object. The constructor creates the native object's handle and finalize destroys it. Callers set
 * the inherited option bit mask plus protoBin and modelPath, then call syncOption() to push all
 * three to the native object. clearOption() resets them, and syncOption(long) writes only the
 * option mask onto another native handle passed in.
 */
package com.renvozo.mtlab.MTAiInterface.MTAIKitModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTAIKitOption extends MTAiEngineOption {
    /**
     * Option bits are combined with OR into the inherited option field; for example
     * MT_AIKIT_ENABLE_AIKIT | MT_AIKIT_ENABLE_TIME gives 1 | 2 = 3.
     */
    public static final long MT_AIKIT_ENABLE_NONE     = 0;
    // 业务：AIKit检测业务
    public static final long MT_AIKIT_ENABLE_AIKIT  = 1;
    // 干预项：时间。
    public static final long MT_AIKIT_ENABLE_TIME     = 1 << 1;


    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {}

    /**
     * AIKit检测配置：protoBin资源字符串。
     */
    public String protoBin;
    /**
     * 模型资源的路径。
     */
    public String modelPath;

    /**
     * Handle of the native option object, 0 until nativeCreateInstance returns; every native call
     * below receives it.
     */
    private long mNativeInstance = 0;
    public MTAIKitOption() {
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(48709);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.exit(48709);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.enter(48710);
        ANRTrace.exit(48710);
        // A fixed type code, not derived from option or any field.
        return 47;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.enter(48711);
        long mNativeInstance = this.mNativeInstance;
        ANRTrace.exit(48711);
        return mNativeInstance;
    }

    @Override
    public void clearOption() {
        ANRTrace.enter(48712);
        option = MT_AIKIT_ENABLE_NONE;
        nativeClearOption(mNativeInstance);

        // These strings are only nulled on the Java side here; they are sent to the native object
        // only by syncOption().
        protoBin = null;
        modelPath = null;
        ANRTrace.exit(48712);
    }

    @Override
    public void syncOption() {
        ANRTrace.enter(48713);
        nativeSetOption(mNativeInstance, option);

        nativeSetProtoBin(mNativeInstance, protoBin);
        nativeSetModelPath(mNativeInstance, modelPath);
        ANRTrace.exit(48713);
    }

    public void syncOption(long instance) {
        ANRTrace.enter(48714);
        // Unlike syncOption(), this sends only the option mask, not protoBin or modelPath, and it
        // targets the given handle rather than mNativeInstance.
        nativeEnableDetectAIKit(instance, option);
        ANRTrace.exit(48714);
    }


    ///////////////////////////// JNI方法如下：////////////////////////////////
    private static native long nativeCreateInstance();
    private static native void nativeDestroyInstance(long instance);
    private static native void nativeClearOption(long instance);

    private static native void nativeEnableDetectAIKit(long instance, long option);
    private static native void nativeSetOption(long instance, long option);
    private static native void nativeSetProtoBin(long instance, String protoBin);
    private static native void nativeSetModelPath(long instance, String modelPath);
}
