/*
 * Configures the CG style detector through a native option object that each instance creates in
 * its constructor and destroys when finalized. Callers set the inherited option bit mask from the
 * MT_CGSTYLE_ENABLE_ flags, along with useBigModel and deviceType. syncOption() then pushes all
 * three to this object's own native instance, while syncOption(long) enables detection on another
 * native instance with the bit mask alone. clearOption restores the Java defaults and clears the
 * native side.
 */
package com.renvozo.mtlab.MTAiInterface.MTCgStyleModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTCgStyleOption extends MTAiEngineOption {

    /**使用GL计算*/
    public static final int DEVICE_TYPE_GL = 0;
    /**使用CL计算*/
    public static final int DEVICE_TYPE_CL = 1;

    /**离线计算模式，每次调用都进行计算*/
    public static final long MT_CGSTYLE_ENABLE_NONE = 0x0;
    /**实时计算模式*/
    public static final long MT_CGSTYLE_ENABLE_TIME = 0x1;
    /**风格化*/
    public static final long MT_CGSTYLE_ENABLE_CGSTYLE = 0x2;
    /**外部输入人脸模式*/
    public static final long MT_CGSTYLE_ENABLE_DEPEND_OUTSIDE_FACE = 0x4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * true表示使用较大模型，false表示使用较小模型
     */
    public boolean useBigModel = true;

    /**
     * 使用的设备类型
     */
    public int deviceType = DEVICE_TYPE_GL;

    /**
     * Native handle owned by this object; it starts at 0 until the constructor assigns it and is
     * released only in finalize.
     */
    private long mNativeInstance = 0;

    public MTCgStyleOption() {
        if (mNativeInstance == 0) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48611);
        try {
            // The finally block makes super.finalize run even if the native destroy call throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48611);
        }
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48614);
        useBigModel = true;
        deviceType =DEVICE_TYPE_GL;
        // The mask is reset on the Java side first, then the native object is cleared, so both
        // sides start from empty.
        option = 0;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48614);
    }

    /**
     * Returns the fixed code 33, which differs from the 11 and 24 returned by the other option
     * classes here.
     */
    @Override
    public int detectorType() {
        ANRTrace.e(48612);
        ANRTrace.a(48612);
        return 33;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48613);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48613);
        return nativeInstance;
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48615);
        // Flags combine by bitwise OR; for example MT_CGSTYLE_ENABLE_CGSTYLE |
        // MT_CGSTYLE_ENABLE_DEPEND_OUTSIDE_FACE gives 0x6.
        nativeSetOption(mNativeInstance, option);
        nativeSetUseBigModel(mNativeInstance, useBigModel);
        nativeSetDeviceType(mNativeInstance, deviceType);
        ANRTrace.a(48615);
    }

    /**
     * Only the bit mask reaches the given instance; useBigModel and deviceType are sent only by
     * the no-argument overload.
     */
    public void syncOption(long nativeInstance) {
        ANRTrace.e(48616);
        nativeEnableDetectCgStyle(nativeInstance, option);
        ANRTrace.a(48616);
    }


    // ////////////////////
    // nativeMethod
    // ////////////////////

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long mNativeInstance);

    private static native void nativeEnableDetectCgStyle(long mNativeInstance, long mode);

    private static native void nativeClearOption(long mNativeInstance);

    private static native void nativeSetOption(long mNativeInstance, long mode);

    private static native void nativeSetUseBigModel(long mNativeInstance, boolean useBigModel);

    private static native void nativeSetDeviceType(long mNativeInstance, int  deviceType);
}
