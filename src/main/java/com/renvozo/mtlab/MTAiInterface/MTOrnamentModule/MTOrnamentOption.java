/*
 * Holds ornament-detection settings and mirrors them into a native instance created in the
 * constructor and destroyed in finalize. Callers set the inherited option bit mask and
 * useMultiThread, then call syncOption so the native instance sees them. clearOption resets both
 * the Java fields and the native side to defaults. syncOption(long) instead writes only the mask
 * into a native instance the caller supplies.
 */
package com.renvozo.mtlab.MTAiInterface.MTOrnamentModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTOrnamentOption extends MTAiEngineOption {
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Bit flags for option; combine them with OR, e.g. ENABLE_ORNAMENT | ENABLE_TIME gives 0x3.
     */
    public static final long MT_ORNAMENT_ENABLE_NONE = 0x00000000;
    public static final long MT_ORNAMENT_ENABLE_ORNAMENT = 0x00000001;
    public static final long MT_ORNAMENT_ENABLE_TIME = 0x00000002;

    /**
     * Native handle owned by this object; it stays 0 until nativeCreateInstance returns.
     */
    private long mNativeInstance = 0;
    public boolean useMultiThread = true;

    public MTOrnamentOption() {
        if (0 == mNativeInstance) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                public void run() {
                    ANRTrace.e(48454);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48454);
                }
            });
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48391);
        try {
            // The finally block makes super.finalize run even if freeing the native instance
            // throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48391);
        }
    }

    public int detectorType() {
        ANRTrace.e(48392);
        ANRTrace.a(48392);
        // Fixed type code for this option class; the inpainting and watermark options return 16
        // and 21.
        return 10;
    }

    public long getNativeInstance() {
        ANRTrace.e(48393);
        long nativeInstance = this.mNativeInstance;
        ANRTrace.a(48393);
        return nativeInstance;
    }

    public void clearOption() {
        ANRTrace.e(48394);
        this.useMultiThread = true;
        this.option = 0;
        nativeClearOption(this.mNativeInstance);
        ANRTrace.a(48394);
    }

    public void syncOption() {
        ANRTrace.e(48395);
        nativeSetUseMultiThread(this.mNativeInstance, this.useMultiThread);
        nativeSetOption(this.mNativeInstance, this.option);
        ANRTrace.a(48395);
    }

    public void syncOption(long nativeInstance) {
        ANRTrace.e(48396);
        // Only the mask goes to the given instance; useMultiThread is not sent.
        nativeEnableDetectOrnament(nativeInstance, this.option);
        ANRTrace.a(48396);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long nativeInstance);

    private static native void nativeSetUseMultiThread(long nativeInstance, boolean useMultiThread);

    private static native void nativeSetOption(long nativeInstance, long option);

    private static native void nativeClearOption(long nativeInstance);

    private static native void nativeEnableDetectOrnament(long nativeInstance, long option);
}
