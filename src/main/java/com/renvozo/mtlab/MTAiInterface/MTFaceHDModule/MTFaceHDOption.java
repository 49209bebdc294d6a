/*
 * Wraps a native option object for the face HD branch: the constructor creates it and stores its
 * handle in mNativeInstance, and finalize destroys it. The inherited option value is set in Java
 * and reaches native code only through syncOption, which writes this instance, or its overload,
 * which writes a caller-given handle. clearOption resets both sides.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceHDModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTFaceHDOption extends MTAiEngineOption {

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * 关闭HD分支
     */
    public static final long MT_FACE_HD_ENABLE_NONE = 0;

    /**
     * 打开HD分支
     */
    public static final long MT_FACE_HD_ENABLE_HD = 1;

    /**
     * 打开HD分支，且依赖外部传入
     */
    public static final long MT_FACE_HD_ENABLE_DEPEND_OUTSIDE = 2;


    public static final long MT_FACE_HD_ENABLE_TIME = 4;


    /**
     * Stays 0 if the create call in the constructor never assigns it; it is passed as is to the
     * destroy, clear and set native calls.
     */
    private long mNativeInstance = 0;

    public MTFaceHDOption() {
        super();
        if (0 == mNativeInstance) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.begin(48269);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.end(48269);
                }
            });
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(48701);
        try {
            // Frees the native object when the garbage collector finalizes this option; the
            // finally block runs super.finalize and closes the trace even if this call throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.end(48701);
        }
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.begin(48703);
        long j = mNativeInstance;
        ANRTrace.end(48703);
        return j;
    }

    @Override
    public int detectorType() {
        ANRTrace.begin(48702);
        ANRTrace.end(48702);
        return 15;
    }


    @Override
    public void clearOption() {
        ANRTrace.begin(48704);
        // The Java value is reset as well as the native one, so a later syncOption sends
        // MT_FACE_HD_ENABLE_NONE unless option is set again.
        option = MT_FACE_HD_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.end(48704);
    }

    @Override
    public void syncOption() {
        ANRTrace.begin(48705);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.end(48705);
    }

    //同步MTFaceHD option选项到指定的native实例
    public void syncOption(long nativeInstance) {
        ANRTrace.begin(48706);
        nativeEnableFaceHD(nativeInstance, option);
        ANRTrace.end(48706);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long nativeInstance);

    private static native void nativeEnableFaceHD(long nativeInstance, @OptionParas long option);

    private static native void nativeClearOption(long nativeInstance);

    private static native void nativeSetOption(long nativeInstance, @OptionParas long option);

}
