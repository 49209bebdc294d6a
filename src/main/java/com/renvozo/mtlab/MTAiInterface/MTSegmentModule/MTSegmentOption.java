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
    /** 1: the engine's segment mode (GPU shaders) is on; 0: off. */
    public int mode = 0;
    /** The compiled shader file of each segment mode, handed to the engine with the option. */
    private final java.util.EnumMap<MTSegmentModuleMode, String> shaderFilePaths = new java.util.EnumMap<>(MTSegmentModuleMode.class);

    /** The kinds of segmentation, each with its own shader file. */
    public enum MTSegmentModuleMode {
        MTSegmentModuleMode_HALFBODY,
        MTSegmentModuleMode_HAIR,
        MTSegmentModuleMode_SKIN,
        MTSegmentModuleMode_FACECONTOUR,
        MTSegmentModuleMode_SKY
    }

    private static native long nativeCreateInstance();

    private static native void nativeSetOption(long instance, long option);

    private static native void nativeClearOption(long instance);

    private static native void nativeEnableSegment(long instance, long option);

    private static native void nativeSetMaskSize(long instance, int width, int height);

    private static native void nativeSetMode(long instance, int mode);

    private static native void nativeSetShaderFilePath(long instance, int segmentMode, String path);

    public MTSegmentOption() {
        // Each option object makes its own native instance when it is constructed.
        mNativeInstance = nativeCreateInstance();
    }

    public void SetShaderFilePath(MTSegmentModuleMode segmentMode, String path) {
        // Paths stay on the Java side until syncOption(long); a second call for the same mode
        // replaces the path.
        shaderFilePaths.put(segmentMode, path);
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
        // Sends only the enable mask; mask size, mode and shader paths go through
        // syncOption(long).
        nativeSetOption(mNativeInstance, option);
    }

    @Override
    public void clearOption() {
        // mode and the shader paths are kept; only the mask and the mask size are reset.
        option = MT_SEGMENT_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        maskWidth = 0;
        maskHeight = 0;
    }

    @Override
    public void syncOption(long instance) {
        nativeEnableSegment(instance, option);
        nativeSetMaskSize(instance, maskWidth, maskHeight);
        nativeSetMode(instance, mode);
        // EnumMap iterates in declaration order, so paths go out from HALFBODY to SKY.
        for (java.util.Map.Entry<MTSegmentModuleMode, String> entry : shaderFilePaths.entrySet()) {
            // The ordinal is the native index, HALFBODY 0 through SKY 4, so reordering the enum
            // changes what native receives.
            nativeSetShaderFilePath(instance, entry.getKey().ordinal(), entry.getValue());
        }
    }
}
