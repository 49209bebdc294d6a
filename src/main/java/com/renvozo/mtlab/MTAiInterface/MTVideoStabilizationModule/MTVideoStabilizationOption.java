/*
 * Holds the video stabilization enable flags and frame parameters beside a native option object
 * created in the constructor and released in finalize. The frame parameters cover size, thumbnail
 * size, a face flag, an index, an init flag and a frame time. syncOption() sends only the flags to
 * the object's own handle. syncOption(long) sends the flags to a handle the caller supplies, then
 * calls nativeSetVideoParams on it. These native methods are instance methods, unlike the static
 * ones in the other option classes, so native code receives this object on each call.
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoStabilizationModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频防抖模块的配置信息
 */
public class MTVideoStabilizationOption extends MTAiEngineOption {
    /**
     * Mode values 0 to 2 form a separate set from the enable flags below, and this class never
     * writes them into option.
     */
    public static final int MTVIDEOSTABILIZATION_MODE_HIGH = 2;
    public static final int MTVIDEOSTABILIZATION_MODE_LOW = 0;
    public static final int MTVIDEOSTABILIZATION_MODE_MOEIUM = 1;
    /**
     * Enable flags held in the inherited option; 1 and 2 are separate bits, so 3 sets both.
     */
    public static final long MT_VIDEOSTABILIZATION_ENABLE_NONE = 0;
    public static final long MT_VIDEOSTABILIZATION_ENABLE_TIME = 2;
    public static final long MT_VIDEOSTABILIZATION_ENABLE_VIDEOSTABILIZATION = 1;
    private long mNativeInstance = 0;
    /**
     * No method in this class passes these fields as arguments or resets them; clearOption()
     * leaves them as they are.
     */
    public int nFrameNum = 0;
    public int nWidth = 0;
    public int nHeight = 0;
    public int nThumbWidth = 0;
    public int nThumbHeight = 0;
    public boolean isHaveFace = false;
    public int nIndex = 0;
    public boolean isInit = false;
    public long lFrameTime = 0;

    private native void nativeClearOption(long instance);

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long instance);

    private native void nativeEnableDetectVideoStabilization(long instance, long value);

    private native void nativeSetOption(long instance, long value);

    private native void nativeSetVideoParams(long instance);

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    public MTVideoStabilizationOption() {
        if (0 == this.mNativeInstance) {
            this.mNativeInstance = nativeCreateInstance();
        }
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public int detectorType() {
        ANRTrace.begin(48324);
        ANRTrace.end(48324);
        return 41;
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public long getNativeInstance() {
        ANRTrace.begin(48325);
        long nativeInstance = this.mNativeInstance;
        ANRTrace.end(48325);
        return nativeInstance;
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public void clearOption() {
        ANRTrace.begin(48326);
        this.option = 0L;
        nativeClearOption(this.mNativeInstance);
        ANRTrace.end(48326);
    }

    @Override // com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption
    public void syncOption() {
        ANRTrace.begin(48327);
        nativeSetOption(this.mNativeInstance, this.option);
        ANRTrace.end(48327);
    }

    public void syncOption(long instance) {
        ANRTrace.begin(48328);
        nativeEnableDetectVideoStabilization(instance, this.option);
        // Runs after the flags are set and receives only the handle; no field values are passed as
        // arguments.
        nativeSetVideoParams(instance);
        ANRTrace.end(48328);
    }

    @Override // java.lang.Object
    protected void finalize() throws Throwable {
        ANRTrace.begin(48323);
        try {
            nativeDestroyInstance(this.mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.end(48323);
        }
    }
}
