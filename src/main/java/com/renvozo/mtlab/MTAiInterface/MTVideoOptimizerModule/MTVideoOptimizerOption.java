/*
 * Keeps the video optimizer settings in Java fields and mirrors them into a native option object:
 * enable flags, width, height and device type. The native handle is created in the constructor and
 * released in finalize. syncOption() copies every field into that handle, while syncOption(long)
 * writes only the enable flags into a handle the caller supplies. clearOption() zeroes the Java
 * fields and the native side together, so the next sync sends zeros.
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoOptimizerModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频优化模块的配置信息
 */
public class MTVideoOptimizerOption extends MTAiEngineOption {
    /**
     * Enable flags stored in the inherited option value; 1 and 2 are separate bits, so 1 | 2 = 3
     * carries both.
     */
    public static final long MT_VIDEO_OPTIMIZER_ENABLE_NONE = 0;
    public static final long MT_VIDEO_OPTIMIZER_ENABLE_TIME = 2;
    public static final long MT_VIDEO_OPTIMIZER_ENABLE_VIDEO_OPTIMIZER = 1;
    private long mNativeInstance = 0;
    /**
     * These three reach native code only through syncOption(), so changes made after a sync are
     * not seen until the next call.
     */
    public int width = 0;
    public int height = 0;
    public int devType = 0;

    private static native void nativeClearOption(long instance);

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long instance);

    private static native void nativeEnableDetectVideoOptimizer(long instance, long value);

    private static native void nativeSetDevType(long instance, int value);

    private static native void nativeSetHeight(long instance, int value);

    private static native void nativeSetOption(long instance, long value);

    private static native void nativeSetWidth(long instance, int value);

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    public MTVideoOptimizerOption() {
        // Field initializers run before this body, so the handle is always 0 here and every new
        // object creates its own native instance.
        if (0 == this.mNativeInstance) {
            this.mNativeInstance = nativeCreateInstance();
        }
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public int detectorType() {
        ANRTrace.begin(48241);
        ANRTrace.end(48241);
        return 45;
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public long getNativeInstance() {
        ANRTrace.begin(48242);
        long nativeInstance = this.mNativeInstance;
        ANRTrace.end(48242);
        return nativeInstance;
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public void clearOption() {
        ANRTrace.begin(48243);
        this.option = 0L;
        nativeClearOption(this.mNativeInstance);
        this.width = 0;
        this.height = 0;
        this.devType = 0;
        ANRTrace.end(48243);
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public void syncOption() {
        ANRTrace.begin(48244);
        nativeSetOption(this.mNativeInstance, this.option);
        nativeSetWidth(this.mNativeInstance, this.width);
        nativeSetHeight(this.mNativeInstance, this.height);
        nativeSetDevType(this.mNativeInstance, this.devType);
        ANRTrace.end(48244);
    }

    public void syncOption(long instance) {
        ANRTrace.begin(48245);
        // Width, height and devType are not sent to this handle.
        nativeEnableDetectVideoOptimizer(instance, this.option);
        ANRTrace.end(48245);
    }

    @Override // java.lang.Object
    protected void finalize() throws Throwable {
        ANRTrace.begin(48240);
        try {
            // The finally block keeps super.finalize() and the trace end running even if the
            // native release throws.
            nativeDestroyInstance(this.mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.end(48240);
        }
    }
}
