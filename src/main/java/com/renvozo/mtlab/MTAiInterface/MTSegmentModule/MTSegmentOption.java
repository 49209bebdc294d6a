package com.renvozo.mtlab.MTAiInterface.MTSegmentModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;

/**
 * Option for the segment module: the enable mask and the size of the mask it gives back.
 */
public class MTSegmentOption extends MTAiEngineOption {

    public static final long MT_SEGMENT_ENABLE_NONE = 0x0;

    private final long mNativeInstance;
    public int maskWidth = 0;
    public int maskHeight = 0;

    private static native long nativeCreateInstance();

    private static native void nativeSetOption(long instance, long option);

    private static native void nativeClearOption(long instance);

    private static native void nativeEnableSegment(long instance, long option);

    private static native void nativeSetMaskSize(long instance, int width, int height);

    public MTSegmentOption() {
        mNativeInstance = nativeCreateInstance();
    }

    @Override
    public int detectorType() {
        // segment detector type
        return 2;
    }

    @Override
    public long getNativeInstance() {
        return mNativeInstance;
    }

    @Override
    public void syncOption() {
        nativeSetOption(mNativeInstance, option);
    }

    @Override
    public void clearOption() {
        option = MT_SEGMENT_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        maskWidth = 0;
        maskHeight = 0;
    }

    @Override
    public void syncOption(long instance) {
        nativeEnableSegment(instance, option);
        nativeSetMaskSize(instance, maskWidth, maskHeight);
    }
}
