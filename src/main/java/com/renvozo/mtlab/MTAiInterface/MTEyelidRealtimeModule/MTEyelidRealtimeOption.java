/*
 * Wraps a native option object for realtime eyelid detection: the constructor creates the native
 * instance and finalize destroys it. Callers set the option bits and modelType, then call
 * syncOption, which sends both to native in that order; edits made later are not seen until the
 * next call. clearOption resets only the bits and leaves the Java modelType field unchanged. The
 * frame-id overload sends the bits without the model type.
 */
package com.renvozo.mtlab.MTAiInterface.MTEyelidRealtimeModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTEyelidRealtimeOption extends MTAiEngineOption {

    /**
     * Unlike the other flag sets here, TIME is bit 0; for example ENABLE_EYELID |
     * DEPEND_OUTSIDE_FACE is 0x2 | 0x4 = 6.
     */
    public static final long MT_EYELID_REALTIME_ENABLE_NONE = 0;
    public static final long MT_EYELID_REALTIME_ENABLE_TIME = 0x1;
    public static final long MT_EYELID_REALTIME_ENABLE_EYELID = 0x1 << 1;                 // 是否启动眼皮检测
    public static final long MT_EYELID_REALTIME_ENABLE_DEPEND_OUTSIDE_FACE = 0x1 << 2;    // depend on detect face use java modual

    // eyelid realtime model type: dan,kai,ou,ping
    public static final int MT_EYELID_RT_DAN = 0;
    /**
     * Model types are plain ordinals 0 to 3, not bit flags, so only one is chosen at a time.
     */
    public static final int MT_EYELID_RT_KAI = 1;
    public static final int MT_EYELID_RT_OU = 2;
    public static final int MT_EYELID_RT_PING = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Source-only marker for the model type constants; it checks nothing, so any int can be
     * assigned to modelType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EyelidRTModelType {
    }

    private long mNativeInstance = 0;

    /**
     * Defaults to MT_EYELID_RT_KAI (1) and reaches native only through syncOption.
     */
    public int modelType = MT_EYELID_RT_KAI;

    public MTEyelidRealtimeOption() {
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48218);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48218);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48219);
        ANRTrace.a(48219);
        return 44;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48220);
        long instance = mNativeInstance;
        ANRTrace.a(48220);
        return instance;
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48221);
        option = MT_EYELID_REALTIME_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48221);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48222);
        nativeSetOption(mNativeInstance, option);
        nativeSetModelType(mNativeInstance, modelType);
        ANRTrace.a(48222);
    }

    public void syncOption(long frameIDForDetect) {
        ANRTrace.e(48223);
        nativeEnableDetectEyelidRealtime(frameIDForDetect, option);
        ANRTrace.a(48223);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long instance);

    private static native void nativeSetModelType(long instance, int modelType);

    private static native void nativeSetOption(long instance, long option);

    private static native void nativeEnableDetectEyelidRealtime(long instance, long option);

    private static native void nativeClearOption(long instance);
}
