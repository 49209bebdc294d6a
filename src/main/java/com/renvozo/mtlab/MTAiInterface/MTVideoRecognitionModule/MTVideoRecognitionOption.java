/*
 * Holds the video recognition enable flags and a total frame count, backed by a native option
 * object created in the constructor and released in finalize. The two sync paths differ:
 * syncOption() sends only the flags to this object's own handle. syncOption(long) sends both the
 * flags and allFrameNum to a handle the caller supplies. clearOption() resets the flags, the
 * native side and allFrameNum.
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoRecognitionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频识别模块的配置信息
 */
public class MTVideoRecognitionOption extends MTAiEngineOption {
    /**
     * Flag values for the inherited option field; 1 and 2 are separate bits, so 3 turns both on.
     */
    public static final long MT_VIDEO_RECOGNITION_ENABLE_NONE = 0;
    public static final long MT_VIDEO_RECOGNITION_ENABLE_RECOGNITION = 1;
    public static final long MT_VIDEO_RECOGNITION_ENABLE_TIME = 2;
    private long mNativeInstance = 0;
    /**
     * Reaches native code only through syncOption(long); syncOption() leaves it out.
     */
    public int allFrameNum = 0;

    private static native void nativeClearOption(long instance);

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long instance);

    private static native void nativeEnableVideoRecognition(long instance, long value);

    private static native void nativeSetAllFrameNum(long instance, int value);

    private static native void nativeSetOption(long instance, long value);

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    public MTVideoRecognitionOption() {
        // The field initializer has already set the handle to 0, so this test is always true and
        // each instance allocates its own native object.
        if (0 == this.mNativeInstance) {
            this.mNativeInstance = nativeCreateInstance();
        }
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public int detectorType() {
        ANRTrace.begin(48589);
        ANRTrace.end(48589);
        return 9;
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public long getNativeInstance() {
        ANRTrace.begin(48590);
        long nativeInstance = this.mNativeInstance;
        ANRTrace.end(48590);
        return nativeInstance;
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public void clearOption() {
        ANRTrace.begin(48591);
        this.option = 0L;
        nativeClearOption(this.mNativeInstance);
        this.allFrameNum = 0;
        ANRTrace.end(48591);
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public void syncOption() {
        ANRTrace.begin(48592);
        nativeSetOption(this.mNativeInstance, this.option);
        ANRTrace.end(48592);
    }

    public void syncOption(long instance) {
        ANRTrace.begin(48593);
        nativeEnableVideoRecognition(instance, this.option);
        nativeSetAllFrameNum(instance, this.allFrameNum);
        ANRTrace.end(48593);
    }

    @Override // java.lang.Object
    protected void finalize() throws Throwable {
        ANRTrace.begin(48588);
        try {
            // The finally block keeps super.finalize() running even when the native release
            // throws.
            nativeDestroyInstance(this.mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.end(48588);
        }
    }
}
