/*
 * Wraps a native option object for the eve quality detector: the constructor creates the native
 * instance and finalize destroys it. Callers set bits in the inherited option field and then call
 * syncOption to push them to native. clearOption resets the bits both in Java and in native. The
 * one-argument syncOption passes a frame id, not the stored handle, together with the same bits.
 */
package com.renvozo.mtlab.MTAiInterface.MTEveQualityModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTEveQualityOption extends MTAiEngineOption {

    /**
     * Feature flags are distinct powers of two, so they combine with bitwise OR; for example
     * HAIR_COVER | UV_BRIGHT is 0x1 | 0x4 = 5.
     */
    public static final long MT_EVE_QUALITY_ENABLE_NONE = 0;
    public static final long MT_EVE_QUALITY_HAIR_COVER = 0x1;
    public static final long MT_EVE_QUALITY_SHELTER_LIGHT = 0x1 << 1;
    public static final long MT_EVE_QUALITY_UV_BRIGHT = 0x1 << 2;
    public static final long MT_EVE_QUALITY_ENABLE_TIME = 0x1 << 3;
    public static final long MT_EVE_QUALITY_DEPEND_OUTSIDE = 0x1 << 4;

    /**
     * Marker annotation kept only in source, not visible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    private long mNativeInstance = 0;

    /**
     * mNativeInstance is always 0 at this point, so every new object creates exactly one native
     * instance.
     */
    public MTEveQualityOption() {
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48428);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48428);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48429);
        ANRTrace.a(48429);
        return 36;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48430);
        long instance = mNativeInstance;
        ANRTrace.a(48430);
        return instance;
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48431);
        option = MT_EVE_QUALITY_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48431);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48432);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48432);
    }

    public void syncOption(long frameIDForDetect) {
        ANRTrace.e(48433);
        nativeEnableDetectEveQuality(frameIDForDetect, option);
        ANRTrace.a(48433);
    }


    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long instance);

    private static native void nativeSetOption(long instance, long option);

    private static native void nativeEnableDetectEveQuality(long instance, long option);

    private static native void nativeClearOption(long instance);


}
