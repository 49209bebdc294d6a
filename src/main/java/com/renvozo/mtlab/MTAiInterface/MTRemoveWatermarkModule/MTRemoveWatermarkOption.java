/*
 * Holds watermark-removal settings as the inherited option bit mask and mirrors it into a native
 * instance created in the constructor and freed in finalize. syncOption() writes the mask to this
 * object's instance, and syncOption(long) writes it into a caller-supplied instance. clearOption
 * resets the mask to 0 on both sides.
 */
package com.renvozo.mtlab.MTAiInterface.MTRemoveWatermarkModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTRemoveWatermarkOption extends MTAiEngineOption {
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Bit flags for option; ENABLE_REMOVE | ENABLE_TIME gives 0x3.
     */
    public static final long MT_REMOVEWATERMARK_ENABLE_NONE = 0x00000000;
    public static final long MT_REMOVE_WATERMARK_ENABLE_REMOVE = 0x00000001;
    public static final long MT_REMOVE_WATERMARK_ENABLE_TIME = 0x00000002;

    private long mNativeInstance = 0;

    public MTRemoveWatermarkOption() {
        super();
        if (0 == mNativeInstance) {
            // Called directly rather than through handleUnsatisfiedLinkError as in the other
            // option classes, so a missing native library surfaces as an UnsatisfiedLinkError from
            // this constructor.
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48304);
        try {
            // The finally block runs super.finalize even if the native call throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48304);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48305);
        ANRTrace.a(48305);
        // Fixed type code for this option class, distinct from the 10 and 16 used by the ornament
        // and inpainting options.
        return 21;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48306);
        long nativeInstance = this.mNativeInstance;
        ANRTrace.a(48306);
        return nativeInstance;
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48307);
        this.option = 0;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48307);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48308);
        nativeSetOption(mNativeInstance, this.option);
        ANRTrace.a(48308);
    }

    public void syncOption(long nativeInstance) {
        ANRTrace.e(48309);
        nativeEnableDetectRemoveWatermark(nativeInstance, this.option);
        ANRTrace.a(48309);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long nativeInstance);

    private static native void nativeSetOption(long nativeInstance, long option);

    private static native void nativeClearOption(long nativeInstance);

    private static native void nativeEnableDetectRemoveWatermark(long nativeInstance, long option);
}
